/*
 * Wraps futures account requests: fetching and confirming settlement info, login, checking whether
 * settlement confirmation is needed, sign info, and SMS verification codes. Each method pairs its
 * request code with the caller's JSON through ReqParamsCreator.toMap and calls the matching
 * FuturesAccountService method. Most hand the result to RxUtil.obFutures with an HttpObserver and
 * return a Disposable. One reqSettleInfo overload instead returns the Observable from
 * RxUtil.obFuturesOnly, so the caller subscribes and can chain it with other streams.
 */
package cn.renmetix.ones.pages.trade.futures.api

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.client.HttpFuturesClient
import cn.renmetix.ones.net.enums.HttpReqCodeEnum
import cn.renmetix.ones.net.help.ReqParamsCreator
import cn.renmetix.ones.net.observer.HttpObserver
import cn.renmetix.ones.net.utils.RxUtil
import cn.renmetix.ones.pages.trade.futures.data.FuturesLoginEntity
import cn.renmetix.ones.pages.trade.futures.data.SettleInfoEntity
import cn.renmetix.ones.pages.trade.futures.data.temp.FuturesAccountInfo
import cn.renmetix.ones.pages.trade.futures.data.temp.SettleConfirmInfoEntity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 *描述：资金账号api
 */
object FuturesAccountApi {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this
    /**
     * Created from HttpFuturesClient on the object's first use and shared by all methods below.
     */
    val mService: FuturesAccountService = HttpFuturesClient.getService(
        FuturesAccountService::class.java
    )

    /**
     * 获取结算单信息
     */
    fun reqSettleInfo(
        json: String?,
        httpObserver: HttpObserver<in SettleInfoEntity>
    ): Disposable {
        // Observer form. Starts the request for FUTURES_GET_SETTLE_INFO and returns a Disposable
        // for cancelling it.
        return RxUtil.obFutures(
            mService.getSettleInfo(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_GET_SETTLE_INFO,
                    json
                )
            ), httpObserver
        )
    }
    /**
     * 获取结算单信息
     */
    fun reqSettleInfo(
        json: String?
    ): Observable<SettleInfoEntity> {
        // Observable form. Uses the same request code and endpoint as the overload above, but the
        // value reaches the caller through their own subscription.
        return RxUtil.obFuturesOnly(
            mService.getSettleInfo(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_GET_SETTLE_INFO,
                    json
                )
            )
        )
    }

    /**
     * 确认结算单信息
     */
    fun reqConfirmSettleInfo(
        json: String?,
        httpObserver: HttpObserver<in BaseRspBean>
    ): Disposable {
        // Sends FUTURES_CONFIRM_SETTLE_INFO through confirmSettleInfo. The observer receives only
        // a BaseRspBean.
        return RxUtil.obFutures(
            mService.confirmSettleInfo(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_CONFIRM_SETTLE_INFO,
                    json
                )
            ), httpObserver
        )
    }

    /**
     * 登录
     */
    fun reqLogin(
        json: String?,
        httpObserver: HttpObserver<in FuturesLoginEntity>
    ): Disposable {
        // Uses FUTURES_LOGIN and delivers a FuturesLoginEntity to the observer.
        return RxUtil.obFutures(
            mService.login(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_LOGIN,
                    json
                )
            ), httpObserver
        )
    }

    /**
     * 查询是否需要确认结算单
     */
    fun reqQuerySettleConfirmInfo(
        json: String?,
        httpObserver: HttpObserver<in SettleConfirmInfoEntity>
    ): Disposable {
        // Uses FUTURES_QUERY_SETTLE_CONFIRM_INFO. The returned SettleConfirmInfoEntity tells
        // whether the settlement still needs confirming.
        return RxUtil.obFutures(
            mService.querySettleConfirmInfo(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_QUERY_SETTLE_CONFIRM_INFO, json)
            ), httpObserver
        )
    }

    /**
     * 查询签名信息
     */
    fun reqQuerySignInfo(
        json: String?,
        httpObserver: HttpObserver<in FuturesAccountInfo>
    ): Disposable {
        // Uses FUTURES_SIGN_INFO and delivers the result as a FuturesAccountInfo.
        return RxUtil.obFutures(
            mService.querySignInfo(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.FUTURES_SIGN_INFO, json)
            ), httpObserver
        )
    }
    /**
     * 获取短信验证码
     */
    fun reqSms(
        json: String?,
        httpObserver: HttpObserver<in BaseRspBean>
    ):Disposable{
        // Uses GET_SMS_LOGIN_VERIFY_CODE, which has no FUTURES_ prefix, but posts through the
        // futures service like the other methods.
        return RxUtil.obFutures(
            mService.getSms(
                ReqParamsCreator.toMap(
                    HttpReqCodeEnum.GET_SMS_LOGIN_VERIFY_CODE, json)
            ), httpObserver
        )
    }
}
