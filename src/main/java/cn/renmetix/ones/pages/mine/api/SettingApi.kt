/*
 * Sends the account-closing request. A Retrofit service is built once from HttpUserClient. The
 * suspend call turns a JSON string into a request body and runs the service call through
 * executeWithType1 from BaseRepository.
 */
package cn.renmetix.ones.pages.mine.api

import cn.renmetix.ones.net.bean.BaseRepository
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.bean.HttpResult
import cn.renmetix.ones.net.client.HttpUserClient
import cn.renmetix.ones.net.help.ReqParamsCreator

object SettingApi : BaseRepository() {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    val mService: SettingService = HttpUserClient.getService(SettingService::class.java)

    /**
     * 注销账户
     */
    suspend fun reqCloseAccount(json: String?): HttpResult<BaseRspBean> {
        // Building the body and calling the service both happen inside the block given to
        // executeWithType1. Its result is returned unchanged.
        return executeWithType1 {
            val body = ReqParamsCreator.toUserBody(json)
            mService.getCloseAccount(body)
        }
    }


}
