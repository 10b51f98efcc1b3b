/*
 * Holds one bottom tab's type key, drawable resource id and title.
 */
package cn.renmetix.ones.pages.home.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
class MainTabBean(
    var type: String,
    @DrawableRes var icon: Int,
    var title: String
)
