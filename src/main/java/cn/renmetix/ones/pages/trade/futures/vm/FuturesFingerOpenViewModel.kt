/*
 * Signs a futures account in. onCreate starts a background lookup of the client IP, and login
 * builds a JSON body with an encrypted password and posts the parsed reply to rspLoginSuccess. The
 * lookup runs only on WiFi and stores its result in clientIp on the main thread. ipInfo uses
 * clientIp when WiFi is up and clientIp is non-empty; otherwise it asks
 * NetworkUtils.getIPAddress(true) directly. So a login sent before the lookup finishes still gets
 * an address.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.utils.DeviceUtil
import cn.renmetix.ones.lib.utils.NetworkUtils
import cn.renmetix.ones.lib.utils.VersionUtils
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.pages.trade.futures.api.FuturesAccountApi
import cn.renmetix.ones.pages.trade.futures.data.FuturesLoginEntity
import cn.renmetix.ones.pages.trade.futures.util.EncryptUtil
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.alibaba.fastjson.JSONObject

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class FuturesFingerOpenViewModel : BaseViewModel() {
    override fun onCreate() {
        super.onCreate()
        getIpInfo()
    }

    /**
     * Written only by getIpInfo's observer, and it stays null off WiFi or until the lookup emits.
     */
    private var clientIp: String? = null

    private fun getIpInfo() {
        if (NetworkUtils.isWiFiConnected()) {
            compositeDisposable.add(
                Observable.create<String?> { emitter: ObservableEmitter<String?> ->
                    var ip: String? = NetworkUtils.getNetIp()
                    // The lookup tries getNetIp first, then getIPAddress(true), and falls back to
                    // an empty string, so a non-null value is always emitted.
                    ip = if (TextUtils.isEmpty(ip)) {
                        val localIp = NetworkUtils.getIPAddress(true)
                        if (TextUtils.isEmpty(localIp)) "" else localIp
                    } else {
                        ip
                    }
                    // Only onNext is ever sent. The observer's onError and onComplete bodies are
                    // empty, so a failed lookup leaves clientIp unchanged.
                    emitter.onNext(ip)
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<String>() {
                        override fun onNext(s: String) {
                            clientIp = s
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                        }
                    })
            )
        }
    }

    private val ipInfo: String?
        get() {
            val ip: String? = if (NetworkUtils.isWiFiConnected() && !TextUtils.isEmpty(clientIp)) {
                clientIp
            } else {
                NetworkUtils.getIPAddress(true)
            }
            return ip
        }
    var rspLoginSuccess = MutableLiveData<FuturesLoginEntity>()

    /**
     * 请求登录
     */
    fun login(
        investorID: String?,
        password: String?,
        systemInfo: String?,
        loginTime: String?
    ) {
        val params = JSONObject()
        params["investorID"] = investorID
        // Only the password goes through EncryptUtil; the other fields are sent as given.
        params["password"] = EncryptUtil.instance.encrypt(password)
        params["clientSystemInfo"] = systemInfo
        params["appIp"] = ipInfo
        params["mac"] = ""
        params["uuid"] = DeviceUtil.getDeviceId()
        // loginTime is sent unchanged as sessionValidMinute.
        params["sessionValidMinute"] = loginTime
        params["appInfo"] = "AZ" + VersionUtils.getVersionName() //appInfo为AZ+版本号
        val json = params.toJSONString()
        compositeDisposable.add(
            FuturesAccountApi.instance.reqLogin(
                json,
                object : CustomObserver<FuturesLoginEntity>(this) {
                    // A null entity publishes nothing, so observers of rspLoginSuccess get no
                    // callback for an empty reply.
                    override fun loadSucceeded(entity: FuturesLoginEntity?) {
                        if (entity != null) {
                            // The published entity carries investorID and the password argument as
                            // it was passed in, not the encrypted form.
                            entity.account = investorID
                            entity.pwd = password
                            rspLoginSuccess.setValue(entity)
                        }
                    }

                    // Only defers to CustomObserver's own handling, and no LiveData is set on
                    // failure.
                    override fun loadFailed(e: ServerErrorStatusException) {
                        super.loadFailed(e)
                    }
                })
        )
    }
}
