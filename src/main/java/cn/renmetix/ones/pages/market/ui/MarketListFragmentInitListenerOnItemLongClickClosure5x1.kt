/*
 * Long-press option handler for a market list row. Adding or deleting goes to FuturesCacheManager
 * when ChannelUtil.hasFutures() is true, and to MarketCacheHelper otherwise. Adding then posts
 * event 2000. Deleting in the "option" category also drops the row from originList and list and
 * restarts the refresh with rebuilt codes; in other categories it posts event 2001. The cache
 * calls read the row as fragment.list[position], so position must still point at that row.
 */
package cn.renmetix.ones.pages.market.ui

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.event.MarketListEvent
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.uikit.widget.pop.OptionalPPW
import cn.renmetix.ones.uitls.ChannelUtil
import org.greenrobot.eventbus.EventBus

class MarketListFragmentInitListenerOnItemLongClickClosure5x1(
    val fragment: MarketListFragment,
    val position: Int,
    val entity: MarketEntity
) : OptionalPPW.IOption {

    override fun addOption(marketEntity: MarketEntity) {
        if (ChannelUtil.hasFutures()) {
            FuturesCacheManager.instance
                .addOptionMarket(fragment.list[position])
        } else {
            MarketCacheHelper.addOptionMarket(fragment.list[position])
        }
        // The event carries the instID of the passed marketEntity, not of the row read from
        // fragment.list.
        EventBus.getDefault().post(
            MarketListEvent(2000, marketEntity.instID)
        )
    }

    override fun deleteOption(productCode: String) {
        if (ChannelUtil.hasFutures()) {
            FuturesCacheManager.instance
                .delOptionMarket(fragment.list[position])
        } else {
            MarketCacheHelper.deleteOptionMarket(fragment.list[position].instID)
        }

        if (TextUtils.equals(fragment.category, "option")) {
            val itr = fragment.originList.iterator()
            while (itr.hasNext()) {
                val item = itr.next()
                // This matches by instID and breaks on the first hit, so only one originList entry
                // is removed even if duplicates exist.
                if (item.instID == fragment.list[position].instID) {
                    itr.remove()
                    break
                }
            }
            // The loop above reads fragment.list[position], so this removal must come after it;
            // later rows shift down by one afterwards.
            fragment.list.removeAt(position)
            fragment.mAdapter.notifyDataSetChanged()
            // Codes are rebuilt from the shortened list and set on the view model before the
            // refresh restarts.
            fragment.mProdCodes = MarketUtil.getProductCodes(fragment.list)
            fragment.mViewModel.prodCodes.value = fragment.mProdCodes
            fragment.mViewModel.restartMarketRefresh()
        } else {
            // Other categories leave the fragment's lists untouched here; this event uses the
            // constructor's entity instID.
            EventBus.getDefault().post(
                MarketListEvent(2001, entity.instID)
            )
        }
    }

    override fun onRemind() {
        if (UserAccountManager.isLogin()) {
            val entity = fragment.list[position]
        }
    }
}
