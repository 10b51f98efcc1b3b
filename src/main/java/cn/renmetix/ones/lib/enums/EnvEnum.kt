/*
 * Lists the back-end host sets for three environments, each keyed by an int type, with HTTP base
 * URLs plus a quote socket host and two ports, all kept as strings. getEnvByType scans the entries
 * in declaration order and returns the first one whose type matches. If none matches, it falls
 * back to PRODUCTION_ENV, so type 2, which has no entry, yields PRODUCTION_ENV just as type 1
 * does. Every property is a var, so a change to an entry's host is seen by all readers of that
 * entry for the rest of the process.
 */
package cn.renmetix.ones.lib.enums

enum class EnvEnum constructor(
    var type: Int,
    var httpAPPGoldHost: String,
    var httpMGoldHost: String,
    var httpOneHomeHost: String,
    var httpOneTradeHost: String,
    var httpJinShiDa: String,
    var httpYanLian: String,
    var httpOneTradeSimHost: String,
    var huaWenFuturesHost: String,
    @JvmField var socketMarketHost: String,
    @JvmField var socketMarketPort: String,
    @JvmField var socketBroadcastPort: String
) {

    TEST_ENV(
        0, // 本地测试代码
        "https://app.portal.example:9443/",
        "https://m.portal.example/",
        "http://203.0.113.10/app/home-api/",
        "http://203.0.113.10/transaction/app/",
        "https://service.example/transaction/jsd-pro/",
        "https://service.example/transaction/app-pro/",
        "http://203.0.113.10/transaction/analog/",
        "https://futures.example:18443/",
        "quote.example",
        "14003",
        "17003"
    ),

    PRODUCTION_ENV(
        1, // 正式环境
        "https://app.portal.example:9443/",
        "https://m.portal.example/",
        "https://service.example/home-api/app-pro/",
        "https://service.example/transaction/app-pro/",
        "https://service.example/transaction/jsd-pro/",
        "https://service.example/transaction/app-pro/",
        "https://service.example/analog-api/",
        "https://futures.example:18443/",
        "quote.example",
        "14003",
        "17003"
    ),

    /**
     * Uses the same HTTP hosts as PRODUCTION_ENV; only the socket host and both ports differ.
     */
    TEMP_ENV(
        3, // 临时环境
        "https://app.portal.example:9443/",
        "https://m.portal.example/",
        "https://service.example/home-api/app-pro/",
        "https://service.example/transaction/app-pro/",
        "https://service.example/transaction/jsd-pro/",
        "https://service.example/transaction/app-pro/",
        "https://service.example/analog-api/",
        "https://futures.example:18443/",
        "203.0.113.20",
        "14002",
        "17002"
    );


    companion object {
        @JvmStatic
        fun getEnvByType(type: Int): EnvEnum {
            for (ee in values()) {
                if (ee.type == type) {
                    return ee
                }
            }
            return PRODUCTION_ENV
        }
    }
}
