/*
 * Backs the settings screen. It asks the update service about the app version and ends the session
 * held through GoldLoginApi. checkVersion2 forwards whatever VersionEntity the server returns,
 * possibly null, to rspVersionSucceeded, and its observers decide what to show.
 */
package cn.renmetix.ones.pages.mine.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.VersionEntity
import cn.renmetix.ones.lib.utils.DeviceUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.pages.mine.api.UpdateApi
import cn.renmetix.ones.pages.trade.td.api.GoldLoginApi
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import cn.renmetix.ones.uitls.ChannelUtil
import com.alibaba.fastjson.JSONObject

class SettingViewModel : BaseViewModel() {

    var showVersionStatus: MutableLiveData<Boolean> = MutableLiveData()
    var rspVersionSucceeded: MutableLiveData<VersionEntity?> = MutableLiveData()


    fun checkVersion2(){
        val params:JSONObject  = JSONObject()
        // The body reports the installed app version, the fixed platform string android and the
        // channel's mechanism value.
        params["version"] = DeviceUtil.getAppVersion()
        params["appType"] = "android"
        params["mechanism"] = ChannelUtil.instance.mechanism
        compositeDisposable.add(UpdateApi.instance.reqVersion(params.toJSONString(), object : CustomObserver<VersionEntity?>(this) {
            override fun loadSucceeded(versionInfo: VersionEntity?) {
                // setValue is LiveData's main-thread setter, and a null result is posted as it is.
                rspVersionSucceeded.setValue(versionInfo)
            }
        }))
    }

    fun serverLogout(){
        // This logout goes through GoldLoginApi rather than UserLoginApi and only logs on success.
        // The caller gets no callback.
        compositeDisposable.add(GoldLoginApi.instance.reqLoginOut(null, object : CustomObserver<Void?>() {

            override fun loadSucceeded(entity: Void?) {
                LogUtil.d("登出成功")
            }
        }))
    }
}
