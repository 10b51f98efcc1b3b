/*
 * Exception carrying an optional error code; the Keep annotation stops code shrinkers removing or
 * renaming the class.
 */
package cn.renmetix.ones.net.exception

import androidx.annotation.Keep

@Keep
class NullDataException : Exception {

    var code: String? = null
        private set

    constructor()

    constructor(code: String?) {
        this.code = code
    }

    constructor(code: String?, message: String?) : super(message) {
        this.code = code
    }
}
