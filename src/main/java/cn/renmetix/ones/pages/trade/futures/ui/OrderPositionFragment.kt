/*
 * Shows the user's futures positions in a list and turns taps on a row into close-position or
 * order-info events on the EventBus. onResume registers for events and asks OrderPositionVM for
 * positions; the view model's LiveData hands the result to rspQueryPositionSucceeded, which
 * refills the positions list that the adapter also holds and then fills in profit from the latest
 * stored quotes. queryMarketSuccess stores new quotes and recomputes profit on that same list, so
 * quotes only affect rows once positions exist. When the set of product codes in the positions
 * changes, an OrderEvent with flag 1100 carries the new codes to other subscribers.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderPositionBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.StringUtil
import cn.renmetix.ones.pages.trade.futures.adapter.OrderPositionAdapter
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.futures.event.ChangeOrderInfoEvent
import cn.renmetix.ones.pages.trade.futures.event.ClosePositionEvent
import cn.renmetix.ones.pages.trade.futures.event.OrderEvent
import cn.renmetix.ones.pages.trade.futures.manage.FuturesTradeManager
import cn.renmetix.ones.pages.trade.futures.vm.OrderPositionVM
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的仓位
 */
class OrderPositionFragment : BaseVMFragment<FragmentOrderPositionBinding, OrderPositionVM>() {

    /**
     * Created in initView; refreshAdapter and rspQueryPositionSucceeded throw if they run before
     * it is set.
     */
    lateinit var mPositionAdapter: OrderPositionAdapter

    /**
     * The adapter is built on this exact list, so responses clear and refill it in place and the
     * adapter sees the change.
     */
    val positions: MutableList<PositionEntity> = mutableListOf()

    /**
     * Latest quotes, kept so a later position response can compute profit without waiting for the
     * next quote update.
     */
    var marketEntities: List<MarketEntity> = mutableListOf()

    /**
     * Product codes of the current positions, compared on each response so flag 1100 is posted
     * only when they change.
     */
    var prodCodes: List<String> = mutableListOf()

    override fun getViewModelClass(): Class<*> {
        return OrderPositionVM::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderPositionBinding {
        return FragmentOrderPositionBinding.inflate(inflater, container, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        // Only flag 1200 triggers a fresh position query; any other flag is ignored.
        if (event.flag == 1200) {
            requireViewModel().reqQueryPositionList()
        }
    }

    override fun onPause() {
        super.onPause()
        // Registration follows pause and resume, so events reach this fragment only while it is
        // resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Every resume also reloads positions.
        reqQueryPositionList()
    }

    override fun initObservable() {
        super.initObservable()

        requireViewModel().rspQueryPositionSucceeded.observe(this) {
            rspQueryPositionSucceeded(it ?: emptyList())
        }
    }

    /**
     * 行情更新
     */
    fun queryMarketSuccess(marketEntities: List<MarketEntity>) {
        this.marketEntities = marketEntities
        // With no positions the quotes are only stored; profit is computed from them later in
        // rspQueryPositionSucceeded.
        if (CollectionUtil.isEmpty(positions))
            return

        FuturesTradeManager.instance.setPositionProfit(positions, marketEntities)
        // Profit values are already written to the entities; only the adapter refresh needs the
        // activity, and it is skipped when mActivity is null.
        mActivity?.runOnUiThread {
            refreshAdapter()
        }
    }

    private fun refreshAdapter() {
        mPositionAdapter.notifyDataOfControlFrequency(1)
    }

    override fun initView() {
        mPositionAdapter = OrderPositionAdapter(getHostContext(), positions)
        mBinding.listView.adapter = mPositionAdapter


        mBinding.labelOpenPrice.text = "开仓均价"
        // Weight 1.6 with zero width gives this label a proportional share of the row's width.
        mBinding.tvLabel1.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.6f)

        mPositionAdapter.setOnItemClickListener(object : OrderPositionAdapter.AssetItemClickListener {


            override fun onItemShowClick(position: Int, isShow: Boolean) {

            }

            override fun onItemClick(position: Int, clickType: Int) {
                // Rapid repeated taps are dropped before any event is posted.
                if (ClickFilter.isDoubleClick()) return
                // The tapped index can be stale if the list was refilled meanwhile, so it is
                // checked against the current size.
                if (position >= positions.size) {
                    showToast("数据异常,请刷新再试")
                    return
                }
                val entity = positions.get(position)
                when (clickType) {
                    1 -> {// 平仓 买卖方向
                        //昨仓数量
                        val ydPosition = MathUtil.convert2Int(entity.ydPosition)
                        //昨仓数量（冻结的）
                        val frozenYdld: Int = MathUtil.convert2Int(entity.ydPositionFrozen)
                        //今仓数量
                        val cpld: Int = MathUtil.convert2Int(entity.todayPosition)
                        //今仓数量（冻结的）
                        val frozenCpld: Int = MathUtil.convert2Int(entity.todayPositionFrozen)

                        // Closable quantity is both positions minus their frozen parts, e.g.
                        // yesterday 5 with 1 frozen and today 3 with 0 frozen gives 4 + 3 = 7.
                        var accounCanUse: Int = ydPosition - frozenYdld + cpld - frozenCpld
                        // With hasCloseTodayPosi "1" only yesterday's free quantity counts, so the
                        // example above gives 4.
                        if (TextUtils.equals(entity.hasCloseTodayPosi, "1")) {//锁仓：只平昨仓
                            accounCanUse = ydPosition - frozenYdld
                        }

                        // posiDirection 2 closes a long and 3 closes a short; any other value
                        // posts nothing.
                        if (MathUtil.convert2Int(entity.posiDirection) == 2) {// 平多
                            EventBus.getDefault().post(
                                ClosePositionEvent(
                                    entity.instrumentID!!,
                                    ExchTypeEnum.CLOSE_MORE.exchCode,
                                    "$accounCanUse",
                                    clickType,
                                    entity
                                )
                            )
                        } else if (MathUtil.convert2Int(entity.posiDirection) == 3) {// 平空
                            EventBus.getDefault().post(
                                ClosePositionEvent(
                                    entity.instrumentID!!,
                                    ExchTypeEnum.CLOSE_EMPTY.exchCode,
                                    "$accounCanUse",
                                    clickType,
                                    entity
                                )
                            )
                        }
                    }
                    // Closes only today's position: e.g. today 3 with 1 frozen sends quantity 2.
                    2 -> {// 平仓今仓
                        //今仓数量
                        val cpld: Int = MathUtil.convert2Int(entity.todayPosition)
                        //今仓数量（冻结的）
                        val frozenCpld: Int = MathUtil.convert2Int(entity.todayPositionFrozen)
                        //今仓可平数量
                        val oldOrderQuantity: Int = cpld - frozenCpld
                        if (MathUtil.convert2Int(entity.posiDirection) == 2) {// 平今多
                            EventBus.getDefault()
                                .post(
                                    ClosePositionEvent(
                                        entity.instrumentID!!,
                                        ExchTypeEnum.CLOSE_TODAY_MORE.exchCode,
                                        "$oldOrderQuantity",
                                        clickType,
                                        entity
                                    )
                                )
                        } else if (MathUtil.convert2Int(entity.posiDirection) == 3) {// 平今空
                            EventBus.getDefault()
                                .post(
                                    ClosePositionEvent(
                                        entity.instrumentID!!,
                                        ExchTypeEnum.CLOSE_TODAY_EMPTY.exchCode,
                                        "$oldOrderQuantity",
                                        clickType,
                                        entity
                                    )
                                )
                        }
                    }
                    else -> {
                        // Any other click type asks listeners to switch the order form to this
                        // instrument.
                        EventBus.getDefault().post(ChangeOrderInfoEvent(entity.instrumentID!!))
                    }
                }
            }

        })
    }

    fun reqQueryPositionList() {
        requireViewModel().reqQueryPositionList()
    }

    /**
     * 加载数据失败
     */
    fun rspPositionQueryDelayError() {
        // The error state replaces the list only when nothing is shown; otherwise the old rows
        // stay.
        if (CollectionUtil.isEmpty(positions)) {
            mBinding.stateView.setState(2, getString(R.string.net_tips_net_no_access))
        }
    }

    /**
     * 加载数据成功
     */
    fun rspQueryPositionSucceeded(list: List<PositionEntity>) {
        // Clearing first means an empty response leaves no stale rows.
        positions.clear()
        if (!CollectionUtil.isEmpty(list)) {
            positions.addAll(list)

            LogUtil.d("刷新持仓：${list.size}")
        }
        val prodCodes: List<String> = FuturesTradeManager.instance.getProdCodes(positions)
        // Uses the codes of the refilled list, so an empty response yields an empty code list that
        // is posted if it differs from the previous one.
        if (!CollectionUtil.isEqual(prodCodes, this.prodCodes)) {
            this.prodCodes = prodCodes
            EventBus.getDefault().post(OrderEvent(1100, StringUtil.getProdCodeString(prodCodes)))
        }
        if (!CollectionUtil.isEmpty(positions)) {
            mBinding.stateView.setState(0)
        } else {
            // State 4 with the empty-state icon is shown when there are no positions.
            mBinding.stateView.setState(4, "暂无持仓", R.mipmap.ic_state_nothing)
        }
        // Profit uses the last stored quotes, which stay empty until queryMarketSuccess has run
        // once.
        FuturesTradeManager.instance.setPositionProfit(positions, marketEntities)
        mPositionAdapter.notifyDataOfControlFrequency(1)
    }

    companion object {

        @JvmStatic
        fun newInstance(): OrderPositionFragment {
            return OrderPositionFragment()
        }
    }
}
