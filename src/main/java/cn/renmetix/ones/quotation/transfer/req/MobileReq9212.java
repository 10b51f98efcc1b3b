/*
 * Request body with a single market code field, registered under key "48", empty by default.
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9212 extends MobileReqBody {

    //市场代码
    public String m_usMarketCode = "";

    public MobileReq9212() {

        mIndex2NameMap.put("48", "m_usMarketCode");
    }
}
