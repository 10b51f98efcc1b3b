package cn.renmetix.ones.quotation.business;

import android.os.Handler;
import android.os.Looper;

import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.quotation.msg.MobileReqBody;
import cn.renmetix.ones.quotation.msg.MobileReqHead;
import cn.renmetix.ones.quotation.msg.MobileRspBody;
import cn.renmetix.ones.quotation.msg.MobileRspHead;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.RspListMarket;
import cn.renmetix.ones.quotation.socket.RspMarket;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.utils.CommUtil;

/**
 * 行情服务基础类
 *
 * @param <T> what the service's reply parses into, handed to the rspParse and rspParseAsync
 *            listeners; a service without those hooks extends the raw type.
 */
public abstract class ServiceBase<T> {
    /**
     * Head and body objects are reused across calls, so one instance must not parse two responses
     * at the same time.
     */
    public MobileReqHead reqHead = new MobileReqHead();
    public MobileReqBody reqBody;
    public MobileRspHead rspHead = new MobileRspHead();
    public MobileRspBody rspBody;
    public String userId = "1000000000";
    public int msgType = 0x36B1;
    public int exchCode = 0;
    public int screenId;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread parses.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Checked exceptions from parse are rethrown without wrapping, so callers see the original
     * type.
     */
    public void parseRspHead(byte[] rspHeadData) {
        try {
            rspHead.parse(rspHeadData);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void parseRspBody(byte[] rspBodyData) {
        try {
            rspBody.parse(rspBodyData);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public byte[] reqMsgToBytes() throws Exception {
        return buildReqBytes();
    }

    // 拼装报文
    public byte[] buildReqBytes() {
        fillReqHead();
        byte[] reqBodyByte = serializeReqBody();
        reqHead.body = reqBodyByte;
        return reqHead.toBytes();
    }

    public void fillReqHead() {
        // Gets a fresh sequence number on every build, so each request has a new sourceSystem
        // value.
        reqHead.sourceSystem = CommUtil.getSeqNo();
        reqHead.version = "1";
        reqHead.messageType = String.valueOf(exchCode);
        reqHead.encoding = "1";
        reqHead.priority = "17";
        reqHead.reserved = "2";
        // The user id is carried in the timestamp field of the head.
        reqHead.timestamp = userId;
        reqHead.serviceId = String.valueOf(screenId);
        reqHead.sessionToken = "";
    }

    public byte[] serializeReqBody() {
        try {
            return reqBody.toBytes();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public int getExchCode() {
        return exchCode;
    }

    /**
     * The request as the socket sends it: the encoded message (a fresh serial number each call)
     * with the id its reply comes back under.
     */
    public RequestBean getRequestBean() throws Exception {
        MsgID msgID = new MsgID(getExchCode(), getType(), screenId);
        return new RequestBean(reqMsgToBytes(), msgID);
    }

    /**
     * Serial number of the last request built (the head's sourceSystem), which its reply echoes;
     * empty before the first build.
     */
    public String getSerialNo() {
        return reqHead.sourceSystem;
    }

    /**
     * Parses a list reply and posts the outcome to the listener on the main thread. The services
     * with a list reply override it; the base knows no rows, so it reports the call as
     * unsupported.
     */
    public void rspParse(byte[] body, RspListMarket<T> rspListMarket) {
        if (rspListMarket != null) {
            handler.post(() -> rspListMarket.rspException(unsupported("rspParse")));
        }
    }

    /**
     * Parses a single-entity reply, such as the minute chart's x axis, and posts the outcome on
     * the main thread; unsupported unless overridden.
     */
    public void rspParse(byte[] body, RspMarket<T> rspMarket) {
        if (rspMarket != null) {
            handler.post(() -> rspMarket.rspException(unsupported("rspParse")));
        }
    }

    /**
     * Same as rspParse(byte[], RspListMarket) but calls the listener on the caller's thread;
     * unsupported unless overridden.
     */
    public void rspParseAsync(byte[] body, RspListMarket<T> rspListMarket) {
        if (rspListMarket != null) {
            rspListMarket.rspException(unsupported("rspParseAsync"));
        }
    }

    /**
     * Parses a reply into quotes when the service's own list type differs (9210 lists codes by
     * rspParse); unsupported unless overridden.
     */
    public void responseParse(byte[] bytes, RspListMarket<MarketEntity> rspListMarket) {
        if (rspListMarket != null) {
            handler.post(() -> rspListMarket.rspException(unsupported("responseParse")));
        }
    }

    /**
     * Parses the reply the service kept when it matched it (see M9209Service.check); unsupported
     * unless overridden.
     */
    public void parse(RspListMarket<MarketEntity> rspListMarket) {
        if (rspListMarket != null) {
            handler.post(() -> rspListMarket.rspException(unsupported("parse")));
        }
    }

    private UnsupportedOperationException unsupported(String hook) {
        return new UnsupportedOperationException(getClass().getSimpleName() + " has no " + hook);
    }

    public int getScreenId() {
        // A blank service id yields -1, and any other non-numeric value throws
        // NumberFormatException.
        return rspHead.serviceId.equals("") ? -1 : Integer.parseInt(rspHead.serviceId.trim());
    }

    public int getType() {
        return this.msgType;
    }

    public boolean isRspSucceed() {
        // Either of two codes counts as success. A null resultCode throws here.
        String resultStr = rspHead.resultCode.trim();
        return resultStr.equals("HJ0000") || resultStr.equals("00000000");
    }

    /**
     * The body bytes come from the parsed head, so the head must be parsed first.
     */
    public void parseRspMsg(byte[] data) throws Exception {
        parseRspHead(data);
        parseRspBody(rspHead.body);
    }

    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
