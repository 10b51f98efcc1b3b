/*
 * A full-screen popup over a translucent black backdrop that shows market detail figures. The
 * constructor inflates the layout and wires two ways to close it: tapping below the detail block
 * or clicking the stretch icon. setQuotation then shows the turnover row, hides the increase and
 * side rows, and writes turnover, weight and Posi through MathUtil.getFormatVolumn.
 */
package cn.renmetix.ones.uikit.widget.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.uikit.base.pop.BasePopupWindow
import cn.renmetix.ones.uikit.databinding.PopupWindowMarketDetailBinding

/**
 * A null context throws here because of the non-null assertion.
 */
class MarketDetailPopupWindow(context: Context?) : BasePopupWindow(context!!) {

    var mBinding: PopupWindowMarketDetailBinding


    init {
        mBinding = PopupWindowMarketDetailBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x60000000))


        // Returning true consumes every event that reaches the root. Only a release whose y lies
        // below rlDetail's bottom edge closes the popup, so taps on or above the detail block
        // leave it open.
        mBinding.root.setOnTouchListener(OnTouchListener { v, event ->
            val y = event.y.toInt()
            if (event.action == MotionEvent.ACTION_UP) {
                if (y > mBinding.rlDetail.bottom) {
                    dismiss()
                    // Reports the handled touch as a click, as the platform expects of custom
                    // touch listeners for accessibility.
                    v.performClick()
                }
            }
            true
        })

        mBinding.ivStretch.setOnClickListener { dismiss() }
    }

    /**
     * 设置行情情况
     */
    fun setQuotation(marketEntity: MarketEntity) {
        // Only the turnover row is shown here; the increase and side rows are hidden whatever they
        // showed before.
        mBinding.llTurnOver.visibility = View.VISIBLE
        mBinding.llIncreasePosi.visibility = View.GONE
        mBinding.llSide.visibility = View.GONE
        mBinding.tvTurnOver.text = MathUtil.getFormatVolumn(marketEntity.turnOver)
        mBinding.tvVolumeWeight.text = MathUtil.getFormatVolumn(marketEntity.weight)
        mBinding.tvPosi.text = MathUtil.getFormatVolumn(marketEntity.Posi)
    }
}
