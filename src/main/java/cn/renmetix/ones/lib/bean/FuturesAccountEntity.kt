/*
 * Serializable holder for one nullable session id string.
 */
package cn.renmetix.ones.lib.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class FuturesAccountEntity : Serializable {

    var sessionId: String? = null

}
