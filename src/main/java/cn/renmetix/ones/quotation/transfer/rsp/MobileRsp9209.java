/*
 * Response body whose one table of product codes is registered under key "48" and starts empty.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

@Keep
public class MobileRsp9209 extends MobileRspBody {

    public HashtableMsg hlm_prod_code = new HashtableMsg();

    public MobileRsp9209() {

        mIndex2NameMap.put("48", "hlm_prod_code");
    }
}
