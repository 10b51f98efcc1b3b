package cn.renmetix.ones.net.bean

/**
 * 失败结果：服务器返回错误结果
 */
data class FailedResult<out T>(override val code: Int?, override val message: String?, override val error: Throwable?) :
    HttpResult<T>(code = code, message = message, error = error)
