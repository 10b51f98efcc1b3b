/*
 * Nine nullable user profile and session strings, each starting as an empty string rather than
 * null.
 */
package cn.renmetix.ones.lib.bean

import androidx.annotation.Keep

@Keep
class UserAccountEntity {

    var mobile: String? = ""

    var nickName: String? = ""

    var avatar: String? = ""

    var tradeCode: String? = ""

    var token: String? = ""

    var email: String? = ""

    var channelAreaCode: String? = ""

    var uid: String? = ""

    var sid: String? = ""
}
