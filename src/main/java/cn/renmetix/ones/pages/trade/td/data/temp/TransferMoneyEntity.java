package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

/**
 * Desc :  进入转账页面获取的转入\转出金额
 *
 */
@Keep
public class TransferMoneyEntity {
    //转入黄金金额
    public String transferInMoney;
    //转出黄金金额
    public String transferOutMoney;
    //净转出
    public String netTransferMoney;
}
