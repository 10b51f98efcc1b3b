/*
 * Builds the personal page, where the header shows the user's name and avatar and the gold and
 * futures account rows appear or hide according to UserAccountManager, GoldAccountManager and
 * FuturesAccountManager. Row taps open the login, profile, account-info, about and settings
 * screens. refreshUserInfo is the one method that copies manager state into the views. It runs
 * from initView, from every onResume, and each time the view model's rspUserInfoSuccess emits.
 * That last path is started by reqUserInfo in onLazyInit, which is called only when the user is
 * logged in.
 */
package cn.renmetix.ones.pages.mine

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentMineBinding
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.DeviceUtil
import cn.renmetix.ones.lib.view.IMarketPushFragment
import cn.renmetix.ones.pages.mine.ui.PersonalInfoActivity
import cn.renmetix.ones.pages.mine.ui.SettingActivity
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.mine.vm.MineViewModel
import cn.renmetix.ones.pages.trade.futures.ui.account.FuturesAccountInfoActivity
import cn.renmetix.ones.pages.trade.td.ui.account.GoldAccountInfoActivity
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.base.utils.StatusBarUtil
import cn.renmetix.ones.uikit.utils.ImageLoader
import cn.renmetix.ones.uikit.widget.NightModeView
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.web.WebActivity

class MineFragment : BaseVMFragment<FragmentMineBinding, MineViewModel>(), IMarketPushFragment {
    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun getViewModelClass() = MineViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun getMarketPush(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * A logged-out user sends no profile request. The answer to a request comes back through
     * rspUserInfoSuccess, not here.
     */
    override fun onLazyInit() {
        super.onLazyInit()
        if (UserAccountManager.isLogin()) {
            requireViewModel().reqUserInfo()
        }
    }

    override fun initListener() {
        super.initListener()
        // Repeated taps are filtered out. A logged-out user goes to the login screen and a
        // logged-in user goes to the profile screen.
        mBinding.rlUserInfo.setOnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            if (!UserAccountManager.isLogin()) {
                UserLoginActivity.start(getHostContext())
                return@setOnClickListener
            }
            PersonalInfoActivity.start(getHostContext())
        }
        mBinding.llTradeAccount.setOnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            // The row is visible only when the gold account is logged in, and the same check is
            // repeated here before opening its info screen.
            if (GoldAccountManager.instance.isLogin()) {//是否登录黄金账户
                GoldAccountInfoActivity.start(getHostContext())
            }
        }
        mBinding.llFuturesAccount.setOnClickListener {
            FuturesAccountInfoActivity.start(getHostContext())
        }
        mBinding.llAbout.setOnClickListener {
            WebActivity.startWebActivity(
                getHostContext(),
                getString(R.string.about),
                ChannelUtil.instance.aboutLink
            )
        }

        mBinding.llFeedback.setOnClickListener {

        }
        mBinding.llPushSetting.setOnClickListener {
            SettingActivity.start(getHostContext())
        }

        mBinding.llTest.setOnClickListener {

        }
    }

    /**
     * The header is refreshed on every resume, so the new state shows after returning from the
     * login or profile screens. The status bar is set up again only while mActivity is non-null.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        mActivity?.let {
            StatusBarUtil.initStatusBar(it)
        }

    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The fragment is the lifecycle owner. The emitted value is ignored, and refreshUserInfo
        // reads the managers again.
        requireViewModel().rspUserInfoSuccess.observe(this) { refreshUserInfo() }
    }

    override fun initView() {
        // refreshUserInfo may show llTradeAccount again later, but nothing in this class makes
        // llTest or llFeedback visible.
        mBinding.llTest.visibility = View.GONE
        mBinding.llTradeAccount.visibility = View.GONE
        mBinding.llFeedback.visibility = View.GONE
        titleBar?.hideNavigation()
        titleBar?.addRightMenu(NightModeView(getHostContext()), View.GONE)
        // An app version of 1.2.0, for example, is shown as "- v1.2.0 -".
        mBinding.tvAppVersion.text =
            String.format("%s%s%s", "- v", DeviceUtil.getAppVersion(), " -")
        refreshUserInfo()
    }


    /**
     * When logged out, it shows the fixed login label, the default avatar, the hint and the arrow,
     * and hides both account rows. When logged in, it fills in the name and avatar, hides the
     * hint, and shows each account row on its own check.
     */
    fun refreshUserInfo() {
        if (!UserAccountManager.isLogin()) {
            mBinding.tvUserName.text = "登录"
            mBinding.ivUserHeader.setImageDrawable(
                ContextCompat.getDrawable(
                    getHostContext(),
                    R.mipmap.default_head
                )
            )
            mBinding.llTradeAccount.visibility = View.GONE
            mBinding.tvLoginHint.visibility = View.VISIBLE
            mBinding.ivMoreArrow.visibility = View.VISIBLE
            mBinding.llFuturesAccount.visibility = View.GONE
        } else {
            // The name falls back in order: nickname, then mobile number, then the fixed name. A
            // null nickname and an empty mobile number, for example, end with "小一".
            var userName = if (!TextUtils.isEmpty(UserAccountManager.nickName)) {
                UserAccountManager.nickName
            } else {
                ""
            }

            if (TextUtils.isEmpty(userName)) {
                userName = UserAccountManager.mobile
            }

            if (TextUtils.isEmpty(userName)) {
                userName = "小一"
            }

            mBinding.tvUserName.text = userName
            // default_head is passed along with the avatar address to ImageLoader.
            ImageLoader.loadImageNoMemoryCache(
                getHostContext(),
                UserAccountManager.avatar,
                R.mipmap.default_head,
                mBinding.ivUserHeader
            )
            if (GoldAccountManager.instance.isLogin()) {//是否登录黄金账户
                mBinding.llTradeAccount.visibility = View.VISIBLE
            } else {
                mBinding.llTradeAccount.visibility = View.GONE
            }

            // The gold and futures rows are set independently, so both, one or neither may show.
            if (FuturesAccountManager.instance.isLogin) {//是否登录期货账户
                mBinding.llFuturesAccount.visibility = View.VISIBLE
            } else {
                mBinding.llFuturesAccount.visibility = View.GONE
            }

            mBinding.tvLoginHint.visibility = View.GONE
        }
    }
}
