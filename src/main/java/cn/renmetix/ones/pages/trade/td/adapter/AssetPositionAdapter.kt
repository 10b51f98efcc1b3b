/*
 * Lists open positions with the product name, a direction label coloured by side, the volumes in 手
 * and the cost price. Floating profit and loss is filled in only while displayType is 1.
 * notifyDataOfControlFrequency is the throttled refresh: it rebinds at most once per 500ms window.
 * Calls inside a window are deferred through a main-looper Handler, and only the latest one is
 * kept. The last refresh time lives in the companion, so all instances of this adapter share it.
 * Close taps report type 1 and quick-close taps report type 2.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemTradePositionBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.uikit.base.adapter.ListAdapter
import cn.renmetix.ones.uikit.base.listener.TypeItemClickListener

class AssetPositionAdapter(context: Context, data: MutableList<InventoryItemEntity>) :
    ListAdapter<ItemTradePositionBinding, InventoryItemEntity>(context, data) {
    private var itemClickListener: TypeItemClickListener? = null
    /**
     * Stays at its last value until the next refresh, so a call inside the window changes the
     * display mode only when its refresh is made.
     */
    private var displayType = 0 // 为 1 时刷新浮动盈亏
    /**
     * Uses the main looper, so deferred refreshes run notifyDataSetChanged on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onBindView(
        binding: ItemTradePositionBinding,
        entity: InventoryItemEntity,
        position: Int
    ) {
        super.onBindView(binding, entity, position)
        binding.prodCode.text = ProdCodeEnum.getEnumByProdCode(entity.instrumentID).mProdCodeName
        val surplus = MathUtil.convert2Double(entity.surplus)
        val tradeType = ExchTypeEnum.getTradeTypeByDirection("0", entity.direction)
        binding.direction.text = tradeType.mTradeName
        // Direction "0" gets the open-more colour; any other value, null included, gets the
        // open-empty colour.
        binding.direction.setTextColor(
            ContextCompat.getColor(
                context,
                if (TextUtils.equals(entity.direction, "0")) R.color.trade_bg_open_more else R.color.trade_bg_open_empty
            )
        )
        binding.amount.text = String.format("%s手", entity.totalVolume)
        binding.canUseAmount.text = String.format("%s手", entity.canClose)
        binding.positionOpenPrice.text = FormatUtils.formatPrice(entity.positionCost)
        binding.positionAveragePrice.visibility = View.GONE
        // When displayType is not 1, floatingProfitAndLoss is not touched and keeps whatever text
        // and colour the binding last had.
        if (displayType == 1) {
            // Only a positive value gets an added "+" prefix. Example: 12.5 shows as "+" followed
            // by the formatted 12.5 in the up colour, -3 is formatted as is in the down colour,
            // and 0 takes the middle colour.
            if (surplus > 0) {
                binding.floatingProfitAndLoss.text = String.format("+%s", FormatUtils.formatPrice(surplus))
                binding.floatingProfitAndLoss.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_text_market_up
                    )
                )
            } else if (surplus < 0) {
                binding.floatingProfitAndLoss.text = FormatUtils.formatPrice(surplus)
                binding.floatingProfitAndLoss.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_text_market_down
                    )
                )
            } else {
                binding.floatingProfitAndLoss.text = FormatUtils.formatPrice(surplus)
                binding.floatingProfitAndLoss.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_text_market_middle
                    )
                )
            }
        }
        binding.checkFullStopLayout.visibility = View.GONE
        binding.quickClosePositionLayout.visibility = View.GONE
        // Reports type 1 for close; taps are ignored while no listener is set.
        binding.closeLayout.setOnClickListener { view: View? ->
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(position, 1)
            }
        }
        binding.quickClosePositionLayout.setOnClickListener { view: View? ->
            if (itemClickListener != null) {
                itemClickListener!!.onItemClick(position, 2)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ItemTradePositionBinding {
        // attach2Parent comes from the base ListAdapter, which decides whether the inflated row is
        // added to parent.
        return ItemTradePositionBinding.inflate(inflater, parent, attach2Parent)
    }

    fun setOnItemClickListener(listener: TypeItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Example: with the last refresh at t=1000, a call at t=1200 finds 200 < 500. It clears any
     * pending retry and posts one 300ms later, at about t=1500, when the gap reaches 500 and the
     * refresh runs with that call's type. The removeCallbacksAndMessages(null) call empties this
     * adapter's handler of every pending retry.
     */
    fun notifyDataOfControlFrequency(type: Int) {
        val currentTimeStamp = System.currentTimeMillis()
        // 距上次刷新不足 500ms 时，待窗口结束再刷新
        if (currentTimeStamp - lastNotifyTime < 500) {
            // A refresh inside the window is made once the window ends, so the latest data is shown.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ notifyDataOfControlFrequency(type) }, 500 - (currentTimeStamp - lastNotifyTime))
            return
        }
        lastNotifyTime = currentTimeStamp
        displayType = type
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Shared by all AssetPositionAdapter instances, so a refresh in one adapter opens a window
         * that also delays refreshes in another.
         */
        private var lastNotifyTime: Long = 0
    }
}
