/*
 * Lists the user's positions in a fragment backed by OrderPositionVM. On resume it registers on
 * EventBus and queries positions. Each LiveData result replaces the positions list shared with the
 * adapter and recomputes the product codes. If those codes differ from the last ones sent, it
 * posts an OrderEvent with flag 1100 carrying them. Profit is applied from the most recent market
 * snapshot, which is kept in marketEntities. queryMarketSuccess updates that snapshot and
 * recalculates profit. Tapping an item with type 1 or 2 posts a ClosePositionEvent whose exchange
 * code depends on the position direction.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderPositionBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.StringUtil
import cn.renmetix.ones.pages.trade.sim.adapter.OrderPositionAdapter
import cn.renmetix.ones.pages.trade.sim.event.ClosePositionEvent
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.pages.trade.sim.manage.SimTradeUtil
import cn.renmetix.ones.pages.trade.sim.vm.OrderPositionVM
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderPositionFragment : BaseVMFragment<FragmentOrderPositionBinding, OrderPositionVM>() {
    /**
     * 持仓
     */
    val positions: MutableList<PositionItemEntity> = mutableListOf()

    /**
     * 持仓适配器
     */
    lateinit var positionAdapter: OrderPositionAdapter

    /**
     * 最新行情集合
     */
    var marketEntities: List<MarketEntity> = mutableListOf()

    /**
     * 持仓合约编号
     */
    var prodCodes: List<String> = mutableListOf()

    override fun getViewModelClass(): Class<OrderPositionVM> {
        return OrderPositionVM::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderPositionBinding {
        return FragmentOrderPositionBinding.inflate(
            inflater,
            container,
            false
        )
    }

    /**
     * 接收事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        when (event.flag) {
            1200 -> {
                // Only flag 1200 triggers a re-query. Other flags are ignored.
                requireViewModel().reqQueryPositionList()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the register call in onResume, so each resume registers exactly once and
        // events arrive only while resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        reqQueryPositionList()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().positions.observe(this, Observer {
            rspQueryPositionSucceeded(it)
        })
    }

    /**
     * The snapshot is stored even when there are no positions, so a later position response can
     * still compute profit from it. The adapter refresh is sent to the UI thread through mActivity
     * and is skipped when mActivity is null.
     */
    fun queryMarketSuccess(marketEntities: List<MarketEntity>) {
        this.marketEntities = marketEntities
        if (CollectionUtil.isEmpty(positions)) return
        SimTradeUtil.instance.setPositionProfit(positions, marketEntities)
        mActivity?.runOnUiThread(Runnable {
            positionAdapter.notifyDataOfControlFrequency(1)
        })
    }

    override fun initView() {
        positionAdapter = OrderPositionAdapter(getHostContext(), positions)
        mBinding.listView.adapter = positionAdapter
        mBinding.labelOpenPrice.text = "开仓均价"
        mBinding.tvLabel1.layoutParams = LinearLayout.LayoutParams(0,
            ViewGroup.LayoutParams.MATCH_PARENT, 1.6f)
        positionAdapter.onItemClickListener = object : OrderPositionAdapter.AssetItemClickListener {
            override fun onItemClick(position: Int, type: Int) {
                // Rapid repeated taps are dropped before any event is posted.
                if (ClickFilter.isDoubleClick()) return
                // The list can shrink between rendering and the tap. This guard stops an
                // IndexOutOfBoundsException and asks the user to refresh.
                if (position >= positions.size) {
                    showToast("数据异常,请刷新再试")
                    return
                }
                val positionItemEntity = positions[position]
                when (type) {
                    // Types 1 and 2 share this path, and the type is passed into the event. Any
                    // other type does nothing.
                    1, 2 -> {
                        val direction = positionItemEntity.direction
                        val exchTypeEnum =
                            if (TextUtils.equals(direction, "0")) ExchTypeEnum.CLOSE_MORE else ExchTypeEnum.CLOSE_EMPTY
                        val closePositionEvent = ClosePositionEvent(
                            positionItemEntity.instrumentID,
                            exchTypeEnum.exchCode,
                            positionItemEntity.volume,
                            type,
                            true,
                            positionItemEntity
                        )
                        // A plain post, unlike the sticky one in the inventory list, reaches only
                        // subscribers registered at this moment.
                        EventBus.getDefault().post(closePositionEvent)
                    }
                }
            }

            override fun onItemShowClick(position: Int, isShow: Boolean) {
            }
        }
    }

    companion object {
        fun newInstance(): OrderPositionFragment {
            return OrderPositionFragment()
        }
    }

    /** 持仓查询 */
    fun reqQueryPositionList() {
        requireViewModel().reqQueryPositionList()
    }

    /** 持仓查询延时 */
    fun rspPositionQueryDelayError() {
        // When positions are already displayed, they stay visible instead of being replaced by the
        // no-access state.
        if (CollectionUtil.isEmpty(positions)) {
            mBinding.stateView.setState(
                2,
                getString(R.string.net_tips_net_no_access)
            )
        }
    }

    /** 持仓查询成功回调 */
    fun rspQueryPositionSucceeded(positionList: List<PositionItemEntity>?) {
        // The list is cleared before the null and empty checks, so a null or empty response leaves
        // no positions.
        positions.clear()
        if (!CollectionUtil.isEmpty(positionList)) {
            positionList?.let { positions.addAll(it) }
            LogUtil.d("刷新持仓：" + positionList?.size)
        }
        val simTradeUtil = SimTradeUtil.instance
        val marketDTOProdCodes: List<String> = simTradeUtil.getProdCodes(positions)
        // For example, codes changing from [A, B] to [A] post flag 1100 with the string for [A].
        // If the codes are unchanged, as judged by CollectionUtil.isEqual, nothing is posted.
        if (!CollectionUtil.isEqual(marketDTOProdCodes, prodCodes)) {
            prodCodes = marketDTOProdCodes
            EventBus.getDefault().post(
                OrderEvent(
                    1100,
                    StringUtil.getProdCodeString(prodCodes)
                )
            )
        }
        if (!CollectionUtil.isEmpty(positions)) {
            mBinding.stateView.setState(0)
        } else {
            mBinding.stateView.setState(
                4,
                "暂无持仓",
                R.mipmap.ic_state_nothing
            )
        }
        // The profit uses whatever queryMarketSuccess last stored. If no market data has arrived
        // yet, that is the initial empty list.
        simTradeUtil.setPositionProfit(positions, marketEntities)
        // The adapter is refreshed after the profit is set, so the rows show the updated values.
        positionAdapter.notifyDataOfControlFrequency(1)
    }

}
