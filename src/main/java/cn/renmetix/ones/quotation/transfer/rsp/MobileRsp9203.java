/*
 * Response body holding one quotation table under key "48"; the table starts empty rather than
 * null.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

@Keep
public class MobileRsp9203 extends MobileRspBody {

    public HashtableMsg htm_quotation_info = new HashtableMsg(); // 行情信息



    public MobileRsp9203() {

        mIndex2NameMap.put("48", "htm_quotation_info");
    }
}
