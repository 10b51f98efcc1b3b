package cn.renmetix.ones.quotation.socket.bean;

import cn.renmetix.ones.quotation.socket.MsgID;

/**
 * Incoming counterpart of RequestBean: the message id names the body type and payload holds its
 * raw bytes; serialNo is the serial number of the request the reply answers (empty for a push).
 */
public class ResponseBean {
    public MsgID msgId;
    public byte[] payload;
    public String serialNo = "";
}
