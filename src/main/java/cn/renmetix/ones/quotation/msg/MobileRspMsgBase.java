/*
 * Response header with the same nine fixed-width fields as the request header plus an 8-character
 * result code, 52 characters in all, followed by an opaque body. init derives a reply from a
 * parsed request, parse slices a received header, and toBytes writes one back with the same
 * widths.
 */
package cn.renmetix.ones.quotation.msg;

import cn.renmetix.ones.quotation.utils.CommUtil;

import com.ylink.transfer.mobilemsg.common.uitls.Constant;
import com.ylink.transfer.mobilemsg.common.uitls.MsgUtil;

public class MobileRspMsgBase {
    public String sourceSystem = "";// 源系统
    public String version = "";// 版本号
    public String messageType = "";// 消息类型
    public String encoding = "";// 字符编码
    public String priority = "";// 优先级
    public String reserved = "";// 保留字节
    public String timestamp = "";// 本地时间戳
    public String serviceId = "";// 服务码
    public String sessionToken = "";// 会话号
    /**
     * Starts as the success code, and init resets it to that code.
     */
    public String resultCode = Constant.RSP_CODE_SUCCEED;// 执行结果码（8位）
    public byte[] body;

    public MobileRspMsgBase() {
    }

    /**
     * Echoes routing and session fields from the request, but fixes version to 1 and encoding to 2
     * and resets the result code. Body is left untouched, so set it before toBytes.
     */
    public void init(MobileReqMsgBase req) {
        this.sourceSystem = req.sourceSystem;
        this.version = "1";
        this.messageType = req.messageType;
        this.encoding = "2";
        this.priority = req.priority;
        this.reserved = req.reserved;
        this.timestamp = req.timestamp;
        this.serviceId = req.serviceId;
        this.sessionToken = req.sessionToken;
        this.resultCode = Constant.RSP_CODE_SUCCEED;
    }

    public void parse(byte[] buff) throws Exception {
        // Inputs shorter than 52 bytes make arraycopy throw before any field is set.
        byte[] head = new byte[52];
        System.arraycopy(buff, 0, head, 0, head.length);

        String headStr = MsgUtil.ByteToString(head);

        this.sourceSystem = headStr.substring(0, 8).trim();
        this.version = headStr.substring(8, 9).trim();
        this.messageType = headStr.substring(9, 13).trim();
        this.encoding = headStr.substring(13, 14).trim();
        this.priority = headStr.substring(14, 16).trim();
        this.reserved = headStr.substring(16, 18).trim();
        this.timestamp = headStr.substring(18, 28).trim();
        this.serviceId = headStr.substring(28, 32).trim();
        this.sessionToken = headStr.substring(32, 44).trim();
        // Characters 44 to 52 follow the request-header layout and hold the result code.
        this.resultCode = headStr.substring(44, 52).trim();

        this.body = new byte[buff.length - head.length];
        System.arraycopy(buff, head.length, this.body, 0, this.body.length);

    }

    public byte[] toBytes() {
        StringBuffer strbuf = new StringBuffer();

        strbuf.append(CommUtil.FILL(this.sourceSystem, ' ', 8, 0));
        strbuf.append(CommUtil.FILL(this.version, ' ', 1, 0));
        strbuf.append(CommUtil.FILL(this.messageType, ' ', 4, 0));
        strbuf.append(CommUtil.FILL(this.encoding, ' ', 1, 0));
        strbuf.append(CommUtil.FILL(this.priority, ' ', 2, 0));
        strbuf.append(CommUtil.FILL(this.reserved, ' ', 2, 0));
        strbuf.append(CommUtil.FILL(this.timestamp, ' ', 10, 0));
        strbuf.append(CommUtil.FILL(this.serviceId, ' ', 4, 0));
        strbuf.append(CommUtil.FILL(this.sessionToken, ' ', 12, 0));
        // The result code comes last, after the 44 characters shared with the request layout.
        strbuf.append(CommUtil.FILL(this.resultCode, ' ', 8, 0));

        byte[] head = MsgUtil.StringToBytes(new String(strbuf));

        byte[] msgTextBytes = new byte[head.length + this.body.length];

        System.arraycopy(head, 0, msgTextBytes, 0, head.length);
        System.arraycopy(this.body, 0, msgTextBytes, head.length, this.body.length);

        return msgTextBytes;
    }
}
