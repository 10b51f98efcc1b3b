/*
 * Shows one page of quick-menu icons in a 4-column grid. The items arrive serialized in the
 * arguments under "data". initArguments reads them into mList, and initRecyclerView wraps mList in
 * mAdapter. Because mAdapter is lateinit, initListener only works after initRecyclerView has run.
 * A click is ignored if it comes as a double click. If the user is not logged in, the click
 * prompts for login. Otherwise the item's code is routed to an event or to an activity.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.renmetix.ones.databinding.FragmentAssetMenuBinding
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.futures.event.ChangeTradeTabEvent
import cn.renmetix.ones.pages.trade.sim.SimOrderActivity
import cn.renmetix.ones.pages.trade.td.adapter.TradeQuickIconAdapter
import cn.renmetix.ones.pages.trade.td.bean.QuickIconBean
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferActivity
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVbFragment
import cn.renmetix.ones.uikit.utils.DialogUtils
import org.greenrobot.eventbus.EventBus

// 菜单Fragment
class AssetMenuFragment : BaseVbFragment<FragmentAssetMenuBinding>() {

    companion object {
        /**
         * Stores the list under the key "data", which is the same key initArguments reads back.
         */
        fun newInstance(list: ArrayList<QuickIconBean>): AssetMenuFragment {
            val bundle = Bundle()
            bundle.putSerializable("data", list)
            val fragment = AssetMenuFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Stays null when the arguments lack "data". initRecyclerView then replaces it with an empty
     * list, so the later !! uses do not see null.
     */
    var mList: ArrayList<QuickIconBean>? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAssetMenuBinding {
        return FragmentAssetMenuBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // Drops a tap that ClickFilter reports as a double click.
                if (ClickFilter.isDoubleClick()) return
                // Logged-out users get a dialog; confirming it opens the login screen, and the
                // menu action is not run.
                if (!UserAccountManager.isLogin()) {
                    DialogUtils.showMessage(mActivity, "需要登录才能进行模拟操作，是否进行登录") { UserLoginActivity.start(getHostContext()) }.show()
                    return
                }

                // Routes by the item's code. AssetFragment builds only codes 106, 101 and 102, and
                // 109 and 100 are handled too. Any other code does nothing.
                when (mList!![position].code) {
                    106 -> {
                        // The order item starts no activity; it asks, through ChangeTradeTabEvent
                        // with flag 1000, for the trade tab to change.
                        EventBus.getDefault().post(ChangeTradeTabEvent(1000))
                    }

                    109 -> { // 模拟交易
                        SimOrderActivity.start(getHostContext())
                    }

                    100 -> { // 资金划转
                        FundsTransferActivity.start(getHostContext())
                    }

                    101 -> { // 委托单
                        QueryDelegationActivity.start(getHostContext())
                    }

                    102 -> { // 成交单
                        QueryTransactionActivity.start(getHostContext())
                    }
                }
            }

        })
    }

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        // A null bundle or a missing key both leave mList null.
        mList = bundle?.getSerializable("data") as ArrayList<QuickIconBean>?
    }


    /**
     * Assigned in initRecyclerView. Reading it before that throws.
     */
    lateinit var mAdapter: TradeQuickIconAdapter

    override fun initRecyclerView() {
        super.initRecyclerView()
        if (mList == null) mList = ArrayList()
        mAdapter = TradeQuickIconAdapter(getHostContext(), mList!!)
        // Four columns to a row, matching the 4-item threshold AssetFragment uses to shorten the
        // menu area.
        mBinding.recyclerView.layoutManager = GridLayoutManager(getHostContext(), 4)
        mBinding.recyclerView.adapter = mAdapter
    }


}
