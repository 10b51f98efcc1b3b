/*
 * Base result whose success and session checks test only code, so a null code passes neither.
 */
package cn.renmetix.ones.net.bean

import java.io.Serializable

/**
 * Http结果
 * http response body
 */
open class HttpResult<out T>(
    open val data: T? = null,
    open val code: Int? = null,
    open val message: String? = null,
    open val error: Throwable? = null
) : Serializable {

    fun isSuccess() = code == 200

    fun isSessionException() = code == 401

}
