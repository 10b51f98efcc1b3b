package cn.renmetix.ones.manage

import android.content.Context
import android.net.Uri
import cn.renmetix.ones.pages.trade.futures.event.ChangeTradeTabEvent as FuturesTradeTabEvent
import cn.renmetix.ones.pages.trade.td.event.ChangeTradeTabEvent
import cn.renmetix.ones.uitls.ActionUtil
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.web.WebActivity
import org.greenrobot.eventbus.EventBus

/**
 * Opens the links that banners, shortcuts and web pages carry. An in-app link
 * (`app://host?type=N`) names an app page by its type and goes to the ActionUtil helper for it; a
 * web link opens in WebActivity, titled by its `title` parameter. Anything else is ignored.
 */
object ActionManager {

    /** 账户资产: the account's assets, on the main trade tab. */
    const val TYPE_ASSET = "50101"

    /** 快速下单: placing an order, on the main trade tab. */
    const val TYPE_QUICK_ORDER = "50102"

    @JvmStatic
    fun action(context: Context, link: String?) {
        // Null or empty links do nothing.
        if (link.isNullOrEmpty()) return
        val uri = Uri.parse(link)
        when (uri.scheme) {
            "app" -> when (val type = uri.getQueryParameter("type")) {
                TYPE_ASSET, TYPE_QUICK_ORDER -> {
                    ActionUtil.gotoMainTradePage(null)
                    // The trade screen shown there picks its page from a sticky ChangeTradeTabEvent,
                    // also when the tab makes it after this post, and removes it once taken: 1000
                    // is 下单, any other flag 资产. Without a login the tab shows its login screen.
                    val flag = if (type == TYPE_QUICK_ORDER) 1000 else 0
                    // hasFutures decides which trade screen is shown, and each screen takes only
                    // its own event class.
                    EventBus.getDefault().postSticky(
                        if (ChannelUtil.hasFutures()) FuturesTradeTabEvent(flag) else ChangeTradeTabEvent(flag)
                    )
                }
            }
            "http", "https" -> WebActivity.startWebActivity(context, uri.getQueryParameter("title"), link)
        }
    }
}
