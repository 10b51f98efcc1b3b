/*
 * Bottom action bar of a market detail page: it adds the instrument to or removes it from the
 * optional-market list, and it opens trading. Every constructor inflates the binding, hides the
 * remind, more and share entries and attaches the click listeners. After that, init must supply
 * the MarketEntity, because initMarketInfo and the option and trade listeners dereference
 * mMarketEntity with !!. ChannelUtil.hasFutures() picks which cache holds the optional list. The
 * trade button sends futures instruments to the futures flow and other instruments to the spot
 * flow, and each flow sends users who are not logged in to a login screen.
 */
package cn.renmetix.ones.pages.market.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ViewMarketDetailBottomBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.futures.FuturesOrderActivity
import cn.renmetix.ones.pages.trade.futures.ui.login.FuturesLoginActivity
import cn.renmetix.ones.pages.trade.td.GoldActivity
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginActivity
import cn.renmetix.ones.pages.trade.td.util.GoldTradeUtil
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.uitls.TransformManager

/**
 * 市场详情底部
 * - 到价提醒
 * - 添加/删除自选
 * - 即刻交易
 * - 分享
 * - 更多
 * @see [R.layout.view_market_detail_bottom]
 */
class MarketDetailBottomView : LinearLayout {

    constructor(context: Context?) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * Assigned in initView, which every constructor calls, so it is set before any other member
     * runs.
     */
    lateinit var mBinding: ViewMarketDetailBottomBinding
    /**
     * Null until init is called; a tap on option or trade before that throws on the !!.
     */
    var mMarketEntity: MarketEntity? = null
    var isWH = false

    fun initView(
        context: Context?, attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        mBinding = ViewMarketDetailBottomBinding.inflate(LayoutInflater.from(getContext()), this, true)
        updateView()
        initListener()
    }

    fun updateView() {
        // Remind and more stay hidden only because of this call; initMarketInfo hides share again
        // along with float window and community.
        mBinding.llRemind.visibility = View.GONE
        mBinding.llMore.visibility = View.GONE
        mBinding.llShare.visibility = View.GONE

    }

    fun init(entity: MarketEntity?, isWH: Boolean) {
        this.mMarketEntity = entity
        this.isWH = isWH
        initMarketInfo()
    }

    fun initListener() {
        binding@ run { }
        mBinding.llRemind.setOnClickListener { view: View ->
            //点击不做处理
        }
        // Uses the same hasFutures() check as initMarketInfo, so the label shown and the cache
        // written refer to the same list.
        mBinding.llOption.setOnClickListener { view: View ->
            if (ChannelUtil.hasFutures()) {
                val isHas = FuturesCacheManager.isOptionMarket(mMarketEntity!!.instID)
                val optionMarketList = FuturesCacheManager.optionMarket
                if (isHas) {
                    // A null list skips this guard and the delete goes ahead; with exactly one
                    // entry the tap only shows a toast and leaves the list as it is.
                    if (optionMarketList != null && optionMarketList.size == 1) { //如果只只剩下一个自选，删除会弹出提示语
                        ToastUtil.showToast(R.string.at_least_save_one_option_market)
                        return@setOnClickListener
                    }
                    FuturesCacheManager.delOptionMarket(mMarketEntity!!)
                    // Label and icon are flipped here directly instead of re-running
                    // initMarketInfo.
                    mBinding.tvOption.setText(R.string.add_option_short)
                    mBinding.ivOption.setImageResource(R.mipmap.ic_add_option)
                    ToastUtil.showToast(R.string.has_delete)
                } else {
                    FuturesCacheManager.addOptionMarket(mMarketEntity!!)
                    mBinding.tvOption.setText(R.string.delete_option_short)
                    mBinding.ivOption.setImageResource(R.mipmap.ic_delete_option)
                    ToastUtil.showToast(R.string.add_option_success)
                }

            } else {
                val isHas =
                    MarketCacheHelper.isOptionMarket(mMarketEntity!!.instID)
                val optionMarketList = MarketCacheHelper.getOptionMarket()
                if (isHas) {
                    if (optionMarketList != null && optionMarketList.size == 1) { //如果只只剩下一个自选，删除会弹出提示语
                        ToastUtil.showToast(R.string.at_least_save_one_option_market)
                        return@setOnClickListener
                    }
                    // This cache deletes by instID, whereas FuturesCacheManager.delOptionMarket
                    // takes the whole entity.
                    MarketCacheHelper.deleteOptionMarket(mMarketEntity!!.instID)
                    mBinding.tvOption.setText(R.string.add_option_short)
                    mBinding.ivOption.setImageResource(R.mipmap.ic_add_option)
                    ToastUtil.showToast(R.string.has_delete)
                } else {
                    MarketCacheHelper.addOptionMarket(mMarketEntity!!)
                    mBinding.tvOption.setText(R.string.delete_option_short)
                    mBinding.ivOption.setImageResource(R.mipmap.ic_delete_option)
                    ToastUtil.showToast(R.string.add_option_success)
                }
            }
        }
        // Instruments that MarketUtil treats as futures go to the futures order flow; all others
        // go to spot trading.
        mBinding.llTrade.setOnClickListener { view: View ->
            if (MarketUtil.isFutures(mMarketEntity!!.instID)) {
                go2FuturesTrade()
            } else {
                gotoTrade()
            }
        }
        mBinding.llShare.setOnClickListener { view: View ->
            //点击不做处理
        }
    }

    fun initMarketInfo() {
        // Membership in the chosen cache only decides which label and icon the option button
        // shows.
        val select =
            if (ChannelUtil.hasFutures()) FuturesCacheManager
                .isOptionMarket(mMarketEntity!!.instID) else MarketCacheHelper.isOptionMarket(
                mMarketEntity!!.instID
            )
        if (select) {
            mBinding.tvOption.setText(R.string.delete_option_short)
            mBinding.ivOption.setImageResource(R.mipmap.ic_delete_option)
        } else {
            mBinding.tvOption.setText(R.string.add_option_short)
            mBinding.ivOption.setImageResource(R.mipmap.ic_add_option)
        }
        // Non-futures instruments show the trade button only when GoldTradeUtil allows trading the
        // product; futures instruments always show it.
        if (!MarketUtil.isFutures(mMarketEntity!!.instID)) {
            //没有现货交易权限的时候,隐藏现货交易按钮
            if (!GoldTradeUtil.isCanTradeProduct(mMarketEntity!!.instID)) {
                mBinding.llTrade.visibility = GONE
            } else {
                mBinding.llTrade.visibility = VISIBLE
            }
        } else {
            mBinding.llTrade.visibility = VISIBLE
        }
        // These three entries are hidden on every init, whatever the instrument.
        mBinding.llShare.visibility = GONE
        mBinding.llFloatWindow.visibility = GONE
        mBinding.llCommunity.visibility = GONE
    }


    fun go2FuturesTrade() {
        // Logged-in users open the order page with the entity; others go to futures login, and the
        // order page is not opened from here.
        if (FuturesAccountManager.isLogin) {
            FuturesOrderActivity.start(context, mMarketEntity!!)
        } else {
            FuturesLoginActivity.start(context)
        }
    }

    /**
     * 跳转现货交易页面
     */
    fun gotoTrade() {
        // Spot login comes first. Once logged in, only instIDs accepted by
        // TransformManager.isContainDelayProdeCode open GoldActivity in "order" mode. Any other
        // instID shows a dialog saying spot trading is not supported.
        if (GoldAccountManager.isLogin()) {
            //开启交易
            if (TransformManager.isContainDelayProdeCode(mMarketEntity!!.instID)) {
                GoldActivity.start(
                    context, "order",
                    mMarketEntity!!.instID
                )
            } else {
                DialogUtil.showDialog(
                    context, "提示",
                    "暂不支持现货品种的交易", "确定"
                )
            }
        } else {
            GoldLoginActivity.start(context)
        }
    }
}
