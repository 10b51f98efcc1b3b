/*
 * Logs in through GoldLoginApi, then fills in the stored account profile. reqLogin posts the user
 * ID and password. On success it builds a new GoldAccountEntity from the session, client and
 * investor IDs, passes it to GoldAccountManager.login, and then calls reqInvestorInfo. That call
 * copies the investor profile onto GoldAccountManager.account, calls GoldAccountManager.update and
 * signals investorInfoUpdated. If the user ID differs from the stored tradeCode, it is saved
 * locally and sent to the server through reqUpdateTradeCode. A wrong-password failure is reported
 * on passwordError instead of the default failure handling.
 */
package cn.renmetix.ones.pages.trade.td.vm

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.pages.mine.api.UserLoginApi
import cn.renmetix.ones.pages.mine.data.LoginEntity
import cn.renmetix.ones.pages.trade.td.api.GoldLoginApi
import cn.renmetix.ones.pages.trade.td.data.InvestorEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

class GoldLoginViewModel : BaseViewModel() {
    /**
     * Both LiveData carry no value, so observers react only to the fact that a value was set.
     */
    var investorInfoUpdated = MutableLiveData<Void?>()
    var passwordError = MutableLiveData<Void?>()

    fun reqInvestorInfo() {
        compositeDisposable.add(
            GoldLoginApi.reqQueryInvestor(
                null,
                object : CustomObserver<InvestorEntity?>(this) {
                    override fun loadSucceeded(entity: InvestorEntity?) {
                        // A null entity leaves the account untouched and sends no signal.
                        entity?.let {
                            GoldAccountManager.account.run {
                                mobile = it.mobile
                                address = it.address
                                identifiedCardNo = it.identifiedCardNo
                                // Inside run these unqualified names read the account's own fields
                                // just assigned, so cert_num copies identifiedCardNo and cust_name
                                // copies investorName.
                                cert_num = identifiedCardNo
                                identifiedCardType = it.identifiedCardType
                                openDate = it.openDate
                                isActive = it.isActive
                                investorName = it.investorName
                                cust_name = investorName
                                marginModelID = it.marginModelID
                                investorGroupID = it.investorGroupID
                                telephone = it.telephone
                                investorID = it.investorID
                            }
                            // This runs after every field is set and before investorInfoUpdated
                            // fires, so observers that then read GoldAccountManager.account find
                            // it filled.
                            GoldAccountManager.update()
                            investorInfoUpdated.setValue(null)
                        }
                    }
                })
        )
    }

    fun reqLogin(userId: String?, password: String?) {
        val params: MutableMap<String?, Any?> = JSONObject()
        params.put("userID", userId)
        params.put("password", password)
        val paramsJson: String = JSON.toJSONString(params)
        compositeDisposable.add(
            GoldLoginApi.reqLogin(paramsJson, object : CustomObserver<LoginEntity?>(this) {
                override fun loadSucceeded(loginEntity: LoginEntity?) {
                    loginEntity?.let {
                        val tradeCode = userId
                        // This local shadows the callback parameter, so from here `it` is the
                        // server response and loginEntity is the new account record.
                        val loginEntity = GoldAccountEntity()
                        loginEntity.sessionId = it.sessionID
                        loginEntity.clientID = it.clientID
                        loginEntity.investorID = it.investorID
                        // Example: a stored tradeCode that is empty, or "A1" with userId "B2",
                        // saves "B2" and updates the server, while logging in again with "B2"
                        // skips both steps.
                        if (TextUtils.isEmpty(UserAccountManager.tradeCode)
                            || !TextUtils.equals(UserAccountManager.tradeCode, userId)
                        ) {
                            UserAccountManager.tradeCode = tradeCode
                            reqUpdateTradeCode(tradeCode)
                        }
                        // login runs before reqInvestorInfo, so the investor query is sent only
                        // after the new session has been handed to GoldAccountManager.
                        GoldAccountManager.login(loginEntity)
                        reqInvestorInfo()
                    }
                }

                override fun loadFailed(e: ServerErrorStatusException) {
                    // This matches a fixed server message text. Any other failure, or a change to
                    // that text, falls through to the base handling.
                    if (e.message?.contains("密码不正确") == true) {
                        passwordError.setValue(null)
                        toastMessage.setValue(e.message)
                    } else {
                        super.loadFailed(e)
                    }

                }
            })
        )
    }

    fun reqUpdateTradeCode(tradeCode: String?) {
        val jsonObject: MutableMap<String?, Any?> = JSONObject()
        jsonObject.put("tradeCode", tradeCode)
        val json: String = JSON.toJSONString(jsonObject)
        // Success needs no action here, and failures go to CustomObserver's default loadFailed.
        UserLoginApi.reqEditUserInfo(json, object : CustomObserver<BaseRspBean?>(this) {
            override fun loadSucceeded(entity: BaseRspBean?) {
            }
        })
    }
}
