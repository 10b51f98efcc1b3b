/*
 * Shows a two-tab trade screen that swaps between an asset page and an order page inside
 * R.id.fragment_container. Launch extras give the starting tab and an optional product code.
 * initIntentBundle reads them, and initView builds both fragments once and picks the tab.
 * switchTab is the single path that records the tab, shows its fragment and restyles the two title
 * views. Taps on the titles, a sticky ChangeTradeTabEvent and a LoginOutEvent drive tab changes or
 * EventBus registration, which hasEventBus turns on.
 */
package cn.renmetix.ones.pages.trade.td

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityTradeBinding
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.trade.td.event.ChangeProdCodeEvent
import cn.renmetix.ones.pages.trade.td.event.ChangeTradeTabEvent
import cn.renmetix.ones.pages.trade.td.ui.asset.AssetFragment
import cn.renmetix.ones.pages.trade.td.ui.order.OrderFragment
import cn.renmetix.ones.pages.trade.td.vm.GoldViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoldActivity : BaseVMActivity<ActivityTradeBinding, GoldViewModel>() {

    companion object {
        /**
         * Bundle key for the starting tab; its value should be TAB_ASSET or TAB_PLACE_ORDER, and
         * anything else opens the order tab.
         */
        const val PAGE_TYPE = "pageType"

        const val TAB_ASSET = "asset"
        const val TAB_PLACE_ORDER = "order"

        fun start(context: Context) {
            val intent = Intent(context, GoldActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(
            context: Context,
            pageType: String?
        ) {
            val intent = Intent(context, GoldActivity::class.java)
            val bundle = Bundle()
            bundle.putString(PAGE_TYPE, pageType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * The product code travels under the literal key order_product_code, which
         * initIntentBundle reads back; a null or empty code leads to an OrderFragment built
         * without one.
         */
        @JvmStatic
        fun start(
            context: Context,
            pageType: String?,
            prodCode:String?
        ) {
            val intent = Intent(context, GoldActivity::class.java)
            val bundle = Bundle()
            bundle.putString(PAGE_TYPE, pageType)
            bundle.putString("order_product_code",prodCode)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the launch tab until initView, then the tab currently shown, because switchTab
     * overwrites it.
     */
    private var pageType: String? = null
    private var productCode: String? = null


    private lateinit var mAssetFragment: AssetFragment
    private lateinit var mOrderFragment: OrderFragment
    /**
     * Maps each tab key to its fragment; it is filled in initView, so switchTab must not run
     * before that.
     */
    private lateinit var mFragments: MutableMap<String, Fragment>

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ) = ActivityTradeBinding.inflate(inflater, parent, attach2Parent)

    override fun hasEventBus(): Boolean = true

    override fun getViewModel(): Class<GoldViewModel> {
        return GoldViewModel::class.java
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun initIntentBundle(bundle: Bundle?) {
        super.initIntentBundle(bundle)
        // A missing bundle leaves both fields null, which ends on the order tab with no product
        // code.
        bundle?.let {
            pageType = it.getString(PAGE_TYPE)
            productCode = it.getString("order_product_code")
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvTitleFunds.setOnClickListener {
            // A quick repeat tap is dropped before it reaches switchTab.
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            switchTab(TAB_ASSET)
        }


        mBinding.tvTitleOrder.setOnClickListener {
            if (ClickFilter.isDoubleClick(it)) return@setOnClickListener
            switchTab(TAB_PLACE_ORDER)
        }


        mBinding.ivNavigation.setOnClickListener {
            finish()
        }
    }

    override fun initObservable() {
        super.initObservable()
    }

    override fun initView() {
        mAssetFragment = AssetFragment.newInstance()
        // Relies on initIntentBundle having filled productCode; a code passed through the
        // three-argument start lands here and is handed to OrderFragment.newInstance.
        mOrderFragment = if (!TextUtils.isEmpty(productCode)){OrderFragment.newInstance(productCode!!)}else{OrderFragment.newInstance()}
        mFragments = HashMap()
        mFragments[TAB_ASSET] = mAssetFragment
        mFragments[TAB_PLACE_ORDER] = mOrderFragment
        // Example: pageType "asset" opens the asset tab, while null or an unknown key such as
        // "funds" falls back to the order tab.
        val currentTab = if (pageType != null && mFragments.containsKey(pageType)) {
            pageType!!
        } else {
            TAB_PLACE_ORDER
        }
        switchTab(currentTab)
    }

    private fun switchTab(pageType: String) {
        this.pageType = pageType
        // Every caller passes one of the two map keys, so this lookup finds a fragment.
        switchFragment(R.id.fragment_container, mFragments[pageType])
        updateTabStyles(pageType)
    }

    private fun updateTabStyles(pageType: String?) {
        // Only the exact asset key selects the funds title; any other value, including null,
        // styles the order title as selected. Each view keeps its own side shape (order left,
        // funds right) and only swaps between selected and unselected.
        if (TextUtils.equals(pageType, TAB_ASSET)) {
            mBinding.tvTitleOrder.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.trade_text_asset_title_un_select
                )
            )
            mBinding.tvTitleOrder.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_trade_improve_title_unselected_left
            )
            mBinding.tvTitleFunds.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.trade_text_asset_title_select
                )
            )
            mBinding.tvTitleFunds.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_trade_improve_title_selected_right
            )
        } else {
            mBinding.tvTitleOrder.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.trade_text_asset_title_select
                )
            )
            mBinding.tvTitleOrder.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_trade_improve_title_selected_left
            )
            mBinding.tvTitleFunds.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.trade_text_asset_title_un_select
                )
            )
            mBinding.tvTitleFunds.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.shape_trade_improve_title_unselected_right
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: LoginOutEvent) {
        // Flags 1100 and 2100 unregister this activity, after which it gets no further events such
        // as ChangeTradeTabEvent; other flags do nothing.
        when (event.flag) {
            1100, 2100 -> {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * 通讯事件处理
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onEventBus(event: ChangeTradeTabEvent) {
        // Taken once: a trade screen made later opens on its own page.
        EventBus.getDefault().removeStickyEvent(event)
        // Flags 1000 and 2000 both show the order tab; any other flag shows the asset tab.
        when (event.flag) {
            1000 -> {
                switchTab(TAB_PLACE_ORDER)
            }

            2000 -> {
                switchTab(TAB_PLACE_ORDER)
                // Reposted as sticky so a subscriber that registers later still receives the
                // product code; a null prodCode becomes an empty string.
                EventBus.getDefault().postSticky(ChangeProdCodeEvent(event!!.prodCode ?: ""))
            }

            else -> {
                switchTab(TAB_ASSET)
            }
        }
    }

}
