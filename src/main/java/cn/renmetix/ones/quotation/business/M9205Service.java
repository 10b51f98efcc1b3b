/*
 * Requests the 9205 minute-detail data and turns each parsed response row into a
 * MinutesDetailEntity for a RspListMarket listener. getRequestBean serializes mReq and tags it
 * with a MsgID that carries screenId. rspParse parses the reply bytes into the shared response and
 * converts the rows. It then posts success, empty or an exception through handler.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.lib.bean.market.MinutesDetailEntity;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.RspListMarket;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9205;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9205;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class M9205Service extends ServiceBase<MinutesDetailEntity> {

    public MobileReq9205 mReq = new MobileReq9205();
    public MobileRsp9205 response = new MobileRsp9205();

    public M9205Service() {
        reqBody = mReq;
        rspBody = response;
        msgType = 14001;
        exchCode = 9205;
    }

    /**
     * The screenID passed here ends up in the MsgID built by getRequestBean.
     */
    public M9205Service(int screenID) {
        reqBody = mReq;
        rspBody = response;
        msgType = 14001;
        exchCode = 9205;
        this.screenId = screenID;
    }

    public RequestBean getRequestBean() throws Exception {
        MsgID msgID = new MsgID(getExchCode(), getType(), screenId);
        return new RequestBean(reqMsgToBytes(), msgID);
    }

    /**
     * Synchronized because parsing overwrites the shared response; the entity list is built
     * locally before posting, so the callback does not depend on response staying unchanged. A
     * null rspMarket still parses but reports nothing.
     */
    public synchronized void rspParse(byte[] data, RspListMarket<MinutesDetailEntity> rspMarket) {
        try {
            parseRspMsg(data);
            if (isRspSucceed()) {
                int count = response.hlm_result.size();
                if (count > 0) {
                    List<MinutesDetailEntity> rspList = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        // Each row is a Hashtable keyed by wire field names. A missing key leaves
                        // the matching entity field null, and values are copied as strings without
                        // conversion.
                        Hashtable<String, String> ss = response.hlm_result.get(i);
                        MinutesDetailEntity minutesDetailEntity = new MinutesDetailEntity();
                        minutesDetailEntity.time = ss.get("m_nTime");
                        minutesDetailEntity.timeToS = ss.get("m_nSTime");
                        minutesDetailEntity.newPrice = ss.get("m_lNewPrice");
                        minutesDetailEntity.current = ss.get("m_lCurrent");
                        minutesDetailEntity.buyPrice = ss.get("m_lBuyPrice");
                        minutesDetailEntity.sellPrice = ss.get("m_lSellPrice");
                        minutesDetailEntity.addVol = ss.get("AddVol");
                        minutesDetailEntity.kpValue = ss.get("KaiPingValue");
                        minutesDetailEntity.kpName = ss.get("KaiPingName");
                        rspList.add(minutesDetailEntity);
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
            // Any exception thrown while parsing or mapping is printed and passed to rspException;
            // none reaches the caller.
            ex.printStackTrace();
            if (rspMarket != null) {
                handler.post(() -> rspMarket.rspException(ex));
            }
        }
    }
}
