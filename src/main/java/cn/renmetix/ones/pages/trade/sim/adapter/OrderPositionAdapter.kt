/*
 * Binds open positions into rows with product, long or short direction, held and usable volume,
 * open price, and a floating profit or loss colored by its sign. Taps on the close and quick-close
 * areas reach onItemClickListener with the row position and a click type.
 * notifyDataOfControlFrequency sets controlType and redraws the list, with at most one redraw per
 * 500 ms window. A call that arrives inside the window is deferred until the window ends.
 */
package cn.renmetix.ones.pages.trade.sim.adapter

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

class OrderPositionAdapter(context: Context, data: List<PositionItemEntity>) :
    ListAdapter<ItemTradePositionBinding, PositionItemEntity>(context, data) {

    var onItemClickListener: AssetItemClickListener? = null
    val isEnabled = true
    /**
     * Only the value 1 makes binding fill in the floating profit or loss. With any other value,
     * binding leaves that view as it was.
     */
    var controlType = 0
    private val handler = Handler(Looper.getMainLooper())

    override fun onBindView(binding: ItemTradePositionBinding, bean: PositionItemEntity, position: Int) {
        super.onBindView(binding, bean, position)
        binding.apply {
            prodCode.text = ProdCodeEnum.getEnumByProdCode(bean.instrumentID).mProdCodeName
            val surplus = MathUtil.convert2Double(bean.surplus)
            //多空方向
            val exchType = ExchTypeEnum.getTradeTypeByDirection("0", bean.direction)
            // The offset flag is fixed to "0", so only the direction chooses the label. The color
            // is picked from the direction itself, and a null or any value other than "0" gets the
            // second color.
            direction.text = exchType.mTradeName
            direction.setTextColor(ContextCompat.getColor(context, if (TextUtils.equals(bean.direction, "0")) R.color.trade_bg_open_more else R.color.trade_bg_open_empty))
            //持仓数量
            amount.text = "%s手".format(bean.volume)
            //可用数量
            canUseAmount.text = "%s手".format(bean.canVolume)
            //开仓均价
            positionOpenPrice.text = FormatUtils.formatPrice(bean.openPrice)
            //持仓均价
            positionAveragePrice.visibility = View.GONE

            //浮动盈亏
            if (controlType == 1) {
                if (surplus > 0) {//UP
                    // Only a positive value gets a plus sign; negative and zero values are shown
                    // exactly as FormatUtils returns them.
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

            //平仓
            closeLayout.setOnClickListener {
                // Click type 1 means the close area and 2 means the quick-close area, so one
                // listener method serves both.
                onItemClickListener?.onItemClick(position, 1)
            }
            //快速平仓
            quickClosePositionLayout.setOnClickListener {
                onItemClickListener?.onItemClick(position, 2)
            }
            checkFullStopLayout.visibility = View.GONE
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, att: Boolean): ItemTradePositionBinding {
        return ItemTradePositionBinding.inflate(inflater, parent, att)
    }

    interface AssetItemClickListener {
        fun onItemClick(position: Int, clickType: Int)
        fun onItemShowClick(position: Int, isShow: Boolean)
    }

    companion object {
        /**
         * Kept in the companion, so all instances of this adapter share one 500 ms window.
         */
        var lastNotifyTime: Long = 0
    }

    /**
     * A call within 500 ms of the last accepted one is made, with its type, when the window ends.
     * For example, calls at 0 and 300 ms give redraws at 0 and 500.
     */
    fun notifyDataOfControlFrequency( type: Int) {
        val now = System.currentTimeMillis()
        if (now - lastNotifyTime < 500) {
            // A refresh inside the window is made once the window ends, so the latest data is shown.
            handler.removeCallbacksAndMessages(null)
            // Only the latest deferred call survives, and it waits for the time left in the
            // window. For example, calls at 0, 300 and 400 ms redraw at 0, then at 500 with the
            // type from the 400 ms call.
            handler.postDelayed({ notifyDataOfControlFrequency(type) }, 500 - (now - lastNotifyTime))
            return
        }
        lastNotifyTime = now
        controlType = type
        notifyDataSetChanged()
    }
}
