package cn.renmetix.ones.quotation.socket.bean;

import cn.renmetix.ones.quotation.socket.MsgID;

/**
 * Incoming counterpart of RequestBean: the message id names the body type and payload holds its
 * raw bytes.
 */
public class ResponseBean {
    public MsgID msgId;
    public byte[] payload;
}
