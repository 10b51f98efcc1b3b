/*
 * Binds market quote rows into ItemMarketListBinding views for a list built on ListAdapter,
 * showing name, latest price, change amount and rate, trading state and tags. onBindView reads
 * each MarketEntity, colours the price and the rate badge by the sign of the parsed change, and
 * uses the adapter-wide upDownMode to choose whether the badge or tvUpDown shows the change
 * amount. Tapping the badge flips that mode, rebinds every row and reports the new mode through
 * MarketListCallback. When the flash setting is on, per-position queues supplied by the caller
 * drive a one-second background pulse, and the matching upDownUpdate entry is set to false when
 * the pulse ends. The setters only store display flags, which take effect at the next bind.
 */
package cn.renmetix.ones.pages.market.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemMarketListBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.enums.FuturesTradeStatusEnum
import cn.renmetix.ones.lib.manage.MarketFlashSettingManager
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.market.helper.MarketHelper
import cn.renmetix.ones.pages.market.listener.MarketListCallback
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.futures.manage.FuturesTradeManager
import cn.renmetix.ones.uikit.base.adapter.ListAdapter
import cn.renmetix.ones.uitls.TransformManager
import java.util.Queue

class MarketListAdapter : ListAdapter<ItemMarketListBinding, MarketEntity> {

    /**
     * Only shows the top badge when entity.isTop is also true.
     */
    private var showTop = false
    /**
     * When true, the secondary tvUpDown text is visible; otherwise it is GONE.
     */
    private var boothUpDownMode = false

    /**
     * Controls whether tvState is visible and whether its text and colour are refreshed at bind.
     */
    private var showState = false
    private var callback: MarketListCallback? = null

    /**
     * Only the upDown constructors set this, to the same list object passed as data; the
     * two-argument constructor leaves it an empty list.
     */
    var last: MutableList<MarketEntity> = ArrayList()
    /**
     * True puts the change amount in the rate badge and the rate in tvUpDown; false swaps them.
     */
    private var upDownMode = false
    /**
     * Per-position flag that the flash animation sets to false when it ends; it is the caller's
     * own map when passed to a constructor.
     */
    private var upDownUpdate = SparseBooleanArray()
    /**
     * Per-position queues of flash requests; each bind of a row polls one entry from its queue.
     */
    private var upDownUpdateQueue = SparseArray<Queue<Boolean>>()

    /**
     * Leaves upDownMode false and both per-position maps as fresh private instances.
     */
    constructor(context: Context, data: MutableList<MarketEntity>) : super(context, data)
    /**
     * Creates a new empty queue map, and nothing in this class adds to it, so the flash step in
     * onBindView always returns early.
     */
    constructor(context: Context, data: MutableList<MarketEntity>, isUpDownMode: Boolean, upDownUpdate: SparseBooleanArray) : super(context, data) {
        this.last = data
        this.upDownMode = isUpDownMode
        this.upDownUpdate = upDownUpdate
        this.upDownUpdateQueue = SparseArray()
    }

    /**
     * Shares the caller's flag and queue maps, so the caller can queue flash requests per position
     * and see each flag cleared after its pulse.
     */
    constructor(context: Context, data: MutableList<MarketEntity>, isUpDownMode: Boolean,
                upDownUpdate: SparseBooleanArray, upDownUpdateQueue: SparseArray<Queue<Boolean>>) : super(context, data) {
        this.last = data
        this.upDownMode = isUpDownMode
        this.upDownUpdate = upDownUpdate
        this.upDownUpdateQueue = upDownUpdateQueue
    }

    override fun onBindView(binding: ItemMarketListBinding, entity: MarketEntity, position: Int) {
        super.onBindView(binding, entity, position)

        // The first row has no divider above it; every other row shows one.
        if (position == 0) {
            binding.viewDivider.visibility = View.GONE
        } else {
            binding.viewDivider.visibility = View.VISIBLE
        }

        if (showState) {
            binding.tvState.visibility = View.VISIBLE
        } else {
            binding.tvState.visibility = View.GONE
        }

        binding.tvProduceName.text = entity.name
        if (TextUtils.isEmpty(entity.alternativeName)) {
            binding.tvProductCode.visibility = View.GONE
        } else {
            binding.tvProductCode.visibility = View.VISIBLE
            binding.tvProductCode.text = entity.alternativeName
        }

        // tvState text is refreshed only while showState is on; when it is off the view is GONE,
        // so stale text stays hidden.
        if (MarketUtil.isFutures(entity.instID)) {
            if (showState) {
                binding.tvState.text = FuturesTradeStatusEnum.getStatusDesc(entity.tradeState)
                binding.tvState.setTextColor(FuturesTradeManager.getTradeStatusColor(entity.tradeState))
            }
        } else {
            if (showState) {
                // International gold and foreign-exchange instruments get a blank state. Others
                // show the market state text, in blue when MarketHelper.canTrade accepts the state
                // and in gray otherwise.
                if (!TransformManager.isInternationGoldOrForeignExchange(entity.instID)) {
                    binding.tvState.text = MarketHelper.getMarketStat(entity.tradeState)
                    binding.tvState.setTextColor(ContextCompat.getColor(context, if (MarketHelper.canTrade(entity.tradeState)) R.color.baseui_text_blue_4D7BFE else R.color.baseui_text_gray_999999))
                } else {
                    binding.tvState.text = ""
                }
            }
        }

        // formatUpDownNum holds the formatted latest price parsed back to a float, and
        // upDownCurrentNum holds the formatted change amount. Both are parsed from the same
        // strings that go to the text formatters below, so styling and text start from one value.
        val formatRealPriceStr = MarketUtil.getFormatRealPriceStr(entity.last, entity.accuracy)
        val formatUpDownNum = MathUtil.convert2Float(formatRealPriceStr)
        val formatUpDownStr = MarketUtil.getFormatRealPriceStr(entity.upDown, entity.accuracy)
        val upDownCurrentNum = MathUtil.convert2Float(formatUpDownStr)
        val priceColor = MarketUtil.getUpDownColor(context, formatUpDownNum, upDownCurrentNum)
        val formatNewPriceStr = MarketUtil.getFormatNewPriceStr(formatUpDownNum, formatRealPriceStr)
        binding.tvNewPrice.setTextColor(priceColor)
        binding.tvNewPrice.text = formatNewPriceStr
        // Badge styling depends only on the sign of the change. A change of 1.5 gives white text
        // on radius_red, 0 gives the middle text colour on radius_grey, and -1.5 gives white on
        // radius_green.
        binding.tvRate.setTextColor(getRateTextColor(upDownCurrentNum))
        binding.tvRate.setBackgroundResource(getRadiusRes(upDownCurrentNum))
        binding.tvUpDown.visibility = if (boothUpDownMode) View.VISIBLE else View.GONE
        binding.tvUpDown.setTextColor(priceColor)
        // With upDownMode on, a row with a change of -0.25 shows the formatted amount in the badge
        // and the rate string in tvUpDown; with it off, the two texts trade places.
        if (upDownMode) {
            binding.tvRate.text = MarketUtil.getFormatUpDownStr(formatUpDownNum, upDownCurrentNum, formatUpDownStr)
            binding.tvUpDown.text = MarketUtil.getFormatUpDownRateStr(formatUpDownNum, upDownCurrentNum, entity.upDownRate, true)
        } else {
            binding.tvRate.text = MarketUtil.getFormatUpDownRateStr(formatUpDownNum, upDownCurrentNum, entity.upDownRate, true)
            binding.tvUpDown.text = MarketUtil.getFormatUpDownStr(formatUpDownNum, upDownCurrentNum, formatUpDownStr)
        }
        if (entity.isRecommend()) {
            binding.tvRecommand.visibility = View.VISIBLE
        } else {
            binding.tvRecommand.visibility = View.GONE
        }

        if (entity.isPosition()) {
            binding.tvPosition.visibility = View.VISIBLE
        } else {
            binding.tvPosition.visibility = View.GONE
        }

        // The listener captures this row's parsed price, so a row whose price parses to 0 ignores
        // taps. A tap flips the mode for the whole adapter, rebinds all rows so their texts swap,
        // and then reports the new mode to the callback if one is set.
        binding.tvRate.setOnClickListener {
            if (formatUpDownNum != 0f) {
                upDownMode = !upDownMode
                notifyDataSetChanged()

                callback?.run {
                    callback?.switchUpDownMode(upDownMode)
                }
            }
        }

        if (showTop && entity.isTop) {
            binding.tvTop.visibility = View.VISIBLE
        } else {
            binding.tvTop.visibility = View.GONE
        }

        // The flash step comes last because each early return ends the bind. It needs the setting
        // on, a queue for this position, a non-empty queue and a true head. poll removes the head,
        // so each queued value is consumed by one bind whether or not it flashes.
        if (!MarketFlashSettingManager.isMarketFlashOpen()) return
        val markFlashUpOrDown = upDownUpdateQueue[position] ?: return
        val isUpdate = markFlashUpOrDown.poll() ?: return
        if (!isUpdate) return

        // Flash the row background: alpha rises to 255, then falls back to 0
        val colorAnim = ValueAnimator.ofInt(0, 510)
        colorAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // position is the index captured at bind time, so the flag is cleared for that
                // index even if the row has since been rebound elsewhere.
                upDownUpdate.put(position, false)
            }
        })
        colorAnim.duration = 1000
        colorAnim.addUpdateListener { animation ->
            val color = animation.animatedValue as Int
            // The drawable is fetched again on every frame and chosen by the sign of the change
            // amount, so up, flat and down rows pulse in different shades.
            binding.rlItem.background = ContextCompat.getDrawable(context, getShadeBgRes(upDownCurrentNum))
            if (color > 255) {
                binding.rlItem.background.alpha = 510 - color
            } else {
                binding.rlItem.background.alpha = color
            }
        }
        colorAnim.start()
    }

    /**
     * Maps the sign of the change to a pulse background: positive is up, exactly 0 is neutral, and
     * anything else is down, including NaN, which fails both tests.
     */
    fun getShadeBgRes(formatUpDownNum: Float): Int {
        return if (formatUpDownNum > 0) {
            R.drawable.shade_market_bg_up
        } else if (formatUpDownNum == 0f) {
            R.drawable.shade_market_bg_nor
        } else {
            R.drawable.shade_market_bg_down
        }
    }

    /**
     * Positive gives red, exactly zero gives grey, and every other value gives green.
     */
    fun getRadiusRes(formatUpDownNum: Float): Int {
        return if (formatUpDownNum > 0) {
            R.drawable.radius_red
        } else if (formatUpDownNum == 0f) {
            R.drawable.radius_grey
        } else {
            R.drawable.radius_green
        }
    }


    /**
     * Only an exact zero gets the middle text colour; every other value, NaN included, gets white.
     */
    fun getRateTextColor(formatUpDownNum: Float): Int {
        return if (formatUpDownNum == 0f) ContextCompat.getColor(context, R.color.market_list_item_rate_middle_text) else Color.WHITE
    }
    /**
     * Passes the base class's attach flag straight through to the binding.
     */
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ItemMarketListBinding {
        return ItemMarketListBinding.inflate(inflater, parent, attach2Parent)
    }

    /**
     * This and the setters below store a flag without notifying the adapter, so rows already on
     * screen change only on their next bind.
     */
    fun setBoothUpDownMode(isBoothUpDownMode: Boolean) {
        boothUpDownMode = isBoothUpDownMode
    }

    fun setCallback(callback: MarketListCallback?) {
        this.callback = callback
    }

    fun setShowState(isShowState: Boolean) {
        showState = isShowState
    }

    fun setShowTop(showTop: Boolean) {
        this.showTop = showTop
    }

    /**
     * Unlike a tap on the badge, this neither rebinds rows nor calls the callback.
     */
    fun setUpDownMode(isUpDownMode: Boolean) {
        upDownMode = isUpDownMode
    }
}
