/*
 * Holds one outgoing message: the MsgID that names it and its body as raw bytes.
 */
package cn.renmetix.ones.quotation.socket.bean;

import cn.renmetix.ones.quotation.socket.MsgID;

public class RequestBean {
    public byte[] payload;
    public MsgID msgId;

    public RequestBean(){}

    public RequestBean(byte[] payload, MsgID msgId) {
        this.payload = payload;
        this.msgId = msgId;
    }
}
