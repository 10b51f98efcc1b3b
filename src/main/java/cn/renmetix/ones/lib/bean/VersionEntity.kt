/*
 * Pairs current and latest version records, both null until set; each record carries nullable
 * status, version text, description, download URL and app type.
 */
package cn.renmetix.ones.lib.bean

import androidx.annotation.Keep

@Keep
class VersionEntity {

    var currVersion: VersionInfoEntity? = null
    var lastVersion: VersionInfoEntity? = null

    @Keep
    class VersionInfoEntity {
        var status: Int? = null
        var version: String? = null
        var vdesc: String? = null
        var downloadUrl: String? = null
        var appType: String? = null
    }

}
