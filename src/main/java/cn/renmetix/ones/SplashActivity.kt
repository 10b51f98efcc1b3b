/*
 * Runs the launch screen through the AndroidX SplashScreen API and decides where the user goes
 * next. beforeInit installs the splash screen and replaces its exit with a custom animation. When
 * that animation ends, the splash view is removed and checkPrivacyAgreement runs. If the privacy
 * policy was accepted earlier, MainActivity opens and this activity finishes. Otherwise a dialog
 * shows text with two clickable agreement links. Agreeing stores the flag, calls App.agreeInit and
 * moves on to MainActivity. Declining finishes the activity.
 */
package cn.renmetix.ones

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import cn.renmetix.ones.databinding.ActivitySplashBinding
import cn.renmetix.ones.databinding.DialogSpanBinding
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.utils.ScreenUtil
import cn.renmetix.ones.lib.utils.SpanUtils
import cn.renmetix.ones.pages.home.helper.HomeCacheHelper
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity
import cn.renmetix.ones.uikit.helper.DialogHelper
import cn.renmetix.ones.uikit.listener.OnDialogClickListener
import cn.renmetix.ones.uikit.utils.ResUtil
import cn.renmetix.ones.uikit.utils.SizeUtils
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.web.BrowserActivity
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 欢迎界面
 */
class SplashActivity: BaseVbActivity<ActivitySplashBinding>() {

    var mSplashScreen: SplashScreen? = null
    lateinit var mCoroutineScope: CoroutineScope
    var firstLaunch = AtomicBoolean(true)
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            val bundle = Bundle()
            // An empty Bundle is passed as the start options, so no launch options are applied.
            context.startActivity(intent, bundle)
        }
    }
    override fun getViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean
    ): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun beforeInit() {
        super.beforeInit()

        val splashScreen = installSplashScreen()
        // With an exit listener set, the splash view stays on screen until playExitAnimation
        // removes it, so the privacy check waits for the animation to end.
        splashScreen?.setOnExitAnimationListener {
            playExitAnimation(this@SplashActivity, it)
        }

    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
    }


    /**
     * Branches on the flag kept in HomeCacheHelper, so the dialog appears only until the user has
     * agreed once.
     */
    fun checkPrivacyAgreement() {

        if (HomeCacheHelper.hasAgreePrivacyPolicy) {
            enterMainActivity()
        } else {

            showPrivacyDialog()

        }

    }

    fun enterMainActivity() {

        MainActivity.start(mContext)
        // The transition override follows the start call, and finish removes the splash from the
        // back stack, so Back from MainActivity does not return here.
        overridePendingTransition(R.anim.zoom_small_in, R.anim.zoom_small_out)
        finish()

    }

    /**
     * Makes the dialog span the screen width minus margin dp on each side. For example, on a 1080
     * px screen where dp2px turns 30 into 90, the width is 1080 - 90 * 2 = 900 px. It returns
     * without change if the dialog has no window or attributes.
     */
    fun setDialogWidth(dialog: Dialog, margin: Int) {
        val window = dialog.window ?: return
        val lp = window.attributes ?: return
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.width = ScreenUtil.getScreenWidth() - SizeUtils.dp2px(margin.toFloat()) * 2
        window.attributes = lp
    }

    fun showPrivacyDialog() {

        val dialogBinding = DialogSpanBinding.inflate(layoutInflater)

        // Back can cancel the dialog, but a touch outside it cannot. The left button finishes the
        // whole activity, not only the dialog.
        val dialog = DialogHelper.create(this).cancelable(true)
            .canceledOnTouchOutside(false).title("温馨提示")
            .customView(dialogBinding.root).leftButton(
                "暂不同意",
                ContextCompat.getColor(mContext, R.color.baseui_text_gray_666666)
            ).leftBtnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    finish()
                }
            }).rightButton(
                "同意",
                ContextCompat.getColor(mContext, R.color.baseui_text_theme_color_deep)
            ).rightBtnClickListener(object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    // The flag is set before agreeInit and navigation, so a later launch skips the
                    // dialog.
                    HomeCacheHelper.hasAgreePrivacyPolicy = true

                    // The provided application is cast to App, so agreeInit runs only after
                    // consent.
                    val application = AppProvider.provide()
                    (application as App).agreeInit()
                    enterMainActivity()

                }
            }).show()

        // A highlight color of 0 removes the tint that appears while a clickable span is pressed.
        dialogBinding.spanText.highlightColor = 0

        val channel = ChannelUtil
        // The channel name is placed in both the intro sentence and the privacy page title.
        val string = "感谢您信任并下载使用" + channel.name +
                "APP。我们十分重视并理解您对个人隐私信息的保护。同意"
        val privacyTitle = "${channel.name}用户隐私政策"
        // Each append starts a new segment, and the setters after it style that segment. create
        // applies the result to spanText. The two click spans open BrowserActivity with
        // ChannelUtil's privacy and user agreement links.
        SpanUtils.with(dialogBinding.spanText)
            .append(string)
            .setForegroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.trade_test_dialog_remind
                )
            )
            .append(getString(R.string.jyzx_agreement))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(
                        this@SplashActivity,
                        privacyTitle,
                        ChannelUtil.privacyAgreementLink
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Turning off the underline makes the link look like plain colored text.
                    ds.isUnderlineText = false
                }
            }).setForegroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.trade_test_dialog_notification
                )
            ).setBackgroundColor(0)
            .append("和")
            .setForegroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.trade_test_dialog_remind
                )
            )
            .append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(
                        this@SplashActivity,
                        "用户协议",
                        ChannelUtil.userAgreementLink
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }).setForegroundColor(
                ResUtil.getColor(
                    R.color.trade_test_dialog_notification
                )
            ).append(getString(R.string.privacy_policy_content2))
            .setForegroundColor(
                ResUtil.getColor(
                    R.color.trade_test_dialog_remind
                )
            ).create()

        // The width is applied after show(), leaving 30 dp clear on each side.
        setDialogWidth(dialog, 30)

    }
    /**
     * Moves the splash icon down by 50 px, then up to minus the splash view's height. With a 2000
     * px tall view, it travels from 50 to -2000, which takes it off the top of the view.
     */
    private fun playExitAnimation(activity: SplashActivity, it: SplashScreenViewProvider) {

        val iconView = it.iconView
        // Create a push down animation for the icon
        val iconAnimation = AnimatorSet()
        val downIcon = ObjectAnimator.ofFloat(
            iconView,
            View.TRANSLATION_Y,
            0f,
            50f
        )
        // Create a push up animation for the icon
        val upAndAway = ObjectAnimator.ofFloat(
            iconView,
            View.TRANSLATION_Y,
            50f,
            -it.view.height.toFloat()
        )
        iconAnimation.playSequentially(downIcon, upAndAway)

        iconAnimation.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // remove dismisses the splash view. Because a cancelled Animator also reports
                // onAnimationEnd, the privacy check still runs if the animation is cancelled.
                it.remove()
                activity.checkPrivacyAgreement()

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        iconAnimation.start()
    }
}
