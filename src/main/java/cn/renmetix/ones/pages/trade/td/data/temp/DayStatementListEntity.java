/*
 * Maps a list of daily statement rows from a payload that holds the array under the key
 * query_value. Each row is a DayStatementEntity whose private string fields are bound one to one
 * to snake_case keys by @JSONField, with a plain getter and setter per field. No value is parsed,
 * defaulted or derived, so every figure, including the trade date, reaches callers exactly as the
 * payload text. The row class is static nested, so rows can be created without an outer list
 * instance.
 */
package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Kept through minification so the mapped names and accessors stay intact.
 */
@Keep
public class DayStatementListEntity {
    /**
     * The field is public and also has accessors, and both reach the same list reference. Nothing
     * here initializes it, so callers should expect null as well as an empty list.
     */
    @JSONField(name = "query_value")
    public List<DayStatementEntity> dayStatementEntities;

    /**
     * Returns the stored list itself, so changes made by a caller show in this object.
     */
    public List<DayStatementEntity> getDayStatementEntities() {
        return dayStatementEntities;
    }

    public void setDayStatementEntities(List<DayStatementEntity> dayStatementEntities) {
        this.dayStatementEntities = dayStatementEntities;
    }

    /**
     * Static nested, unlike the element classes in DayStatementDetailEntity, so an instance needs
     * no enclosing DayStatementListEntity.
     */
    @Keep
    public static class DayStatementEntity {

        @JSONField(name = "base_margin")
        private String baseMargin;
        @JSONField(name = "cov_surplus")
        private String covSurplus;
        @JSONField(name = "curr_bal")
        private String currBal;
        @JSONField(name = "curr_can_get")
        private String currCanGet;
        @JSONField(name = "curr_can_use")
        private String currCanUse;
        @JSONField(name = "day_forward_froz")
        private String dayForwardFroz;
        @JSONField(name = "day_incr_inte")
        private String dayIncrInte;
        /**
         * Here the Java name and its accessors do not follow the key's spelling. Only the
         * annotation links the field to day_incr_inte_tax, so trace this value by its key rather
         * than by its field name.
         */
        @JSONField(name = "day_incr_inte_tax")
        private String dayUIncrInteTax;
        /**
         * day_long_froz, day_stor_fare_froz and day_take_margin share stems with last_ fields
         * further down, but the class keeps them as independent strings and computes nothing from
         * the pairs.
         */
        @JSONField(name = "day_long_froz")
        private String dayLongFroz;
        @JSONField(name = "day_stor_fare_froz")
        private String dayStorFareFroz;

        @JSONField(name = "day_take_margin")
        private String dayTakeMargin;
        @JSONField(name = "defer_fee")
        private String deferFee;
        @JSONField(name = "deli_margin")
        private String deliMargin;
        @JSONField(name = "deli_prepare")
        private String deliPrepare;
        /**
         * The trade date is kept as raw text with no date type or format applied, so comparing or
         * sorting rows by it stays string-based unless a caller parses it.
         */
        @JSONField(name = "exch_date")
        private String exchDate;
        @JSONField(name = "float_surplus")
        private String floatSurplus;
        @JSONField(name = "in_bal")
        private String inBal;
        @JSONField(name = "inte_integral")
        private String inteIntegral;
        /**
         * The last_-prefixed fields are independent strings. Nothing here checks them against
         * fields with the same stem, such as base_margin and last_base_margin.
         */
        @JSONField(name = "last_bal")
        private String lastBal;
        @JSONField(name = "last_base_margin")
        private String lastBaseMargin;
        @JSONField(name = "last_can_use")
        private String lastCanUse;
        @JSONField(name = "last_deli_margin")
        private String lastDeliMargin;
        @JSONField(name = "last_deli_prepare")
        private String lastDeliPrepare;
        @JSONField(name = "last_forward_froz")
        private String lastForwardFroz;
        @JSONField(name = "last_long_froz")
        private String lastLongFroz;
        @JSONField(name = "last_margin")
        private String lastMargin;
        @JSONField(name = "last_reserve")
        private String lastReserve;
        @JSONField(name = "last_stor_fare_froz")
        private String lastStorFareFroz;
        @JSONField(name = "last_take_margin")
        private String lastTakeMargin;
        @JSONField(name = "mark_surplus")
        private String markSurplus;
        /**
         * Taken straight from the payload, not computed. It is separate from the getOtherFee total
         * that DayStatementDetailEntity's fund detail class builds from its own fields.
         */
        @JSONField(name = "other_fare")
        private String otherFare;
        @JSONField(name = "out_bal")
        private String outBal;
        @JSONField(name = "pay_breach")
        private String payBreach;
        @JSONField(name = "puni_integral")
        private String puniIntegral;
        /**
         * real_buy, real_exch_fare, real_margin, real_reserve and real_sell are text like every
         * other field, so any arithmetic on them has to convert them first.
         */
        @JSONField(name = "real_buy")
        private String realBuy;
        @JSONField(name = "real_exch_fare")
        private String realExchFare;
        @JSONField(name = "real_margin")
        private String realMargin;
        @JSONField(name = "real_reserve")
        private String realReserve;
        @JSONField(name = "real_sell")
        private String realSell;
        @JSONField(name = "take_breach")
        private String takeBreach;
        @JSONField(name = "wait_incr_inte")
        private String waitIncrInte;
        @JSONField(name = "wait_incr_inte_tax")
        private String waitIncrInteTax;

        /**
         * Getters return the stored strings untouched. A key absent from the payload leaves its
         * field null, because nothing here assigns a default.
         */
        public String getBaseMargin() {
            return baseMargin;
        }

        public String getCovSurplus() {
            return covSurplus;
        }

        public String getCurrBal() {
            return currBal;
        }

        public String getCurrCanGet() {
            return currCanGet;
        }

        public String getCurrCanUse() {
            return currCanUse;
        }

        public String getDayForwardFroz() {
            return dayForwardFroz;
        }

        public String getDayIncrInte() {
            return dayIncrInte;
        }

        public String getDayLongFroz() {
            return dayLongFroz;
        }

        public String getDayStorFareFroz() {
            return dayStorFareFroz;
        }

        public String getDayTakeMargin() {
            return dayTakeMargin;
        }

        /**
         * The getter name follows the field, not the day_incr_inte_tax key it is mapped from.
         */
        public String getDayUIncrInteTax() {
            return dayUIncrInteTax;
        }

        public String getDeferFee() {
            return deferFee;
        }

        public String getDeliMargin() {
            return deliMargin;
        }

        public String getDeliPrepare() {
            return deliPrepare;
        }

        public String getExchDate() {
            return exchDate;
        }

        public String getFloatSurplus() {
            return floatSurplus;
        }

        public String getInBal() {
            return inBal;
        }

        public String getInteIntegral() {
            return inteIntegral;
        }

        public String getLastBal() {
            return lastBal;
        }

        public String getLastBaseMargin() {
            return lastBaseMargin;
        }

        public String getLastCanUse() {
            return lastCanUse;
        }

        public String getLastDeliMargin() {
            return lastDeliMargin;
        }

        public String getLastDeliPrepare() {
            return lastDeliPrepare;
        }

        public String getLastForwardFroz() {
            return lastForwardFroz;
        }

        public String getLastLongFroz() {
            return lastLongFroz;
        }

        public String getLastMargin() {
            return lastMargin;
        }

        public String getLastReserve() {
            return lastReserve;
        }

        public String getLastStorFareFroz() {
            return lastStorFareFroz;
        }

        public String getLastTakeMargin() {
            return lastTakeMargin;
        }

        public String getMarkSurplus() {
            return markSurplus;
        }

        public String getOtherFare() {
            return otherFare;
        }

        public String getOutBal() {
            return outBal;
        }

        public String getPayBreach() {
            return payBreach;
        }

        public String getPuniIntegral() {
            return puniIntegral;
        }

        public String getRealBuy() {
            return realBuy;
        }

        public String getRealExchFare() {
            return realExchFare;
        }

        public String getRealMargin() {
            return realMargin;
        }

        public String getRealReserve() {
            return realReserve;
        }

        public String getRealSell() {
            return realSell;
        }

        public String getTakeBreach() {
            return takeBreach;
        }

        public String getWaitIncrInte() {
            return waitIncrInte;
        }

        public String getWaitIncrInteTax() {
            return waitIncrInteTax;
        }

        /**
         * Setters store the given text with no validation, so a null or non-numeric amount passes
         * through to whatever later formats or parses it.
         */
        public void setBaseMargin(String baseMargin) {
            this.baseMargin = baseMargin;
        }

        public void setCovSurplus(String covSurplus) {
            this.covSurplus = covSurplus;
        }

        public void setCurrBal(String currBal) {
            this.currBal = currBal;
        }

        public void setCurrCanGet(String currCanGet) {
            this.currCanGet = currCanGet;
        }

        public void setCurrCanUse(String currCanUse) {
            this.currCanUse = currCanUse;
        }

        public void setDayForwardFroz(String dayForwardFroz) {
            this.dayForwardFroz = dayForwardFroz;
        }

        public void setDayIncrInte(String dayIncrInte) {
            this.dayIncrInte = dayIncrInte;
        }

        public void setDayLongFroz(String dayLongFroz) {
            this.dayLongFroz = dayLongFroz;
        }

        public void setDayStorFareFroz(String dayStorFareFroz) {
            this.dayStorFareFroz = dayStorFareFroz;
        }

        public void setDayTakeMargin(String dayTakeMargin) {
            this.dayTakeMargin = dayTakeMargin;
        }

        public void setDayUIncrInteTax(String dayUIncrInteTax) {
            this.dayUIncrInteTax = dayUIncrInteTax;
        }

        public void setDeferFee(String deferFee) {
            this.deferFee = deferFee;
        }

        public void setDeliMargin(String deliMargin) {
            this.deliMargin = deliMargin;
        }

        public void setDeliPrepare(String deliPrepare) {
            this.deliPrepare = deliPrepare;
        }

        public void setExchDate(String exchDate) {
            this.exchDate = exchDate;
        }

        public void setFloatSurplus(String floatSurplus) {
            this.floatSurplus = floatSurplus;
        }

        public void setInBal(String inBal) {
            this.inBal = inBal;
        }

        public void setInteIntegral(String inteIntegral) {
            this.inteIntegral = inteIntegral;
        }

        public void setLastBal(String lastBal) {
            this.lastBal = lastBal;
        }

        public void setLastBaseMargin(String lastBaseMargin) {
            this.lastBaseMargin = lastBaseMargin;
        }

        public void setLastCanUse(String lastCanUse) {
            this.lastCanUse = lastCanUse;
        }

        public void setLastDeliMargin(String lastDeliMargin) {
            this.lastDeliMargin = lastDeliMargin;
        }

        public void setLastDeliPrepare(String lastDeliPrepare) {
            this.lastDeliPrepare = lastDeliPrepare;
        }

        public void setLastForwardFroz(String lastForwardFroz) {
            this.lastForwardFroz = lastForwardFroz;
        }

        public void setLastLongFroz(String lastLongFroz) {
            this.lastLongFroz = lastLongFroz;
        }

        public void setLastMargin(String lastMargin) {
            this.lastMargin = lastMargin;
        }

        public void setLastReserve(String lastReserve) {
            this.lastReserve = lastReserve;
        }

        public void setLastStorFareFroz(String lastStorFareFroz) {
            this.lastStorFareFroz = lastStorFareFroz;
        }

        public void setLastTakeMargin(String lastTakeMargin) {
            this.lastTakeMargin = lastTakeMargin;
        }

        public void setMarkSurplus(String markSurplus) {
            this.markSurplus = markSurplus;
        }

        public void setOtherFare(String otherFare) {
            this.otherFare = otherFare;
        }

        public void setOutBal(String outBal) {
            this.outBal = outBal;
        }

        public void setPayBreach(String payBreach) {
            this.payBreach = payBreach;
        }

        public void setPuniIntegral(String puniIntegral) {
            this.puniIntegral = puniIntegral;
        }

        public void setRealBuy(String realBuy) {
            this.realBuy = realBuy;
        }

        public void setRealExchFare(String realExchFare) {
            this.realExchFare = realExchFare;
        }

        public void setRealMargin(String realMargin) {
            this.realMargin = realMargin;
        }

        public void setRealReserve(String realReserve) {
            this.realReserve = realReserve;
        }

        public void setRealSell(String realSell) {
            this.realSell = realSell;
        }

        public void setTakeBreach(String takeBreach) {
            this.takeBreach = takeBreach;
        }

        public void setWaitIncrInte(String waitIncrInte) {
            this.waitIncrInte = waitIncrInte;
        }

        public void setWaitIncrInteTax(String waitIncrInteTax) {
            this.waitIncrInteTax = waitIncrInteTax;
        }
    }
}
