/*
 * Shows one trading day's settlement statement: account assets, earnings and fees, money moved in
 * and out, and lists of positions, profit rows and transactions. The date comes in a bundle from
 * start() and is handed to the view model's selectedDate in initView, and initData asks the view
 * model for its first load. Each LiveData the view model publishes is observed in initObservable
 * and drawn by a show or rsp method. Picking a date in the calendar popup, or receiving
 * lastExchDate, rewrites mDate, clears the transaction rows and calls changeQueryDate, so the new
 * results return through the same observers.
 */
package cn.renmetix.ones.pages.trade.td.ui.day

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityDayStatementDetailBinding
import cn.renmetix.ones.lib.enums.StatusCode
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.td.adapter.DayStatementPositionAdapter
import cn.renmetix.ones.pages.trade.td.adapter.DayStatementProfitAdapter
import cn.renmetix.ones.pages.trade.td.adapter.DayStatementTransactionAdapter
import cn.renmetix.ones.pages.trade.td.data.temp.Asset3Entity
import cn.renmetix.ones.pages.trade.td.data.temp.DayStatementDetailEntity.AcctSettleDeferEntity
import cn.renmetix.ones.pages.trade.td.data.temp.DayStatementDetailEntity.AcctSettleSurplusEntity
import cn.renmetix.ones.pages.trade.td.data.temp.EarningsEntity
import cn.renmetix.ones.pages.trade.td.data.temp.TransactionListEntity.TransactionEntity
import cn.renmetix.ones.pages.trade.td.data.temp.TransferMoneyEntity
import cn.renmetix.ones.pages.trade.td.vm.DayStatementDetailViewModel
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback
import cn.renmetix.ones.uikit.widget.pop.SelectCalendarPopupWindow
import cn.renmetix.ones.web.WebActivity
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList
import java.util.Date

/**
 * 日结单详情
 */
class DayStatementDetailActivity : BaseLoadActivity<ActivityDayStatementDetailBinding, DayStatementDetailViewModel>() {
    /**
     * Starts as the bundle's "date" value, which is null when the no-argument start() opened the
     * page. It is later replaced by the picked date, written as yyyyMMdd, or by lastExchDate.
     */
    var mDate: String? = null
    /**
     * Built on the first tap and then kept, so the date listener is attached only once.
     */
    private var calendarPopup: SelectCalendarPopupWindow? = null
    /**
     * These lists are given to the adapters in initView, and this code only changes them in place,
     * with a notifyDataSetChanged call after each change.
     */
    var mPositionList: MutableList<AcctSettleDeferEntity> = ArrayList()
    var mProfitList: MutableList<AcctSettleSurplusEntity> = ArrayList()
    var mTransactionList : MutableList<TransactionEntity> = ArrayList()
    private var positionAdapter: DayStatementPositionAdapter? = null
    private var profitAdapter: DayStatementProfitAdapter? = null
    private var transactionAdapter: DayStatementTransactionAdapter? = null
    /**
     * Holds one LoadSir service per list view, created by showNoDataStatus. The lookups in
     * showPositionList and showProfitList return null until that view has been empty once, so
     * their ?. calls do nothing before then.
     */
    private val loadServices = HashMap<View, LoadService<Any>>()

    override fun getRefreshLayout(): SmartRefreshLayout? = mBinding.refreshLayout

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityDayStatementDetailBinding
        = ActivityDayStatementDetailBinding.inflate(inflater, parent, attachToParent)

    /**
     * Load-more is on and pull-to-refresh is off; the extra pages come back through
     * moreTransactionList.
     */
    override fun hasLoadMoreView(): Boolean = true

    override fun hasRefreshView(): Boolean = false

    override fun getViewModel(): Class<DayStatementDetailViewModel> = DayStatementDetailViewModel::class.java

    override fun initData() {
        super.initData()
        // Starts the first query for selectedDate, which initView set.
        mViewModel.onLoadDefault()
    }

    override fun initIntentBundle(bundle: Bundle?) {
        super.initIntentBundle(bundle)
        bundle?.let {
            // Uses the same key that start(context, date) writes into its bundle.
            mDate = it.getString("date")
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.layoutSelectDate.setOnClickListener {
            showDatePicker(it)
        }
    }

    override fun initObservable() {
        super.initObservable()
        // A trade date from the view model sets off a second query, because
        // showQueryTradeDateSuccess calls changeQueryDate.
        mViewModel.lastExchDate.observe(this) { date ->
            showQueryTradeDateSuccess(date)
        }
        mViewModel.surplusList.observe(this) {
            showProfitList(it)
        }
        mViewModel.deferList.observe(this) {
            showPositionList(it)
        }
        mViewModel.asset3Data.observe(this) {
            showAsset(it)
        }
        mViewModel.earningsData.observe(this) {
            showEarnings(it)
        }
        mViewModel.transferMoneyData.observe(this) {
            showTransferMoney(it)
        }
        // A first page replaces every transaction row.
        mViewModel.transactionList.observe(this) { list ->
            rspQueryTransactionListSuccess(list)
        }

        // A further page is appended after the rows already shown.
        mViewModel.moreTransactionList.observe(this) { list ->
            rspQueryTransactionListLoadMoreSuccess(list)
        }
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("日结单详情")
        // The view model gets the starting date before any query runs.
        mViewModel.selectedDate.value = mDate
        positionAdapter = DayStatementPositionAdapter(mContext, mPositionList)
        profitAdapter = DayStatementProfitAdapter(mContext, mProfitList)
        transactionAdapter = DayStatementTransactionAdapter(mContext, mTransactionList)
        mTitleBar?.addRightImageMenu(R.mipmap.ic_question_big) {
            openTermExplanation(it)
        }

        val tradeCode = "交易编码：" + GoldAccountManager.getUserId()
        mBinding.tvTradeCode.text = tradeCode

        mBinding.tvDate.text = TimeUtils.formatDate(mDate, "-")

        // One decoration instance is shared by all three RecyclerViews.
        val decoration = DividerItemDecoration(
            this, DividerItemDecoration.HORIZONTAL
        )
        mBinding.rvPosition.adapter = positionAdapter
        mBinding.rvPosition.addItemDecoration(decoration)
        mBinding.rvProfit.adapter = profitAdapter
        mBinding.rvProfit.addItemDecoration(decoration)
        mBinding.rvTransaction.adapter = transactionAdapter
        mBinding.rvTransaction.addItemDecoration(decoration)
    }

    /**
     * 选择日期
     */
    private fun showDatePicker(view: View) {
        // A rapid second tap returns here, so the popup is not opened twice.
        if (ClickFilter.isDoubleClick()) {
            return
        }
        var popup = calendarPopup
        if (popup == null) {
            popup = SelectCalendarPopupWindow(mActivity)
            calendarPopup = popup
            popup.setOnDateSelectListener(this::onDatePicked)
        }
        // The current mDate is preselected each time the popup opens, so it follows dates set by
        // lastExchDate too.
        popup.setSeleletedDate(TimeUtils.getDateByString(mDate))
        popup.showAsDropDown(mBinding.layoutDateBar)
    }

    private fun onDatePicked(date: Date) {
        // mDate is kept as yyyyMMdd for queries, and tvDate shows the same value after formatDate
        // inserts "-" separators.
        mDate = TimeUtils.getDateString(date, "yyyyMMdd")
        mBinding.tvDate.text = TimeUtils.formatDate(mDate, "-")

        // The transaction rows are emptied before the new query, so rows from the previous date
        // are not left under the new date. Position and profit rows are replaced only when their
        // lists arrive.
        mTransactionList.clear()
        transactionAdapter?.notifyDataSetChanged()


        mViewModel.changeQueryDate(mDate)
    }

    /**
     * 打开条款解释页面
     *
     * @param view [View]
     */
    private fun openTermExplanation(view: View) {
        if (ClickFilter.isDoubleClick()) {
            return
        }
        WebActivity.startWebActivity(mContext, "名词解释", "https://m.fee-portal.example/protocol/explain/fee")
    }

    /**
     * 显示缺省状态
     *
     * @param targetView 目标视图
     */
    fun showNoDataStatus(targetView: View) {
        // The view is registered with LoadSir once, and its service is kept so that a later list
        // can take the no-data cover off again. Every status code other than LOAD_NO_DATA maps to
        // SuccessCallback.
        loadServices.getOrPut(targetView) {
            LoadSir.getDefault()
                .register(targetView, null) { code ->
                    if (code == StatusCode.LOAD_NO_DATA) NoDataCallback::class.java else SuccessCallback::class.java
                }
        }.showWithConvertor(StatusCode.LOAD_NO_DATA)
    }

    /**
     * 查询交易记录成功
     *
     * @param data [List]<[TransactionEntity]>
     */
    fun rspQueryTransactionListSuccess(data: List<TransactionEntity>?) {
        // A null result leaves the rows untouched, while an empty list clears them.
        data?.let {
            mTransactionList.clear()
            mTransactionList.addAll(data)
            transactionAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 加载更多交易记录成功
     *
     * @param data [List]<[TransactionEntity]>
     */
    fun rspQueryTransactionListLoadMoreSuccess(data: List<TransactionEntity>?) {
        // A null page changes nothing.
        data?.let {
            mTransactionList.addAll(data)
            transactionAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 查询交易日成功
     *
     * @param exchDate 交易日期
     */
    fun showQueryTradeDateSuccess(exchDate: String?) {
        // 更新显示界面
        mBinding.tvDate.text = TimeUtils.formatDate(exchDate, "-")
        // 设置最新日期
        mDate = exchDate
        // The old date's transactions are cleared here, as in onDatePicked, before the query for
        // exchDate.
        mTransactionList.clear()
        transactionAdapter?.notifyDataSetChanged()

        mViewModel.changeQueryDate(exchDate)
    }

    /**
     * The base class's load-status view wraps only the transaction list. The position and profit
     * lists use their own LoadSir services in loadServices.
     */
    override fun onAttachLoadStatusView(): View? {
        return mBinding.rvTransaction
    }

    /**
     * 显示账户信息
     *
     * @param entity [Asset3Entity]
     */
    fun showAsset(entity: Asset3Entity) {
        mBinding.tvNetAsset.text = FormatUtils.formatPrice(entity.netAsset)
        mBinding.tvEarnestMoney.text = FormatUtils.formatPrice(entity.earnestMoney)
        mBinding.tvCanUseMoney.text = FormatUtils.formatPrice(entity.canUseMoney)
        mBinding.tvCanGetMoney.text = FormatUtils.formatPrice(entity.canGetMoney)
        mBinding.tvAfterwardsMoney.text = FormatUtils.formatPrice(entity.afterwardsMoney)
    }

    /**
     * 显示盈亏信息
     *
     * @param entity [EarningsEntity]
     */
    fun showEarnings(entity: EarningsEntity) {
        mBinding.tvEarnings.text = entity.earnings
        // The sign of the parsed value picks the text and colour. For example, "12.5" becomes
        // "+12.5" in the up colour, and "-3" keeps its own minus sign in the down colour.
        val profit = MathUtil.convert2Double(entity.profit)
        if (profit > 0.0) {
            // Only positive values get a "+" prefix, because a negative string already carries its
            // minus sign.
            mBinding.tvProfit.text = String.format("+%s", entity.profit)
            mBinding.tvProfit.setTextColor(ContextCompat.getColor(mContext, R.color.baseui_text_market_up))
        } else if (profit < 0.0) {
            mBinding.tvProfit.text = entity.profit
            mBinding.tvProfit.setTextColor(ContextCompat.getColor(mContext, R.color.baseui_text_market_down))
        } else {
            // Any value that is neither above nor below zero is shown as formatPrice(0f) in gray,
            // not as the raw string.
            mBinding.tvProfit.text = FormatUtils.formatPrice(0f)
            mBinding.tvProfit.setTextColor(ContextCompat.getColor(mContext, R.color.gray_545454))
        }
        mBinding.tvServiceCharge.text = entity.serviceCharge
        mBinding.tvDeferFee.text = entity.deferFee
        mBinding.tvOtherFee.text = entity.otherFee
    }

    /**
     * 显示转入转出
     *
     * @param entity [TransferMoneyEntity]
     */
    fun showTransferMoney(entity: TransferMoneyEntity) {
        mBinding.tvTransferInMoney.text = FormatUtils.formatPrice(entity.transferInMoney)
        mBinding.tvTransferOutMoney.text = FormatUtils.formatPrice(entity.transferOutMoney)
        mBinding.tvNetTransferMoney.text = FormatUtils.formatPrice(entity.netTransferMoney)
    }

    /**
     * 显示持仓列表
     *
     * @param acctSettleDeferEntities [List]<[AcctSettleDeferEntity]>
     */
    fun showPositionList(acctSettleDeferEntities: List<AcctSettleDeferEntity>?) {
        // A null or empty list leaves the old rows in mPositionList and only covers the view with
        // the no-data callback. Rows from an earlier date are not cleared by this branch; a list
        // takes the cover off.
        if (!CollectionUtil.isEmpty(acctSettleDeferEntities)) {
            mPositionList.clear()
            mPositionList.addAll(acctSettleDeferEntities!!)
            positionAdapter?.notifyDataSetChanged()
            // This removes a no-data cover left by an earlier empty result. Nothing happens if the
            // view was never empty.
            loadServices[mBinding.rvPosition]?.showCallback(SuccessCallback::class.java)
        } else {
            showNoDataStatus(mBinding.rvPosition)
        }
    }

    /**
     * 显示盈亏列表
     *
     * @param acctSettleSurplusEntities [List]<[AcctSettleSurplusEntity]>
     */
    fun showProfitList(acctSettleSurplusEntities: List<AcctSettleSurplusEntity>?) {
        // Follows the same rule as showPositionList: a null or empty result keeps the old rows and
        // covers rvProfit with the no-data view.
        if (!CollectionUtil.isEmpty(acctSettleSurplusEntities)) {
            mProfitList.clear()
            mProfitList.addAll(acctSettleSurplusEntities!!)
            profitAdapter?.notifyDataSetChanged()
            // A non-empty result takes off the cover an earlier empty result left on rvProfit.
            loadServices[mBinding.rvProfit]?.showCallback(SuccessCallback::class.java)
        } else {
            showNoDataStatus(mBinding.rvProfit)
        }
    }

    companion object {
        /**
         * 启动页面
         *
         * @param context 上下文
         */
        fun start(context: Context) {
            // No date extra is added, so mDate stays null until lastExchDate arrives or the user
            // picks a date.
            val intent = Intent(context, DayStatementDetailActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 启动页面
         *
         * @param context context
         * @param date    日期
         */
        fun start(context: Context, date: String?) {
            val intent = Intent(context, DayStatementDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("date", date)
            // The date is nested inside a Bundle under the "bundle" extra. initIntentBundle then
            // reads "date" from the bundle it is given.
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }
}
