/*
 * Exception carrying an optional error code string, settable only through its constructors, beside
 * the usual message.
 */
package cn.renmetix.ones.net.exception

/**
 *
 * Describe: 期货session无效
 */
class FuturesSessionException : Exception {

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
