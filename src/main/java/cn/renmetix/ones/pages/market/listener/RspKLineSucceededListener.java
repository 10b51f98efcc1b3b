/*
 * Callbacks for successful K-line replies: initial and next data arrive as KLinesBean, earlier
 * data as PreviousBean.
 */
package cn.renmetix.ones.pages.market.listener;

import cn.renmetix.ones.chart.data.KLinesBean;
import cn.renmetix.ones.pages.market.bean.PreviousBean;

public interface RspKLineSucceededListener {

    void rspInitDataSucceeded(KLinesBean bean);

    void rspAddPreviousDataSucceeded(PreviousBean bean);

    void rspAddNextDataSucceeded(KLinesBean bean);
}
