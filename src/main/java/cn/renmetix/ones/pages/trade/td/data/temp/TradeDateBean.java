package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

/**
 * Desc :数据暂存
 *
 */
@Keep
public class TradeDateBean {
    /*交易日期*/
    public String exch_date;
    /*前交易日*/
    public String last_exch_date;
}
