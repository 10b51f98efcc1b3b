/*
 * Queries contracts for exchange code 9209 and turns each entry of hlm_prod_code into a
 * MarketEntity via MarketServiceUtil.getFuturesOrderList. A reply arrives either through check
 * followed by parse, which reads the stored responseBean, or through rspParse or rspParseAsync,
 * which take the raw body. parse and rspParse deliver through handler.post, while rspParseAsync
 * calls the callback on the calling thread. Every path decodes into the shared rsp field and reads
 * it right after.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.RspListMarket;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.socket.bean.ResponseBean;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9209;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9209;
import cn.renmetix.ones.quotation.utils.MarketServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 期货[系统合约]查询服务
 */
public class M9209Service extends ServiceBase<MarketEntity> {

    public MobileReq9209 req = new MobileReq9209();
    public MobileRsp9209 rsp = new MobileRsp9209();

    public M9209Service() {
        super();
        // Pointing the base fields at req and rsp makes the base class serialise req and decode
        // replies into rsp.
        reqBody = req;
        rspBody = rsp;
        msgType = 14001;
        exchCode = 9209;
    }

    public M9209Service(int screenId) {
        super();
        reqBody = req;
        rspBody = rsp;
        msgType = 14001;
        exchCode = 9209;
        // screenId goes into every outgoing MsgID and is the value check compares replies against.
        this.screenId = screenId;
    }


    /**
     * Set only by check when a reply matches; parse reads its payload.
     */
    public ResponseBean responseBean;

    /**
     * Returns this with responseBean stored when both the exchange code and the screenId of the
     * reply match. Otherwise it returns null and leaves responseBean unchanged, so callers run
     * parse only on a non-null result.
     */
    public M9209Service check(ResponseBean responseBean) {
        // 交易码与屏幕编号都相同
        MsgID msgID = responseBean.msgId;
        if (msgID.exchCode == exchCode && msgID.screenId == screenId) {
            this.responseBean = responseBean;
            return this;
        }
        return null;
    }

    @Override
    public RequestBean getRequestBean() throws Exception {
        MsgID msgID = new MsgID(getExchCode(), getType(), screenId);
        return new RequestBean(reqMsgToBytes(), msgID);
    }

    /**
     * Must follow a successful check. If responseBean was never set, reading its payload throws
     * inside the try, and the callback receives that exception through rspException.
     */
    @Override
    public void parse(RspListMarket<MarketEntity> rspListMarket) {
        try {
            super.parseRspMsg(responseBean.payload);
            // 交易成功
            if (isRspSucceed()) {

                // The entry count decides the outcome: zero gives rspEmpty even when the reply
                // itself succeeded.
                int size = rsp.hlm_prod_code.size();
                // 有数据
                if (size > 0) {
                    List<MarketEntity> list = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        // Entries keep the server's order, and the list is fully built before it
                        // is posted, so the callback never sees a partial list.
                        list.add(MarketServiceUtil.getFuturesOrderList(rsp.hlm_prod_code.get(i)));
                    }

                    if (rspListMarket != null) {
                        handler.post(() -> rspListMarket.rspSucceed(list));
                    }
                } else {
                    if (rspListMarket != null) {
                        handler.post(rspListMarket::rspEmpty);
                    }
                }
            } else {        // 交易失败
                if (rspListMarket != null) {
                    handler.post(() -> rspListMarket.rspException(new Exception("数据请求失败!")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (rspListMarket != null) {
                handler.post(() -> rspListMarket.rspException(e));
            }
        }
    }

    /**
     * Decodes the same way as parse but from the given body, so no prior check is needed; results
     * are still posted via handler.
     */
    @Override
    public void rspParse(byte[] body, RspListMarket<MarketEntity> rspListMarket) {
        try {
            super.parseRspMsg(body);
            // 交易成功
            if (isRspSucceed()) {

                int size = rsp.hlm_prod_code.size();
                // 有数据
                if (size > 0) {
                    List<MarketEntity> list = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        list.add(MarketServiceUtil.getFuturesOrderList(rsp.hlm_prod_code.get(i)));
                    }

                    if (rspListMarket != null) {
                        handler.post(() -> rspListMarket.rspSucceed(list));
                    }
                } else {
                    if (rspListMarket != null) {
                        handler.post(rspListMarket::rspEmpty);
                    }
                }
            } else {        // 交易失败
                if (rspListMarket != null) {
                    handler.post(() -> rspListMarket.rspException(new Exception("数据请求失败!")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (rspListMarket != null) {
                handler.post(() -> rspListMarket.rspException(e));
            }
        }
    }

    /**
     * Same mapping as rspParse, but every callback, including rspException after a thrown
     * exception, runs immediately on the calling thread.
     */
    @Override
    public void rspParseAsync(byte[] body, RspListMarket<MarketEntity> rspListMarket) {
        try {
            super.parseRspMsg(body);
            // 交易成功
            if (isRspSucceed()) {

                int size = rsp.hlm_prod_code.size();
                // 有数据
                if (size > 0) {
                    List<MarketEntity> list = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        list.add(MarketServiceUtil.getFuturesOrderList(rsp.hlm_prod_code.get(i)));
                    }

                    if (rspListMarket != null) {
                        rspListMarket.rspSucceed(list);
                    }
                } else {
                    if (rspListMarket != null) {
                        rspListMarket.rspEmpty();
                    }
                }
            } else {        // 交易失败
                if (rspListMarket != null) {
                    rspListMarket.rspException(new Exception("数据请求失败!"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (rspListMarket != null) {
                rspListMarket.rspException(e);
            }
        }
    }
}
