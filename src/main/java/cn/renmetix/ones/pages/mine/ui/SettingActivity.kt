/*
 * Settings screen that binds three switches to stored flags and opens a MarketSettingSheetPop, a
 * version check and the account security page. On start it asks SettingViewModel for version data,
 * and rspVersionSucceeded sets isLatestVersion from the reply. The version row then either shows a
 * toast or hands the stored VersionEntity to UpdateApkManager. Switch states are read back in
 * initView from NightModeManager and MineCacheHelper, the same places the toggles write to, so the
 * screen shows the last chosen values when it opens again.
 */
package cn.renmetix.ones.pages.mine.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivitySettingBinding
import cn.renmetix.ones.lib.bean.VersionEntity
import cn.renmetix.ones.lib.manage.NightModeManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.StringUtil
import cn.renmetix.ones.pages.mine.event.SettingEvent
import cn.renmetix.ones.pages.mine.manage.MineCacheHelper
import cn.renmetix.ones.pages.mine.manage.UpdateApkManager
import cn.renmetix.ones.pages.mine.vm.SettingViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.widget.SwitchView
import cn.renmetix.ones.uikit.widget.pop.MarketSettingSheetPop
import cn.renmetix.ones.uitls.ChannelUtil
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseVMActivity<ActivitySettingBinding, SettingViewModel>() {

    /**
     * Last version reply, kept so updateVersion2 can pass it to UpdateApkManager; stays null until
     * rspVersionSucceeded receives a non-null entity.
     */
    var mVersionEntity: VersionEntity? = null
    /**
     * Starts true, so a tap on the version row before any reply only shows the up-to-date toast
     * and never starts an update.
     */
    private var isLatestVersion = true

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(inflater, parent, attach2Parent)
    }

    /**
     * Returns false to the base class's swipe-back check.
     */
    override fun canSwipeBack(): Boolean {
        return false
    }

    override fun getViewModel(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }

    /**
     * Reports false to the base class; the sim switch still posts through EventBus.getDefault()
     * directly.
     */
    override fun hasEventBus(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()

        // The reply arrives through rspVersionSucceeded, which initObservable subscribes to.
        mViewModel.checkVersion2()
    }

    override fun initListener() {
        mBinding.nightModeSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn() {
                NightModeManager.setNightModeChange(true)
            }

            override fun toggleToOff() {
                NightModeManager.setNightModeChange(false)
            }
        })

        mBinding.simSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn() {
                MineCacheHelper.simTabInBottomBar = true
                // Both directions store the flag and then post the same SettingEvent(1), so
                // receivers must read simTabInBottomBar to learn the new state.
                EventBus.getDefault().post(SettingEvent(1))
            }

            override fun toggleToOff() {
                MineCacheHelper.simTabInBottomBar = false
                EventBus.getDefault().post(SettingEvent(1))
            }
        })

        mBinding.loginCheckSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn() {
                MineCacheHelper.agreeLoginPrivacy = true
            }

            override fun toggleToOff() {
                MineCacheHelper.agreeLoginPrivacy = false
            }
        })

        mBinding.mobileLayout.setOnClickListener { onMobileClick(it) }
        mBinding.marketFlashLayout.setOnClickListener { onMarketFlashClick(it) }
        mBinding.pushSettingLayout.setOnClickListener { onPushSettingClick(it) }
        mBinding.versionCheckLayout.setOnClickListener { onVersionClick(it) }
        mBinding.securitySettingLayout.setOnClickListener { onAccountSecurityClick(it) }
    }

    override fun initObservable() {
        super.initObservable()

        mViewModel.rspVersionSucceeded.observe(this) {
            rspVersionSucceeded(it)
        }
    }

    override fun initStatusBar() {
        // Dark status-bar icons are chosen only in day mode, to contrast with the status bar
        // colour.
        immersionBar = ImmersionBar.with(mActivity)
            .statusBarColor(R.color.baseui_bg_white_FFFFFF_4)
            .statusBarDarkFont(!NightModeManager.isNightMode())
            .fitsSystemWindows(true)
            .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        immersionBar?.init()
    }

    override fun initView() {
        mTitleBar?.setTitle("设置")

        // 初始化开关的状态
        mBinding.nightModeSwitch.setState(NightModeManager.isNightMode())
        mBinding.simSwitch.setState(MineCacheHelper.simTabInBottomBar)
        mBinding.loginCheckSwitch.setState(MineCacheHelper.agreeLoginPrivacy)

        if (!UserAccountManager.isLogin()) {
            mBinding.loginInfoLayout.visibility = View.GONE
        } else {
            // Called only when logged in, since it reads UserAccountManager.mobile.
            showMaskedMobile()
        }

        mBinding.loginInfoLayout.visibility = View.GONE
    }

    fun onMobileClick(view: View) {
    }

    fun onMarketFlashClick(view: View) {
        val pop = MarketSettingSheetPop(this)
        // The futures option is enabled on the sheet before show, and only for channels
        // ChannelUtil.hasFutures accepts.
        if (ChannelUtil.hasFutures()) pop.hasFutures()
        pop.show()
    }

    fun onPushSettingClick(view: View) {
    }

    fun rspVersionSucceeded(versionEntity: VersionEntity?) {
        if (versionEntity != null) {
            mVersionEntity = versionEntity

            when {
                // TextUtils.equals treats two null versions as equal, so a reply missing both
                // counts as up to date; any difference, including only one being null, shows the
                // new-version badge.
                TextUtils.equals(mVersionEntity!!.lastVersion?.version, mVersionEntity!!.currVersion?.version) -> {
                    isLatestVersion = true

                    mBinding.versionStatusText.setText(R.string.already_is_newer_version)
                    mBinding.newVersionRedHotText.visibility = View.GONE
                }

                else -> {
                    isLatestVersion = false

                    mBinding.versionStatusText.setText(R.string.has_new_version)
                    mBinding.newVersionRedHotText.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onVersionClick(view: View) {
        when {
            isLatestVersion -> {
                showToast(R.string.already_is_newer_version)
            }

            else -> {
                // Uses the entity stored by rspVersionSucceeded; this branch runs only after a
                // reply with differing versions set isLatestVersion to false.
                updateVersion2()
            }
        }
    }

    fun updateVersion2() {
        UpdateApkManager(mActivity).update(mVersionEntity)
    }

    private fun onAccountSecurityClick(view: View) {
        AccountAndSecurityActivity.start(mContext)
    }

    private fun showMaskedMobile() {
        // Splits the stored mobile with StringUtil.separateString using 3, 4 and a space before
        // showing it.
        val maskedMobile = StringUtil.separateString(UserAccountManager.mobile, 3, 4, ' ')
        mBinding.mobileText.text = maskedMobile
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, SettingActivity::class.java)
            )
        }
    }
}
