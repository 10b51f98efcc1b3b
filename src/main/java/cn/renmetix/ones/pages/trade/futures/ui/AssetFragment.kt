/*
 * Shows the futures account summary: a paged quick-menu grid, a position list fragment and
 * formatted funds figures. Asset data comes from the view model's rspQueryAssetSuccess LiveData.
 * rspQueryAssetSuccess fills each field and computes dynamic equity as the sum of six added and
 * six subtracted fields; for example, preBalance 1000, deposit 200 and commission 5, with
 * everything else 0, gives 1195. Floating P/L arrives separately through an AssetEvent with flag
 * 1000. It is cached in floatingProfit so that later asset updates show it again. initView builds
 * the menu pages before it loads the position fragment.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentAssetFuturesBinding
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.pages.trade.futures.event.AssetEvent
import cn.renmetix.ones.pages.trade.futures.event.OrderEvent
import cn.renmetix.ones.pages.trade.futures.vm.AssetViewModel
import cn.renmetix.ones.pages.trade.td.bean.QuickIconBean
import cn.renmetix.ones.uikit.base.CommonPageAdapter
import cn.renmetix.ones.uikit.base.ui.BaseLoadFragment
import cn.renmetix.ones.uikit.base.utils.StatusBarUtil
import cn.renmetix.ones.uikit.helper.ViewPager2Helper
import cn.renmetix.ones.uikit.utils.SizeUtils
import cn.renmetix.ones.uikit.widget.CircleFillNavigator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.ceil
import kotlin.math.min

// 资产Fragment
class AssetFragment : BaseLoadFragment<FragmentAssetFuturesBinding, AssetViewModel>() {

    companion object {
        fun newInstance() = AssetFragment()
    }

    override fun getViewModelClass(): Class<AssetViewModel> {
        return AssetViewModel::class.java
    }

    // 下拉刷新
    override fun createRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    /**
     * After the base refresh, posts OrderEvent with flag 2000 so that subscribers to that flag can
     * reload along with this page.
     */
    override fun refreshData() {
        super.refreshData()
        EventBus.getDefault().post(OrderEvent(2000))
    }

    /**
     * Turns on pull-to-refresh for the layout returned by createRefreshLayout.
     */
    override fun isRefreshEnabled2(): Boolean = true

    /**
     * Opts this fragment into EventBus so that onEventBus receives AssetEvent.
     */
    override fun useEventBus(): Boolean = true

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAssetFuturesBinding {
        return FragmentAssetFuturesBinding.inflate(inflater, container, false)
    }

    /**
     * Number of menu items per page. AssetMenuFragment lays them out in 4 columns, so one full
     * page has two rows.
     */
    val spanCount = 8
    fun initMenuPages() {
        val menuList = ArrayList<QuickIconBean>()
        // 快捷菜单
        menuList.add(
            QuickIconBean(
                "下单",
                R.mipmap.ic_asset_order,
                106
            )
        )
        menuList.add(
            QuickIconBean(
                "委托单",
                R.mipmap.ic_asset_delegation,
                101
            )
        )
        menuList.add(
            QuickIconBean(
                "成交单",
                R.mipmap.ic_asset_transaction,
                102
            )
        )

        val menuFragments = ArrayList<AssetMenuFragment>()
        // Rounds the page count up. For example, 3 items give ceil(3 / 8) = 1 page, and 9 items
        // would give 2 pages.
        val pageCount = ceil(menuList.size.toDouble() / spanCount).toInt()
        for (index in 0 until pageCount) {
            val fromIndex = index * spanCount
            val toIndex = (index + 1) * spanCount
            // The end index is clamped to the list size. For example, with 3 items, page 0 takes
            // subList(min(0, 2), min(8, 3)) = items 0 to 2. The copy into ArrayList gives each
            // page its own Serializable list for the bundle.
            val subList = menuList.subList(min(fromIndex, menuList.size - 1), min(toIndex, menuList.size))
            menuFragments.add(AssetMenuFragment.newInstance(ArrayList(subList)))
        }

        // 列表处理
        mBinding.assetMenuViewPager.adapter = CommonPageAdapter(childFragmentManager, lifecycle, menuFragments)

        val circleFillNavigator = CircleFillNavigator(getHostContext())
        circleFillNavigator.radius = SizeUtils.dp2px(2.5F)
        circleFillNavigator.circleCount = pageCount
        circleFillNavigator.normalCircleColor = ContextCompat.getColor(getHostContext(), R.color.baseui_bg_circle_normal)
        circleFillNavigator.selectedCircleColor =
            ContextCompat.getColor(getHostContext(), R.color.baseui_bg_circle_selected)
        // With a single page there is nothing to swipe between, so the dot indicator is hidden.
        mBinding.assetMenuIndicator.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
        mBinding.assetMenuIndicator.navigator = circleFillNavigator
        ViewPager2Helper.bind(mBinding.assetMenuIndicator, mBinding.assetMenuViewPager)

        // 处理折叠菜单样式
        if (menuList.size <= 4) {
            val layoutParams = mBinding.assetMenuLayout.layoutParams
            layoutParams.height = SizeUtils.dp2px(75F)
            mBinding.assetMenuLayout.layoutParams = layoutParams
        }
    }

    /**
     * Holds the last floating P/L text received from an AssetEvent. It shows "--" until one
     * arrives.
     */
    private var floatingProfit = "--"

    fun rspQueryAssetSuccess(asset: AssetEntity) {
        mBinding.fundsClearing.visibility = View.GONE
        // Floating P/L comes from AssetEvent flag 1000, posted only when the total changes, so the
        // last one posted is kept across asset queries.
        mBinding.floatingProfitAndLoss.text = floatingProfit

        // Available funds are formatted as they are, without taking the absolute value that the
        // margin and frozen figures get.
        mBinding.canUseCapital.text = FormatUtils.formatFundsPrice(asset.available)

        // 持仓保证金
        mBinding.positionMargin.text = FormatUtils.formatFundsPrice(Math.abs(MathUtil.convert2Double(asset.currMargin)))

        // 冻结资金 = 冻结手续费 + 冻结保证金
        val frozenCommission = Math.abs(MathUtil.convert2Double(asset.frozenCommission))
        val frozenMargin = Math.abs(MathUtil.convert2Double(asset.frozenMargin))
        val frozenCash = Math.abs(MathUtil.convert2Double(asset.frozenCash))
        // Frozen funds are the absolute frozen commission plus the absolute frozen margin. For
        // example, -3 and 50 show as 53.
        mBinding.frozenCapital.text = FormatUtils.formatFundsPrice(frozenCommission + frozenMargin)

        // 动态权益 = 昨日结存(preBalance) +出入金（deposit） ＋ 平仓盈亏（closeProfit）＋
        // 持仓盈亏（positionProfit）＋ 盘前基金质押出(preFundMortgageOut) +基金质押入账(fundMortgageIn) -
        // 出金（withdraw) -盘前贷金（preCredit） -盘前质押（preMortgage) - 手续费（commission）- 盘前基金质押入（preFundMortgageIn）-
        // 基金质押出账（fundMortgageOut）
        mBinding.totalFunds.text = FormatUtils.formatPrice(
            listOf(
                MathUtil.convert2Double(asset.preBalance),
                MathUtil.convert2Double(asset.deposit),
                MathUtil.convert2Double(asset.closeProfit),
                MathUtil.convert2Double(asset.positionProfit),
                MathUtil.convert2Double(asset.preFundMortgageOut),
                MathUtil.convert2Double(asset.fundMortgageIn),

                -MathUtil.convert2Double(asset.withdraw),
                -MathUtil.convert2Double(asset.preCredit),
                -MathUtil.convert2Double(asset.preMortgage),
                -MathUtil.convert2Double(asset.commission),
                -MathUtil.convert2Double(asset.preFundMortgageIn),
                -MathUtil.convert2Double(asset.fundMortgageOut),
            ).sum()
        )
        // Closing profit is passed to formatPrice unconverted, unlike the per-field Double
        // conversion used for the equity sum.
        mBinding.closeProfit.text = FormatUtils.formatPrice(asset.closeProfit)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: AssetEvent) {
        // Only flag 1000 is handled; an AssetEvent with any other flag is ignored.
        when (event.flag) {
            1000 -> {
                // A null value falls back to "--". The result is cached so that the next asset
                // query redisplays it.
                floatingProfit = event.dateString ?: "--"
                mBinding.floatingProfitAndLoss.text = floatingProfit
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Reapplies the status bar setup on every resume. The setup is skipped while mActivity is
        // null.
        mActivity?.let { StatusBarUtil.initStatusBar(it) }
    }


    override fun observeLiveData() {
        super.observeLiveData()
        // Observes with this fragment as the lifecycle owner, so each emitted AssetEntity goes to
        // rspQueryAssetSuccess.
        requireViewModel().rspQueryAssetSuccess.observe(this, ::rspQueryAssetSuccess)
    }

    override fun initView() {
        super.initView()
        initMenuPages()
        // Places the position list in fragment_container after the menu pages have been set up.
        replaceFragment(R.id.fragment_container, AssetPositionFragment.newInstance())
    }

    override fun bindRefreshLayout() {
        // After the base binding, hides the detail, risk reminder and tab sections so they never
        // show on this screen.
        super.bindRefreshLayout()

        // 隐藏组件
        mBinding.detailLayout.visibility = View.GONE
        mBinding.riskRemindLayout.visibility = View.GONE
        mBinding.tabLayout.visibility = View.GONE
    }
}
