/*
 * Shows a contract's intraday detail rows in a RecyclerView. newInstance stores the contract and
 * the previous settle price as arguments, and initBundle reads them back. initView builds the
 * adapter and requests data through the view model, whose minutesData LiveData feeds
 * rspSucceeded_9205 to refresh the list. init and setLastSettle retarget an already built view and
 * need initView to have run first, since mAdapter is lateinit.
 */
package cn.renmetix.ones.pages.market.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.renmetix.ones.databinding.FragmentMinutesDetailBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.market.MinutesDetailEntity
import cn.renmetix.ones.pages.market.adapter.MinutesDetailAdapter
import cn.renmetix.ones.pages.market.vm.MinutesDetailViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment

class MinutesDetailFragment : BaseVMFragment<FragmentMinutesDetailBinding, MinutesDetailViewModel>() {

    companion object {
        /**
         * 产品详情 详情分时
         * @param marketEntity 合约信息
         * @param lastSettle 昨收
         */
        @JvmStatic
        fun newInstance(marketEntity: MarketEntity?, lastSettle: String?): MinutesDetailFragment {
            val fragment = MinutesDetailFragment()
            val bundle = Bundle()
            // The keys "MARKET" and "LAST_SETTLE" must match the ones read back in initBundle.
            bundle.putSerializable("MARKET", marketEntity)
            bundle.putString("LAST_SETTLE", lastSettle)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var marketEntity: MarketEntity? = null// 合约信息

    // 适配器
    lateinit var mAdapter: MinutesDetailAdapter

    private var lastSettle: String? = null
    /**
     * This list is handed to the adapter when initView builds it.
     */
    val dataList: MutableList<MinutesDetailEntity> = ArrayList()
    override fun getViewModelClass(): Class<MinutesDetailViewModel> {
        return MinutesDetailViewModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMinutesDetailBinding {
        return FragmentMinutesDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Switches the view to another contract. It clears the current rows, updates the adapter's
     * contract and settle price, then asks for fresh data, which arrives through
     * rspSucceeded_9205. It throws if instID is null.
     */
    fun init(marketEntity: MarketEntity, lastSettle: String?) {

        this.lastSettle = lastSettle

        mAdapter.clear()

        mAdapter.marketEntity = marketEntity
        mAdapter.lastSettle = lastSettle
        mAdapter.notifyDataSetChanged()

        requireViewModel().request_9205(marketEntity.instID!!)
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        bundle?.let {
            // A missing or null "MARKET" argument leaves marketEntity null, and the `!!` in
            // initView then throws.
            marketEntity = it.getSerializable("MARKET") as MarketEntity?
            lastSettle = it.getString("LAST_SETTLE")
        }
    }
    override fun observeLiveData() {
        super.observeLiveData()

        // The fragment is the lifecycle owner, so updates stop reaching rspSucceeded_9205 once the
        // fragment is destroyed.
        requireViewModel().minutesData.observe(this, ::rspSucceeded_9205)
    }

    override fun initView() {
        super.initView()
        // Requires both marketEntity and, below, its instID to be non-null, or this throws.
        mAdapter = MinutesDetailAdapter(getHostContext(), dataList, marketEntity!!, lastSettle)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.setNestedScrollingEnabled(false)
        mBinding.recyclerView.adapter = mAdapter

        requireViewModel().request_9205(marketEntity!!.instID!!)
    }

    fun rspSucceeded_9205(list: List<MinutesDetailEntity>) {
        mAdapter.refresh(list)
    }

    fun setLastSettle(lastSettle: String?) {
        this.lastSettle = lastSettle
        mAdapter.lastSettle = lastSettle
    }
}
