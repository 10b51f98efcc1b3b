/*
 * Request body carrying a list of product codes under key "48".
 */
package cn.renmetix.ones.quotation.transfer.req;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileReqBody;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;

@Keep
public class MobileReq9210 extends MobileReqBody {


    /**
     * No initializer: null until a caller assigns a list.
     */
    public ArrayListMsg alm_prod_code; // 代码列表


    public MobileReq9210() {

        mIndex2NameMap.put("48", "alm_prod_code");
    }
}
