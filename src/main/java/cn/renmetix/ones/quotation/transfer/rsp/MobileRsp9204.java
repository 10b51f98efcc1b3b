/*
 * Response body with one quotation table, registered under key "48" and initialised to an empty
 * table.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg;

@Keep
public class MobileRsp9204 extends MobileRspBody {

    public HashtableMsg htm_quotation_info = new HashtableMsg(); // 行情信息



    public MobileRsp9204() {

        mIndex2NameMap.put("48", "htm_quotation_info");
    }
}
