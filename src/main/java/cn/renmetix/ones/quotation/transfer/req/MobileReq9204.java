/*
 * Request body carrying one product code, registered under key "48" and empty until set.
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

@Keep
public class MobileReq9204 extends MobileReqBody {

    public String prod_code = ""; // 商品代码

    public MobileReq9204() {

        mIndex2NameMap.put("48", "prod_code");
    }
}
