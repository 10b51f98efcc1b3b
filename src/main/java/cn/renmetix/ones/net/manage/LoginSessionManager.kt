/*
 * Holds one process-wide OnLoginSessionListener and forwards each kind of expired login to it,
 * tagged with a LoginExceptionType constant. The listener must be set before any show call has an
 * effect; until then, every show call does nothing.
 */
package cn.renmetix.ones.net.manage

import android.content.Context
import cn.renmetix.ones.net.listener.OnLoginSessionListener
import cn.renmetix.ones.net.type.LoginExceptionType
import kotlin.jvm.JvmStatic

object LoginSessionManager {

    /**
     * Only one listener is kept; each set call replaces the previous one.
     */
    private var listener: OnLoginSessionListener? = null

    @JvmStatic
    fun setOnLoginSessionExceptionListener(onLoginSessionListener: OnLoginSessionListener) {
        listener = onLoginSessionListener
    }

    /**
     * 用户登录失效
     */
    @JvmStatic
    fun showUserSessionDialog(context: Context?) {
        listener?.onLoginSessionException(context, LoginExceptionType.USER_LOGIN)
    }

    /**
     * 交易登录失效
     */
    @JvmStatic
    fun showTradeSessionDialog(context: Context?) {
        listener?.onLoginSessionException(context, LoginExceptionType.TRADE_LOGIN)
    }

    /**
     * 期货登录失效
     */
    @JvmStatic
    fun showFuturesSessionDialog(context: Context?) {
        listener?.onLoginSessionException(context, LoginExceptionType.FUTURES_LOGIN)
    }

    /**
     * 模拟交易登录失效
     */
    @JvmStatic
    fun showSimSessionDialog(context: Context?) {
        listener?.onLoginSessionException(context, LoginExceptionType.SIM_LOGIN)
    }

}
