/*
 * Request body of a user key, a product code and a list of view fields, keyed "48" to "50".
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;

@Keep
public class MobileReq9402 extends MobileReqBody {

    public String user_id = ""; // 用户Key
    public String prod_code = ""; // 商品代码
    /**
     * Starts as an empty list, so it is not null unless reassigned.
     */
    public ArrayListMsg alm_view_field = new ArrayListMsg(); // 请求字段列表

    public MobileReq9402() {

        mIndex2NameMap.put("48", "user_id");
        mIndex2NameMap.put("49", "prod_code");
        mIndex2NameMap.put("50", "alm_view_field");
    }
}
