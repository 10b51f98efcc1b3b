/*
 * Exception holding an optional code and, when built with the three-argument constructor, an
 * untyped result entity; both are read-only outside the constructors.
 */
package cn.renmetix.ones.net.exception

class ServerErrorStatusException : Exception {

    var code: String? = null
        private set

    var resultEntity: Any? = null
        private set

    constructor()

    constructor(code: String?) {
        this.code = code
    }

    constructor(code: String?, message: String?) : super(message) {
        this.code = code
    }

    constructor(code: String?, message: String?, resultEntity: Any?) : super(message) {
        this.code = code
        this.resultEntity = resultEntity
    }
}
