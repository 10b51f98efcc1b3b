package cn.renmetix.ones.net.bean

/**
 * 会话超时结果
 */
data class SessionResult<out T>(
    override val error: Throwable?
) : HttpResult<T>(error = error)
