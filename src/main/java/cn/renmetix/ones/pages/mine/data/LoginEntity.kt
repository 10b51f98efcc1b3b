/*
 * Holds three identifiers from the constructor, plus separately settable account and pwd.
 */
package cn.renmetix.ones.pages.mine.data

import androidx.annotation.Keep

@Keep
data class LoginEntity(
        var sessionID: String?,
        var clientID: String?,
        var investorID: String?
) {
    /**
     * These are body properties, so equals, hashCode, copy and toString ignore them.
     */
    var account: String? = null
    var pwd: String? = null
}
