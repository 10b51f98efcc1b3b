/*
 * Lists the simulated account's spot inventory. loadData asks the view model for it, and the two
 * LiveData observers route either the result or an error into a state view and the shared
 * inventoryList. The adapter is built over that list in initView, and the list is refilled in
 * place before each notifyDataSetChanged. initListener uses mAdapter, which is lateinit and
 * assigned in initView, so initView has to run first.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentAssetInventoryBinding
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.sim.adapter.AssetInventoryAdapter
import cn.renmetix.ones.pages.trade.sim.vm.AssetInventoryViewModel
import cn.renmetix.ones.pages.trade.td.data.TradeInventoryListEntity
import cn.renmetix.ones.uikit.base.listener.TypeItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment

class AssetInventoryFragment : BaseVMFragment<FragmentAssetInventoryBinding, AssetInventoryViewModel>() {

    override fun getViewModelClass(): Class<*> {
        return AssetInventoryViewModel::class.java
    }

    lateinit var mAdapter: AssetInventoryAdapter
    /**
     * Mutated in place and never reassigned, so the instance handed to the adapter stays the one
     * being updated.
     */
    val inventoryList: MutableList<TradeInventoryListEntity.TradeInventoryBean> = ArrayList()

    companion object {
        fun newInstance() = AssetInventoryFragment()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAssetInventoryBinding {
        return FragmentAssetInventoryBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setOnItemClickListener(object : TypeItemClickListener {
            override fun onItemClick(position: Int, type: Int) {
                val entity = inventoryList[position]
            }

            override fun onItemShowClick(position: Int) {
                // A show-click asks the adapter to hide the view at that position.
                mAdapter.hideView(position)
            }
        })
    }

    override fun loadData() {
        super.loadData()
        // Results come back through the inventory and inventoryError LiveData observed below.
        requireViewModel().reqTradeInventory()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().inventory.observe(this) { listEntity ->
            rspTradeInventorySucceeded(listEntity)
        }
        requireViewModel().inventoryError.observe(this) {
            rspTradeInventoryError()
        }
    }

    override fun initView() {
        super.initView()
        mAdapter = AssetInventoryAdapter(getHostContext(), inventoryList)
        mBinding.recyclerView.adapter = mAdapter
    }

    fun rspTradeInventorySucceeded(list: List<TradeInventoryListEntity.TradeInventoryBean>?) {
        // A non-empty list replaces the contents and sets state 0; a null or empty list clears the
        // rows and shows the empty state 4 with its message. The !! relies on
        // CollectionUtil.isEmpty treating null as empty.
        if (!CollectionUtil.isEmpty(list)) {
            inventoryList.clear()
            inventoryList.addAll(list!!)
            mAdapter.notifyDataSetChanged()
            mBinding.stateView.setState(0)
        } else {
            inventoryList.clear()
            mAdapter.notifyDataSetChanged()
            mBinding.stateView.setState(4, "您目前暂无现货库存", R.mipmap.ic_state_nothing)
        }
    }

    fun rspTradeInventoryError() {
        // The network-error state is shown only when nothing is listed; otherwise the rows already
        // shown stay visible.
        if (CollectionUtil.isEmpty(inventoryList)) {
            mBinding.stateView.setState(2, getString(R.string.net_tips_net_no_access))
        }
    }
}
