/*
 * Shows the day statements in a refreshable list with load-more, and opens a statement's detail
 * when a row is tapped. initView gives the adapter the shared mList. initObservable subscribes to
 * two view-model streams, and initData starts the first load through refresh(). The first stream
 * replaces the contents of mList and the second appends to it. Both then notify the adapter.
 */
package cn.renmetix.ones.pages.trade.td.ui.day

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.renmetix.ones.pages.trade.td.adapter.DayStatementAdapter
import cn.renmetix.ones.pages.trade.td.data.temp.DayStatementListEntity
import cn.renmetix.ones.pages.trade.td.vm.DayStatementVM
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import cn.renmetix.ones.uikit.databinding.ActivitySimpleListBinding

import com.scwang.smart.refresh.layout.SmartRefreshLayout

//日结单列表
class DayStatementActivity : BaseLoadActivity<ActivitySimpleListBinding, DayStatementVM>() {

    var mAdapter: DayStatementAdapter? = null
    /**
     * The adapter is built over this list; both response handlers edit it in place and then notify
     * the adapter rather than assigning a new list.
     */
    var mList: MutableList<DayStatementListEntity.DayStatementEntity> = ArrayList()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DayStatementActivity::class.java))
        }
    }

    /**
     * Returning true turns on the load-more view for the refresh layout below.
     */
    override fun hasLoadMoreView(): Boolean {
        return true
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return mBinding.refreshLayout
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("日结单")
        mAdapter = DayStatementAdapter(mContext, mList)
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivitySimpleListBinding {
        return ActivitySimpleListBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<DayStatementVM> {
        return DayStatementVM::class.java
    }

    override fun initObservable() {
        super.initObservable()
        mViewModel.dayStatementList.observe(this){
            rspDayStatementListSuccess(it)
        }
        mViewModel.moreDayStatementList.observe(this){
            rspDayStatementListLoadMoreSuccess(it)
        }
    }

    override fun initListener() {
        super.initListener()
        mAdapter?.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // position indexes mList directly, so it relies on the adapter showing rows in the
                // same order as mList.
                val exchDate = mList[position].exchDate
                // Rows whose exchDate is null or empty do nothing when tapped.
                if (!TextUtils.isEmpty(exchDate)) {
                    DayStatementDetailActivity.start(mContext, exchDate)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        refresh()
    }

    fun rspDayStatementListSuccess(list: List<DayStatementListEntity.DayStatementEntity>?){
        if (list != null) {
            // A null list leaves the current rows untouched, while an empty list clears them all.
            mList.clear()
            mList.addAll(list)
            mAdapter?.notifyDataSetChanged()
        }
    }

    fun rspDayStatementListLoadMoreSuccess(list: List<DayStatementListEntity.DayStatementEntity>?){
        if (list != null) {
            // Load-more pages are appended after the existing rows, and repeated items are not
            // filtered out.
            mList.addAll(list)
            mAdapter?.notifyDataSetChanged()
        }
    }

}
