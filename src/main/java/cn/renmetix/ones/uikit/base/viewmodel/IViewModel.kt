package cn.renmetix.ones.uikit.base.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver

import cn.renmetix.ones.lib.enums.StatusCode
import cn.renmetix.ones.net.exception.ServerErrorStatusException

/**
 * Contract between a ViewModel and its view. Lifecycle callbacks from DefaultLifecycleObserver are
 * forwarded to the no-argument hooks below.
 */
interface IViewModel : DefaultLifecycleObserver {

    /**
     * 请求失败，并返回服务器错误的状态码及消息
     * @param e ServerErrorStatusException 异常类型
     */
    fun dealReqFailed(e: ServerErrorStatusException)

    /**
     * 请求失败
     * @param t Throwable
     */
    fun dealRspError(t: Throwable)

    /**
     * 隐藏展示的Loading加载框
     */
    fun hideProgressDialog()

    /**
     *  初始化相关
     */
    fun onCreate()

    /**
     * 在退出时的销毁操作
     */
    fun onDestroy()
    /**
     * 展示Loading加载框
     */
    fun showProgressDialog()

    /**
     * 展示Loading加载框
     * @param type Int 展示Loading的类型
     */
    fun showProgressDialog(type: Int)

    /**
     * 暂停/离开时 刷新或者其他操作
     */
    fun onPause()

    /**
     * 进入时 刷新或者其他操作
     */
    fun onResume()

    /**
     * 展示基础/模拟交易错误弹窗
     */
    fun showSimSessionException()

    /**
     * 展示登录错误弹窗
     */
    fun showLoginSessionException()

    /**
     * 展示交易错误弹窗
     */
    fun showTradeSessionException()

    /**
     * 展示期货交易错误弹窗
     */
    fun showFuturesSessionException()

    /**
     * 展示加载布局状态
     */
    fun showLoadingLayout(statusCode: StatusCode)

    /**
     * 展示Toast消息
     */
    fun showToast(msg: String?)

}
