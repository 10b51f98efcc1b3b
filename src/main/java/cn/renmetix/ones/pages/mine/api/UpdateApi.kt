/*
 * Fetches app version information through HttpYHomeClient. The JSON parameters become a query map,
 * and the RxJava Observable is subscribed through RxUtil.obTrade to the caller's observer. The
 * returned Disposable lets the caller cancel the request.
 */
package cn.renmetix.ones.pages.mine.api

import cn.renmetix.ones.lib.bean.VersionEntity
import cn.renmetix.ones.net.client.HttpYHomeClient
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import io.reactivex.disposables.Disposable

/**
 * 获取版本号
 */
object UpdateApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this
    val mService: UpdateService = HttpYHomeClient.getService(UpdateService::class.java)

    /**
     * 获取App版本号
     */
    fun reqVersion(json: String?, httpObserver: HttpObserver<VersionEntity?>): Disposable {
        // The endpoint is a GET with @QueryMap, so each map entry becomes a query parameter rather
        // than part of a body.
        val paramsMap = ReqParamsCreator.toMap(json)
        return RxUtil.obTrade(mService.getVersion(paramsMap), httpObserver)
    }
}
