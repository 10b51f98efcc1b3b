/*
 * Response body of a history length, two prices as doubles and a result table, keyed "48" to "51".
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

@Keep
public class MobileRsp9202 extends MobileRspBody {

    public int m_nHisLen = 0; // 数据长度
    public double lastSettle = 0; // 昨结算价
    public double open = 0; // 开盘价
    public HashtableMsg hlm_result = new HashtableMsg();

    public MobileRsp9202() {

        // The result table takes the first key although it is declared last.
        mIndex2NameMap.put("48", "hlm_result");
        mIndex2NameMap.put("49", "m_nHisLen");
        mIndex2NameMap.put("50", "lastSettle");
        mIndex2NameMap.put("51", "open");
    }
}
