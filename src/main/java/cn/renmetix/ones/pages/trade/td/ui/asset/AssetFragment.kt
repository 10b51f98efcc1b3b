/*
 * Shows an investor's asset summary, a paged quick-action menu and two tabbed child lists. Asset
 * data comes from the view model's assetLiveData, and each emission goes to one of two renderers
 * depending on ChannelUtil.hasJinQu(). Each renderer parses the entity's fields to doubles, writes
 * formatted text into the bound views and computes a capped fund-utilization ratio. When the
 * refresh layout is bound, the fragment relabels captions for the JinQu channel, then builds the
 * quick menu and the tabs in that order. EventBus delivers AssetEvent text updates and
 * LoginOutEvent unregistration, and every pull-to-refresh posts an OrderEvent.
 */
package cn.renmetix.ones.pages.trade.td.ui.asset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentAssetSimBinding
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.trade.td.bean.QuickIconBean
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.td.event.AssetEvent
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.vm.AssetViewModel
import cn.renmetix.ones.uikit.base.CommonPageAdapter
import cn.renmetix.ones.uikit.base.ui.BaseLoadFragment
import cn.renmetix.ones.uikit.helper.ViewPager2Helper
import cn.renmetix.ones.uikit.utils.SizeUtils
import cn.renmetix.ones.uikit.widget.CircleFillNavigator
import cn.renmetix.ones.uitls.ChannelUtil
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.ceil
import kotlin.math.min

class AssetFragment : BaseLoadFragment<FragmentAssetSimBinding, AssetViewModel>() {

    /**
     * titles and fragments stay null until initTab assigns them; changeTab dereferences fragments
     * with !!, so it must not run before initTab.
     */
    private var titles:MutableList<String>? = null
    private var fragments:MutableList<Fragment>? = null

    /**
     * Icons per menu page; with the 4 or 7 entries built in initQuickMenu, ceil(7 / 8) gives a
     * single page.
     */
    private val pageSize = 8
    companion object {
        fun newInstance() = AssetFragment()
    }

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: LoginOutEvent) {
        // For flags 1100 and 2100 the fragment unregisters itself, so it receives no further
        // AssetEvent or LoginOutEvent; other flags are ignored.
        when(event.flag) {
            1100, 2100 -> {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: AssetEvent){
        when(event.flag){
            // Only flag 1000 is handled; the event string replaces the floating profit text until
            // the next rspQueryAssetSuccess writes it again.
            1000 -> {
                mBinding.tvFloatingProfitAndLoss.text = event.dateString
            }
        }
    }

    override fun getViewModelClass(): Class<AssetViewModel> {
        return AssetViewModel::class.java
    }

    override fun createRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout; //可下拉刷新设置
    override fun isLoadEnabled(): Boolean = true

    override fun onInitView() {
        super.onInitView()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAssetSimBinding {
        return FragmentAssetSimBinding.inflate(inflater,container,false)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Both renderers ignore a null entity, so a null emission leaves the previous values on
        // screen.
        requireViewModel().assetLiveData.observe(this@AssetFragment){
            if (ChannelUtil.hasJinQu()){
                rspJinQuQueryAssetSuccess(it)
            }else{
                rspQueryAssetSuccess(it)
            }
        }
    }

    fun initQuickMenu(){
        val menus = ArrayList<QuickIconBean>();

        // Each entry holds a label, an icon resource and an integer code; the base list has 4
        // entries, and the YanLian channel appends 3 more, for 7.
        menus.add(QuickIconBean("下单",R.mipmap.ic_asset_order,106))
        menus.add(QuickIconBean("委托单",R.mipmap.ic_asset_delegation,101))
        menus.add(QuickIconBean("撤单",R.mipmap.ic_asset_revoke_improve,107))
        menus.add(QuickIconBean("成交单",R.mipmap.ic_asset_transaction,102))
        if (ChannelUtil.hasYanLian()){
            menus.add(QuickIconBean("出入金",R.mipmap.ic_asset_transfer,100))
            menus.add(QuickIconBean("提货",R.mipmap.ic_asset_pick_up_goods,105))
            menus.add(QuickIconBean("日结单",R.mipmap.ic_asset_pick_up_goods,103))
        }

        //中间轮播组件
        val fragments = java.util.ArrayList<Fragment>()
        //计算页码数
        val pageCount =
            ceil(menus.size.toDouble() / pageSize).toInt()
        //填充数据
        for (i in 0 until pageCount) {
            // Page i takes menu indices from i*8 up to min(i*8+8, size); with 7 entries, page 0
            // covers 0 until 7.
            val startIndex = i * pageSize
            var endIndex = startIndex + pageSize
            endIndex =
                Math.min(
                    endIndex,
                    menus.size
                )
            // subList returns a view of menus, so it is copied into a new ArrayList before it is
            // handed to the page fragment.
            val datas: MutableList<QuickIconBean> =
                menus.subList(min(startIndex, menus.size - 1), endIndex)
            fragments.add(
                AssetMenuFragment.newInstance(ArrayList(datas))
            )
        }

        // Pages are hosted by the child fragment manager and this fragment's lifecycle, so they
        // belong to this fragment rather than to the activity.
        mBinding.assetMenuViewPager.adapter = CommonPageAdapter(
            childFragmentManager,
            lifecycle,
            fragments
        )
        //将底部小圆点与子tab fragment绑定
        val navigator =
            CircleFillNavigator(getHostContext())
        navigator.setRadius(SizeUtils.dp2px(2.5f))
        //设置tab个数
        navigator.circleCount = pageCount
        //设置未选中的圆颜色
        navigator.normalCircleColor =
            ContextCompat.getColor(getHostContext(), R.color.baseui_bg_circle_normal)
        //设置选中的圆颜色
        navigator.selectedCircleColor =
            ContextCompat.getColor(getHostContext(), R.color.baseui_bg_circle_selected)

        // The dot indicator is shown only when there are at least 2 pages; with the current 4 or 7
        // entries it stays hidden.
        mBinding.assetMenuIndicator.setVisibility(
            if (pageCount <= 1) View.GONE else View.VISIBLE
        )
        mBinding.assetMenuIndicator.navigator = navigator //设置指示器
        //绑定
        ViewPager2Helper.bind(
            mBinding.assetMenuIndicator,
            mBinding.assetMenuViewPager
        )

        //size<=4是一行，修改一下高度
        if (menus.size<=4){
            // With at most 4 entries the icons fit in one row, so the menu container is shrunk to
            // a fixed 75dp height.
            val layoutParams = mBinding.rlAssetMenu.layoutParams
            layoutParams.height = SizeUtils.dp2px(75f)
            mBinding.rlAssetMenu.layoutParams = layoutParams
        }
    }

    override fun bindRefreshLayout() {
        super.bindRefreshLayout()
        // The risk banner is hidden here, although a click listener is still attached to it in
        // initListener.
        mBinding.rlRiskRemind.visibility = View.GONE

        // The JinQu channel renames the static captions and hides the detail row, so
        // AssetDetailActivity cannot be opened from this screen there.
        if (ChannelUtil.hasJinQu()){
            mBinding.textView20.text = "可用资金"
            mBinding.tv12.text = "浮动盈亏"
            mBinding.tv13.text = "冻结保证金"
            mBinding.tv14.text = "平仓盈亏"
            mBinding.tv15.text = "持仓保证金"
            mBinding.llDetail.visibility = View.GONE
        }

        // The quick menu is built before the tabs; initTab must run before any tab change reaches
        // changeTab.
        initQuickMenu()

        initTab()
    }

    /**
     * Renderer for the JinQu channel, which fills the same views as rspQueryAssetSuccess under the
     * relabeled captions.
     */
    fun rspJinQuQueryAssetSuccess(t: InvestorAssetEntity?) {
        if (t!=null){
            mBinding.tvFundsClearing.visibility = View.GONE

            // convert2Double turns the entity's numeric fields into doubles before they are
            // formatted or added.
            val closeProfit = MathUtil.convert2Double(t.closeProfit)//平仓盈亏    持仓盈亏
            val balance = MathUtil.convert2Double(t.balance)//总资产，静态权益

            mBinding.tvPositionMargin.text = FormatUtils.formatFundsPrice(closeProfit)//持仓盈亏  平仓盈亏

            // Margins and frozen amounts are taken as absolute values, so a negative input still
            // adds to the occupied total.
            val currMargin = Math.abs(MathUtil.convert2Double(t.currMargin))//持仓保证金
            mBinding.tvFrozenCapital.text = FormatUtils.formatFundsPrice(currMargin)//持仓保证金 冻结保证金

            val frozenFee = Math.abs(MathUtil.convert2Double(t.frozenCommission))//冻结手续费
            val frozenMargin = Math.abs(MathUtil.convert2Double(t.frozenMargin))//冻结保证金 冻结保证金
            val frozenCash = Math.abs(MathUtil.convert2Double(t.frozenCash))//冻结金额 冻结资金
            mBinding.tvCanUseCapital.text = FormatUtils.formatFundsPrice(frozenMargin) //可用资金 冻结保证金

            val occupied = currMargin +  frozenMargin //资金占用=持仓保证金+冻结保证金
            // Total funds is the balance plus close profit; for example, a balance of 10000 and a
            // close profit of -300 show 9700.
            mBinding.tvTotalFunds.text = FormatUtils.formatPrice(balance+closeProfit) //总资产 动态权益

            var percent = "0%"
            // Worked example: with currMargin 2000, frozenMargin 500 and balance 10000, the ratio
            // is 0.25 and the text is "25.0000%"; an occupied total of 15000 is capped and shows
            // "100.0000%".
            if (balance > 0) {
                var temp = occupied / balance
                if (temp >= 0) {
                    temp = if (temp > 1) 1.0 else temp
                    percent = FormatUtils.formatPercent(temp, "#0.0000%")
                } else {
                    percent = "100%"
                }
            }
            mBinding.tvFundUtilizationRate.text = percent //资金占用与总资产比例--则为资金使用率
        }
    }

    /**
     * 资产信息查询结果回调
     */
    fun rspQueryAssetSuccess(t: InvestorAssetEntity?) {
        if (t != null) {
            mBinding.tvFundsClearing.visibility = View.GONE
            //浮动盈亏
            val floatingProfitAndLoss: Double = MathUtil.convert2Double(t.positionProfit)
            // Only a positive profit gets an explicit "+" prefix; zero and negative values go
            // through the formatter unchanged, and a negative value keeps its own minus sign.
            if (floatingProfitAndLoss > 0) {
                mBinding.tvFloatingProfitAndLoss.text = String.format("+%s", FormatUtils.formatFundsPrice(t.positionProfit))
            } else if (floatingProfitAndLoss < 0) {
                mBinding.tvFloatingProfitAndLoss.text = FormatUtils.formatFundsPrice(t.positionProfit)
            } else {
                mBinding.tvFloatingProfitAndLoss.text = FormatUtils.formatFundsPrice(t.positionProfit)
            }

            //可用资金
            val canUseCapital: Double = MathUtil.convert2Double(t.available)
            // Available funds are taken straight from the available field, with no sign
            // adjustment.
            mBinding.tvCanUseCapital.text = FormatUtils.formatFundsPrice(canUseCapital)

            //持仓保证金
            val currMargin = Math.abs(MathUtil.convert2Double(t.currMargin))
            mBinding.tvPositionMargin.text = FormatUtils.formatFundsPrice(currMargin)

            //冻结保证金
            val frozenFee = Math.abs(MathUtil.convert2Double(t.frozenCommission))
            val frozenMargin = Math.abs(MathUtil.convert2Double(t.frozenMargin))
            val frozenCash = Math.abs(MathUtil.convert2Double(t.frozenCash))

            // The frozen total adds frozen cash, frozen margin and frozen fee; for example, 100 +
            // 200 + 5 shows 305.
            val temp = frozenCash + frozenMargin + frozenFee

            val occupied = currMargin + frozenMargin// 资金占用=持仓保证金+冻结保证金
            mBinding.tvFrozenCapital.setText(FormatUtils.formatFundsPrice(temp)) //冻结=冻结资金+冻结保证金+冻结手续费

            // Here the raw balance string goes directly to formatPrice, while the utilization step
            // below parses it separately.
            mBinding.tvTotalFunds.text = FormatUtils.formatPrice(t.balance)//状态权益

            //资金利用率
            var percent = "0%"
            // Here the rate divides by balance (equity). If balance is zero or
            // below, "0%" is shown. The ratio is capped at 1, so the display never exceeds 100%.
            val balance = MathUtil.convert2Double(t.balance)
            if (balance > 0) {
                // For example, occupied 3000 against a balance of 12000 gives 0.25, shown as
                // "25.0000%".
                var temp = occupied / balance
                if (temp >= 0) {
                    temp = if (temp > 1) 1.0 else temp
                    percent = FormatUtils.formatPercent(temp, "#0.0000%")
                } else {
                    percent = "100%"
                }
            }

            mBinding.tvFundUtilizationRate.text = percent
        }
    }

    /**
     * Replaces every figure with a "--" placeholder and shows the clearing notice; the next
     * non-null asset result hides the notice again.
     */
    fun showAssetClearing(){
        mBinding.tvFundsClearing.visibility = View.VISIBLE
        mBinding.tvFloatingProfitAndLoss.text = "--"
        mBinding.tvCanUseCapital.text = "--"
        mBinding.tvPositionMargin.text = "--"
        mBinding.tvFrozenCapital.text = "--"
        mBinding.tvTotalFunds.text = "--"
        mBinding.tvFundUtilizationRate.text = "--%"
    }

    /**
     * After the base refresh, an OrderEvent with flag 2000 is posted to the EventBus subscribers
     * of that event.
     */
    override fun refreshData() {
        super.refreshData()
        EventBus.getDefault().post(OrderEvent(2000))
    }

    fun initTab() {
        // titles and fragments are index-aligned, so a tab's position is used directly as the
        // index into fragments.
        titles = mutableListOf("持仓","库存")
        fragments = mutableListOf(AssetPositionFragment.newInstance(),AssetInventoryFragment.newInstance())


        titles!!.forEach { mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(it)) }
        // The first page is shown before the listener is attached, so adding the first tab does
        // not trigger a second changeTab call.
        changeTab(0)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                changeTab(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun changeTab(position: Int) {
        // Swaps the fragment at the given position into fragment_container; positions are limited
        // to 0 and 1 by the two tabs.
        showFragment(R.id.fragment_container, fragments!![position])
    }

    override fun initListener() {
        super.initListener()
        mBinding.rlRiskRemind.setOnClickListener {
            //top riskRemind

        }

        // Opens the asset detail screen; for the JinQu channel this row is hidden, so the listener
        // cannot fire there.
        mBinding.llDetail.setOnClickListener {
            AssetDetailActivity.start(getHostContext())
        }
    }
}
