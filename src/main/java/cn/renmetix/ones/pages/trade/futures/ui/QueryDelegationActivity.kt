/*
 * Shows today's futures orders in a paged list and lets the user revoke one. refresh resets
 * currPage and asks the view model for that page. The delegationResult observer then replaces or
 * extends mList, which the adapter and the view model both hold, and redraws. A revoke goes
 * through a confirm dialog before reqRevoke is called. The revokeIndex observer then drops that
 * row and schedules a reload plus an OrderEvent two seconds later. mAdapter is created in
 * initView, and the listeners and observers use it.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityDelegationImproveBinding
import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.futures.adapter.QueryDelegationAdapter
import cn.renmetix.ones.pages.trade.futures.data.FuturesDelegationEntity
import cn.renmetix.ones.pages.trade.futures.event.OrderEvent
import cn.renmetix.ones.pages.trade.futures.vm.QueryDelegationViewModel
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import cn.renmetix.ones.uikit.utils.DialogUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus

/**
 * 今日委托单
 */
class QueryDelegationActivity :
    BaseLoadActivity<ActivityDelegationImproveBinding, QueryDelegationViewModel>() {

    /**
     * Built in initView over mList, so it draws the same list instance that the response handlers
     * change in place; any use before initView throws.
     */
    lateinit var mAdapter: QueryDelegationAdapter

    /**
     * 当前页
     */
    var currPage: Int = 0

    /**
     * 起始页
     */
    private val pageStart: Int = 1

    /**
     * 每页数量
     */
    private val pageSize: Int = 15

    var reqCount: Int = 20

    /**
     * 默认起始页码
     */
    var defaultFirstPageIndex: Int = 1

    /**
     * The adapter gets this instance, and so does the view model through setDataList; the shown
     * code only mutates it in place, so every holder sees the current rows.
     */
    var mList = mutableListOf<FuturesDelegationEntity>()

    /**
     * Bound to the main looper, so the delayed reload in rspRevokeSucceeded runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, QueryDelegationActivity::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityDelegationImproveBinding =
        ActivityDelegationImproveBinding.inflate(inflater, parent, attach2Parent)

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    override fun getViewModel(): Class<QueryDelegationViewModel> =
        QueryDelegationViewModel::class.java

    override fun hasLoadMoreView(): Boolean {
        return false
    }

    override fun initData() {
        refresh()
    }

    override fun initListener() {
        super.initListener()
        mAdapter.setRevokeClickListener(object : QueryDelegationAdapter.OnRevokeItemClickListener {
            override fun onItemClick(position: Int) {
                if (ClickFilter.isDoubleClick()) {
                    return
                }

                // Rejects -1 or any index past the end, which a stale position can give after the
                // list shrank.
                if (position == -1 || position >= mList.size) {
                    showToast("条目信息获取异常，请刷新后再试")
                    return
                }

                val item = mList[position]
                DialogUtils.showMessage(
                    mActivity, getString(R.string.trade_revoke_tips_whether_revoke_declaration),
                    arrayOf("确定")
                ) { which ->
                    if (which != -1) {
                        // The tapped item is kept, and its index is looked up again when the dialog
                        // is confirmed, because a reload in the meantime could shift it.
                        val index = mList.indexOfFirst { it.orderSysID == item.orderSysID }
                        if (index == -1) {
                            showToast("条目信息获取异常，请刷新后再试")
                            return@showMessage
                        }
                        // The revoke is keyed by order and instrument IDs; the looked-up row index
                        // is passed along with them.
                        mViewModel.reqRevoke(
                            item.orderSysID, item.instrumentID, index
                        )
                    }
                }.show()
            }

        })
    }

    override fun initObservable() {
        super.initObservable()
        mViewModel.delegationResult.observe(this) { entity: BaseListEntity<FuturesDelegationEntity> ->
            rspDelegationListSucceeded(entity)
        }

        // Each revokeIndex value removes that row from the list.
        mViewModel.revokeIndex.observe(this) { delegationIndex: Int ->
            rspRevokeSucceeded(delegationIndex)
        }
    }

    override fun initView() {
        super.initView()

        mTitleBar?.setTitle("今日委托单")

        mAdapter = QueryDelegationAdapter(mContext, mList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter

        // 绑定数据
        mViewModel.setDataList(mList)
    }

    override fun loadMore() {
        // currPage has already been advanced past the last page received, so this asks for the
        // next one.
        mViewModel.reqDelegationList(currPage)
    }

    override fun onAttachLoadStatusView(): View = mBinding.refreshLayout

    override fun refresh() {
        // After refresh, currPage is 1; a response with page 1 passes the check, moves currPage to
        // 2 and clears the old rows before adding the new ones.
        currPage = defaultFirstPageIndex
        mViewModel.reqDelegationList(currPage)
    }

    fun rspDelegationListSucceeded(entity: BaseListEntity<FuturesDelegationEntity>) {
        // Drops a response for a page older than currPage, for example a late page 1 arriving when
        // currPage is 3.
        if (entity.page >= currPage) {
            currPage += 1

            if (entity.page <= 1) {
                mList.clear()
            }

            if (!CollectionUtil.isEmpty(entity.list)) {
                entity.list?.let {
                    mList.addAll(it)
                }
            }

            mAdapter.notifyDataSetChanged()
        }
    }

    fun rspRevokeSucceeded(position: Int) {
        // 刷新条目
        showAlert(getString(R.string.trade_revoke_tips_revoke_declaration_succeed))
        // If the index no longer fits the list, the exception is caught and printed and no row is
        // removed.
        try {
            mList.removeAt(position)
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (CollectionUtil.isEmpty(mList)) {
        }

        // 延迟刷新列表并发送订单事件
        handler.postDelayed({
            // Two seconds after the success alert, the list reloads from page 1 and an OrderEvent
            // is posted on the default EventBus for its subscribers.
            refresh()
            EventBus.getDefault().post(OrderEvent(1001))
        }, 2000)
    }
}
