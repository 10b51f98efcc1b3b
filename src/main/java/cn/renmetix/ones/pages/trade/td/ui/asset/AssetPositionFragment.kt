/*
 * Shows the user's open positions, keeps their floating profit current from quote pushes, and lets
 * a position be closed through a pop-up and a confirm dialog. Position results refill the shared
 * positions list that the adapter wraps. A changed set of product codes restarts the market
 * refresh. Each quote batch is merged into marketEntities, profit is recomputed, and a changed
 * total is posted as an AssetEvent. Tapping a row leads from ClosePositionPopView to
 * showCloseConfirmDialog and then confirmDeclaration, which sends the order; an OrderEvent with
 * flag 2000 triggers a refresh.
 */
package cn.renmetix.ones.pages.trade.td.ui.asset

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
import cn.renmetix.ones.pages.trade.td.adapter.AssetPositionAdapter
import cn.renmetix.ones.pages.trade.td.bean.TradeType2Bean
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.event.AssetEvent
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.util.GoldTradeUtil
import cn.renmetix.ones.pages.trade.td.vm.AssetPositionViewModel
import cn.renmetix.ones.pages.trade.td.widget.ClosePositionPopView
import cn.renmetix.ones.uikit.base.listener.TypeItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment
import cn.renmetix.ones.uikit.utils.DialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssetPositionFragment : BaseVMFragment<FragmentAssetPositionBinding, AssetPositionViewModel>() {
    /**
     * Null until initView builds it; initListener attaches its click listener through a null-safe
     * call, so the listener is set only if initView has already run.
     */
    private var adapter: AssetPositionAdapter? = null
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    val positions: MutableList<InventoryItemEntity> = ArrayList()
    /**
     * Kept so confirmDeclaration can dismiss the dialog before sending the order.
     */
    private var tradeImproveDialog: Dialog? = null
    /**
     * Quotes accumulated across batches by amendmentMarketData; both response handlers compute
     * profit from this list.
     */
    val marketEntities: MutableList<MarketEntity> = ArrayList()
    /**
     * Last formatted total that was posted, compared so an AssetEvent goes out only when the text
     * changes.
     */
    var lastTotalProfit: String = ""

    companion object {
        fun newInstance(): AssetPositionFragment {
            return AssetPositionFragment()
        }
    }

    private fun confirmDeclaration(
        prodCode: String,
        mOrderPrice: String,
        num: String,
        exch_type: String
    ) {
        // Close the confirm dialog first, so it is gone before the request is made.
        tradeImproveDialog?.dismiss()
        val tradeTypeByTypeCode = TradeType2Bean.getTypeBean(exch_type)
        requireViewModel().reqDeclaration(prodCode, mOrderPrice, num, tradeTypeByTypeCode)
    }

    override fun getViewModelClass(): Class<AssetPositionViewModel> {
        return AssetPositionViewModel::class.java
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAssetPositionBinding {
        return FragmentAssetPositionBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        adapter?.setOnItemClickListener(object : TypeItemClickListener {
            override fun onItemClick(position: Int, clickType: Int) {

                // Drops rapid repeat taps, so one tap cannot open two pop-ups.
                if (ClickFilter.isDoubleClick()) {
                    return
                }
                val entity: InventoryItemEntity = positions[position]
                // Direction "0" closes a long position; any other value, null included, maps to
                // CLOSE_EMPTY.
                val ete: ExchTypeEnum = if (TextUtils.equals(entity.direction, "0")) {
                    ExchTypeEnum.CLOSE_MORE
                } else {
                    ExchTypeEnum.CLOSE_EMPTY
                }
                // The pop-up is limited by the row's canClose amount; the direction it reports
                // back is ignored in favour of ete from the tapped row.
                val closePositionPopView = ClosePositionPopView(
                    getHostContext(),
                    entity.instrumentID,
                    ete.exchCode,
                    entity.canClose,
                    object : ClosePositionPopView.OnCloseListener {
                        override fun onClose(
                            prodCode: String,
                            direction: String,
                            price: String,
                            amount: String
                        ) {
                            // Amount goes before price because showCloseConfirmDialog takes num
                            // before mOrderPrice.
                            showCloseConfirmDialog(
                                ete.exchCode, prodCode, amount, price, ete.mTradeName
                            )
                        }
                    })
                closePositionPopView.show()
            }

            override fun onItemShowClick(position: Int) {}
        })
    }

    private fun showCloseConfirmDialog(
        exch_type: String,
        prodCode: String,
        num: String,
        mOrderPrice: String,
        title: String
    ) {
        // Labels for name, lots, direction and price, paired by index with values.
        val titles = arrayOf("名称", "手数", "方向", "价格")
        val values = arrayOf<String?>(
            ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeName,
            num,
            ExchTypeEnum.getTradeTypeByTypeCode(exch_type).mTradeName,
            mOrderPrice
        )
        // The confirm action captures these same arguments, so the order sent matches what the
        // dialog shows.
        val tradeImproveDialog = DialogUtils.getTradeImproveDialog(
            getHostContext(), title, titles, values
        ) { this.confirmDeclaration(prodCode, mOrderPrice, num, exch_type) }
        this.tradeImproveDialog = tradeImproveDialog
        tradeImproveDialog?.show()
    }

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        // Only flag 2000 reloads positions; other OrderEvent flags are ignored.
        if (event.flag == 2000) {
            requireViewModel().refresh()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        requireViewModel().positionLiveData.observe(this) { list: List<InventoryItemEntity>? ->
            this.rspQueryPositionSuccess(
                list
            )
        }
        requireViewModel().declarationLiveData.observe(this) { data: DeclarationEntity? ->
            this.rspDeclarationSuccess(
                data
            )
        }
        requireViewModel().marketListLiveData.observe(this) { entities: List<MarketEntity> ->
            this.rspMarketSuccess(
                entities
            )
        }
    }

    override fun initView() {
        super.initView()
        // Wraps positions directly, so later changes to that list appear after a notify.
        adapter = AssetPositionAdapter(getHostContext(), positions)
        mBinding.labelOpenPrice.text = "开仓均价"

        mBinding.lvPosition.setAdapter(adapter)
    }

    fun rspDeclarationSuccess(data: DeclarationEntity?) {
        showAlert(getString(R.string.trading_tips_declaration_succeed))
    }

    fun rspMarketSuccess(marketEntities: List<MarketEntity>) {
        // The profit pass runs on the main thread on a fresh scope with its own Job, so it is not
        // cancelled with the fragment and never races the position and quote lists.
        CoroutineScope(Job()).launch(Dispatchers.Main) {
            // Merges the new batch into the stored quotes before profit is computed, so products
            // missing from this batch keep their earlier prices.
            GoldTradeUtil.amendmentMarketData(this@AssetPositionFragment.marketEntities, marketEntities)
            val setPositionProfit = GoldTradeUtil.setPositionProfit(
                positions,
                this@AssetPositionFragment.marketEntities
            )
            // A non-tradable state on the first quote stops before posting or notifying, though
            // profits were already written into positions; an empty batch passes this check.
            if (!CollectionUtil.isEmpty(marketEntities) && !MarketHelper.canTrade(marketEntities[0].tradeState)) {
                return@launch
            }
            var s: String
            // Only a positive total gets a "+" prefix, so 12.5 becomes "+" plus its formatted
            // value; zero and negative totals are formatted unchanged.
            if (setPositionProfit > 0) {
                s = String.format("+%s", FormatUtils.formatFundsPrice(setPositionProfit))
            }else if (setPositionProfit < 0) {
                s = FormatUtils.formatFundsPrice(setPositionProfit)
            }else {
                s = FormatUtils.formatFundsPrice(setPositionProfit)
            }
            // Posted with code 1000 and only on change, so repeated identical quotes send no
            // event.
            if (s != lastTotalProfit) {
                lastTotalProfit = s
                EventBus.getDefault().post(AssetEvent(1000, s))
            }
            adapter?.notifyDataOfControlFrequency(1)
        }
    }

    fun rspQueryPositionSuccess(list: List<InventoryItemEntity>?) {
        // A null list empties the positions.
        positions.clear()
        if (list != null) {
            positions.addAll(list)
        }
        val prodCodes = GoldTradeUtil.getProdCodes(positions)
        // The market refresh restarts only when the product codes differ from the stored ones;
        // storing them first means the same codes later cause no restart.
        if (!CollectionUtil.isEqual(prodCodes, requireViewModel().prodCodesLiveData.value)) {
            requireViewModel().prodCodesLiveData.value = prodCodes
            requireViewModel().startMarketRefresh(prodCodes)
        }
        // State 0 shows the list; state 4 shows the empty message with its image.
        if (positions.size > 0) {
            mBinding.stateViewPosition.setState(0)
        } else {
            mBinding.stateViewPosition.setState(
                4, "您目前暂无持仓...", R.mipmap.ic_state_nothing
            )
        }
        // Uses the quotes already held, so rebuilt rows show profit before the next quote batch;
        // the returned total is not used here.
        GoldTradeUtil.setPositionProfit(positions, marketEntities)
        adapter?.notifyDataOfControlFrequency(1)
    }
}
