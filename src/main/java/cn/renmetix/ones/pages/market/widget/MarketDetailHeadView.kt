/*
 * Shows the quote header for one market instrument: last price, change, change rate, open,
 * previous close, high, low, and either the settle or the average price. init stores the reference
 * entity and two flags. The wh flag picks which price row is visible and which reference price
 * high, low and open are compared against. The portrait flag picks label variants and the color
 * path. updateView is the per-quote entry: it drops quotes whose instID differs from the stored
 * entity, writes the texts, then applies colors, so mMarketEntity must be set before it runs.
 * resetView puts placeholder text back.
 */
package cn.renmetix.ones.pages.market.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ViewMarketDetailHeadBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.manage.NightModeManager
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.market.util.MarketUtil

/**
 * 行情详情界面头部布局
 */
class MarketDetailHeadView : LinearLayout {
    /**
     * Assigned in initView, which every constructor calls, so it is ready before any other member
     * runs.
     */
    lateinit var mBinding: ViewMarketDetailHeadBinding
    /**
     * True shows priceWhLayout and compares high, low and open to lastClose. False shows
     * priceGoldLayout, compares them to lastSettle, and also fills settle and average.
     */
    private var wh = false
    /**
     * Selects the label variants ending in _space. When false, updateDetailTextColors hands off to
     * applyTextColors.
     */
    private var portrait = false
    /**
     * Reference instrument for updateView's instID check; it must be non-null by then, because
     * updateView dereferences it with !!.
     */
    var mMarketEntity: MarketEntity? = null

    /**
     * Every constructor ends in initView, which inflates with getContext() and does not read attrs
     * or defStyleAttr.
     */
    constructor(context: Context?) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * Also sets the last-settle label, so the average path and the settle path each leave both
     * labels of the row consistent.
     */
    private fun setAveragePrice(marketEntity: MarketEntity) {
        mBinding.tvAverageLabel.setText(if (portrait) R.string.average_price_space else R.string.average_price)
        mBinding.tvAverage.text =
            MarketUtil.getFormatPriceStr(marketEntity.average, marketEntity.accuracy)
        mBinding.tvSettleLabel.setText(if (portrait) R.string.last_settle_space else R.string.last_settle)
    }

    private fun setSettleOrAveragePrice(marketEntity: MarketEntity) {
        // Settle takes priority for futures or when tradeState is exactly "0", "1" or "B".
        // Otherwise the average is shown.
        val isFutures = MarketUtil.isFutures(marketEntity.instID)
        //期货，或交易状态为 0、1、B 时优先显示结算价
        if (isFutures || "0" == marketEntity.tradeState || "1" == marketEntity.tradeState
                    || "B" == marketEntity.tradeState
        ) {
            // An empty settle, or one that converts to 0f such as "0", falls back to the average
            // price. This way a missing settle never shows up as a settle value.
            if (TextUtils.isEmpty(marketEntity.settle) ||
                MathUtil.convert2Float(marketEntity.settle) == 0f
            ) {
                //没有结算价，显示均价
                setAveragePrice(marketEntity)
            } else {
                //显示结算价
                mBinding.tvAverageLabel.setText(R.string.settle_price)
                // The settle price reuses the tvAverage slot under the settle label.
                mBinding.tvAverage.text =
                    MarketUtil.getFormatPriceStr(marketEntity.settle, marketEntity.accuracy)
                // Here the spaced last-settle label is used whether or not portrait is set.
                mBinding.tvSettleLabel.setText(R.string.last_settle_space)
            }
        } else {
            setAveragePrice(marketEntity)
        }
    }

    /**
     * 根据当前涨跌绝对值获取颜色值
     */
    fun getUpDownColor(marketEntity: MarketEntity, upDown: Double): Int {
        // The sign of upDown only matters while last is above zero. For example, last "0" with
        // upDown 1.5 still gives the middle color.
        var color = 0
        if (MathUtil.convertToDouble(marketEntity.last) > 0) {
            color =
                if (upDown > 0) {
                    ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_up)
                } else if (upDown == 0.0) {
                    ContextCompat.getColor(
                        AppProvider.provide(),
                        R.color.baseui_text_market_middle
                    )
                } else {
                    ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_down)
                }
        } else {
            color = ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_middle)
        }
        return color
    }

    /**
     * A zero price is always drawn in the neutral content color. Otherwise the color follows the
     * comparison: price "10.5" against "10" gives the up color, and "10" against "10" gives the
     * neutral color.
     */
    fun getPriceColor(price: String?, comparePrice: String?): Int {
        val priceVal = MathUtil.convert2Double(price)
        val compareVal = MathUtil.convert2Double(comparePrice)
        return if (priceVal == 0.0) {
            ContextCompat.getColor(AppProvider.provide(), R.color.market_detail_content_text)
        } else if (priceVal > compareVal) {
            ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_up)
        } else if (priceVal == compareVal) {
            ContextCompat.getColor(AppProvider.provide(), R.color.market_detail_content_text)
        } else {
            ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_down)
        }
    }

    /**
     * Colors used for landscape. A null entity falls back to the middle color for price, change
     * and rate.
     */
    fun applyTextColors(marketEntity: MarketEntity?) {
        var color = ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_middle)
        marketEntity?.let {
            color = getUpDownColor(it, MathUtil.convertToDouble(it.upDown))
        }
        // In night mode each value is colored by its comparison. Day mode paints everything white
        // on this path.
        if (NightModeManager.isNightMode()) {
            val baseTextColor =
                ContextCompat.getColor(AppProvider.provide(), R.color.white_DDDFEA);
            mBinding.tvPrice.setTextColor(color)
            mBinding.tvUpDown.setTextColor(color)
            mBinding.tvUpDownRate.setTextColor(color)
            // wh rows compare against lastClose and the other rows against lastSettle, matching
            // the reference value each row displays.
            if (wh) {
                mBinding.tvHighWh.setTextColor(getPriceColor(marketEntity!!.high, marketEntity!!.lastClose))
                mBinding.tvLowWh.setTextColor(getPriceColor(marketEntity!!.low, marketEntity!!.lastClose))
                mBinding.tvOpenWh.setTextColor(getPriceColor(marketEntity!!.open, marketEntity!!.lastClose))
            } else {
                mBinding.tvHigh.setTextColor(getPriceColor(marketEntity!!.high, marketEntity!!.lastSettle))
                mBinding.tvLow.setTextColor(getPriceColor(marketEntity!!.low, marketEntity!!.lastSettle))
                mBinding.tvOpen.setTextColor(getPriceColor(marketEntity!!.open, marketEntity!!.lastSettle))
            }

            // Close, settle and average are reference values, so they get the fixed base color
            // rather than an up or down color.
            mBinding.tvClose.setTextColor(baseTextColor)
            mBinding.tvSettle?.setTextColor(baseTextColor)
            mBinding.tvAverage?.setTextColor(baseTextColor)
        } else {
            // Only the non-wh open, close, high and low views are whitened here; the wh views keep
            // whatever color they had.
            mBinding.tvPrice.setTextColor(Color.WHITE)
            mBinding.tvUpDown.setTextColor(Color.WHITE)
            mBinding.tvUpDownRate.setTextColor(Color.WHITE)
            mBinding.tvOpen.setTextColor(Color.WHITE)
            mBinding.tvClose.setTextColor(Color.WHITE)
            mBinding.tvHigh.setTextColor(Color.WHITE)
            mBinding.tvLow.setTextColor(Color.WHITE)
            mBinding.tvSettle?.setTextColor(Color.WHITE)
            mBinding.tvAverage?.setTextColor(Color.WHITE)
        }
    }

    /**
     * In portrait the comparison colors apply regardless of night mode. Close, settle and average
     * are left with their current colors.
     */
    fun updateDetailTextColors(marketEntity: MarketEntity?) {
        if(!portrait){ // 横屏
            applyTextColors(marketEntity);
            return;
        }
        var color = ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_middle)
        marketEntity?.let {
            color = getUpDownColor(it, MathUtil.convertToDouble(it.upDown))
        }
        mBinding.tvPrice.setTextColor(color)
        mBinding.tvUpDown.setTextColor(color)
        mBinding.tvUpDownRate.setTextColor(color)
        if(wh){
            mBinding.tvHighWh.setTextColor(getPriceColor(marketEntity!!.high, marketEntity!!.lastClose))
            mBinding.tvLowWh.setTextColor(getPriceColor(marketEntity!!.low, marketEntity!!.lastClose))
            mBinding.tvOpenWh.setTextColor(getPriceColor(marketEntity!!.open, marketEntity!!.lastClose))
        }else{
            mBinding.tvHigh.setTextColor(getPriceColor(marketEntity!!.high, marketEntity!!.lastSettle))
            mBinding.tvLow.setTextColor(getPriceColor(marketEntity!!.low, marketEntity!!.lastSettle))
            mBinding.tvOpen.setTextColor(getPriceColor(marketEntity!!.open, marketEntity!!.lastSettle))
        }
    }

    /**
     * Stores state and toggles row visibility only. No text is written until updateMarketText
     * runs.
     */
    fun init(entity: MarketEntity?, isWH: Boolean, isPortrait: Boolean) {
        mMarketEntity = entity
        wh = isWH
        portrait = isPortrait
        if (isWH) {
            mBinding.priceWhLayout.visibility = View.VISIBLE
            mBinding.priceGoldLayout.visibility = View.GONE
        } else {
            mBinding.priceWhLayout.visibility = View.GONE
            mBinding.priceGoldLayout.visibility = View.VISIBLE
        }
    }

    fun initListener() {

    }

    fun initView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        mBinding = ViewMarketDetailHeadBinding.inflate(LayoutInflater.from(getContext()), this, true)
        initListener()
    }

    /**
     * Covers the views of both rows, so whichever row becomes visible next starts from
     * placeholders.
     */
    fun resetView(){
        mBinding.apply {
            tvPrice.setText(R.string.price_place_holder)
            tvUpDown.setText(R.string.price_place_holder)
            tvUpDownRate.setText(R.string.price_place_holder)
            tvOpen.setText(R.string.price_place_holder)
            tvClose.setText(R.string.price_place_holder)
            tvHigh.setText(R.string.price_place_holder)
            tvLow.setText(R.string.price_place_holder)
            tvOpenWh.setText(R.string.price_place_holder)
            tvCloseWh.setText(R.string.price_place_holder)
            tvHighWh.setText(R.string.price_place_holder)
            tvLowWh.setText(R.string.price_place_holder)
            tvSettle.setText(R.string.price_place_holder)
            tvAverage.setText(R.string.price_place_holder)
        }
    }

    /**
     * Changes the flag only. Labels and colors follow on the next update call.
     */
    fun setPortrait(isPortrait: Boolean) {
        portrait = isPortrait
    }

    /**
     * Changes the flag only. Row visibility switches on the next updateMarketText.
     */
    fun setWH(isWH: Boolean) {
        wh = isWH
    }

    fun updateMarketText(marketEntity: MarketEntity) {
        // last and upDown are formatted with accuracy, then parsed back to floats. The text and
        // the number handed to the formatters therefore both come from the same formatted string.
        val realPriceStr = MarketUtil.getFormatRealPriceStr(marketEntity.last, marketEntity.accuracy)
        val realDoublePrice = MathUtil.convert2Float(realPriceStr)
        val realUpDownStr = MarketUtil.getFormatRealPriceStr(marketEntity.upDown, marketEntity.accuracy)
        val realUpDown = MathUtil.convert2Float(realUpDownStr)
        mBinding.tvPrice.text =
            MarketUtil.getFormatNewPriceStr(realDoublePrice, realPriceStr)
        mBinding.tvUpDown.text =
            MarketUtil.getFormatUpDownStr(realDoublePrice, realUpDown, realUpDownStr)
        mBinding.tvUpDownRate.text =
            MarketUtil.getFormatUpDownRateStr(realDoublePrice, realUpDown, marketEntity.upDownRate, true)
        // Visibility is set again here, so a setWH call takes effect on the next update. Settle
        // and average are filled only outside the wh branch.
        if (wh) {
            mBinding.priceWhLayout.visibility = View.VISIBLE
            mBinding.priceGoldLayout.visibility = View.GONE
            mBinding.tvOpenWh.text =
                MarketUtil.getFormatPriceStr(marketEntity.open, marketEntity.accuracy)
            mBinding.tvCloseWh.text =
                MarketUtil.getFormatPriceStr(marketEntity.lastClose, marketEntity.accuracy)
            mBinding.tvHighWh.text =
                MarketUtil.getFormatPriceStr(marketEntity.high, marketEntity.accuracy)
            mBinding.tvLowWh.text =
                MarketUtil.getFormatPriceStr(marketEntity.low, marketEntity.accuracy)
        } else {
            mBinding.priceWhLayout.visibility = View.GONE
            mBinding.priceGoldLayout.visibility = View.VISIBLE
            mBinding.tvOpen.text =
                MarketUtil.getFormatPriceStr(marketEntity.open, marketEntity.accuracy)
            mBinding.tvClose.text =
                MarketUtil.getFormatPriceStr(marketEntity.lastClose, marketEntity.accuracy)
            mBinding.tvHigh.text =
                MarketUtil.getFormatPriceStr(marketEntity.high, marketEntity.accuracy)
            mBinding.tvLow.text =
                MarketUtil.getFormatPriceStr(marketEntity.low, marketEntity.accuracy)
            // tvSettle always gets lastSettle. setSettleOrAveragePrice then decides what tvAverage
            // and the two labels show.
            mBinding.tvSettle.text =
                MarketUtil.getFormatPriceStr(marketEntity.lastSettle, marketEntity.accuracy)
            setSettleOrAveragePrice(marketEntity)
        }
    }

    fun updateView(marketEntity: MarketEntity) {
        // TextUtils.equals treats two null instIDs as equal. Any other mismatch drops the quote
        // without touching the view.
        if (!TextUtils.equals(marketEntity.instID, mMarketEntity!!.instID)) {
            return
        }
        // Texts are written before colors. The color step reads only the entity, not the view
        // text.
        updateMarketText(marketEntity)
        updateDetailTextColors(marketEntity)
    }

}
