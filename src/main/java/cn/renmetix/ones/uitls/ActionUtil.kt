/*
 * Requests navigation between the main pages by posting a ToWhichPageEvent on the default
 * EventBus. Each event carries a fixed integer code and, in one overload, a market type. These
 * methods only post and return; whatever subscribes to the event does the page switch.
 */
package cn.renmetix.ones.uitls

import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.pages.home.event.ToWhichPageEvent
import org.greenrobot.eventbus.EventBus

object ActionUtil {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * 跳转到主页的市场
     */
    fun gotoMainMarketPage() {
        EventBus.getDefault().post(ToWhichPageEvent(1010))
    }

    /**
     * @param marketType 跳转到主页的市场，指定TAB
     */
    @JvmStatic
    fun gotoMainMarketPage(marketType: String?) {
        // Posts the same code as the no-argument overload plus marketType, which may be null.
        EventBus.getDefault().post(ToWhichPageEvent(1010, marketType))
    }

    /**
     * 跳转到主页
     */
    @JvmStatic
    fun gotoHomePage() {
        EventBus.getDefault().post(ToWhichPageEvent(1000))
    }

    /**
     * 跳转到资讯主页
     */
    @JvmStatic
    fun gotoMainNewsPage() {
        EventBus.getDefault().post(ToWhichPageEvent(1020))
    }

    /**
     * 跳转到首页，交易TAB
     */
    @JvmStatic
    fun gotoMainTradePage(marketEntity: MarketEntity?) {
        EventBus.getDefault().post(ToWhichPageEvent(1030))
    }

}
