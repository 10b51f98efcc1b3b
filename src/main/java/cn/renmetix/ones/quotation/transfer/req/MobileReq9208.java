/*
 * Request body naming a market by code and type, keyed "48" and "49".
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9208 extends MobileReqBody {


    public String m_usMarketCode = ""; //市场代码
    /**
     * Market type starts as the string "0", not empty.
     */
    public String m_usMarketType = "0"; //市场类型


    public MobileReq9208() {

        mIndex2NameMap.put("48", "m_usMarketCode");
        mIndex2NameMap.put("49", "m_usMarketType");
    }
}
