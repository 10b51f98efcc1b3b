/*
 * Holds five account money figures as public strings, with no parsing or arithmetic, so callers
 * convert them when they need numbers.
 */
package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

@Keep
public class Asset3Entity {
    /**
     * 净值
     */
    public String netAsset;

    /**
     * 保证金
     */
    public String earnestMoney;

    /**
     * 可提资金
     */
    public String canGetMoney;

    /**
     * 可用资金
     */
    public String canUseMoney;

    /**
     * 本日变动资金
     */
    public String afterwardsMoney;
}
