/*
 * Shows the pick-up goods applications for a date range, lets the user change the range from a
 * calendar popup, open an item's detail, or revoke an item after confirming. initView sets both
 * ends of the range to today's date with the dashes removed. initData then asks the view model for
 * the trade date: on success both ends become the exchange date and the list reloads, and on
 * failure the list reloads with today's date. Every query goes through reqListData to the view
 * model, and initObservable routes each LiveData result to its handler.
 */
package cn.renmetix.ones.pages.trade.td.ui.pick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityPickUpGoodsQueryBinding
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.td.adapter.PickUpGoodsQueryAdapter
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsQueryListBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsQueryListBean.PickUpGoodsQueryBean
import cn.renmetix.ones.pages.trade.td.data.temp.TradeDateBean
import cn.renmetix.ones.pages.trade.td.vm.PickUpGoodsQueryViewModel
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.widget.pop.CalendarSelectPopView

import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PickUpGoodsQueryActivity : BaseLoadActivity<ActivityPickUpGoodsQueryBinding, PickUpGoodsQueryViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PickUpGoodsQueryActivity::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean,
    ): ActivityPickUpGoodsQueryBinding {
        return ActivityPickUpGoodsQueryBinding.inflate(inflater, parent, attach2Parent)
    }

    private fun onCalendarClicked(view: View) {
        // The popup starts from the current range, and its callback passes the flag and the chosen
        // pair of dates to onDateSelected.
        CalendarSelectPopView(mContext, startDate, endDate) { flag, date ->
            onDateSelected(flag, date)
        }.show()
    }

    // -1 means the selection was cancelled
    private fun onDateSelected(flag: Int, date: Array<String>?) {
        if (flag != -1) {
            // When the flag is not -1 the array must be non-null, or this line throws. Index 0 is
            // the start date and index 1 is the end date.
            startDate = date!![0]
            endDate = date[1]
            refresh()
        }
    }

    fun requestList(startDate: String?, endDate: String?) {
        mViewModel.reqPickUpGoodsQuery(startDate, endDate)
    }

    fun revokeItem(position: Int) {
        // The position must be valid for mDataList as it is currently shown. The item's
        // local_sheet_no is what the view model receives.
        mViewModel.reqPickUpGoodsRevoke(mDataList[position].local_sheet_no)
    }
    fun requestTradeDate(){
        mViewModel.reqTradeDate()
    }

    private var todayDate: String? = null
    private var startDate: String? = null
    private var endDate: String? = null
    override fun getRefreshLayout(): SmartRefreshLayout? {
        return mBinding.d
    }

    override fun getViewModel(): Class<PickUpGoodsQueryViewModel> {
        return PickUpGoodsQueryViewModel::class.java
    }

    override fun initData() {
        // Only the trade-date request is sent here. The first list query starts when its success
        // or failure handler runs.
        requestTradeDate()
    }

    override fun initListener() {
        super.initListener()
        // mAdapter stays null until initView assigns it, so these listeners attach only if
        // initView has run before this method.
        mAdapter?.setRevokeCallBackListener(object: ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // do revoke item
                DialogUtils.showMessage(mActivity, "是否撤销该提货申请？", arrayOf("确定")) { which ->
                    if (which != -1) {
                        // Any dialog result other than -1 counts as confirmation.
                        revokeItem(position)
                    }
                }.show()
            }
        })
        mAdapter?.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                val bundle = Bundle().apply {
                    putSerializable("pick", mDataList[position])
                }
                // The detail screen receives the tapped item itself.
                PickUpGoodsDetailActivity.start(mContext, mDataList[position])
            }

        })
    }

    override fun initObservable() {
        super.initObservable()
        // Each observer uses this activity as the lifecycle owner.
        mViewModel.pickUpDetailLiveData.observe(this, this::rspPickUpGoodsQuerySucceeded)
        mViewModel.tradeDateLiveData.observe(this, this::rspTradeDateSucceeded)
        mViewModel.revokeLiveData.observe(this, this::rspPickUpGoodsRevokeSucceeded)
        mViewModel.tradeDateErrorLiveData.observe(this, this::rspTradeDateFailed)
    }

    override fun initView() {
        super.initView()
        // A value such as "YYYY-MM-DD" becomes "YYYYMMDD", the same form the range uses in
        // queries.
        todayDate = TimeUtils.getToday().replace("-","")
        endDate = todayDate
        startDate = todayDate
        mTitleBar?.setTitle(R.string.gold_pick_query_title)
        mTitleBar?.addRightImageMenu(R.mipmap.ic_asset_calendar) {
            onCalendarClicked(it)
        }
        mAdapter = PickUpGoodsQueryAdapter(mContext, mDataList)
        mBinding.c.layoutManager = LinearLayoutManager(mContext)
        mBinding.c.adapter = mAdapter
        // Paging begins at defaultFirstPageIndex, which is 1.
        currPage = defaultFirstPageIndex
    }

    override fun loadMore() {
        // Advances the page counter, then sends the same date-range query again.
        currPage++
        reqListData()
    }

    override fun onAttachLoadStatusView(): View? {
        return mBinding.d
    }

    override fun refresh() {
        // Resets the page counter to 1 before querying again.
        currPage = defaultFirstPageIndex
        reqListData()
    }

    // 请求列表数据
    fun reqListData() {
        requestList(startDate, endDate)
    }

    // 查询回调
    fun rspPickUpGoodsQuerySucceeded(data: List<PickUpGoodsQueryBean>?) {
        // A null result leaves the list unchanged. A non-null result, even an empty one, replaces
        // every row.
        data?.let {
            mDataList.clear()
            mDataList.addAll(data)
            mAdapter?.notifyDataSetChanged()
        }
    }

    // 撤销回调
    fun rspPickUpGoodsRevokeSucceeded(resultBean: PickUpGoodsQueryListBean?) {
        showAlert("撤销成功")
        // The reload runs on the main thread 1000 ms after the alert.
        Handler(Looper.getMainLooper()).postDelayed({ refresh() }, 1000)
    }

    fun rspTradeDateFailed(succeeded: Boolean) {
        // The query still runs, using the today-based dates set in initView.
        refresh()
    }

    fun rspTradeDateSucceeded(resultBean: TradeDateBean?) {
        // A null bean leaves the dates unchanged, and no query is sent.
        if (resultBean != null) {
            val exchDate = resultBean.exch_date
            todayDate = exchDate
            endDate = exchDate
            startDate = exchDate
            refresh()
        }
    }



    var currPage = 0

    var hasMoreDate = false

    var mAdapter: PickUpGoodsQueryAdapter? = null
    var reqCount = 20
    var defaultFirstPageIndex = 1
    /**
     * The adapter gets this same list object, and it is changed in place so the adapter sees
     * updates after notifyDataSetChanged.
     */
    var mDataList: MutableList<PickUpGoodsQueryBean> = ArrayList()


}
