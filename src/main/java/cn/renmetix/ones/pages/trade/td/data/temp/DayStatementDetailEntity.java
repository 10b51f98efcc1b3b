/*
 * Models a day's settlement statement as six lists, each bound by @JSONField to a capitalized key
 * such as AcctSettleFund, with the element type of each typed list declared as an inner class
 * below. Amounts stay as strings. The only computation is AcctSettleFundDetailEntity.getOtherFee,
 * which parses seventeen of its fields through MathUtil, adds them and formats the total with
 * FormatUtils. The element classes are non-static inner classes, so each instance is tied to an
 * enclosing DayStatementDetailEntity, and code outside this class must create them through an
 * existing outer instance. Lists pass in and out by reference, and nothing here fills them by
 * default.
 */
package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

import cn.renmetix.ones.lib.utils.FormatUtils;
import cn.renmetix.ones.lib.utils.MathUtil;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class DayStatementDetailEntity {
    /**
     * Each key differs in case and wording from its field name, so only the annotation links the
     * field to the payload; a rename must keep the annotation or the list is no longer filled.
     */
    @JSONField(name = "AcctSettleDefer")
    private List<AcctSettleDeferEntity> acctSettleDeferEntities;
    @JSONField(name = "AcctSettleFundDetail")
    private List<AcctSettleFundDetailEntity> acctSettleFundDetailEntities;
    @JSONField(name = "AcctSettleFund")
    private List<AcctSettleFundEntity> acctSettleFundEntities;
    /**
     * Unlike the other five lists, this one has no element class, so its items are untyped and any
     * reader has to cast or inspect them itself.
     */
    @JSONField(name = "AcctSettleMatchFlow")
    private List<Object> acctSettleMatchFlowEntities;
    @JSONField(name = "AcctSettleRisk")
    private List<AcctSettleRiskEntity> acctSettleRiskEntities;
    @JSONField(name = "AcctSettleSurplus")
    private List<AcctSettleSurplusEntity> acctSettleSurplusEntities;

    /**
     * Each getter hands back the stored list itself, not a copy, so a caller that adds or removes
     * items changes this statement. Nothing initializes the lists, so expect null as well as
     * empty.
     */
    public List<AcctSettleDeferEntity> getAcctSettleDeferEntities() {
        return acctSettleDeferEntities;
    }

    public List<AcctSettleFundDetailEntity> getAcctSettleFundDetailEntities() {
        return acctSettleFundDetailEntities;
    }

    public List<AcctSettleFundEntity> getAcctSettleFundEntities() {
        return acctSettleFundEntities;
    }

    public List<Object> getAcctSettleMatchFlowEntities() {
        return acctSettleMatchFlowEntities;
    }

    public List<AcctSettleRiskEntity> getAcctSettleRiskEntities() {
        return acctSettleRiskEntities;
    }

    public List<AcctSettleSurplusEntity> getAcctSettleSurplusEntities() {
        return acctSettleSurplusEntities;
    }

    /**
     * Setters keep the caller's list reference as is, with no null check or copy, so later changes
     * to that list show through the getters.
     */
    public void setAcctSettleDeferEntities(List<AcctSettleDeferEntity> acctSettleDeferEntities) {
        this.acctSettleDeferEntities = acctSettleDeferEntities;
    }

    public void setAcctSettleFundDetailEntities(List<AcctSettleFundDetailEntity> acctSettleFundDetailEntities) {
        this.acctSettleFundDetailEntities = acctSettleFundDetailEntities;
    }

    public void setAcctSettleFundEntities(List<AcctSettleFundEntity> acctSettleFundEntities) {
        this.acctSettleFundEntities = acctSettleFundEntities;
    }

    public void setAcctSettleMatchFlowEntities(List<Object> acctSettleMatchFlowEntities) {
        this.acctSettleMatchFlowEntities = acctSettleMatchFlowEntities;
    }

    public void setAcctSettleRiskEntities(List<AcctSettleRiskEntity> acctSettleRiskEntities) {
        this.acctSettleRiskEntities = acctSettleRiskEntities;
    }

    public void setAcctSettleSurplusEntities(List<AcctSettleSurplusEntity> acctSettleSurplusEntities) {
        this.acctSettleSurplusEntities = acctSettleSurplusEntities;
    }

    /**
     * One row per product code, pairing a settle price with a market surplus figure, both as
     * unparsed text. Like the other element classes it is a non-static inner class, so creating
     * one needs an enclosing DayStatementDetailEntity instance.
     */
    public class AcctSettleSurplusEntity {
        public String prodCode;
        public String marketSurplus;
        public String settlePrice;

        public String getMarketSurplus() {
            return marketSurplus;
        }

        public String getProdCode() {
            return prodCode;
        }

        public String getSettlePrice() {
            return settlePrice;
        }

        public void setMarketSurplus(String marketSurplus) {
            this.marketSurplus = marketSurplus;
        }

        public void setProdCode(String prodCode) {
            this.prodCode = prodCode;
        }

        public void setSettlePrice(String settlePrice) {
            this.settlePrice = settlePrice;
        }
    }

    /**
     * Holds a single string. Nothing here reads it as a number or checks its format.
     */
    public class AcctSettleRiskEntity {
        public String needBal;

        public String getNeedBal() {
            return needBal;
        }

        public void setNeedBal(String needBal) {
            this.needBal = needBal;
        }
    }

    /**
     * Thirteen string figures with getters and setters and no logic. None of the values is parsed,
     * defaulted or checked against another.
     */
    public class AcctSettleFundEntity {
        public String lastBal;
        public String currBal;
        public String currCanUse;//当日可用
        public String margin;//保证金可用
        public String reserve;//备付金可用
        public String deliPrepare;//交收准备金可用
        public String baseMargin;//最低保证金占用
        public String longFroz;//冻结资金
        public String takeMargin;//提货保证金占用
        public String storFareFroz;//仓储费（中储）占用
        /**
         * These last-prefixed fields carry no note. They share name stems with margin, takeMargin
         * and storFareFroz, but no code here relates the pairs.
         */
        public String lastMargin;
        public String lastTakeMargin;
        public String lastStorFareFroz;

        public String getBaseMargin() {
            return baseMargin;
        }

        public String getCurrBal() {
            return currBal;
        }

        public String getCurrCanUse() {
            return currCanUse;
        }

        public String getDeliPrepare() {
            return deliPrepare;
        }

        public String getLastBal() {
            return lastBal;
        }

        public String getLastMargin() {
            return lastMargin;
        }

        public String getLastStorFareFroz() {
            return lastStorFareFroz;
        }

        public String getLastTakeMargin() {
            return lastTakeMargin;
        }

        public String getLongFroz() {
            return longFroz;
        }

        public String getMargin() {
            return margin;
        }

        public String getReserve() {
            return reserve;
        }

        public String getStorFareFroz() {
            return storFareFroz;
        }

        public String getTakeMargin() {
            return takeMargin;
        }

        public void setBaseMargin(String baseMargin) {
            this.baseMargin = baseMargin;
        }

        public void setCurrBal(String currBal) {
            this.currBal = currBal;
        }

        public void setCurrCanUse(String currCanUse) {
            this.currCanUse = currCanUse;
        }

        public void setDeliPrepare(String deliPrepare) {
            this.deliPrepare = deliPrepare;
        }

        public void setLastBal(String lastBal) {
            this.lastBal = lastBal;
        }

        public void setLastMargin(String lastMargin) {
            this.lastMargin = lastMargin;
        }

        public void setLastStorFareFroz(String lastStorFareFroz) {
            this.lastStorFareFroz = lastStorFareFroz;
        }

        public void setLastTakeMargin(String lastTakeMargin) {
            this.lastTakeMargin = lastTakeMargin;
        }

        public void setLongFroz(String longFroz) {
            this.longFroz = longFroz;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public void setReserve(String reserve) {
            this.reserve = reserve;
        }

        public void setStorFareFroz(String storFareFroz) {
            this.storFareFroz = storFareFroz;
        }

        public void setTakeMargin(String takeMargin) {
            this.takeMargin = takeMargin;
        }
    }

    /**
     * Money movements and fees for the day, all as strings. Only getOtherFee turns them into
     * numbers; every other accessor returns the raw text unchanged.
     */
    public class AcctSettleFundDetailEntity {
        /**
         * inBal through surplus are not part of the getOtherFee total, and neither is exchFare
         * below.
         */
        public String inBal;
        public String outBal;
        public String buyBal;
        public String sellBal;
        public String surplus;
        /**
         * 累计利息
         */
        public String incrInte;
        /**
         * 交易手续费
         */
        public String exchFare;
        /**
         * 交收手续费
         */
        public String deliFare;
        /**
         * 质押保证金
         */
        public String impawnFare;
        /**
         * 融资费
         */
        public String lendFare;

        /**
         * 错账金额
         */
        public String diffBal;

        /**
         * 品种升贴水
         */
        public String varietyAgio;
        /**
         * 品牌升贴水
         */
        public String itemAgio;

        /**
         * 品牌升贴水（不计入盈亏）
         */
        public String brandAgio;

        /**
         * 延期费利息
         */
        public String agLateFare;
        /**
         * 客户提货违约金或现货迟提费
         */
        public String agAmerce;

        /**
         * 仓储费
         **/
        public String storageFee;

        /**
         * 运费
         **/
        public String transFee;

        /**
         * 过夜费
         **/
        public String overDueFee;

        /**
         * Not included in getOtherFee, unlike breachFee and etfFee beside it. Its accessor pair
         * sits ahead of the others rather than in alphabetical order.
         */
        public String deferFee;

        public String breachFee;

        /**
         * Included in the getOtherFee sum along with the fee fields, so any change to this value
         * moves that total.
         */
        public String cashBalance;

        public String etfFee;
        /**
         * FIFO保证金
         **/
        public String fifoFee;

        /**
         * These accessors only read and write the raw strings; none of them parse, trim or default
         * a value.
         */
        public String getDeferFee() {
            return deferFee;
        }

        public void setDeferFee(String deferFee) {
            this.deferFee = deferFee;
        }

        public String getAgAmerce() {
            return agAmerce;
        }

        public String getAgLateFare() {
            return agLateFare;
        }

        public String getBrandAgio() {
            return brandAgio;
        }

        public String getBreachFee() {
            return breachFee;
        }

        public String getBuyBal() {
            return buyBal;
        }

        public String getCashBalance() {
            return cashBalance;
        }

        public String getDeliFare() {
            return deliFare;
        }

        public String getDiffBal() {
            return diffBal;
        }

        public String getEtfFee() {
            return etfFee;
        }

        public String getExchFare() {
            return exchFare;
        }

        public String getFifoFee() {
            return fifoFee;
        }

        public String getImpawnFare() {
            return impawnFare;
        }

        public String getInBal() {
            return inBal;
        }

        public String getIncrInte() {
            return incrInte;
        }

        public String getItemAgio() {
            return itemAgio;
        }

        public String getLendFare() {
            return lendFare;
        }

        /**
         * 获取其他费用
         **/
        public String getOtherFee() {
            // Parses each of seventeen fields with MathUtil.convert2Double and adds them in double
            // arithmetic; what a null or non-numeric field contributes is up to that helper. For
            // example, with deliFare "2.5", storageFee "1.25" and every other listed field
            // converting to 0, totalFee is 3.75. inBal, outBal, buyBal, sellBal, surplus, exchFare
            // and deferFee are not in the sum, so adding a fee to the total means appending its
            // field to this expression.
            double totalFee = MathUtil.convert2Double(this.impawnFare)
                    + MathUtil.convert2Double(this.deliFare)
                    + MathUtil.convert2Double(this.lendFare)
                    + MathUtil.convert2Double(this.breachFee)
                    + MathUtil.convert2Double(this.itemAgio)
                    + MathUtil.convert2Double(this.transFee)
                    + MathUtil.convert2Double(this.agAmerce)
                    + MathUtil.convert2Double(this.storageFee)
                    + MathUtil.convert2Double(this.etfFee)
                    + MathUtil.convert2Double(this.agLateFare)
                    + MathUtil.convert2Double(this.overDueFee)
                    + MathUtil.convert2Double(this.varietyAgio)
                    + MathUtil.convert2Double(this.brandAgio)
                    + MathUtil.convert2Double(this.diffBal)
                    + MathUtil.convert2Double(this.fifoFee)
                    + MathUtil.convert2Double(this.incrInte)
                    + MathUtil.convert2Double(this.cashBalance);
            // The double total is turned back into text by FormatUtils.formatPrice, so the caller
            // gets a display string and the rounding rule comes from that helper, not from here.
            return FormatUtils.formatPrice(totalFee);
        }

        public String getOutBal() {
            return outBal;
        }

        public String getOverDueFee() {
            return overDueFee;
        }

        public String getSellBal() {
            return sellBal;
        }

        public String getStorageFee() {
            return storageFee;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getTransFee() {
            return transFee;
        }

        public String getVarietyAgio() {
            return varietyAgio;
        }

        public void setAgAmerce(String agAmerce) {
            this.agAmerce = agAmerce;
        }

        public void setAgLateFare(String agLateFare) {
            this.agLateFare = agLateFare;
        }

        public void setBrandAgio(String brandAgio) {
            this.brandAgio = brandAgio;
        }

        public void setBreachFee(String breachFee) {
            this.breachFee = breachFee;
        }

        public void setBuyBal(String buyBal) {
            this.buyBal = buyBal;
        }

        public void setCashBalance(String cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setDeliFare(String deliFare) {
            this.deliFare = deliFare;
        }

        public void setDiffBal(String diffBal) {
            this.diffBal = diffBal;
        }

        public void setEtfFee(String etfFee) {
            this.etfFee = etfFee;
        }

        public void setExchFare(String exchFare) {
            this.exchFare = exchFare;
        }

        public void setFifoFee(String fifoFee) {
            this.fifoFee = fifoFee;
        }

        public void setImpawnFare(String impawnFare) {
            this.impawnFare = impawnFare;
        }

        public void setInBal(String inBal) {
            this.inBal = inBal;
        }

        public void setIncrInte(String incrInte) {
            this.incrInte = incrInte;
        }

        public void setItemAgio(String itemAgio) {
            this.itemAgio = itemAgio;
        }

        public void setLendFare(String lendFare) {
            this.lendFare = lendFare;
        }

        public void setOutBal(String outBal) {
            this.outBal = outBal;
        }

        public void setOverDueFee(String overDueFee) {
            this.overDueFee = overDueFee;
        }

        public void setSellBal(String sellBal) {
            this.sellBal = sellBal;
        }

        public void setStorageFee(String storageFee) {
            this.storageFee = storageFee;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public void setTransFee(String transFee) {
            this.transFee = transFee;
        }

        public void setVarietyAgio(String varietyAgio) {
            this.varietyAgio = varietyAgio;
        }
    }

    /**
     * One holding line per product. longShort is kept as an opaque string, and the four amount
     * fields are text that this class never parses or checks against each other.
     */
    public class AcctSettleDeferEntity {

        public String prodCode;
        public String longShort;
        public String lastAmt;
        public String openAmt;
        public String covAmt;
        public String currAmt;

        public String getCovAmt() {
            return covAmt;
        }

        public String getCurrAmt() {
            return currAmt;
        }

        public String getLastAmt() {
            return lastAmt;
        }

        public String getLongShort() {
            return longShort;
        }

        public String getOpenAmt() {
            return openAmt;
        }

        public String getProdCode() {
            return prodCode;
        }

        public void setCovAmt(String covAmt) {
            this.covAmt = covAmt;
        }

        public void setCurrAmt(String currAmt) {
            this.currAmt = currAmt;
        }

        public void setLastAmt(String lastAmt) {
            this.lastAmt = lastAmt;
        }

        public void setLongShort(String longShort) {
            this.longShort = longShort;
        }

        public void setOpenAmt(String openAmt) {
            this.openAmt = openAmt;
        }

        public void setProdCode(String prodCode) {
            this.prodCode = prodCode;
        }
    }

}
