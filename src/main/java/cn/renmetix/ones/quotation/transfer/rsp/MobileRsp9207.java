/*
 * Response body of three result tables, keyed "48" to "50" in declaration order, each starting
 * empty.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

@Keep
public class MobileRsp9207 extends MobileRspBody {

    /**
     * Each name reappears as a string in the constructor; keep both in step when renaming.
     */
    public HashtableMsg hlm_24832 = new HashtableMsg();
    public HashtableMsg hlm_25344 = new HashtableMsg();
    public HashtableMsg hlm_33024 = new HashtableMsg();


    public MobileRsp9207() {

        mIndex2NameMap.put("48", "hlm_24832");
        mIndex2NameMap.put("49", "hlm_25344");
        mIndex2NameMap.put("50", "hlm_33024");
    }
}
