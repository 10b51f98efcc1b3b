/*
 * An annotation kept only in source, so it is dropped after compiling. Its companion holds the
 * string keys that identify each bottom tab.
 */
package cn.renmetix.ones.pages.home.type

/**
 *   首页底部tab
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MainTabType {
    companion object {
        const val HOME_PAGE = "homePage"
        const val MARKET = "market"
        const val TRADE = "trade"
        const val SIM_TRADE = "simTrade"
        const val FUTURES_TRADE = "futuresTrade"
        const val NEWS = "news"
        const val MY = "my"
    }
}
