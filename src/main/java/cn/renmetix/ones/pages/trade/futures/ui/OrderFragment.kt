package cn.renmetix.ones.pages.trade.futures.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentFuturesOrderBinding
import cn.renmetix.ones.databinding.FuturesPopFundsInfoBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.futures.MarketPriceOrderBean
import cn.renmetix.ones.lib.enums.FuturesTradeStatusEnum
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.ScreenUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.market.util.FuturesUtil
import cn.renmetix.ones.pages.market.util.MarketPriceUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.futures.adapter.MarketPriceOrderAdapter
import cn.renmetix.ones.pages.trade.futures.bean.CalcTradeRateBean
import cn.renmetix.ones.pages.trade.futures.bean.TradeTypeBean
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.pages.trade.futures.data.CommRateEntity
import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.futures.data.MarginRateEntity
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeEntity
import cn.renmetix.ones.pages.trade.futures.event.ChangeOrderInfoEvent
import cn.renmetix.ones.pages.trade.futures.event.ClosePositionEvent
import cn.renmetix.ones.pages.trade.futures.event.OrderEvent
import cn.renmetix.ones.pages.trade.futures.manage.FuturesProdCodeManager
import cn.renmetix.ones.pages.trade.futures.manage.FuturesTradeManager
import cn.renmetix.ones.pages.trade.futures.manage.RateCacheManager
import cn.renmetix.ones.pages.trade.futures.util.CalcTradeRateUtil
import cn.renmetix.ones.pages.trade.futures.util.FuturesTradeUtil
import cn.renmetix.ones.pages.trade.futures.vm.OrderViewModel
import cn.renmetix.ones.pages.trade.futures.widget.CloseFuturesPositionPopView
import cn.renmetix.ones.pages.trade.td.bean.CommonHandsEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.manage.CommonHandsHelper
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferActivity
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.uikit.base.ui.BaseLoadFragment
import cn.renmetix.ones.uikit.utils.AnimateUtil
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.utils.ViewsUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.math.BigDecimal
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : BaseLoadFragment<FragmentFuturesOrderBinding, OrderViewModel>() {
    /**
     * Set by showFuturesMarketList; onResume treats a non-null list plus a selected contract as
     * the sign that it can restart the quote refresh instead of asking for the list again.
     */
    private var marketEntities: ArrayList<MarketEntity>? = null
    /**
     * Many methods dereference this with !!, so they assume initArguments, showFuturesMarketList
     * or a product pick has already set it.
     */
    private var currentMarket: MarketEntity? = null        // 当前选中的合约
    /**
     * Set only by rspQueryAssetSucceeded; while it is null calcTradeRateAsync returns at once, so
     * no max-lot or margin figures appear until an asset response has arrived.
     */
    private var asset: AssetEntity? = null
    /**
     * Only initMarket sets this back to 2. Focusing the price box, the +/- buttons, tapping a
     * price level, the lot buttons and market-price mode all set it to 0, which stops updateView
     * from overwriting the price the user chose.
     */
    private var inputMode = 2                              // 2: 价格跟随最新价, 0: 用户输入
    /**
     * Kept across initTab calls so that rebuilding the tabs reselects the page the user last
     * opened.
     */
    private var selectedTabIndex = 0
    /**
     * Index-aligned with mTabTitle and with the TabLayout positions; onTabSelected uses
     * tab.position directly as the index into this list.
     */
    private lateinit var mPositionFragments: ArrayList<Fragment>
    private lateinit var tabs: ArrayList<TabLayout.Tab>
    private lateinit var mTabTitle: List<String>
    /**
     * Comma-separated contract codes taken from OrderEvent 1100; mergeProdCodes joins them with
     * the selected contract so that quotes cover both the order screen and the position list.
     */
    private var positionProdCodes: String? = null
    /**
     * Only the dialog built by the latest showOrderDialog call; the confirm callback dismisses it
     * before sending the order.
     */
    private var orderDialog: Dialog? = null         // 委托确认弹框
    /**
     * Built again on every showPriceListPopup call and usable only after that call.
     */
    private lateinit var mPopupWindow: PopupWindow
    /**
     * Built again on every showFundsPopup call; onFundsTransferClick needs it initialized, which
     * holds because that click comes only from this popup's own button.
     */
    private lateinit var mFundsPopupWindow: PopupWindow
    /**
     * Binding of the funds popup content, inflated again each time the popup opens.
     */
    private lateinit var binding: FuturesPopFundsInfoBinding

    // 行情列表
    private val marketList: ArrayList<MarketEntity> = ArrayList()
    /**
     * Backs the price list popup; the item position the ListView reports is used as the index into
     * this list, so the adapter must show it in the same order.
     */
    private val marketPriceOrders = MarketPriceOrderBean.getChineseFinanceMarketPriceList()
    /**
     * Lazy, so a single instance lives as long as this fragment; initTab adds the same objects on
     * every rebuild, and showMarket and rspQueryAssetSucceeded call into this instance directly.
     */
    private val tradePositionFragment: OrderPositionFragment by lazy(OrderFragmentTradePositionFragmentClosure2)
    private val tradeDelegateFragment: OrderDelegateFragment by lazy(OrderFragmentTradeDelegateFragmentClosure2)
    private val tradeTransactionFragment: OrderTransactionFragment by lazy(OrderFragmentTradeTransactionFragmentClosure2)

    companion object {
        @JvmOverloads
        fun newInstance(
            marketEntity: MarketEntity? = null
        ): OrderFragment {
            // Arguments are attached only for a non-null market; with none, currentMarket stays
            // null until showFuturesMarketList picks the first contract of the list.
            val instance = OrderFragment()
            if (marketEntity != null) {
                val bundle = Bundle()
                // Key read back by initArguments.
                bundle.putSerializable("market", marketEntity)
                instance.arguments = bundle
            }
            return instance
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onEventBus(event: ChangeOrderInfoEvent) {
        // Passes only the instrument ID on to the view model; nothing else on this screen changes
        // here.
        viewModel.showInfoByInstrumentID(event.instrumentID)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onEventBus(event: OrderEvent) {
        // Only flags 1001 and 1100 are handled; other flags, including the 1000 that
        // rspDeclarationSucceeded posts, are ignored here.
        if (event.flag == 1001) {
            // 刷新资产信息
            viewModel.reqAsset()
        } else if (event.flag == 1100) {
            // 持仓合约更新，重新订阅行情
            viewModel.stopMarketRefresh()
            positionProdCodes = event.dateString
            // Needs currentMarket and its instID to be set. Example: selected "X1" and dateString
            // "Y1,Y2" subscribe "Y1,Y2,X1".
            viewModel.startMarketRefresh(mergeProdCodes(currentMarket!!.instID!!, positionProdCodes))
        }
    }

    /**
     * 平仓
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onEventBus(event: ClosePositionEvent) {
        // Deal type 3 is ignored; every other type opens the close-position popup for the event's
        // contract, direction and amount.
        if (event.mDealType != 3) {
            var marketCode =
                FuturesTradeManager.getMarketCode(
                    event.mProdCode
                )
            // A contract without a known market code gets an empty string, so both the popup and
            // showOrderDialog receive a non-null code.
            if (marketCode == null) {
                marketCode = ""
            }
            val pop = CloseFuturesPositionPopView(
                getHostContext(),
                event.mProdCode,
                event.mDirection,
                event.mAmount,
                marketCode,
                object : CloseFuturesPositionPopView.OnCloseListener {
                    override fun onClose(
                        prodCode: String?, direction: String?,
                        price: String?, amount: String,
                        marketPriceOrder: MarketPriceOrderBean
                    ) {
                        // The close path skips placeOrder's price and lot checks and goes straight
                        // to confirmation, using the popup's direction as the exchType; a null
                        // direction or prodCode becomes an empty string.
                        showOrderDialog(
                            marketCode, direction ?: "",
                            prodCode ?: "", amount, marketPriceOrder
                        )
                    }
                }, 1
            )
            pop.show()
        }
    }

    override fun getViewModelClass() = OrderViewModel::class.java

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFuturesOrderBinding.inflate(inflater, container, false)

    override fun createRefreshLayout(): SmartRefreshLayout {
        // Load-more is turned off, so this layout only offers pull-to-refresh.
        mBinding.refreshLayout.setEnableLoadMore(false)
        return mBinding.refreshLayout
    }

    override fun getLoadTargetView(): View {
        return mBinding.refreshLayout
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        if (bundle != null) {
            // The safe cast leaves currentMarket null when the "market" argument is missing or has
            // another type.
            currentMarket = bundle.getSerializable("market") as? MarketEntity
        }
    }

    /**
     * Fully resets the screen for the contract now in currentMarket and is called whenever that
     * contract changes (arguments, first list, product pick, updateInfoByChoose). It returns
     * follow-latest mode, clears lots and quote views, rebuilds the order-type buttons and common
     * lots, starts the product-info/rate chain, resubscribes quotes with the position codes and
     * redraws the minute chart.
     */
    fun initMarket() {
        inputMode = 2
        // Does nothing when no contract is selected.
        currentMarket?.let { currentMarket ->
            mBinding.tvProdCode.text = currentMarket.alternativeName
            mBinding.tvProdCodeName.text = currentMarket.name
            // The keyboard type is set before the price is cleared, so the new accuracy already
            // applies to the next input.
            updateInputType()
            resetView()
            // Clearing the price box here fires its TextWatcher, which resets the open-button
            // prices to "--" unless market price is still selected.
            resetPriceViews()
            hideKeyboardAndClearFocus()
            // Needs currentMarket.marketCode, because the button rules below depend on it.
            updateMarketPriceButtons()
            // Needs a non-null instID; the three common-lot labels come from this code.
            setCommonHands(currentMarket.instID!!)
            // Starts the chain that ends in calcTradeRateAsync once product info, commission rate
            // and margin rate are all cached.
            requestProdCodeInfoIfNeeded()

            viewModel.startMarketRefresh(
                mergeProdCodes(
                    currentMarket.instID!!,
                    positionProdCodes
                )
            )

            LogUtil.d("devtrace:initMarket")
            mBinding.mvFol.showMinuteView(
                currentMarket,
                0, requireActivity()
            )
        }
    }


    /**
     * Builds the tabs before anything else so the fragment container always has a page; a contract
     * from the arguments is shown at once, otherwise the screen waits for showFuturesMarketList.
     */
    override fun bindRefreshLayout() {
        super.bindRefreshLayout()
        initTab()
        if (currentMarket != null) {
            initMarket()
        }
        mBinding.llMoreOpenCalcInfo.visibility = View.GONE
        // Restores the minute chart's expanded state saved by the ivElArrow click handler.
        mBinding.elKLine.setExpanded(
            FuturesCacheManager.orderMinutesShow
        )
    }

    /**
     * Sets up the market-price, FAK and FOK buttons from the contract's marketCode. The whole row
     * is hidden when FuturesUtil.hasOrder is false. Selection is cleared on every call so a state
     * from the previous contract never carries over. "CFFEX" market price opens a price list,
     * other codes with market price use a plain toggle, FAK and FOK exclude each other, and for
     * "CZCE" FOK is hidden.
     */
    fun updateMarketPriceButtons() {
        if (FuturesUtil.hasOrder(currentMarket!!.marketCode)) {
            mBinding.llOrder.visibility = View.VISIBLE

            // 重置状态
            mBinding.tvMarketPrice.isSelected = false
            mBinding.ivMarketPriceArrow.isSelected = false
            mBinding.tvFak.isSelected = false
            mBinding.tvFok.isSelected = false
            // Without market price support, both the button and its arrow are hidden and FAK/FOK
            // are the only choices left.
            if (FuturesUtil.hasMarketPrice(currentMarket!!.marketCode)) {
                mBinding.tvMarketPrice.visibility = View.VISIBLE

                // 1.中金所市价，弹出价格列表
                if (TextUtils.equals(currentMarket!!.marketCode, "CFFEX")) {
                    mBinding.ivMarketPriceArrow.visibility = View.VISIBLE
                    mBinding.tvMarketPrice.setOnClickListener {
                        showPriceListPopup()
                    }
                } else {
                    // 2.上期所，郑州，大交所市价
                    mBinding.tvMarketPrice.setOnClickListener {
                        // The state is read before the branch: a selected button goes back to the
                        // default price, an unselected one enters market-price mode, and then the
                        // state flips.
                        val flag = mBinding.tvMarketPrice.isSelected
                        if (mBinding.tvMarketPrice.isSelected) {
                            resetPriceToDefault()
                        } else {
                            setMarketPriceMode(
                                getString(R.string.market_price),
                                getString(R.string.market_price)
                            )
                        }
                        mBinding.tvMarketPrice.isSelected = !flag
                    }

                    mBinding.ivMarketPriceArrow.visibility = View.GONE
                }
            } else {
                mBinding.tvMarketPrice.visibility = View.GONE
                mBinding.ivMarketPriceArrow.visibility = View.GONE
            }
            // Selecting FAK first drops any "CFFEX" price-list choice and deselects FOK; tapping
            // FAK again only deselects it.
            mBinding.tvFak.setOnClickListener {
                if (!mBinding.tvFak.isSelected) {
                    resetMarketPriceButtons()
                    mBinding.tvFok.isSelected = false
                }
                mBinding.tvFak.isSelected = !mBinding.tvFak.isSelected
            }
            // 3.郑州FOK隐藏
            if (TextUtils.equals(currentMarket!!.marketCode, "CZCE")) {
                // INVISIBLE keeps the button's space so the row layout stays the same for "CZCE".
                mBinding.tvFok.visibility = View.INVISIBLE
            } else {
                mBinding.tvFok.visibility = View.VISIBLE
                mBinding.tvFok.setOnClickListener {
                    if (!mBinding.tvFok.isSelected) {
                        resetMarketPriceButtons()
                        mBinding.tvFak.isSelected = false
                    }
                    mBinding.tvFok.isSelected = !mBinding.tvFok.isSelected
                }
            }
        } else {
            mBinding.llOrder.visibility = View.GONE
        }
    }

    /**
     * Accuracy 0 allows only whole numbers on the keyboard; any other accuracy adds the decimal
     * point. The number of digits is enforced separately through MarketPriceUtil.fixPrice.
     */
    fun updateInputType() {
        currentMarket?.let {
            if (it.accuracy == 0) {
                mBinding.etInputPrice.inputType = InputType.TYPE_CLASS_NUMBER
            } else {
                mBinding.etInputPrice.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
        }
    }

    override fun initListener() {
        super.initListener()

        // 合约信息，进入行情详情
        mBinding.llDetail.setOnClickListener {
            currentMarket?.let { market ->
                MarketDetailV2Activity.start(getHostContext(), market)
            }
        }

        //价格编辑框
        mBinding.etInputPrice.onFocusChangeListener = OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                // Taking focus leaves follow-latest mode, so later ticks do not overwrite what the
                // user types.
                inputMode = 0
                val s = mBinding.etInputPrice.text.toString()
                var start = 0
                var end: Int = s.length - 1
                var startFlag = false
                // Trims every char with code <= ' ' from both ends, as String.trim does. Example "
                // 12.5 ": start moves to 2, the '1' sets startFlag, end moves from 6 to 5, and '5'
                // ends the loop, giving "12.5".
                while (start <= end) {
                    val c = if (startFlag) s[end] else s[start]
                    val startFlagCompare = c.code <= ' '.code
                    if (startFlagCompare) {
                        // 当前首位为空格，则start++
                        if (!startFlag) {
                            start++
                        } else {
                            end--
                        }
                    } else {
                        // 首位不为空格，starFlag=true
                        if (!startFlag) {
                            startFlag = true
                        } else {
                            break
                        }
                    }
                }
                // A box holding only whitespace is emptied; otherwise the cursor goes to the end
                // of the text.
                if (TextUtils.isEmpty(s.subSequence(start, end + 1).toString())) {
                    mBinding.etInputPrice.setText("")
                } else {
                    mBinding.etInputPrice.setSelection(mBinding.etInputPrice.text.toString().length)
                }
            }
        }
        mBinding.etInputPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                currentMarket?.let {
                    // Every edit, typed or set by code, is passed to MarketPriceUtil.fixPrice with
                    // the contract's accuracy.
                    MarketPriceUtil.fixPrice(s, mBinding.etInputPrice, it.accuracy)
                }
            }

            // Mirrors the trimmed price onto the open-long and open-short buttons, and any
            // non-empty price ends market-price mode. Because updateView calls setText in follow
            // mode, this also runs on every tick.
            override fun afterTextChanged(s: Editable) {
                val s = mBinding.etInputPrice.text.toString()
                var start = 0
                var end: Int = s.length - 1
                var startFlag = false
                while (start <= end) {
                    val c = if (startFlag) s[end] else s[start]
                    val startFlagCompare = c.code <= ' '.code
                    if (startFlagCompare) {
                        // 当前首位为空格，则start++
                        if (!startFlag) {
                            start++
                        } else {
                            end--
                        }
                    } else {
                        // 首位不为空格，starFlag=true
                        if (!startFlag) {
                            startFlag = true
                        } else {
                            break
                        }
                    }
                }
                val priceShow = s.subSequence(start, end + 1).toString()
                if (TextUtils.isEmpty(priceShow)) {
                    // An empty box while market price is selected is expected, since
                    // setMarketPriceMode clears the box and has already put the market-price label
                    // on the buttons.
                    if (!mBinding.tvMarketPrice.isSelected) {
                        mBinding.tvOpenMorePrice.text = "--"
                        mBinding.tvOpenEmptyPrice.text = "--"
                    }
                } else {
                    mBinding.tvOpenMorePrice.text = priceShow
                    mBinding.tvOpenEmptyPrice.text = priceShow
                    // Clears the label, the selection, the tag set by the price list popup and the
                    // arrow state, so a typed price always wins over an earlier market-price
                    // choice.
                    mBinding.tvMarketPriceLabel.text = null
                    mBinding.tvMarketPrice.isSelected = false
                    mBinding.tvMarketPrice.tag = null
                    mBinding.ivMarketPriceArrow.isSelected = false
                }
                // Recomputes max lots and margin with the new price and the current lot text.
                calcTradeRateAsync(
                    priceShow,
                    mBinding.etInputNum.text.toString().trim()
                )
            }
        })

        // 委托量编辑框
        mBinding.etInputNum.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                mBinding.etInputNum.setSelection(mBinding.etInputNum.text.toString().length)
            }
        // The Done key hides the keyboard and consumes the event; every other action returns false
        // so the default handling still applies.
        mBinding.etInputNum.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    hideKeyboardAndClearFocus()
                    true
                }
                else -> {
                    false
                }
            }
        }
        mBinding.etInputNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Each lot change triggers a new calculation with the current trimmed price.
            override fun afterTextChanged(s: Editable) {
                calcTradeRateAsync(
                    mBinding.etInputPrice.text.toString().trim(),
                    mBinding.etInputNum.text.toString().trim()
                )
            }

        })
        //持仓、委托单、成交单切换
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Stored so that initTab can reselect this page after a rebuild.
                selectedTabIndex = tab.position
                replaceFragment(
                    R.id.fragment_container,
                    mPositionFragments[selectedTabIndex]
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        mBinding.llProdCode.setOnClickListener {
            // The selected product comes back through onActivityResult under the "selectedProduct"
            // extra.
            activityResultLauncher?.launch(Intent(getHostContext(),
                FuturesSearchProductListActivity::class.java))
        }
        mBinding.llMarketPrice.setOnClickListener {
            // Does nothing when no contract is selected.
            val market = currentMarket ?: return@setOnClickListener
            MarketDetailV2Activity.start(getHostContext(), market)
        }
        // 委托价格减
        mBinding.llPriceReduce.setOnClickListener {
            decreasePrice()
        }
        // 委托价格加
        mBinding.llPriceAdd.setOnClickListener {
            increasePrice()
        }
        // 委托量加
        mBinding.llNumAdd.setOnClickListener {
            increaseNum()
        }

        // 委托量减
        mBinding.llNumReduce.setOnClickListener {
            decreaseNum()
        }

        // 最新价
        mBinding.tvNewPrice.setOnClickListener {
            // Tapping the last price or any level copies that price into the box through
            // fillPriceFromView.
            fillPriceFromView(mBinding.tvNewPrice)
        }
        // 卖五档
        mBinding.llSell5.setOnClickListener {
            fillPriceFromView(mBinding.tvSell5Price)
        }
        // 卖四档
        mBinding.llSell4.setOnClickListener {
            fillPriceFromView(mBinding.tvSell4Price)
        }
        // 卖三档
        mBinding.llSell3.setOnClickListener {
            fillPriceFromView(mBinding.tvSell3Price)
        }
        // 卖二档
        mBinding.llSell2.setOnClickListener {
            fillPriceFromView(mBinding.tvSell2Price)
        }
        // 卖一档
        mBinding.llSell1.setOnClickListener {
            fillPriceFromView(mBinding.tvSell1Price)
        }
        // 卖五档
        mBinding.llSell5.setOnClickListener {
            fillPriceFromView(mBinding.tvSell5Price)
        }

        // 买一档
        mBinding.llBuy1.setOnClickListener {
            fillPriceFromView(mBinding.tvBuy1Price)
        }
        // 买二档
        mBinding.llBuy2.setOnClickListener {
            fillPriceFromView(mBinding.tvBuy2Price)
        }
        // 买三档
        mBinding.llBuy3.setOnClickListener {
            fillPriceFromView(mBinding.tvBuy3Price)
        }
        // 买四档
        mBinding.llBuy4.setOnClickListener {
            fillPriceFromView(mBinding.tvBuy4Price)
        }
        // 买五档
        mBinding.llBuy5.setOnClickListener {
            fillPriceFromView(mBinding.tvBuy5Price)
        }

        //开多仓
        mBinding.llOpenMorePosition.setOnClickListener {
            // Both open buttons go through placeOrder and differ only in the exchType code.
            if (currentMarket != null) {
                hideKeyboardAndClearFocus()
                placeOrder(ExchTypeEnum.OPEN_MORE.exchCode)
            }
        }
        //开空仓
        mBinding.llOpenEmptyPosition.setOnClickListener {
            if (currentMarket != null) {
                hideKeyboardAndClearFocus()
                placeOrder(ExchTypeEnum.OPEN_EMPTY.exchCode)
            }
        }
        // 可开多少，显示费用弹窗
        mBinding.llMoreOpenCalcInfo.setOnClickListener { v -> showFundsPopup() }

        // 常用手数
        mBinding.tvCommonHand1.setOnClickListener { v -> removeLastDigit(mBinding.tvCommonHand1.text.toString()) }
        mBinding.tvCommonHand2.setOnClickListener { v -> removeLastDigit(mBinding.tvCommonHand2.text.toString()) }
        mBinding.tvCommonHand3.setOnClickListener { v -> removeLastDigit(mBinding.tvCommonHand3.text.toString()) }

        // 分时图显隐
        mBinding.ivElArrow.setOnClickListener {
            // The new expanded state is saved in FuturesCacheManager so bindRefreshLayout can
            // restore it; the arrow turns 0→180 when expanding and 180→0 when collapsing, over 500
            // ms.
            mBinding.elKLine.toggle()
            FuturesCacheManager.orderMinutesShow = mBinding.elKLine.isExpanded
            AnimateUtil.rotationCenter(mBinding.ivElArrow,
                500L,
                if (mBinding.elKLine.isExpanded) 0 else 180,
                if (mBinding.elKLine.isExpanded) 180 else 0)
        }

        mBinding.ivCalcInfo.setOnClickListener {
            showFundsPopup()
        }


    }

    /**
     * Copies s without its last char into the lot box; s needs at least one char or substring
     * throws.
     */
    fun removeLastDigit(s: String) {
        val str = s.substring(0, s.length - 1)
        mBinding.etInputNum.setText(str)
    }

    /**
     * Acts only when the contract is "CFFEX" and a price-list entry is selected: it restores the
     * button label, clears selection, tag and arrow, and puts the default price back. FAK and FOK
     * call it so they never combine with a price-list order.
     */
    fun resetMarketPriceButtons() {
        if (TextUtils.equals(currentMarket!!.marketCode,
                "CFFEX") && mBinding.tvMarketPrice.isSelected
        ) {
            mBinding.tvMarketPrice.setText(R.string.market_price)
            mBinding.tvMarketPrice.isSelected = false
            mBinding.tvMarketPrice.tag = null
            mBinding.ivMarketPriceArrow.isSelected = false
            resetPriceToDefault()
        }
    }

    /**
     * 委托价格减一个最小变动价位
     */
    fun decreasePrice() {
        // Needs product info for priceTick; when getOrReqIfNotExist returns null nothing changes.
        // An empty box starts from the last price, and a placeholder sets the box to one tick.
        currentMarket ?: return
        val prodCodeInfoEntity =
            FuturesProdCodeManager
                .getOrReqIfNotExist(currentMarket!!.instID) ?: return
        inputMode = 0
        hideKeyboardAndClearFocus()
        var priceStr: String = mBinding.etInputPrice.text.toString()
        if (TextUtils.isEmpty(priceStr)) {
            priceStr = mBinding.tvNewPrice.text.toString()
        }
        val isDefaultValue = TextUtils.isEmpty(priceStr) || "--" == priceStr || "-" == priceStr
        if (isDefaultValue) {
            mBinding.etInputPrice.setText(
                MarketUtil.getAccuracyDecimalFormat(currentMarket!!.accuracy)
                    .format(MathUtil.convert2Double(prodCodeInfoEntity.priceTick))
            )
            return
        }
        var price = MathUtil.convert2Double(priceStr)
        val tick = MathUtil.convert2Double(prodCodeInfoEntity.priceTick)
        price -= tick
        // The price never goes below one tick. Example with tick 0.2: 3.4 gives 3.2, while 0.3
        // gives 0.1 and is raised to 0.2.
        if (price < tick) {
            price = tick
        }
        // Formatting to the contract's accuracy also hides double rounding noise from the
        // subtraction.
        mBinding.etInputPrice.setText(
            MarketUtil.getAccuracyDecimalFormat(currentMarket!!.accuracy)
                .format(price)
        )
    }

    /**
     * 委托价格加一个最小变动价位
     */
    fun increasePrice() {
        // Uses the same fallbacks as decreasePrice, but with no lower clamp; a negative parsed
        // price shows a toast instead of being raised.
        currentMarket ?: return
        val prodCodeInfoEntity = FuturesProdCodeManager
            .getOrReqIfNotExist(currentMarket!!.instID) ?: return
        inputMode = 0
        hideKeyboardAndClearFocus()
        var priceStr: String = mBinding.etInputPrice.text.toString()
        if (TextUtils.isEmpty(priceStr)) {
            priceStr = mBinding.tvNewPrice.text.toString()
        }
        val isDefaultValue = TextUtils.isEmpty(priceStr) ||
                "--" == priceStr ||
                "-" == priceStr
        if (isDefaultValue) {
            mBinding.etInputPrice.setText(
                MarketUtil.getAccuracyDecimalFormat(currentMarket!!.accuracy)
                    .format(MathUtil.convert2Double(prodCodeInfoEntity.priceTick))
            )
            return
        }
        var price = MathUtil.convert2Double(priceStr)
        if (price >= 0) {
            val tick = MathUtil.convert2Double(prodCodeInfoEntity.priceTick)
            // Example: 3.4 plus a 0.2 tick is about 3.6000000000000001 as a double, and at
            // accuracy 1 the format writes "3.6".
            price += tick
            mBinding.etInputPrice.setText(
                MarketUtil.getAccuracyDecimalFormat(currentMarket!!.accuracy)
                    .format(price)
            )
        } else {
            ToastUtil.showToast(getString(R.string.trading_tips_enter_incorrect))
        }
    }

    /**
     * 点击最新价/卖档/买档，填充价格
     *
     * @param tvPrice 点击的价格TV
     */
    fun fillPriceFromView(tvPrice: TextView) {
        // Mode 0 is set before the animation starts so a tick arriving during it cannot overwrite
        // the price; fillPrice runs in the animation's end callback.
        inputMode = 0
        ViewsUtils.setJumpAnim(
            mActivity,
            tvPrice,
            tvPrice,
            mBinding.etInputPrice
        ) {
            fillPrice(
                tvPrice,
                mBinding.etInputPrice
            )
        }
    }

    /**
     * 点击最新价/卖档/买档，填充价格
     *
     * @param tvPrice 点击的价格TV
     * @param edPrice 要填充的价格ED
     */
    fun fillPrice(tvPrice: TextView?, edPrice: EditText?) {
        // Returns without change when the host context or either view is gone, which can happen
        // once the animation callback runs after the fragment is detached.
        if (getHostContext() == null) {
            return
        }
        if (tvPrice == null) {
            return
        }
        if (edPrice == null) {
            return
        }
        hideKeyboardAndClearFocus()
        val s = tvPrice.text.toString()
        var start = 0
        var end: Int = s.length - 1
        var startFlag = false
        while (start <= end) {
            val c = if (startFlag) s[end] else s[start]
            val startFlagCompare = c.code <= ' '.code
            if (startFlagCompare) {
                // 当前首位为空格，则start++
                if (!startFlag) {
                    start++
                } else {
                    end--
                }
            } else {
                // 首位不为空格，starFlag=true
                if (!startFlag) {
                    startFlag = true
                } else {
                    break
                }
            }
        }

        // The "--" placeholder and empty text are skipped, so an empty book level never reaches
        // the price box; other values are formatted with the contract's accuracy, or 2 when no
        // contract is set.
        val priceStr = s.subSequence(start, end + 1).toString()
        if (priceStr != "--" ) {
            if ( priceStr != "") {
                edPrice.setText(
                    MarketUtil.getFormatRealPriceStr(priceStr, currentMarket?.accuracy ?: 2)
                )
            }

        }
    }

    //显示资金弹窗
    fun showFundsPopup() {
        // Dims the window, builds a new popup and shows it below ivCalcInfo before its fields are
        // filled, so the rate and fund values below are written into a popup that is already
        // visible.
        setWindowAlpha(0.7f)
        mFundsPopupWindow = PopupWindow(getHostContext())
        mFundsPopupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
        mFundsPopupWindow.height = WindowManager.LayoutParams.WRAP_CONTENT
        binding = FuturesPopFundsInfoBinding.inflate(layoutInflater, mBinding.root, false)
        val view = binding.root
        mFundsPopupWindow.contentView = view
        mFundsPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mFundsPopupWindow.isOutsideTouchable = true
        mFundsPopupWindow.isFocusable = true
        mFundsPopupWindow.animationStyle = R.style.CustomAlphaPopWindowStyle
        mFundsPopupWindow.showAsDropDown(mBinding.ivCalcInfo, 55, 50)
        // The dismiss listener brings the window back to full opacity whichever way the popup
        // closes.
        mFundsPopupWindow.setOnDismissListener { onFundsPopupDismissed() }
        // With no contract the popup keeps its layout's default text and its transfer button gets
        // no click handler.
        val currentMarket = currentMarket ?: return
        val marginRateEntity = RateCacheManager
            .getMarginRate(currentMarket.instID!!)
        if (marginRateEntity == null) {
            binding.tvMoreRate.text = "--"
            binding.tvEmptyRate.text = "--"
        } else {
            // Long and short margin ratios are shown separately; a missing cache entry shows "--"
            // for both.
            binding.tvMoreRate.text =
                MathUtil.subZeroAndDotPercent(marginRateEntity.longMarginRatioByMoney)
            binding.tvEmptyRate.text =
                MathUtil.subZeroAndDotPercent(marginRateEntity.shortMarginRatioByMoney)
        }
        val prodCodeInfoEntity =
            FuturesProdCodeManager.getProdCodeInfo(currentMarket.instID)
        // The commission is shown only when both product info and the commission rate are cached.
        if (prodCodeInfoEntity == null) {
            binding.tvOpenMarginRate.text = "--"
        } else {
            val commRateEntity = RateCacheManager
                .getCommRate(currentMarket.instID!!)
            if (commRateEntity == null) {
                binding.tvOpenMarginRate.text = "--"
            } else {
                // 开仓手续费：按金额费率 + 按手数费用
                val openRatioByMoney = BigDecimal(commRateEntity.openRatioByMoney)
                val openRatioByVolume = BigDecimal(commRateEntity.openRatioByVolume)
                var rateNormalStr: String? = null
                // A positive money ratio is multiplied by 10000, e.g. 0.0001 becomes "1.0000"
                // before MathUtil.subZeroAndDot.
                if (openRatioByMoney.toDouble() > 0) {
                    rateNormalStr = MathUtil.subZeroAndDot(
                        openRatioByMoney.multiply(
                            BigDecimal("10000")
                        ).toPlainString()
                    ) + "%%"
                }
                // A positive volume fee is appended after " + ¥", or shown alone when there is no
                // money part; when both are zero the text is set to null.
                if (openRatioByVolume.toDouble() > 0) {
                    rateNormalStr = if (rateNormalStr == null) {
                        commRateEntity.openRatioByVolume
                    } else {
                        rateNormalStr + " + ¥" + commRateEntity.openRatioByVolume
                    }
                }
                binding.tvOpenMarginRate.text = rateNormalStr
            }
        }
        // Shows available funds from the latest asset response.
        if (asset == null) {
            binding.tvCurrCanUseFunds.text = "--"
        } else {
            binding.tvCurrCanUseFunds.text =
                FormatUtils.formatFundsPrice(asset?.available)
        }
        binding.tvInFunds.setOnClickListener { onFundsTransferClick() }
    }

    /**
     * Opens the funds transfer screen and closes the popup; the dismiss listener then restores the
     * window alpha.
     */
    fun onFundsTransferClick() {
        FundsTransferActivity.start(getHostContext())
        mFundsPopupWindow.dismiss()
    }

    fun onFundsPopupDismissed() {
        setWindowAlpha(1.0f)
    }


    /**
     * 设置窗口背景透明度
     *
     */
    fun setWindowAlpha(bgAlpha: Float) {
        // Does nothing without an activity. Any value other than exactly 1f sets FLAG_DIM_BEHIND
        // (0.7f dims), 1f clears it, and writing the attributes back applies the change.
        val activity = mActivity ?: return
        // 设置背景颜色变暗
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        if (bgAlpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.window.attributes = lp
    }

    /**
     * Rebuilds the three tabs (positions, today's orders, today's trades) and their fragment list
     * from scratch, selects the tab at selectedTabIndex and shows its fragment directly, so the
     * container is filled even if no selection callback runs.
     */
    fun initTab() {
        tabs = ArrayList()
        mTabTitle = mutableListOf("持仓", "今日委托", "今日成交")
        mPositionFragments = ArrayList()
        mPositionFragments.add(tradePositionFragment)
        mPositionFragments.add(tradeDelegateFragment)
        mPositionFragments.add(tradeTransactionFragment)
        // Old tabs are removed first so that calling this again does not add duplicate tabs.
        mBinding.tabLayout.removeAllTabs()
        for (i in mTabTitle.indices) {
            val tab: TabLayout.Tab = mBinding.tabLayout.newTab()
            tabs.add(tab)
            if (i == selectedTabIndex) {
                mBinding.tabLayout.addTab(tabs[selectedTabIndex].setText(mTabTitle[i]), true)
            } else {
                mBinding.tabLayout.addTab(tab.setText(mTabTitle[i]))
            }
        }
        replaceFragment(R.id.fragment_container, mPositionFragments[selectedTabIndex])

    }

    /**
     * Only the first list picks a contract, taking index 0, so the list must not be empty while
     * currentMarket is null; later lists just replace the stored copy.
     */
    fun showFuturesMarketList(marketEntities: ArrayList<MarketEntity>) {
        this.marketEntities = marketEntities
        if (currentMarket == null) {
            currentMarket = marketEntities[0]
            initMarket()
        }
    }

    /**
     * 更新费率
     *
     * @param commRateEntity 手续费率
     */
    fun showCommRate(commRateEntity: CommRateEntity) {
        // Caches the commission rate, then checks the margin rate, which either requests it or
        // runs the calculation.
        RateCacheManager.setCommRate(commRateEntity)
        calcRateAndDisplay()
    }

    /**
     * 更新保证金率
     *
     * @param marginRateEntity 保证金率
     */
    fun showMarginRate(marginRateEntity: MarginRateEntity) {
        // Caches the margin rate and recalculates at once, since it is the last link of the chain.
        RateCacheManager.setMarginRate(marginRateEntity)
        calcTradeRateAsync(
            mBinding.etInputPrice.text.toString().trim { it <= ' ' },
            mBinding.etInputNum.text.toString().trim { it <= ' ' }
        )
    }

    /**
     * 实时行情数据刷新
     *
     * @param marketEntities 行情数据列表
     */
    fun showMarket(marketEntities: List<MarketEntity>?) {
        // Merges the new quotes into marketList through FuturesTradeUtil; only entries whose
        // instID matches the selected contract repaint the order book.
        FuturesTradeUtil.amendmentMarketData(marketList, marketEntities)
        for (marketEntity in marketList) {
            if (TextUtils.equals(marketEntity.instID, currentMarket?.instID)) {
                updateView(marketEntity)
            }
        }

        // The position page gets the whole merged list, but only while it is visible.
        val positionFragment = tradePositionFragment
        if (positionFragment.isVisible) {
            positionFragment.queryMarketSuccess(marketList)
        }
    }

    /**
     * Repaints the quote area from one tick. The contract's accuracy, names and market codes are
     * copied from currentMarket onto the tick first, so the formatting helpers below read the
     * selected contract's values. In follow mode it ends by writing the last price into the price
     * box.
     */
    @Synchronized
    fun updateView(marketEntity: MarketEntity) {
        if (currentMarket == null) {
            return
        }
        marketEntity.accuracy = currentMarket!!.accuracy
        marketEntity.alternativeName = currentMarket!!.alternativeName
        marketEntity.name = currentMarket!!.name
        marketEntity.marketType = currentMarket!!.marketType
        marketEntity.marketCode = currentMarket!!.marketCode

        mBinding.tvTradeStatus.setTextColor(getTradeStateColor(marketEntity.tradeState))
        mBinding.tvTradeStatus.text =
            FuturesTradeStatusEnum.getStatusDesc(marketEntity.tradeState)
        mBinding.tvChannelName.text =
            FuturesTradeStatusEnum.getStatusDesc(marketEntity.tradeState)
        mBinding.tvChannelName.setTextColor(getTradeStateColor(marketEntity.tradeState))

        // 参考价取昨结算价，为0时取昨收价
        var refDiff = MathUtil.convert2Float(marketEntity.lastSettle)
        if (refDiff == 0.toFloat()) {
            refDiff = MathUtil.convert2Float(marketEntity.lastClose)
        }
        // The five ask levels are filled first and then the five bid levels, each price colored
        // against refDiff next to its lot count.
        MarketUtil.setPriceAndNumTVText(getHostContext(),
            mBinding.tvSell1Price,
            marketEntity,
            marketEntity.ask1,
            refDiff,
            mBinding.tvSell1Quantity,
            marketEntity.askLot1)
        MarketUtil.setPriceAndNumTVText(
            getHostContext(),
            mBinding.tvSell2Price,
            marketEntity,
            marketEntity.ask2,
            refDiff,
            mBinding.tvSell2Quantity,
            marketEntity.askLot2
        )
        MarketUtil.setPriceAndNumTVText(
            getHostContext(),
            mBinding.tvSell3Price,
            marketEntity,
            marketEntity.ask3,
            refDiff,
            mBinding.tvSell3Quantity,
            marketEntity.askLot3
        )
        MarketUtil.setPriceAndNumTVText(
            getHostContext(),
            mBinding.tvSell4Price,
            marketEntity,
            marketEntity.ask4,
            refDiff,
            mBinding.tvSell4Quantity,
            marketEntity.askLot4
        )
        MarketUtil.setPriceAndNumTVText(
            getHostContext(),
            mBinding.tvSell5Price,
            marketEntity,
            marketEntity.ask5,
            refDiff,
            mBinding.tvSell5Quantity,
            marketEntity.askLot5
        )
        MarketUtil.setPriceAndNumTVText(
            getHostContext(),
            mBinding.tvBuy1Price,
            marketEntity,
            marketEntity.bid1,
            refDiff,
            mBinding.tvBuy1Quantity,
            marketEntity.bidLot1
        )
        MarketUtil.setPriceAndNumTVText(
            getHostContext(),
            mBinding.tvBuy2Price,
            marketEntity,
            marketEntity.bid2,
            refDiff,
            mBinding.tvBuy2Quantity,
            marketEntity.bidLot2
        )
        MarketUtil.setPriceAndNumTVText(
            getHostContext(),
            mBinding.tvBuy3Price,
            marketEntity,
            marketEntity.bid3,
            refDiff,
            mBinding.tvBuy3Quantity,
            marketEntity.bidLot3
        )
        MarketUtil.setPriceAndNumTVText(
            getHostContext(),
            mBinding.tvBuy4Price,
            marketEntity,
            marketEntity.bid4,
            refDiff,
            mBinding.tvBuy4Quantity,
            marketEntity.bidLot4
        )
        MarketUtil.setPriceAndNumTVText(
            getHostContext(),
            mBinding.tvBuy5Price,
            marketEntity,
            marketEntity.bid5,
            refDiff,
            mBinding.tvBuy5Quantity,
            marketEntity.bidLot5
        )

        // The last price and the change are rounded to the accuracy and parsed back to floats;
        // those floats pick the up/down color and the text shown.
        val formatPrice = MarketUtil.getFormatRealPriceStr(
            marketEntity.last, marketEntity.accuracy
        )
        val priceCheck = MathUtil.convert2Float(formatPrice)

        val formatUpDown = MarketUtil.getFormatRealPriceStr(
            marketEntity.upDown,
            marketEntity.accuracy
        )
        val upDownCheck = MathUtil.convert2Float(formatUpDown)

        val color = MarketUtil.getUpDownColor(getHostContext(), priceCheck, upDownCheck)
        mBinding.tvNewPrice.setTextColor(color)
        mBinding.tvUpDown.setTextColor(color)
        mBinding.tvUpDownRate.setTextColor(color)

        val newPriceStr = MarketUtil.getFormatNewPriceStr(priceCheck, formatPrice)
        mBinding.tvNewPrice.setText(newPriceStr)
        val upDown = MarketUtil.getFormatUpDownStr(priceCheck, upDownCheck, formatUpDown)
        mBinding.tvUpDown.setText(upDown)
        val upDownRate = MarketUtil.getFormatUpDownRateStr(
            priceCheck,
            upDownCheck,
            marketEntity.upDownRate, true
        )
        mBinding.tvUpDownRate.setText(upDownRate)

        MarketUtil.setPriceTVText(getHostContext(),
            mBinding.tvLimitDownPrice,
            marketEntity,
            marketEntity.lowLimit,
            refDiff)
        MarketUtil.setPriceTVText(
            getHostContext(),
            mBinding.tvLimitUpPrice,
            marketEntity,
            marketEntity.highLimit,
            refDiff
        )

        // getFormattedPrice returns "" for a missing or zero last price, so follow mode empties
        // the box instead of showing 0.
        if (inputMode == 2) {
            mBinding.etInputPrice.setText(getFormattedPrice(mBinding.tvNewPrice))
        }

    }

    /**
     * Returns "" without a context or view, for "--", for empty text and for any value that
     * formats to zero. Example: "0.0" parses to 0f and gives "".
     */
    fun getFormattedPrice(textView: TextView?): String {
        if (getHostContext() == null || textView == null) {
            return ""
        }
        var priceStr = textView.text.toString().trim { it <= ' ' }
        return if (priceStr == "--" || priceStr == "") {
            ""
        } else {
            priceStr = MarketUtil.getFormatRealPriceStr(
                priceStr,
                currentMarket?.accuracy ?: 2
            )
            if (MathUtil.convert2Float(priceStr) == 0f) "" else priceStr
        }
    }

    /**
     * The four trading or auction states shown use blue; every other code, null included, uses
     * gray.
     */
    fun getTradeStateColor(code: String?): Int {
        return if (TextUtils.equals(code, FuturesTradeStatusEnum.CONTINOUS_TRADING.code) ||
            TextUtils.equals(code, FuturesTradeStatusEnum.AUCTION_ORDERING.code) ||
            TextUtils.equals(code, FuturesTradeStatusEnum.AUCTION_BALANCE.code) ||
            TextUtils.equals(code, FuturesTradeStatusEnum.AUCTION_MATCH.code)
        ) {
            ContextCompat.getColor(getHostContext(), R.color.blue_4D7BFE)
        } else {
            ContextCompat.getColor(getHostContext(), R.color.baseui_text_gray_999999)
        }
    }

    /**
     * 切换选中的合约
     *
     * @param marketEntity 选中的合约
     */
    fun updateInfoByChoose(marketEntity: MarketEntity?) {
        // Ignores null and the contract already selected; needs currentMarket to be set.
        if (marketEntity != null && !TextUtils.equals(marketEntity.instID, currentMarket!!.instID)) {
            currentMarket = marketEntity
            initMarket()
        }
    }

    /**
     * 重置价格为默认值
     */
    fun resetPriceToDefault() {
        // Hides the market-price label and refills the box with the last price. Without a last
        // price it uses one tick when product info is cached, and an empty box otherwise.
        mBinding.tvMarketPriceLabel.visibility = View.GONE
        var priceStr: String = mBinding.tvNewPrice.text.toString()
        val isDefaultValue = TextUtils.isEmpty(priceStr) || "--" == priceStr || "-" == priceStr
        if (isDefaultValue) {
            val entity: ProdCodeEntity? =
                FuturesProdCodeManager.getOrReqIfNotExist(currentMarket!!.instID)
            priceStr = if (entity != null) {
                MarketUtil.getAccuracyDecimalFormat(currentMarket!!.accuracy)
                    .format(MathUtil.convert2Double(entity.priceTick))
            } else {
                ""
            }
        }
        // This setText fires the price TextWatcher, so the open buttons and the calculation follow
        // the restored price.
        mBinding.etInputPrice.setText(priceStr)
    }

    fun resetView() {
        // Clears only the lot box; resetPriceViews resets the price side.
        mBinding.etInputNum.setText("")
    }

    /**
     * 重置所有价格为默认值
     */
    fun resetPriceViews() {
        // Resets every quote field to "--" and gray, so the previous contract's values never stay
        // visible while the new one loads.
        mBinding.etInputPrice.setText("")
        mBinding.tvNewPrice.setText("--")
        mBinding.tvUpDown.setText("--")
        mBinding.tvUpDownRate.setText("--")
        mBinding.tvLimitUpPrice.setText("--")
        mBinding.tvLimitDownPrice.setText("--")
        mBinding.tvNewPrice.setText("--")

        mBinding.tvBuy1Quantity.setText("--")
        mBinding.tvBuy2Quantity.setText("--")
        mBinding.tvBuy3Quantity.setText("--")
        mBinding.tvBuy4Quantity.setText("--")
        mBinding.tvBuy5Quantity.setText("--")

        mBinding.tvBuy1Price.setText("--")
        mBinding.tvBuy2Price.setText("--")
        mBinding.tvBuy3Price.setText("--")
        mBinding.tvBuy4Price.setText("--")
        mBinding.tvBuy5Price.setText("--")

        mBinding.tvSell1Quantity.setText("--")
        mBinding.tvSell2Quantity.setText("--")
        mBinding.tvSell3Quantity.setText("--")
        mBinding.tvSell4Quantity.setText("--")
        mBinding.tvSell5Quantity.setText("--")

        mBinding.tvSell1Price.setText("--")
        mBinding.tvSell2Price.setText("--")
        mBinding.tvSell3Price.setText("--")
        mBinding.tvSell4Price.setText("--")
        mBinding.tvSell5Price.setText("--")

        mBinding.tvNewPrice
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
        mBinding.tvUpDown
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
        mBinding.tvUpDownRate
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))

        mBinding.tvBuy1Price
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
        mBinding.tvBuy2Price
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
        mBinding.tvBuy3Price
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
        mBinding.tvBuy4Price
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
        mBinding.tvBuy5Price
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))

        mBinding.tvSell1Price
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
        mBinding.tvSell2Price
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
        mBinding.tvSell3Price
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
        mBinding.tvSell4Price
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
        mBinding.tvSell5Price
            .setTextColor(ContextCompat.getColor(getHostContext(),
                R.color.baseui_text_gray_999999_2))
    }

    /**
     * 设置常用手数
     */
    fun setCommonHands(prodCode: String) {
        // Reads the first three entries of integers, so each entity needs at least three; the "手"
        // suffix added here is what removeLastDigit strips.
        val commonHands: CommonHandsEntity =
            CommonHandsHelper.getCommonHandEntity(prodCode)
        mBinding.tvCommonHand1.text = commonHands.integers[0].toString() + "手"
        mBinding.tvCommonHand2.text =
            commonHands.integers[1].toString() + "手"
        mBinding.tvCommonHand3.text =
            commonHands.integers[2].toString() + "手"
    }

    /**
     * Enters market-price mode: mode 0 stops tick refills, the box is cleared, the label shows
     * labelPrice and both open buttons show orderPrice. The box is cleared first because that
     * setText fires the TextWatcher, which may write "--" to the buttons; writing the buttons
     * afterwards keeps orderPrice.
     */
    fun setMarketPriceMode(labelPrice: String?, orderPrice: String) {
        inputMode = 0
        mBinding.etInputPrice.setText(null)
        mBinding.etInputPrice.setHint(null)
        mBinding.tvMarketPriceLabel.visibility = View.VISIBLE
        mBinding.tvMarketPriceLabel.text = labelPrice
        mBinding.tvOpenMorePrice.text = orderPrice
        mBinding.tvOpenEmptyPrice.text = orderPrice
    }

    /**
     * 显示价格规则弹窗
     */
    fun showPriceListPopup() {
        // Rotates ivProdCodeArrow, dims the window and shows a new popup 70% of the screen high,
        // e.g. 1680 px on a 2400 px screen.
        AnimateUtil.rotateAnim(mBinding.ivProdCodeArrow, 0)
        setWindowAlpha(0.7f)
        mPopupWindow = PopupWindow(getHostContext())
        mPopupWindow.width = WindowManager.LayoutParams.MATCH_PARENT
        mPopupWindow.height = ScreenUtil.getScreenHeight() * 7 / 10
        val inflater = LayoutInflater.from(getHostContext())
        val popView = inflater.inflate(R.layout.pop_trading_improve, mBinding.root.parent as ViewGroup, false)
        mPopupWindow.contentView = popView
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isFocusable = true
        mPopupWindow.animationStyle = R.style.CustomPopWindowStyle
        mPopupWindow.setOnDismissListener { onPriceListPopupDismissed() }
        val listView = popView.findViewById<ListView>(R.id.list_view)
        listView.adapter = MarketPriceOrderAdapter(getHostContext(), marketPriceOrders)
        // Choosing an entry marks market price and its arrow as selected, keeps the chosen bean in
        // the button's tag, deselects FAK and FOK, and enters market-price mode with the entry's
        // desc as the label.
        listView.onItemClickListener =
            OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                val marketPriceOrder = marketPriceOrders[position]
                mBinding.tvMarketPrice.isSelected = true
                mBinding.tvMarketPrice.tag = marketPriceOrder
                mBinding.tvMarketPrice.tag = marketPriceOrders[position]
                mBinding.ivMarketPriceArrow.isSelected = true
                mBinding.tvFak.isSelected = false
                mBinding.tvFok.isSelected = false
                setMarketPriceMode(marketPriceOrder.desc, getString(R.string.market_price))
                mPopupWindow.dismiss()
            }
        // Anchored under the order-type row.
        mPopupWindow.showAsDropDown(mBinding.llOrder, 30, -20)
    }

    /**
     * Undoes both the dimming and the arrow rotation from showPriceListPopup.
     */
    fun onPriceListPopupDismissed() {
        setWindowAlpha(1.0f)
        AnimateUtil.rotateAnim(mBinding.ivProdCodeArrow, 1)
    }

    /**
     * 刷新分时图并请求持仓
     */
    fun refreshMinView() {
        refreshMinViewAndPlaceOrder()
    }

    /**
     * Redraws the minute chart for the selected contract and asks the view model for positions; it
     * does nothing without a contract.
     */
    fun refreshMinViewAndPlaceOrder() {
        currentMarket?.let { market ->
            mBinding.mvFol.showMinuteView(
                market,
                0, requireActivity()
            )
            viewModel.reqPositionList()
        }
    }

    fun showPositionData(positionDates: List<PositionEntity>) {
        // Draws the positions on the minute chart and needs a selected contract.
        mBinding.mvFol.showPositionData(positionDates, currentMarket!!)
    }

    // 合约信息不存在时先请求，否则继续获取费率
    fun requestProdCodeInfoIfNeeded() {
        // Each step either asks the view model and stops, or moves on; showProdCodeInfo,
        // showCommRate and showMarginRate continue the chain when the responses arrive.
        currentMarket?.let { market ->
            val prodCodeInfoEntity = FuturesProdCodeManager.getProdCodeInfo(market.instID)
            if (prodCodeInfoEntity == null) {
                viewModel.reqProdCodeInfo(market.instID)
            } else {
                requestCommRateIfNeeded()
            }
        }
    }

    /**
     * The argument is not used; the response only lets the chain go on to the commission rate.
     */
    fun showProdCodeInfo(prodCodeBean: ProdCodeEntity?) {
        requestCommRateIfNeeded()
    }

    fun requestCommRateIfNeeded() {
        currentMarket?.let { market ->
            val commRateEntity =
                RateCacheManager.getCommRate(market.instID!!)
            if (commRateEntity == null) {
                viewModel.reqCommRate(market.instID!!)
            } else {
                calcRateAndDisplay()
            }
        }
    }

    /**
     * Last link of the chain: a missing margin rate is requested, otherwise the calculation runs
     * with the trimmed inputs.
     */
    fun calcRateAndDisplay() {
        currentMarket?.let { market ->
            val marginRateEntity =
                RateCacheManager.getMarginRate(market.instID ?: "")
            if (marginRateEntity == null) {
                viewModel.reqMarginRate(market.instID!!)
            } else {
                calcTradeRateAsync(
                    mBinding.etInputPrice.text.toString().trim { it <= ' ' },
                    mBinding.etInputNum.text.toString().trim { it <= ' ' }
                )
            }
        }
    }

    /**
     * 异步计算交易费用并显示可开手数和保证金
     */
    fun calcTradeRateAsync(orderPrice: String, orderAmount: String) {
        // Needs an asset and a selected contract. Cache reads and CalcTradeRateUtil run on a pool
        // thread and the labels are set on the UI thread; the result is dropped when there is no
        // activity. The commission rate is used only when product info is cached.
        if (asset == null) {
            return
        }

        val market = currentMarket ?: return

        ThreadPoolManager.getInstance().sumbit {
            val prodCodeInfoEntity = FuturesProdCodeManager.getProdCodeInfo(market.instID)
            val assetEntity = asset
            val marginRateEntity: MarginRateEntity? =
                RateCacheManager.getMarginRate(market.instID!!)
            var commRateEntity: CommRateEntity? = null
            if (prodCodeInfoEntity != null) {
                commRateEntity = RateCacheManager.getCommRate(market.instID!!)
            }
            val calcTradeRateBean: CalcTradeRateBean = CalcTradeRateUtil(
                assetEntity,
                marginRateEntity,
                commRateEntity,
                prodCodeInfoEntity
            )
                .calcTradeDelay(orderPrice, orderAmount)

            mActivity?.runOnUiThread {
                // Both labels show the long-side results, max lots and margin from
                // openMoreHandWithMargin and openMorePriceWithMargin.
                mBinding.tvMaxOpenNum.text = String.format(getString(
                    R.string.max_open_num),
                    calcTradeRateBean.openMoreHandWithMargin)
                mBinding.tvMargin.text = String.format(
                    getString(R.string.margin_money),
                    calcTradeRateBean.openMorePriceWithMargin)
            }

        }
    }

    override fun initObservable() {
        super.initObservable()
        // All observers are bound to this fragment's lifecycle; refreshSignal redraws the minute
        // chart and asks for positions.
        viewModel.marketList.observe(this,
            OrderFragmentSamAndroidxLifecycleObserverClosure0(OrderFragmentInitObservableClosure(this)))
        viewModel.asset.observe(this,
            OrderFragmentSamAndroidxLifecycleObserverClosure0(OrderFragmentInitObservableClosure2(this)))
        viewModel.declaration.observe(this,
            OrderFragmentSamAndroidxLifecycleObserverClosure0(OrderFragmentInitObservableClosure3(this)))
        viewModel.futuresMarketList.observe(this,
            OrderFragmentSamAndroidxLifecycleObserverClosure0(OrderFragmentInitObservableClosure4(this)))
        viewModel.prodCodeEntity.observe(this,
            OrderFragmentSamAndroidxLifecycleObserverClosure0(OrderFragmentInitObservableClosure5(this)))
        viewModel.marketEntity.observe(this,
            OrderFragmentSamAndroidxLifecycleObserverClosure0(OrderFragmentInitObservableClosure6(this)))
        viewModel.positions.observe(this,
            OrderFragmentSamAndroidxLifecycleObserverClosure0(OrderFragmentInitObservableClosure7(this)))
        viewModel.refreshSignal.observe(this) {
            refreshMinView()
        }
        viewModel.rspCommRate.observe(this,
            OrderFragmentSamAndroidxLifecycleObserverClosure0(OrderFragmentInitObservableClosure9(this)))
        viewModel.rspMarginRate.observe(this,
            OrderFragmentSamAndroidxLifecycleObserverClosure0(OrderFragmentInitObservableClosure10(this)))
    }

    override fun onResume() {
        super.onResume()
        // After a pause, quotes are subscribed again for the selected contract and position codes;
        // on the first resume, or before any list exists, the futures list is requested instead.
        if (marketEntities != null && currentMarket != null) {
            viewModel.startMarketRefresh(
                mergeProdCodes(
                    currentMarket!!.instID!!,
                    positionProdCodes
                )
            )
        } else {
            viewModel.reqFuturesMarketList()
        }
        // Assets are requested only for a logged-in user, so calcTradeRateAsync stays idle while
        // logged out.
        if (UserAccountManager.isLogin()) {
            viewModel.reqAsset()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops both refreshes while the screen is not shown; onResume starts them again.
        viewModel.stopMarketRefresh()
        viewModel.stopAssetRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mvFol.release()
    }

    override fun refreshData() {
        super.refreshData()
    }

    override fun onActivityResult(result: ActivityResult) {
        super.onActivityResult(result)
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result must carry a MarketEntity under "selectedProduct", since the non-null
            // cast throws otherwise; picking the contract already shown changes nothing.
            val value = result.data?.getSerializableExtra("selectedProduct") as MarketEntity
            if (!TextUtils.equals(value.instID, currentMarket?.instID)) {
                currentMarket = value
                initMarket()
            }
        }
    }

    /**
     * 增加一手
     */
    fun increaseNum() {
        // A placeholder or empty box becomes 1, otherwise the count goes up by one, e.g. "3" gives
        // "4"; a negative count shows a toast instead.
        inputMode = 0
        hideKeyboardAndClearFocus()
        val numStr = mBinding.etInputNum.text.toString()
        if (TextUtils.isEmpty(numStr) || "--" == numStr || "-" == numStr) {
            mBinding.etInputNum.setText(1.toString())
        } else {
            val number = MathUtil.convert2Int(numStr)
            if (number >= 0) {
                mBinding.etInputNum.setText((number + 1).toString())
            } else {
                ToastUtil.showToast(getString(R.string.trading_tips_enter_incorrect))
            }
        }
    }

    /**
     * 减少一手
     */
    fun decreaseNum() {
        // Never goes below 1: "3" gives "2", while "1", "0" and placeholders all give "1".
        inputMode = 0
        hideKeyboardAndClearFocus()
        val numStr = mBinding.etInputNum.text.toString()
        if (TextUtils.isEmpty(numStr) || "--" == numStr || "-" == numStr) {
            mBinding.etInputNum.setText("1")
        } else {
            val number = MathUtil.convert2Int(numStr)
            if (number > 1) {
                mBinding.etInputNum.setText((number - 1).toString())
            } else {
                mBinding.etInputNum.setText("1")
            }
        }
    }

    /**
     * 隐藏软键盘，清除焦点
     */
    fun hideKeyboardAndClearFocus() {
        // Called before each button-driven change, so the keyboard is hidden and no box keeps
        // focus when the text is set by code.
        hideSoftInput()
        mBinding.etInputPrice.clearFocus()
        mBinding.etInputNum.clearFocus()
    }

    /**
     * 校验价格和数量后下单
     *
     * @param exchType 委托类型
     */
    fun placeOrder(exchType: String) {
        // Price checks are skipped when market price is selected, since the box is empty in that
        // mode; lots must be present and not "--", "-" or "0". The market-price bean is then built
        // from the market code, the price and the three button states.
        if (currentMarket == null) {
            return
        }
        var priceStr: String = mBinding.etInputPrice.text.toString().trim { it <= ' ' }
        if (!mBinding.tvMarketPrice.isSelected) {
            if (TextUtils.isEmpty(priceStr)) {
                showAlert(getString(R.string.trading_tips_enter_delegate_price))
                return
            } else if ("--" == priceStr || "-" == priceStr) {
                showAlert(getString(R.string.trading_tips_enter_correct_delegate_price))
                return
            }
        }
        var numStr: String = mBinding.etInputNum.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(numStr)) {
            showAlert(getString(R.string.trading_tips_enter_delegate_num))
            return
        } else if ("--" == numStr || "-" == numStr || "0" == numStr) {
            showAlert(getString(R.string.trading_tips_enter_correct_delegate_num))
            return
        }

        //市价单
        val marketPriceOrder: MarketPriceOrderBean =
            FuturesUtil.getMarketPriceOrder(currentMarket!!.marketCode,
                priceStr,
                mBinding.tvMarketPrice,
                mBinding.tvFak,
                mBinding.tvFok)

        showOrderDialog(
            currentMarket!!.marketCode!!,
            exchType,
            currentMarket!!.instID!!,
            numStr,
            marketPriceOrder
        )
    }

    /**
     * @param exchType 委托类型
     * @param num 委托手数
     */
    fun showOrderDialog(
        marketCode: String, exchType: String,
        prodCode: String, num: String,
        marketPriceOrder: MarketPriceOrderBean
    ) {
        // The confirm callback dismisses the dialog and sends the order. Close types show the
        // contract code and no frozen amount. Open types show the contract name and, when not at
        // market price, the frozen amount computed from the bean's limitPrice and the lot count:
        // openMorePrice for OPEN_MORE and openEmptyPrice for any other type.
        val typeStr: String? = FuturesUtil.getExchTitle(exchType)
        val callBack: DialogUtils.DialogSureCallBack = DialogUtils.DialogSureCallBack {
            orderDialog?.dismiss()
            viewModel.reqDeclaration(marketCode,
                prodCode,
                num,
                TradeTypeBean.getTypeBean(exchType)!!,
                marketPriceOrder)
        }
        if (TextUtils.equals(exchType, ExchTypeEnum.CLOSE_MORE.exchCode) ||
            TextUtils.equals(exchType, ExchTypeEnum.CLOSE_EMPTY.exchCode)
        ) {
            orderDialog = DialogUtils.getFuturesOrderDialog(getHostContext(),
                typeStr,
                prodCode,
                num,
                FuturesUtil.getDeclarationText(exchType),
                null,
                marketPriceOrder,
                callBack)
        } else if (TextUtils.equals(exchType, ExchTypeEnum.CLOSE_TODAY_MORE.exchCode) ||
            TextUtils.equals(exchType, ExchTypeEnum.CLOSE_TODAY_EMPTY.exchCode)
        ) {
            orderDialog = DialogUtils.getFuturesOrderDialog(getHostContext(),
                typeStr,
                prodCode,
                num,
                FuturesUtil.getDeclarationText(exchType),
                null,
                marketPriceOrder,
                callBack)
        } else {
            // Stays "--" for market-price orders, where there is no price to compute from.
            var freezeMoney = "--"

            //非市价时计算冻结资金
            if (!mBinding.tvMarketPrice.isSelected) {
                val entity: ProdCodeEntity? =
                    FuturesProdCodeManager.getProdCodeInfo(prodCode)
                val marginRate =
                    RateCacheManager.getMarginRate(prodCode)
                val commRate = RateCacheManager.getCommRate(prodCode)
                val calcTradeRateUtil = CalcTradeRateUtil(
                    asset, marginRate, commRate, entity)
                val priceStr: String? = marketPriceOrder.limitPrice
                val calcTradeRateBean =
                    calcTradeRateUtil.calcTradeDelay(priceStr, num)
                freezeMoney =
                    if (TextUtils.equals(exchType, ExchTypeEnum.OPEN_MORE.exchCode)) {
                        calcTradeRateBean.openMorePrice
                    } else {
                        calcTradeRateBean.openEmptyPrice
                    }
            }
            // Open orders show currentMarket's name, so this branch also needs a selected
            // contract.
            orderDialog = DialogUtils.getFuturesOrderDialog(getHostContext(),
                typeStr,
                currentMarket!!.name,
                num,
                FuturesUtil.getDeclarationText(exchType),
                freezeMoney,
                marketPriceOrder,
                callBack)
        }
        orderDialog?.show()
    }

    /**
     * 合并选中合约与持仓合约代码
     *
     * @param selectProdCode 选中合约
     * @param positionProCodes 持仓合约，逗号分隔
     * @return 合并后的合约代码
     */
    fun mergeProdCodes(selectProdCode: String, positionProCodes: String?): String {
        // Example: "X1" with "Y1,Y2" gives "Y1,Y2,X1", and "X1" with "Y1,X1" returns "Y1,X1"
        // unchanged; empty or null position codes give just "X1".
        if (TextUtils.isEmpty(positionProCodes)) {
            return selectProdCode
        }
        // Trailing empty parts are dropped, so "Y1,Y2," splits to [Y1, Y2]; the contains check
        // then needs an exact code match.
        val splitCodes: Array<String> =
            positionProCodes?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray()!!
        if(!(listOf<String>(*splitCodes).contains(selectProdCode))){
            return "$positionProCodes,$selectProdCode"
        }else{
            return positionProCodes
        }
    }

    /**
     * 委托确认下单回调
     *
     * @param data 委托实体
     */
    fun rspDeclarationSucceeded(data: DeclarationEntity?) {
        // After a successful order the lot box is cleared, OrderEvent 1000 goes to other
        // subscribers, and the minute chart and position list are refreshed.
        showAlert(getString(R.string.trading_tips_declaration_succeed))
        resetView()
        EventBus.getDefault()
            .post(OrderEvent(1000))
        refreshMinViewAndPlaceOrder()
    }

    /**
     * 查询资金回调，持仓页可见时刷新持仓
     *
     * @param assetEntity 资产实体
     */
    fun rspQueryAssetSucceeded(assetEntity: AssetEntity?) {
        // Stores the asset that calcTradeRateAsync needs, and refreshes the position list only
        // while that page is visible.
        asset = assetEntity
        val positionFragment = tradePositionFragment
        if (positionFragment.isVisible) {
            positionFragment.reqQueryPositionList()
        }
    }
}
