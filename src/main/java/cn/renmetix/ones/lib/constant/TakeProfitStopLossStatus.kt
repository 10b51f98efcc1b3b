/*
 * Two string status codes: "1" for HAS_PASS and "0" for NOT_PASS.
 */
package cn.renmetix.ones.lib.constant

@Retention(AnnotationRetention.SOURCE)
annotation class TakeProfitStopLossStatus {
    companion object {
        const val HAS_PASS = "1"
        const val NOT_PASS = "0"
    }
}
