/*
 * Lists simulated orders (模拟委托单) and lets the user cancel one. initView creates the adapter over
 * mList and passes the same list to the view model. initData calls refresh, which asks the view
 * model for the list, and the delegationData observer replaces mList's contents. A cancel tap
 * needs a confirmation in a dialog, and then calls reqRevoke2 with the row's position.
 * revokeResult brings that position back to rspRevokeSucceeded, which removes the row and, 2000 ms
 * later, reloads the list and posts OrderEvent(1001). Other screens open this one through start.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityDelegationImproveBinding
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.sim.adapter.QueryDelegationAdapter
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.pages.trade.sim.vm.QueryDelegationViewModel
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import cn.renmetix.ones.uikit.utils.DialogUtils

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus

/**
 * 模拟委托单
 */
class QueryDelegationActivity : BaseLoadActivity<ActivityDelegationImproveBinding, QueryDelegationViewModel>() {
    //当前页
    var currPage = 0

    //查询开始页
    private val pageStart = 1

    //每页条数
    private val pageSize = 15

    //每次查询数量
    var reqCount = 20

    //默认开始分页
    var defaultFirstPageIndex = pageStart

    /**
     * The adapter and the view model (through setDataList) share this one instance, so it is
     * mutated in place and never replaced.
     */
    var mList: MutableList<DelegationItemEntity> = ArrayList()
    lateinit var mAdapter: QueryDelegationAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityDelegationImproveBinding {
        return ActivityDelegationImproveBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun getViewModel(): Class<QueryDelegationViewModel> {
        return QueryDelegationViewModel::class.java
    }

    /**
     * Load-more is turned off, in line with the empty loadMore, so refresh is the only place here
     * that requests data.
     */
    override fun hasLoadMoreView(): Boolean {
        return false
    }

    override fun loadMore() {
    }

    override fun onAttachLoadStatusView(): View {
        return mBinding.refreshLayout
    }

    /**
     * currPage goes back to defaultFirstPageIndex, which is pageStart (1) unless changed, but
     * reqDelegationList is called without it.
     */
    override fun refresh() {

        // 刷新数据
        currPage = defaultFirstPageIndex
        mViewModel.reqDelegationList()
    }


    override fun initData() {
        refresh()
    }


    override fun initObservable() {
        super.initObservable()
        mViewModel.delegationData.observe(this) {
            rspDelegationListSucceeded(
                it
            )
        }
        mViewModel.revokeResult.observe(this) {
            rspRevokeSucceeded(
                it
            )
        }
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("模拟委托单")

        // initListener reads mAdapter, so initView must run first, or the lateinit access throws.
        mAdapter = QueryDelegationAdapter(mContext, mList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mViewModel.setDataList(mList)
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setRevokeClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // Rapid repeat taps are dropped before any dialog opens.
                if (ClickFilter.isDoubleClick()) return
                // A position of -1 or one past the end cannot index mList, so the user is told to
                // refresh.
                if (position == -1 || position >= mList.size) {
                    showToast("条目信息获取异常，请刷新后再试")
                    return
                }
                DialogUtils.showMessage(
                    mActivity,
                    getString(R.string.trade_revoke_tips_whether_revoke_declaration),
                    arrayOf<String?>("确定")
                ) { index: Int ->
                    if (index == -1) return@showMessage
                    // mList can be replaced by a refresh while the dialog is open, so the bound is
                    // checked again.
                    if (position >= mList.size) {
                        showToast("条目信息获取异常，请刷新后再试")
                        return@showMessage
                    }
                    // The entity is read when the user confirms, and its position is sent along so
                    // the success callback knows which row to remove.
                    val selectContract = mList[position]
                    mViewModel.reqRevoke2(
                        selectContract.orderRef,
                        selectContract.orderSysID,
                        selectContract.exchangeID,
                        selectContract.instrumentID,
                        position
                    )
                }.show()
            }
        })
    }


    /**
     * 查询委托列表返回
     *
     */
    fun rspDelegationListSucceeded(list: List<DelegationItemEntity>?) {
        mList.clear()
        // The else branch does nothing, so a null or empty list just leaves mList cleared.
        if (!CollectionUtil.isEmpty(list)) mList.addAll(list!!) else Unit
        mAdapter.notifyDataSetChanged()
    }


    /**
     * 撤单成功返回
     */
    fun rspRevokeSucceeded(position: Int) {
        // The success alert is shown before the row is removed.
        showAlert(getString(R.string.trade_revoke_tips_revoke_declaration_succeed))
        // removeAt throws if mList shrank after the request was sent; the exception is caught and
        // printed, so the delayed reload below still runs.
        try {
            mList.removeAt(position)
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CollectionUtil.isEmpty(mList)
        // After 2000 ms the list is reloaded from the server side and OrderEvent(1001) is posted;
        // OrderTransactionFragment handles only 1000 and 1200.
        Handler(mainLooper).postDelayed({
            // 刷新委托列表并通知
            refresh()
            EventBus.getDefault().post(OrderEvent(1001))
        }, 2000)
    }


    companion object {
        /**
         * The Intent carries no extras, so the screen always opens on its default first load.
         */
        fun start(context: Context) {
            val intent = Intent(context, QueryDelegationActivity::class.java)
            context.startActivity(intent)
        }
    }
}
