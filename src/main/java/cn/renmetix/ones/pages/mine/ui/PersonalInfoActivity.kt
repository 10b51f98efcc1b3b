package cn.renmetix.ones.pages.mine.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityPersonalInfoBinding
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.mine.vm.PersonalInfoViewModel
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.helper.PermissionHelper
import cn.renmetix.ones.uikit.listener.OnDialogClickListener
import cn.renmetix.ones.uikit.utils.ImageLoader
import cn.renmetix.ones.uikit.widget.pop.SelectPicSheetPop
import org.greenrobot.eventbus.EventBus

/**
 * 个人信息：头像、昵称、邮箱、手机号，以及退出登录。
 */
class PersonalInfoActivity : BaseVMActivity<ActivityPersonalInfoBinding, PersonalInfoViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalInfoActivity::class.java))
        }
    }

    /**
     * A photo taken with the camera comes back as a bitmap and is only shown on this screen.
     */
    private val takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { mViewModel.updatePic(it) }
    }

    /**
     * A picture chosen from the album is saved as the avatar by its local uri.
     */
    private val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { mViewModel.updatePicLocalUrl(it.toString()) }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ) = ActivityPersonalInfoBinding.inflate(inflater, parent, attach2Parent)

    override fun getViewModel() = PersonalInfoViewModel::class.java

    override fun initView() {
        mTitleBar?.setTitle("个人信息")
        // The avatar is loaded past the memory cache, so a changed avatar is not served from
        // memory; default_head is the fallback image.
        ImageLoader.loadImageNoMemoryCache(mContext, UserAccountManager.avatar, R.mipmap.default_head, mBinding.personalView)
    }

    override fun initListener() {
        super.initListener()
        mBinding.modifyPicLayout.setOnClickListener {
            // Double taps are dropped so the sheet opens once.
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            showSelectPic()
        }
        mBinding.modifyNicknameLayout.setOnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            ModifyNicknameActivity.start(mContext)
        }
        mBinding.modifyEmailLayout.setOnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            ModifyEmailActivity.start(mContext)
        }
        mBinding.logoutText.setOnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            DialogUtil.showDialog(mContext, null, "确定退出登录？", "取消", "退出", object : OnDialogClickListener {
                override fun onClick(dialog: Dialog, view: View) {
                    logout()
                }
            })
        }
    }

    override fun initObservable() {
        super.initObservable()
        // A camera photo is shown straight from the bitmap the view model passes on.
        mViewModel.setImageBitmap.observe(this) {
            mBinding.personalView.setImageBitmap(it)
        }
        mViewModel.rspEditHeadSucceeded.observe(this) {
            ImageLoader.loadAvatar(mContext, it, mBinding.personalView)
        }
    }

    /**
     * Nickname and email are edited on their own screens, so the rows are refilled on every
     * return to this one.
     */
    override fun onResume() {
        super.onResume()
        mBinding.nicknameText.text = UserAccountManager.nickName
        mBinding.emailText.text = UserAccountManager.email
        mBinding.mobileText.text = UserAccountManager.mobile
    }

    /**
     * Camera (asks for the camera permission first) or album.
     */
    private fun showSelectPic() {
        val pop = SelectPicSheetPop(mContext, listOf("拍照", "从相册选择"))
        pop.setOnClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                pop.dismiss()
                if (position == 0) {
                    // TakePicturePreview takes no input, hence launch(null). The camera opens only
                    // from the permission callback.
                    PermissionHelper.requestCamera(this@PersonalInfoActivity, { takePhotoLauncher.launch(null) }, null)
                } else {
                    pickPhotoLauncher.launch("image/*")
                }
            }
        })
        pop.show()
    }

    /**
     * Ends the server session, then, once the request is done whatever its answer (it carries the
     * user token, so the token is kept until then), logs out the user and the gold trade account
     * held under it (as a user session expiry does); 1100 tells the trade pages that the user
     * logged out.
     */
    private fun logout() {
        mViewModel.serverLogout {
            // The user session is dropped before the gold account held under it, and both before
            // the event, so trade pages already see no login.
            UserAccountManager.logout()
            GoldAccountManager.instance.logout()
            EventBus.getDefault().post(LoginOutEvent(1100))
            // Finishing inside the callback keeps the screen open until the server request has
            // ended.
            finish()
        }
    }
}
