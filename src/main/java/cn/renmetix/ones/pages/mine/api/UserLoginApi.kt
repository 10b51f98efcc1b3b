/*
 * Wraps the user requests: login or register, reading and editing the profile, getting a
 * verification code, and logging out. Each method turns the JSON string into a body with
 * ReqParamsCreator.toUserBody. It then subscribes the matching UserLoginService Observable to the
 * given HttpObserver through RxUtil.obUser and returns the Disposable. One service instance from
 * HttpUserClient is shared by all five methods.
 */
package cn.renmetix.ones.pages.mine.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.client.HttpUserClient
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.mine.data.UserBaseInfoEntity
import cn.renmetix.ones.pages.mine.data.UserLoginEntity
import cn.renmetix.ones.pages.mine.data.VerificationCodeEntity
import io.reactivex.disposables.Disposable

object UserLoginApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this
    val mService: UserLoginService =
        HttpUserClient.getService(UserLoginService::class.java)

    /**
     * 登录注册
     */
    fun reqUserLoginAndRegister(
        json: String?,
        httpObserver: HttpObserver<UserLoginEntity?>
    ): Disposable {
        // json may be null, and it is passed to toUserBody as it is. The service declares this
        // endpoint and getAuthCode with an ignoreToken:true header, unlike the profile and logout
        // endpoints.
        val cityBody = ReqParamsCreator.toUserBody(json)
        return RxUtil.obUser(mService.userLoginAndRegister(cityBody), httpObserver)
    }

    /**
     * 修改用户信息
     */
    fun reqEditUserInfo(json: String?, httpObserver: HttpObserver<BaseRspBean?>): Disposable {
        // The result type is BaseRspBean, with no profile data. Callers that need the updated
        // values must request them again with reqUserInfo.
        val cityBody = ReqParamsCreator.toUserBody(json)
        return RxUtil.obUser(mService.getEditUserInfo(cityBody), httpObserver)
    }

    /**
     * 获取用户信息
     */
    fun reqUserInfo(json: String?, httpObserver: HttpObserver<UserBaseInfoEntity?>): Disposable {
        val cityBody = ReqParamsCreator.toUserBody(json)
        // The observer receives a UserBaseInfoEntity. This is the only method here that returns
        // profile data.
        return RxUtil.obUser(mService.getUserInfo(cityBody), httpObserver)
    }

    /**
     * 获取验证码
     */
    fun reqVerificationCode(
        json: String?,
        httpObserver: HttpObserver<VerificationCodeEntity?>
    ): Disposable {
        val cityBody = ReqParamsCreator.toUserBody(json)
        return RxUtil.obUser(mService.getAuthCode(cityBody), httpObserver)
    }

    /**
     * 退出登录
     */
    fun reqLogout(json: String?, httpObserver: HttpObserver<BaseRspBean?>): Disposable {
        val cityBody = ReqParamsCreator.toUserBody(json)
        // The logout request goes through the same toUserBody and obUser path as the other methods
        // in this object.
        return RxUtil.obUser(mService.logout(cityBody), httpObserver)
    }
}
