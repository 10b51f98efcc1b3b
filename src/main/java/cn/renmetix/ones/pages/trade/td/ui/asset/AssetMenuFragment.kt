/*
 * Shows a four-column grid of trade shortcut icons and opens a trade screen when one is tapped.
 * newInstance puts the icon list into the arguments, and initArguments reads it back into mList.
 * initView then builds the adapter over mList, substituting an empty list for null. The click
 * handler drops rapid repeat taps and asks for login first if no gold account is logged in. It
 * then dispatches on the tapped item's code.
 */
package cn.renmetix.ones.pages.trade.td.ui.asset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentAssetMenuBinding
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.pages.trade.td.adapter.TradeQuickIconAdapter
import cn.renmetix.ones.pages.trade.td.bean.QuickIconBean
import cn.renmetix.ones.pages.trade.td.event.ChangeTradeTabEvent
import cn.renmetix.ones.pages.trade.td.ui.DeferredDirectionActivity
import cn.renmetix.ones.pages.trade.td.ui.day.DayStatementActivity
import cn.renmetix.ones.pages.trade.td.ui.history.QueryDelegationActivity
import cn.renmetix.ones.pages.trade.td.ui.history.QueryTransactionActivity
import cn.renmetix.ones.pages.trade.td.ui.history.RevokeDeclarationActivity
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginActivity
import cn.renmetix.ones.pages.trade.td.ui.pick.PickUpGoodsActivity
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferActivity
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVbFragment
import cn.renmetix.ones.uikit.utils.DialogUtils

import org.greenrobot.eventbus.EventBus

class AssetMenuFragment : BaseVbFragment<FragmentAssetMenuBinding>() {

    companion object {
        /**
         * The list is stored as a Serializable under "data", the same key initArguments reads. A
         * null list is allowed.
         */
        fun newInstance(list: ArrayList<QuickIconBean>?): AssetMenuFragment {
            val args = Bundle()
            args.putSerializable("data", list)
            val fragment = AssetMenuFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * mList is null until initArguments finds the "data" entry, and initView replaces a null with
     * an empty list.
     */
    var mList: ArrayList<QuickIconBean>? = null
    private var adapter: TradeQuickIconAdapter? = null

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAssetMenuBinding {
        return FragmentAssetMenuBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        adapter?.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                //防止快速点击
                if (ClickFilter.isDoubleClick()) {
                    return
                }
                // When logged out, a message dialog is shown whose action opens the login screen.
                // No menu target is opened in this case.
                if (!GoldAccountManager.isLogin()) {
                    DialogUtils.showMessage(
                        mActivity,
                        getString(R.string.common_tips_need_login_first)
                    ) {
                        GoldLoginActivity.start(getHostContext())
                    }.show()
                    return
                }
                // The !! relies on initView having replaced a null mList. A code outside 100–107
                // matches no branch and does nothing. For example, a code of 103 opens the day
                // statement screen.
                when (mList!![position].code) {
                    100 -> {
                        FundsTransferActivity.start(getHostContext())
                    }

                    101 -> {
                        QueryDelegationActivity.start(getHostContext())
                    }

                    102 -> {
                        QueryTransactionActivity.start(getHostContext())
                    }

                    103 -> {
                        DayStatementActivity.start(getHostContext())
                    }

                    104 -> {
                        DeferredDirectionActivity.start(getHostContext())
                    }

                    105 -> {
                        PickUpGoodsActivity.start(getHostContext())
                    }

                    106 -> {
                        // Code 106 opens no screen. Instead it posts the same tab-switch event,
                        // with code 1000, that the inventory sell action posts.
                        EventBus.getDefault().post(ChangeTradeTabEvent(1000))
                    }

                    107 -> {
                        RevokeDeclarationActivity.start(getHostContext())
                    }
                }
            }
        })
    }

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        if (bundle != null) {
            // Reads back the list stored by newInstance. If "data" is absent, mList stays null.
            mList = bundle.getSerializable("data") as ArrayList<QuickIconBean>?
        }
    }

    override fun initView() {
        super.initView()
        // The null check gives the adapter and the click handler's mList!! a non-null list even
        // when no data was passed.
        if (mList == null) {
            mList = ArrayList()
        }
        adapter = TradeQuickIconAdapter(getHostContext(), mList!!)
        // Four columns per row, so for example eight icons fill two rows.
        mBinding.recyclerView.layoutManager = GridLayoutManager(getHostContext(), 4)
        mBinding.recyclerView.adapter = adapter
    }

}
