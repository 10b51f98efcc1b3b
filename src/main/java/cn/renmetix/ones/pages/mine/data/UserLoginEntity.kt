/*
 * Nullable string fields from the login response; @Keep stops code shrinking from removing or
 * renaming them.
 */
package cn.renmetix.ones.pages.mine.data

import androidx.annotation.Keep

@Keep
data class UserLoginEntity(
        //登录/注册接口返回参数
        var identityId: String?,
        var isBind: String?,
        var isNew: String?,
        var lastLoginDate: String?,
        var tempToken: String?,
        var token: String?,
        var tokenHead: String?)
