/*
 * Lint-checked int constants naming the login kinds passed to OnLoginSessionListener; this
 * numbering differs from the 0 to 4 type codes used in RxResultUtil.
 */
package cn.renmetix.ones.net.type

import androidx.annotation.IntDef

@IntDef(
    LoginExceptionType.USER_LOGIN,
    LoginExceptionType.TRADE_LOGIN,
    LoginExceptionType.FUTURES_LOGIN,
    LoginExceptionType.SIM_LOGIN
)
@Retention(AnnotationRetention.SOURCE)
annotation class LoginExceptionType {
    companion object {
        const val USER_LOGIN = 1
        const val TRADE_LOGIN = 2
        const val FUTURES_LOGIN = 3
        const val SIM_LOGIN = 4
    }
}
