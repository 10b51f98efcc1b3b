/*
 * Binds futures position rows: each row derives holding, available and closable lot counts from
 * the yesterday and today position and frozen fields of a PositionEntity. It then shows
 * close-yesterday and close-today entries, which report taps to an AssetItemClickListener with the
 * row position and 1 or 2. notifyDataOfControlFrequency sets the display mode and redraws the
 * list, keeping redraws at least 500 ms apart with a main-thread Handler and a timestamp in the
 * companion object, so every instance shares that timestamp.
 */
package cn.renmetix.ones.pages.trade.futures.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemTradePositionFuturesBinding
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.futures.listener.AssetItemClickListener
import cn.renmetix.ones.uikit.base.adapter.ListAdapter

class AssetPositionAdapter(context: Context, data: MutableList<PositionEntity>) : ListAdapter<ItemTradePositionFuturesBinding, PositionEntity>(context, data) {

    /**
     * Receives close taps; while it is null, taps on either entry do nothing.
     */
    private var itemClickListener: AssetItemClickListener? = null

    // 为 1 时刷新浮动盈亏
    private var displayMode: Int = 0
    /**
     * Runs the deferred calls of notifyDataOfControlFrequency on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onBindView(binding: ItemTradePositionFuturesBinding, bean: PositionEntity, position: Int) {
        super.onBindView(binding, bean, position)
        binding.prodCode.text = bean.instrumentID
        val fudongyingyin = MathUtil.convert2Double(bean.surplus)
        val ccfx = MathUtil.convert2Int(bean.posiDirection) // 持仓方向

        val zuotian = MathUtil.convert2Int(bean.ydPosition) // 昨仓持仓量
        val zuodonggong = MathUtil.convert2Int(bean.ydPositionFrozen) // 昨持冻结数量
        val jintian = MathUtil.convert2Int(bean.todayPosition) // 今仓持仓量
        val jindonggong = MathUtil.convert2Int(bean.todayPositionFrozen) // 今持冻结数量
        // Example: yesterday 5 with 2 frozen and today 3 with 1 frozen give holding 8, available
        // 5, yesterday-closable 3 and today-closable 2.
        val chicang = zuotian + jintian // 持仓量
        val keyong = chicang - zuodonggong - jindonggong//可用
        val zuokeping = zuotian - zuodonggong // 昨可平

        val jinkeping = jintian - jindonggong // 今可平
        //持仓
        binding.amount.text = String.format("%s手", chicang)
        //可用
        binding.canUseAmount.text = String.format("%s手", keyong)

        binding.positionOpenPrice.text = bean.openPositionAverage

        binding.positionAveragePrice.text = bean.positionAverage

        // Only direction 2 gets the long label and colour; any other value is shown as short.
        binding.direction.text = if (ccfx == 2) "开多" else "开空"
        binding.direction.setTextColor(ContextCompat.getColor(context, if (ccfx == 2) R.color.trade_bg_open_more else R.color.trade_bg_open_empty))

        // Outside mode 1 this field is not written at all, so it keeps whatever text it last had.
        if (displayMode == 1) {
            if (fudongyingyin > 0) {
                binding.floatingProfitAndLoss.text = String.format("+%s", FormatUtils.formatPrice(fudongyingyin))
                binding.floatingProfitAndLoss.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_up))
            } else if (fudongyingyin < 0) {
                binding.floatingProfitAndLoss.text = FormatUtils.formatPrice(fudongyingyin)
                binding.floatingProfitAndLoss.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_down))
            } else {
                binding.floatingProfitAndLoss.text = FormatUtils.formatPrice(fudongyingyin)
                binding.floatingProfitAndLoss.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_middle))
            }
        }
        // 1支持今昨
        if (TextUtils.equals(bean.hasCloseTodayPosi, "1")) {
            if (zuokeping > 0) {
                binding.canCloseYesterday.text = String.format("可平：%s", zuokeping)
                binding.closeYesterdayLayout.visibility = View.VISIBLE
            } else {
                binding.closeYesterdayLayout.visibility = View.GONE
            }
        } else {
            if (keyong > 0) {
                binding.canCloseYesterday.text = String.format("可平：%s", keyong)
                binding.closeYesterdayLayout.visibility = View.VISIBLE
            } else {
                binding.closeYesterdayLayout.visibility = View.GONE
            }
        }
        //是否显示平今
        if (TextUtils.equals(bean.hasCloseTodayPosi, "1") && jinkeping > 0) {
            binding.canCloseToday.text = String.format("可平：%s", jinkeping)
            binding.closeTodayLayout.visibility = View.VISIBLE
        } else {
            binding.closeTodayLayout.visibility = View.GONE
        }
        // The position is captured at bind time; the listener gets 1 for the yesterday entry and 2
        // for the today entry.
        binding.closeYesterdayLayout.setOnClickListener { onYdCloseClick(position, it) }
        binding.closeTodayLayout.setOnClickListener { onTodayCloseClick(position, it) }
    }

    private fun onYdCloseClick(position: Int, view: View) {
        itemClickListener?.onItemClick(position, 1)
    }

    private fun onTodayCloseClick(position: Int, view: View) {
        itemClickListener?.onItemClick(position, 2)
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, att: Boolean): ItemTradePositionFuturesBinding {
        return ItemTradePositionFuturesBinding.inflate(inflater, parent, att)
    }

    companion object {
        /**
         * Time of the last accepted refresh; because it lives in the companion object, all adapter
         * instances share it.
         */
        private var lastClickTime = 0L

    }

    /**
     * A call within 500 ms of the last accepted one is made when the window ends, so the requested
     * mode is applied then.
     */
    fun notifyDataOfControlFrequency(type: Int) {
        // The removal below clears every pending message and callback on this handler, an earlier
        // retry included, so only the latest type is applied.
        val currentTimeMillis = System.currentTimeMillis()
        // Example: accepted at 1000 ms and called again at 1200 ms, the call is reposted with a
        // 300 ms delay; at 1500 ms the gap is 500, so it goes through.
        if (currentTimeMillis - lastClickTime < 500) {
            // A refresh inside the window is made once the window ends, so the latest data is shown.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ notifyDataOfControlFrequency(type) }, 500 - (currentTimeMillis - lastClickTime))
            return
        }
        lastClickTime = currentTimeMillis
        // The mode is stored before notifyDataSetChanged so the rebind reads the new value.
        displayMode = type
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: AssetItemClickListener?) {
        itemClickListener = listener
    }
}
