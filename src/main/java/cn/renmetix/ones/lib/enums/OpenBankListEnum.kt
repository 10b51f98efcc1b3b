/*
 * Maps bank code strings to a display name and an icon resource for each supported bank, with
 * DEFAULT_BANK as the fallback entry. Callers look up entries through getBankByBankNo, which scans
 * the constants in declaration order. isHxAisle builds on that lookup, so any code it does not
 * recognise resolves to DEFAULT_BANK before the membership test.
 */
package cn.renmetix.ones.lib.enums

import cn.renmetix.ones.lib.R

/**
 * bankNo is the lookup key and every constant has its own value, so each code resolves to exactly
 * one entry. icon holds a drawable resource id from R.mipmap.
 */
enum class OpenBankListEnum(var bankNo: String, var bankName: String, var icon: Int) {
    /**
     * Returned for null or unmatched codes, as well as for the literal code "000".
     */
    DEFAULT_BANK("000", "", R.mipmap.ic_000_default),
    YOU_ZHENG("001", "邮政", R.mipmap.ic_001_you_zheng),
    GONG_SHANG("002", "工商银行", R.mipmap.ic_002_gong_shang),
    NONG_YE("003", "农业银行", R.mipmap.ic_003_nong_ye),
    ZHONG_GUO("004", "中国银行", R.mipmap.ic_004_china),
    JIAN_SHE("005", "建设银行", R.mipmap.ic_005_jian_she),
    JIAO_TONG("009", "交通银行", R.mipmap.ic_009_jiao_tong),
    ZHONG_XIN("010", "中信银行", R.mipmap.ic_010_zhong_xin),
    GUANG_DA("011", "光大银行", R.mipmap.ic_011_guang_da),
    HUA_XIA("012", "华夏银行", R.mipmap.ic_012_hua_xia),
    MING_SHENG("013", "民生银行", R.mipmap.ic_013_ming_sheng),
    GUANG_FA("014", "广发银行", R.mipmap.ic_014_guang_fa),
    ZHAO_SHANG("015", "招商银行", R.mipmap.ic_015_zhao_shang),
    XIN_YE("016", "兴业银行", R.mipmap.ic_016_xin_ye),
    PU_FA("017", "浦发银行", R.mipmap.ic_017_pu_fa),
    BEI_JIN("018", "北京银行", R.mipmap.ic_018_bei_jing),
    PIN_AN("024", "平安银行", R.mipmap.ic_024_pin_an),
    SHANG_HAI("025", "上海银行", R.mipmap.ic_025_shang_hai),
    JIANG_SHU("054", "江苏银行", R.mipmap.ic_054_jiang_su),
    GUANG_ZHOU("104", "广州银行", R.mipmap.ic_104_guang_zhou),
    NING_BO("107", "宁波银行", R.mipmap.ic_107_ning_bo),
    /**
     * Declaration order does not follow the numeric code order, as 101 to 103 come after 107.
     * Lookups compare strings and do not depend on position.
     */
    HAN_KOU("101", "汉口银行", R.mipmap.ic_26_han_kou),
    DONG_GUAN("102", "东莞银行", R.mipmap.ic_27_dong_guan),
    DA_LIAN("103", "大连银行", R.mipmap.ic_28_da_lian),
    BO_HAI("105", "渤海银行", R.mipmap.ic_29_bo_hai),
    HA_ER_BING("106", "哈尔滨银行", R.mipmap.ic_30_ha_er_bin),
    QIN_DAO("108", "青岛银行", R.mipmap.ic_31_qing_dao),
    YUN_NAN_NONG_CHUN("109", "云南省农村信用社", R.mipmap.ic_32_yun_nan_nong_cun_xin_yong_she),
    DING_YE("110", "鼎业银行", R.mipmap.ic_34_ding_ye),
    JIN_CHENG("111", "晋城银行", R.mipmap.ic_33_jin_cheng),
    HANG_ZHOU("112", "杭州银行", R.mipmap.ic_34_hang_zhou),
    ZHANG_JIA_GANG_NONG_CHUN("113", "张家港农村商业银行", R.mipmap.ic_35_zhang_jia_gang),
    GUANGDONG_NAN_HAI("114", "广东南海农村商业银行", R.mipmap.ic_36_guang_dong_nan_hai),
    NEI_MENG_GU("115", "内蒙古银行", R.mipmap.ic_37_nei_meng_gu),
    HE_BEI("116", "河北银行", R.mipmap.ic_38_hei_bei),
    WEI_FANG("117", "潍坊银行", R.mipmap.ic_39_wei_fang),
    WEN_ZHOU("118", "温州银行", R.mipmap.ic_40_wen_zhou),
    NAN_CANG("119", "南昌银行", R.mipmap.ic_41_nan_chang),
    WEI_SHANG("120", "徽商银行", R.mipmap.ic_42_kui_shang),
    TIAN_JIN_NONG_SHANG("121", "天津农商行", R.mipmap.ic_43_tian_jin_nong_shang),
    LUO_YANG("122", "洛阳银行", R.mipmap.ic_44_luo_yang),
    CHENG_DU_NONG_CHUN("123", "成都农村商业银行", R.mipmap.ic_123_cheng_du_nong),
    HUA_XIN("124", "华兴银行", R.mipmap.ic_124_hua_xin),
    TRADE_DELAY("125", "重庆农商行", R.mipmap.ic_125_chong_qing),
    CHANG_AN("126", "长安银行", R.mipmap.ic_126_chang_an),
    SHANG_QIU("127", "商丘银行", R.mipmap.ic_127_shang_qiu),
    QI_SHANG("128", "齐商银行", R.mipmap.ic_128_qi_shang),
    DONG_YIN("129", "东营银行", R.mipmap.ic_129_dong_ying),
    TIAN_JIN("130", "天津银行", R.mipmap.ic_130_tian_jin),
    XI_AN("131", "西安银行", R.mipmap.ic_131_xi_an),
    HUA_RONG_XIANG_JIANG("132", "华融湘江银行", R.mipmap.ic_132_hua_rong),
    CHENG_DU("133", "成都银行", R.mipmap.ic_133_cheng_du),
    XIN_TAI("134", "邢台银行", R.mipmap.ic_134_xing_tai),
    GUANG_DONG_NONG_XIN_SHE("135", "广东省农信社联合社", R.mipmap.ic_135_guang_dong_nong_xin),
    ZHE_SHANG("136", "浙商银行", R.mipmap.ic_136_zhe_shang),
    HU_BEI("137", "湖北银行", R.mipmap.ic_137_hu_bei),
    ZHENG_ZHOU("138", "郑州银行", R.mipmap.ic_138_zheng_zhou),
    QI_LU("140", "齐鲁银行", R.mipmap.ic_140_qi_lu),
    NAN_JING("141", "南京银行", R.mipmap.ic_141_nan_jing),
    WU_SHANG("142", "乌商行", R.mipmap.ic_142_wu_shang),
    JIN_GU("143", "金谷银行", R.mipmap.ic_143_jin_gu),
    SHEN_ZHEN_NONG_SHANG("144", "深圳农商行", R.mipmap.ic_144_shen_zhen_nong),
    HENG_FENG("201", "恒丰银行", R.mipmap.ic_201_heng_feng),

    /**
     * Shares the default icon, so the UI cannot tell this entry from DEFAULT_BANK by its image.
     */
    NAN_HAI_DING_TOU("145", "南海银行定投", R.mipmap.ic_000_default);

    companion object {
        /**
         * Exact string match on the first equal bankNo, so "3" does not match "003". A null
         * argument never equals a constant's code and falls through to DEFAULT_BANK.
         */
        fun getBankByBankNo(bankNo: String?): OpenBankListEnum {
            for (oble in values()) {
                if (oble.bankNo == bankNo) {
                    return oble;
                }
            }
            return DEFAULT_BANK;
        }

        /**
         * True for exactly five entries. For example, "003" resolves to NONG_YE and gives true,
         * while "999" and null resolve to DEFAULT_BANK and give false.
         */
        fun isHxAisle(bankNo: String?): Boolean {
            val bankByBankNo = getBankByBankNo(bankNo)
            return bankByBankNo == NONG_YE || bankByBankNo == GONG_SHANG || bankByBankNo == JIAO_TONG || bankByBankNo == ZHONG_XIN || bankByBankNo == YOU_ZHENG
        }
    }
}
