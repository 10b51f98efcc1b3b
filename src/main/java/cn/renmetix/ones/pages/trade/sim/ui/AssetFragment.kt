/*
 * Shows the simulated-trading asset summary. It observes the view model's asset LiveData and
 * formats profit, available funds, margins, frozen cash, total balance and a utilization rate into
 * the binding's text views; showAssetClearing swaps all of these for "--" placeholders. initView
 * builds a paged quick-action menu in a ViewPager2 with a dot indicator, hides the tab layout and
 * places a position fragment in the container. initTab, when it is called, instead wires two tabs
 * to swap fragments through changeTab. A refresh posts OrderEvent(2000) on the default EventBus,
 * and an AssetEvent with flag 1000 overwrites the floating profit text on the main thread.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentAssetSimBinding
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.sim.event.AssetEvent
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.pages.trade.sim.vm.AssetViewModel
import cn.renmetix.ones.pages.trade.td.bean.QuickIconBean
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.uikit.base.CommonPageAdapter
import cn.renmetix.ones.uikit.base.ui.BaseLoadFragment
import cn.renmetix.ones.uikit.helper.ViewPager2Helper
import cn.renmetix.ones.uikit.utils.SizeUtils
import cn.renmetix.ones.uikit.widget.CircleFillNavigator
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import kotlin.math.min

class AssetFragment : BaseLoadFragment<FragmentAssetSimBinding, AssetViewModel>() {

    override fun getViewModelClass(): Class<*> {
        return AssetViewModel::class.java
    }

    /**
     * Both lists are lateinit and are assigned only in initTab, and changeTab reads fragments, so
     * calling changeTab before initTab throws UninitializedPropertyAccessException.
     */
    lateinit var fragments: List<Fragment>
    lateinit var tabTitles: List<String>
    /**
     * The largest number of quick icons that initMenu puts on one menu page.
     */
    val pageSize = 8

    companion object {
        fun newInstance(): AssetFragment {
            return AssetFragment()
        }
    }

    override fun createRefreshLayout(): SmartRefreshLayout? {
        return mBinding.refreshLayout
    }

    override fun initListener() {
        super.initListener()
        // Clicking the risk-reminder row logs the user out through UserAccountManager, and the
        // detail row opens AssetDetailActivity.
        mBinding.rlRiskRemind.setOnClickListener { onLogoutClick(it) }
        mBinding.llDetail.setOnClickListener { onDetailClick(it) }
    }

    private fun onLogoutClick(v: View) {
        UserAccountManager.logout()
    }

    private fun onDetailClick(v: View) {
        AssetDetailActivity.start(getHostContext())
    }

    override fun isLazyLoad(): Boolean = true

    override fun isEventBusEnabled(): Boolean = true

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAssetSimBinding {
        return FragmentAssetSimBinding.inflate(inflater, container, false)
    }

    override fun refreshData() {
        super.refreshData()
        // After the base refresh, posts an OrderEvent with flag 2000 on the default bus for
        // whichever subscribers are registered.
        EventBus.getDefault().post(OrderEvent(2000))
    }

    /**
     * Delivered on the main thread, so the text view can be written directly. Only flag 1000 is
     * handled and other flags are ignored; its dateString stays as the floating profit text until
     * the next asset update overwrites it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: AssetEvent) {
        when (event.flag) {
            1000 -> {
                mBinding.tvFloatingProfitAndLoss.text = event.dateString
            }
        }
    }

    private fun addTabItem(tabTitle: String) {
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(tabTitle))
    }

    fun initTab() {
        // Titles and fragments are parallel lists, because a tab's position indexes into
        // fragments; their order must match.
        tabTitles = mutableListOf("持仓", "库存")
        fragments = mutableListOf(
            AssetPositionFragment.newInstance(),
            AssetInventoryFragment.newInstance()
        )
        tabTitles.forEach { addTabItem(it) }
        // Shows the first fragment before the listener is attached, since the listener fires only
        // on later selections.
        changeTab(0)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                changeTab(index)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
    }

    fun changeTab(index: Int) {
        // Indexes fragments by tab position, so any index outside the two entries throws.
        replaceFragment(R.id.fragment_container, fragments[index])
    }

    override fun initView() {
        super.initView()
        mBinding.llAssetDetail.setBackgroundResource(R.mipmap.bg_asset_trade_asset_sim)
        initMenu()
        // The tabs stay hidden, and a fresh position fragment goes into the container without
        // using the fragments list.
        mBinding.tabLayout.visibility = View.GONE
        replaceFragment(R.id.fragment_container, AssetPositionFragment.newInstance())
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Every emission goes to rspQueryAssetSuccess, which ignores null.
        requireViewModel().asset.observe(this) { assetEntity ->
            rspQueryAssetSuccess(assetEntity)
        }
    }

    fun rspQueryAssetSuccess(investorAssetEntity: InvestorAssetEntity?) {
        // A null entity leaves the values already on screen untouched.
        if (investorAssetEntity == null) {
            return
        }
        // Hides the clearing notice that showAssetClearing makes visible.
        mBinding.tvFundsClearing.visibility = View.GONE

        // The parsed sign only decides the prefix: a positive profit gets "+" before the formatted
        // value, while zero and negative profits show the formatter's output unchanged.
        val positionProfit = MathUtil.convert2Double(investorAssetEntity.positionProfit)
        if (positionProfit > 0.0) {
            mBinding.tvFloatingProfitAndLoss.text =
                String.format("+%s", FormatUtils.formatFundsPrice(investorAssetEntity.positionProfit))
        } else if (positionProfit < 0.0) {
            mBinding.tvFloatingProfitAndLoss.text = FormatUtils.formatFundsPrice(investorAssetEntity.positionProfit)
        } else {
            mBinding.tvFloatingProfitAndLoss.text = FormatUtils.formatFundsPrice(investorAssetEntity.positionProfit)
        }

        // 可用资金
        mBinding.tvCanUseCapital.text = FormatUtils.formatFundsPrice(investorAssetEntity.available)
        // 持仓保证金
        val currMargin = abs(MathUtil.convert2Double(investorAssetEntity.currMargin))
        // The absolute value is used, so a negative margin is shown as positive.
        mBinding.tvPositionMargin.text = FormatUtils.formatFundsPrice(currMargin)

        // 冻结手续费
        val frozenCommission = abs(MathUtil.convert2Double(investorAssetEntity.frozenCommission))
        // 冻结保证金
        val frozenMargin = abs(MathUtil.convert2Double(investorAssetEntity.frozenMargin))

        // The frozen-capital field shows only the magnitude of frozenCash.
        val frozenCash = abs(MathUtil.convert2Double(investorAssetEntity.frozenCash))

        mBinding.tvFrozenCapital.text = FormatUtils.formatFundsPrice(frozenCash)

        // 总资产
        mBinding.tvTotalFunds.text = FormatUtils.formatPrice(investorAssetEntity.balance)

        // Only position margin and frozen margin count as used capital; frozen cash and commission
        // are left out.
        val usedCapital = currMargin + frozenMargin
        val balance = MathUtil.convert2Double(investorAssetEntity.balance)
        // Rate is (position margin + frozen margin) / balance (total assets), shown only when the
        // balance is positive; with a margin of 500 and a balance of 2000 it reads 25.0000%.
        mBinding.tvFundUtilizationRate.text = if (balance > 0.0) {
            val percentage = usedCapital / balance
            if (percentage >= 0) {
                // Ratios above 1 are capped: a margin of 3000 on a balance of 2000 gives 1.5 and
                // reads 100.0000%. Any ratio that fails the >= 0 test shows "100%".
                FormatUtils.formatPercent(if (percentage > 1.0) 1.0 else percentage, "#0.0000%")
            } else {
                "100%"
            }
        } else {
            "0%"
        }
    }

    /**
     * Marks the funds as clearing and blanks every value; the next non-null asset update hides the
     * notice again and refills the values.
     */
    fun showAssetClearing() {
        mBinding.tvFundsClearing.visibility = View.VISIBLE
        mBinding.tvFloatingProfitAndLoss.text = "--"
        mBinding.tvCanUseCapital.text = "--"
        mBinding.tvPositionMargin.text = "--"
        mBinding.tvFrozenCapital.text = "--"
        mBinding.tvTotalFunds.text = "--"
        mBinding.tvFundUtilizationRate.text = "--%"
    }

    fun initMenu() {
        // Each icon carries a label, an image and an integer code, all passed unchanged to
        // AssetMenuFragment.
        val quickIcons: MutableList<QuickIconBean> = ArrayList()
        quickIcons.add(QuickIconBean("模拟下单", R.mipmap.ic_asset_order, 106))
        quickIcons.add(QuickIconBean("委托单", R.mipmap.ic_asset_delegation, 101))
        quickIcons.add(QuickIconBean("撤单", R.mipmap.ic_asset_revoke_improve, 107))
        quickIcons.add(QuickIconBean("成交单", R.mipmap.ic_asset_transaction, 102))

        // 分页
        val pages = mutableListOf<Fragment>()
        // Pages are ceil(icons / pageSize): the four icons here give ceil(4/8) = 1 page, and nine
        // icons would give 2.
        val pageNum = Math.ceil(quickIcons.size.toDouble().div(pageSize)).toInt()
        for (page in 0 until pageNum) {
            // Page p covers indices p*8 up to min(p*8+8, size), so the four icons give subList(0,
            // 4); ArrayList copies the slice for each page.
            val st = page * pageSize
            pages.add(
                AssetMenuFragment.newInstance(
                    ArrayList(quickIcons.subList(min(st, quickIcons.size - 1), min(st + pageSize, quickIcons.size)))
                )
            )
        }

        mBinding.assetMenuViewPager.adapter = CommonPageAdapter(childFragmentManager, lifecycle, pages)
        val navigator = CircleFillNavigator(getHostContext())
        navigator.radius = SizeUtils.dp2px(2.5f)
        navigator.circleCount = pageNum
        navigator.normalCircleColor = ContextCompat.getColor(getHostContext(), R.color.baseui_bg_circle_normal)
        navigator.selectedCircleColor = ContextCompat.getColor(getHostContext(), R.color.baseui_bg_circle_selected)
        // The dots appear only when there is more than one page, and circleCount matches the page
        // count.
        mBinding.assetMenuIndicator.visibility = if (pageNum > 1) View.VISIBLE else View.GONE
        mBinding.assetMenuIndicator.navigator = navigator
        ViewPager2Helper.bind(mBinding.assetMenuIndicator, mBinding.assetMenuViewPager)

        // With four or fewer icons, the menu container's height is fixed at 75dp.
        if (quickIcons.size <= 4) {
            val layoutParams = mBinding.rlAssetMenu.layoutParams
            layoutParams.height = SizeUtils.dp2px(75f)
            mBinding.rlAssetMenu.layoutParams = layoutParams
        }
    }
}
