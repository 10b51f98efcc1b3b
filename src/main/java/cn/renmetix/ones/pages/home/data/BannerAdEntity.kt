package cn.renmetix.ones.pages.home.data

import androidx.annotation.Keep

/**
 * One page of the home banner: a remote image [src], or a local drawable [localSrc] when there is
 * none, and the [link] that a tap opens through ActionManager.
 */
@Keep
class BannerAdEntity {
    var src: String? = null
    /**
     * Nullable, so "no local drawable" is null rather than 0.
     */
    var localSrc: Int? = null
    var link: String? = null
}
