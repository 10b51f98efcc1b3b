/*
 * Drives a trading order screen for one selected product: it shows that product's quote and five
 * bid and ask levels, takes a price and a quantity in lots, and submits a declaration through
 * OrderViewModel after a confirmation dialog. Quotes arrive through marketLiveData into
 * rspMarketSuccess, which merges them into marketEntities and calls updateView for the selected
 * product; depending on inputMode, updateView also rewrites the price box and may fire a pending
 * quick close. EventBus events from the position and inventory pages call applyOrderParams to
 * switch product, direction and amount, and ChangeProdCodeEvent and the product popup switch
 * products as well. Four child fragments are swapped into fragment_container by tab. Market
 * refresh stops in onPause and is restarted on resume and on every product or market switch.
 */
package cn.renmetix.ones.pages.trade.td.ui.order

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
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
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOrderBinding
import cn.renmetix.ones.databinding.PopFundsInfoBinding
import cn.renmetix.ones.databinding.PopTradingImproveBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.ScreenUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.market.helper.MarketHelper
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.mine.event.LoginOutEvent
import cn.renmetix.ones.pages.trade.td.adapter.TradingProdCodeAdapter
import cn.renmetix.ones.pages.trade.td.bean.CommonHandsEntity
import cn.renmetix.ones.pages.trade.td.bean.TradeType2Bean
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.event.ChangeProdCodeEvent
import cn.renmetix.ones.pages.trade.td.event.InventoryEvent
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.event.PositionEvent
import cn.renmetix.ones.pages.trade.td.manage.CommonHandsHelper
import cn.renmetix.ones.pages.trade.td.util.GoldTradeUtil
import cn.renmetix.ones.pages.trade.td.vm.OrderViewModel
import cn.renmetix.ones.pages.trade.td.widget.ClosePositionPopView
import cn.renmetix.ones.uikit.base.ui.BaseLoadFragment
import cn.renmetix.ones.uikit.utils.AnimateUtil
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.utils.ViewsUtils
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.uitls.TransformManager
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * mBinding and mViewModel are not declared here; they come from BaseLoadFragment, typed by the two
 * generic arguments.
 */
class OrderFragment : BaseLoadFragment<FragmentOrderBinding, OrderViewModel>() {
    /**
     * Passes false for attachToRoot, so the inflated layout is not added to container by this
     * call.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentOrderBinding.inflate(inflater, container, false)
    override fun getViewModelClass() = OrderViewModel::class.java

    /**
     * Filled by initTab; indexes match tab positions, so tabPosition, tabs and this list must stay
     * aligned. Reading it before initTab has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mPositionFragments: List<Fragment>
    /**
     * Kept so rspMarketSuccess can hand the merged quote list to the position page while that page
     * is visible.
     */
    private var positionFragment: OrderPositionFragment? = null
    private var inventoryFragment: OrderInventoryFragment? = null
    private var delegateFragment: OrderDelegateFragment? = null
    private var transactionFragment: OrderTransactionFragment? = null

    // 持仓、库存使用的参数
    private var directionType = 0 // 多空类型，1：平多，2：平空， 3:卖出
    /**
     * Set from event mDealType by applyOrderParams, set to 3 by resetView, and changed from 2 to 3
     * by validateAndDeclare. updateView submits a pending quick close only while this is 2.
     */
    private var dealType = 0 // 快速平仓操作类型

    /**
     * Index into tabs and mPositionFragments; 0 is the position tab, which several product-switch
     * paths re-attach, and 1 is the inventory tab that InventoryEvent switches to.
     */
    private var tabPosition = 0 // 当前标签位置
    /**
     * Set by PositionEvent flag 2 and cleared by updateView on the first quote whose instID
     * matches prodCode while inputMode is 1.
     */
    private var quickOrderPending = false // 快捷平仓待处理标志
    /**
     * Stays null until OrderEvent 1100 sets it from event.dateString; every call to
     * getProCodesForMarket passes it together with prodCode.
     */
    private var marketCode // 交易市场
    : String? = null

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * A code stored by newInstance(productCode) replaces the default prodCode; a missing Bundle, a
     * missing key or a null value leaves the default in place.
     */
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        // 从Bundle参数恢复产品代码
        if (bundle != null) {
            val savedProdCode = bundle.getString(ORDER_PRODUCT_CODE, null)
            if (savedProdCode != null) {
                prodCode = savedProdCode // 设置为从Bundle中恢复的值
            }
        }
    }

    /**
     * Both refresh loops stop while the fragment is paused. onResume restarts only the market
     * refresh; assets are re-queried on OrderEvent 1001 and after a successful declaration.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.stopMarketRefresh()
        mViewModel.stopAssetRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Nothing refreshes when logged out. The !! turns a null list from getProCodesForMarket
        // into a NullPointerException instead of an empty refresh.
        if (GoldAccountManager.isLogin()) {
            // 获取当前市场的合约列表并开始市场数据刷新
            val proCodesForMarket = GoldTradeUtil.getProCodesForMarket(
                prodCode, marketCode
            )!!
            mViewModel.startMarketRefresh(proCodesForMarket)
        }
    }

    /**
     * The fragment itself is the lifecycle owner, so each callback runs on the main thread and
     * only while the fragment is at least started.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        // 监听行情数据变化
        mViewModel.marketLiveData.observe(this) { data -> rspMarketSuccess(data) }

        // 监听资产信息变化
        mViewModel.assetLiveData.observe(this) { assetInfo -> rspQueryAssetSucceeded(assetInfo) }

        // 监听报盘结果变化
        mViewModel.declarationLiveData.observe(this) { declareRsp -> rspDeclarationSucceeded(declareRsp) }
    }

    /**
     * Order matters: initTab must run first because it creates mPositionFragments and tabs, which
     * later product-switch code indexes; the next calls depend on prodCode, which initArguments
     * may already have replaced.
     */
    override fun bindRefreshLayout() {
        super.bindRefreshLayout()
        // 初始化标签
        initTab()
        // prodCodes is only appended to, and only in loadProdCodeLists, so it is filled once here
        // and its order is the order the product popup shows.
        loadProdCodeLists()
        updateInputType()
        updateHandsButtons(prodCode)
        updateTradeState(false)

        // 隐藏部分视图
        mBinding.layoutExtraInfo.setVisibility(View.GONE)
        mBinding.viewExtraInfo.setVisibility(View.GONE)
        mBinding.ivFundsInfo.setVisibility(View.GONE)
        mBinding.etNum.setVisibility(View.GONE) // 模拟下单的手数输入框，此页不用
    }

    /**
     * Builds one MarketEntity per code with only instID set and opens the detail page at the
     * selected code. With prodCodes [A, B, C] and prodCode B, position becomes 1; if prodCode is
     * not in the list, position stays 0.
     */
    private fun onMarketDetailClick(view: View?) {
        val data: ArrayList<MarketEntity> = ArrayList()
        var position = 0
        prodCodes.forEachIndexed { index, prod ->
            if (TextUtils.equals(prodCode, prod)) {
                position = index
            }
            val marketTemp = MarketEntity()
            marketTemp.instID = prod
            data.add(marketTemp)
        }
        // 打开市场详情页面
        MarketDetailV2Activity.start(getHostContext(), data, position)
    }

    /**
     * Copies the ask-5 price into the price box, the same action as onSell5PriceClick.
     */
    private fun onSell5PriceSecondClick(view: View?) {
        jumpPriceToInput(mBinding.tvSell5Price)
    }

    /**
     * Focus is cleared first so the keyboard closes before the dialog opens. Delayed contracts use
     * OPEN_MORE and every other code SPOT_BUY; the title is the heading of the confirmation
     * dialog.
     */
    private fun onBuyClick(v: View?) {
        clearInputFocus()
        if (TransformManager.isContainDelayProdeCode(prodCode)) {
            validateAndDeclare("开多详情", ExchTypeEnum.OPEN_MORE.exchCode)
        } else {
            validateAndDeclare("买入详情", ExchTypeEnum.SPOT_BUY.exchCode)
        }
    }

    /**
     * Mirrors onBuyClick: delayed contracts use OPEN_EMPTY, other codes SPOT_SELL.
     */
    private fun onSellClick(v: View?) {
        clearInputFocus()
        if (TransformManager.isContainDelayProdeCode(prodCode)) {
            validateAndDeclare("开空详情", ExchTypeEnum.OPEN_EMPTY.exchCode)
        } else {
            validateAndDeclare("卖出详情", ExchTypeEnum.SPOT_SELL.exchCode)
        }
    }

    private fun onFundsInfoClick(v: View?) {
        showFundsInfoPopup()
    }

    /**
     * Each lot button shows a count plus one trailing unit character, as set by
     * updateHandsButtons; deleteLastDigit strips that character, so "5手" puts "5" into the amount
     * box.
     */
    private fun onFirstHandsClick(v: View?) {
        deleteLastDigit(mBinding.tvHands1.getText().toString())
    }

    private fun onSecondHandsClick(v: View?) {
        deleteLastDigit(mBinding.tvHands2.getText().toString())
    }

    private fun onThirdHandsClick(v: View?) {
        deleteLastDigit(mBinding.tvHands3.getText().toString())
    }

    /**
     * Tapping the latest price or any book level sets inputMode to 0 through jumpPriceToInput, so
     * later quotes stop overwriting the price box.
     */
    private fun onNewPriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvNewPrice)
    }

    private fun onSell5PriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvSell5Price)
    }

    private fun onSell4PriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvSell4Price)
    }

    private fun onSell3PriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvSell3Price)
    }

    private fun onSell2PriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvSell2Price)
    }

    private fun onSell1PriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvSell1Price)
    }

    private fun onBuy1PriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvBuy1Price)
    }

    private fun onBuy2PriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvBuy2Price)
    }

    private fun onBuy3PriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvBuy3Price)
    }

    private fun onBuy4PriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvBuy4Price)
    }

    private fun onBuy5PriceClick(v: View?) {
        jumpPriceToInput(mBinding.tvBuy5Price)
    }

    private fun onProdCodeClick(v: View?) {
        showProdCodePopup()
    }

    private fun onPriceDownClickView(v: View?) {
        decreasePrice()
    }

    private fun onPriceUpClick(v: View?) {
        increasePrice()
    }

    /**
     * 增加数量按钮事件处理
     */
    private fun onQuantityUpClick(v: View?) {
        increaseQuantity()
    }

    /**
     * 减少数量按钮事件处理
     */
    private fun onQuantityDownClick(v: View?) {
        decreaseQuantity()
    }

    /**
     * 设置事件监听
     */
    override fun initListener() {
        // Wires every input and button; all button handlers below route to private helpers defined
        // further down.
        super.initListener()

        // 市场详情
        mBinding.layoutMarketDetail.setOnClickListener { view: View? -> onMarketDetailClick(view) }

        // 委托价格变化
        mBinding.etPrice.setOnFocusChangeListener { view: View?, hasFocus: Boolean -> onPriceFocusChange(view, hasFocus) }
        // Text rules for the price box: at most two decimals, a leading dot becomes "0.", and a
        // leading 0 may only be followed by a dot. Each setText inside onTextChanged re-enters
        // this watcher, which then finds the corrected text acceptable and stops.
        mBinding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                var text: CharSequence = s
                val proCode: String =prodCode
                // The rules are skipped for "Ag(T+D)", whose box accepts whole numbers only (see
                // updateInputType).
                if ("Ag(T+D)" != proCode) {

                    // 小数点后最多保留两位
                    if (text.toString().contains(".") && text.length - 1 - text.toString().indexOf(".") > 2) {
                        // Example: "3.14159" has length 7 and its dot at index 1, so 7 - 1 - 1 = 5
                        // > 2 and the text is cut to subSequence(0, 4), giving "3.14"; the cursor
                        // moves to the end.
                        text = text.toString().subSequence(0, text.toString().indexOf(".") + 3)
                        mBinding.etPrice.setText(text)
                        mBinding.etPrice.setSelection(text.length)
                    }

                    // 首位输入小数点时自动补0
                    if (text.toString().trim { it <= ' ' } == ".") {
                        // A lone "." becomes "0." with the cursor after the dot, at index 2.
                        text = "0$text"
                        mBinding.etPrice.setText(text)
                        mBinding.etPrice.setSelection(2)
                    }

                    //如果第一个输入的为0，则限定第二次输入为.,否则只能输入数字
                    if (text.toString().startsWith("0")) {
                        //当首位为0但是长度大于1时
                        if (text.toString().trim { it <= ' ' }.length > 1) {
                            // For "07" or "00" the second character is not a dot, so the text is
                            // cut back to "0"; "0.5" passes.
                            val substring = text.toString().substring(1, 2)
                            if (substring != ".") {
                                mBinding.etPrice.setText(text.subSequence(0, 1))
                                mBinding.etPrice.setSelection(1)
                                return
                            }
                        }
                    }
                }
            }

            // Mirrors the trimmed price into both order price labels, or "--" when the box is
            // empty or holds only spaces.
            override fun afterTextChanged(s: Editable) {
                val price = mBinding.etPrice.getText().toString().trim()
                if (TextUtils.isEmpty(price)) {
                    mBinding.tvBuyOrderPrice.setText("--")
                    mBinding.tvSellOrderPrice.setText("--")
                } else {
                    mBinding.tvBuyOrderPrice.setText(price)
                    mBinding.tvSellOrderPrice.setText(price)
                }
            }
        })

        // 委托数量变化
        mBinding.etAmount.setOnFocusChangeListener { view: View?, hasFocus: Boolean -> onQuantityFocusChange(view, hasFocus) }
        // Only IME_ACTION_DONE is consumed; any other action returns false so the default handling
        // still runs.
        mBinding.etAmount.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            onQuantityEditorAction(
                v,
                actionId,
                event
            )
        }
        mBinding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Weight is recomputed after every amount change; empty text, "--" or "-" show
                // "--".
                val trim = mBinding.etAmount.getText().toString().trim()
                if (TextUtils.isEmpty(trim) || "--" == trim || "-" == trim) {
                    mBinding.tvWeight.setText("--")
                } else {
                    // Amount times the selected product's mTradingUnit, with any fraction dropped
                    // by toInt. With a unit of 10, "3" shows 30; a result of 2.5 would show 2.
                    val mul = MathUtil.multiplyToBigDecimal(
                        trim,
                        ProdCodeEnum.getEnumByProdCode(prodCode).mTradingUnit
                    )
                    mBinding.tvWeight.setText(mul.toInt().toString())
                }
            }
        })

        // 持仓、库存、委托、成交切换
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selecting a tab swaps its fragment into fragment_container; reselecting the current
            // tab does nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position
                replaceFragment(R.id.fragment_container, mPositionFragments[tabPosition])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // 合约类型
        mBinding.layoutProdCode.setOnClickListener { v: View? -> onProdCodeClick(v) }

        // 价格 -
        mBinding.btnPriceMinus.setOnClickListener { v: View? -> onPriceDownClickView(v) }

        // 价格 +
        mBinding.btnPricePlus.setOnClickListener { v: View? -> onPriceUpClick(v) }

        // 数量 +
        mBinding.btnAmountPlus.setOnClickListener { v: View? -> onQuantityUpClick(v) }

        // 数量 -
        mBinding.btnAmountMinus.setOnClickListener { v: View? -> onQuantityDownClick(v) }

        // 盘口价格
        mBinding.tvNewPrice.setOnClickListener { v: View? -> onNewPriceClick(v) }
        // Each book row copies its price into the price box with the jump animation.
        mBinding.layoutSell5.setOnClickListener { v: View? -> onSell5PriceClick(v) }
        mBinding.layoutSell4.setOnClickListener { v: View? -> onSell4PriceClick(v) }
        mBinding.layoutSell3.setOnClickListener { v: View? -> onSell3PriceClick(v) }
        mBinding.layoutSell2.setOnClickListener { v: View? -> onSell2PriceClick(v) }
        mBinding.layoutSell1.setOnClickListener { v: View? -> onSell1PriceClick(v) }
        // A View keeps a single click listener, so this assignment is the one that handles taps on
        // layoutSell5.
        mBinding.layoutSell5.setOnClickListener { v: View? -> onSell5PriceSecondClick(v) }
        mBinding.layoutBuy1.setOnClickListener { v: View? -> onBuy1PriceClick(v) }
        mBinding.layoutBuy2.setOnClickListener { v: View? -> onBuy2PriceClick(v) }
        mBinding.layoutBuy3.setOnClickListener { v: View? -> onBuy3PriceClick(v) }
        mBinding.layoutBuy4.setOnClickListener { v: View? -> onBuy4PriceClick(v) }
        mBinding.layoutBuy5.setOnClickListener { v: View? -> onBuy5PriceClick(v) }
        // Buy and sell both validate the inputs and open a confirmation dialog; no order is sent
        // until that dialog is confirmed.
        mBinding.btnBuy.setOnClickListener { v: View? -> onBuyClick(v) }
        mBinding.btnSell.setOnClickListener { v: View? -> onSellClick(v) }
        mBinding.ivFundsInfo.setOnClickListener { v: View? -> onFundsInfoClick(v) }
        // The three preset lot buttons fill the amount box from their own label text.
        mBinding.tvHands1.setOnClickListener { v: View? -> onFirstHandsClick(v) }
        mBinding.tvHands2.setOnClickListener { v: View? -> onSecondHandsClick(v) }
        mBinding.tvHands3.setOnClickListener { v: View? -> onThirdHandsClick(v) }
    }

    /**
     * 交易事件处理
     * 刷新资产，或在切换交易市场时重新开始市场数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: OrderEvent) {
        // Flag 1001 re-queries assets and 1100 switches market; any other flag, including the 1000
        // this fragment posts, is ignored here.
        when (event.flag) {
            1001 -> mViewModel.reqQueryAsset()

            // The old refresh is stopped before marketCode changes, so the new list replaces it
            // rather than running beside it.
            1100 -> {
                // 停止当前市场数据刷新
                mViewModel.stopMarketRefresh()

                // 更新当前选中的交易市场
                marketCode = event.dateString

                // 获取新市场的相关合约列表并开始刷新市场数据
                val proCodesForMarket = GoldTradeUtil.getProCodesForMarket(
                    prodCode, marketCode
                )!!
                mViewModel.startMarketRefresh(proCodesForMarket)
            }

            else -> {}
        }
    }

    /**
     * 合约类型切换事件处理
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onEventBus(event: ChangeProdCodeEvent) {
        // Sticky delivery means the last posted ChangeProdCodeEvent also reaches this handler when
        // the fragment registers; POSTING runs it on the poster's thread. Quote fields and lot
        // buttons are reset only when the code actually changes, before prodCode is overwritten,
        // because the comparison needs the old value.
        event.prodCode?.let {
            if (!TextUtils.equals(it, prodCode)) {
                resetPriceFields()
                updateHandsButtons(it)
            }
            prodCode = it
        }
        // A null event.prodCode keeps the current product, but the tab title, mode, amount and
        // refresh below are still reset.
        tabs[0].text = mTabTitle[0]
        if (tabPosition == 0) {
            replaceFragment(R.id.fragment_container, mPositionFragments[tabPosition])
        }
        // Mode 2 makes the next quote for this product fill the price box with the latest price.
        inputMode = 2

        updateTradeState(false)

        mBinding.tvProdAlternativeName.setText(ProdCodeEnum.getEnumByProdCode(prodCode).mProdAlternativeName)
        mBinding.tvProdCodeName.setText(ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeName)

        updateInputType()

        // Resets the amount to 1 and clears dealType and directionType left over from an earlier
        // position or inventory action.
        resetView()

        updateHandsButtonsLabels()

        // 清除输入框焦点
        clearInputFocus()

        // 获取新合约相关的市场列表并开始市场数据刷新
        val proCodesForMarket = GoldTradeUtil.getProCodesForMarket(
            prodCode, marketCode
        )!!
        // Same sequence as refreshProdView, which serves the product popup.
        mViewModel.startMarketRefresh(proCodesForMarket)
    }

    /**
     * 持仓页面按钮事件处理
     * 处理持仓页面的平仓等操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: PositionEvent) {
        // Flag 1 opens a close-position popup, flag 2 queues a market-price quick close, and flag
        // 3 only copies the parameters. Every branch dereferences mProdCode with !!, so a null
        // code throws.
        when (event.flag) {
            1 -> {
                // Parameters are applied first so the screen already shows the closed product when
                // the popup opens; inputMode is left as it was.
                applyOrderParams(event.mProdCode!!, event.mDirection, event.mAmount, event.mDealType)

                // 显示平仓弹窗, 确认后弹出交易确认框
                val popView = ClosePositionPopView(getHostContext(), event.mProdCode, event.mDirection, event.mAmount, object : ClosePositionPopView.OnCloseListener {
                    // The popup supplies the final price and amount. The direction code becomes
                    // the trade type, so CLOSE_MORE and CLOSE_EMPTY get the four-row dialog with a
                    // direction row.
                    override fun onClose(prodCode: String, direction: String, price: String, amount: String) {
                        // 弹出交易确认框
                        showTradeImproveDialog(
                            direction, prodCode, amount, price, ExchTypeEnum.getTradeTypeByTypeCode(direction).mTradeName
                        )
                    }
                })
                popView.show()
            }

            2 -> {
                // The progress dialog stays up until updateView handles the pending quick close;
                // only its dealType 2 branch calls hideProgressDialog.
                showProgressDialog(0)

                // 标记为市价操作
                inputMode = 1

                // 设置交易参数：合约代码、平仓方向、平仓数量、平仓价格类型
                applyOrderParams(event.mProdCode!!, event.mDirection, event.mAmount, event.mDealType)

                // 标记快速平仓待处理状态
                quickOrderPending = true
            }

            // Copies product, direction, amount and deal type without switching mode or opening a
            // dialog.
            3 -> applyOrderParams(event.mProdCode!!, event.mDirection, event.mAmount, event.mDealType)
        }
    }

    /**
     * 库存页面按钮事件处理
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onEventBus(event: InventoryEvent) {
        when (event.flag) {
            1000, 2000 -> {
                // Mode 1 makes updateView fill the price from the best bid or ask for the stored
                // direction. When hasJinQu() is true the amount is divided by mTradingUnit and
                // truncated, so "35" with a unit of 10 gives "3"; otherwise the amount is used as
                // is, or "0" when null.
                inputMode = 1

                // 卖出数量
                val volume: String = if (ChannelUtil.hasJinQu()) {
                    // 按交易单位换算为手数
                    "" + (MathUtil.convert2Double(event.mAmount) /
                            ProdCodeEnum.getEnumByProdCode(event.mProdCode).mTradingUnit).toInt()
                } else {
                    event.mAmount ?: "0"
                }

                // 设置交易参数：合约代码、库存方向、数量、价格类型
                applyOrderParams(event.mProdCode!!, event.mDirection, volume, event.mDealType)

                // Moves from the position tab to the inventory tab so the user sees the list the
                // event came from; any other current tab is left unchanged.
                if (tabPosition == 0) {
                    changeTab(1)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: LoginOutEvent) {
        // For flags 1100 and 2100 the fragment leaves EventBus, so none of the @Subscribe handlers
        // run again for this instance.
        when (event.flag) {
            1100, 2100 -> {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * 价格输入框焦点变化事件处理
     */
    private fun onPriceFocusChange(v: View?, hasFocus: Boolean) {
        // Focusing the price box switches to limit mode (0), so incoming quotes no longer
        // overwrite what the user types.
        if (hasFocus) {
            // 设置为限价交易模式
            inputMode = 0

            // 处理价格输入框内容
            val inputPrice = mBinding.etPrice.getText().toString().trim()
            // Text that trims to empty is replaced with a truly empty string; otherwise the cursor
            // moves to the end.
            if (TextUtils.isEmpty(inputPrice)) {
                mBinding.etPrice.setText("") // 清空无效输入
            } else {
                // 将光标移动到文本末尾
                mBinding.etPrice.setSelection(mBinding.etPrice.getText().toString().length)
            }
        }
    }

    /**
     * 委托数量输入框焦点变化事件处理
     */
    private fun onQuantityFocusChange(v: View?, hasFocus: Boolean) {
        // Runs on both focus gain and loss and only moves the cursor to the end of the amount
        // text.
        mBinding.etAmount.setSelection(mBinding.etAmount.getText().toString().length)
    }

    /**
     * 委托数量输入框键盘回车事件处理
     */
    private fun onQuantityEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Done hides the keyboard and clears focus; a blank amount becomes "1" before returning
        // true to consume the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // 确保数量输入有效，如果为空则设置为默认值1
            clearInputFocus()
            if (TextUtils.isEmpty(mBinding.etAmount.getText().toString().trim { it <= ' ' })) {
                mBinding.etAmount.setText("1") // 默认下单数量为1手
            }
            return true
        }
        return false
    }

    /**
     * 在确认弹框 点击提交后
     */
    private fun submitDeclaration(
        prodCode: String, orderPrice: String, num: String, exchType: String
    ) {
        // The confirmation dialog closes before the request is made. The result comes back through
        // declarationLiveData into rspDeclarationSucceeded; exchType is mapped to a TradeType2Bean
        // here.
        if (tradeDialog != null) {
            tradeDialog!!.dismiss()
        }

        // 提交交易申报
        mViewModel.reqDeclaration(
            prodCode, orderPrice, num,
            TradeType2Bean.getTypeBean(exchType)
        )
    }

    /**
     * Re-created on every showProdCodePopup call; the previous instance is simply replaced.
     */
    private var prodCodePopup: PopupWindow? = null

    private var fundsPopup: PopupWindow? = null

    /**
     * Holds the latest confirmation dialog so submitDeclaration can dismiss it.
     */
    private var tradeDialog: Dialog? = null

    /**
     * Re-inflated each time the product popup opens; reading it before the first popup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listBinding: PopTradingImproveBinding

    private lateinit var binding: PopFundsInfoBinding

    /**
     * 当前交易模式 0：限价， 1：市价 2：使用最新价
     */
    private var inputMode = 2

    /**
     * Titles for the four tabs, assigned in initTab; index 0 is rewritten into tabs[0] on every
     * product switch.
     */
    private lateinit var mTabTitle: List<String>

    /**
     * Parallel to mTabTitle and mPositionFragments; changeTab and the product-switch paths index
     * it directly.
     */
    private val tabs: MutableList<TabLayout.Tab> = ArrayList()

    /**
     * Delayed contract codes first, then spot codes; a popup row position is an index into this
     * list.
     */
    private val prodCodes: MutableList<String> = ArrayList()

    // 初始默认交易合约品种
    private var prodCode: String = "Ag(T+D)"

    /**
     * Running quote cache merged by GoldTradeUtil.amendmentMarketData; shared with the position
     * page by reference.
     */
    private val marketEntities: MutableList<MarketEntity> = ArrayList()

    companion object {
        // Bundle key written by newInstance(productCode) and read by initArguments.
        private const val ORDER_PRODUCT_CODE = "order_product_code"

        // Leaves prodCode at its declared default.
        fun newInstance(): OrderFragment = OrderFragment()

        /**
         * 带参数的创建方法，用于初始化交易产品代码
         * @param productCode 交易产品代码
         * @return OrderFragment实例
         */
        fun newInstance(productCode: String?): OrderFragment {
            val fragment = OrderFragment()
            val args = Bundle()
            // A null productCode is stored as null, which initArguments treats as absent.
            args.putString(ORDER_PRODUCT_CODE, productCode)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * 设置页面透明度
     */
    private fun onFundsPopupDismiss() {
        // Restores full window opacity and removes the dim flag set when the funds popup opened.
        setWindowAlpha(1.0f)
    }

    /**
     * 处理合约列表项点击事件
     * 当用户点击合约列表中的某个合约时，更新交易界面
     */
    private fun onProdCodeItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Position indexes prodCodes, which is the list handed to TradingProdCodeAdapter. Quote
        // fields and lot buttons reset only on a real change; picking the current product still
        // runs refreshProdView.
        val selectedProdCode = prodCodes[position]
        if (!TextUtils.equals(selectedProdCode, prodCode)) {
            // 重置价格字段
            resetPriceFields()
            updateHandsButtons(selectedProdCode) // 更新手数按钮
        }

        // 更新当前选中的产品代码
        prodCode = selectedProdCode

        // Resets mode, amount and labels and restarts market refresh for the chosen product before
        // the popup closes.
        refreshProdView()

        prodCodePopup?.dismiss()
    }

    /**
     * 设置页面透明度
     */
    private fun onProdPopupDismiss() {
        // Undoes both effects of opening the popup: window dimming and the arrow rotation.
        setWindowAlpha(1.0f)
        AnimateUtil.rotateAnim(mBinding.ivProdCodeArrow, 1)
    }

    /**
     * 显示合约选择弹窗
     * 弹窗显示可交易的合约列表，用户可以选择不同的合约进行交易
     */
    private fun showProdCodePopup() {
        // Rotates the arrow and dims the window; onProdPopupDismiss reverses both, whether the
        // popup closes by selection or by an outside tap.
        AnimateUtil.rotateAnim(mBinding.ivProdCodeArrow, 0)

        // 设置页面透明度
        setWindowAlpha(0.7f)
        prodCodePopup = PopupWindow(getHostContext())
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        prodCodePopup!!.setWidth(-1) // 占满屏幕宽度
        // Integer math: a 2000 px screen gives 2000 * 7 / 10 = 1400 px.
        prodCodePopup!!.setHeight(ScreenUtil.getScreenHeight() * 7 / 10) // 屏幕高度的70%
        listBinding = PopTradingImproveBinding.inflate(
            layoutInflater, mBinding.root, false
        )
        prodCodePopup!!.setContentView(listBinding.root)
        prodCodePopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        prodCodePopup!!.setOutsideTouchable(true)
        // Focusable plus outside-touchable lets a tap outside or the back key dismiss the popup,
        // which fires the dismiss listener.
        prodCodePopup!!.setFocusable(true)
        prodCodePopup!!.setAnimationStyle(R.style.CustomPopWindowStyle)
        prodCodePopup!!.setOnDismissListener { onProdPopupDismiss() }

        // 创建并设置合约列表适配器
        val prodCodeAdapter =
            TradingProdCodeAdapter(getHostContext(), prodCodes, prodCode)
        // The adapter receives the current prodCode, and selection goes back through
        // onProdCodeItemClick.
        listBinding.listView.setAdapter(prodCodeAdapter)
        listBinding.listView.setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            onProdCodeItemClick(parent, view, position, id)
        }

        // 显示弹窗，位置在合约选择区域下方
        prodCodePopup?.showAsDropDown(mBinding.layoutProdCode, 30, -20)
    }

    /**
     * 显示资金信息弹窗
     */
    private fun showFundsInfoPopup() {
        // 设置页面透明度
        setWindowAlpha(0.7f)
        // Built fresh on each call, full width and wrap-content height, anchored below
        // layoutFunds.
        fundsPopup = PopupWindow(getHostContext())
        fundsPopup!!.setWidth(-1) // 占满屏幕宽度
        fundsPopup!!.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) // 自适应高度
        binding = PopFundsInfoBinding.inflate(layoutInflater, mBinding.root, false)
        fundsPopup!!.setContentView(binding.root)
        fundsPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        fundsPopup!!.setOutsideTouchable(true)
        fundsPopup!!.setFocusable(true)
        fundsPopup!!.setAnimationStyle(R.style.CustomAlphaPopWindowStyle)

        // 显示弹窗
        fundsPopup!!.showAsDropDown(mBinding.layoutFunds, 30, -10)
        // Registered after showAsDropDown; onFundsPopupDismiss restores opacity when the popup
        // closes.
        fundsPopup!!.setOnDismissListener { onFundsPopupDismiss() }

        // 获取当前输入的委托价格
        val priceString = mBinding.etPrice.getText().toString().trim { it <= ' ' }

        // 获取当前输入的数量
        val amountString = mBinding.etAmount.getText().toString().trim { it <= ' ' }
    }

    /**
     * 初始化标签页
     * 创建持仓、库存、委托、成交四个标签页
     */
    fun initTab() {
        // 初始化持仓、库存、委托、成交标签页
        mTabTitle = mutableListOf("持仓", "库存", "今日委托", "今日成交")

        // Each child fragment is created once here; only the position fragment is later given data
        // directly.
        mPositionFragments = mutableListOf<Fragment>(
            // 持仓
            OrderPositionFragment.newInstance().also {
                positionFragment = it
            },

            // 库存
            OrderInventoryFragment.newInstance().also {
                inventoryFragment = it
            },

            // 委托
            OrderDelegateFragment.newInstance().also {
                delegateFragment = it
            },

            // 成交
            OrderTransactionFragment.newInstance().also {
                transactionFragment = it
            }
        )

        // Creates one tab per title and selects the one at tabPosition (0 on first run); the
        // fragment for that tab is attached after the loop.
        mTabTitle.forEachIndexed { i, _ ->
            val tab = mBinding.tabLayout.newTab()
            tabs.add(tab)
            if (i == tabPosition) {
                mBinding.tabLayout.addTab(tabs[tabPosition].setText(mTabTitle[i]), true)
            } else {
                mBinding.tabLayout.addTab(tab.setText(mTabTitle[i]))
            }
        }
        replaceFragment(R.id.fragment_container, mPositionFragments[tabPosition])
    }

    /**
     * 清除输入框焦点
     * 隐藏软键盘并清除所有输入框的焦点状态
     */
    private fun clearInputFocus() {
        // Hides the keyboard, then drops focus from both boxes, which also runs
        // onQuantityFocusChange for the amount box.
        hideSoftInput()
        mBinding.etPrice.clearFocus() // 清除价格输入框焦点
        mBinding.etAmount.clearFocus() // 清除数量输入框焦点
    }

    /**
     * 申报成功
     */
    fun rspDeclarationSucceeded(declaration: DeclarationEntity?) {
        // 显示提交成功提示
        showAlert(getString(R.string.trading_tips_declaration_succeed))

        // After a success message the amount, dealType and directionType return to their defaults.
        updateTradeState(false)

        // 重置输入框和列表
        resetView()
        // Waits 2000 ms off the main thread, then re-queries assets on the main thread; the answer
        // arrives through assetLiveData and rspQueryAssetSucceeded.
        CoroutineScope(Job()).launch {
            delay(2000)
            withContext(Dispatchers.Main) { // 切换到主线程
                mViewModel.reqQueryAsset()
            }
        }

        // This fragment's own OrderEvent handler falls to its empty else branch for 1000, so only
        // other subscribers act on it.
        EventBus.getDefault().post(OrderEvent(1000))
    }

    /**
     * 行情数据更新成功处理
     * 在主线程合并行情数据，更新界面显示并通知持仓页面
     */
    fun rspMarketSuccess(data: List<MarketEntity>) {
        // Market data is merged on the main thread, so successive updates run one after another.
        // marketEntities is also handed to the position page from this main-thread context.
        CoroutineScope(Job()).launch(Dispatchers.Main) {
            // 合并新的市场数据到本地市场数据列表
            GoldTradeUtil.amendmentMarketData(marketEntities, data)

            // 遍历市场数据列表，更新当前合约的界面显示
            marketEntities.forEach {
                // 检查是否为当前选中的合约
                if (TextUtils.equals(it.instID, prodCode)) {
                    // updateView runs for every cached entry whose instID equals prodCode; quotes
                    // for the other codes in the refresh list only stay in the cache.
                    updateView(it) // 更新交易界面
                }
            }

            // The whole merged list goes to the position page only while it is visible; a hidden
            // page receives nothing from here.
            positionFragment?.let {
                if (it.isVisible) {
                    it.queryMarketSuccess(marketEntities)
                }
            }
        }
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        // Pull-up loading is disabled; the base class receives this layout to drive refresh.
        mBinding.refreshLayout.setEnableLoadMore(false)
        return mBinding.refreshLayout
    }

    /**
     * 资产查询成功
     */
    fun rspQueryAssetSucceeded(investorAsset: InvestorAssetEntity?) {
        // A null result leaves the available-funds label unchanged.
        if (investorAsset != null) {
            var balance = 0.00

            // With hasJinQu() the shown amount is balance plus closeProfit, so "1000.50" and
            // "-20.25" show 980.25; otherwise available is shown alone.
            if (ChannelUtil.hasJinQu()) {
                balance =
                    MathUtil.convert2Double(investorAsset.balance) +
                            MathUtil.convert2Double(investorAsset.closeProfit)
            } else {
                balance = MathUtil.convert2Double(investorAsset.available)
            }

            mBinding.tvAvailableFunds.setText(FormatUtils.formatFundsPrice(balance))
        }
    }

    /**
     * 将点击的行情价格以动画方式填入委托价格输入框
     */
    private fun jumpPriceToInput(tvPrice: TextView) {
        // Mode 0 is set before the animation starts, so a quote arriving mid-animation cannot
        // overwrite the price; the price is copied in when the animation callback runs.
        inputMode = 0
        ViewsUtils.setJumpAnim(mActivity, tvPrice, tvPrice, mBinding.etPrice) {
            fillPriceFromText(tvPrice, mBinding.etPrice)
        }
    }

    /**
     * 显示交易确认弹窗
     * 价格显示正确与否
     * 数量是否填写
     */
    private fun validateAndDeclare(title: String, tradeType: String) {
        // Checks run in order and the first failure shows its message and stops: empty price,
        // placeholder price, empty amount, invalid amount.
        val proCode =prodCode
        val newPrice: String = mBinding.etPrice.getText().toString().trim()
        if (TextUtils.isEmpty(newPrice)) {
            showAlert(getString(R.string.trading_tips_enter_delegate_price))
            return
        }

        if ("--" == newPrice || "-" == newPrice) { // 注：默认值[--]或[-]
            showAlert(getString(R.string.trading_tips_enter_correct_delegate_price))
            return
        }

        val volume: String = mBinding.etAmount.getText().toString().trim()
        if (TextUtils.isEmpty(volume)) {
            showAlert(getString(R.string.trading_tips_enter_delegate_num))
            return
        }
        // Only the exact strings "--", "-" and "0" are rejected here; other amount text is passed
        // on as typed.
        if ("--" == volume || "-" == volume || "0" == volume) { // 注：默认值[--]或[-]
            showAlert(getString(R.string.trading_tips_enter_correct_delegate_num))
            return
        }

        // dealType 2 is changed to 3 before the dialog opens, so a quick close started by
        // updateView is not triggered a second time; both branches show the same dialog.
        if (this.dealType == 2) {
            // 市价转限价快速下单 需要变单
            this.dealType = 3
            showTradeImproveDialog(tradeType, proCode, volume, newPrice, title)
        } else {
            showTradeImproveDialog(tradeType, proCode, volume, newPrice, title)
        }
    }

    /**
     * 显示交易确认弹窗
     * 提交申报前，显示交易确认弹窗
     */
    private fun showTradeImproveDialog(
        type: String, proCode: String, volume: String, price: String, title: String
    ) {
        // items and itemData are matched by index. Closing trades get a fourth direction row; spot
        // sells and every other type show name, lots and price.
        var items: Array<String> = emptyArray()
        var itemData: Array<String?> = emptyArray()

        // Spot sell is checked first, then the two closing codes; OPEN_MORE, OPEN_EMPTY and
        // SPOT_BUY all reach the last branch.
        if (TextUtils.equals(type, ExchTypeEnum.SPOT_SELL.exchCode)) {
            items = arrayOf("名称", "手数", "价格")
            itemData = arrayOfNulls(3)

            // 现货卖出
            itemData[0] = ProdCodeEnum.getEnumByProdCode(proCode).mProdCodeName
            itemData[1] = volume
            itemData[2] = price
        } else if (TextUtils.equals(type, ExchTypeEnum.CLOSE_MORE.exchCode) ||
            TextUtils.equals(type, ExchTypeEnum.CLOSE_EMPTY.exchCode)
        ) {
            items = arrayOf("名称", "手数", "方向", "价格")
            itemData = arrayOfNulls(4)

            // 平仓
            itemData[0] = ProdCodeEnum.getEnumByProdCode(proCode).mProdCodeName
            itemData[1] = volume
            itemData[2] = ExchTypeEnum.getTradeTypeByTypeCode(type).mTradeName
            itemData[3] = price
        } else {
            items = arrayOf("名称", "手数", "价格")
            itemData = arrayOfNulls(3)

            // 开仓
            itemData[0] = ProdCodeEnum.getEnumByProdCode(proCode).mProdCodeName
            itemData[1] = volume
            itemData[2] = price
        }

        // 提交申报
        tradeDialog = DialogUtils.getTradeImproveDialog(getHostContext(), title, items, itemData) {
            // Argument order differs from this method's own: submitDeclaration takes product,
            // price, volume, then type.
            submitDeclaration(proCode, price, volume, type)
        }
        tradeDialog?.show()

    }

    /**
     * 去掉手数文字末尾的单位后填入委托数量
     *
     * @param trim 手数按钮上的文字
     */
    private fun deleteLastDigit(trim: String) {
        // Drops exactly one trailing character; an empty string throws
        // StringIndexOutOfBoundsException.
        val substring = trim.substring(0, trim.length - 1)
        mBinding.etAmount.setText(substring)
    }

    /**
     * 更新交易状态，目前不做处理
     */
    private fun updateTradeState(enabled: Boolean) {
    }

    /**
     * 更新手数按钮
     * 根据不同合约的常用手数，设置手数选项
     */
    private fun updateHandsButtons(prodCode: String) {
        // The helper's list must hold at least three values; each is truncated by toInt and given
        // the unit suffix that deleteLastDigit later strips, so 2.0 becomes "2手".
        val handsModel: CommonHandsEntity = CommonHandsHelper.getCommonHandEntity(prodCode)
        mBinding.tvHands1.setText(handsModel.integers[0].toInt().toString() + "手") // 第一档手数
        mBinding.tvHands2.setText(handsModel.integers[1].toInt().toString() + "手") // 第二档手数
        mBinding.tvHands3.setText(handsModel.integers[2].toInt().toString() + "手") // 第三档手数
    }

    /**
     * 重置委托数量及交易参数
     */
    fun resetView() {
        // setText("1") runs the amount watcher synchronously, which writes a weight; the next line
        // then replaces it with "--".
        mBinding.etAmount.setText("1") // 重置委托数量为1
        mBinding.tvWeight.setText("--")
        dealType = 3
        directionType = 0
    }

    /**
     * 更新输入框类型
     * 根据不同合约的精度要求，调整价格输入框的输入类型
     * 某些合约支持小数，某些只支持整数
     */
    private fun updateInputType() {
        // Matches the price watcher, which skips its decimal rules for the same code.
        if ("Ag(T+D)" == prodCode) {
            mBinding.etPrice.setInputType(InputType.TYPE_CLASS_NUMBER) // 只允许数字输入
        } else {
            mBinding.etPrice.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) // 允许小数输入
        }
    }

    /**
     * 更新交易按钮文字
     * 延期合约显示开多开空，现货合约显示买入卖出
     */
    private fun updateHandsButtonsLabels() {
        val proCode =prodCode
        // The same delayed-contract check chooses OPEN_MORE or OPEN_EMPTY versus SPOT_BUY or
        // SPOT_SELL in onBuyClick and onSellClick, so labels and submitted types agree.
        if (TransformManager.isContainDelayProdeCode(proCode)) {
            mBinding.tvBuy.setText("开多") // 买入按钮显示开多
            mBinding.tvSell.setText("开空") // 卖出按钮显示开空
        } else {
            mBinding.tvBuy.setText("买入") // 买入按钮显示买入
            mBinding.tvSell.setText("卖出") // 卖出按钮显示卖出
        }
    }

    /**
     * 重置价格字段为初始状态
     * 当切换合约时调用
     */
    private fun resetPriceFields() {
        // 清空价格输入框
        mBinding.etPrice.setText("")

        // 重置涨跌信息为初始状态
        mBinding.tvNewPrice.setText("--") // 最新价
        // Clearing etPrice above also runs its TextWatcher, which sets both order price labels to
        // "--".
        mBinding.tvUpDown.setText("--") // 涨跌额
        mBinding.tvUpDownRate.setText("--") // 涨跌幅
        mBinding.tvHighLimit.setText("--") // 涨停价
        mBinding.tvLowLimit.setText("--") // 跌停价
        mBinding.tvNewPrice.setText("--") // 最新价

        // 重置五档行情显示
        mBinding.tvBuy1Num.setText("--") // 买一数量
        // Five bid levels, then five ask levels, each with a lot count and a price.
        mBinding.tvBuy2Num.setText("--") // 买二数量
        mBinding.tvBuy3Num.setText("--") // 买三数量
        mBinding.tvBuy4Num.setText("--") // 买四数量
        mBinding.tvBuy5Num.setText("--") // 买五数量
        mBinding.tvBuy1Price.setText("--") // 买一价格
        mBinding.tvBuy2Price.setText("--") // 买二价格
        mBinding.tvBuy3Price.setText("--") // 买三价格
        mBinding.tvBuy4Price.setText("--") // 买四价格
        mBinding.tvBuy5Price.setText("--") // 买五价格

        // 重置卖方五档行情
        mBinding.tvSell1Num.setText("--") // 卖一数量
        mBinding.tvSell2Num.setText("--") // 卖二数量
        mBinding.tvSell3Num.setText("--") // 卖三数量
        mBinding.tvSell4Num.setText("--") // 卖四数量
        mBinding.tvSell5Num.setText("--") // 卖五数量
        mBinding.tvSell1Price.setText("--") // 卖一价格
        mBinding.tvSell2Price.setText("--") // 卖二价格
        mBinding.tvSell3Price.setText("--") // 卖三价格
        mBinding.tvSell4Price.setText("--") // 卖四价格
        mBinding.tvSell5Price.setText("--") // 卖五价格

        // 重置文字颜色为灰色（表示无效状态）
        val grayColor: Int =
            ContextCompat.getColor(getHostContext(), R.color.baseui_text_gray_999999_2)
        // Only price and change views are greyed; limit prices and lot counts keep their previous
        // color.
        mBinding.tvNewPrice.setTextColor(grayColor)
        mBinding.tvUpDown.setTextColor(grayColor)
        mBinding.tvUpDownRate.setTextColor(grayColor)
        mBinding.tvBuy1Price.setTextColor(grayColor)
        mBinding.tvBuy2Price.setTextColor(grayColor)
        mBinding.tvBuy3Price.setTextColor(grayColor)
        mBinding.tvBuy4Price.setTextColor(grayColor)
        mBinding.tvBuy5Price.setTextColor(grayColor)
        mBinding.tvSell1Price.setTextColor(grayColor)
        mBinding.tvSell2Price.setTextColor(grayColor)
        mBinding.tvSell3Price.setTextColor(grayColor)
        mBinding.tvSell4Price.setTextColor(grayColor)
        mBinding.tvSell5Price.setTextColor(grayColor)
    }

    /**
     * 行情数据更新时的UI更新方法
     * 更新涨跌幅、买卖五档行情等界面元素
     */
    @Synchronized
    fun updateView(marketEntity: MarketEntity) {
        // 获取当前合约的枚举信息
        val prodCodeEnum = ProdCodeEnum.getEnumByProdCode(prodCode)

        // 设置价格精度
        marketEntity.accuracy = prodCodeEnum.mExact

        // 更新市场状态显示
        mBinding.tvTradeState.setText(MarketHelper.getMarketStat(marketEntity.tradeState))
        // updateView first sets marketEntity.accuracy from the selected product's mExact, then
        // shows the trade state in the market-up color when MarketHelper.canTrade accepts it and
        // in grey otherwise.
        mBinding.tvTradeState.setTextColor(
            ContextCompat.getColor(
                getHostContext(), if (MarketHelper.canTrade(marketEntity.tradeState))
                    R.color.baseui_text_market_up
                else
                    R.color.baseui_text_gray_999999
            )
        )

        // 获取昨结价（如果为0则用昨收价）
        var lastSettle: Float = MathUtil.convert2Float(marketEntity.lastSettle)
        // A zero previous settlement falls back to the previous close; "0" and "5000" make 5000
        // the reference passed to every level below.
        if (lastSettle == 0f) {
            lastSettle = MathUtil.convert2Float(marketEntity.lastClose)
        }

        // 更新卖方五档行情
        MarketUtil.setPriceAndNumTVText(
            getHostContext(), mBinding.tvSell1Price, marketEntity,
            marketEntity.ask1, lastSettle, mBinding.tvSell1Num, marketEntity.askLot1
        ) // 卖一
        // Each call receives one level's price, its lot count, the two text views and the
        // reference price.
        MarketUtil.setPriceAndNumTVText(
            getHostContext(), mBinding.tvSell2Price, marketEntity,
            marketEntity.ask2, lastSettle, mBinding.tvSell2Num, marketEntity.askLot2
        ) // 卖二
        MarketUtil.setPriceAndNumTVText(
            getHostContext(), mBinding.tvSell3Price, marketEntity,
            marketEntity.ask3, lastSettle, mBinding.tvSell3Num, marketEntity.askLot3
        ) // 卖三
        MarketUtil.setPriceAndNumTVText(
            getHostContext(), mBinding.tvSell4Price, marketEntity,
            marketEntity.ask4, lastSettle, mBinding.tvSell4Num, marketEntity.askLot4
        ) // 卖四
        MarketUtil.setPriceAndNumTVText(
            getHostContext(), mBinding.tvSell5Price, marketEntity,
            marketEntity.ask5, lastSettle, mBinding.tvSell5Num, marketEntity.askLot5
        ) // 卖五


        // 更新买方五档行情
        MarketUtil.setPriceAndNumTVText(
            getHostContext(), mBinding.tvBuy1Price, marketEntity,
            marketEntity.bid1, lastSettle, mBinding.tvBuy1Num, marketEntity.bidLot1
        ) // 买一
        MarketUtil.setPriceAndNumTVText(
            getHostContext(), mBinding.tvBuy2Price, marketEntity,
            marketEntity.bid2, lastSettle, mBinding.tvBuy2Num, marketEntity.bidLot2
        ) // 买二
        MarketUtil.setPriceAndNumTVText(
            getHostContext(), mBinding.tvBuy3Price, marketEntity,
            marketEntity.bid3, lastSettle, mBinding.tvBuy3Num, marketEntity.bidLot3
        ) // 买三
        MarketUtil.setPriceAndNumTVText(
            getHostContext(), mBinding.tvBuy4Price, marketEntity,
            marketEntity.bid4, lastSettle, mBinding.tvBuy4Num, marketEntity.bidLot4
        ) // 买四
        MarketUtil.setPriceAndNumTVText(
            getHostContext(), mBinding.tvBuy5Price, marketEntity,
            marketEntity.bid5, lastSettle, mBinding.tvBuy5Num, marketEntity.bidLot5
        ) // 买五

        // 计算当前价格相关数据
        val currentPriceTemp = MarketUtil.getFormatRealPriceStr(marketEntity.last, marketEntity.accuracy)
        // last and upDown are formatted to the product's accuracy and parsed back, so color and
        // text both use the rounded values.
        val currentPrice: Float = MathUtil.convert2Float(currentPriceTemp)
        val upDownTemp = MarketUtil.getFormatRealPriceStr(marketEntity.upDown, marketEntity.accuracy)
        val upDown: Float = MathUtil.convert2Float(upDownTemp)

        // 获取涨跌颜色
        val upDownColor: Int =
            MarketUtil.getUpDownColor(getHostContext(), currentPrice, upDown)

        // 更新最新价显示
        mBinding.tvNewPrice.setTextColor(upDownColor)
        mBinding.tvUpDown.setTextColor(upDownColor)
        mBinding.tvUpDownRate.setTextColor(upDownColor)

        // The three views all take the color chosen above from the rounded price and change.
        mBinding.tvNewPrice.setText(MarketUtil.getFormatNewPriceStr(currentPrice, currentPriceTemp))
        mBinding.tvUpDown.setText(MarketUtil.getFormatUpDownStr(currentPrice, upDown, upDownTemp))
        mBinding.tvUpDownRate.setText(
            MarketUtil.getFormatUpDownRateStr(
                currentPrice, upDown,
                marketEntity.upDownRate, true
            )
        )

        // 更新涨跌停价格
        MarketUtil.setPriceTVText(getHostContext(), mBinding.tvLowLimit, marketEntity, marketEntity.lowLimit, lastSettle) // 跌停价
        // Limit prices get the same reference price as the book levels.
        MarketUtil.setPriceTVText(getHostContext(), mBinding.tvHighLimit, marketEntity, marketEntity.highLimit, lastSettle) // 涨停价


        //inputMode：0：限价, 1：市价, 2：使用最新价
        if (inputMode == 1) {
            // Mode 1 reads the bid-1 or ask-1 text views set above, so the book must be updated
            // before this step. Directions 1 and 3 take bid 1, direction 2 takes ask 1, and 0
            // leaves the price box untouched.
            when (directionType) {
                // 平多, 用买一报价
                1 -> mBinding.etPrice.setText(formatPriceText(mBinding.tvBuy1Price))

                // 平空，用卖一报价
                2 -> mBinding.etPrice.setText(formatPriceText(mBinding.tvSell1Price))

                // 卖出，用买一报价
                3 -> mBinding.etPrice.setText(formatPriceText(mBinding.tvBuy1Price))
            }

            // 快速平仓等到当前合约行情到达后再下单
            if (this.quickOrderPending
                && TextUtils.equals(marketEntity.instID, prodCode)
            ) {
                // The flag is cleared on the first matching quote even when dealType is not 2, in
                // which case nothing is submitted.
                this.quickOrderPending = false
                // Only dealType 2 closes automatically: the progress dialog is hidden and
                // validateAndDeclare opens the confirmation dialog with the just-filled price.
                // Direction 0 matches no branch and opens nothing.
                if (this.dealType == 2) { // 市价平仓
                    hideProgressDialog()

                    // 根据方向确认平仓的方向
                    when (directionType) {
                        // 平多
                        1 -> validateAndDeclare(
                            "快速平仓",
                            ExchTypeEnum.CLOSE_MORE.exchCode
                        )

                        // 平空
                        2 -> validateAndDeclare(
                            "快速平仓",
                            ExchTypeEnum.CLOSE_EMPTY.exchCode
                        )

                        // 卖出
                        3 -> validateAndDeclare(
                            "快速卖出",
                            ExchTypeEnum.SPOT_SELL.exchCode
                        )
                    }
                }
            }
        } else if (inputMode == 2) {
            // 用最新价填入委托价格
            mBinding.etPrice.setText(formatPriceText(mBinding.tvNewPrice))
        }
    }

    /**
     * 取行情价格并格式化，用于填入委托价格
     */
    private fun formatPriceText(editText: TextView?): String {
        // Returns "" when there is no context or view, when the text is "--" or empty, or when the
        // formatted price parses to 0, so mode 1 or 2 then empties the price box.
        if (getHostContext() == null || editText == null) {
            return ""
        }
        val editText1: String =editText.getText().toString().trim { it <= ' ' }

        if ("--" == editText1 || "" == editText1) {
            return ""
        }

        // Formats with the product-specific rule of getTDFormatRealPriceStr.
        val dote = MarketUtil.getTDFormatRealPriceStr(prodCode, editText1)
        return if (MathUtil.convert2Float(dote) == 0f) {
            "" // 格式化后价格为0时输入框清空
        } else {
            dote
        }
    }

    /**
     * 解析TextView文本并填充到EditText中
     *
     * @param tv           用于解析数值的TextView
     * @param editText 要填充的EditText控件
     */
    private fun fillPriceFromText(tv: TextView?, editText: EditText?) {
        // Unlike formatPriceText, a "--" or empty source leaves the price box unchanged instead of
        // clearing it, and a zero price is not filtered.
        if (getHostContext() == null || tv == null || editText == null) {
            return
        }
        // Focus is dropped before the price is written, so the price box's focus handler does not
        // run again.
        clearInputFocus()
        val price: String = tv.getText().toString().trim { it <= ' ' }
        if ("--" == price || "" == price) {
            return
        }
        val dote = MarketUtil.getTDFormatRealPriceStr(
            prodCode, price
        )
        // Writing here runs the price watcher, which also updates both order price labels.
        editText.setText(dote)
    }

    /**
     * 标签切换
     */
    fun changeTab(position: Int) {
        // Selecting the tab also fires onTabSelected, which replaces the same fragment again.
        tabPosition = position
        mBinding.tabLayout.selectTab(tabs[tabPosition])
        replaceFragment(R.id.fragment_container, mPositionFragments[tabPosition])
    }

    /**
     * Steps the price down by 1 for silver codes and 0.01 otherwise, starting from the latest
     * price when the box is empty; the floor is 1 for silver and 0.01 otherwise.
     */
    private fun decreasePrice() {
        inputMode = 0
        clearInputFocus()
        val isAg = TransformManager.isAg(prodCode)

        // 获取当前输入的委托价格
        val priceString: String = mBinding.etPrice.getText().toString()
        var s: String = priceString
        // An empty box falls back to the latest-price text, which can itself be "--".
        if (TextUtils.isEmpty(s)) {
            s = mBinding.tvNewPrice.text.toString()
        }

        // 解析价格字符串
        val simulateBalance =
            if (s.isNotEmpty() && "--" != s && "-" != s) {
                // A placeholder or empty value takes the per-product step as its starting value.
                MathUtil.convert2Double(s)
            } else {
                if (isAg) 1.00 else 0.01 // 默认值：白银区间是1点, 其他区间是0.01点
            }

        // Silver at exactly 1 stays at "1" and returns early.
        if (simulateBalance == 1.0 && isAg) {
            mBinding.etPrice.setText("1") // 白银区间最小价格1点
            return
        }

        // Examples: silver 100 gives 99; non-silver 0.02 gives 0.01; 0.01 or less, including
        // negatives, resets to the floor.
        if (simulateBalance > 0.01) {
            // 价格减少逻辑：白银减1，其他减0.01
            val i = simulateBalance - (if (isAg) 1.00 else 0.01)
            val tempText = MarketUtil.getTDFormatRealPriceStr(prodCode, i)
            mBinding.etPrice.setText(tempText)
        } else {
            mBinding.etPrice.setText(
                if (isAg) "1" else "0.01") // 默认最小下单价格白银从1开始，其他默认0.01开始
        }
    }

    /**
     * Steps up by 1 for silver and 0.01 otherwise, again starting from the latest price when the
     * box is empty; mode 0 is set so quotes stop overwriting the result.
     */
    private fun increasePrice() {
        val priceText: String = mBinding.etPrice.getText().toString()
        inputMode = 0
        clearInputFocus()
        var s: String = priceText
        if (TextUtils.isEmpty(s)) {
            s = mBinding.tvNewPrice.text.toString()
        }
        val isAg = TransformManager.isAg(prodCode)

        // 解析价格字符串
        if (s.isNotEmpty() && "--" != s && "-" != s) {
            val simulateBalance = MathUtil.convert2Double(s)
            // Zero is accepted and steps up; only a negative parse shows the error toast and keeps
            // the text.
            if (simulateBalance >= 0) {
                // 价格增加逻辑：白银+1，其他+0.01
                val i = simulateBalance + (if (isAg) 1.00 else 0.01)
                val tempText = MarketUtil.getTDFormatRealPriceStr(
                    prodCode, i
                )
                mBinding.etPrice.setText(tempText)
            } else {
                ToastUtil.showToast(
                    getString(R.string.trading_tips_enter_incorrect)
                )
            }
        } else {
            // With no usable price, the box starts at the product's floor instead of stepping.
            mBinding.etPrice.setText(
                if (isAg) "1" else "0.01") // 默认最小下单价格白银从1开始，其他默认0.01开始
        }
    }

    /**
     * Placeholder or empty text becomes "1"; otherwise the parsed count plus one is written, so
     * "4" becomes "5". A negative parse shows a toast and keeps the text.
     */
    private fun increaseQuantity() {
        inputMode = 0
        clearInputFocus()
        val quantityText: String = mBinding.etAmount.getText().toString()
        val current: Int
        var quantityStr: String? = quantityText
        if (quantityStr.isNullOrEmpty() || "--" == quantityStr || "-" == quantityStr) {
            mBinding.etAmount.setText("1")
        } else {
            current = MathUtil.convert2Int(quantityStr)
            if (current >= 0) {
                val newQuantity = current + 1
                mBinding.etAmount.setText(newQuantity.toString())
            } else {
                ToastUtil.showToast(getString(R.string.trading_tips_enter_incorrect))
            }
        }
    }

    /**
     * Never goes below one lot: "5" becomes "4", while "1", "0" or a negative value become "1", as
     * does placeholder or empty text.
     */
    private fun decreaseQuantity() {
        inputMode = 0
        clearInputFocus()
        val quantityText: String = mBinding.etAmount.getText().toString()
        var quantity = 1 // 默认值：1手
        var quantityStr: String? = quantityText
        if (!quantityStr.isNullOrEmpty() && "--" != quantityStr && "-" != quantityStr) {
            quantity = MathUtil.convert2Int(quantityStr)
            if (quantity > 1) {
                val newQuantity = quantity - 1
                mBinding.etAmount.setText(newQuantity.toString())
            } else {
                mBinding.etAmount.setText("1") // 数量不能少于1手
            }
        } else {
            mBinding.etAmount.setText("1") // 默认最小下单数量为1手
        }

    }

    /**
     * Changes the host activity window's alpha and toggles FLAG_DIM_BEHIND: 1.0 clears the flag,
     * any other value sets it. Nothing happens without an activity.
     */
    private fun setWindowAlpha(alpha: Float) {
        if (mActivity != null) {
            val lp = mActivity!!.getWindow().getAttributes()
            lp.alpha = alpha // 设置透明度
            if (alpha == 1.0f) {
                // 移除遮盖层标志
                mActivity!!.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                // 添加遮盖层标志
                mActivity!!.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            }
            mActivity!!.getWindow().setAttributes(lp)
        }
    }

    /**
     * Maps the direction code to directionType: CLOSE_MORE 1, CLOSE_EMPTY 2, SPOT_SELL 3, anything
     * else including null 0. The quote fields reset only when the code differs, checked before
     * this.prodCode is replaced.
     */
    private fun applyOrderParams(
        prodCode: String, direction: String?,
        amount: String?, dealType: Int
    ) {
        this.dealType = dealType
        this.directionType = if (ExchTypeEnum.CLOSE_MORE.exchCode == direction) 1
        else if (ExchTypeEnum.CLOSE_EMPTY.exchCode == direction) 2
        else if (ExchTypeEnum.SPOT_SELL.exchCode == direction) 3
        else 0

        // 更新当前选中的产品代码
        if (!TextUtils.equals(prodCode, this.prodCode)) {
            // 重置价格字段
            resetPriceFields()
            // Given the new code, because this.prodCode still holds the old one at this point.
            updateHandsButtons(prodCode) // 更新手数按钮
        }

        // 更新当前选中的产品代码
        this.prodCode = prodCode

        tabs[0].text = mTabTitle[0]
        if (tabPosition == 0) {
            replaceFragment(R.id.fragment_container, mPositionFragments[tabPosition])
        }
        // Unlike refreshProdView, this path keeps inputMode and dealType as the caller left them
        // and skips resetView.
        this.updateTradeState(true)

        this.mBinding.tvProdAlternativeName.setText(ProdCodeEnum.getEnumByProdCode(this.prodCode).mProdAlternativeName)
        this.mBinding.tvProdCodeName.setText(ProdCodeEnum.getEnumByProdCode(this.prodCode).mProdCodeName)

        this.updateInputType()

        this.updateHandsButtonsLabels()

        // 清除输入框焦点
        this.clearInputFocus()

        // 获取新合约相关的市场列表并开始市场数据刷新
        val proCodesForMarket = GoldTradeUtil.getProCodesForMarket(
            this.prodCode, this.marketCode
        )!!
        // Refresh restarts for the new product's market list before the amount is written.
        this.mViewModel.startMarketRefresh(proCodesForMarket)

        // Written last so the amount watcher computes weight with the new product's trading unit;
        // a null amount leaves the box empty and the weight shows "--".
        this.mBinding.etAmount.setText(amount)
    }

    /**
     * Used after a popup selection. It repeats the ChangeProdCodeEvent sequence: mode 2, amount
     * reset to 1, labels updated, focus cleared, refresh restarted.
     */
    private fun refreshProdView() {
        tabs[0].text = mTabTitle[0]
        if (tabPosition == 0) {
            replaceFragment(R.id.fragment_container, mPositionFragments[tabPosition])
        }
        inputMode = 2
        this.updateTradeState(false)

        mBinding.tvProdAlternativeName.setText(ProdCodeEnum.getEnumByProdCode(prodCode).mProdAlternativeName)
        mBinding.tvProdCodeName.setText(ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeName)

        this.updateInputType()

        this.resetView()

        this.updateHandsButtonsLabels()

        // 清除输入框焦点
        this.clearInputFocus()

        // 获取新合约相关的市场列表并开始市场数据刷新
        val proCodesForMarket = GoldTradeUtil.getProCodesForMarket(
            this.prodCode, this.marketCode
        )!!
        this.mViewModel.startMarketRefresh(proCodesForMarket)
    }

    /**
     * 加载合约列表
     */
    private fun loadProdCodeLists() {
        // Shows the names for the current prodCode, which may already come from the arguments.
        mBinding.tvProdAlternativeName.setText(ProdCodeEnum.getEnumByProdCode(prodCode).mProdAlternativeName)
        mBinding.tvProdCodeName.setText(ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeName)

        val delayProdCode:MutableList<String> = TransformManager.getDelayProdCode()
        val spotProdCodes:MutableList<String> = TransformManager.getSpotProdCodes()

        // Delayed codes go in before spot codes, which fixes popup order and the positions passed
        // to the market detail page.
        prodCodes.addAll(delayProdCode)
        prodCodes.addAll(spotProdCodes)
    }
}
