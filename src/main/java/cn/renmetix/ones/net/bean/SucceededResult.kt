package cn.renmetix.ones.net.bean

/**
 * 成功结果：服务器返回成功结果
 */
data class SucceededResult<out T>(val response: T?) : HttpResult<T>(data = response)
