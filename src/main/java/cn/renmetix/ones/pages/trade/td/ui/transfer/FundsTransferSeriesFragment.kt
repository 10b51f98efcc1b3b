/*
 * Lists past funds transfers with refresh and load-more paging, a period filter, and in/out totals
 * for that period. bindRefreshLayout creates the shared list, adapter, period popup and labels.
 * initListener uses them through !! and lateinit, so it depends on bindRefreshLayout having run
 * first. View model results come back through observeLiveData: refresh replaces the list,
 * load-more appends to it, and the totals go to their own views. Tapping a row opens the detail
 * activity with that row's bean.
 */
package cn.renmetix.ones.pages.trade.td.ui.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.databinding.FragmentFundsTransferSeriesBinding
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.pages.trade.td.adapter.FundsTransferSeriesAdapter
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferSeriesListBean
import cn.renmetix.ones.pages.trade.td.data.temp.StatisticsTheDurationTransferMoneyEntity
import cn.renmetix.ones.pages.trade.td.vm.FundsTransferSeriesVM
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseLoadFragment
import cn.renmetix.ones.uikit.widget.DividerItemDecoration
import cn.renmetix.ones.uikit.widget.pop.SingleChoiceWindow
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FundsTransferSeriesFragment: BaseLoadFragment<FragmentFundsTransferSeriesBinding, FundsTransferSeriesVM>() {

    companion object {
        fun newInstance(): FundsTransferSeriesFragment {
            return FundsTransferSeriesFragment()
        }
    }

    /**
     * Built over seriesList itself, so mutating the list and calling notifyDataSetChanged is what
     * updates the rows.
     */
    private var adapter: FundsTransferSeriesAdapter? = null

    private lateinit var mSingleChoiceWindow : SingleChoiceWindow

    /**
     * Positions here match the popup rows and the day counts chosen in the filter listener.
     */
    private var periodLabels: MutableList<String>? = null

    private var seriesList : MutableList<FundsTransferSeriesListBean.FundsTransferSeriesBean>? = null

    override fun getViewModelClass(): Class<FundsTransferSeriesVM> = FundsTransferSeriesVM::class.java

    override fun createRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    override fun isLoadMoreEnabled(): Boolean = true

    override fun getLoadTargetView(): View? = mBinding.refreshLayout

    override fun initListener() {
        super.initListener()
        mBinding.screenLayout.setOnClickListener {
            mSingleChoiceWindow.show()
        }
        mSingleChoiceWindow.setOnItemClickListener(object: ItemClickListener{
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // Maps the popup row to a day count, for example position 2 gives "180", which is
                // passed as the period to the list request.
                val days = when(position) {
                    0 -> {
                        "7"
                    }
                    1 -> {
                        "30"
                    }
                    2 -> {
                        "180"
                    }
                    3 -> {
                        "365"
                    }
                    else -> {
                        "7"
                    }
                }
                // Shows the chosen period's label, such as "最近半年" for position 2.
                mBinding.timeDuration.text = periodLabels!![position]
                requireViewModel().getFundsTransferSeries(1, 1, days)
                // The totals are requested alongside the list so the figures follow the newly
                // chosen period.
                requireViewModel().reqStatisticsTheDurationTransferMoney()
            }
        })
        adapter!!.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // Index lookup works because the adapter displays this same list instance.
                val item = seriesList!![position]
                FundsTransferSeriesDetailActivity.start(getHostContext(), item)
            }
        })
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFundsTransferSeriesBinding  = FragmentFundsTransferSeriesBinding.inflate(
        inflater, container, false
    )

    override fun loadData() {
        super.loadData()
        requireViewModel().onLoadDefault()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().run {
            onRefreshSuccess.observe(this@FundsTransferSeriesFragment) {
                onRefreshSuccess(it)
            }
            onLoadMoreSuccess.observe(this@FundsTransferSeriesFragment) {
                onLoadMoreSuccess(it)
            }
            showTransferInOutTotalMoney.observe(this@FundsTransferSeriesFragment) {
                showTransferInOutTotalMoney(it)
            }
        }
    }

    override fun bindRefreshLayout() {
        super.bindRefreshLayout()
        // 历史转账流水列表
        seriesList = mutableListOf()
        adapter = FundsTransferSeriesAdapter(getHostContext(), seriesList!!)
        mSingleChoiceWindow = SingleChoiceWindow(getHostContext())
        periodLabels = mutableListOf("最近一周", "最近一个月", "最近半年", "最近一年")
        mSingleChoiceWindow.setListContent(periodLabels)
        mBinding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(getHostContext(), 0))
            adapter = this@FundsTransferSeriesFragment.adapter
        }
    }

    /**
     * Replaces all rows with the first page; a null result would fail on data!!.
     */
    fun onRefreshSuccess(data: List<FundsTransferSeriesListBean.FundsTransferSeriesBean>?) {
        seriesList!!.clear()
        seriesList!!.addAll(data!!)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Appends the next page after the current rows.
     */
    fun onLoadMoreSuccess(data: List<FundsTransferSeriesListBean.FundsTransferSeriesBean>?) {
        seriesList!!.addAll(data!!)
        adapter!!.notifyDataSetChanged()
    }

    fun showTransferInOutTotalMoney(entity: StatisticsTheDurationTransferMoneyEntity) {
        // Exactly 0.0 is shown as "0.00" with no sign, while any other amount gets a "+" (or "-"
        // below) before FormatUtils.formatPrice's text; for example 12.5 in becomes "+" followed
        // by formatPrice(12.5).
        if (entity.total_in_bal == 0.0) {
            mBinding.transferInMoney.text = "0.00"
        } else {
            mBinding.transferInMoney.text = String.format(
                "+%s",
                FormatUtils.formatPrice(entity.total_in_bal)
            )
        }
        if (entity.total_out_bal == 0.0) {
            mBinding.transferOutMoney.text = "0.00"
        } else {
            mBinding.transferOutMoney.text = String.format(
                "-%s",
                FormatUtils.formatPrice(entity.total_out_bal)
            )
        }
    }
}
