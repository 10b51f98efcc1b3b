/*
 * Binds futures position entities to list rows, deriving total, closable, yesterday-closable and
 * today-closable lot counts from the yesterday and today position and frozen fields. When
 * hasCloseTodayPosi is "1", closable lots are split into a yesterday figure and a separate today
 * row; otherwise the yesterday row shows all closable lots and the today row is hidden. Taps on
 * three row areas reach the AssetItemClickListener with a click type. notifyDataOfControlFrequency
 * sets controlType, which decides whether floating profit and loss is written, and limits full
 * refreshes to one per 500 ms window; the time of the last accepted refresh lives in the companion
 * object and is shared by every instance.
 */
package cn.renmetix.ones.pages.trade.futures.adapter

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
import cn.renmetix.ones.databinding.ItemTradePositionFuturesBinding
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.uikit.base.adapter.ListAdapter

/**
 * Desc 交易持仓适配器
 */
class OrderPositionAdapter(
    context: Context,
    data: MutableList<PositionEntity>
) :
    ListAdapter<ItemTradePositionFuturesBinding, PositionEntity>(context, data) {
    /**
     * Null until setOnItemClickListener is called; taps read it at tap time, so while it is null
     * the taps do nothing.
     */
    private var itemClickListener: AssetItemClickListener? = null
    /**
     * Only the value 1 makes onBindView write floating profit and loss; it is assigned only in
     * notifyDataOfControlFrequency.
     */
    private var controlType = 0
    /**
     * Bound to the main looper, so delayed refresh retries run notifyDataSetChanged on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        att: Boolean
    ): ItemTradePositionFuturesBinding {
        return ItemTradePositionFuturesBinding.inflate(inflater, parent, att)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindView(
        binding: ItemTradePositionFuturesBinding,
        bean: PositionEntity,
        position: Int
    ) {
        super.onBindView(binding, bean, position)
        binding.prodCode.text = bean.instrumentID
        // surplus is the floating profit and loss, formatted and coloured by its sign further
        // down.
        val surplus = MathUtil.convert2Double(bean.surplus)
        val direction = MathUtil.convert2Int(bean.posiDirection)
        val ydPosition = MathUtil.convert2Int(bean.ydPosition)
        val ydPositionFrozen = MathUtil.convert2Int(bean.ydPositionFrozen)
        val todayPosition = MathUtil.convert2Int(bean.todayPosition)
        val todayPositionFrozen = MathUtil.convert2Int(bean.todayPositionFrozen)
        // Example: 5 yesterday lots with 1 frozen and 3 today lots with 2 frozen give 8 held, 5
        // closable, 4 closable from yesterday and 1 from today.
        val positionCount = ydPosition + todayPosition
        val canCloseCount = positionCount - ydPositionFrozen - todayPositionFrozen
        val canCloseYesterdayCount = ydPosition - ydPositionFrozen
        val canCloseTodayCount = todayPosition - todayPositionFrozen

        //持仓数量
        binding.amount.text = String.format("%s手", positionCount)

        //可用数量
        binding.canUseAmount.text = String.format("%s手", canCloseCount)

        //开仓均价
        binding.positionOpenPrice.text = bean.openPositionAverage

        //持仓均价
        binding.positionAveragePrice.text = bean.positionAverage

        //合约方向
        binding.direction.text = if (direction == 2) "开多" else "开空"
        // Only posiDirection 2 gets the long label and colour; every other value is labelled and
        // coloured as short.
        binding.direction.setTextColor(
            ContextCompat.getColor(
                context,
                if (direction == 2)
                    R.color.trade_bg_open_more else R.color.trade_bg_open_empty
            )
        )

        //浮动盈亏
        if (controlType == 1) {
            // Positive values get an explicit "+" prefix; negative values go to formatPrice
            // unchanged; each sign has its own colour.
            if (surplus > 0) {
                binding.floatingProfitAndLoss.text =
                    String.format("+%s", FormatUtils.formatPrice(surplus))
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
                // Exactly zero uses the middle market colour.
                binding.floatingProfitAndLoss.text = FormatUtils.formatPrice(surplus)
                binding.floatingProfitAndLoss.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_text_market_middle
                    )
                )
            }
        }

        // When hasCloseTodayPosi is "1", the yesterday row shows only yesterday's unfrozen lots (4
        // in the example above); otherwise it shows all closable lots (5).
        if (bean.hasCloseTodayPosi == "1") {
            binding.canCloseYesterday.text = String.format("可平：%s", canCloseYesterdayCount)
        } else {
            binding.canCloseYesterday.text = String.format("可平：%s", canCloseCount)
        }

        // The today row appears only when hasCloseTodayPosi is "1" and at least one today lot is
        // unfrozen; with 0 closable today lots it stays hidden even in that mode.
        if (bean.hasCloseTodayPosi == "1" && canCloseTodayCount > 0) {
            binding.canCloseToday.text = String.format("可平：%s", canCloseTodayCount)
            binding.closeTodayLayout.visibility = View.VISIBLE
        } else {
            binding.closeTodayLayout.visibility = View.GONE
        }

        if (TextUtils.equals(bean.hasCloseTodayPosi, "1") && canCloseTodayCount > 0) {
            binding.canCloseToday.text = String.format("可平：%s", canCloseTodayCount)
            binding.closeTodayLayout.visibility = View.VISIBLE
        } else {
            binding.closeTodayLayout.visibility = View.GONE
        }

        // Click types are 1 for the yesterday close row, 2 for the today close row and -1 for the
        // whole position area, each paired with the position captured at bind time.
        binding.closeYesterdayLayout.setOnClickListener { view: View? ->
            itemClickListener?.onItemClick(
                position,
                1
            )
        }
        binding.closeTodayLayout.setOnClickListener { view: View? ->
            itemClickListener?.onItemClick(
                position,
                2
            )
        }
        binding.holdPositionLayout.setOnClickListener { view: View? ->
            itemClickListener?.onItemClick(
                position,
                -1
            )
        }
    }

    /**
     * A call within 500 ms of the last accepted call is made, with its type, when the window
     * ends; a later call in the window replaces it.
     */
    fun notifyDataOfControlFrequency(type: Int) {
        val now = System.currentTimeMillis()
        // Trace: a call accepted at 1000 ms, then a call at 1300 ms, posts a retry after 200 ms;
        // at 1500 ms the gap is 500, which is not below 500, so the retry is accepted.
        if (now - lastNotifyTime < 500) {
            // A refresh inside the window is made once the window ends, so the latest data is shown.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ notifyDataOfControlFrequency(type) }, 500 - (now - lastNotifyTime))
            return
        }
        // Only accepted calls move the window start, so repeated calls inside a window do not push
        // the deferred refresh further out.
        lastNotifyTime = now

        // controlType is stored before notifyDataSetChanged so every rebind sees the new value.
        controlType = type
        notifyDataSetChanged()
    }

    /**
     * Passing null removes the current listener.
     */
    fun setOnItemClickListener(listener: AssetItemClickListener?) {
        itemClickListener = listener
    }

    interface AssetItemClickListener {
        fun onItemShowClick(position: Int, isShow: Boolean)
        /**
         * clickType is 1, 2 or -1, as sent from onBindView.
         */
        fun onItemClick(position: Int, clickType: Int)
    }

    companion object {
        /**
         * Kept in the companion object, so one 500 ms window covers all OrderPositionAdapter
         * instances: an accepted refresh in one adapter defers refresh calls in another within
         * that window.
         */
        private var lastNotifyTime: Long = 0
    }
}
