/*
 * Request body of a product type, code and start position, registered under keys "48" to "50" in
 * declaration order.
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9214 extends MobileReqBody {

    public int m_cCodeType = 0; //商品类型
    public String m_cCode = ""; //商品代码
    public int m_IPos = 0; //开始位置

    public MobileReq9214() {

        mIndex2NameMap.put("48", "m_cCodeType");
        mIndex2NameMap.put("49", "m_cCode");
        mIndex2NameMap.put("50", "m_IPos");
    }

}
