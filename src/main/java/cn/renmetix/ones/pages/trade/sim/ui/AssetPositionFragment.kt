/*
 * Lists the user's simulated positions, keeps their floating profit current from live quotes, and
 * runs the flow for closing a position. The view model feeds position lists to
 * rspQueryPositionSuccess, which restarts the quote refresh when the set of product codes changes.
 * Each quote batch reaches showMarket, which merges it into marketEntities, recomputes profit and
 * posts the formatted total as an AssetEvent. Tapping a row opens ClosePositionPopView, then a
 * confirmation dialog, whose confirm sends reqDeclaration through submitDeclaration. An OrderEvent
 * with flag 2000 reloads the data.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentAssetPositionBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.pages.market.helper.MarketHelper
import cn.renmetix.ones.pages.trade.sim.adapter.AssetPositionAdapter
import cn.renmetix.ones.pages.trade.sim.event.AssetEvent
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.pages.trade.sim.manage.SimTradeUtil
import cn.renmetix.ones.pages.trade.sim.vm.AssetPositionViewModel
import cn.renmetix.ones.pages.trade.td.bean.TradeType2Bean
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.util.GoldTradeUtil
import cn.renmetix.ones.pages.trade.td.widget.ClosePositionPopView
import cn.renmetix.ones.uikit.base.listener.TypeItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  资产-持仓
 */
class AssetPositionFragment : BaseVMFragment<FragmentAssetPositionBinding, AssetPositionViewModel>() {
    companion object {
        fun newInstance(): AssetPositionFragment {
            return AssetPositionFragment()
        }

        /**
         * Redraws the list first, then posts the total only when its formatted text differs from
         * the last one posted, so quote ticks that round to the same text post nothing.
         */
        private fun updateTotalProfit(fragment: AssetPositionFragment, totalProfit: Float) {
            fragment.tradePositionAdapter.notifyDataOfControlFrequency(1)
            // Only a positive total gets a leading "+"; zero and negative totals use the
            // formatter's output unchanged.
            val profitStr: String = if (totalProfit > 0) {
                "+" + FormatUtils.formatFundsPrice(totalProfit)
            } else if (totalProfit < 0) {
                FormatUtils.formatFundsPrice(totalProfit)
            } else {
                FormatUtils.formatFundsPrice(totalProfit)
            }
            if (profitStr != fragment.lastTotalProfit) {
                fragment.lastTotalProfit = profitStr
                // Flag 1000 marks this AssetEvent as carrying the total profit text.
                val event = AssetEvent(1000, profitStr)
                EventBus.getDefault().post(event)
            }
        }

        /**
         * Closes the confirmation dialog before sending the request, and maps the exchange code to
         * its TradeType2Bean.
         */
        private fun submitDeclaration(
            fragment: AssetPositionFragment,
            prodCode: String,
            price: String,
            amount: String,
            exchType: String,
        ) {
            fragment.tradeImproveDialog?.dismiss()
            fragment.requireViewModel().reqDeclaration(prodCode, price, amount, TradeType2Bean.getTypeBean(exchType))
        }
    }

    /**
     * Set in initView; initListener reads it, so initView must run first.
     */
    private lateinit var tradePositionAdapter: AssetPositionAdapter
    /**
     * Kept so submitDeclaration can close the dialog after the user confirms.
     */
    private var tradeImproveDialog: Dialog? = null
    /**
     * Cleared and refilled in place by rspQueryPositionSuccess rather than reassigned; row clicks
     * index into this list.
     */
    private var positionItems: MutableList<PositionItemEntity> = ArrayList()
    private var marketEntities: MutableList<MarketEntity> = ArrayList()
    /**
     * The total text most recently posted, used to skip duplicate events.
     */
    var lastTotalProfit: String = ""

    override fun getViewModelClass(): Class<AssetPositionViewModel> {
        return AssetPositionViewModel::class.java
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAssetPositionBinding {
        return FragmentAssetPositionBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        tradePositionAdapter.setOnItemClickListener(object : TypeItemClickListener {

            override fun onItemShowClick(position: Int) {

            }

            override fun onItemClick(position: Int, clickType: Int) {
                if (ClickFilter.isDoubleClick()) {
                    return
                }
                val positionItem = positionItems[position]
                // Direction "0" maps to CLOSE_MORE; any other value, including an empty one, maps
                // to CLOSE_EMPTY.
                val exchTypeEnum: ExchTypeEnum = if (TextUtils.equals(positionItem.direction, "0")) {
                    ExchTypeEnum.CLOSE_MORE
                } else {
                    ExchTypeEnum.CLOSE_EMPTY
                }

                val closePositionPopView: ClosePositionPopView = ClosePositionPopView(
                    getMContext(), positionItem.instrumentID, exchTypeEnum.exchCode, positionItem.volume,
                    object : ClosePositionPopView.OnCloseListener {
                        // The popup's direction argument is ignored; the exchange code comes from
                        // exchTypeEnum picked above.
                        override fun onClose(prodCode: String, direction: String, price: String, amount: String) {
                            // Amount goes before price here, matching the parameter order of
                            // showTradeImproveDialog.
                            showTradeImproveDialog(
                                exchTypeEnum.exchCode, prodCode, amount, price, exchTypeEnum.mTradeName
                            )
                        }
                    })
                closePositionPopView.show()
            }


        })
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(orderEvent: OrderEvent) {
        // Only flag 2000 triggers a reload; other order events are ignored.
        if (orderEvent.flag == 2000) {
            requireViewModel().refresh()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().rspQueryPositionSuccess.observe(this@AssetPositionFragment) {
            rspQueryPositionSuccess(it)
        }
        requireViewModel().rspDeclarationSuccess.observe(this@AssetPositionFragment) {
            rspDeclarationSuccess(it)
        }
        requireViewModel().showMarket.observe(this@AssetPositionFragment) {
            showMarket(it)
        }
    }

    override fun initView() {
        super.initView()
        // New lists are made on every initView, and the adapter below is built on the new
        // positionItems.
        positionItems = ArrayList()
        marketEntities = ArrayList()
        tradePositionAdapter = AssetPositionAdapter(getMContext(), positionItems)
        mBinding.labelOpenPrice.text = "开仓均价"
        mBinding.lvPosition.adapter = tradePositionAdapter
    }

    fun rspDeclarationSuccess(data: DeclarationEntity?) {
        // The response body is not used; only the success text is shown.
        showAlert(getString(R.string.trading_tips_declaration_succeed))
    }


    fun rspQueryPositionSuccess(data: List<PositionItemEntity>?) {
        // Clearing first means a null or empty response leaves no old rows and shows the empty
        // state.
        positionItems.clear()
        if (!data.isNullOrEmpty()) {
            positionItems.addAll(data)
        }

        val prodCodes: List<String> = SimTradeUtil.getProdCodes(positionItems)

        // The quote refresh restarts only when the product codes change. For example, going from
        // [A] to [A, B] subscribes again, while another [A] leaves it running.
        if (!CollectionUtil.isEqual(prodCodes, requireViewModel().mCurProdCodes.value)) {
            requireViewModel().mCurProdCodes.setValue(prodCodes)
            //开启行情刷新
            requireViewModel().startMarketRefresh(prodCodes)
        }
        if (positionItems.size > 0) {
            mBinding.stateViewPosition.setState(0)
        } else {
            mBinding.stateViewPosition.setState(
                4, "您目前暂无持仓...", R.mipmap.ic_state_nothing
            )
        }

        // Applies the cached quotes at once, so new rows show profit before the next tick. The
        // returned total is dropped here and only posted from showMarket.
        SimTradeUtil.setPositionProfit(positionItems, marketEntities)
        tradePositionAdapter.notifyDataOfControlFrequency(1)
    }


    fun showMarket(data: List<MarketEntity>) {
        GoldTradeUtil.amendmentMarketData(marketEntities, data)

        // Per-row profit is updated before the trade-state check, so rows keep these values even
        // when the redraw below is skipped.
        val totalProfit = SimTradeUtil.setPositionProfit(positionItems, marketEntities)

        // Only the first quote's tradeState is checked; if it cannot trade, both the list redraw
        // and the total event are skipped.
        if (!CollectionUtil.isEmpty(data)) {
            val marketEntity: MarketEntity = data[0]
            if (!MarketHelper.canTrade(marketEntity.tradeState)) {
                return
            }
        }

        // If the fragment is detached (mActivity is null), nothing is drawn or posted.
        if (mActivity != null) {
            mActivity!!.runOnUiThread {
                updateTotalProfit(this@AssetPositionFragment, totalProfit)
            }
        }
    }

    fun showTradeImproveDialog(
        exchType: String, prodCode: String, amount: String, price: String, tradeName: String,
    ) {
        // Labels and contents pair by index: product name, amount, direction name, price.
        val arrayOfName: Array<String> = arrayOf("名称", "手数", "方向", "价格")
        val prodCodeName: String = ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeName
        val arrayOfContent: Array<String?> = arrayOf<String?>(
            prodCodeName, amount, ExchTypeEnum.getTradeTypeByTypeCode(exchType).mTradeName, price
        )
        // The dialog is stored so submitDeclaration can close it once the user confirms.
        tradeImproveDialog = DialogUtils.getTradeImproveDialog(
            getMContext(), tradeName, arrayOfName, arrayOfContent
        ) {
            submitDeclaration(this@AssetPositionFragment, prodCode, price, amount, exchType)
        }
        tradeImproveDialog?.show()
    }
}
