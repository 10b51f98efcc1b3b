/*
 * Response body of a trading date, a code, a price, a history length and a result table, keyed
 * "48" to "52" in declaration order.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

@Keep
public class MobileRsp9214 extends MobileRspBody {

    /**
     * The date is an int and the price a double, both zero until filled.
     */
    public int date = 0; //交易日
    public String m_cCode = ""; // 代码
    public double lastSettle = 0.0D; // 昨结算价
    public int m_nHisLen = 0; // 数据长度
    public HashtableMsg hlm_result = new HashtableMsg();

    public MobileRsp9214() {

        mIndex2NameMap.put("48", "date");
        mIndex2NameMap.put("49", "m_cCode");
        mIndex2NameMap.put("50", "lastSettle");
        mIndex2NameMap.put("51", "m_nHisLen");
        mIndex2NameMap.put("52", "hlm_result");
    }
}
