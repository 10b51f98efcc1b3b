/*
 * Request body pairing a product code with a list of requested view fields, registered under keys
 * "48" and "49".
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;

@Keep
public class MobileReq9203 extends MobileReqBody {


    public String prod_code = ""; // 商品代码
    /**
     * Starts as an empty list rather than null.
     */
    public ArrayListMsg alm_view_field = new ArrayListMsg(); // 请求字段列表

    public MobileReq9203() {

        mIndex2NameMap.put("48", "prod_code");
        mIndex2NameMap.put("49", "alm_view_field");
    }
}
