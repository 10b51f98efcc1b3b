/*
 * Response body with one result table under key "48", initialised to an empty table.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

@Keep
public class MobileRsp9212 extends MobileRspBody {

    public HashtableMsg hlm_result = new HashtableMsg();

    public MobileRsp9212() {

        mIndex2NameMap.put("48", "hlm_result");
    }
}
