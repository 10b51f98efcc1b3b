package cn.renmetix.ones.net.bean

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 响应报文基础类
 */
@Keep
open class BaseRspBean : Serializable {
}
