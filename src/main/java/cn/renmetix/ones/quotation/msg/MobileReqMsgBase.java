/*
 * Fixed-width request header of nine text fields followed by an opaque body. parse decodes the
 * first 44 bytes to a string, slices it at fixed offsets and keeps the rest as body. toBytes pads
 * each field to the same widths and appends body.
 */
package cn.renmetix.ones.quotation.msg;

import cn.renmetix.ones.quotation.utils.CommUtil;

import com.ylink.transfer.mobilemsg.common.uitls.MsgUtil;

public class MobileReqMsgBase {
    public String sourceSystem = ""; // 源系统
    public String version = ""; // 版本号
    public String messageType = ""; // 消息类型
    public String encoding = ""; // 字符编码
    public String priority = ""; // 优先级
    public String reserved = ""; // 保留字节
    public String timestamp = ""; // 本地时间戳
    public String serviceId = ""; // 服务码
    public String sessionToken = ""; // 会话号
    /**
     * Holds everything after the header; it must be non-null before toBytes, which reads its
     * length.
     */
    public byte[] body; // 消息体

    public MobileReqMsgBase() {
    }

    public void parse(byte[] buff) throws Exception {
        // Inputs shorter than 44 bytes make arraycopy throw before any field is set.
        byte[] head = new byte[44];
        System.arraycopy(buff, 0, head, 0, head.length);

        String headStr = MsgUtil.ByteToString(head);

        // Offsets are character positions in the decoded string: 8+1+4+1+2+2+10+4+12 = 44, and
        // trim drops the padding.
        this.sourceSystem = headStr.substring(0, 8).trim();
        this.version = headStr.substring(8, 9).trim();
        this.messageType = headStr.substring(9, 13).trim();
        this.encoding = headStr.substring(13, 14).trim();
        this.priority = headStr.substring(14, 16).trim();
        this.reserved = headStr.substring(16, 18).trim();
        this.timestamp = headStr.substring(18, 28).trim();
        this.serviceId = headStr.substring(28, 32).trim();
        this.sessionToken = headStr.substring(32, 44).trim();

        this.body = new byte[buff.length - head.length];
        System.arraycopy(buff, head.length, this.body, 0, this.body.length);

    }

    public byte[] toBytes() {
        StringBuffer strbuf = new StringBuffer();
        //初始化各字段值
        strbuf.append(CommUtil.FILL(this.sourceSystem, ' ', 8, 0));
        // Widths match the substring ranges in parse, so a header written here parses back field
        // by field.
        strbuf.append(CommUtil.FILL(this.version, ' ', 1, 0));
        strbuf.append(CommUtil.FILL(this.messageType, ' ', 4, 0));
        strbuf.append(CommUtil.FILL(this.encoding, ' ', 1, 0));
        strbuf.append(CommUtil.FILL(this.priority, ' ', 2, 0));
        strbuf.append(CommUtil.FILL(this.reserved, ' ', 2, 0));
        strbuf.append(CommUtil.FILL(this.timestamp, ' ', 10, 0));
        strbuf.append(CommUtil.FILL(this.serviceId, ' ', 4, 0));
        strbuf.append(CommUtil.FILL(this.sessionToken, ' ', 12, 0));
        //头部字段
        byte[] headBytes = MsgUtil.StringToBytes(new String(strbuf));

        byte[] msgTextBytes = new byte[headBytes.length + this.body.length];

        System.arraycopy(headBytes, 0, msgTextBytes, 0, headBytes.length);
        System.arraycopy(this.body, 0, msgTextBytes, headBytes.length, this.body.length);

        return msgTextBytes;
    }
}
