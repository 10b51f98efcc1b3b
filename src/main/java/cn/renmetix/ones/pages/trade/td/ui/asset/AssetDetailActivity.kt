/*
 * Builds an account's asset breakdown as a list of label/value rows. initData asks the view model
 * for the asset query, and each value emitted on assetLiveData is sent to one of two row builders,
 * chosen by ChannelUtil.hasJinQu(). Both builders clear the shared mList, append formatted rows in
 * a fixed order, and then notify mAdapter. initView created that adapter around the same list
 * instance, so the list is refilled in place and never replaced.
 */
package cn.renmetix.ones.pages.trade.td.ui.asset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.databinding.ActivityAssetDetailBinding
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.td.adapter.AssetDetailAdapter
import cn.renmetix.ones.pages.trade.td.data.AssetDetailItemEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.td.vm.AssetDetailVM
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import cn.renmetix.ones.uitls.ChannelUtil

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlin.math.abs

/**
 * 资产详情
 */
class AssetDetailActivity : BaseLoadActivity<ActivityAssetDetailBinding, AssetDetailVM>(){

    companion object{
        /**
         * 启动资产详情界面
         */

        fun start(context: Context){
            // No extras are put in the Intent, so the screen needs no arguments to open.
            context.startActivity(Intent(context, AssetDetailActivity::class.java), Bundle())
        }
    }

    /**
     * Created in initView. It is nullable, so a builder that runs before the adapter exists skips
     * the refresh.
     */
    var mAdapter: AssetDetailAdapter? = null
    /**
     * The adapter holds this exact instance. Assigning a new list here would leave the adapter
     * showing stale rows.
     */
    var mList: MutableList<AssetDetailItemEntity> = ArrayList()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ActivityAssetDetailBinding {
        return ActivityAssetDetailBinding.inflate(inflater, container, attachToParent)
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
       return mBinding.refreshLayout
    }


    override fun getViewModel(): Class<AssetDetailVM> {
        return AssetDetailVM::class.java
    }

    override fun initData() {
        super.initData()
        // The result does not come back from this call; it arrives later through assetLiveData in
        // initObservable.
        mViewModel.reqQueryAsset()
    }

    override fun initObservable() {
        super.initObservable()
        // The emitted entity may be null. Both builders then do nothing, which leaves the previous
        // rows on screen.
        mViewModel.assetLiveData.observe(this){
            // The JinQu builder works out available cash itself and has no net-asset or
            // today-equity rows. The other builder uses the server's available field.
            if (ChannelUtil.hasJinQu()){
                rspJinQuQueryAssetSucceeded(it)
            }else{
                rspQueryAssetSucceeded(it)
            }

        }
    }

    override fun initView() {
        super.initView()

        mTitleBar?.setTitle("资产详情")
        mAdapter = AssetDetailAdapter(mContext, mList)
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * 金渠 资产回报处理
     */
    fun rspJinQuQueryAssetSucceeded(it: InvestorAssetEntity?) {
        // mList is cleared only after a non-null entity arrives, so a null emission never blanks
        // the list.
        it?.let { investorAsset ->
            mList.clear()
            // 当前保证金
            val currMarginDouble = abs(MathUtil.convert2Double(investorAsset.currMargin))
            // 冻结保证金
            val frozenMarginDouble = abs(MathUtil.convert2Double(investorAsset.frozenMargin))
            // 冻结资金
            val frozenCashDouble = abs(MathUtil.convert2Double(investorAsset.frozenCash))
            // 冻结手续费
            val frozenCommissionDouble = abs(MathUtil.convert2Double(investorAsset.frozenCommission))

            // Available cash is balance plus close profit. For example, balance "1000" and
            // closeProfit "-50" give 950.
            val currentAssetsDouble = listOf(
                MathUtil.convert2Double(investorAsset.balance),
                MathUtil.convert2Double(investorAsset.closeProfit)
            ).sum()

            // 可用资金   = balance + 平仓盈亏
            val currentAssetsString = FormatUtils.formatPrice(currentAssetsDouble)
            mList.add(AssetDetailItemEntity("可用资金", currentAssetsString))

            // 总保证金  = 当前保证金 + 冻结保证金
            val totalMarginDouble = currMarginDouble + frozenMarginDouble
            val totalMarginString = FormatUtils.formatPrice(totalMarginDouble)
            mList.add(AssetDetailItemEntity("总保证金", totalMarginString))

            // 手续费   = commission
            val feesString = FormatUtils.formatPrice(investorAsset.commission)
            mList.add(AssetDetailItemEntity("手续费", feesString))

            val currMarginString = FormatUtils.formatPrice(currMarginDouble)
            // The current margin is shown on its own here and is also counted inside the total
            // margin above.
            mList.add(AssetDetailItemEntity("持仓保证金", currMarginString))

            // 持仓盈亏
            val positionProfitString = FormatUtils.formatPrice(investorAsset.positionProfit)
            mList.add(AssetDetailItemEntity("持仓盈亏", positionProfitString))
            // 平仓盈亏
            val closeProfitString = FormatUtils.formatPrice(investorAsset.closeProfit)
            mList.add(AssetDetailItemEntity("平仓盈亏", closeProfitString))

            val frozenMarginString = FormatUtils.formatPrice(frozenMarginDouble)
            mList.add(AssetDetailItemEntity("冻结保证金", frozenMarginString))

            val frozenCashString = FormatUtils.formatPrice(frozenCashDouble)
            mList.add(AssetDetailItemEntity("冻结资金", frozenCashString))

            val frozenCommissionString = FormatUtils.formatPrice(frozenCommissionDouble)
            mList.add(AssetDetailItemEntity("冻结手续费", frozenCommissionString))
            // Every row was rebuilt, so the whole data set is signalled as changed rather than
            // individual items.
            mAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * 资产详情
     */
    fun rspQueryAssetSucceeded(it: InvestorAssetEntity?) {
        // Rows are appended in the order they are displayed, so moving an add call reorders the
        // screen.
        it?.let { investorAsset ->
            mList.clear()
            // 当前保证金(占用保证金)
            val currMarginDouble = abs(MathUtil.convert2Double(investorAsset.currMargin))
            // 冻结保证金
            val frozenMarginDouble = abs(MathUtil.convert2Double(investorAsset.frozenMargin))
            // 冻结资金
            val frozenCashDouble = abs(MathUtil.convert2Double(investorAsset.frozenCash))
            // 冻结手续费
            val frozenCommissionDouble = abs(MathUtil.convert2Double(investorAsset.frozenCommission))
            // 总保证金 = 当前保证金 + 冻结保证金
            val totalMarginDouble = currMarginDouble + frozenMarginDouble
            // 可用资金
            val available = MathUtil.convert2Double(investorAsset.available)
            // 当日权益
            val todayEquity = MathUtil.convert2Double(investorAsset.balance)
            // 净资产
            val netAssetString = FormatUtils.formatPrice(investorAsset.balance)
            mList.add(AssetDetailItemEntity("净资产", netAssetString))
            // 当日权益
            val todayEquityString = FormatUtils.formatPrice(todayEquity)
            mList.add(AssetDetailItemEntity("当日权益", todayEquityString))
            // 可用资金
            val availableCashString = FormatUtils.formatPrice(available)
            mList.add(AssetDetailItemEntity("可用资金", availableCashString))

            val totalMarginString = FormatUtils.formatPrice(totalMarginDouble)
            // The total margin is computed above as current plus frozen margin, the same as in the
            // JinQu builder.
            mList.add(AssetDetailItemEntity("总保证金", totalMarginString))

            val feesString = FormatUtils.formatPrice(investorAsset.commission)
            mList.add(AssetDetailItemEntity("手续费", feesString))

            val currMarginString = FormatUtils.formatPrice(currMarginDouble)
            mList.add(AssetDetailItemEntity("持仓保证金", currMarginString))


            val positionProfitString = FormatUtils.formatPrice(investorAsset.positionProfit)
            mList.add(AssetDetailItemEntity("持仓盈亏", positionProfitString))

            val closeProfitString = FormatUtils.formatPrice(investorAsset.closeProfit)
            mList.add(AssetDetailItemEntity("平仓盈亏", closeProfitString))

            val frozenMarginString = FormatUtils.formatPrice(frozenMarginDouble)
            mList.add(AssetDetailItemEntity("冻结保证金", frozenMarginString))

            val frozenCashString = FormatUtils.formatPrice(frozenCashDouble)
            mList.add(AssetDetailItemEntity("冻结资金", frozenCashString))

            val frozenCommissionString = FormatUtils.formatPrice(frozenCommissionDouble)
            mList.add(AssetDetailItemEntity("冻结手续费", frozenCommissionString))

            // The adapter is refreshed only after all eleven rows are in place, so it never
            // renders a half-built list.
            mAdapter?.notifyDataSetChanged()
        }
    }

}
