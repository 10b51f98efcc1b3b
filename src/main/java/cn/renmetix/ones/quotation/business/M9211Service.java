/*
 * Fetches the market categories under exchange code 9211 and maps each row of htm_result into a
 * MarketTypeEntity with code, short name and sort. rspParse posts the outcome through handler.
 * rspParseAsync runs the same mapping and calls the callback on the calling thread. Both depend on
 * parseRspMsg filling rsp before they read htm_result.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.lib.bean.MarketTypeEntity;
import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.RspListMarket;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9211;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9211;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 获取全市场行情市场分类
 */
public class M9211Service extends ServiceBase<MarketTypeEntity>{

    public MobileReq9211 req = new MobileReq9211();
    public MobileRsp9211 rsp = new MobileRsp9211();

    public M9211Service() {
        super();
        reqBody = req;
        // Pointing the base fields at req and rsp makes the base class serialise req and decode
        // replies into rsp.
        rspBody = rsp;
        msgType = 14001;
        exchCode = 9211;
    }

    public M9211Service(int screenId) {
        super();
        reqBody = req;
        rspBody = rsp;
        msgType = 14001;
        exchCode = 9211;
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
     * A failed reply gives rspException with a generic message, and a successful reply with no
     * rows gives rspEmpty. Anything thrown, including inside the mapping loop, gives rspException
     * with that exception. A null callback drops all three outcomes.
     */
    @Override
    public void rspParse(byte[] body, RspListMarket<MarketTypeEntity> rspListMarket) {
        try {
            // 解析响应体
            super.parseRspMsg(body);

            // 交易成功
            if (isRspSucceed()) {
                // 有数据
                int size = rsp.htm_result.size();
                if (size > 0) {
                    List<MarketTypeEntity> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        // Each row is a string map, so a missing market_code or market_short_name
                        // key leaves that field null. The sort string is converted by
                        // MathUtil.convertToInt.
                        Hashtable<String, String> hashtable = rsp.htm_result.get(i);
                        MarketTypeEntity bean = new MarketTypeEntity();
                        bean.code = hashtable.get("market_code");
                        bean.shortName = hashtable.get("market_short_name");
                        bean.sort = MathUtil.convertToInt(hashtable.get("sort"));
                        list.add(bean);
                    }

                    // The list is fully built and not changed after posting, so the deferred
                    // callback sees every row in server order.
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
     * Same mapping and outcome rules as rspParse. Here the callback runs synchronously, so results
     * reach it before this method returns.
     */
    @Override
    public void rspParseAsync(byte[] body, RspListMarket<MarketTypeEntity> rspListMarket) {
        try {
            // 解析响应体
            super.parseRspMsg(body);

            // 交易成功
            if (isRspSucceed()) {
                // 有数据
                int size = rsp.htm_result.size();
                if (size > 0) {
                    List<MarketTypeEntity> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        Hashtable<String, String> hashtable = rsp.htm_result.get(i);
                        MarketTypeEntity bean = new MarketTypeEntity();
                        bean.code = hashtable.get("market_code");
                        bean.shortName = hashtable.get("market_short_name");
                        bean.sort = MathUtil.convertToInt(hashtable.get("sort"));
                        list.add(bean);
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
