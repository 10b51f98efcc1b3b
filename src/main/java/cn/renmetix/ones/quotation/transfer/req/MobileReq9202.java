/*
 * Request body of three fields, registered in mIndex2NameMap under keys "48" to "50" in
 * declaration order; all start at zero or empty.
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9202 extends MobileReqBody {

    public int m_cCodeType = 0;
    public String m_cCode = "";
    public int m_lBeginPosition = 0;


    public MobileReq9202() {

        mIndex2NameMap.put("48", "m_cCodeType");
        mIndex2NameMap.put("49", "m_cCode");
        mIndex2NameMap.put("50", "m_lBeginPosition");
    }

}
