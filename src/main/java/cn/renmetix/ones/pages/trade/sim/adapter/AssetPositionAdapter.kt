/*
 * Binds a simulated position list. Each PositionItemEntity row shows the product name, the
 * direction with its colour, volume, canVolume and the formatted open price, while the
 * average-price, full-stop and quick-close views stay hidden. Floating profit and loss is written
 * only when controlType is 1. notifyDataOfControlFrequency sets controlType before rebinding and
 * is limited to one refresh per 500 ms by a main-thread Handler and a time stamp held in the
 * companion. A tap on the close layout reports the row to the listener with type 1.
 */
package cn.renmetix.ones.pages.trade.sim.adapter

import android.annotation.SuppressLint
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
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.uikit.base.adapter.ListAdapter
import cn.renmetix.ones.uikit.base.listener.TypeItemClickListener

class AssetPositionAdapter(
    context: Context,
    fullStopList: MutableList<PositionItemEntity>
) : ListAdapter<ItemTradePositionBinding, PositionItemEntity>(context, fullStopList) {

    /**
     * Must be set before any close tap, because the companion helpers dereference it with !!.
     */
    private var itemClickListener: TypeItemClickListener? = null
    /**
     * Starts at 0, so profit and loss stay unwritten until a refresh with type 1.
     */
    private var controlType = 0
    /**
     * Bound to the main looper, so deferred refreshes run on the UI thread, where
     * notifyDataSetChanged may be called.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun setOnItemClickListener(listener: TypeItemClickListener?) {
        itemClickListener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun onBindView(
        binding: ItemTradePositionBinding,
        data: PositionItemEntity,
        position: Int
    ) {
        super.onBindView(binding, data, position)
        binding.prodCode.text = ProdCodeEnum.getEnumByProdCode(data.instrumentID).mProdCodeName

        // The surplus string is parsed to a double, which chooses the sign prefix and colour
        // below.
        val profitPrice = MathUtil.convert2Double(data.surplus)

        val mTradeTypeEnum = ExchTypeEnum.getTradeTypeByDirection("0", data.direction)
        binding.direction.text = mTradeTypeEnum.mTradeName
        // Direction "0" takes the open-more colour; any other value, null included, takes the
        // open-empty colour.
        binding.direction.setTextColor(
            ContextCompat.getColor(
                context,
                if (TextUtils.equals(
                        data.direction,
                        "0"
                    )
                ) R.color.trade_bg_open_more else R.color.trade_bg_open_empty
            )
        )

        binding.amount.text = "%s手".format(data.volume)
        binding.canUseAmount.text = "%s手".format(data.canVolume)
        binding.positionOpenPrice.text = FormatUtils.formatPrice(data.openPrice)

        binding.positionAveragePrice.visibility = View.GONE

        // For example, a surplus of 12.5 gets a leading + and the up colour, -3 gets no added
        // prefix and the down colour, and 0 gets the middle colour. With any other type the view
        // keeps whatever text it already had.
        if (controlType == 1) {
            if (profitPrice > 0) {
                binding.floatingProfitAndLoss.text = "+%s".format(FormatUtils.formatPrice(profitPrice))
                binding.floatingProfitAndLoss.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_text_market_up
                    )
                )
            } else if (profitPrice < 0) {
                binding.floatingProfitAndLoss.text = FormatUtils.formatPrice(profitPrice)
                binding.floatingProfitAndLoss.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_text_market_down
                    )
                )
            } else {
                binding.floatingProfitAndLoss.text = FormatUtils.formatPrice(profitPrice)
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

        // The row position goes through the companion helpers, which forward it with action type 1
        // or 2.
        binding.closeLayout.setOnClickListener { v: View? -> onFirstActionClick(this, position, v) }
        binding.quickClosePositionLayout.setOnClickListener { v: View? ->
            onSecondActionClick(
                this,
                position,
                v
            )
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemTradePositionBinding {
        return ItemTradePositionBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Throttles refreshes to one per 500 ms; a call inside the window is made, with its new type,
     * when the window ends.
     */
    fun notifyDataOfControlFrequency(type: Int) {
        val currentTime = System.currentTimeMillis()
        // E.g. with the last refresh at 1000 ms, a call at 1400 ms is put off to 1500 ms and one at
        // 1500 ms proceeds.
        if (currentTime - lastNotifyTime < 500) {
            // 如果距离上次刷新时间小于500ms，本次不刷新列表，待窗口结束再刷新一次
            handler.removeCallbacksAndMessages(null)
            // Removing earlier pending callbacks leaves only one deferred refresh, and it carries
            // the latest type.
            handler.postDelayed({ notifyDataOfControlFrequency(type) }, 500 - (currentTime - lastNotifyTime))
            return
        } else {
            lastNotifyTime = currentTime
        }
        // A deferred call sets its type only when it finally runs.
        controlType = type
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Held in the companion, so every adapter instance shares it, and a refresh in one
         * instance delays refreshes in the others.
         */
        private var lastNotifyTime: Long = 0

        private fun onFirstActionClick(
            adapter: AssetPositionAdapter,
            position: Int,
            v: View?
        ) {
            adapter.itemClickListener!!.onItemClick(position, 1)
        }

        private fun onSecondActionClick(
            adapter: AssetPositionAdapter,
            position: Int,
            v: View?
        ) {
            adapter.itemClickListener!!.onItemClick(position, 2)
        }
    }
}
