/*
 * Screen listing the simulated account's asset breakdown. initData asks the view model for the
 * asset, and the asset observer in initObservable passes each value to rspQueryAssetSucceeded.
 * That method rebuilds mList in place and refreshes the adapter that initView created over that
 * same list. rspQueryAssetSucceeded uses the lateinit mAdapter, so initView must have run before
 * any asset value is delivered.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ActivityAssetDetailBinding
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.sim.adapter.AssetDetailAdapter
import cn.renmetix.ones.pages.trade.sim.vm.AssetDetailVM
import cn.renmetix.ones.pages.trade.td.data.AssetDetailItemEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.math.abs

class AssetDetailActivity : BaseLoadActivity<ActivityAssetDetailBinding, AssetDetailVM>() {

    /**
     * The adapter holds this same list instance, so it must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old rows.
     */
    var mList: MutableList<AssetDetailItemEntity> = ArrayList()
    lateinit var mAdapter: AssetDetailAdapter

    companion object {
        /**
         * Launches the screen with an empty Bundle passed as the activity options.
         */
        fun start(context: Context) {
            val intent = Intent(context, AssetDetailActivity::class.java)
            context.startActivity(intent, Bundle())
        }
    }

    /**
     * Supplies the page's SmartRefreshLayout to the base class.
     */
    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean):
        ActivityAssetDetailBinding {
        return ActivityAssetDetailBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<AssetDetailVM> {
        return AssetDetailVM::class.java
    }

    override fun initData() {
        super.initData()
        mViewModel.reqQueryAsset()
    }

    override fun initObservable() {
        super.initObservable()
        mViewModel.asset.observe(this) {
            rspQueryAssetSucceeded(it)
        }
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("模拟资产详情")
        mAdapter = AssetDetailAdapter(mContext, mList)
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * A null asset is ignored and the rows already shown stay as they are.
     */
    fun rspQueryAssetSucceeded(entity: InvestorAssetEntity?) {
        if (entity == null) {
            return
        }

        mList.clear()

        // Margins, frozen cash and frozen commission are taken as absolute values, so these rows
        // always show magnitudes whatever sign the source carries.
        val currMargin = abs(MathUtil.convert2Double(entity.currMargin))
        val frozenMargin = abs(MathUtil.convert2Double(entity.frozenMargin))
        val frozenCash = abs(MathUtil.convert2Double(entity.frozenCash))
        val frozenCommission = abs(MathUtil.convert2Double(entity.frozenCommission))

        // Net assets and the day's equity both show balance.
        mList.add(AssetDetailItemEntity("净资产", FormatUtils.formatPrice(entity.balance)))
        mList.add(AssetDetailItemEntity("当日权益", FormatUtils.formatPrice(entity.balance)))
        mList.add(AssetDetailItemEntity("可用资金", FormatUtils.formatPrice(entity.available)))
        // Total margin is current plus frozen margin, e.g. 1200 + 300 = 1500.
        mList.add(AssetDetailItemEntity("总保证金", FormatUtils.formatPrice(currMargin + frozenMargin)))
        mList.add(AssetDetailItemEntity("手续费", FormatUtils.formatPrice(entity.commission)))
        mList.add(AssetDetailItemEntity("持仓保证金", FormatUtils.formatPrice((currMargin))))
        mList.add(AssetDetailItemEntity("持仓盈亏", FormatUtils.formatPrice(entity.positionProfit)))
        mList.add(AssetDetailItemEntity("平仓盈亏", FormatUtils.formatPrice(entity.closeProfit)))
        mList.add(AssetDetailItemEntity("冻结保证金", FormatUtils.formatPrice(frozenMargin)))
        mList.add(AssetDetailItemEntity("冻结资金", FormatUtils.formatPrice((frozenCash))))
        mList.add(AssetDetailItemEntity("冻结手续费", FormatUtils.formatPrice(frozenCommission)))

        // Full refresh, since every row is rebuilt on each update.
        mAdapter.notifyDataSetChanged()
    }
}
