package cn.renmetix.ones.net.bean

/**
 * 错误结果
 */
data class ErrorResult<out T>(
    val throwable: Throwable
) : HttpResult<T>(error = throwable)
