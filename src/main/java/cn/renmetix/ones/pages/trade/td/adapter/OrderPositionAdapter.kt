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

/**
 * Position rows on the order page; the floating profit and loss is shown only when controlType is
 * 1.
 */
class OrderPositionAdapter(context: Context, data: MutableList<InventoryItemEntity>) :
    ListAdapter<ItemTradePositionBinding, InventoryItemEntity>(context, data) {

    private var itemClickListener: TypeItemClickListener? = null
    private var controlType = 0
    private val handler = Handler(Looper.getMainLooper())

    override fun onBindView(binding: ItemTradePositionBinding, entity: InventoryItemEntity, position: Int) {
        super.onBindView(binding, entity, position)
        binding.apply {
            prodCode.text = ProdCodeEnum.getEnumByProdCode(entity.instrumentID).mProdCodeName
            val surplus = MathUtil.convert2Double(entity.surplus)
            //多空方向
            val exchType = ExchTypeEnum.getTradeTypeByDirection("0", entity.direction)
            direction.text = exchType.mTradeName
            // Direction "0" uses the open-more color; any other value, null included, uses the
            // open-empty color.
            direction.setTextColor(ContextCompat.getColor(context, if (TextUtils.equals(entity.direction, "0")) R.color.trade_bg_open_more else R.color.trade_bg_open_empty))
            //持仓数量
            amount.text = "%s手".format(entity.totalVolume)
            //可平数量
            canUseAmount.text = "%s手".format(entity.canClose)
            //开仓均价
            positionOpenPrice.text = FormatUtils.formatPrice(entity.positionCost)
            //持仓均价
            positionAveragePrice.visibility = View.GONE

            //浮动盈亏
            if (controlType == 1) {
                if (surplus > 0) {//UP
                    floatingProfitAndLoss.text = "+%s".format(FormatUtils.formatPrice(surplus))
                    floatingProfitAndLoss.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_up))
                } else if (surplus < 0) {//DOWN
                    floatingProfitAndLoss.text = FormatUtils.formatPrice(surplus)
                    floatingProfitAndLoss.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_down))
                } else { //EQUAL
                    floatingProfitAndLoss.text = FormatUtils.formatPrice(surplus)
                    floatingProfitAndLoss.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_middle))
                }
            }

            // The click type tells the listener which action was chosen: 1 means close, 2 means
            // quick close.
            //平仓
            closeLayout.setOnClickListener {
                itemClickListener?.onItemClick(position, 1)
            }
            //快速平仓
            quickClosePositionLayout.setOnClickListener {
                itemClickListener?.onItemClick(position, 2)
            }
            checkFullStopLayout.visibility = View.GONE
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, att: Boolean): ItemTradePositionBinding {
        return ItemTradePositionBinding.inflate(inflater, parent, att)
    }

    fun setOnItemClickListener(listener: TypeItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * A call within 500 ms of the last accepted one is made, with its type, when the window ends;
     * a later call in the window replaces it.
     */
    fun notifyDataOfControlFrequency(type: Int) {
        val now = System.currentTimeMillis()
        if (now - lastNotifyTime < 500) {
            // A refresh inside the window is made once the window ends, so the latest data is shown.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ notifyDataOfControlFrequency(type) }, 500 - (now - lastNotifyTime))
            return
        }
        lastNotifyTime = now
        controlType = type
        notifyDataSetChanged()
    }

    /**
     * The timestamp sits in the companion object, so every instance of this adapter shares one
     * throttle window.
     */
    companion object {
        private var lastNotifyTime: Long = 0
    }
}
