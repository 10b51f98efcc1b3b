/*
 * Holds mutable request header fields; branch id and terminal type have fixed defaults, the rest
 * start empty.
 */
package cn.renmetix.ones.net.bean

import androidx.annotation.Keep

/**
 * Common Head Bean
 */
@Keep
class CommonHeadBean {
    var h_branch_id: String = "BJ00000"

    // 设备类型
    var h_term_type: String = "80"

    // 会话Id
    var h_session_id: String = ""

    // 用户Id
    var h_uid: String = ""

    var h_area_code: String=""
}
