/*
 * Flashes a view's background by running an int animator from 0 to 510 over one second and mapping
 * each value to background alpha, rising to full and back to none. The constructor attaches one
 * end listener that restores a resting background and clears this instance's position entry in the
 * shared SparseBooleanArray. Each start call first installs a new background and then swaps in a
 * single update listener that feeds the companion helpers. cancel stops the animator and puts the
 * default drawable back.
 */
package cn.renmetix.ones.pages.home.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.util.SparseBooleanArray
import android.view.View
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.utils.LogUtil

/**
 * upDownUpdate, when not null, is shared with the caller and only ever receives a false entry for
 * position.
 */
class MarketAnimation(view: View, private val defaultDrawable: Drawable?, upDownUpdate: SparseBooleanArray?) {

    private var view: View? = null
    private val animator: ValueAnimator

    private var animValue = 0
    /**
     * Starts at DEFAULT_POSITION and is the key cleared in upDownUpdate when a flash ends.
     */
    var position: Int = 0

    companion object {
        var DEFAULT_POSITION = -1

        // Animated value runs 0..510: alpha rises to 255, then falls back to 0
        private fun updateAlpha(animation: MarketAnimation, animator: ValueAnimator) {
            animation.animValue = animator.animatedValue as Int
            // Example: animValue 300 gives alpha 510 - 300 = 210, and 510 gives 0, so the flash
            // fades out symmetrically.
            if (animation.animValue > 255) {
                animation.view!!.background.alpha = 510 - animation.animValue
            } else {
                animation.view!!.background.alpha = animation.animValue
            }
        }

        /**
         * Records animValue even when the view field is null, but changes no alpha then.
         */
        private fun updateAlphaSafe(animation: MarketAnimation, animator: ValueAnimator) {
            animation.animValue = animator.animatedValue as Int
            if (animation.view == null) {
                return
            }
            if (animation.animValue > 255) {
                animation.view!!.background.alpha = 510 - animation.animValue
            } else {
                animation.view!!.background.alpha = animation.animValue
            }
        }
    }


    var min = 135

    val isRunning: Boolean
        get() = animator.isRunning

    init {
        this.position = DEFAULT_POSITION
        this.view = view
        // Two 255 steps make full opacity fall near the midpoint of the 1000 ms run.
        this.animator = ValueAnimator.ofInt(0, 510)
        this.animator.duration = 1000
        this.animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Uses the constructor's non-null view parameter rather than the nullable field.
                if (defaultDrawable == null) {
                    view.setBackgroundColor(
                        ContextCompat.getColor(AppProvider.provide(), R.color.transparent)
                    )
                } else {
                    view.background = defaultDrawable
                }
                upDownUpdate?.put(position, false)
            }
        })
    }

    fun start(drawable: Drawable?) {
        // The update listener changes this drawable's alpha.
        view!!.background = drawable
        LogUtil.d("flashdev:view:" + view!!.id)
        // Earlier update listeners are removed first, so the animator carries one alpha callback.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener { animation ->
            MarketAnimation.updateAlpha(this@MarketAnimation, animation)
        }
        animator.start()
    }

    /**
     * Color variant: the background becomes a color drawable and updates go through the
     * null-checking helper.
     */
    fun start(color: Int) {
        view!!.setBackgroundColor(color)
        animator.removeAllUpdateListeners()
        animator.addUpdateListener { animation -> MarketAnimation.updateAlphaSafe(this@MarketAnimation, animation) }
        animator.start()
    }

    fun cancel() {
        animator.cancel()
        // A running animator calls the end listener synchronously inside cancel, so this line runs
        // after it and defaultDrawable, even null, is the final background.
        view!!.background = defaultDrawable
    }


}
