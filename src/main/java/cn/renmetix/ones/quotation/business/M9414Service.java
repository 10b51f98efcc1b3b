/*
 * Requests exchange code 9414 under message type 17001 using the 9203 request and reply bodies.
 * Each row of the reply's htm_quotation_info becomes a quote through
 * MarketServiceUtil.getDetailQuotation. When a listener is given, rspParse posts exactly one
 * outcome to it on the main thread: the list, rspEmpty for zero rows, a generic failure for a
 * non-success result code, or the caught exception.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.quotation.socket.RspListMarket;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9203;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9203;
import cn.renmetix.ones.quotation.utils.MarketServiceUtil;

import java.util.ArrayList;
import java.util.List;

public class M9414Service extends ServiceBase<MarketEntity> {

    public MobileReq9203 req = new MobileReq9203();
    public MobileRsp9203 rsp = new MobileRsp9203();

    public M9414Service() {
        this.reqBody = req;
        this.rspBody = rsp;
        this.msgType = 17001;
        this.exchCode = 9414;
    }

    /**
     * The screen id tags both the request head's serviceId and the MsgID, so the reply can be
     * routed back to the screen that asked for it.
     */
    public M9414Service(int screenId) {
        this.reqBody = req;
        this.rspBody = rsp;
        this.msgType = 17001;
        this.exchCode = 9414;
        this.screenId = screenId;
    }

    public static void notifySucceed(RspListMarket context, List markets) {
        context.rspSucceed(markets);
    }

    public static void notifyFailed(RspListMarket context) {
        context.rspException(new Exception("数据请求失败!"));
    }

    public static void notifyException(RspListMarket context, Exception ex) {
        context.rspException(ex);
    }

    /**
     * Only delegates, so the 9203 reply body parses exactly as ServiceBase does it.
     */
    @Override
    public void parseRspBody(byte[] rspBody) {
        super.parseRspBody(rspBody);
    }

    public void rspParse(byte[] data, RspListMarket<MarketEntity> context) {
        try {
            parseRspMsg(data);

            if (isRspSucceed()) {
                int count = rsp.htm_quotation_info.size();
                if (count > 0) {
                    // A raw list, so it can be passed to the raw notifySucceed parameter.
                    List markets = new ArrayList();

                    for (int i = 0; i < count; i++) {
                        markets.add(MarketServiceUtil.getDetailQuotation(rsp.htm_quotation_info.get(i)));
                    }
                    if (context != null) {
                        // The list is complete before the post, and the listener receives it later
                        // on the UI thread.
                        handler.post(() -> notifySucceed(context, markets));
                    }
                } else {
                    if (context != null) {
                        handler.post(() -> context.rspEmpty());
                    }
                }
            } else {
                if (context != null) {
                    handler.post(() -> notifyFailed(context));
                }
            }
        } catch (Exception e) {
            // Parse and mapping errors, including unchecked ones from sneakyThrow, are printed and
            // then posted to the listener.
            e.printStackTrace();
            if (context != null) {
                handler.post(() -> notifyException(context, e));
            }
        }
    }

}
