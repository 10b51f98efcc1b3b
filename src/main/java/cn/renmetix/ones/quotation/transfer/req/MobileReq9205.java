/*
 * Request body of code type, code and count, keyed "48" to "50".
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9205 extends MobileReqBody {

    public int m_cCodeType = 0x6100;
    public String m_cCode = "";
    /**
     * Unlike its siblings it has no initializer, so it defaults to zero.
     */
    public int m_count; // 分笔的笔数


    public MobileReq9205() {

        mIndex2NameMap.put("48", "m_cCodeType");
        mIndex2NameMap.put("49", "m_cCode");
        mIndex2NameMap.put("50", "m_count");

    }

}
