/*
 * Turns entStat order-state codes into yes/no answers and display text. The two revoke checks
 * accept the same codes except "5", which only getShowRevokeState accepts. getDelegateStateDesc
 * returns fixed Chinese labels. getPickGoodState reads its labels from string resources through
 * AppProvider.
 */
package cn.renmetix.ones.pages.trade.td.manage

import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.AppProvider

object GoldTradeHelper {

    /**
     * 可以撤销
     * "1" 部分成交
     * "2" 部分成交
     * "3"	已报入
     * "4"	正在申报
     * "c"	已触发
     */
    fun getCanRevokeState(entStat: String?): Boolean {

        // Null, or any code not listed here ("0", "5", "a", "b"), returns false.
        return when (entStat) {
            "1" -> true
            "2" -> true
            "3" -> true
            "4" -> true
            "c" -> true
            else -> false
        }
    }

    /**
     * "0" 全部成交
    "1" 部分成交
    "2" 部分成交
    "3"	已报入
    "4"	正在申报
    "5" 已撤销
    "a" 未知
    "b"	未触发
    "c"	已触发
     */
    public fun getDelegateStateDesc(entStat: String?): String {
        // Null or an unlisted code falls through to "无效".
        return when (entStat) {
            "0" -> "全部成交"
            "1" -> "部分成交"
            "2" -> "部分成交"
            "3" -> "已报入"
            "4" -> "正在申报"
            "5" -> "已撤销"
            "a" -> "未知"
            "b" -> "未触发"
            "c" -> "已触发"
            else -> "无效"
        }
    }

    /**
     * Codes "1" to "6" read string resources on each call. Anything else, including null, returns
     * the fixed text "未知".
     */
    fun getPickGoodState(entStat: String?): String {
        return when (entStat) {
            "1" -> AppProvider.provide().getString(R.string.pick_up_good_state_1)
            "2" -> AppProvider.provide().getString(R.string.pick_up_good_state_2)
            "3" -> AppProvider.provide().getString(R.string.pick_up_good_state_3)
            "4" -> AppProvider.provide().getString(R.string.pick_up_good_state_4)
            "5" -> AppProvider.provide().getString(R.string.pick_up_good_state_5)
            "6" -> AppProvider.provide().getString(R.string.pick_up_good_state_6)

            else -> "未知"
        }
    }

    /**
     * Same as getCanRevokeState except for "5": for example "5" gives true here but false there.
     */
    public fun getShowRevokeState(entStat: String?): Boolean {
        return when (entStat) {
            "1" -> true
            "2" -> true
            "3" -> true
            "4" -> true
            "5" -> true
            "c" -> true
            else -> false
        }
    }
}
