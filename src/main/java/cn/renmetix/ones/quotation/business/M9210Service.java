/*
 * Queries product codes across all markets under exchange code 9210 and returns them in two
 * shapes. rspParse hands the codes to the callback as plain strings. responseParse wraps each code
 * in a MarketEntity whose only field set is instID. Both decode the reply into rsp first and post
 * the outcome through handler.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.lib.bean.BaseMarketEntity;
import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.RspListMarket;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9210;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9210;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 全市场行情产品代码查询(9210)
 */
public class M9210Service extends ServiceBase<String> {

    public MobileReq9210 req = new MobileReq9210();
    public MobileRsp9210 rsp = new MobileRsp9210();

    public M9210Service() {
        super();
        // Pointing the base fields at req and rsp makes the base class serialise req and decode
        // replies into rsp.
        reqBody = req;
        rspBody = rsp;
        msgType = 14001;
        exchCode = 9210;
    }

    public M9210Service(int screenId) {
        super();
        reqBody = req;
        rspBody = rsp;
        msgType = 14001;
        exchCode = 9210;
        // screenId is carried in every MsgID this instance builds.
        this.screenId = screenId;
    }

    @Override
    public RequestBean getRequestBean() throws Exception {
        // Pairs the serialised req with a MsgID made of exchange code, message type and screenId.
        MsgID msgID = new MsgID(getExchCode(), getType(), screenId);
        return new RequestBean(reqMsgToBytes(), msgID);
    }

    /**
     * The callback here takes MarketEntity, unlike the String type parameter of the class. Each
     * entry of alm_prod_code is cast to String, so a non-string entry throws ClassCastException,
     * which the catch reports through rspException.
     */
    @Override
    public void responseParse(byte[] bytes, RspListMarket<MarketEntity> rspListMarket) {
        try {
            // 解析响应体
            super.parseRspMsg(bytes);

            // 交易成功
            if (isRspSucceed()) {
                // 有数据
                int size = rsp.alm_prod_code.size();
                if (size > 0) {
                    List<MarketEntity> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {

                        String instID = (String) rsp.alm_prod_code.get(i);

                        // Only instID is filled; every other MarketEntity field keeps what its
                        // constructor gives it.
                        BaseMarketEntity marketEntity = new MarketEntity();
                        marketEntity.instID = instID;
                        list.add((MarketEntity) marketEntity);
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
     * Reads alm_prod_code through toStringArray and keeps its order; an empty array gives
     * rspEmpty, and a failed reply gives rspException with a generic message.
     */
    @Override
    public void rspParse(byte[] body, RspListMarket<String> rspListMarket) {
        try {
            // 解析响应体
            super.parseRspMsg(body);

            // 交易成功
            if (isRspSucceed()) {
                // 有数据
                String[] data = rsp.alm_prod_code.toStringArray();
                if (data.length > 0) {
                    // The list is complete before posting, so the lambda captures a finished list
                    // that nothing here changes afterwards.
                    List<String> list = Stream.of(data).collect(Collectors.toList());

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
                // Anything thrown during decoding or conversion reaches the callback as that same
                // exception, posted like the other outcomes.
                handler.post(() -> rspListMarket.rspException(e));
            }
        }
    }
}
