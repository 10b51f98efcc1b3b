/*
 * Response body whose LFV index 47 carries the rsp_msg text.
 */
package cn.renmetix.ones.quotation.msg;

/**
 * 行情系统发往交易系统的消息体（LFV格式）
 */
public class MobileRspBody extends TMsgLfv {
    public String rsp_msg = ""; // 返回消息

    public MobileRspBody() {
        this.mIndex2NameMap.put("47", "rsp_msg");
    }

}
