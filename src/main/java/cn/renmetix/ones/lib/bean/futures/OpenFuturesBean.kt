/*
 * Plain holder of three nullable strings, all null until set.
 */
package cn.renmetix.ones.lib.bean.futures

import androidx.annotation.Keep

@Keep
class OpenFuturesBean {
    var broker_id: String? = null
    var channel: String? = null
    var open_url: String? = null
}
