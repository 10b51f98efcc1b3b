/*
 * Response model whose flags test either the rsp_code string or the Int code, so either field
 * alone can mark success or session expiry.
 */
package cn.renmetix.ones.net.bean

import androidx.annotation.Keep

/**
 * 标准数据模型
 */
@Keep
class ResultBean<T> {
    var head: HeadBean? = null
    var rsp_code: String? = null
    var rsp_msg: String? = null
    var data: T? = null
    var code: Int = 0
    var message: String? = null

    /**
     * 交易返回头
     */
    @Keep
    class HeadBean {
        var h_uid: String? = null
        var h_session_id: String? = null
        var h_branch_id: String? = null
        var h_term_type: String? = null
    }


    // 返回码为SE开头的会话超时错误码或401时视为会话异常
    val isSessionException: Boolean
        get() = "SE0001" == rsp_code || "SE0002" == rsp_code || "SE0003" == rsp_code || code == 401

    // 登录会话失效的返回码
    val isLoginSessionException: Boolean
        get() = "KG2071" == rsp_code || "100" == rsp_code

    /**
     * Only the HJ0000 comparison ignores case, and the default code of 0 never counts, so a
     * response needs a matching rsp_code or code 200.
     */
    val isSucceeded: Boolean
        get() = "HJ0000".equals(rsp_code, ignoreCase = true) || "1" == rsp_code || "000000" == rsp_code || code == 200

    companion object {
        /**
         * Unlike the property, this ignores code 401 and checks only the three SE codes.
         */
        fun isSessionException(rspCode: String): Boolean {
            return "SE0001" == rspCode || "SE0002" == rspCode || "SE0003" == rspCode
        }
    }
}
