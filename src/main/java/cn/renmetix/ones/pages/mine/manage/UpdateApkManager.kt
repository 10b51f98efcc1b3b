/*
 * Decides whether and how to offer an app update, then shows the update dialog. update either asks
 * the server through checkVersion or takes a supplied VersionEntity. Both paths store the result
 * in version and end in dealUpdate. dealUpdate compares lastVersion with the installed version and
 * picks a forced, cached-install or normal update. It may also start a silent background download.
 * startDownload hands the URL to UpdateAppService, and showVersionUpdateDialog builds the dialog,
 * running the passed-in listener as its confirm action.
 */
package cn.renmetix.ones.pages.mine.manage

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.lib.bean.VersionEntity
import cn.renmetix.ones.lib.manage.CacheManager
import cn.renmetix.ones.lib.utils.AppUtil
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.DeviceUtil
import cn.renmetix.ones.lib.utils.NetworkUtils
import cn.renmetix.ones.pages.mine.api.UpdateApi
import cn.renmetix.ones.uikit.R
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.databinding.DialogVersionUpdateBinding
import cn.renmetix.ones.uikit.update.UpdateAppService
import com.alibaba.fastjson.JSONObject
import java.io.File

class UpdateApkManager(private val activity:Activity) {

    /**
     * Holds the last version info received. dealUpdate reads it, so update or checkVersion must
     * set it first.
     */
    private var version : VersionEntity? = null

    @JvmOverloads
    fun update(version : VersionEntity? = null) {
        // A null argument triggers a server request; a supplied entity is used directly, with no
        // request.
        if (version == null) checkVersion() else {
            this.version = version
            dealUpdate()
        }
    }

    fun checkVersion() {
        val jsonObject = JSONObject()
        jsonObject.put("version" , DeviceUtil.getAppVersion())
        jsonObject.put("appType" ,  "android")
        val json = jsonObject.toJSONString()
        UpdateApi.instance.reqVersion(json,object:CustomObserver<VersionEntity?>(){
            override fun loadSucceeded(versionInfo: VersionEntity?) {
                version = versionInfo
                // version is stored even when the activity is gone, but no dialog is built on a
                // finishing or destroyed activity, since a dialog needs a live window.
                if (activity.isFinishing || activity.isDestroyed) return
                dealUpdate()
            }
        })
    }

    fun dealUpdate() {
        val version = version ?: return
        val lastVersion = version.lastVersion ?: return
        // Versions are compared as strings for equality, not ordering, so any string that differs
        // from the installed one counts as an update.
        if(TextUtils.equals(lastVersion.version,DeviceUtil.getAppVersion())) return
        val currVersion = version.currVersion
        // This is a forced update only when currVersion exists and its status is exactly 0. A null
        // currVersion or status, or any other value, takes the optional path.
        val forceUpdate = currVersion != null &&
                currVersion.status != null &&
                currVersion.status == 0
        if (forceUpdate){
            showVersionUpdateDialog(activity,lastVersion.version,lastVersion.vdesc,"强制更新",true){
                if (lastVersion.downloadUrl !=null) startDownload(true, downloadUrl = lastVersion.downloadUrl?:"",true,lastVersion.version?:"")
            }
            // Returning here keeps the optional-update dialog from also appearing.
            return
        }
        val record = CacheManager.getInstance().versionUpdateRecord
        // isCache means the stored record says this exact lastVersion was already downloaded.
        val isCache = TextUtils.equals(lastVersion.version , record.alreadyDownloadAPKVersion)
        // On Wi-Fi, an uncached version downloads in the background with no progress dialog, and
        // the dialog below is still shown.
        if(!isCache && NetworkUtils.getWifiEnabled() && lastVersion.downloadUrl != null)
            startDownload(false, downloadUrl = lastVersion.downloadUrl?:"",false,lastVersion.version?:"")
        val apkFile = File(record.alreadyDownloadAPKPath)
        // Offering install from the file needs both the matching record and the file still on
        // disk. Otherwise the normal dialog downloads again, with a progress dialog.
        if (isCache && apkFile.exists()) showVersionUpdateDialog(activity,lastVersion.version,lastVersion.vdesc,"免流量更新",false){
            AppUtil.installApk(activity, apkFile)
        } else showVersionUpdateDialog(activity,lastVersion.version,lastVersion.vdesc,"立即更新",false){
            if (lastVersion.downloadUrl != null) startDownload(false, downloadUrl = lastVersion.downloadUrl?:"",true,lastVersion.version?:"")
        }
    }

    private fun startDownload(forceUpdate:Boolean,downloadUrl:String,showProgressDialog:Boolean,apkVersion:String){
        // Both notification flags are set to -1, and the force and progress-dialog choices pass
        // straight through to the service.
        UpdateAppService.Builder.create(downloadUrl)
            .setDownloadSuccessNotificationFlag(-1)
            .setDownloadErrorNotificationFlag(-1)
            .setForceUpdate(forceUpdate)
            .setShowProgressDialog(showProgressDialog)
            .setVersion(apkVersion)
            .build(activity)

    }

    fun showVersionUpdateDialog(
        context: Activity,
        versionCode: String?,
        updateContent: String?,
        confirm: String?,
        forceUpdate:Boolean,
        onClickListener: View.OnClickListener?
    ) {
        val dialog = Dialog(context, R.style.FullScreenDialog)
        val binding = DialogVersionUpdateBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(binding.root)
        // In force mode back and outside taps don't close the dialog, and the close and normal
        // buttons are hidden. That leaves only exit or update.
        if (forceUpdate) {
            // 强制更新
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            binding.ivClose.visibility = View.GONE
            binding.tvUpdate.visibility = View.GONE
            binding.llForceUpdate.visibility = View.VISIBLE
            binding.tvExit.setOnClickListener {
                AppUtil.exitApp()
            }
            binding.tvForceUpdate.setOnClickListener {
                // ClickFilter drops rapid repeat taps, so one tap starts only one download.
                if (ClickFilter.isDoubleClick()) return@setOnClickListener
                // The dialog stays open after this tap, so the user can't get back into the app
                // while the forced download runs.
                onClickListener?.onClick(binding.root)
            }
            dialog.setOnCancelListener {
                // 强制更新时当点击返回按钮时退出app
                AppUtil.exitApp()
            }
        } else {
            // 一般更新或免流量更新
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            binding.ivClose.visibility = View.VISIBLE
            binding.tvUpdate.visibility = View.VISIBLE
            binding.llForceUpdate.visibility = View.GONE
            binding.ivClose.setOnClickListener {
                dialog.dismiss()
            }
            binding.tvUpdate.setOnClickListener { view ->
                if (ClickFilter.isDoubleClick()) return@setOnClickListener
                // Dismissing before the action runs lets the progress dialog or installer appear
                // without this dialog over it.
                dialog.dismiss()
                onClickListener?.onClick(view)
            }
        }
        binding.tvVersionCode.text = String.format("v%s更新内容", versionCode)
        binding.tvVersionContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvVersionContent.text = updateContent
        binding.tvUpdate.text = confirm
        // set Dialog size
        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.dialog_width_margin)
        // Width is screen width minus the margin on both sides. For example, a 1080 px screen with
        // a 40 px margin gives 1000 px, and the header image then gets a height of 480 px.
        val dialogWidth = context.resources.displayMetrics.widthPixels - dimensionPixelSize * 2
        val layoutParams = binding.ivNewVersion.layoutParams
        layoutParams.width = dialogWidth
        layoutParams.height = (dialogWidth * 0.48).toInt()
        binding.ivNewVersion.layoutParams = layoutParams
        val dialogWindow = dialog.window!!
        val attr = dialogWindow.attributes
        // The window uses the same width as the header image so the two line up; height wraps the
        // content.
        attr.width = dialogWidth
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = attr
        dialog.show();
    }

}
