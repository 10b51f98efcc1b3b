/*
 * Builds the 9213 request under message type 14001 and turns the reply rows in rsp.hlm_result into
 * MarketEntity objects. Each row is a string map: when MarketType.isFuturesType accepts the row's
 * market code, name, short name, accuracy, market type and variety code come from the row;
 * otherwise name, alternative name and accuracy come from ProdCodeEnum, looked up by the
 * instrument code. rspParse posts the listener callback through the main-looper handler inherited
 * from ServiceBase, while rspParseAsync calls the listener on the caller's own thread.
 * getMarketList only maps the rows already in rsp, so parseRspMsg must have run on a reply first.
 */
package cn.renmetix.ones.quotation.business;

import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.lib.enums.ProdCodeEnum;
import cn.renmetix.ones.lib.type.MarketType;
import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.quotation.socket.MsgID;
import cn.renmetix.ones.quotation.socket.RspListMarket;
import cn.renmetix.ones.quotation.socket.bean.RequestBean;
import cn.renmetix.ones.quotation.transfer.req.MobileReq9213;
import cn.renmetix.ones.quotation.transfer.rsp.MobileRsp9213;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 9213 行情商品列表 服务
 */
public class M9213Service extends ServiceBase<MarketEntity> {
    /**
     * Request body; both constructors alias it as reqBody, so fields set on req are what
     * buildReqBytes serializes.
     */
    public MobileReq9213 req = new MobileReq9213();
    /**
     * Parsed reply; aliased as rspBody, so parseRspBody fills it and the row loops read hlm_result
     * from it.
     */
    public MobileRsp9213 rsp = new MobileRsp9213();

    /**
     * screenId keeps its default of 0 here, so fillReqHead writes "0" as the head's serviceId.
     */
    public M9213Service() {
        this.reqBody = this.req;
        this.rspBody = this.rsp;
        this.msgType = 14001;
        this.exchCode = 9213;
    }

    /**
     * The screen id goes into the request head's serviceId and into the MsgID built by
     * getRequestBean, which ties the reply to the screen that asked for it.
     */
    public M9213Service(int screenId) {
        this.reqBody = this.req;
        this.rspBody = this.rsp;
        this.msgType = 14001;
        this.exchCode = 9213;
        this.screenId = screenId;
    }

    /**
     * Static helpers that the posted lambdas call, so the listener runs when the handler's looper
     * reaches the posted task.
     */
    public static void notifySucceed(RspListMarket context, List markets) {
        context.rspSucceed(markets);
    }

    /**
     * A reply whose result code is neither "HJ0000" nor "00000000" reaches the listener as this
     * generic failure, not as an empty list.
     */
    public static void notifyFailed(RspListMarket context) {
        context.rspException(new Exception("数据请求失败!"));
    }

    public static void notifyException(RspListMarket context, Exception ex) {
        context.rspException(ex);
    }

    /**
     * Rebuilds the entities from whatever reply rsp last parsed and notifies no one; with zero
     * rows it returns an empty list.
     */
    public ArrayList<MarketEntity> getMarketList() {
        ArrayList<MarketEntity> markets = new ArrayList<>();
        int count = this.rsp.hlm_result.size();

        for(int i = 0; i < count; ++i) {
            Hashtable<String, String> market = this.rsp.hlm_result.get(i);
            MarketEntity marketEntity = new MarketEntity();
            marketEntity.instID = market.get("m_cCode");
            marketEntity.marketCode = market.get("m_usMarketCode");
            // The two branches fill different fields: only futures rows set marketType and
            // varietiesCode, so those stay at their MarketEntity defaults for other codes.
            if (MarketType.isFuturesType(marketEntity.marketCode)) {
                marketEntity.name = market.get("name");
                marketEntity.alternativeName = market.get("shortName");
                marketEntity.accuracy = MathUtil.convertToInt(market.get("accuracy"), 2);
                marketEntity.marketType = market.get("m_usMarketType");
                marketEntity.varietiesCode = market.get("varietiesCode");
            } else {
                // Name, alternative name and precision come from ProdCodeEnum keyed by instID, not
                // from the reply row.
                ProdCodeEnum prodCodeEnum = ProdCodeEnum.getEnumByProdCode(marketEntity.instID);
                marketEntity.name = prodCodeEnum.mProdCodeName;
                marketEntity.alternativeName = prodCodeEnum.mProdAlternativeName;
                marketEntity.accuracy = prodCodeEnum.mExact;
            }

            markets.add(marketEntity);
        }

        return markets;
    }

    /**
     * Encodes the head and body again on each call, so each call takes a new serial number from
     * CommUtil.getSeqNo.
     */
    public RequestBean getRequestBean() throws Exception {
        MsgID msgID = new MsgID(getExchCode(), getType(), screenId);
        return new RequestBean(this.reqMsgToBytes(), msgID);
    }

    /**
     * When context is non-null, each call posts exactly one outcome: rspSucceed with the list,
     * rspEmpty for zero rows, the generic failure, or the caught exception. With a null context,
     * the reply is parsed and nothing is reported.
     */
    public void rspParse(byte[] data, final RspListMarket<MarketEntity> context) {
        try {
            // Parses the head first, then parses the body from the head's body bytes. Parse errors
            // rethrown unchecked by sneakyThrow land in the catch below.
            this.parseRspMsg(data);
            if (this.isRspSucceed()) {
                int count = this.rsp.hlm_result.size();
                if (count > 0) {
                    // A raw List, so it matches the raw parameter of notifySucceed.
                    List markets = new ArrayList(count);

                    for(int i = 0; i < count; ++i) {
                        Hashtable<String, String> market = this.rsp.hlm_result.get(i);
                        MarketEntity marketEntity = new MarketEntity();
                        marketEntity.instID = market.get("m_cCode");
                        marketEntity.marketCode = market.get("m_usMarketCode");
                        if (MarketType.isFuturesType(marketEntity.marketCode)) {
                            marketEntity.name = market.get("name");
                            marketEntity.alternativeName = market.get("shortName");
                            marketEntity.accuracy = MathUtil.convertToInt(market.get("accuracy"), 2);
                            marketEntity.marketType = market.get("m_usMarketType");
                            marketEntity.varietiesCode = market.get("varietiesCode");
                        } else {
                            ProdCodeEnum prodCodeEnum = ProdCodeEnum.getEnumByProdCode(marketEntity.instID);
                            marketEntity.name = prodCodeEnum.mProdCodeName;
                            marketEntity.alternativeName = prodCodeEnum.mProdAlternativeName;
                            marketEntity.accuracy = prodCodeEnum.mExact;
                        }

                        markets.add(marketEntity);
                    }

                    // Posting to the main looper means the listener runs on the UI thread after
                    // this method returns.
                    if (context != null) {
                        this.handler.post(() -> {
                            M9213Service.notifySucceed(context, markets);
                        });
                    }
                } else if (context != null) {
                    this.handler.post(() -> {
                        context.rspEmpty();
                    });
                }
            } else if (context != null) {
                this.handler.post(() -> {
                    M9213Service.notifyFailed(context);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (context != null) {
                this.handler.post(() -> {
                    M9213Service.notifyException(context, e);
                });
            }
        }

    }

    /**
     * Same mapping and outcomes as rspParse, but the listener is called synchronously on the
     * caller's thread, so it must not touch UI directly.
     */
    public void rspParseAsync(byte[] data, RspListMarket<MarketEntity> context) {
        try {
            this.parseRspMsg(data);
            if (this.isRspSucceed()) {
                int count = this.rsp.hlm_result.size();
                if (count > 0) {
                    List<MarketEntity> markets = new ArrayList<>(count);

                    for (int i = 0; i < count; ++i) {
                        Hashtable<String, String> market = this.rsp.hlm_result.get(i);
                        MarketEntity marketEntity = new MarketEntity();
                        marketEntity.instID = market.get("m_cCode");
                        marketEntity.marketCode = market.get("m_usMarketCode");
                        if (MarketType.isFuturesType(marketEntity.marketCode)) {
                            marketEntity.name = market.get("name");
                            marketEntity.alternativeName = market.get("shortName");
                            marketEntity.accuracy = MathUtil.convertToInt(market.get("accuracy"), 2);
                            marketEntity.marketType = market.get("m_usMarketType");
                            marketEntity.varietiesCode = market.get("varietiesCode");
                        } else {
                            ProdCodeEnum prodCodeEnum = ProdCodeEnum.getEnumByProdCode(marketEntity.instID);
                            marketEntity.name = prodCodeEnum.mProdCodeName;
                            marketEntity.alternativeName = prodCodeEnum.mProdAlternativeName;
                            marketEntity.accuracy = prodCodeEnum.mExact;
                        }

                        markets.add(marketEntity);
                    }

                    if (context != null) {
                        context.rspSucceed(markets);
                    }
                } else if (context != null) {
                    context.rspEmpty();
                }
            } else if (context != null) {
                // Same message as notifyFailed, so both paths report a failed result code the same
                // way.
                context.rspException(new Exception("数据请求失败!"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (context != null) {
                context.rspException(e);
            }
        }

    }
}
