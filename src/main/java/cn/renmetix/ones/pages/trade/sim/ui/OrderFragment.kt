/*
 * Runs the simulated-trading order screen: it shows a five-level quote for the selected product,
 * takes a price and quantity, confirms them in a dialog and sends the declaration through
 * OrderViewModel, while three tabs host the position, order and trade lists. Quotes, asset data
 * and declaration results arrive as LiveData registered in observeLiveData, and quote lists are
 * merged in showMarket, which redraws the form through updateView and forwards the list to the
 * position tab. EventBus events switch the screen into a close-position mode (applyClosePosition)
 * or change the set of products being polled. The mutable fields inputMode, closeType, dealType
 * and closePending are shared by these paths: applyClosePosition sets them before starting the
 * quote refresh, and the next matching quote in updateView reads them to fill the price and
 * possibly open the confirm dialog.
 */
package cn.renmetix.ones.pages.trade.sim.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderBinding
import cn.renmetix.ones.lib.bean.BaseMarketEntity
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.ScreenUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.market.helper.MarketHelper
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.sim.event.ClosePositionEvent
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.pages.trade.sim.vm.OrderViewModel
import cn.renmetix.ones.pages.trade.td.adapter.TradingProdCodeAdapter
import cn.renmetix.ones.pages.trade.td.bean.CommonHandsEntity
import cn.renmetix.ones.pages.trade.td.bean.PlaceOrderParam
import cn.renmetix.ones.pages.trade.td.bean.TradeType2Bean
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.manage.CommonHandsHelper
import cn.renmetix.ones.pages.trade.td.util.GoldTradeUtil
import cn.renmetix.ones.pages.trade.td.widget.ClosePositionPopView
import cn.renmetix.ones.uikit.base.ui.BaseLoadFragment
import cn.renmetix.ones.uikit.utils.AnimateUtil
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.utils.StyleControlUtil
import cn.renmetix.ones.uikit.utils.ViewsUtils
import cn.renmetix.ones.uitls.TransformManager
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Polls quotes only while resumed and logged in, and re-polls whenever the current product or the
 * held-product list changes, using mergeProdCodes so held products get quotes too.
 */
class OrderFragment : BaseLoadFragment<FragmentOrderBinding, OrderViewModel>() {
    private lateinit var tabTitles: List<String>
    private lateinit var tabFragments: List<Fragment>
    /**
     * When present, initView passes its fields to applyClosePosition, so the screen opens already
     * in close-position mode.
     */
    private var placeOrderParam: PlaceOrderParam? = null

    /**
     * Stored from the "placeOrderProductCode" argument, which becomes "" when the key is absent,
     * and exposed through getProductCode/setProductCode.
     */
    private var productCode: String?=null

    /**
     * Replaced only by a non-null result in rspQueryAssetSucceeded, so a null response keeps the
     * previous snapshot.
     */
    private var assetEntity: InvestorAssetEntity?=null       //资产信息
    /**
     * Derived from the direction code in applyClosePosition; updateView uses it to choose the
     * quote level copied into the price field (1 and 3 take buy 1, 2 takes sell 1), and 0 copies
     * nothing.
     */
    private var closeType = 0 //平仓类型：1 平多 2 平空 3 卖出
    /**
     * A value of 2 makes updateView open the confirm dialog as soon as the first matching quote
     * arrives; submitOrder turns 2 into 1 before showing the dialog, and resetView sets it back to
     * 0.
     */
    private var dealType = 0 //成交类型：0 默认 1 快速平仓 2 有行情后快速平仓
    /**
     * Filled by initTab in title order; tabs[0] is re-titled when the mode changes.
     */
    private val tabs: ArrayList<TabLayout.Tab> = ArrayList()
    /**
     * Kept in step with the TabLayout listener and used as the index into tabFragments.
     */
    private var selectedTabIndex = 0                 //当前选中的tab
    /**
     * updateView reads this: in mode 2 the latest price overwrites the price field on every quote,
     * in mode 1 the buy 1 or sell 1 price does, and in mode 0 the field is left to the user. Focus
     * on the price field and the +/- and quote-tap handlers switch to 0.
     */
    private var inputMode: Int =
        2  //模式切换，0 手动输入  1平仓 获取价格、数量， 2 普通
    /**
     * One-shot latch: set by applyClosePosition and cleared by the first updateView for the
     * current product while inputMode is 1, so the automatic close happens at most once per
     * request.
     */
    private var closePending = false //true-快速交易等行情，收到后一次性
    /**
     * Set to true whenever a new product or mode starts polling, and cleared by the next
     * updateView.
     */
    private var awaitingQuote: Boolean = false //初始化或者切换商品后，是否在等待行情
    /**
     * Starts as "Ag(T+D)"; the ProdCodeEnum lookups, the price input type, the step size of the
     * price buttons and the polled product list all depend on it.
     */
    private var currentProdCode: String? = "Ag(T+D)"

    //持仓的合约代码，与当前合约代码合并后请求行情
    private var positionProdCodes: String? = null
    /**
     * Filled once by initProductInfo from TransformManager.getSimDelayProdCode; backs both the
     * product popup and the market-detail page.
     */
    private val prodCodes = mutableListOf<String>()
    /**
     * Each popup or dialog field holds the instance most recently built, since every show creates
     * a new one.
     */
    private var prodCodePopup: PopupWindow? = null
    private var fundsPopup: PopupWindow? = null
    private var tradeDialog: Dialog? = null

    /**
     * Held so showMarket can hand the merged quotes to the position tab while it is visible.
     */
    private var positionFragment //全部持仓
            : OrderPositionFragment? = null
    private var delegateFragment: OrderDelegateFragment? = null //委托记录
    private var transactionFragment //成交记录
            : OrderTransactionFragment? = null

    companion object {
        fun newInstance(): OrderFragment = OrderFragment()

        /**
         * The bundle keys written here must match the ones read in onReadArguments.
         */
        fun newInstance(productCode: String?): OrderFragment {
            val fragment = OrderFragment()
            val bundle = Bundle()
            bundle.putString("placeOrderProductCode", productCode)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(placeOrderParam: PlaceOrderParam?): OrderFragment {
            val fragment = OrderFragment()
            val bundle = Bundle()
            bundle.putParcelable("placeOrderParam", placeOrderParam)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderBinding {
        return FragmentOrderBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<OrderViewModel> = OrderViewModel::class.java

    /**
     * Pull-to-refresh stays on while load-more is turned off; the layout is returned so the base
     * class can drive it.
     */
    override fun createRefreshLayout(): SmartRefreshLayout? {
        mBinding.refreshLayout.setEnableLoadMore(false)
        return mBinding.refreshLayout
    }

    override fun enableLazyLoad(): Boolean = true

    override fun isEventBusEnabled(): Boolean = true

    override fun onReadArguments(arguments: Bundle?) {
        super.onReadArguments(arguments)
        arguments?.let {
            // Both keys are read because either factory may have built the bundle; the key that
            // was not written yields "" or null.
            productCode = arguments.getString("placeOrderProductCode","")
            placeOrderParam = arguments.getParcelable("placeOrderParam")
        }
    }

    /**
     * Polling of quotes and assets stops while the page is not in the foreground; onResume
     * restarts only the quote polling.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopMarketRefresh()
        viewModel.stopAssetRefresh()
    }

    override fun onResume() {
        super.onResume()
        if (UserAccountManager.isLogin()) {
            // Restarts the quote polling with the current product plus held products; skipped when
            // logged out.
            viewModel.startMarketRefresh(mergeProdCodes(currentProdCode,positionProdCodes)!!)
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Each LiveData is observed with the fragment as lifecycle owner, so updates stop arriving
        // after the fragment is destroyed.
        viewModel.marketData.observe(this, OrderFragmentInitObservableClosure(this))
        viewModel.assetData.observe(this, OrderFragmentInitObservableClosure2(this))
        viewModel.declarationData.observe(this, OrderFragmentInitObservableClosure3(this))
    }


    /**
     * initTab must run before the applyClosePosition call at the end, since that call reads
     * tabs[0], tabTitles and tabFragments; initProductInfo fills prodCodes for the popup.
     */
    override fun initView() {
        super.initView()
        mBinding.llFiveRange.setBackgroundColor(ContextCompat.getColor(getFragmentContext(), R.color.trade_bg_five_range_sim))
        mBinding.tvBuy.text = "开多(模拟)"
        mBinding.tvSell.text = "开空(模拟)"
        initTab() //持仓列表
        initProductInfo()
        updateInputType()
        updateHandsButtons(currentProdCode) //计算手数
        // For delay products this call still leaves the sell panel shown, see
        // setDelegatePanelVisible.
        setDelegatePanelVisible(false)
        mBinding.llRealTradeInfo.visibility = View.GONE
        mBinding.llRealTradeEntry.visibility = View.GONE
        mBinding.tvFunds.visibility = View.GONE
        // The form is shared with the T+D page, whose lot input this page leaves unused.
        mBinding.etAmount.visibility = View.GONE

        // Opening with a PlaceOrderParam jumps straight into close-position mode using its
        // product, direction, amount and deal type.
        placeOrderParam?.let {
            //有入参，需要做下一步动作
            applyClosePosition(it.mProdCode,it.mDirection,it.mAmount,it.mDealType)
        }
    }


    /**
     * Titles and fragments are matched by index, so adding a tab means adding to both lists in the
     * same position; the tab at selectedTabIndex is added as selected and its fragment is placed
     * in the container.
     */
    fun initTab() {
        tabTitles = mutableListOf(
            "模拟持仓", "今日委托", "今日成交"
        )
        //fragment 必须对应
        tabFragments = mutableListOf(
            OrderPositionFragment.newInstance().also{ positionFragment = it},
            OrderDelegateFragment.newInstance().also{ delegateFragment = it },
            OrderTransactionFragment.newInstance().also { transactionFragment = it }
        )

        mBinding.tabLayout.removeAllTabs()
        for (i in tabTitles.indices) {
            val tab = mBinding.tabLayout.newTab()
            tabs.add(tab)
            if (i == selectedTabIndex) {
                mBinding.tabLayout.addTab(tabs[selectedTabIndex].setText(tabTitles[i]), true)
            } else {
                mBinding.tabLayout.addTab(tab.setText(tabTitles[i]))
            }
        }
        replaceFragment(R.id.fragment_container, tabFragments[selectedTabIndex])
    }

    /**
     * Returns the form to one lot with no estimate and clears dealType and closeType, so later
     * quotes in mode 1 no longer fill a bid or ask price or trigger a quick close.
     */
    fun resetView() {
        mBinding.etNum.setText("1")
        mBinding.tvEstimatedAmount.setText("--")
        dealType = 0
        closeType = 0
    }

    /**
     * After a successful declaration the panel is hidden and the form reset; the asset query runs
     * 2000 ms later through refreshAssetAfterDelay, and OrderEvent(1000) is posted for other
     * subscribers (this fragment's own OrderEvent handler ignores flag 1000).
     */
    fun rspDeclarationSucceeded(data: DeclarationEntity?) {
        showAlert(getString(R.string.trading_tips_declaration_succeed))
        setDelegatePanelVisible(false)
        resetView()
        Handler(Looper.getMainLooper()).postDelayed({
            refreshAssetAfterDelay()
        }, 2000)
        EventBus.getDefault().post(OrderEvent(1000))

    }

    //查询资产，显示可用资金
    fun rspQueryAssetSucceeded(data: InvestorAssetEntity?) {
        // A null result is ignored, leaving the last shown available funds in place.
        data?.let {
            assetEntity = it
            mBinding.tvAvailableFunds.text = FormatUtils.formatFundsPrice(it.available)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        // Flag 1001 asks for fresh assets; flag 1100 carries the new held-product list, so polling
        // is stopped and restarted with the merged codes. Other flags are ignored here.
        if (event.flag == 1001) {
            viewModel.reqQueryAsset()
        } else if (event.flag == 1100) {
            viewModel.stopMarketRefresh()
            positionProdCodes = event.dateString
            viewModel.startMarketRefresh(mergeProdCodes(currentProdCode,positionProdCodes)!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: ClosePositionEvent) {
        // isShow true enters close-position mode; for delay products with dealType 1 a
        // ClosePositionPopView also opens, and its onClose callback shows the confirm dialog
        // titled with the trade name for that direction. isShow false hides the panel, except for
        // delay products.
        if (event.isShow) {
            applyClosePosition(event.prodCode, event.direction, event.amount, event.dealType)
            if (TransformManager.isContainDelayProdeCode(event.prodCode) && event.dealType == 1) {
                val closeDialog = ClosePositionPopView(getFragmentContext(), event.prodCode, event.direction, event.amount,
                    object : ClosePositionPopView.OnCloseListener {
                        override fun onClose(
                            prodCode: String,
                            direction: String,
                            price: String,
                            afterClosePositionAmount: String
                        ) {
                            showTradeConfirmDialog(
                                direction,
                                prodCode,
                                afterClosePositionAmount,
                                price,
                                ExchTypeEnum.getTradeTypeByTypeCode(direction).mTradeName,event.position
                            )
                        }
                    })
                closeDialog.show()
            }
        } else {
            setDelegatePanelVisible(false)
        }
    }

    /**
     * Delay products keep the sell panel shown whatever isVisible says; for other products the
     * flag is passed on to StyleControlUtil.
     */
    private fun setDelegatePanelVisible(isVisible: Boolean) {
        //延期商品不管isVisible,一直显示主面板
        if (TransformManager.isContainDelayProdeCode(currentProdCode)) {
            StyleControlUtil.changeLinearLayoutState(mBinding.llSell, true)
        } else {
            StyleControlUtil.changeLinearLayoutState(mBinding.llSell, isVisible)
        }
    }

    /**
     * Puts the form into close mode: it records the close kind, swaps product state if needed,
     * restarts polling and fills the quantity, leaving the price to the next quote handled in
     * updateView.
     */
    fun applyClosePosition(prodCode: String, direction: String, amount: String, dealType: Int) {
        awaitingQuote = true
        this.dealType = dealType
        inputMode = 1
        closePending = true
        // Direction codes map to closeType: close-long is 1, close-short is 2, spot sell is 3, and
        // anything else is 0, so no price is auto-filled.
        closeType = if (direction == ExchTypeEnum.CLOSE_MORE.exchCode) {
            1
        } else if (direction == ExchTypeEnum.CLOSE_EMPTY.exchCode) {
            2
        } else if (direction == ExchTypeEnum.SPOT_SELL.exchCode) {
            3
        } else 0
        // Quotes of the old product are wiped before switching so updateView cannot copy a stale
        // bid or ask into the price field; hand presets are rebuilt for the new product.
        if (!TextUtils.equals(prodCode, currentProdCode)) {
            clearQuotes()
            updateHandsButtons(prodCode)
        }
        // Must be set before the ProdCodeEnum lookups and the isContainDelayProdeCode checks
        // below, since they all read currentProdCode.
        currentProdCode = prodCode
        // If the position tab is showing, its fragment is put in the container again.
        tabs[0].setText(tabTitles[0])
        if (selectedTabIndex == 0) {
            replaceFragment(R.id.fragment_container, tabFragments[selectedTabIndex])
        }
        setDelegatePanelVisible(true)
        mBinding.tvProdAlternativeName.text =
            ProdCodeEnum.getEnumByProdCode(currentProdCode!!).mProdAlternativeName
        mBinding.tvProdName.text = ProdCodeEnum.getEnumByProdCode(currentProdCode!!).mProdCodeName
        updateInputType()
        updateDirectionButtons()
        clearInputFocus()
        //market data
        viewModel.startMarketRefresh(mergeProdCodes(currentProdCode,positionProdCodes)!!)
        //不同类型的商品，需要处理不同的赋值方案
        if (TransformManager.isContainDelayProdeCode(currentProdCode)) {
            //延期商品，持仓手数进行赋值
            mBinding.etNum.setText(amount)
        } else {
            //非延期商品，持仓数量转换订单数量
            val formatAmount= MathUtil.convert2Float(amount)/ProdCodeEnum.getEnumByProdCode(currentProdCode!!).mTradingUnit
            // Non-delay amounts are converted into order lots by dividing by mTradingUnit and
            // truncating: with a trading unit of 1000, an amount of "2500" gives 2.5 and fills
            // "2".
            mBinding.etNum.setText(formatAmount.toInt().toString())
        }


    }

    /**
     * Used after the user picks a product: returns to mode 2 so the next quotes write the latest
     * price, resets quantity and close flags, and restarts polling for the new product.
     */
    private fun switchToDefaultMode() {
        tabs[0].setText(tabTitles[0])
        if (selectedTabIndex == 0) {
            replaceFragment(R.id.fragment_container, tabFragments[selectedTabIndex])
        }
        inputMode = 2
        setDelegatePanelVisible(false)
        mBinding.tvProdAlternativeName.text =
            ProdCodeEnum.getEnumByProdCode(currentProdCode!!).mProdAlternativeName
        mBinding.tvProdName.text = ProdCodeEnum.getEnumByProdCode(currentProdCode!!).mProdCodeName
        updateInputType()
        //重置手数
        resetView()
        updateDirectionButtons() //方向
        clearInputFocus() //防止键盘一直弹出来
        awaitingQuote = true
        viewModel.startMarketRefresh(mergeProdCodes(currentProdCode,positionProdCodes)!!)
    }

    /**
     * Returns selectProdCode unchanged when there are no held products; otherwise it appends the
     * selected code unless it is already listed. Example: "A,B" with "C" gives "A,B,C", while
     * "A,B" with "B" stays "A,B".
     */
    fun mergeProdCodes(
        selectProdCode: String?,
        positionProCodes: String?
    ) : String? {
        if (TextUtils.isEmpty(positionProCodes)) {
            return selectProdCode
        }
        var result = ""
        //按逗号拆分，去掉末尾的空串
        val positionProCodeList = positionProCodes!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        result = if (!listOf(*positionProCodeList).contains(selectProdCode)) {
            "$positionProCodes,$selectProdCode"
        } else {
            positionProCodes
        }
        return result
    }

    /**
     * Labels and values are kept as parallel arrays of equal length: close-long and close-short
     * show four rows including the direction name, and other types show name, lots and price.
     * Confirming calls submitDeclaration with the same product, price, lots and type.
     */
    private fun showTradeConfirmDialog(
        exchType: String,
        prodCode: String?,
        num: String,
        orderPrice: String,
        title: String?,
        bean: PositionItemEntity?
    ) {
        val tradeMsg: Array<String>
        val tradeValue: Array<String?>
        if (TextUtils.equals(exchType, ExchTypeEnum.SPOT_SELL.exchCode)) {
            tradeMsg = arrayOf("名称", "手数", "价格")
            tradeValue = arrayOfNulls(3)
            tradeValue[0] = ProdCodeEnum.getEnumByProdCode(prodCode!!).mProdCodeName
            tradeValue[1] = num
            tradeValue[2] = orderPrice
        } else if (TextUtils.equals(exchType, ExchTypeEnum.CLOSE_MORE.exchCode)
            || TextUtils.equals(exchType, ExchTypeEnum.CLOSE_EMPTY.exchCode)) {
            tradeMsg = arrayOf("名称", "手数", "方向", "价格")
            tradeValue = arrayOfNulls(4)
            tradeValue[0] = ProdCodeEnum.getEnumByProdCode(prodCode!!).mProdCodeName
            tradeValue[1] = num
            tradeValue[2] = ExchTypeEnum.getTradeTypeByTypeCode(exchType).mTradeName
            tradeValue[3] = orderPrice
        } else {
            tradeMsg = arrayOf("名称", "手数", "价格")
            tradeValue = arrayOfNulls(3)
            tradeValue[0] = ProdCodeEnum.getEnumByProdCode(prodCode!!).mProdCodeName
            tradeValue[1] = num
            tradeValue[2] = orderPrice
        }
        tradeDialog = DialogUtils.getTradeImproveDialog(getFragmentContext(), title, tradeMsg, tradeValue) { submitDeclaration(prodCode, orderPrice, num, exchType) }
        tradeDialog?.show()
    }

    /**
     * The dialog is dismissed before the request goes out; the outcome comes back through the view
     * model's declarationData.
     */
    private fun submitDeclaration(
        prodCode: String?,
        orderPrice: String,
        num: String,
        exchType: String
    ) {
        tradeDialog?.dismiss()
        viewModel.reqDeclaration(prodCode,orderPrice,num, TradeType2Bean.getTypeBean(exchType))


    }

    private fun refreshAssetAfterDelay() {
        viewModel.reqQueryAsset()
    }

    /**
     * Emptying etPrice also fires the price watcher, which sets both order-price labels to "--";
     * prices go gray until the next quote recolors them.
     */
    private fun clearQuotes() {
        mBinding.etPrice.setText("")
        mBinding.tvNewPrice.text = "--" //最新价
        mBinding.tvUpDown.text = "--" //涨跌
        mBinding.tvUpDownRate.text = "--" //涨跌幅
        mBinding.tvHighLimit.text = "--" //涨停
        mBinding.tvLowLimit.text = "--" //跌停
        mBinding.tvNewPrice.text = "--"
        mBinding.tvBuy1Num.text = "--"
        mBinding.tvBuy2Num.text = "--"
        mBinding.tvBuy3Num.text = "--"
        mBinding.tvBuy4Num.text = "--"
        mBinding.tvBuy5Num.text = "--"
        mBinding.tvBuy1Price.text = "--"
        mBinding.tvBuy2Price.text = "--"
        mBinding.tvBuy3Price.text = "--"
        mBinding.tvBuy4Price.text = "--"
        mBinding.tvBuy5Price.text = "--"
        mBinding.tvSell1Num.text = "--"
        mBinding.tvSell2Num.text = "--"
        mBinding.tvSell3Num.text = "--"
        mBinding.tvSell4Num.text = "--"
        mBinding.tvSell5Num.text = "--"
        mBinding.tvSell1Price.text = "--"
        mBinding.tvSell2Price.text = "--"
        mBinding.tvSell3Price.text = "--"
        mBinding.tvSell4Price.text = "--"
        mBinding.tvSell5Price.text = "--"
        val textColor = ContextCompat.getColor(getFragmentContext(), R.color.baseui_text_gray_999999_2)
        mBinding.tvNewPrice.setTextColor(textColor)
        mBinding.tvUpDown.setTextColor(textColor)
        mBinding.tvUpDownRate.setTextColor(textColor)
        mBinding.tvBuy1Price.setTextColor(textColor)
        mBinding.tvBuy2Price.setTextColor(textColor)
        mBinding.tvBuy3Price.setTextColor(textColor)
        mBinding.tvBuy4Price.setTextColor(textColor)
        mBinding.tvBuy5Price.setTextColor(textColor)
        mBinding.tvSell1Price.setTextColor(textColor)
        mBinding.tvSell2Price.setTextColor(textColor)
        mBinding.tvSell3Price.setTextColor(textColor)
        mBinding.tvSell4Price.setTextColor(textColor)
        mBinding.tvSell5Price.setTextColor(textColor)
    }

    /**
     * Labels come from ProdCodeEnum for the current product; the product list is appended to
     * prodCodes.
     */
    private fun initProductInfo() {

        mBinding.tvProdAlternativeName.text = ProdCodeEnum.getEnumByProdCode(currentProdCode!!).mProdAlternativeName
        mBinding.tvProdName.text = ProdCodeEnum.getEnumByProdCode(currentProdCode!!).mProdCodeName
        val simProdCodes = TransformManager.getSimDelayProdCode()

        prodCodes.addAll(simProdCodes)
    }

    /**
     * Holds quotes accumulated across updates, merged in place by
     * GoldTradeUtil.amendmentMarketData, so a partial update keeps earlier entries.
     */
    val marketList: MutableList<MarketEntity> = mutableListOf()

    fun showMarket(marketEntities: List<MarketEntity>?) {
        //合并行情数据
        GoldTradeUtil.amendmentMarketData(marketList, marketEntities)

        for (entity in marketList) {

            if (TextUtils.equals(entity.instID, currentProdCode)) {
                updateView(entity)
            }
        }

        positionFragment?.let {
            if(it.isVisible){
                it.queryMarketSuccess(marketList)
            }
        }



    }

    /**
     * Locks on the fragment instance; it fills quote labels, then copies a price into the input
     * according to inputMode and closeType.
     */
    @Synchronized
    private fun updateView(marketEntity: MarketEntity) {
        // Precision is taken from the current product's enum before formatting, overriding what
        // the entity carried.
        marketEntity.accuracy = ProdCodeEnum.getEnumByProdCode(currentProdCode!!).mExact
        if (awaitingQuote) {
            awaitingQuote = false
        }
        mBinding.tvMarketState.text = MarketHelper.getMarketStat(marketEntity.tradeState)
        mBinding.tvMarketState.setTextColor(ContextCompat.getColor(getFragmentContext(), if (MarketHelper.canTrade(marketEntity.tradeState)) R.color.baseui_text_market_up else R.color.baseui_text_gray_999999))
        // The reference price for coloring is the last settlement, falling back to the last close
        // when the settlement converts to 0.
        var lastClose = MathUtil.convert2Float(marketEntity.lastSettle)
        if (lastClose == 0f) {
            lastClose = MathUtil.convert2Float(marketEntity.lastClose)
        }
        MarketUtil.setPriceAndNumTVText(getFragmentContext(), mBinding.tvSell1Price, marketEntity, marketEntity.ask1, lastClose, mBinding.tvSell1Num, marketEntity.askLot1)
        MarketUtil.setPriceAndNumTVText(getFragmentContext(), mBinding.tvSell2Price, marketEntity, marketEntity.ask2, lastClose, mBinding.tvSell2Num, marketEntity.askLot2)
        MarketUtil.setPriceAndNumTVText(getFragmentContext(), mBinding.tvSell3Price, marketEntity, marketEntity.ask3, lastClose, mBinding.tvSell3Num, marketEntity.askLot3)
        MarketUtil.setPriceAndNumTVText(getFragmentContext(), mBinding.tvSell4Price, marketEntity, marketEntity.ask4, lastClose, mBinding.tvSell4Num, marketEntity.askLot4)
        MarketUtil.setPriceAndNumTVText(getFragmentContext(), mBinding.tvSell5Price, marketEntity, marketEntity.ask5, lastClose, mBinding.tvSell5Num, marketEntity.askLot5)
        MarketUtil.setPriceAndNumTVText(getFragmentContext(), mBinding.tvBuy1Price, marketEntity, marketEntity.bid1, lastClose, mBinding.tvBuy1Num, marketEntity.bidLot1)
        MarketUtil.setPriceAndNumTVText(getFragmentContext(), mBinding.tvBuy2Price, marketEntity, marketEntity.bid2, lastClose, mBinding.tvBuy2Num, marketEntity.bidLot2)
        MarketUtil.setPriceAndNumTVText(getFragmentContext(), mBinding.tvBuy3Price, marketEntity, marketEntity.bid3, lastClose, mBinding.tvBuy3Num, marketEntity.bidLot3)
        MarketUtil.setPriceAndNumTVText(getFragmentContext(), mBinding.tvBuy4Price, marketEntity, marketEntity.bid4, lastClose, mBinding.tvBuy4Num, marketEntity.bidLot4)
        MarketUtil.setPriceAndNumTVText(getFragmentContext(), mBinding.tvBuy5Price, marketEntity, marketEntity.bid5, lastClose, mBinding.tvBuy5Num, marketEntity.bidLot5)
        // The latest price and change are formatted to the product's precision first and then
        // parsed back to floats for the color and text helpers.
        val currentPriceStr= MarketUtil.getFormatRealPriceStr(marketEntity.last,marketEntity.accuracy)
        val currentPrice= MathUtil.convert2Float(currentPriceStr)
        val upDownPriStr= MarketUtil.getFormatRealPriceStr(marketEntity.upDown,marketEntity.accuracy)
        val upDownPri= MathUtil.convert2Float(upDownPriStr)
        val upDownColor = MarketUtil.getUpDownColor(getFragmentContext(), currentPrice, upDownPri)
        mBinding.tvNewPrice.setTextColor(upDownColor)
        mBinding.tvUpDown.setTextColor(upDownColor)
        mBinding.tvUpDownRate.setTextColor(upDownColor)
        mBinding.tvNewPrice.text = MarketUtil.getFormatNewPriceStr(currentPrice,currentPriceStr)
        mBinding.tvUpDown.text = MarketUtil.getFormatUpDownStr(currentPrice, upDownPri, upDownPriStr)
        mBinding.tvUpDownRate.text = MarketUtil.getFormatUpDownRateStr(currentPrice, upDownPri, marketEntity.upDownRate, true)
        MarketUtil.setPriceTVText(getFragmentContext(), mBinding.tvLowLimit, marketEntity, marketEntity.lowLimit, lastClose) //跌停
        MarketUtil.setPriceTVText(getFragmentContext(), mBinding.tvHighLimit, marketEntity, marketEntity.highLimit, lastClose) //涨停
        // The label texts read here were set above in this same call, so these steps must stay
        // after the quote labels are written. Closing long and spot selling take buy 1, closing
        // short takes sell 1.
        if (inputMode == 1) {
            if (closeType == 1) {
                mBinding.etPrice.setText(getPriceText(mBinding.tvBuy1Price)) //买1
            } else if (closeType == 2) {
                mBinding.etPrice.setText(getPriceText(mBinding.tvSell1Price)) //卖1
            } else if (closeType == 3) {
                mBinding.etPrice.setText(getPriceText(mBinding.tvBuy1Price)) //买1
            }
            // closePending is cleared before submitOrder so later quotes cannot reopen the dialog;
            // with dealType 2 the matching close or sell type is passed, and submitOrder still
            // asks the user to confirm.
            if (closePending && TextUtils.equals(marketEntity.instID, currentProdCode)) {
                closePending = false
                if (dealType == 2) {
                    if (closeType == 1) {
                        submitOrder("快速平仓", ExchTypeEnum.CLOSE_MORE.exchCode)
                    } else if (closeType == 2) {
                        submitOrder("快速平仓", ExchTypeEnum.CLOSE_EMPTY.exchCode)
                    } else if (closeType == 3) {
                        submitOrder("快速卖出", ExchTypeEnum.SPOT_SELL.exchCode)
                    }
                }
            }
        } else if (inputMode == 2) {
            // Normal mode follows the latest price on every quote; manual mode (0) keeps what the
            // user typed.
            mBinding.etPrice.setText(getPriceText(mBinding.tvNewPrice))
        }
    }

    /**
     * Reads the first three presets from CommonHandsHelper and shows them as whole lots followed
     * by "手", e.g. 5.0 becomes "5手"; removeLastChar strips that last character when a preset is
     * tapped.
     */
    private fun updateHandsButtons(prodCode: String?) {
        val hands: CommonHandsEntity = CommonHandsHelper.getCommonHandEntity(prodCode)
        mBinding.tvHands1.text = "${hands.integers[0].toInt()}手"
        mBinding.tvHands2.text = "${hands.integers[1].toInt()}手"
        mBinding.tvHands3.text = "${hands.integers[2].toInt()}手"
    }

    /**
     * Only "Ag(T+D)" gets a digits-only keyboard; other products also allow a decimal point.
     */
    private fun updateInputType() {
        if ("Ag(T+D)" == currentProdCode) {
            //ag商品输入限制整数模式
            mBinding.etPrice.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            mBinding.etPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    fun getProductCode(): String? {
        return productCode
    }

    fun setProductCode(code: String?) {
        productCode = code
    }

    fun getPlaceOrderParam(): PlaceOrderParam? {
        return placeOrderParam
    }

    /**
     * In this file only initView acts on placeOrderParam, so setting it after the view is built
     * does not change the screen.
     */
    fun setPlaceOrderParam(param: PlaceOrderParam?) {
        placeOrderParam = param
    }

    /**
     * Delay products trade by opening long or short, others by buying and selling; this matches
     * the branch in onBuyDetailClick and onSellDetailClick.
     */
    private fun updateDirectionButtons() {
        if (TransformManager.isContainDelayProdeCode(currentProdCode)) {
            mBinding.tvBuy.text = "开多(模拟)"
            mBinding.tvSell.text = "开空(模拟)"
        } else {
            mBinding.tvBuy.setText(R.string.trading_buy_in)
            mBinding.tvSell.setText(R.string.trading_sell_out)
        }
    }

    override fun initListener() {
        super.initListener()
        mBinding.llMarketDetail.setOnClickListener { v: View ->
            onMarketDetailClick(v) //五档行情
        }
        //价格，数量输入监听
        mBinding.etPrice.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                onPriceFocusChanged(
                    v,
                    hasFocus
                )
            }
        // For products other than "Ag(T+D)" this watcher rewrites the text in place; each setText
        // re-enters the watcher, and the rewritten text passes these checks, so the re-entry
        // stops.
        mBinding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var s = s

                //非Ag商品最多保留两位小数
                if ("Ag(T+D)" != currentProdCode) {
                    // Decimals beyond two are cut: "12.345" has three digits after the point, so
                    // it becomes "12.34" with the cursor at the end.
                    if (s.contains(".", ignoreCase = false) && s.length - 1 - s.indexOf(".", ignoreCase = false) > 2) {
                        s = s.toString().subSequence(0, s.indexOf(".", ignoreCase = false) + 3)
                        mBinding.etPrice.setText(s)
                        mBinding.etPrice.setSelection(s.length)
                    }
                    val substring = s.toString().trim().substring(0)
                    // A lone "." becomes "0." with the cursor after it.
                    if (substring == ".") {
                        s = "0$s"
                        mBinding.etPrice.setText(s) // 首位为‘.’, 补0
                        mBinding.etPrice.setSelection(2)
                    }
                    // A leading zero not followed by "." is reduced to "0", so "05" becomes "0".
                    if (s.toString().startsWith("0")) {
                        if (s.toString().trim().length > 1) {
                            val substring1 = s.toString().substring(1, 2)
                            if (substring1 != ".") {
                                mBinding.etPrice.setText(s.subSequence(0, 1))
                                mBinding.etPrice.setSelection(1)
                                return
                            }
                        }
                    }
                }
            }

            // Mirrors the trimmed price into the buy and sell order-price labels, showing "--"
            // when it is empty.
            override fun afterTextChanged(s: Editable) {
                val price = mBinding.etPrice.text.toString().trim()
                if (TextUtils.isEmpty(price)) {
                    mBinding.tvBuyOrderPrice.text = "--"
                    mBinding.tvSellOrderPrice.text = "--"
                } else {
                    mBinding.tvBuyOrderPrice.text = price
                    mBinding.tvSellOrderPrice.text = price
                }
                onInputChanged(price, mBinding.etNum.text.toString().trim())
            }
        })

        mBinding.etNum.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            onNumFocusChanged(
                v,
                hasFocus
            )
        }
        // On Done the keyboard is closed and an empty quantity becomes "1"; returning true
        // consumes the action.
        mBinding.etNum.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearInputFocus() // 收起键盘
                //数量为空时，填充一个1，最小1
                if (TextUtils.isEmpty(mBinding.etNum.text.toString().trim())) {
                    mBinding.etNum.setText("1")
                }
                return@setOnEditorActionListener true
            }
            false
        }

        mBinding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val price = mBinding.etPrice.text.toString().trim()
                val num = mBinding.etNum.text.toString().trim()
                onInputChanged(price, num)
            }
        })


        // Switching tabs replaces the container's fragment with the one at the same index in
        // tabFragments.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabIndex = tab.position
                replaceFragment(R.id.fragment_container, tabFragments[selectedTabIndex])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mBinding.llProdCode.setOnClickListener { v: View ->
            onProdCodeArrowClick(v) //品种弹窗
        }
        mBinding.ivPriceMinus.setOnClickListener { v: View ->
            onDecreasePriceClick(v) //价格 减
        }
        mBinding.ivPricePlus.setOnClickListener { v: View ->
            onIncreasePriceClick(v) //价格 加
        }
        mBinding.ivNumPlus.setOnClickListener { v: View ->
            onIncreaseNumClick(v) //数量 加
        }

        mBinding.ivNumMinus.setOnClickListener { v: View ->
            onDecreaseNumClick(v) //数量 减
        }

        mBinding.tvNewPrice.setOnClickListener { v: View ->
            onLatestPriceClick(v) //最新价
        }

        mBinding.llSell5.setOnClickListener { v: View ->
            onSell5PriceClick(v) //卖五
        }
        mBinding.llSell4.setOnClickListener { v: View ->
            onSell4PriceClick(v) //卖四
        }
        mBinding.llSell3.setOnClickListener { v: View ->
            onSell3PriceClick(v) //卖三
        }
        mBinding.llSell2.setOnClickListener { v: View ->
            onSell2PriceClick(v) //卖二
        }
        mBinding.llSell1.setOnClickListener { v: View ->
            onSell1PriceClick(v) //卖一
        }
        mBinding.llSell5.setOnClickListener { v: View ->
            onSell5PriceTapped(v) //卖五
        }
        mBinding.llBuy1.setOnClickListener { v: View ->
            onBuy1PriceClick(v) //买一
        }
        mBinding.llBuy2.setOnClickListener { v: View ->
            onBuy2PriceClick(v) //买二
        }
        mBinding.llBuy3.setOnClickListener { v: View ->
            onBuy3PriceClick(v) //买三
        }
        mBinding.llBuy4.setOnClickListener { v: View ->
            onBuy4PriceClick(v) //买四
        }
        mBinding.llBuy5.setOnClickListener { v: View ->
            onBuy5PriceClick(v) //买五
        }
        // Open or buy, depending on product kind, see onBuyDetailClick.
        mBinding.llBuy.setOnClickListener { v: View ->
            onBuyDetailClick(v) //买入
        }
        mBinding.llSell.setOnClickListener { v: View ->
            onSellDetailClick(v) //卖出
        }
        mBinding.tvFunds.setOnClickListener { v: View ->
            onFundsClick(v) //资金
        }
        mBinding.tvHands1.setOnClickListener { v: View -> onHandsOneClick(v) }
        mBinding.tvHands2.setOnClickListener { v: View -> onHandsTwoClick(v) }
        mBinding.tvHands3.setOnClickListener { v: View -> onHandsThreeClick(v) }
    }

    //去掉按钮文字末尾的“手”，作为数量填入
    private fun removeLastChar(str: String) {
        var str = str
        str = str.substring(0, str.length - 1)
        mBinding.etNum.setText(str)
    }

    /**
     * Passes placeholder entries holding just the product code, plus the index of the current
     * product; if the current product is not in prodCodes the index stays 0.
     */
    fun onMarketDetailClick(v: View) {
        //点击五档大盘
        val models = ArrayList<MarketEntity>()
        var current = 0
        for (i in prodCodes.indices) {
            //当前商品
            if (TextUtils.equals(currentProdCode, prodCodes[i])) {
                current = i
            }
            val marketModel = MarketEntity()
            marketModel.instID = prodCodes[i]
            models.add(marketModel)
        }
        MarketDetailV2Activity.start(getFragmentContext(), models, current)
    }

    //输入框焦点切换
    private fun onPriceFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            //切换为手动输入模式
            inputMode = 0
            val priceStr = mBinding.etPrice.text.toString().trim()
            if (TextUtils.isEmpty(priceStr)) {
                mBinding.etPrice.setText("")
            } else {
                mBinding.etPrice.setSelection(mBinding.etPrice.text.toString().length)
            }
        }
    }

    private fun onNumFocusChanged(v: View, hasFocus: Boolean) {
        mBinding.etNum.setSelection(mBinding.etNum.text.toString().length)
    }

    /**
     * Both input watchers call this with trimmed price and quantity; its body is empty here.
     */
    protected fun onInputChanged(price: String?, num: String?) {}

    fun onProdCodeArrowClick(v: View) {
        showProdCodePopup()
    }

    /**
     * A new popup is built on each open, 70% of the screen tall, with the window dimmed to 0.7 and
     * the arrow rotated; the transparent background and outside-touchable flag let a tap outside
     * close it, and the dismiss listener undoes the dimming and rotation.
     */
    private fun showProdCodePopup() {
        AnimateUtil.rotateAnim(mBinding.ivProdCodeArrow, 0)
        setWindowAlpha(0.7f)
        prodCodePopup = PopupWindow(getFragmentContext())
        prodCodePopup!!.width =
            ViewGroup.LayoutParams.MATCH_PARENT
        prodCodePopup!!.height = ScreenUtil.getScreenHeight() * 7 / 10
        val inflate: View =
            LayoutInflater.from(getFragmentContext())
                .inflate(R.layout.pop_trading_improve, mBinding.root.parent as ViewGroup, false)
        prodCodePopup!!.contentView = inflate
        prodCodePopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        prodCodePopup!!.isOutsideTouchable = true
        prodCodePopup!!.isFocusable = true
        prodCodePopup!!.animationStyle = R.style.CustomPopWindowStyle
        prodCodePopup!!.setOnDismissListener { onProdCodePopupDismissed() }
        val listView = inflate.findViewById<ListView>(R.id.list_view)
        listView.adapter =
            TradingProdCodeAdapter(getFragmentContext(), prodCodes, currentProdCode)
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                onProdCodeSelected(
                    parent,
                    view,
                    position,
                    id
                )
            }
        prodCodePopup!!.showAsDropDown(mBinding.llProdCode, 30, -20)
    }

    private fun onProdCodePopupDismissed() {
        setWindowAlpha(1f)
        AnimateUtil.rotateAnim(mBinding.ivProdCodeArrow, 1)
    }

    /**
     * Mirrors applyClosePosition's product switch (clear quotes and rebuild presets only when the
     * code changes), then returns to normal mode; dismissing the popup also restores the window
     * through its dismiss listener.
     */
    private fun onProdCodeSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val selectCode = prodCodes[position]
        if (!TextUtils.equals(selectCode, currentProdCode)) {
            clearQuotes()
            updateHandsButtons(selectCode)
        }
        currentProdCode = selectCode
        switchToDefaultMode()
        if (prodCodePopup != null) {
            prodCodePopup!!.dismiss()
        }
    }

    //弹窗时调暗背景，关闭时恢复
    private fun setWindowAlpha(bgAlpha: Float) {
        val activity = mActivity
        if (activity != null) {
            val attributes = activity.window.attributes
            attributes.alpha = bgAlpha
            if (bgAlpha == 1f) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            activity.window.attributes = attributes
        }
    }

    /**
     * Each click wrapper below forwards to one helper; the quote-level ones pass the label whose
     * price should be copied into the input.
     */
    private fun onDecreasePriceClick(v: View) {
        decreasePrice()
    }

    private fun onIncreasePriceClick(v: View) {
        increasePrice()
    }

    private fun onIncreaseNumClick(v: View) {
        increaseNum()
    }

    private fun onDecreaseNumClick(v: View) {
        decreaseNum()
    }

    private fun onLatestPriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvNewPrice)
    }

    private fun onSell5PriceTapped(v: View) {
        fillPriceOnQuoteClick(mBinding.tvSell5Price)
    }

    private fun onSell1PriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvSell1Price)
    }

    private fun onSell2PriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvSell2Price)
    }

    private fun onSell3PriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvSell3Price)
    }

    private fun onSell4PriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvSell4Price)
    }

    private fun onSell5PriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvSell5Price)
    }

    private fun onBuy1PriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvBuy1Price)
    }

    private fun onBuy2PriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvBuy2Price)
    }

    private fun onBuy3PriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvBuy3Price)
    }

    private fun onBuy4PriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvBuy4Price)
    }

    private fun onBuy5PriceClick(v: View) {
        fillPriceOnQuoteClick(mBinding.tvBuy5Price)
    }

    /**
     * Delay products open long, others spot-buy; both go through submitOrder's checks and the
     * confirm dialog.
     */
    private fun onBuyDetailClick(v: View) {
        clearInputFocus()
        if (TransformManager.isContainDelayProdeCode(currentProdCode)) {
            submitOrder("开多详情", ExchTypeEnum.OPEN_MORE.exchCode)
        } else {
            submitOrder("买入详情", ExchTypeEnum.SPOT_BUY.exchCode)
        }
    }

    private fun onSellDetailClick(v: View) {
        clearInputFocus()
        val prodCodeMap: MutableMap<String, String?> =
            HashMap()
        if (TransformManager.isContainDelayProdeCode(currentProdCode)) {
            submitOrder("开空详情", ExchTypeEnum.OPEN_EMPTY.exchCode)
        } else {
            submitOrder("卖出详情", ExchTypeEnum.SPOT_SELL.exchCode)
        }
    }

    private fun onFundsClick(v: View) {
        showFundsPopup()
    }

    //hands
    private fun onHandsOneClick(v: View) {
        removeLastChar(mBinding.tvHands1.text.toString())
    }

    private fun onHandsTwoClick(v: View) {
        removeLastChar(mBinding.tvHands2.text.toString())
    }

    private fun onHandsThreeClick(v: View) {
        removeLastChar(mBinding.tvHands3.text.toString())
    }

    /**
     * Checks run in order: empty price, placeholder price, empty quantity, then placeholder or "0"
     * quantity, each with its own alert; only input that passes all of them reaches the confirm
     * dialog.
     */
    private fun submitOrder(title: String, exchType: String) {
        val price = mBinding.etPrice.text.toString().trim()
        if (TextUtils.isEmpty(price)) {
            showAlert(getString(R.string.trading_tips_enter_delegate_price))
        } else if ("--" == price || "-" == price) {
            showAlert(getString(R.string.trading_tips_enter_correct_delegate_price))
        } else {
            val num = mBinding.etNum.text.toString().trim()
            if (TextUtils.isEmpty(num)) {
                showAlert(getString(R.string.trading_tips_enter_delegate_num))
            } else if ("--" == num || "-" == num || "0" == num) {
                showAlert(getString(R.string.trading_tips_enter_correct_delegate_num))
            } else {
                //一键平仓的标志是快速成交
                if (dealType == 2) {
                    dealType = 1
                }
                showTradeConfirmDialog(
                    exchType,
                    currentProdCode,
                    num,
                    price,
                    title,
                    null
                )
            }
        }
    }

    /**
     * Built the same way as the product popup but sized to its content; the dismiss listener
     * restores window alpha.
     */
    private fun showFundsPopup() {
        setWindowAlpha(0.7f)
        fundsPopup = PopupWindow(getFragmentContext())
        fundsPopup!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        fundsPopup!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val view: View = LayoutInflater.from(getFragmentContext())
            .inflate(R.layout.pop_funds_info, mBinding.root.parent as ViewGroup, false)
        fundsPopup!!.contentView = view
        fundsPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        fundsPopup!!.isOutsideTouchable = true
        fundsPopup!!.isFocusable = true
        fundsPopup!!.animationStyle = R.style.CustomAlphaPopWindowStyle
        fundsPopup!!.showAsDropDown(mBinding.llAvailableFunds, 30, -10)
        fundsPopup!!.setOnDismissListener { onFundsPopupDismissed() }
    }

    private fun onFundsPopupDismissed() {
        setWindowAlpha(1f)
    }

    /**
     * Steps the price down by 1 for silver (isAg) or 0.01 otherwise, starting from the typed price
     * or the latest price, with a floor of 1 or 0.01. Example: 0.02 becomes 0.01, and 0.01 stays
     * "0.01" through the last branch.
     */
    private fun decreasePrice() {
        inputMode = 0
        clearInputFocus()
        val isAg = TransformManager.isAg(currentProdCode)
        var priceStr = mBinding.etPrice.text.toString()
        if (TextUtils.isEmpty(priceStr)) {
            priceStr = mBinding.tvNewPrice.text.toString() //默认最新价
        }
        if (TextUtils.isEmpty(priceStr) || "--" == priceStr || "-" == priceStr) {
            mBinding.etPrice.setText(if (isAg) "1" else "0.01")
        } else {
            val price = MathUtil.convert2Double(priceStr)
            if (price == 1.0 && isAg) {
                mBinding.etPrice.setText("1")
            } else if (price > 0.01) {
                val newPrice = price - if (isAg) 1.0 else 0.01
                val pret = MarketUtil.getTDFormatRealPriceStr(currentProdCode,newPrice)
                mBinding.etPrice.setText(pret)
            } else {
                mBinding.etPrice.setText(if (isAg) "1" else "0.01")
            }
        }
    }

    /**
     * Steps up by the same unit from the typed or latest price, e.g. 4.50 becomes 4.51 for a
     * non-silver product; a placeholder gives the minimum price, and a negative value only shows a
     * toast.
     */
    private fun increasePrice() {
        inputMode = 0
        clearInputFocus()
        var priceStr = mBinding.etPrice.text.toString()
        if (TextUtils.isEmpty(priceStr)) {
            priceStr = mBinding.tvNewPrice.text.toString()
        }
        val isAg = TransformManager.isAg(currentProdCode)
        if (TextUtils.isEmpty(priceStr) || "--" == priceStr || "-" == priceStr) {
            mBinding.etPrice.setText(if (isAg) "1" else "0.01")
        } else {
            val price = MathUtil.convert2Double(priceStr)
            if (price >= 0) {
                val newPrice = price + if (isAg) 1.0 else 0.01
                val pret = MarketUtil.getTDFormatRealPriceStr(currentProdCode,newPrice)
                mBinding.etPrice.setText(pret)
            } else {
                ToastUtil.showToast(getString(R.string.trading_tips_enter_incorrect))
            }
        }
    }

    /**
     * Placeholders become 1; a negative count shows a toast and is left unchanged.
     */
    private fun increaseNum() {
        inputMode = 0
        clearInputFocus()
        val numStr = mBinding.etNum.text.toString()
        if (TextUtils.isEmpty(numStr) || "--" == numStr || "-" == numStr) {
            mBinding.etNum.setText(Integer.toString(1))
        } else {
            val num = MathUtil.convert2Int(numStr)
            if (num < 0) {
                ToastUtil.showToast(getString(R.string.trading_tips_enter_incorrect))
            } else {
                mBinding.etNum.setText(Integer.toString(num + 1))
            }
        }
    }

    /**
     * The floor is one lot: 3 becomes 2, while 1 or less becomes 1.
     */
    private fun decreaseNum() {
        inputMode = 0
        clearInputFocus()
        val numStr = mBinding.etNum.text.toString()
        if (TextUtils.isEmpty(numStr) || "--" == numStr || "-" == numStr) {
            mBinding.etNum.setText("1")
        } else {
            val num = MathUtil.convert2Int(numStr)
            if (num <= 1) {
                mBinding.etNum.setText("1")
            } else {
                mBinding.etNum.setText(Integer.toString(num - 1))
            }
        }
    }

    /**
     * Hides the keyboard and drops focus from both fields; losing focus does not change inputMode,
     * which only reacts to gaining it.
     */
    private fun clearInputFocus() {
        hideSoftInput()
        mBinding.etPrice.clearFocus()
        mBinding.etNum.clearFocus()
    }

    /**
     * inputMode becomes 0 before the jump animation, so a quote arriving meanwhile does not
     * overwrite the price the callback is about to fill.
     */
    private fun fillPriceOnQuoteClick(textView: TextView) {
        inputMode = 0
        ViewsUtils.setJumpAnim(mActivity, textView, textView, mBinding.etPrice) {
            fillPriceAfterJump(
                textView
            )
        }
    }

    private fun fillPriceAfterJump(tvPrice: TextView) {
        fillPriceToInput(tvPrice, mBinding.etPrice)
    }

    /**
     * Returns "" for a missing view, a "--" or empty label, or a formatted price that converts to
     * 0, so updateView never writes a zero price into the input.
     */
    private fun getPriceText(tvPrice: TextView?): String? {
        if (getFragmentContext() == null || tvPrice == null) {
            return ""
        }
        val priceStr = tvPrice.text.toString().trim()
        if (priceStr == "--" || priceStr == "") {
            return ""
        }
        val pret= MarketUtil.getTDFormatRealPriceStr(currentProdCode,priceStr)
        //价格为"0"时需要过滤掉
        return if (MathUtil.convert2Float(pret) == 0f) {
            ""
        } else pret

    }

    /**
     * Placeholder labels ("--" or empty) are skipped, leaving the typed price as it was; other
     * values are reformatted for the current product before filling.
     */
    fun fillPriceToInput(textView: TextView?, editText: EditText?) {
        if (getFragmentContext() == null || textView == null || editText == null) {
            return
        }
        clearInputFocus()
        val value = textView.text.toString().trim()
        if (value == "--" || value == "") {
            return
        }
        editText.setText(MarketUtil.getTDFormatRealPriceStr(currentProdCode,value))

    }

}
