/*
 * Shows a paged list of deferred-direction records fetched by date window. refresh asks for
 * reqCount steps starting today, and loadMore moves the window to just past the last shown
 * record's exch_date. The view model reports back through three observables. The paged handler
 * drops stale pages and clears the list on page 1; the two v2 handlers either replace or append.
 * mDataList is the list given to the adapter, and the handlers change it in place before
 * notifying.
 */
package cn.renmetix.ones.pages.trade.td.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renmetix.ones.databinding.ActivityDeferredDirectionBinding
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.td.adapter.DeferredDirectionAdapter
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionListBean
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionListBean.DeferredDirectionBean
import cn.renmetix.ones.pages.trade.td.vm.DeferredDirectionViewModel
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DeferredDirectionActivity : BaseLoadActivity<ActivityDeferredDirectionBinding, DeferredDirectionViewModel>() {

    /**
     * Set by refresh. loadMore reads it only when the list is empty, so refresh must have run
     * first.
     */
    private lateinit var endDate: String
    private lateinit var startDate: String
    var currPage = 0
    /**
     * Offset passed to getNextDate that sets how far each window's end lies past its start.
     */
    var reqCount = 20
    var lastId: Int? = null
    var defaultFirstPageIndex = 1
    var mAdapter: DeferredDirectionAdapter? = null

    /**
     * 时间格式
     */
    var pattern = "yyyyMMdd"

    var mDataList: MutableList<DeferredDirectionBean> = mutableListOf()

    override fun getViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): ActivityDeferredDirectionBinding {
        return ActivityDeferredDirectionBinding.inflate(inflater, root, attachToRoot)
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.refreshLayout
    }

    override fun getViewModel(): Class<DeferredDirectionViewModel> {
        return DeferredDirectionViewModel::class.java
    }

    override fun hasLoadMoreView(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        refresh()
    }

    override fun initObservable() {
        super.initObservable()
        mViewModel.deferredDirectionList.observe(this) { bean ->
            rspDeferredDirectionSucceeded(bean)
        }
        mViewModel.rspDeferredDirectionV2Succeeded.observe(this) { list ->
            rspDeferredDirectionV2Succeeded(list)
        }
        mViewModel.rspDeferredDirectionMoreV2Succeeded.observe(this) { list ->
            rspDeferredDirectionMoreV2Succeeded(list)
        }
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("递延方向")
        mAdapter = DeferredDirectionAdapter(mContext, mDataList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter

        // Seeds the page counter so the first paged response, page 1, is accepted.
        currPage = defaultFirstPageIndex
    }

    override fun loadMore() {
        //从列表最后一条的日期继续请求
        startDate = TimeUtils.getNextDate(mDataList.lastOrNull()?.exch_date ?: endDate, 1, pattern)
        endDate = TimeUtils.getNextDate(startDate, reqCount, pattern)
        // Carries the view model's current cursor into the next request; refresh clears it to null
        // instead.
        lastId = mViewModel.lastId.value
        reqListData()
    }

    override fun refresh() {
        currPage = defaultFirstPageIndex
        lastId = null

        //从当前日期开始请求 reqCount 天的数据
        startDate = TimeUtils.getCurDate(pattern)
        endDate = TimeUtils.getNextDate(startDate, reqCount, pattern)
        reqListData()
    }

    fun reqListData() = requestPage(lastId)

    private fun requestPage(lastId: Int?) {
        mViewModel.reqDeferredDirection(endDate, startDate, lastId)
    }

    //递延方向 v2 对应版本
    fun rspDeferredDirectionMoreV2Succeeded(list: List<DeferredDirectionBean>?) {
        // A null list leaves the shown data untouched.
        list?.let {
            mDataList.addAll(it)
            mAdapter?.notifyDataSetChanged()
        }
    }

    //忽略过期的页，首页数据覆盖列表
    fun rspDeferredDirectionSucceeded(bean: DeferredDirectionListBean?) {
        if (bean == null) {
            return
        }

        // Example: with currPage 3, a late page 2 is dropped, while page 3 is accepted and
        // currPage becomes 4. After refresh resets currPage to 1, page 1 passes this check and
        // clears the list below.
        if (bean.page < currPage) return
        currPage += 1

        if (bean.page <= 1) mDataList.clear()

        mDataList.addAll(bean.dataList)
        mAdapter?.notifyDataSetChanged()
    }

    //递延方向 v2 对应版本
    fun rspDeferredDirectionV2Succeeded(list: List<DeferredDirectionBean>?) {
        // A null list keeps the old rows; otherwise the new list fully replaces them.
        list?.let {
            mDataList.clear()
            mDataList.addAll(it)
            mAdapter?.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent sets no flags, so a non-Activity context needs the caller to add a
            // new-task flag.
            context.startActivity(Intent(context, DeferredDirectionActivity::class.java))
        }
    }
}
