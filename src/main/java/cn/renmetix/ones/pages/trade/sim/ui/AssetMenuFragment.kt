/*
 * Shows the quick-action icons passed in through the arguments as a four-column grid, and opens a
 * screen for the tapped icon's code. readArguments fills mList, and initView wraps it in the
 * adapter. initListener uses mAdapter, so it needs initView to have run first. A tap is dropped if
 * it comes too soon after the last one. A tap is also stopped if the user is not logged in, and
 * then offers login instead.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.renmetix.ones.databinding.FragmentAssetMenuBinding
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.sim.SimOrderActivity
import cn.renmetix.ones.pages.trade.td.adapter.TradeQuickIconAdapter
import cn.renmetix.ones.pages.trade.td.bean.QuickIconBean
import cn.renmetix.ones.pages.trade.td.ui.DeferredDirectionActivity
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVbFragment
import cn.renmetix.ones.uikit.utils.DialogUtils

/**
 * 资产-菜单
 */
class AssetMenuFragment : BaseVbFragment<FragmentAssetMenuBinding>() {
    companion object {
        /**
         * A null list is stored as is; initView later swaps it for an empty list.
         */
        fun newInstance(list: ArrayList<QuickIconBean>?): AssetMenuFragment {
            val args = Bundle().apply {
                putSerializable("data", list)
            }
            val fragment = AssetMenuFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var mList: List<QuickIconBean>? = null
    private lateinit var mAdapter: TradeQuickIconAdapter


    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        if (args != null) {
            // An unchecked cast, so a missing "data" entry leaves mList null.
            mList = args.getSerializable("data") as ArrayList<QuickIconBean>?
        }
    }

    override fun initView() {
        super.initView()
        // Making mList non-null here matters because the adapter takes mList!! and the click
        // handler indexes mList!! by adapter position.
        if (mList == null) {
            mList = ArrayList()
        }
        mAdapter = TradeQuickIconAdapter(getMContext(), mList!!)
        // Four icons per row, so eight icons lay out as two full rows.
        mBinding.recyclerView.layoutManager = GridLayoutManager(getMContext(), 4)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAssetMenuBinding {
        return FragmentAssetMenuBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // A repeated tap inside the filter's window is ignored, so one tap cannot open the
                // same screen twice.
                if (ClickFilter.isDoubleClick()) {
                    return
                }
                // Without a login no screen opens; confirming the dialog only starts the login
                // screen.
                if (!UserAccountManager.isLogin()) {
                    DialogUtils.showMessage(mActivity, "需要登录才能进行模拟操作，是否进行登录") {
                        startLogin()
                    }.show()
                    return;
                }
                // Only codes 101, 102, 104, 106 and 107 open a screen; any other code, such as
                // 103, does nothing.
                when (mList!![position].code) {
                    101 -> {
                        QueryDelegationActivity.start(getMContext())
                    }

                    102 -> {
                        QueryTransactionActivity.start(getMContext())
                    }

                    104 -> {
                        DeferredDirectionActivity.start(getMContext())
                    }

                    106 -> {
                        SimOrderActivity.start(getMContext())
                    }

                    107 -> {
                        RevokeDeclarationActivity.start(getMContext())
                    }
                }
            }

            private fun startLogin() {
                UserLoginActivity.start(getMContext())
            }
        })
    }
}
