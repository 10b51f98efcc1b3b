/*
 * Carries five earnings-related figures as public strings, with no accessors or logic.
 */
package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

@Keep
public class EarningsEntity {
    public String serviceCharge;
    public String deferFee;
    public String otherFee;
    public String profit;
    public String earnings;
}
