/*
 * Shows the user's open futures delegations in a list, lets a row be revoked after a confirmation
 * dialog, and reloads the list when order events arrive. The fragment owns delegationList, which
 * the adapter built in initView also reads, so every update clears and refills that same list and
 * then notifies the adapter. The view model's three LiveData streams send the list, list errors
 * and revoke results back to the fragment. EventBus delivery is active only between onResume and
 * onPause, and each resume starts a fresh default load.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderDelegateBinding
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.futures.adapter.OrderDelegateAdapter
import cn.renmetix.ones.pages.trade.futures.data.FuturesDelegationEntity
import cn.renmetix.ones.pages.trade.futures.event.OrderEvent
import cn.renmetix.ones.pages.trade.futures.vm.OrderDelegateVM
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDelegateFragment : BaseVMFragment<FragmentOrderDelegateBinding, OrderDelegateVM>() {

    companion object{
        @JvmStatic
        fun newInstance(): OrderDelegateFragment {
            return OrderDelegateFragment()
        }
    }

    /**
     * Must be assigned in initView before initListener or any list response touches it, or access
     * throws.
     */
    lateinit var adapter: OrderDelegateAdapter
    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned.
     */
    val delegationList = ArrayList<FuturesDelegationEntity>()

    override fun getViewModelClass(): Class<*> {
        return OrderDelegateVM::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderDelegateBinding {
        return FragmentOrderDelegateBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        adapter.setRevokeClickListener(object : OrderDelegateAdapter.OnRevokeClickListener{
            override fun onClick(position: Int) {
                if (ClickFilter.isDoubleClick()) return
                // Keeps the entity tapped rather than the position, because the list may reload
                // while the dialog is open.
                val delegation = delegationList[position]
                DialogUtils.showMessage(requireActivity(), getString(R.string.trade_revoke_tips_whether_revoke_declaration), arrayOf("确定")) { which: Int ->
                    // Any result other than -1 (BUTTON_POSITIVE) triggers the revoke request
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        // Finds the row again by orderSysID and instrumentID; if a reload removed
                        // it, the index is -1 and nothing is revoked.
                        val current = delegationList.indexOfFirst {
                            it.orderSysID == delegation.orderSysID && it.instrumentID == delegation.instrumentID
                        }
                        if (current >= 0) revokeAt(current)
                    }
                }.show()
            }
        })
        mBinding.listView.setOnLoadMoreListener {
            requireViewModel().onLoadMore()
        }
    }

    fun revokeAt(position: Int) {
        val delegation = delegationList[position]
        // The position travels with the request so the view model can hand it back in
        // rspRevokeSucceeded.
        requireViewModel().reqRevoke(delegation.orderSysID, delegation.instrumentID, position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        // Flag 1000 reloads after a one-second delay and 1200 reloads at once; any other flag,
        // including the 1001 this fragment posts, is ignored.
        if (event.flag == 1000) {
            mBinding.stateView.postDelayed({
                requireViewModel().onLoadDefault()
            }, 1000)
        } else if (event.flag == 1200) {
            requireViewModel().onLoadDefault()
        }

    }


    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps the calls paired, since EventBus
        // rejects registering a subscriber twice.
        EventBus.getDefault().register(this)
        requireViewModel().onLoadDefault()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().rspDelegationListSucceeded.observe(this){
            // A null list is treated as empty and shows the empty state.
            rspDelegationListSucceeded(it ?: emptyList())
        }
        requireViewModel().rspDelegateListError.observe(this){
            rspDelegateListError()
        }
        requireViewModel().rspRevokeSucceeded.observe(this) {
            // Expects a non-null position; a null value would throw here.
            rspRevokeSucceeded(it!!)
        }

    }

    override fun initView() {
        adapter = OrderDelegateAdapter(requireActivity(), delegationList)
        mBinding.listView.adapter = adapter
    }

    fun rspRevokeSucceeded(position: Int) {
        showAlert(getString(R.string.trade_revoke_tips_revoke_declaration_succeed))
        // Waits one second, then reloads and tells other subscribers through event 1001.
        mBinding.root.postDelayed({
            requireViewModel().onLoadDefault()
            EventBus.getDefault().post(OrderEvent(1001))
        }, 1000)
    }

    fun rspDelegateListError() {
        // A failed refresh keeps existing rows and shows the error state only when nothing is
        // listed.
        if (CollectionUtil.isEmpty(delegationList)) {
            mBinding.stateView.setState(2, getString(R.string.net_tips_net_no_access))
        }
    }

    fun rspDelegationListSucceeded(data: List<FuturesDelegationEntity>) {
        if (CollectionUtil.isEmpty(data)) {
            delegationList.clear()
            adapter.notifyDataSetChanged()
            mBinding.stateView.setOnClick { position ->
                QueryDelegationActivity.start(requireActivity())
            }
            // The list was cleared just above, so its size is 0 and the first state code is always
            // passed.
            mBinding.stateView.setState(if (delegationList.size == 0) 5 else 0,
                "暂无委托",
                R.mipmap.ic_state_nothing,
                "查看历史委托")
        } else {
            // A successful response replaces the whole list instead of appending to it.
            delegationList.clear()
            delegationList.addAll(data)
            adapter.notifyDataSetChanged()
            mBinding.listView.stopLoad()
            mBinding.stateView.setState(0)
            mBinding.listView.loadFinish(false)
        }
    }
}
