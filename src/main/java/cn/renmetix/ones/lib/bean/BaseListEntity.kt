/*
 * Generic page wrapper holding a page number and a nullable item list.
 */
package cn.renmetix.ones.lib.bean

import androidx.annotation.Keep

@Keep
class BaseListEntity<T> {

    var page: Int = 0

    var list: List<T>? = null

}
