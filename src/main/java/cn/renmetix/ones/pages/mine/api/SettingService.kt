package cn.renmetix.ones.pages.mine.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.HttpResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 设置模块 API
 */
interface SettingService {

    /**
     * 注销账户
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("open/member/v1/logOff")
    suspend fun getCloseAccount(@Body body: RequestBody): HttpResult<BaseRspBean>

}
