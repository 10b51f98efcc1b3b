package cn.renmetix.ones.quotation.utils;

import cn.renmetix.ones.lib.bean.MarketEntity;

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Map;

/**
 * The quote fields the screens ask for (alm_view_field) and the reading of a quote row. A row's
 * names are MarketEntity's own field names, so a row fills the entity field by field.
 */
public class MarketServiceUtil {

    /**
     * Each name must be a public MarketEntity field, case and all (Posi), or getDetailQuotation
     * drops its value.
     */
    private static final String[] FIELDS = {"instID", "name", "last", "upDown", "upDownRate",
            "lastClose", "lastSettle", "open", "high", "low", "volume", "tradeState", "quoteDate",
            "quoteTime", "sequenceNo", "accuracy"};

    private static final String[] TRADE_FIELDS = {"highLimit", "lowLimit", "bid1", "bidLot1",
            "ask1", "askLot1", "settle", "average"};

    private static final String[] DETAIL_FIELDS = {"bid2", "bidLot2", "bid3", "bidLot3", "bid4",
            "bidLot4", "bid5", "bidLot5", "ask2", "askLot2", "ask3", "askLot3", "ask4", "askLot4",
            "ask5", "askLot5", "turnOver", "weight", "inSide", "outSide", "Posi", "lastPosi"};

    /** The fields of a quote list: prices, change and volume. */
    public static ArrayListMsg getFields() {
        return list(FIELDS);
    }

    /** The list fields plus the first bid and ask and the price limits an order needs. */
    public static ArrayListMsg getTradeFields() {
        // getFields builds a new list on each call, so these additions reach no other caller's
        // list. The order is list, trade, then detail fields.
        ArrayListMsg fields = getFields();
        fields.addAll(list(TRADE_FIELDS));
        return fields;
    }

    /** Every field of the detail screen: the trade fields plus the five levels and the totals. */
    public static ArrayListMsg getDetailFields() {
        ArrayListMsg fields = getTradeFields();
        fields.addAll(list(DETAIL_FIELDS));
        return fields;
    }

    /** A quote row (9203, 9414) as a MarketEntity. */
    public static MarketEntity getDetailQuotation(Hashtable<String, String> row) {
        MarketEntity entity = new MarketEntity();
        // A Hashtable holds no null values, and each name sets only its own field, so the order of
        // the entries doesn't matter.
        for (Map.Entry<String, String> pair : row.entrySet()) {
            try {
                // getField finds public fields only, inherited ones included.
                Field field = MarketEntity.class.getField(pair.getKey());
                // Only int and String fields are filled, and other types keep their default. Ints
                // are trimmed first, so " 12 " reads 12.
                if (field.getType() == int.class) {
                    field.setInt(entity, Integer.parseInt(pair.getValue().trim()));
                } else if (field.getType() == String.class) {
                    // Strings are stored untrimmed.
                    field.set(entity, pair.getValue());
                }
            } catch (NoSuchFieldException | NumberFormatException | IllegalAccessException e) {
                // A name the entity doesn't have, or a number it can't read, leaves the default.
            }
        }
        return entity;
    }

    /** A futures contract row (9209) as a MarketEntity. */
    public static MarketEntity getFuturesOrderList(Hashtable<String, String> row) {
        return getDetailQuotation(row);
    }

    private static ArrayListMsg list(String[] names) {
        ArrayListMsg fields = new ArrayListMsg();
        for (String name : names) {
            fields.add(name);
        }
        return fields;
    }
}
