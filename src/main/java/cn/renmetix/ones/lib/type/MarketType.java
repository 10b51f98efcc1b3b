package cn.renmetix.ones.lib.type;

import java.util.Arrays;
import java.util.List;

/**
 * 市场类型. A market list category or a quote's market code is either a futures exchange or one of
 * the precious metal / FX markets.
 */
public class MarketType {

    /**
     * Futures exchanges, plus "FUTURES_TOP", the list of main contracts across them.
     */
    private static final List<String> FUTURES_TYPES =
            Arrays.asList("FUTURES_TOP", "SHFE", "INE", "DCE", "CZCE", "CFFEX", "GFEX");

    /**
     * 上海黄金延期, 上海黄金现货, 国际贵金属, 外汇, 特色数据
     */
    private static final List<String> PRECIOUS_METAL_TYPES =
            Arrays.asList("24832", "24833", "25344", "33024", "253441");

    /**
     * Exact, case-sensitive match. A null type gives false.
     */
    public static boolean isFuturesType(String type) {
        return FUTURES_TYPES.contains(type);
    }

    /**
     * Codes are compared as text, so a numeric code must be passed as its decimal string.
     */
    public static boolean isPreciousMetalType(String type) {
        return PRECIOUS_METAL_TYPES.contains(type);
    }
}
