/*
 * Response body with one string field under key "48", defaulting to "test".
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

@Keep
public class MobileRsp9403 extends MobileRspBody {

    public String test_msg = "test";

    public MobileRsp9403() {

        mIndex2NameMap.put("48", "test_msg");
    }
}
