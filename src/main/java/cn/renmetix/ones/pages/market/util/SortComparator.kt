/*
 * Orders MarketEntity items by one numeric field, chosen by compareType. Types 0 and 1 use last, 2
 * and 3 use upDown, and 4 and 5 use upDownRate, each pair giving ascending and then descending
 * order. Each field is turned into a Double by convertToDouble before comparing.
 */
package cn.renmetix.ones.pages.market.util

import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.utils.MathUtil.convertToDouble

/**
 *
 * 排序比较器
 */
class SortComparator(private val compareType: Int) : Comparator<MarketEntity> {

    /**
     * Equal values fall out of the branch to return 0. Any compareType outside 0 to 5 also returns
     * 0, which leaves a stable sort's input order unchanged.
     */
    override fun compare(o1: MarketEntity, o2: MarketEntity): Int {
        when (compareType) {
            0 // 从小到大
            ->if (convertToDouble(o1.last) < convertToDouble(o2.last)) {
                return -1
            } else if (convertToDouble(o1.last) > convertToDouble(o2.last)) {
                return 1
            }

            1 // 从大到小
            ->if (convertToDouble(o1.last) > convertToDouble(o2.last)) {
                return -1
            } else if (convertToDouble(o1.last) < (convertToDouble(o2.last))) {
                return 1
            }

            2 // 涨跌-负数在前
            ->if (convertToDouble(o1.upDown) < convertToDouble(o2.upDown)) {
                return -1
            } else if (convertToDouble(o1.upDown) > convertToDouble(o2.upDown)) {
                return 1
            }

            3 // 涨跌-正数在前
            ->if (convertToDouble(o1.upDown) > convertToDouble(o2.upDown)) {
                return -1
            } else if (convertToDouble(o1.upDown) < convertToDouble(o2.upDown)) {
                return 1
            }

            4 // 涨跌幅-负数在前
            ->if (convertToDouble(o1.upDownRate) < convertToDouble(o2.upDownRate)) {
                return -1
            } else if (convertToDouble(o1.upDownRate) > convertToDouble(o2.upDownRate)) {
                return 1
            }
            5 // 涨跌幅-正数在前
            ->if (convertToDouble(o1.upDownRate) > convertToDouble(o2.upDownRate)) {
                return -1
            } else if (convertToDouble(o1.upDownRate) < convertToDouble(o2.upDownRate)) {
                return 1
            }
        }

        return 0
    }
}
