/*
 * Response body with a product code list under key "48"; unlike the request with the same number,
 * the list starts empty, not null.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;

@Keep
public class MobileRsp9210 extends MobileRspBody {

    public ArrayListMsg alm_prod_code = new ArrayListMsg(); // 代码列表

    public MobileRsp9210() {

        mIndex2NameMap.put("48", "alm_prod_code");
    }
}
