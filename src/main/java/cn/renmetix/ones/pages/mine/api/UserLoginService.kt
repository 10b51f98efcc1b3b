package cn.renmetix.ones.pages.mine.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.ResultBean
import cn.renmetix.ones.pages.mine.data.UserBaseInfoEntity
import cn.renmetix.ones.pages.mine.data.UserLoginEntity
import cn.renmetix.ones.pages.mine.data.VerificationCodeEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 用户登录模块API
 */
interface UserLoginService {

    /**
     * 获取验证码
     */
    @POST("open/member/v1/getAuthCode")
    @Headers("Content-Type: application/json", "ignoreToken:true")
    fun getAuthCode(@Body body: RequestBody): Observable<ResultBean<VerificationCodeEntity?>>

    /**
     * 登录注册
     */
    @POST("open/member/v1/loginAndRegister")
    @Headers("Content-Type: application/json", "ignoreToken:true")
    fun userLoginAndRegister(@Body body: RequestBody): Observable<ResultBean<UserLoginEntity>>

    /**
     * 获取用户信息
     */
    @POST("open/member/v1/getMemberBaseInfo")
    @Headers("Content-Type: application/json")
    fun getUserInfo(@Body body: RequestBody): Observable<ResultBean<UserBaseInfoEntity>>


    /**
     * 修改用户信息
     */
    @POST("open/member/v1/editMemberBaseInfo")
    @Headers("Content-Type: application/json")
    fun getEditUserInfo(@Body body: RequestBody): Observable<ResultBean<BaseRspBean>>

    /**
     * 退出登录
     */
    @POST("open/member/v1/logout")
    @Headers("Content-Type: application/json")
    fun logout(@Body body: RequestBody): Observable<ResultBean<BaseRspBean>>

    /**
     * 判断token 是否过期
     */
    @POST("open/member/v1/tokenCheck")
    @Headers("Content-Type: application/json")
    fun tokenCheck(@Body body: RequestBody): Observable<ResultBean<VerificationCodeEntity>>
}
