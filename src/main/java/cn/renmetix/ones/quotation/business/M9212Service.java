/*
 * Fetches the product categories within a market under exchange code 9212 and maps each row of
 * hlm_result into a ProductType with id, name and sort. rspParse posts the outcome through
 * handler. rspParseAsync runs the same mapping and calls the callback directly on the calling
 * thread. Both read rsp only after parseRspMsg has decoded the body into it.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.lib.bean.ProductType;
import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.RspListMarket;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9212;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9212;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 市场内细分产品分类
 */
public class M9212Service extends ServiceBase<ProductType> {

    public MobileReq9212 req = new MobileReq9212();
    public MobileRsp9212 rsp = new MobileRsp9212();

    public M9212Service() {
        super();
        reqBody = req;
        // Pointing the base fields at req and rsp makes the base class serialise req and decode
        // replies into rsp.
        rspBody = rsp;
        msgType = 14001;
        exchCode = 9212;
    }

    public M9212Service(int screenId) {
        super();
        reqBody = req;
        rspBody = rsp;
        msgType = 14001;
        exchCode = 9212;
        // screenId is carried in every MsgID this instance builds.
        this.screenId = screenId;
    }

    public boolean flag;

    @Override
    public RequestBean getRequestBean() throws Exception {
        // Pairs the serialised req with a MsgID made of exchange code, message type and screenId.
        MsgID msgID = new MsgID(getExchCode(), getType(), screenId);
        return new RequestBean(reqMsgToBytes(), msgID);
    }

    /**
     * A failed reply gives rspException with a generic message, and a successful reply with no
     * rows gives rspEmpty. Anything thrown, including during row mapping, gives rspException with
     * that exception. A null callback drops all three outcomes.
     */
    @Override
    public void rspParse(byte[] body, RspListMarket<ProductType> rspListMarket) {
        try {
            // 解析响应体
            super.parseRspMsg(body);

            // 交易成功
            if (isRspSucceed()) {
                // 有数据
                int size = rsp.hlm_result.size();
                if (size > 0) {
                    List<ProductType> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        // Each row is a string map, so a missing id or name key leaves that field
                        // null. The sort string is converted by MathUtil.convertToInt.
                        Hashtable<String, String> hashtable = rsp.hlm_result.get(i);
                        ProductType bean = new ProductType();
                        bean.id = hashtable.get("id");
                        bean.name = hashtable.get("name");
                        bean.sort = MathUtil.convertToInt(hashtable.get("sort"));
                        list.add(bean);
                    }

                    // The list is complete before posting and not changed afterwards, so the
                    // deferred callback sees every row in server order.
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
    public void rspParseAsync(byte[] body, RspListMarket<ProductType> rspListMarket) {
        try {
            // 解析响应体
            super.parseRspMsg(body);

            // 交易成功
            if (isRspSucceed()) {
                // 有数据
                int size = rsp.hlm_result.size();
                if (size > 0) {
                    List<ProductType> list = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        Hashtable<String, String> hashtable = rsp.hlm_result.get(i);
                        ProductType bean = new ProductType();
                        bean.id = hashtable.get("id");
                        bean.name = hashtable.get("name");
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
