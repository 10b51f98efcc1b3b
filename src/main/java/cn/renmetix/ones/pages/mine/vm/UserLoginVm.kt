/*
 * Runs the phone login flow: it requests a verification code, logs in or registers with it, then
 * loads the profile and makes it the current account. getLogin stores the returned token and phone
 * in UserAccountManager before calling getUserInfo, which reads that token back when it builds the
 * new UserAccountEntity, so the two steps must run in that order. After login the gold account is
 * cleared and CrashHelper gets the mobile number. Observers learn each result through
 * verificationCode and userInfo.
 */
package cn.renmetix.ones.pages.mine.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.UserAccountEntity
import cn.renmetix.ones.lib.help.CrashHelper
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.pages.mine.api.UserLoginApi
import cn.renmetix.ones.pages.mine.data.UserBaseInfoEntity
import cn.renmetix.ones.pages.mine.data.UserLoginEntity
import cn.renmetix.ones.pages.mine.data.VerificationCodeEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.alibaba.fastjson.JSONObject

class UserLoginVm() : BaseViewModel() {

    var verificationCode: MutableLiveData<VerificationCodeEntity> = MutableLiveData()
    var userInfo: MutableLiveData<UserBaseInfoEntity> = MutableLiveData()

    fun getLogin(
        phone: String?,
        verification: String?,
        mechanism: String?,
    ) {
        // The body mixes caller values (mobile, authCode, mechanism) with fixed string values for
        // loginType, loginSource and sourceCode.
        val params = JSONObject()
        params.put("mobile", phone)
        params.put("authCode", verification)
        params.put("loginType", "2")
        params.put("loginSource", "android")
        params.put("sourceCode", "APP_100")
        params.put("mechanism", mechanism)
        compositeDisposable.add(UserLoginApi.instance.reqUserLoginAndRegister(params.toJSONString(),
            object : CustomObserver<UserLoginEntity?>(this) {
                override fun loadSucceeded(userLoginEntity: UserLoginEntity?) {
                    // A null response stops the flow, so no token is stored and getUserInfo is not
                    // called.
                    userLoginEntity?.apply {
                        UserAccountManager.apply {
                            token = userLoginEntity.token
                            mobile = phone
                        }
                        // Called only after the token is set. Called on its own, getUserInfo uses
                        // whatever token UserAccountManager already holds.
                        getUserInfo()
                    }
                }
            })
        )
    }

    fun getUserInfo() {
        val params = JSONObject()
        compositeDisposable.add(UserLoginApi.instance.reqUserInfo(params.toJSONString(),
            object : CustomObserver<UserBaseInfoEntity?>(this) {
                override fun loadSucceeded(baseEntity: UserBaseInfoEntity?) {
                    baseEntity?.apply {
                        // The token comes from UserAccountManager and not from the profile
                        // response, so after getLogin it is the one that call just stored.
                        val token = UserAccountManager.token
                        val account = UserAccountEntity().apply {
                            avatar = baseEntity.headImage
                            mobile = baseEntity.mobile
                            this.token = token
                            nickName = baseEntity.nickName
                            tradeCode = baseEntity.tradeCode
                            email = baseEntity.email
                        }
                        // A new account object is passed to login() here, unlike MineViewModel,
                        // which edits the existing account in place.
                        UserAccountManager.login(account)

                        //清空当前账号
                        GoldAccountManager.instance.logout()
                        // CrashHelper receives UserAccountManager.mobile as read after login() and
                        // the gold logout.
                        CrashHelper.setUserId(UserAccountManager.mobile)
                        // userInfo is set last, so observers fire only after the account switch
                        // steps above have run.
                        userInfo.value = baseEntity
                    }

                }
            })
        )
    }

    /**获取验证码*/
    fun getVerificationCode(phone: String?, mechanism: String?) {
        val params = JSONObject()
        params.put("mobile", phone)
        // codeType is fixed, so every code requested here is of the loginAndRegister type.
        params.put("codeType", "loginAndRegister")
        params.put("mechanism", mechanism)
        compositeDisposable.add(UserLoginApi.instance.reqVerificationCode(params.toJSONString(),
            object : CustomObserver<VerificationCodeEntity?>(this) {
                override fun loadSucceeded(entity: VerificationCodeEntity?) {
                    // The entity is posted as it is, including null.
                    verificationCode.value = entity
                }
            })
        )
    }
}
