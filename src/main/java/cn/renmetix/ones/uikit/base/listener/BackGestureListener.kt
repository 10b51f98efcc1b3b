package cn.renmetix.ones.uikit.base.listener

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import cn.renmetix.ones.uikit.utils.SizeUtils
import kotlin.math.abs

/**
 * Swipe back: a rightward fling that starts at the left edge of the screen finishes the activity.
 */
class BackGestureListener(private val activity: Activity) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returns true only when it finished the activity, so every other fling still reaches the
     * views below. The fling must start within EDGE_DP of the left edge, travel at least
     * MIN_DISTANCE_DP to the right and move more sideways than up or down.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // e1 is null when the detector missed the down event.
        val start = e1 ?: return false
        val dx = e2.rawX - start.rawX
        val dy = e2.rawY - start.rawY
        // Raw coordinates are on the screen, so at density 2 the start must be within 80 px of its
        // left edge and the travel at least 160 px.
        if (start.rawX <= SizeUtils.dp2pxF(EDGE_DP) && dx >= SizeUtils.dp2pxF(MIN_DISTANCE_DP)
            && abs(dx) > abs(dy) && velocityX > 0
        ) {
            activity.finish()
            return true
        }
        return false
    }

    companion object {
        private const val EDGE_DP = 40f
        private const val MIN_DISTANCE_DP = 80f
    }
}
