/*
 * Wraps a list of MarginRateEntity records, and the list may be null.
 */
package cn.renmetix.ones.pages.trade.futures.data

import androidx.annotation.Keep

/**
 * 保证金率列表实体类
 */
@Keep
class MarginRateListEntity {
    var list: List<MarginRateEntity>? = null
}
