/*
 * Runs the futures login sequence. login encrypts the password, builds a JSON request with device
 * and address details, and on success calls querySettleConfirm. That call either publishes
 * rspSettleConfirm at once when a confirm date already exists, or calls getSettleInfo, which
 * publishes rspSettleInfo; confirmInfo then publishes rspSettleConfirm once the server accepts the
 * confirmation. onCreate starts fetchNetIp, which on Wi-Fi looks up an address on an IO thread and
 * stores it in appIp for appIp1 to read at login time. Every subscription is added to
 * compositeDisposable.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.utils.DeviceUtil
import cn.renmetix.ones.lib.utils.NetworkUtils
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.lib.utils.VersionUtils
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.pages.trade.futures.api.FuturesAccountApi
import cn.renmetix.ones.pages.trade.futures.data.FuturesLoginEntity
import cn.renmetix.ones.pages.trade.futures.data.SettleInfoEntity
import cn.renmetix.ones.pages.trade.futures.data.temp.SettleConfirmInfoEntity
import cn.renmetix.ones.pages.trade.futures.util.EncryptUtil
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.alibaba.fastjson.JSONObject
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Date

class FuturesLoginViewModel : BaseViewModel() {
    /**
     * Written only by fetchNetIp's observer, on the main thread; stays null until that lookup
     * delivers a value.
     */
    private var appIp: String? = null

    @JvmField
    var rspChangePwdTips = MutableLiveData<FuturesLoginEntity>()
    @JvmField
    var rspSettleConfirm = MutableLiveData<FuturesLoginEntity>()
    @JvmField
    var rspSettleInfo = MutableLiveData<FuturesLoginEntity>()
    var rspLoginPasswordError = MutableLiveData<FuturesLoginEntity>()

    /**
     * Emits the address from NetworkUtils.getNetIp if non-empty, else the one from
     * getIPAddress(true), else an empty string, so exactly one non-null value is emitted;
     * onComplete is never called.
     */
    private fun fetchIp(observableEmitter: ObservableEmitter<String>) {
        var ip = NetworkUtils.getNetIp()
        var p = ip
        if (TextUtils.isEmpty(p)) {
            ip = NetworkUtils.getIPAddress(true)
            p = ip
            if (TextUtils.isEmpty(p)) {
                p = ""
            } else {
                p = ip
            }
        }
        observableEmitter.onNext(p)
    }

    /**
     * Uses the fetched appIp only while Wi-Fi is connected and the value is non-empty; otherwise,
     * as on mobile data or before fetchNetIp has delivered, it asks getIPAddress(true) each time
     * it is read.
     */
    val appIp1: String?
        get() {
            var ip =
                if (NetworkUtils.isWiFiConnected() && !TextUtils.isEmpty(appIp)) appIp else NetworkUtils.getIPAddress(true)
            return ip
        }

    /**
     * 确定信息
     * */
    fun confirmInfo(loginEntity: FuturesLoginEntity) {
        // One Date instance feeds both fields, so the confirmation date (yyyyMMdd) and time
        // (HH:mm:ss) come from the same moment.
        val jsonObject = JSONObject()
        val d = Date()
        jsonObject.put("confirmDate", TimeUtils.getDateString(d, "yyyyMMdd"))
        jsonObject.put("confirmTime", TimeUtils.getDateString(d, "HH:mm:ss"))
        jsonObject.put("sessionId", loginEntity.sessionId)
        val reqParam = jsonObject.toJSONString()
        compositeDisposable.add(FuturesAccountApi.instance.reqConfirmSettleInfo(
                reqParam,
                object : CustomObserver<BaseRspBean?>() {
                    override fun loadSucceeded(baseRspBean: BaseRspBean?) {
                        // Republishes the same login entity on the same LiveData
                        // querySettleConfirm uses when already confirmed, so observers treat both
                        // paths alike.
                        rspSettleConfirm.value = loginEntity
                    }
                })
        )
    }

    fun getSettleInfo(loginEntity: FuturesLoginEntity) {
        val jsonObject = JSONObject()
        jsonObject.put("investorID", loginEntity.account)
        jsonObject.put("sessionId", loginEntity.sessionId)
        val reqParam = jsonObject.toJSONString()
        compositeDisposable.add(
                FuturesAccountApi.instance.reqSettleInfo(reqParam, object : CustomObserver<SettleInfoEntity?>() {
                    override fun loadSucceeded(resultBean: SettleInfoEntity?) {
                        // A null result leaves settleInfo null but still publishes, so observers
                        // must cope with missing content.
                        loginEntity.settleInfo =
                                if (resultBean == null) null else resultBean.content
                        rspSettleInfo.setValue(loginEntity)
                    }
                }))
    }

    /**
     * 获取 公网ip
     */
    fun fetchNetIp() {
        // Only runs on Wi-Fi; otherwise appIp keeps its current value and appIp1 falls back to the
        // local address.
        if (NetworkUtils.isWiFiConnected()) {
            //纯wifi情况下，才需要获取网络ip 放在子线程
            compositeDisposable.add(Observable.create { observableEmitter: ObservableEmitter<String> ->
                fetchIp(
                        observableEmitter
                )
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<String>() {
                        // Delivered on the main thread because of observeOn, so appIp is only
                        // written there.
                        override fun onNext(ip: String) {
                            appIp = ip
                        }

                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    }))
        }
    }

    /**
     * 查询确认信息
     * */
    fun querySettleConfirm(loginEntity: FuturesLoginEntity) {
        val jsonObject = JSONObject()
        jsonObject.put("sessionId", loginEntity.sessionId)
        val reqParam = jsonObject.toJSONString()
        compositeDisposable.add(
                FuturesAccountApi.instance.reqQuerySettleConfirmInfo(
                        reqParam,
                        object : CustomObserver<SettleConfirmInfoEntity?>() {
                            override fun loadSucceeded(resultBean: SettleConfirmInfoEntity?) {
                                // A null result and an empty confirmDate both count as not yet
                                // confirmed and lead to getSettleInfo; a non-empty date goes
                                // straight to rspSettleConfirm.
                                if (TextUtils.isEmpty(resultBean?.confirmDate)) {
                                    getSettleInfo(loginEntity)
                                } else {
                                    rspSettleConfirm.value = loginEntity
                                }
                            }
                        })
        )
    }

    fun login(account: String?, pwd: String?, appInfo: String?, time: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("investorID", account)
        // The password is sent only in the form EncryptUtil returns.
        jsonObject.put("password", EncryptUtil.instance.encrypt(pwd))
        jsonObject.put("clientSystemInfo", appInfo)
        // Read when the request is built, so the address depends on whether fetchNetIp has
        // delivered by now.
        jsonObject.put("appIp", appIp1)
        jsonObject.put("mac", "")
        jsonObject.put("uuid", DeviceUtil.getDeviceId())
        jsonObject.put("sessionValidMinute", time)
        jsonObject.put("appInfo", "AZ" + VersionUtils.getVersionName())
        val param = jsonObject.toJSONString()
        compositeDisposable.add(FuturesAccountApi.instance.reqLogin(param,
                object : CustomObserver<FuturesLoginEntity?>(this) {
                    override fun loadSucceeded(loginEntity: FuturesLoginEntity?) {
                        // A null body ends the flow without any LiveData update; otherwise the
                        // account, taken from the argument, is set on the entity before the
                        // settlement query.
                        loginEntity?.also {
                            it.account = account
                            querySettleConfirm(it)
                        }
                    }

                    override fun loadFailed(e: ServerErrorStatusException) {
                        // Failures with code FU0001 are not passed to the base observer; a fresh
                        // entity carries the account and the server message as changePwdTips.
                        if (e.code == "FU0001") {
                            val loginEntity = FuturesLoginEntity()
                            loginEntity.account = account
                            loginEntity.changePwdTips = e.message
                            rspChangePwdTips.setValue(loginEntity)
                        } else {
                            super.loadFailed(e)
                        }
                        // Runs after either branch, so one failure can fire both rspChangePwdTips
                        // and rspLoginPasswordError; the latter carries null and only signals that
                        // the message contained the given text.
                        val message = e.message
                        if (message != null && message.contains("不合法的登录"))
                            rspLoginPasswordError.value = null
                    }
                }))
    }

    override fun onCreate() {
        super.onCreate()
        // Starts the address lookup as soon as the view model is created, ahead of any login call.
        fetchNetIp()
    }
}
