/*
 * Exception with an optional error code string, publicly readable, assigned only when passed to a
 * constructor.
 */
package cn.renmetix.ones.net.exception

/**
 *
 * Describe: 交易交互指令异常
 */
class TradeSessionException : Exception {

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
