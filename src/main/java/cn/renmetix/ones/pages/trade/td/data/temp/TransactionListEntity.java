/*
 * Holds a list of trade matches read from JSON, where fastjson maps the key "query_value" onto
 * transactionEntities through the @JSONField name. Each TransactionEntity is one match record, and
 * all its fields are kept as strings, so callers must parse prices, amounts, fees and margin
 * themselves. The outer class only wraps the list. @Keep stops code shrinking from removing these
 * classes and members, which the name-based mapping relies on.
 */
package cn.renmetix.ones.pages.trade.td.data.temp;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Desc : 成交列表
 *
 */
@Keep
public class TransactionListEntity {
    /**
     * The field is package-private, so code outside this package must use the getter and setter.
     */
    @JSONField(name = "query_value")
    List<TransactionEntity> transactionEntities;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up here;
     * it is null until set.
     */
    public List<TransactionEntity> getTransactionEntities() {
        return transactionEntities;
    }

    /**
     * Stores the caller's list by reference with no null check, so later changes to that list are
     * visible through this object.
     */
    public void setTransactionEntities(List<TransactionEntity> transactionEntities) {
        this.transactionEntities = transactionEntities;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing TransactionListEntity
     * and a plain new needs an outer instance.
     */
    public class TransactionEntity {
        /**
         * The fields are public as well as having accessors; both routes read and write the same
         * value, and nothing is checked.
         */
        public String exchDate;
        public String exchTime;
        public String matchNo;
        public String order;
        public String marketId;
        public String prodCode;
        public String exchType;
        public String matchPrice;
        public String matchAmount;
        public String bs;
        public String offsetFlag;
        public String deliFlag;
        public String exchBal;
        public String exchFare;
        public String margin;
        public String termType;
        public String localOrderNo;


        public String getBs() {
            return bs;
        }

        public String getDeliFlag() {
            return deliFlag;
        }

        public String getExchBal() {
            return exchBal;
        }

        public String getExchDate() {
            return exchDate;
        }

        public String getExchFare() {
            return exchFare;
        }

        public String getExchTime() {
            return exchTime;
        }

        public String getExchType() {
            return exchType;
        }

        public String getLocalOrderNo() {
            return localOrderNo;
        }

        public String getMargin() {
            return margin;
        }

        public String getMarketId() {
            return marketId;
        }

        public String getMatchAmount() {
            return matchAmount;
        }

        public String getMatchNo() {
            return matchNo;
        }

        public String getMatchPrice() {
            return matchPrice;
        }

        public String getOffsetFlag() {
            return offsetFlag;
        }

        public String getOrder() {
            return order;
        }

        public String getProdCode() {
            return prodCode;
        }

        public String getTermType() {
            return termType;
        }

        public void setBs(String bs) {
            this.bs = bs;
        }

        public void setDeliFlag(String deliFlag) {
            this.deliFlag = deliFlag;
        }

        public void setExchBal(String exchBal) {
            this.exchBal = exchBal;
        }

        public void setExchDate(String exchDate) {
            this.exchDate = exchDate;
        }

        public void setExchFare(String exchFare) {
            this.exchFare = exchFare;
        }

        public void setExchTime(String exchTime) {
            this.exchTime = exchTime;
        }

        public void setExchType(String exchType) {
            this.exchType = exchType;
        }

        public void setLocalOrderNo(String localOrderNo) {
            this.localOrderNo = localOrderNo;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public void setMarketId(String marketId) {
            this.marketId = marketId;
        }

        public void setMatchAmount(String matchAmount) {
            this.matchAmount = matchAmount;
        }

        public void setMatchNo(String matchNo) {
            this.matchNo = matchNo;
        }

        public void setMatchPrice(String matchPrice) {
            this.matchPrice = matchPrice;
        }

        public void setOffsetFlag(String offsetFlag) {
            this.offsetFlag = offsetFlag;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setProdCode(String prodCode) {
            this.prodCode = prodCode;
        }

        public void setTermType(String termType) {
            this.termType = termType;
        }
    }


}
