/*
 * Request body of an operation flag, one product code, a price range and a code list, keyed "48"
 * to "52" in declaration order.
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;

@Keep
public class MobileReq9404 extends MobileReqBody {

    public int oper_flag = 1; // 操作标志
    public String prod_code = ""; // 商品代码
    /**
     * Both limits are strings defaulting to "0", and oper_flag defaults to 1 rather than 0.
     */
    public String up_limit = "0"; // 价格上限
    public String low_limit = "0"; // 价格下限
    public ArrayListMsg alm_prodcode_list = new ArrayListMsg(); // 商品代码列表

    public MobileReq9404() {

        mIndex2NameMap.put("48", "oper_flag");
        mIndex2NameMap.put("49", "prod_code");
        mIndex2NameMap.put("50", "up_limit");
        mIndex2NameMap.put("51", "low_limit");
        mIndex2NameMap.put("52", "alm_prodcode_list");
    }
}
