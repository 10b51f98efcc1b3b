/*
 * Extends the base quote with a full market snapshot: reference settle and close, session open,
 * high and low, limits, five bid and ask levels with lots, totals, timestamps and position
 * figures. Most price fields are strings defaulting to "0", and the later ones default to null, so
 * callers must parse them and handle null before doing any arithmetic. isTop is derived from the
 * top string, while blink, recommend, position and tradeStateColor are plain flags or values that
 * callers set.
 */
package cn.renmetix.ones.lib.bean

import android.text.TextUtils
import androidx.annotation.Keep
import kotlin.jvm.JvmField

@Keep
class MarketEntity : BaseMarketEntity {

    @JvmField
    var lastSettle = "0"

    @JvmField
    var lastClose = "0"

    @JvmField
    var tradeState = "0"

    @JvmField
    var open = "0"

    @JvmField
    var high = "0"

    @JvmField
    var low = "0"

    @JvmField
    var volume = "0"

    @JvmField
    var weight = "0"

    @JvmField
    var highLimit = "0"

    @JvmField
    var lowLimit = "0"

    /**
     * Level n has its bid price in bidN and its lot in bidLotN, for n from 1 to 5; the asks below
     * follow the same pattern.
     */
    @JvmField
    var bid1 = "0"
    @JvmField
    var bidLot1 = "0"
    @JvmField
    var bid2 = "0"
    @JvmField
    var bidLot2 = "0"
    @JvmField
    var bid3 = "0"
    @JvmField
    var bidLot3 = "0"
    @JvmField
    var bid4 = "0"
    @JvmField
    var bidLot4 = "0"
    @JvmField
    var bid5 = "0"
    @JvmField
    var bidLot5 = "0"

    @JvmField
    var ask1 = "0"
    @JvmField
    var askLot1 = "0"
    @JvmField
    var ask2 = "0"
    @JvmField
    var askLot2 = "0"
    @JvmField
    var ask3 = "0"
    @JvmField
    var askLot3 = "0"
    @JvmField
    var ask4 = "0"
    @JvmField
    var askLot4 = "0"
    @JvmField
    var ask5 = "0"
    @JvmField
    var askLot5 = "0"
    /**
     * askLot and bidLot are stored on their own, separate from the five level lots; nothing here
     * sums the level lots into them.
     */
    @JvmField
    var askLot = "0"
    @JvmField
    var bidLot = "0"

    @JvmField
    var midAskLot = "0"
    @JvmField
    var midBidLot = "0"

    @JvmField
    var varietiesCode: String? = null

    /**
     * Defaults to 4 when the source does not set it.
     */
    @JvmField
    var accuracy = 4

    /**
     * Not marked JvmField, so Java reaches it through a getter and setter rather than a field.
     */
    var tradeStateDesc = ""
    @JvmField
    var quoteTime: String? = null
    @JvmField
    var quoteDate: String? = null

    @JvmField
    var quoteDateW: String? = null

    @JvmField
    var sequenceNo: String? = null

    @JvmField
    var turnOver: String? = null

    @JvmField
    var average: String? = null

    @JvmField
    var settle: String? = null

    @JvmField
    var inSide: String? = null

    @JvmField
    var lastPosi: String? = null

    @JvmField
    var Posi: String? = null

    @JvmField
    var outSide: String? = null

    @JvmField
    var top: String? = null

    /**
     * True only when top is exactly "1"; a null, "0" or any other text gives false, because
     * TextUtils.equals accepts null.
     */
    val isTop: Boolean
        get() = TextUtils.equals("1", top)

    var blink: Boolean = false

    private var recommend: Boolean = false

    private var position: Boolean = false

    fun isRecommend(): Boolean = recommend

    fun setRecommend(recommend: Boolean) {
        this.recommend = recommend
    }

    fun isPosition(): Boolean = position

    fun setPosition(position: Boolean) {
        this.position = position
    }

    var tradeStateColor: Int = 0

    constructor() : super() {}

    /**
     * Implicitly calls the base no-arg constructor, then sets only instID, leaving every other
     * field at its default.
     */
    constructor(instID: String?) {
        this.instID = instID
    }
}
