/*
 * Sends the 9203 market quotation request and turns the parsed reply into a MarketEntity list for
 * a listener. getRequestBean serializes the request and tags it with a MsgID built from the
 * exchange code, type and screenId. When reply bytes arrive, rsp9203 or rspParse parses them into
 * the shared response field and converts each quotation row through MarketServiceUtil. The result
 * is posted through the inherited handler as success, empty or an exception.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.RspListMarket;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9203;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9203;
import cn.renmetix.ones.quotation.utils.MarketServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class M9203Service extends ServiceBase<MarketEntity> {
    public MobileReq9203 request = new MobileReq9203();
    public MobileRsp9203 response = new MobileRsp9203();

    public M9203Service() {
        reqBody = request;
        rspBody = response;
        msgType = 14001;
        exchCode = 9203;
    }
    /**
     * The screenID passed here becomes part of the MsgID in getRequestBean; the no-argument
     * constructor leaves screenId at its inherited value.
     */
    public M9203Service(int screenID) {
        reqBody = request;
        rspBody = response;
        msgType = 14001;
        exchCode = 9203;
        this.screenId = screenID;
    }

    @Override
    public void parseRspBody(byte[] xlsMsg) {
        super.parseRspBody(xlsMsg);
    }

    /**
     * reqMsgToBytes serializes the request as it stands at call time, so fill in the request
     * fields first; a failure there is thrown to the caller.
     */
    public RequestBean getRequestBean() throws Exception {
        MsgID msgID = new MsgID(getExchCode(), getType(), screenId);
        return new RequestBean(reqMsgToBytes(), msgID);
    }

    /**
     * Synchronized because parsing writes the shared response field. The result list is built
     * before the lock is released, so posted callbacks never read response, which a later parse
     * may overwrite. With a null rspMarket the bytes are still parsed, but nothing is reported.
     */
    public synchronized void rsp9203(byte[] data, RspListMarket<MarketEntity> rspMarket) {
        try {
            parseRspMsg(data);
            if (isRspSucceed()) {
                int count = response.htm_quotation_info.size();
                // A successful reply with zero rows goes to rspEmpty, not to rspSucceed with an
                // empty list.
                if (count > 0) {
                    List<MarketEntity> rspList = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        MarketEntity quotationEntity = MarketServiceUtil.getDetailQuotation(response.htm_quotation_info.get(i));
                        rspList.add(quotationEntity);
                    }
                    if (rspMarket != null) {
                        handler.post(() -> rspMarket.rspSucceed(rspList));
                    }
                } else {
                    if (rspMarket != null) {
                        handler.post(() -> rspMarket.rspEmpty());
                    }
                }
            } else {
                if (rspMarket != null) {
                    // A reply that parses but is not marked successful is reported to the listener
                    // as a newly built exception; nothing is thrown.
                    handler.post(() -> rspMarket.rspException(new Exception("数据请求失败!")));
                }
            }
        } catch (Exception ex) {
            // Exceptions from parsing or conversion are printed and forwarded to the listener;
            // none reach the caller.
            ex.printStackTrace();
            if (rspMarket != null) {
                handler.post(() -> rspMarket.rspException(ex));
            }
        }
    }

    /**
     * Same flow as rsp9203, and synchronized for the same reason, so concurrent calls on one
     * instance cannot overwrite each other's response.
     */
    public synchronized void rspParse(byte[] data, RspListMarket<MarketEntity> rspMarket) {
        try {
            parseRspMsg(data);
            if (isRspSucceed()) {
                int count = response.htm_quotation_info.size();
                if (count > 0) {
                    List<MarketEntity> rspList = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        MarketEntity quotationEntity = MarketServiceUtil.getDetailQuotation(response.htm_quotation_info.get(i));
                        rspList.add(quotationEntity);
                    }
                    if (rspMarket != null) {
                        handler.post(() -> rspMarket.rspSucceed(rspList));
                    }
                } else {
                    if (rspMarket != null) {
                        handler.post(() -> rspMarket.rspEmpty());
                    }
                }
            } else {
                if (rspMarket != null) {
                    handler.post(() -> rspMarket.rspException(new Exception("数据请求失败!")));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (rspMarket != null) {
                handler.post(() -> rspMarket.rspException(ex));
            }
        }
    }
}
