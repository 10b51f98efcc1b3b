/*
 * Request body with a single string field, keyed "48", that starts as "test".
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9403 extends MobileReqBody {

    public String test_msg = "test"; // 测试字段

    public MobileReq9403() {

        mIndex2NameMap.put("48", "test_msg");
    }
}
