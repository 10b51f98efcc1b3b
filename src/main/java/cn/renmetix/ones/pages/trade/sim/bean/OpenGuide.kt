/*
 * Guide entry with a drawable icon, title and description; @Keep protects it from shrinking.
 */
package cn.renmetix.ones.pages.trade.sim.bean

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
class OpenGuide(
    @DrawableRes var icon: Int,
    var title: String,
    var description: String
)
