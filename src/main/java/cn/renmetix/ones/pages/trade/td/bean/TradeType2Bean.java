/*
 * Converts a delegation-type code string into a pair of string flags, the combined offset flag and
 * the direction.
 */
package cn.renmetix.ones.pages.trade.td.bean;

import androidx.annotation.Keep;

/**
 * Describe: 委托方式 转换 2
 */
@Keep
public class TradeType2Bean {

    public String combOffsetFlag;  // 开平标志
    public String direction;       // 方向

    public TradeType2Bean() {
    }

    public TradeType2Bean(String combOffsetFlag, String direction) {
        this.combOffsetFlag = combOffsetFlag;
        this.direction = direction;
    }

    /**
     * Codes 4041 to 4044 set both offset flag and direction, while 4011 and 4012 set only the
     * direction and leave the flag empty. Any other code returns null, so callers must check, and
     * a null argument throws NullPointerException because equals is called on it.
     */
    public static TradeType2Bean getTypeBean(String weituoType) {
        if (weituoType.equals("4041")) {
            return new TradeType2Bean("0", "0");
        } else if (weituoType.equals("4042")) {
            return new TradeType2Bean("0", "1");
        } else if (weituoType.equals("4043")) {
            return new TradeType2Bean("1", "1");
        } else if (weituoType.equals("4044")) {
            return new TradeType2Bean("1", "0");
        } else if (weituoType.equals("4011")) {
            return new TradeType2Bean("", "0");
        } else if (weituoType.equals("4012")) {
            return new TradeType2Bean("", "1");
        } else {
            return null;
        }
    }

}
