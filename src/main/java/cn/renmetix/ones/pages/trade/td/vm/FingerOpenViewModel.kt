/*
 * Sends a login request with the given account number and password as a JSON body. On success it
 * copies accountNo and pwd onto the returned LoginEntity and publishes it through rspLoginSuccess,
 * so observers get the credentials together with the server's reply. A null reply publishes
 * nothing.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.pages.mine.data.LoginEntity
import cn.renmetix.ones.pages.trade.td.api.GoldLoginApi
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

class FingerOpenViewModel : BaseViewModel() {
    var rspLoginSuccess = MutableLiveData<LoginEntity>()

    fun reqLogin(accountNo: String?, pwd: String?) {
        val body = JSONObject()
        body["userID"] = accountNo
        body["password"] = pwd
        val loginBody = JSON.toJSONString(body)
        compositeDisposable.add(
            GoldLoginApi.instance.reqLogin(
                loginBody,
                object : CustomObserver<LoginEntity?>(this) {
                    override fun loadSucceeded(entity: LoginEntity?) {
                        if (entity != null) {
                            entity.account = accountNo
                            entity.pwd = pwd
                            rspLoginSuccess.setValue(entity)
                        }
                    }
                })
        )
    }
}
