/*
 * Lists the user's futures positions, lets them close yesterday's or today's holdings through a
 * popup and a confirmation dialog, and keeps row and total profit current from market data. The
 * view model's position list refills mPositionEntities in place, and the adapter shares that list.
 * The product codes taken from the positions restart the market refresh whenever they change. Each
 * market update is merged into trueMarketEntities and profit is recomputed, and the formatted
 * total is posted on EventBus only when its text changes. initView must run before the listener
 * and observer setup, because it creates the lateinit fields those steps read.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import android.app.Dialog
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentAssetPositionBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.futures.MarketPriceOrderBean
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.market.util.FuturesUtil
import cn.renmetix.ones.pages.trade.futures.adapter.AssetPositionAdapter
import cn.renmetix.ones.pages.trade.futures.bean.TradeTypeBean
import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.futures.event.AssetEvent
import cn.renmetix.ones.pages.trade.futures.event.OrderEvent
import cn.renmetix.ones.pages.trade.futures.listener.AssetItemClickListener
import cn.renmetix.ones.pages.trade.futures.manage.FuturesTradeManager
import cn.renmetix.ones.pages.trade.futures.util.FuturesTradeUtil
import cn.renmetix.ones.pages.trade.futures.vm.AssetPositionViewModel
import cn.renmetix.ones.pages.trade.futures.widget.CloseFuturesPositionPopView
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssetPositionFragment : BaseVMFragment<FragmentAssetPositionBinding, AssetPositionViewModel>() {
    /**
     * The adapter holds this same list instance, so it is cleared and refilled rather than
     * reassigned; replacing it would leave the adapter showing a stale list.
     */
    lateinit var mPositionEntities: MutableList<PositionEntity>
    /**
     * Collects market data merged by amendmentMarketData; both profit recalculations read from it.
     */
    lateinit var trueMarketEntities: MutableList<MarketEntity>
    lateinit var tradePositionAdapter: AssetPositionAdapter
    /**
     * Kept so that submitDeclaration can dismiss the confirmation dialog that
     * showFuturesOrderDialog opened.
     */
    var futuresOrderDialog: Dialog? = null
    /**
     * Holds the last formatted total posted in an AssetEvent, so an unchanged total is not posted
     * again.
     */
    var lastTotalProfit = ""

    companion object {
        fun newInstance(): AssetPositionFragment {
            return AssetPositionFragment()
        }
    }

    override fun getViewModelClass(): Class<AssetPositionViewModel> {
        return AssetPositionViewModel::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAssetPositionBinding {
        return FragmentAssetPositionBinding.inflate(inflater, container, false);
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        mPositionEntities = mutableListOf()
        trueMarketEntities = mutableListOf()
        // The adapter receives the mPositionEntities reference itself, which is why later in-place
        // edits followed by a notify are enough to refresh rows.
        tradePositionAdapter = AssetPositionAdapter(getHostContext(), mPositionEntities)
        mBinding.labelOpenPrice.text = "开仓均价"
        mBinding.lvPosition.adapter = tradePositionAdapter
    }

    override fun initListener() {
        super.initListener()
        tradePositionAdapter.setOnItemClickListener(object : AssetItemClickListener {
            override fun onItemClick(position: Int, clickType: Int) {
                // Ignores a rapid repeat tap, so one click opens at most one close popup.
                if (ClickFilter.isDoubleClick()) return
                var exchCode: String? = null
                var volume: String? = null
                val positionEntity = mPositionEntities[position]
                //1 平昨， 2平今
                when (clickType) {
                    1 -> {
                        var ydPos = MathUtil.convert2Int(positionEntity.ydPosition)
                        var ydPosFroz = MathUtil.convert2Int(positionEntity.ydPositionFrozen)
                        // Closable volume when closing yesterday: all unfrozen holdings. For
                        // example, today 5 with 1 frozen and yesterday 3 with 1 frozen gives 5 + 3
                        // - 1 - 1 = 6.
                        var ycnum =
                            MathUtil.convert2Int(positionEntity.todayPosition) + ydPos - ydPosFroz - MathUtil.convert2Int(
                                positionEntity.todayPositionFrozen
                            )

                        // When hasCloseTodayPosi is "1", only yesterday's unfrozen amount counts;
                        // in the same example that is 3 - 1 = 2.
                        if (TextUtils.equals(positionEntity.hasCloseTodayPosi, "1")) {
                            ycnum = ydPos - ydPosFroz
                        }
                        // posiDirection: 2 closes a long position, 3 closes a short one
                        when (MathUtil.convert2Int(positionEntity.posiDirection)) {
                            2 -> {
                                exchCode = ExchTypeEnum.CLOSE_MORE.exchCode
                                volume = ycnum.toString()
                            }

                            3 -> {
                                exchCode = ExchTypeEnum.CLOSE_EMPTY.exchCode
                                volume = ycnum.toString()
                            }
                        }
                    }

                    2 -> {
                        // Closable volume for today is today's position minus today's frozen
                        // amount; for example, 5 - 1 = 4.
                        val num =
                            MathUtil.convert2Int(positionEntity.todayPosition) - MathUtil.convert2Int(positionEntity.todayPositionFrozen)
                        // Any other direction, or a clickType other than 1 or 2, leaves exchCode
                        // and volume null when the popup opens.
                        when (MathUtil.convert2Int(positionEntity.posiDirection)) {
                            2 -> {
                                exchCode = ExchTypeEnum.CLOSE_TODAY_MORE.exchCode
                                volume = num.toString()
                            }

                            3 -> {
                                exchCode = ExchTypeEnum.CLOSE_TODAY_EMPTY.exchCode
                                volume = num.toString()
                            }
                        }
                    }

                    else -> {}
                }
                // Falls back to an empty market code when the manager has none for this
                // instrument.
                val marketCode = FuturesTradeManager.instance.getMarketCode(positionEntity.instrumentID) ?: ""
                val closeDealView = CloseFuturesPositionPopView(
                    getHostContext(),
                    positionEntity.instrumentID,
                    exchCode,
                    volume,
                    marketCode,
                    object : CloseFuturesPositionPopView.OnCloseListener {
                        override fun onClose(
                            prodCode: String?,
                            direction: String?,
                            price: String?,
                            amount: String,
                            marketPriceOrder: MarketPriceOrderBean
                        ) {
                            // Passes the amount the user confirmed in the popup, which may differ
                            // from the prefilled volume, along with the exchCode chosen at click
                            // time.
                            showFuturesOrderDialog(marketCode, exchCode ?: "", positionEntity.instrumentID ?: "", amount, marketPriceOrder)
                        }
                    }, 1
                )
                closeDealView.show()
            }

            override fun onItemShowClick(position: Int) {

            }

        })
    }

    /**
     * Builds the confirmation dialog from the exchange type's title and text; only its confirm
     * callback leads to submitDeclaration.
     */
    fun showFuturesOrderDialog(marketCode: String, exchType: String, prodCode: String, num : String, marketPriceOrder: MarketPriceOrderBean) {
        val title = FuturesUtil.getExchTitle(exchType)
        val meProdName = prodCode
        val declarationText = FuturesUtil.getDeclarationText(exchType)
        val sureCallBack = DialogUtils.DialogSureCallBack {
            submitDeclaration(marketCode, prodCode, exchType, num, marketPriceOrder)
        }
        futuresOrderDialog =
            DialogUtils.getFuturesOrderDialog(
                getHostContext(),
                title,
                meProdName,
                num,
                declarationText,
                null,
                marketPriceOrder,
                sureCallBack
            )
        futuresOrderDialog?.show()
    }


    /**
     * Closes the confirmation dialog before sending. typeBean!! throws a NullPointerException if
     * getTypeBean has no entry for exchType.
     */
    private fun submitDeclaration(marketCode: String, prodCode: String, exchType: String, num : String, marketPriceOrder: MarketPriceOrderBean) {
        futuresOrderDialog?.dismiss()
        val typeBean = TradeTypeBean.getTypeBean(exchType)
        viewModel.reqDeclaration(marketCode, prodCode, exchType, num, typeBean!!, marketPriceOrder)
    }

    /**
     * Only an OrderEvent with flag 2000 reloads positions through the view model; other flags are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        if (event.flag == 2000) {
           viewModel.refresh()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The position list, declaration results and market data each arrive through their own
        // LiveData, tied to this fragment's lifecycle.
        viewModel.positionList.observe(this) {  rspQueryPositionSuccess(it) }
        viewModel.declarationResult.observe(this, {rspDeclarationSuccess(it)})
        viewModel.marketData.observe(this) {showMarket(it)}
    }

    /**
     * Shows the same success tip for every declaration result delivered.
     */
    fun rspDeclarationSuccess(data: DeclarationEntity) {
        showAlert(getString(R.string.trading_tips_declaration_succeed))
    }

    /**
     * A null list is treated as empty: the list is cleared and the empty state is shown.
     */
    fun rspQueryPositionSuccess(list: List<PositionEntity>?) {
        mPositionEntities.clear()
        list?.let {
            mPositionEntities.addAll(it)
        }
        val futuresTradeManager = FuturesTradeManager.instance
        val codes = futuresTradeManager.getProdCodes(mPositionEntities)
        // Restarts the market refresh only when CollectionUtil.isEqual reports that the product
        // codes differ from the stored ones, so a position query with the same products does not
        // restart it.
        if (!CollectionUtil.isEqual(codes, viewModel.marketCodes.value)) {
            viewModel.marketCodes.value = codes
            viewModel.startMarketRefresh(codes)
        }
        if (mPositionEntities.size > 0) {
            // A non-empty list shows the positions; otherwise the empty state shows a message
            // saying there are no positions.
            mBinding.stateViewPosition.setState(0)
        } else {
            mBinding.stateViewPosition.setState(4, "您目前暂无持仓...", R.mipmap.ic_state_nothing)
        }
        // Recomputes row profit against the latest merged market data before the adapter redraws;
        // the returned pair is not used here.
        futuresTradeManager.setPositionProfit(mPositionEntities, trueMarketEntities)
        tradePositionAdapter.notifyDataOfControlFrequency(1)
    }

    /**
     * setPositionProfit returns a Pair of the total profit (Float) and a Boolean that decides
     * whether the list redraws. The UI update runs only if mActivity is non-null.
     */
    fun showMarket(marketEntities: List<MarketEntity>) {
        FuturesTradeUtil.instance.amendmentMarketData(trueMarketEntities, marketEntities)
        val futuresTradeManager = FuturesTradeManager.instance
        val pair = futuresTradeManager.setPositionProfit(mPositionEntities, trueMarketEntities)
        val totalProfit = pair.first
        mActivity?.runOnUiThread(Runnable {
            updateTotalProfit(pair, this, totalProfit)
        })
    }

    /**
     * pair.second is cast to Boolean; when it is true, the rows redraw before the total is
     * formatted.
     */
    private fun updateTotalProfit(pair: Pair<*, *>, fragment: AssetPositionFragment, totalProfit: Float) {
        if (pair.second as Boolean) {
            fragment.tradePositionAdapter.notifyDataOfControlFrequency(1);
        }
        var formatTotalProfit = "";
        // A positive total gets a leading "+": for example, 12.5 becomes "+" followed by
        // formatFundsPrice(12.5). Zero and negative totals are formatted without a prefix.
        if (totalProfit > 0) {
            formatTotalProfit = String.format("+%s", FormatUtils.formatFundsPrice(totalProfit))
        } else if (totalProfit < 0) {
            formatTotalProfit = FormatUtils.formatFundsPrice(totalProfit)
        } else {
            formatTotalProfit = FormatUtils.formatFundsPrice(totalProfit)
        }

        // only notify the account page when the formatted total changes
        if (formatTotalProfit != fragment.lastTotalProfit) {
            fragment.lastTotalProfit = formatTotalProfit
            // Posts the new total as AssetEvent code 1000 only after lastTotalProfit has been
            // updated, so the next identical total is not posted again.
            EventBus.getDefault().post(AssetEvent(1000, formatTotalProfit))
        }
    }

}
