/*
 * Response body holding one result table, htm_result, keyed "48" and initialised empty.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

@Keep
public class MobileRsp9211 extends MobileRspBody {

    public HashtableMsg htm_result = new HashtableMsg();

    public MobileRsp9211() {

        mIndex2NameMap.put("48", "htm_result");
    }
}
