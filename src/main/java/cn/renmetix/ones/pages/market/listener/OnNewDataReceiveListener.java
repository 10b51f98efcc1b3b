/*
 * Callback that receives a new MarketEntity or is told to clear its fragment.
 */
package cn.renmetix.ones.pages.market.listener;

import cn.renmetix.ones.lib.bean.MarketEntity;

public interface OnNewDataReceiveListener {
    void onNewDataReceive(MarketEntity newMarketEntity);

    void clearFragment();
}
