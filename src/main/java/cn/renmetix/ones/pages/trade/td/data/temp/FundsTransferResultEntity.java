/*
 * Holds the serial number returned for a funds transfer as a single string.
 */
package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

@Keep
public class FundsTransferResultEntity {
    public String serial_no;
}
