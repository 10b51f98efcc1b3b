/*
 * Shows one home-page market quote as a row with name, last price, change amount and change
 * percent, or a status label in place of the change fields for some trade states. initViews
 * inflates the row layout and creates a MarketAnimation bound to this view. initData formats and
 * colors the texts from a MarketEntity. When the home flash setting is on and the caller has set
 * playAnim, it then flashes the background once in a color picked from the sign of upDown. update
 * repeats initData on the last stored entity.
 */
package cn.renmetix.ones.pages.home.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.manage.MarketFlashSettingManager
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.market.util.MarketUtil

/**
 * 首页行情view
 */
class MarketView : LinearLayout {

    private var nameView: TextView? = null
    private var moneyView: TextView? = null
    private var changeNumberView: TextView? = null
    private var changePerView: TextView? = null
    private var statusView: TextView? = null

    /**
     * Created with no default drawable and no flag array, so after each flash the end listener
     * resets the background to transparent.
     */
    private var animation: MarketAnimation? = null

    /**
     * Stored even when null, so update() re-renders whatever initData last received.
     */
    private var entity: MarketEntity? = null

    /**
     * One-shot flag: initData clears it when it starts a flash, so the caller must set it again
     * before every refresh that should flash.
     */
    var playAnim: Boolean = false
    /**
     * A value of 0 means not yet resolved, so colorForUpDown loads each color from resources on
     * first use and caches it.
     */
    var upColor: Int = 0
    var notChangeColor: Int = 0
    var downColor: Int = 0

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    /**
     * Chooses by the sign of the parsed value: "0.52" gives the up color, "0.00" the normal color
     * and "-1.2" the down color.
     */
    private fun colorForUpDown(context: Context, upDownStr: String): Int {
        val upDown = MathUtil.getDouble(upDownStr)
        return if (upDown > 0.00) {
            if (upColor == 0) {
                upColor = ContextCompat.getColor(context, R.color.home_flash_up_bg)
            }
            upColor
        } else if (upDown == 0.00) {
            if (notChangeColor == 0) {
                notChangeColor = ContextCompat.getColor(context, R.color.home_flash_normal_bg)
            }
            notChangeColor
        } else {
            if (downColor == 0) {
                downColor = ContextCompat.getColor(context, R.color.home_flash_down_bg)
            }
            downColor
        }
    }


    private fun initViews() {
        View.inflate(context, R.layout.item_list_home_market, this)
        nameView = findViewById(R.id.tv_name)
        moneyView = findViewById(R.id.tv_money)
        changeNumberView = findViewById(R.id.tv_change_number)
        changePerView = findViewById(R.id.tv_change_per)
        statusView = findViewById(R.id.tv_market_status)

        // Starts transparent, the same background the animation's end listener restores.
        background = ContextCompat.getDrawable(context, R.color.transparent)
        animation = MarketAnimation(this, null, null)
    }

    fun initData(item: MarketEntity?) {
        // Saved before the null check, so a null item also replaces what update() will redraw.
        entity = item
        if (item == null) {
            return
        }
        // Without instID, all four texts show the placeholder in the color for price 0 and change
        // 0. Visibility and statusView keep their earlier state.
        if (item.instID == null) {
            val colorRes = MarketUtil.getUpDownColorNew(context, 0f, 0f)
            moneyView!!.setTextColor(colorRes)
            changeNumberView!!.setTextColor(colorRes)
            changePerView!!.setTextColor(colorRes)
            nameView!!.setText(R.string.price_place_holder)
            moneyView!!.setText(R.string.price_place_holder)
            changeNumberView!!.setText(R.string.price_place_holder)
            changePerView!!.setText(R.string.price_place_holder)
        } else {
            nameView!!.text = item.name
            val instID = item.instID!!
            val prodTypeEnum = ProdCodeEnum.getEnumByProdCode(instID)
            val accuracy = item.accuracy
            // An enum match with a non-empty mProdCode overrides the entity's own accuracy with
            // mExact.
            var finalMixedAccuracy = accuracy
            if (!TextUtils.isEmpty(prodTypeEnum.mProdCode)) {
                finalMixedAccuracy = prodTypeEnum.mExact
            }
            // Price and change are rounded to finalMixedAccuracy and parsed back to float, so
            // colors and formatting use the rounded values.
            val newPriceStr = MarketUtil.getFormatRealPriceStr(item.last, finalMixedAccuracy)
            val newPriceFloat = MathUtil.convert2Float(newPriceStr)
            val upDownStr = MarketUtil.getFormatRealPriceStr(item.upDown, finalMixedAccuracy)
            val upDownFloat = MathUtil.convert2Float(upDownStr)
            val colorCode = MarketUtil.getUpDownColorNew(context, newPriceFloat, upDownFloat)
            moneyView!!.setTextColor(colorCode)
            changeNumberView!!.setTextColor(colorCode)
            changePerView!!.setTextColor(colorCode)
            moneyView!!.text = MarketUtil.getFormatNewPriceStr(newPriceFloat, newPriceStr)
            // Trade state "3" or "4" hides both change fields and shows statusView, whose text is
            // not set here.
            if ("3" == item.tradeState || "4" == item.tradeState) {
                changeNumberView!!.visibility = View.GONE
                changePerView!!.visibility = View.GONE
                statusView!!.visibility = View.VISIBLE
            } else {
                changeNumberView!!.visibility = View.VISIBLE
                changePerView!!.visibility = View.VISIBLE
                statusView!!.visibility = View.GONE
                changeNumberView!!.text =
                    MarketUtil.getFormatUpDownStr(newPriceFloat, upDownFloat, upDownStr)
                changePerView!!.text = MarketUtil.getFormatUpDownRateStr(
                    newPriceFloat,
                    upDownFloat,
                    item.upDownRate,
                    true
                )
            }

            // Checked after the texts are filled, so content still updates when flashing is off,
            // and playAnim then stays set.
            if (!MarketFlashSettingManager.instance.isHomeFlashOpen) return
            if (playAnim) {
                playAnim = false
                // Uses the raw item.upDown rather than the rounded upDownStr, and the non-null
                // assertion requires upDown to be present whenever a flash plays.
                animation!!.start(colorForUpDown(context, item.upDown!!))
            }

        }
    }

    /**
     * A flash replays only if playAnim was set again since the last initData.
     */
    fun update() {
        initData(entity)
    }
}
