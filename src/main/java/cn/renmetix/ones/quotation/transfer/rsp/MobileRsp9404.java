/*
 * Response body of an operation flag and a code list, keyed "48" and "49".
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;

@Keep
public class MobileRsp9404 extends MobileRspBody {

    /**
     * Defaults to 1, matching the default in MobileReq9404.
     */
    public int oper_flag = 1;
    public ArrayListMsg alm_prodcode_list = new ArrayListMsg(); // 代码列表

    public MobileRsp9404() {

        mIndex2NameMap.put("48", "oper_flag");
        mIndex2NameMap.put("49", "alm_prodcode_list");
    }
}
