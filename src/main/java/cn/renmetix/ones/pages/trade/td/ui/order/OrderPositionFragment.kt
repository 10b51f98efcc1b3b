/*
 * Shows the logged-in account's open positions in a list and turns taps on a row into
 * close-position events posted on EventBus. Position data arrives through OrderPositionVM's
 * positionList LiveData. It refills the shared positions list and is merged with the latest market
 * quotes by GoldTradeUtil.setPositionProfit before the adapter is refreshed, and
 * queryMarketSuccess reruns that merge whenever quotes arrive. The fragment handles EventBus
 * events only between onResume and onPause: it reloads on OrderEvent flag 1200 and unregisters on
 * logout flags. Whenever the set of held product codes changes, it posts an OrderEvent carrying
 * them.
 */
package cn.renmetix.ones.pages.trade.td.ui.order

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderPositionBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.StringUtil
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.trade.td.adapter.OrderPositionAdapter
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.event.PositionEvent
import cn.renmetix.ones.pages.trade.td.util.GoldTradeUtil
import cn.renmetix.ones.pages.trade.td.vm.OrderPositionVM
import cn.renmetix.ones.uikit.base.listener.TypeItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderPositionFragment: BaseVMFragment<FragmentOrderPositionBinding, OrderPositionVM>() {

    /**
     * The adapter holds this list by reference from initView, so every update clears and refills
     * it in place rather than assigning a new list.
     */
    private val positions : MutableList<InventoryItemEntity> = arrayListOf()
    private var adapter : OrderPositionAdapter? = null
    /**
     * Holds the quotes from the last queryMarketSuccess call, so a freshly loaded position list
     * can have its profit computed at once without waiting for the next quote.
     */
    private var marketEntities: List<MarketEntity> = arrayListOf()

    companion object {
        fun newInstance(): OrderPositionFragment {
            return OrderPositionFragment()
        }
    }

    override fun getViewModelClass(): Class<*> {
        return OrderPositionVM::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderPositionBinding {
        return FragmentOrderPositionBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        adapter = OrderPositionAdapter(getHostContext(), positions)
        mBinding.listView.adapter = adapter
        mBinding.labelOpenPrice.text = "开仓均价"
        // With zero width and weight 1.6, the first header label takes a larger share of the row
        // than its siblings.
        val p = LinearLayout. LayoutParams(0, LinearLayout. LayoutParams.MATCH_PARENT, 1.6f)
        mBinding.tvLabel1.layoutParams = p

        adapter?.setOnItemClickListener(object : TypeItemClickListener{
            override fun onItemShowClick(position: Int) {
                TODO("Not yet implemented")
            }

            override fun onItemClick(position: Int, clickType: Int) {
                // Drops taps that ClickFilter reports as repeated, so one gesture posts at most
                // one PositionEvent.
                if (ClickFilter.isDoubleClick()) {
                    return
                }

                // Guards against a tap index that refers to a row drawn before the list was
                // refreshed and shrank.
                if (position >= positions.size) {
                    showToast("数据异常,请刷新再试")
                    return
                }

                val positionEntity = positions[position]
                val entity = PositionEvent(clickType)
                entity.mProdCode = positionEntity.instrumentID
                entity.mAmount = positionEntity.canClose
                entity.mDealType = clickType
                // Only click types 1 and 2 get a close direction: a position with direction "0"
                // maps to CLOSE_MORE and any other value maps to CLOSE_EMPTY. Other click types
                // post the event with no direction set.
                if (clickType == 1 || clickType == 2) {
                    if (TextUtils.equals(positionEntity.direction, "0")) {
                        entity.mDirection = ExchTypeEnum.CLOSE_MORE.exchCode
                    } else {
                        entity.mDirection = ExchTypeEnum.CLOSE_EMPTY.exchCode
                    }
                }
                EventBus.getDefault().post(entity)
            }

        })
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means OrderEvent and LoginOutEvent are
        // handled only while the fragment is resumed.
        EventBus.getDefault().register(this)
        // Skips the query when logged out, which leaves whatever list is already shown.
        if (GoldAccountManager.isLogin()) {
            reqQueryPositionList()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        (requireViewModel() as OrderPositionVM)?.positionList?.observe(this) {
            rspQueryPositionSucceeded(it)
        }
    }

    fun reqQueryPositionList() {
        (requireViewModel() as OrderPositionVM)?.reqQueryPositionList()
    }

    /**
     * Switches to the network error state only when no positions are held, so a list that is
     * already shown stays on screen.
     */
    fun rspPositionQueryDelayError() {
        if (CollectionUtil.isEmpty(positions)) {
            mBinding.stateView.setState(2, getString(R.string.net_tips_net_no_access))
        }
    }

    /**
     * Holds the product codes last announced. Each new list is compared against them so that
     * OrderEvent 1100 is posted only on a change, and because the value starts empty, the first
     * non-empty list always posts.
     */
    private var prodCodes : List<String> = arrayListOf()

    /**
     * Null or empty data clears the list and shows the empty state. For example, if two held
     * positions are followed by an empty response, the codes become empty and differ from the two
     * stored codes, so an event with the empty code string is posted.
     */
    fun rspQueryPositionSucceeded(data: List<InventoryItemEntity>?) {
        positions.clear()
        if (!CollectionUtil.isEmpty(data)) {
            positions.addAll(data!!)
            LogUtil.d("刷新持仓：${data.size}")
        }

        val codes = GoldTradeUtil.getProdCodes(positions)
        if (!CollectionUtil.isEqual(codes, prodCodes)) {
            // the held product codes changed, let listeners know
            prodCodes = codes
            val order = OrderEvent(1100)
            order.dateString = StringUtil.getProdCodeString(prodCodes)
            EventBus.getDefault().post(order)
        }

        if (!CollectionUtil.isEmpty(positions)) {
            mBinding.stateView.setState(0)
        } else {
            mBinding.stateView.setState(4, "暂无持仓", R.mipmap.ic_state_nothing)
        }
        // Runs after the list is rebuilt, so profit is computed from the current marketEntities.
        GoldTradeUtil.setPositionProfit(positions, marketEntities)
        adapter?.notifyDataOfControlFrequency(1)
    }

    fun queryMarketSuccess(marketEntities: List<MarketEntity>) {
        this.marketEntities = marketEntities
        // This may be called off the main thread, so the list work is posted to the UI thread.
        mActivity?.runOnUiThread {
            // With no positions there is nothing to price, but marketEntities was already stored
            // above for the next position refresh.
            if (CollectionUtil.isEmpty(positions)) {
                return@runOnUiThread
            }
            GoldTradeUtil.setPositionProfit(positions, marketEntities)
            adapter?.notifyDataOfControlFrequency(1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(data: OrderEvent) {
        when (data.flag) {
            1200 -> reqQueryPositionList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(data: LoginOutEvent) {
        when (data.flag) {
            // Either logout flag ends event handling, so no further reloads are triggered.
            1100, 2100-> EventBus.getDefault().unregister(this@OrderPositionFragment)
        }
    }
}
