/*
 * Response body keyed "48" to "50" in mIndex2NameMap.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

@Keep
public class MobileRsp9201 extends MobileRspBody {

    public int m_nSize = 0;
    public double close = 0; // 前收盘价
    public HashtableMsg hlm_result = new HashtableMsg();



    public MobileRsp9201() {

        // The result table takes key "48" though it is declared last, so key order does not follow
        // field order.
        mIndex2NameMap.put("48", "hlm_result");
        mIndex2NameMap.put("49", "m_nSize");
        mIndex2NameMap.put("50", "close");
    }
}
