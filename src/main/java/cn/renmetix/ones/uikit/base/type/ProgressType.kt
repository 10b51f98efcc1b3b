/*
 * Source-only annotation holding two progress type codes: 1 for default and 2 for other.
 */
package cn.renmetix.ones.uikit.base.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ProgressType {

    companion object {
        const val TYPE_PROGRESS_DEF = 1
        const val TYPE_PROGRESS_OTHER = 2
    }
}
