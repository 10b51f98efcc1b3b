/*
 * Response body of five string fields, all empty by default, registered under keys "48" to "52" in
 * declaration order.
 */
package cn.renmetix.ones.quotation.transfer.rsp;

import androidx.annotation.Keep;

import cn.renmetix.ones.quotation.msg.MobileRspBody;

@Keep
public class MobileRsp9420 extends MobileRspBody {

    public String messageType = "";
    public String messageTitle = "";
    public String messageContent = "";
    public String sendTime = "";
    /**
     * messageID comes last in both declaration and key order, taking "52".
     */
    public String messageID = "";

    public MobileRsp9420() {

        mIndex2NameMap.put("48", "messageType");
        mIndex2NameMap.put("49", "messageTitle");
        mIndex2NameMap.put("50", "messageContent");
        mIndex2NameMap.put("51", "sendTime");
        mIndex2NameMap.put("52", "messageID");
    }
}
