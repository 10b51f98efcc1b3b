/*
 * Carries user profile values in a data class whose constructor takes every field; every field
 * except openstatus is a nullable string without a default, so callers must pass each string, even
 * if only as null.
 */
package cn.renmetix.ones.pages.mine.data

import androidx.annotation.Keep

@Keep
data class UserBaseInfoEntity(
        var token: String?,
        var email: String?,
        /** 用户头像 */
        var headImage: String?,
        var lastLoginDate: String?,
        var mechanism: String?,
        var mobile: String?,
        var nickName: String?,
        var status: String?,
        var tradeCode: String?,
        var userName: String?,
        var uid: String?,
        var shareid: String?,
        var headpic: String?,
        var nickname: String?,
        var openstatus: Int = 0,
        var accountno: String?,
        var pushid: String?,
        var sid: String?,
        var isnew: String?,
        var exchchannel: String?,
)
