package cn.renmetix.ones.lib.config

import cn.renmetix.ones.lib.enums.EnvEnum

object GlobalConfig {
    /**
     * Picks the environment once at start-up; type 1 selects PRODUCTION_ENV.
     */
    @JvmField
    val env: EnvEnum = EnvEnum.getEnvByType(1)

    /**
     * The setting "ones.local" (a system property, "host:port", given at start) points every back
     * end at one machine: the HTTP hosts keep their paths under http://host:port, and the quote
     * socket goes to host at port + 1. Unset, the hosts of env are used.
     */
    @JvmField
    val local: String? = System.getProperty("ones.local")

    private fun host(url: String): String =
        if (local == null) url else url.replaceFirst(Regex("^[a-z]+://[^/]+"), "http://$local")

    val httpAPPGoldHost: String
        get() = host(env.httpAPPGoldHost)

    val httpOneHomeHost: String
        get() = host(env.httpOneHomeHost)

    val httpOneTradeHost: String
        get() = host(env.httpOneTradeHost)

    val httpJinShiDa: String
        get() = host(env.httpJinShiDa)

    val httpOneTradeSimHost: String
        get() = host(env.httpOneTradeSimHost)

    @JvmStatic
    fun getHttpYanLian(): String = host(env.httpYanLian)

    @JvmStatic
    fun getHuaWenFuturesHost(): String = host(env.huaWenFuturesHost)

    @JvmStatic
    val socketMarketHost: String
        get() = local?.substringBefore(':') ?: env.socketMarketHost

    @JvmStatic
    val socketMarketPort: String
        get() = local?.let { (it.substringAfter(':').toInt() + 1).toString() } ?: env.socketMarketPort
}
