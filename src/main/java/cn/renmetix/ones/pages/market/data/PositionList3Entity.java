package cn.renmetix.ones.pages.market.data;

import androidx.annotation.Keep;

/**
 * 期货持仓列表. The charts draw a line at the open price of each position in the shown contract.
 */
@Keep
public class PositionList3Entity {

    /**
     * 期货投资者持仓
     */
    @Keep
    public static class PositionEntity {
        public String instrumentID;         // 合约代码
        public String posiDirection;        // 持仓多空方向: 2 多, 3 空
        public String openPositionAverage;  // 开仓均价
        public String ydPosition;           // 昨日持仓
        public String todayPosition;        // 今日持仓
    }
}
