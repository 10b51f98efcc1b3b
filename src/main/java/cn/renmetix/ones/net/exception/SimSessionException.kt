/*
 * Exception carrying an optional error code that callers read but only its constructors can
 * assign.
 */
package cn.renmetix.ones.net.exception

/**
 *
 * Describe: 模拟盘session错误
 */
class SimSessionException : Exception {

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
