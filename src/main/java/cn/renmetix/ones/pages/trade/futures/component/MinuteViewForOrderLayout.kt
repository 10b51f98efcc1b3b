/*
 * A LinearLayout that inflates the minute-chart order layout into itself and hands lifecycle calls
 * through to the embedded FuturesMinuteView. showMinuteView passes the market and chart type to
 * that chart, hides its sub-chart and registers a listener. The listener's price callbacks are
 * posted to the host activity's UI thread and fill the time, latest, average and change text
 * views. showPositionData passes position data straight to the chart.
 */
package cn.renmetix.ones.pages.trade.futures.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.LayoutMinuteviewOrderBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.futures.widget.FuturesMinuteView
import java.lang.ref.SoftReference
import java.text.DecimalFormat

/**
 * 分时图交易组件
 */
class MinuteViewForOrderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by showMinuteView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var marketEntity: MarketEntity
    lateinit var binding: LayoutMinuteviewOrderBinding
    /**
     * Used only to post listener updates to the UI thread; while it is null, those updates are
     * silently skipped.
     */
    private var hostActivity: FragmentActivity? = null

    init {
        // attachToRoot is true, so the layout's views become children of this LinearLayout itself,
        // once per instance.
        binding = LayoutMinuteviewOrderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun onDestroy() {
        binding.minuteView.onDestroy()
    }

    fun onPause() {
        binding.minuteView.onPause()
    }

    fun onResume() {
        binding.minuteView.onResume()
    }

    fun release() {
        binding.minuteView.release()
    }

    fun showMinuteView(marketEntity: MarketEntity, chartType: Int, context: FragmentActivity) {

        this.hostActivity = SoftReference(context).get()
        this@MinuteViewForOrderLayout.marketEntity = marketEntity
        binding.minuteView.showMinuteView(marketEntity, chartType)
        binding.minuteView.hideSubChart()
        // Each callback is wrapped in runOnUiThread, so the text views are only touched on the
        // main thread.
        binding.minuteView.setNewDataStatusListener(object : FuturesMinuteView.NewDataStatusListener {
            override fun showNewStatus(
                time: String?,
                newPrice: Float,
                avgPrice: Float,
                riseAndFall: Float,
                riseAndFallPercent: Float
            ) {
                hostActivity?.runOnUiThread {
                    binding.tvElTime.text = "时间" + time
                    binding.tvElNewPrice.text = "最新" + newPrice
                    binding.tvElAvgPrice.text = "均价" + avgPrice

                    // DecimalFormat's percent pattern multiplies by 100, so riseAndFall 1.5 and
                    // riseAndFallPercent 0.0123 show as "1.50" and "1.23%".
                    binding.tvElRiseAndFall.text =
                        "涨跌" + DecimalFormat("#0.00").format(riseAndFall) + "     " + DecimalFormat("#0.00%").format(
                            riseAndFallPercent
                        )
                    // Only a strictly positive percent gets the up colour; zero falls to the down
                    // colour.
                    binding.tvElRiseAndFall.setTextColor(
                        ContextCompat.getColor(
                            context, if (riseAndFallPercent > 0)
                                R.color.baseui_text_market_up else R.color.baseui_text_market_down
                        )
                    )
                }
            }

        })
    }

    fun showPositionData(positionDates: List<PositionEntity>, marketEntity: MarketEntity) {
        // This layout's own marketEntity field is not updated here.
        binding.minuteView.setPositionDates(positionDates, marketEntity)
    }

}
