package cn.renmetix.ones.lib.enums;

/**
 * 品种目录: Shanghai Gold Exchange contracts, international precious metals and FX quotes.
 * <p>
 * mProdCode is the instrument code used in quotes and orders, mProdCodeName the Chinese name,
 * mProdAlternativeName the code as shown under the name, mProdCodeId the exchange's variety id of
 * a deliverable product (empty for the others), mExact the price decimals, mTradingUnit the
 * weight of one lot in grams (Ag(T+D) counts kilograms, its price unit, as its profit is worked
 * out from it; 1 for quotes that are not traded), mMinVariablePrice the price tick and
 * mPickUpGoodsUnit the smallest pick-up weight in grams (0 when not deliverable).
 * <p>
 * The position in values() is part of the market screen ids, so new constants go at the end,
 * before DEFAULT.
 */
public enum ProdCodeEnum {
    // 上海黄金延期
    AU_TD("Au(T+D)", "黄金延期", "Au(T+D)", "", 2, 1000, 0.01f, 1000),
    MAU_TD("mAu(T+D)", "迷你黄金延期", "mAu(T+D)", "", 2, 100, 0.01f, 100),
    AG_TD("Ag(T+D)", "白银延期", "Ag(T+D)", "", 0, 1, 1f, 15000),
    AU_TN1("Au(T+N1)", "黄金T+N1", "Au(T+N1)", "", 2, 100, 0.01f, 100),
    AU_TN2("Au(T+N2)", "黄金T+N2", "Au(T+N2)", "", 2, 100, 0.01f, 100),

    // 上海黄金现货
    PGC30G("PGC30g", "熊猫金币", "PGC30g", "12", 2, 30, 0.01f, 30),
    AU100G("Au100g", "黄金100克", "Au100g", "5", 2, 100, 0.01f, 100),
    AU9999("Au99.99", "黄金9999", "Au99.99", "1", 2, 1000, 0.01f, 1000),
    /**
     * Pick-up is 3000 g, three 1000 g lots, unlike Au99.99 whose pick-up is one lot.
     */
    AU9995("Au99.95", "黄金9995", "Au99.95", "2", 2, 1000, 0.01f, 3000),
    AU995("Au99.5", "黄金995", "Au99.5", "3", 2, 12500, 0.01f, 12500),
    IAU9999("iAu99.99", "国际板黄金9999", "iAu99.99", "9", 2, 1000, 0.01f, 1000),
    IAU995("iAu99.5", "国际板黄金995", "iAu99.5", "10", 2, 12500, 0.01f, 12500),
    IAU100G("iAu100g", "国际板黄金100克", "iAu100g", "11", 2, 100, 0.01f, 100),
    AU50G("Au50g", "黄金50克", "Au50g", "4", 2, 50, 0.01f, 50),
    AG9999("Ag99.99", "白银9999", "Ag99.99", "7", 0, 15000, 1f, 15000),
    AG999("Ag99.9", "白银999", "Ag99.9", "6", 0, 15000, 1f, 15000),
    Pt9995("Pt99.95", "铂金9995", "Pt99.95", "8", 2, 1000, 0.01f, 1000),

    // 国际贵金属
    I5120("I5120", "伦敦金", "XAUUSD", "", 2, 1, 0.01f, 0),
    I5121("I5121", "伦敦银", "XAGUSD", "", 3, 1, 0.001f, 0),
    I5122("I5122", "伦敦铂金", "XPTUSD", "", 2, 1, 0.01f, 0),
    I5123("I5123", "伦敦钯金", "XPDUSD", "", 2, 1, 0.01f, 0),

    // 特色数据
    I5200("I5200", "金银比", "XAU/XAG", "", 2, 1, 0.01f, 0),

    // 外汇
    USD("USD", "美元指数", "USDX", "", 3, 1, 0.001f, 0),
    USDCNH("USDCNH", "美元离岸人民币", "USDCNH", "", 4, 1, 0.0001f, 0),
    USDCNY("USDCNY", "美元人民币", "USDCNY", "", 4, 1, 0.0001f, 0),
    EURUSD("EURUSD", "欧元美元", "EURUSD", "", 4, 1, 0.0001f, 0),
    GBPUSD("GBPUSD", "英镑美元", "GBPUSD", "", 4, 1, 0.0001f, 0),
    AUDUSD("AUDUSD", "澳元美元", "AUDUSD", "", 4, 1, 0.0001f, 0),
    USDHKD("USDHKD", "美元港元", "USDHKD", "", 4, 1, 0.0001f, 0),
    USDCAD("USDCAD", "美元加元", "USDCAD", "", 4, 1, 0.0001f, 0),
    USDJPY("USDJPY", "美元日元", "USDJPY", "", 3, 1, 0.001f, 0),
    USDCHF("USDCHF", "美元瑞郎", "USDCHF", "", 4, 1, 0.0001f, 0),

    /**
     * Returned for a code or id that is not in the catalogue: every text is empty, so callers can
     * test mProdCode for emptiness.
     */
    DEFAULT("", "", "", "", 2, 1, 0.01f, 0);

    public final String mProdCode;
    public final String mProdCodeName;
    public final String mProdAlternativeName;
    public final String mProdCodeId;
    /**
     * Kept equal to the decimals of mMinVariablePrice: a 0.0001 tick goes with 4, a tick of 1 with
     * 0.
     */
    public final int mExact;
    public final int mTradingUnit;
    /**
     * A float, so 0.01f is only close to 0.01; round sums of ticks to mExact decimals before
     * showing them.
     */
    public final float mMinVariablePrice;
    public final int mPickUpGoodsUnit;

    ProdCodeEnum(String prodCode, String prodCodeName, String prodAlternativeName, String prodCodeId,
                 int exact, int tradingUnit, float minVariablePrice, int pickUpGoodsUnit) {
        mProdCode = prodCode;
        mProdCodeName = prodCodeName;
        mProdAlternativeName = prodAlternativeName;
        mProdCodeId = prodCodeId;
        mExact = exact;
        mTradingUnit = tradingUnit;
        mMinVariablePrice = minVariablePrice;
        mPickUpGoodsUnit = pickUpGoodsUnit;
    }

    /**
     * Never null: an unknown or null code gives DEFAULT.
     */
    public static ProdCodeEnum getEnumByProdCode(String prodCode) {
        // values() builds a new array on each call, so every lookup allocates one and scans the
        // constants in order.
        for (ProdCodeEnum prodCodeEnum : values()) {
            // A null argument is unequal to every code and ends at DEFAULT; the match is
            // case-sensitive, so "au(t+d)" is not found.
            if (prodCodeEnum.mProdCode.equals(prodCode)) {
                return prodCodeEnum;
            }
        }
        return DEFAULT;
    }

    /**
     * Looks up a deliverable product by its variety id; never null, an unknown id gives DEFAULT.
     */
    public static ProdCodeEnum getEnumByProdCodeId(String prodCodeId) {
        for (ProdCodeEnum prodCodeEnum : values()) {
            // Constants with an empty id are skipped, so an empty argument gives DEFAULT rather
            // than AU_TD, the first such constant; null also ends at DEFAULT.
            if (!prodCodeEnum.mProdCodeId.isEmpty() && prodCodeEnum.mProdCodeId.equals(prodCodeId)) {
                return prodCodeEnum;
            }
        }
        return DEFAULT;
    }
}
