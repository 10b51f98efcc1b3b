package cn.renmetix.ones.net.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 请求报文基础类
 */
@Keep
open class BaseReqBean : Serializable {
    // 会话ID
    var sessionId: String? = null
}
