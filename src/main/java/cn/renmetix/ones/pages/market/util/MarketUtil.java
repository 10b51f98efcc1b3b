/*
 * Turns raw market quote values into display text and colours, and builds and merges lists of
 * MarketEntity quotes. Fixed arrays of ProdCodeEnum values define the board groups, and getMarkets
 * turns each group into placeholder entities that carry only code, names and accuracy. Price text
 * goes through DecimalFormat instances kept in static ArrayMap caches keyed by decimal count or
 * product code, so each pattern is built once per process. Incoming quote lists are merged into
 * the displayed list by updateMarketList, which uses isFutures and sequence numbers to decide
 * which entries to overwrite.
 */
package cn.renmetix.ones.pages.market.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import cn.renmetix.ones.R;
import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.lib.enums.ProdCodeEnum;
import cn.renmetix.ones.lib.utils.CollectionUtil;
import cn.renmetix.ones.lib.utils.DecimalFormatUtil;
import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.lib.utils.StringUtil;
import cn.renmetix.ones.uitls.TransformManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MarketUtil {
    /**
     * Board groups: the order of each array is the order in which getMarkets creates the entities
     * and so the order of the rows built from them.
     */
    public static ProdCodeEnum[] shangHaiGoldCodes = new ProdCodeEnum[]{
            ProdCodeEnum.AU_TD, ProdCodeEnum.AG_TD, ProdCodeEnum.MAU_TD, ProdCodeEnum.AU_TN1, ProdCodeEnum.AU_TN2
    };
    public static ProdCodeEnum[] foldShangHaiGoldCodes = new ProdCodeEnum[]{
            ProdCodeEnum.PGC30G, ProdCodeEnum.AU100G, ProdCodeEnum.AU9999, ProdCodeEnum.AU9995, ProdCodeEnum.AU995, ProdCodeEnum.IAU9999
            , ProdCodeEnum.AU50G, ProdCodeEnum.AG9999, ProdCodeEnum.AG999, ProdCodeEnum.Pt9995, ProdCodeEnum.IAU995, ProdCodeEnum.IAU100G
    };

    public static ProdCodeEnum[] internationalGoldCodes = new ProdCodeEnum[]{
            ProdCodeEnum.I5120, ProdCodeEnum.I5121
            , ProdCodeEnum.I5122, ProdCodeEnum.I5123
    };

    public static ProdCodeEnum[] foreignExchangeCodes = new ProdCodeEnum[]{
            ProdCodeEnum.USD, ProdCodeEnum.USDCNH, ProdCodeEnum.USDCNY, ProdCodeEnum.EURUSD
            , ProdCodeEnum.GBPUSD, ProdCodeEnum.AUDUSD, ProdCodeEnum.USDHKD, ProdCodeEnum.USDCAD
            , ProdCodeEnum.USDJPY, ProdCodeEnum.USDCHF
    };

    public static ProdCodeEnum[] characteristicDataCodes = new ProdCodeEnum[]{
            ProdCodeEnum.I5200
    };

    /**
     * Caches keyed by product code (tdDecimalFormatCache), by boxed decimal count
     * (accuracyFormatCache) and by product code to a Boolean (futuresFlagCache); entries are added
     * and never removed.
     */
    public static ArrayMap tdDecimalFormatCache = new ArrayMap();
    /**
     * The pattern multiplies by 100 and keeps two decimals, so 0.0123 becomes "1.23%".
     */
    public static DecimalFormat percentFormat = new DecimalFormat("#0.00%");
    public static ArrayMap accuracyFormatCache = new ArrayMap();
    public static ArrayMap futuresFlagCache = new ArrayMap();

    public static String getFormatPriceStr(String price, int decimalCount) {
        // Parses the string with MathUtil and then follows the float overload, including its zero
        // placeholder.
        return getFormatPriceStr(MathUtil.convert2Float(price), decimalCount);
    }

    public static String getFormatRealPriceStr(String price, int decimalCount) {
        return DecimalFormatUtil.getAccuracyDecimalFormat(decimalCount).format(MathUtil.convert2Float(price));
    }


    public static String getFormatUpDownRateStr(float referencePrice, float price, String upDownRate, boolean percent) {
        return getFormatUpDownRateStr(referencePrice, price, MathUtil.convert2Float(upDownRate), percent);
    }

    public static String getTDFormatRealPriceStr(String prodCode, String price) {
        return getTDFormatRealPriceStr(prodCode, MathUtil.convertToFloat(price));
    }

    /**
     * Positive rates get the up colour and zero the middle colour; negative values, and NaN since
     * both comparisons fail, get the down colour.
     */
    public static int getUpDownColor(Context context, float rate) {
        if (rate > 0) {
            return ContextCompat.getColor(context, R.color.baseui_text_market_up);
        }
        if (rate == 0) {
            return ContextCompat.getColor(context, R.color.baseui_text_market_middle);
        }
        return ContextCompat.getColor(context, R.color.baseui_text_market_down);
    }

    public static String getFormatPriceStr(float price, int decimalCount) {
        // The formatted text is parsed back, so a price that only turns to zero after rounding, or
        // a zero price, shows the placeholder instead of a run of zeros.
        String value = DecimalFormatUtil.getAccuracyDecimalFormat(decimalCount).format(price);
        if (MathUtil.convert2Float(value) == 0) {
            return StringUtil.getString(R.string.price_place_holder);
        }
        return value;
    }

    public static String getFormatRealPriceStr(float price, int decimalCount) {
        return DecimalFormatUtil.getAccuracyDecimalFormat(decimalCount).format(price);
    }


    /**
     * The sign comes from price, not from the rate, whose absolute value is used: with upDownRate
     * 1.234, percent true and price 5, 1.234 becomes 0.01234, is formatted as "1.23%" and gets
     * "+".
     */
    public static String getFormatUpDownRateStr(float referencePrice, float price, float upDownRate, boolean percent) {
        // A zero reference means no quote is available yet, so no rate can be shown.
        if (referencePrice == 0) {
            return StringUtil.getString(R.string.price_place_holder);
        }
        float value = Math.abs(upDownRate);
        if (percent) {
            // When percent is true the rate arrives already scaled by 100, and dividing undoes
            // that before percentFormat scales it again.
            value = value / 100;
        }
        String rate = percentFormat.format(value);
        // A zero price leaves the text without any sign.
        if (price > 0) {
            rate = "+" + rate;
        } else if (price < 0) {
            rate = "-" + rate;
        }
        return rate;
    }

    public static String getTDFormatRealPriceStr(String prodCode, float price) {
        return getTDDecimalFormat(prodCode).format(price);
    }

    public static String getFormatRealPriceStr(double price, int decimalCount) {
        return DecimalFormatUtil.getAccuracyDecimalFormat(decimalCount).format(price);
    }

    public static String getTDFormatRealPriceStr(String prodCode, double price) {
        return getTDDecimalFormat(prodCode).format(price);
    }

    /**
     * A zero reference price always gives the middle colour; otherwise the sign of price picks up,
     * middle or down.
     */
    public static int getUpDownColor(Context context, float referencePrice, float price) {
        if (referencePrice == 0) {
            return ContextCompat.getColor(context, R.color.baseui_text_market_middle);
        }
        if (price > 0) {
            return ContextCompat.getColor(context, R.color.baseui_text_market_up);
        }
        if (price == 0) {
            return ContextCompat.getColor(context, R.color.baseui_text_market_middle);
        }
        return ContextCompat.getColor(context, R.color.baseui_text_market_down);
    }

    /**
     * 当参考值为0时显示占位符，否则显示真实值
     */
    public static void setPriceTextOrPlaceholder(float referencePrice, TextView tv, String realStr) {
        // Shows the placeholder string when the reference is zero; setPriceAndNumTVText passes the
        // parsed price here, so a zero price also blanks the second view.
        if (referencePrice == 0) {
            tv.setText(R.string.price_place_holder);
        } else {
            tv.setText(realStr);
        }
    }

    /**
     * Copies the quote fields from origin to target and leaves name, alternativeName, accuracy and
     * marketCode of the target as they were; origin must not be null when target is not.
     */
    public static void copyMarketEntity(MarketEntity origin, MarketEntity target) {
        if (target == null) {
            return;
        }
        target.instID = origin.instID;
        target.lastClose = origin.lastClose;
        target.lastSettle = origin.lastSettle;
        target.quoteTime = origin.quoteTime;
        target.quoteDate = origin.quoteDate;
        target.sequenceNo = origin.sequenceNo;
        target.quoteDateW = origin.quoteDateW;
        target.tradeState = origin.tradeState;
        target.highLimit = origin.highLimit;
        target.lowLimit = origin.lowLimit;
        target.last = origin.last;
        target.high = origin.high;
        target.low = origin.low;
        target.open = origin.open;
        target.upDown = origin.upDown;
        target.upDownRate = origin.upDownRate;
        target.volume = origin.volume;

        target.bid1 = origin.bid1;
        target.bidLot1 = origin.bidLot1;
        target.bid2 = origin.bid2;
        target.bidLot2 = origin.bidLot2;
        target.bid3 = origin.bid3;
        target.bidLot3 = origin.bidLot3;
        target.bid4 = origin.bid4;
        target.bidLot4 = origin.bidLot4;
        target.bid5 = origin.bid5;
        target.bidLot5 = origin.bidLot5;

        target.ask1 = origin.ask1;
        target.askLot1 = origin.askLot1;
        target.ask2 = origin.ask2;
        target.askLot2 = origin.askLot2;
        target.ask3 = origin.ask3;
        target.askLot3 = origin.askLot3;
        target.ask4 = origin.ask4;
        target.askLot4 = origin.askLot4;
        target.ask5 = origin.ask5;
        target.askLot5 = origin.askLot5;
        target.average = origin.average;
        target.settle = origin.settle;
        target.turnOver = origin.turnOver;
        target.weight = origin.weight;
        target.Posi = origin.Posi;
        target.lastPosi = origin.lastPosi;
        target.outSide = origin.outSide;
        target.inSide = origin.inSide;
    }

    /**
     * Builds a plain pattern for the given decimal count and caches it: 3 gives "#0.000", and 0 or
     * any negative count gives "#0".
     */
    public static DecimalFormat getAccuracyDecimalFormat(int accuracy) {
        DecimalFormat decimalFormat = (DecimalFormat) accuracyFormatCache.get(accuracy);
        if (decimalFormat == null) {
            StringBuilder builder = new StringBuilder();
            if (accuracy <= 0) {
                builder.append("#0");
            } else {
                builder.append("#0.");
                for (int i = 0; i < accuracy; i++) {
                    builder.append("0");
                }
            }
            // Locale.US symbols keep the decimal separator a dot whatever the device locale, so
            // the output can be parsed back as a number.
            decimalFormat = new DecimalFormat(builder.toString(), DecimalFormatSymbols.getInstance(Locale.US));
            accuracyFormatCache.put(accuracy, decimalFormat);
        }
        return decimalFormat;
    }

    /**
     * Keeps only the entities whose isTop() is true, in input order; a null list gives null rather
     * than an empty list.
     */
    public static ArrayList<MarketEntity> getAllFuturesTopMarket(List<MarketEntity> makets) {
        if (makets != null) {
            ArrayList<MarketEntity> realMakets = new ArrayList();
            Iterator iterator = makets.iterator();

            while(iterator.hasNext()) {
                MarketEntity marketEntity = (MarketEntity)iterator.next();
                if (marketEntity.isTop()) {
                    realMakets.add(marketEntity);
                }
            }

            return realMakets;
        } else {
            return null;
        }
    }

    public static List<MarketEntity> getCharacteristicDataMarkets() {
        return getMarkets(characteristicDataCodes);
    }

    public static List<MarketEntity> getFoldShangHaiGoldMarkets() {
        return getMarkets(foldShangHaiGoldCodes);
    }

    public static List<MarketEntity> getForeignExchangeMarkets() {
        return getMarkets(foreignExchangeCodes);
    }

    /**
     * Passes the already formatted price through unless the reference is zero, in which case the
     * placeholder is returned.
     */
    public static String getFormatNewPriceStr(float referencePrice, String price) {
        if (referencePrice == 0) {
            return StringUtil.getString(R.string.price_place_holder);
        } else {
            return price;
        }
    }

    /**
     * Prefixes "+" only when upDown is positive; zero and negative changes return the text
     * unchanged.
     */
    public static String getFormatUpDownStr(float referencePrice, float upDown, String price) {
        if (referencePrice == 0) {
            return StringUtil.getString(R.string.price_place_holder);
        } else {
            if (upDown > 0) {
                return "+" + price;
            }
            return price;
        }
    }

    public static List<MarketEntity> getInternationalGoldMarkets() {
        return getMarkets(internationalGoldCodes);
    }

    /**
     * Ignores all arguments and returns a random number from 0 to 9999, so repeated calls for the
     * same chart can return different ids.
     */
    public static int getKLineScreenId(String prodCode, int marketIndex, int kLineIndex) {
        return (int) (Math.random() * 10000);
    }

    public static ArrayList<MarketEntity> getMarketByType(String marketType, List<MarketEntity> makets) {
        // "FUTURES_TOP" selects entities by isTop(); any other value, null included, selects by
        // equality with marketCode.
        return TextUtils.equals(marketType, "FUTURES_TOP") ? getAllFuturesTopMarket(makets) : getRealMarketByType(marketType, makets);
    }

    /**
     * Offsets type by the enum position of the matching code: with type 100 and a code at index 3
     * the id is 103, and an unknown code gives type itself.
     */
    public static int getMarketScreenId(String prodCode, int type) {
        ProdCodeEnum[] prodCodeEnums = ProdCodeEnum.values();
        for (int i = 0; i < prodCodeEnums.length; i++) {
            if (prodCodeEnums[i].mProdCode.equals(prodCode)) {
                return type + i;
            }
        }
        return type;
    }

    /**
     * Each code yields a fresh entity with only instID, name, alternativeName and accuracy set,
     * ready to receive quotes; a null array gives null.
     */
    public static ArrayList<MarketEntity> getMarkets(ProdCodeEnum[] codes) {
        if (codes != null) {
            ArrayList<MarketEntity> markets = new ArrayList<>();
            for (ProdCodeEnum prodCodeEnum : codes) {
                MarketEntity marketEntity = new MarketEntity();
                marketEntity.instID = prodCodeEnum.mProdCode;
                marketEntity.name = prodCodeEnum.mProdCodeName;
                marketEntity.alternativeName = prodCodeEnum.mProdAlternativeName;
                marketEntity.accuracy = prodCodeEnum.mExact;
                markets.add(marketEntity);
            }
            return markets;
        } else {
            return null;
        }
    }

    /**
     * Ignores its arguments and returns a random number from 0 to 999.
     */
    public static int getMinuteScreenId(String prodCode, int marketIndex, int minuteIndex) {
        return (int) (Math.random() * 1000);
    }

    /**
     * Joins instIDs with commas in list order, as in "A,B,C"; a null or empty list gives an empty
     * string.
     */
    public static String getProductCodes(List<MarketEntity> makets) {
        StringBuilder builder = new StringBuilder();
        if (makets != null) {
            for (int i = 0; i < makets.size(); i++) {
                if (i == 0) {
                    builder.append(makets.get(i).instID);
                } else {
                    builder.append(",");
                    builder.append(makets.get(i).instID);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Matches by TextUtils.equals, so a null marketType selects the entities whose marketCode is
     * also null.
     */
    public static ArrayList<MarketEntity> getRealMarketByType(String marketType, List<MarketEntity> makets) {
        if (makets != null) {
            ArrayList<MarketEntity> realMakets = new ArrayList();
            Iterator iterator = makets.iterator();

            while(iterator.hasNext()) {
                MarketEntity marketEntity = (MarketEntity)iterator.next();
                if (TextUtils.equals(marketType, marketEntity.marketCode)) {
                    realMakets.add(marketEntity);
                }
            }

            return realMakets;
        } else {
            return null;
        }
    }

    /**
     * Returns a random number from 0 to 999 on each call.
     */
    public static int getScreenId() {
        return (int) (Math.random() * 1000);
    }

    public static List<MarketEntity> getShangHaiGoldMarkets() {
        return getMarkets(shangHaiGoldCodes);
    }

    /**
     * Looks up the decimal count of the product in ProdCodeEnum on the first request and caches
     * the shared accuracy format under the product code.
     */
    public static DecimalFormat getTDDecimalFormat(String prodCode) {
        DecimalFormat decimalFormat = (DecimalFormat) tdDecimalFormatCache.get(prodCode);
        if (decimalFormat == null) {
            int exact = ProdCodeEnum.getEnumByProdCode(prodCode).mExact;
            decimalFormat = getAccuracyDecimalFormat(exact);
            tdDecimalFormatCache.put(prodCode, decimalFormat);
        }
        return decimalFormat;
    }

    /**
     * Same rules as getUpDownColor with a reference price, but with the second set of up and down
     * colours.
     */
    public static int getUpDownColorNew(Context context, float referencePrice, float price) {
        if (referencePrice == 0) {
            return ContextCompat.getColor(context, R.color.baseui_text_market_middle);
        }
        if (price > 0) {
            return ContextCompat.getColor(context, R.color.baseui_text_market_up_2);
        }
        if (price == 0) {
            return ContextCompat.getColor(context, R.color.baseui_text_market_middle);
        }
        return ContextCompat.getColor(context, R.color.baseui_text_market_down_2);
    }

    /**
     * True only for the four listed exchange codes; null or any other code gives false.
     */
    public static boolean hasOnlyOneRange(String marketCode) {
        return TextUtils.equals(marketCode, "DCE")
                || TextUtils.equals(marketCode, "CZCE")
                || TextUtils.equals(marketCode, "CFFEX")
                || TextUtils.equals(marketCode, "GFEX");
    }

    /**
     * A code is treated as a futures product exactly when it matches no ProdCodeEnum code; the
     * answer is cached per code, so later calls skip the enum scan.
     */
    public static boolean isFutures(String prodCode) {
        Boolean isFutures = (Boolean)futuresFlagCache.get(prodCode);
        if (isFutures == null) {
            ProdCodeEnum[] prodCodeEnums = ProdCodeEnum.values();
            ProdCodeEnum[] allEnums = prodCodeEnums;
            int length = prodCodeEnums.length;

            for(int index = 0; index < length; ++index) {
                ProdCodeEnum prodCodeEnum = allEnums[index];
                if (TextUtils.equals(prodCode, prodCodeEnum.mProdCode)) {
                    isFutures = false;
                    futuresFlagCache.put(prodCode, isFutures);
                    break;
                }
            }
        }

        // No enum matched, so the code is recorded as futures.
        if (isFutures == null) {
            isFutures = true;
            futuresFlagCache.put(prodCode, isFutures);
        }

        return isFutures;
    }

    /**
     * Copies only the fields that change between ticks (last price, change, rate, trade state,
     * previous close, dates and sequence number), leaving the order book and totals of the target
     * as they were.
     */
    public static void saveData(MarketEntity origin, MarketEntity target) {
        target.last = origin.last;
        target.upDown = origin.upDown;
        target.upDownRate = origin.upDownRate;
        target.tradeState = origin.tradeState;
        target.lastClose = origin.lastClose;
        target.quoteDate = origin.quoteDate;
        target.sequenceNo = origin.sequenceNo;
        target.quoteDateW = origin.quoteDateW;
    }

    /**
     * The price view is set first, and its parsed value then decides whether the second view shows
     * numStr or the placeholder.
     */
    public static void setPriceAndNumTVText(Context context, TextView priceTV, MarketEntity marketEntity, String priceStr, float referencePrice, TextView numTV, String numStr) {
        float value = setPriceTVText(context, priceTV, marketEntity, priceStr, referencePrice);
        setPriceTextOrPlaceholder(value, numTV, numStr);
    }

    public static float setPriceTVText(Context context, TextView tv, MarketEntity marketEntity, String priceStr, float referencePrice) {
        // With no view the result is 0, which makes setPriceAndNumTVText show the placeholder in
        // the second view.
        if (tv == null) {
            return 0.0f;
        }
        // The "Ag(T+D)" code is always shown with no decimals, whatever accuracy the entity
        // carries.
        int accuracy = TextUtils.equals(marketEntity.instID, "Ag(T+D)") ? 0 : marketEntity.accuracy;
        String realStr = MarketUtil.getFormatRealPriceStr(priceStr, accuracy);
        float value = MathUtil.convert2Float(realStr);
        // The colour compares the rounded value with the reference: above is up, below is down,
        // equal or zero is middle.
        if (value == 0) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_middle));
        } else if (value > referencePrice) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_up));
        } else if (value < referencePrice) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_down));
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_middle));
        }
        // A zero price shows the placeholder instead of "0".
        if (value == 0) {
            tv.setText(R.string.price_place_holder);
        } else {
            tv.setText(realStr);
        }
        return value;
    }

    /**
     * Only codes found in ProdCodeEnum (those isFutures reports as false) get their names and
     * accuracy reset from the enum; futures entities are left unchanged.
     */
    public static void updateGoldName(MarketEntity marketEntity) {
        if (marketEntity == null) {
            return;
        }
        if (!isFutures(marketEntity.instID)) {
            ProdCodeEnum prodCodeEnum = ProdCodeEnum.getEnumByProdCode(marketEntity.instID);
            marketEntity.name = prodCodeEnum.mProdCodeName;
            marketEntity.alternativeName = prodCodeEnum.mProdAlternativeName;
            marketEntity.accuracy = prodCodeEnum.mExact;
        }
    }

    /**
     * For each incoming entity, every displayed entity with the same instID is checked, so the
     * work grows with the product of the two list sizes; an empty or null list on either side does
     * nothing.
     */
    public static void updateMarketList(List<MarketEntity> dataList, List<MarketEntity> curList) {
        try {
            if (CollectionUtil.isEmpty(dataList) || CollectionUtil.isEmpty(curList)) {
                return;
            } else {
                Iterator dataIterator = dataList.iterator();
                while (dataIterator.hasNext()) {
                    MarketEntity data = (MarketEntity) dataIterator.next();
                    Iterator curIterator = curList.iterator();
                    while (curIterator.hasNext()) {
                        MarketEntity cur = (MarketEntity) curIterator.next();
                        if (cur.instID.equals(data.instID)) {
                            boolean saveData = false;
                            // A displayed entity that has never received a sequence number accepts
                            // the first update unconditionally.
                            if (cur.sequenceNo == null) {
                                saveData = true;
                            } else {
                                boolean changeDate = false;
                                // Shanghai gold products compare quoteDate, all others compare
                                // quoteDateW; a new trading date always wins, because sequence
                                // numbers are not comparable across dates.
                                if (TransformManager.isShangHaiGold(data.instID)) {
                                    changeDate = !TextUtils.equals(cur.quoteDate, data.quoteDate);
                                } else {
                                    changeDate = !TextUtils.equals(cur.quoteDateW, data.quoteDateW);
                                }
                                if (changeDate) {
                                    saveData = true;
                                } else {
                                    long curSeq = MathUtil.convertToLong(cur.sequenceNo);
                                    long dataSeq = MathUtil.convertToLong(data.sequenceNo);
                                    // On the same date, futures always take the update, while
                                    // other products take it only when its sequence number is
                                    // strictly greater, so an older or repeated tick such as 41
                                    // after 42 is dropped.
                                    if (isFutures(data.instID) || dataSeq > curSeq) {
                                        saveData = true;
                                    }
                                }
                            }
                            if (saveData) {
                                saveData(data, cur);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception stops the merge where it happened; entities updated before it keep
            // their new values.
            e.printStackTrace();
        }
    }

}
