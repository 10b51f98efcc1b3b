package cn.renmetix.ones.pages.trade.futures.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.PopViewFuturesClosePositionBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.futures.MarketPriceOrderBean
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.ScreenUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.market.util.FuturesUtil
import cn.renmetix.ones.pages.market.util.MarketPriceUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.futures.adapter.MarketPriceOrderAdapter
import cn.renmetix.ones.pages.trade.futures.manage.FuturesProdCodeManager
import cn.renmetix.ones.pages.trade.futures.manage.RateCacheManager
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.quotation.utils.MarketServiceUtil
import cn.renmetix.ones.uikit.utils.ResUtil

import java.util.concurrent.ScheduledFuture

import kotlin.math.floor

/**
 * 期货平仓弹窗
 *
 * The futures twin of td's ClosePositionPopView: live quote of the contract, close price and lots,
 * plus the order types the exchange supports (market price, FAK, FOK). Confirming hands the price,
 * lots and the chosen order type to the listener.
 */
class CloseFuturesPositionPopView(
    private val context: Context?,
    private val prodCode: String?,
    /**
     * The close code from ExchTypeEnum (CLOSE_MORE, CLOSE_EMPTY, CLOSE_TODAY_MORE, CLOSE_TODAY_EMPTY).
     */
    private val direction: String?,
    /**
     * Closable lots, shown and used as the default quantity.
     */
    private val amount: String?,
    /**
     * Exchange of the contract; it decides which order types are offered.
     */
    private val marketCode: String,
    private val closeListener: OnCloseListener,
    /**
     * Kind of close requested by the caller; both callers pass 1 and nothing here depends on it.
     */
    type: Int
) : PopupWindow(context) {
    /**
     * Set in initView. Reading it before init has run initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopViewFuturesClosePositionBinding
    /**
     * Built by updateRequest and resent on each refresh tick; it stays null if the first build
     * fails.
     */
    private var request: RequestBean? = null
    private var refreshTask: ScheduledFuture<*>? = null
    /**
     * The last accepted quote. A later one for the same contract and date with a lower sequence
     * number is dropped.
     */
    private var lastQuotation: MarketEntity? = null
    /**
     * Kept so that dismissing this popup also closes the CFFEX price list.
     */
    private var priceListPopup: PopupWindow? = null

    /**
     * Decimal places of the contract, from the cached futures market list; 2 when it is not cached.
     */
    private var accuracy = 2

    /**
     * Cleared by the first accepted quote, the only one that may pre-fill the price.
     */
    private var firstQuote = true

    /**
     * Tags outgoing requests so onResponse keeps only the replies for this popup; the order page
     * (360) and the asset position page (361) use their own ids.
     */
    private val moduleId = 362
    private val service = M9203Service(moduleId)
    /**
     * The CFFEX price rules shown by showPriceListPopup. The chosen rule is stored in
     * marketPrice's tag.
     */
    private val marketPriceOrders = MarketPriceOrderBean.getChineseFinanceMarketPriceList()

    /** Set before init, whose initView registers it with the socket. */
    private val completedListener: SocketManager.OnCompletedListener =
        SocketManager.OnCompletedListener { responseBean: ResponseBean -> this.onResponse(responseBean) }

    init {
        // Order matters: initView creates mBinding, which bindListeners and the quote callbacks
        // rely on. The socket listener is registered inside initView, before the first request is
        // sent.
        initView()
        bindListeners()
        requestInitialData()
    }

    /**
     * 初始化布局
     */
    fun initView() {
        mBinding = PopViewFuturesClosePositionBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.getRoot()
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup must be focusable for its price and lots fields to take the keyboard.
        isFocusable = true
        // 设置背景颜色
        setBackgroundDrawable(ColorDrawable(0x60000000))
        isOutsideTouchable = true
        animationStyle = R.style.CustomPopWindowStyle

        // The market is looked up once, so accuracy and name stay as they were when the popup
        // opened.
        val market = findMarket()
        if (market != null) {
            accuracy = market.accuracy
        }
        // The contract's name is shown when the futures market list knows it, otherwise its code.
        mBinding.prodCode.text = if (market == null || TextUtils.isEmpty(market.name)) prodCode else market.name
        // This runs after accuracy is set, because the input type depends on it.
        updateInputType()

        mBinding.canCloseAmount.text = "%s手".format(amount)
        // The default lots are the full closable amount.
        mBinding.inputNum.setText(amount)
        mBinding.closeButton.setColorFilter(
            ContextCompat.getColor(
                context!!, R.color.gray_C5C5C5
            )
        )
        mBinding.closeType.text = ExchTypeEnum.getTradeTypeByTypeCode(direction).mTradeName
        showMarginRate()
        updateOrderButtons()

        // The field list must be on the service's request before requestInitialData serialises it
        // in updateRequest.
        service.request.alm_view_field = MarketServiceUtil.getDetailFields()
        // Removed again in stopTask when the popup is dismissed.
        SocketManager.getInstance().addOnCompletedListener(completedListener)

        // Consumes every touch on the dimmed root. A release above the top of bottomView closes
        // the popup; touches inside the panel do nothing more here.
        mBinding.root.setOnTouchListener { view: View?, event: MotionEvent? ->
            val viewTop = mBinding.bottomView.top
            val touchY = event!!.y.toInt()
            if (event.action == MotionEvent.ACTION_UP) {
                if (touchY < viewTop) {
                    dismiss()
                }
            }
            true
        }
        // Resize mode makes the keyboard shrink the window rather than cover the bottom panel.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    private fun findMarket(): MarketEntity? {
        // Matched by instID and the first match wins. A null prodCode matches only a null instID.
        return FuturesCacheManager.futuresMarketList.firstOrNull { TextUtils.equals(it.instID, prodCode) }
    }

    /**
     * Margin rate of the side being closed: the long rate when closing a long position (sell), the
     * short rate otherwise. "--" until the order page has cached the contract's margin rate.
     */
    private fun showMarginRate() {
        val marginRate = RateCacheManager.getMarginRate(prodCode ?: "")
        if (marginRate == null) {
            mBinding.marginRate.text = "--"
            return
        }
        val closeLong = ExchTypeEnum.getTradeTypeByTypeCode(direction).mDirection == "1"
        mBinding.marginRate.text = MathUtil.subZeroAndDotPercent(
            if (closeLong) marginRate.longMarginRatioByMoney else marginRate.shortMarginRatioByMoney
        )
    }

    /**
     * Shows the order-type row only for exchanges that take FAK/FOK, and market price only where
     * it is supported, as on the order page. CFFEX market price opens a list of its price rules;
     * elsewhere it toggles. FAK and FOK exclude each other, and CZCE has no FOK.
     */
    private fun updateOrderButtons() {
        if (!FuturesUtil.hasOrder(marketCode)) {
            mBinding.order.visibility = View.GONE
            return
        }
        mBinding.order.visibility = View.VISIBLE
        // The market-price label is shown only in market-price mode, which starts off.
        mBinding.marketPriceLabel.visibility = View.GONE
        if (FuturesUtil.hasMarketPrice(marketCode)) {
            mBinding.marketPrice.visibility = View.VISIBLE
            if (TextUtils.equals(marketCode, "CFFEX")) {
                mBinding.marketPriceArrow.visibility = View.VISIBLE
                mBinding.marketPrice.setOnClickListener { showPriceListPopup() }
            } else {
                mBinding.marketPriceArrow.visibility = View.GONE
                mBinding.marketPrice.setOnClickListener {
                    // The old state is read first, because leaving market price refills the price
                    // box and its watcher clears the selection.
                    val selected = mBinding.marketPrice.isSelected
                    if (selected) {
                        resetPriceToDefault()
                    } else {
                        setMarketPriceMode(
                            ResUtil.getString(R.string.market_price),
                            ResUtil.getString(R.string.market_price)
                        )
                    }
                    mBinding.marketPrice.isSelected = !selected
                }
            }
        } else {
            mBinding.marketPrice.visibility = View.GONE
            mBinding.marketPriceArrow.visibility = View.GONE
        }
        mBinding.fak.setOnClickListener {
            // Turning FAK on drops a CFFEX price rule and turns FOK off; turning it off changes
            // nothing else.
            if (!mBinding.fak.isSelected) {
                resetMarketPriceButtons()
                mBinding.fok.isSelected = false
            }
            mBinding.fak.isSelected = !mBinding.fak.isSelected
        }
        if (TextUtils.equals(marketCode, "CZCE")) {
            // INVISIBLE rather than GONE keeps the row's layout. FOK gets no listener here, so it
            // can never be selected.
            mBinding.fok.visibility = View.INVISIBLE
        } else {
            mBinding.fok.visibility = View.VISIBLE
            mBinding.fok.setOnClickListener {
                if (!mBinding.fok.isSelected) {
                    resetMarketPriceButtons()
                    mBinding.fak.isSelected = false
                }
                mBinding.fok.isSelected = !mBinding.fok.isSelected
            }
        }
    }

    /**
     * On CFFEX a market-price rule and FAK/FOK exclude each other, so picking FAK or FOK drops the
     * rule and goes back to a limit price.
     */
    private fun resetMarketPriceButtons() {
        // Other exchanges keep a toggled market price when FAK or FOK is picked.
        if (TextUtils.equals(marketCode, "CFFEX") && mBinding.marketPrice.isSelected) {
            mBinding.marketPrice.isSelected = false
            // The tag held the rule read on confirm; clearing it means confirm no longer finds the
            // rule.
            mBinding.marketPrice.tag = null
            mBinding.marketPriceArrow.isSelected = false
            resetPriceToDefault()
        }
    }

    /**
     * Empties the price box and shows the market-price label instead; the close price shows
     * orderPrice.
     */
    private fun setMarketPriceMode(labelPrice: String?, orderPrice: String) {
        // The box is emptied first. Its watcher may write "--" to closePrice, and the line below
        // then overwrites it with orderPrice.
        mBinding.inputPrice.setText(null)
        mBinding.marketPriceLabel.visibility = View.VISIBLE
        mBinding.marketPriceLabel.text = labelPrice
        mBinding.closePrice.text = orderPrice
    }

    /**
     * Leaves market-price mode: the label is hidden and the latest price goes back into the box,
     * or one tick when there is no price yet.
     */
    private fun resetPriceToDefault() {
        mBinding.marketPriceLabel.visibility = View.GONE
        var priceStr = mBinding.newPrice.text.toString()
        // The placeholders "--" and "-" count as no price.
        if (TextUtils.isEmpty(priceStr) || "--" == priceStr || "-" == priceStr) {
            // A null answer, while the contract info is not yet known, leaves the box empty.
            val entity = FuturesProdCodeManager.getOrReqIfNotExist(prodCode)
            priceStr = if (entity != null) {
                MarketUtil.getAccuracyDecimalFormat(accuracy).format(MathUtil.convert2Double(entity.priceTick))
            } else {
                ""
            }
        }
        mBinding.inputPrice.setText(priceStr)
    }

    /**
     * CFFEX price rules; choosing one selects market price and stores the rule in its tag, where
     * FuturesUtil.getMarketPriceOrder reads it on confirm.
     */
    private fun showPriceListPopup() {
        val popup = PopupWindow(context)
        popup.width = WindowManager.LayoutParams.MATCH_PARENT
        // The list takes 70% of the screen height: a screen 1600 px high gives 1120.
        popup.height = ScreenUtil.getScreenHeight() * 7 / 10
        val popView = LayoutInflater.from(context).inflate(R.layout.pop_trading_improve, null, false)
        popup.contentView = popView
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.animationStyle = R.style.CustomPopWindowStyle
        val listView = popView.findViewById<ListView>(R.id.list_view)
        listView.adapter = MarketPriceOrderAdapter(context!!, marketPriceOrders)
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                val marketPriceOrder = marketPriceOrders[position]
                // The label shows the rule's own text, while the close price shows the generic
                // market-price text.
                setMarketPriceMode(marketPriceOrder.desc, ResUtil.getString(R.string.market_price))
                mBinding.marketPrice.isSelected = true
                mBinding.marketPrice.tag = marketPriceOrder
                mBinding.marketPriceArrow.isSelected = true
                // A rule turns FAK and FOK off, the reverse of what resetMarketPriceButtons does.
                mBinding.fak.isSelected = false
                mBinding.fok.isSelected = false
                popup.dismiss()
            }
        priceListPopup = popup
        popup.showAsDropDown(mBinding.order, 30, -20)
    }

    /**
     * Only replies tagged with this moduleId and template 9203 are parsed; anything else is
     * ignored.
     */
    private fun onResponse(responseBean: ResponseBean) {
        val msgId = responseBean.msgId
        // The socket listener receives replies meant for every screen, so the screen id is checked
        // first.
        if (msgId.screenId != moduleId) return
        when (msgId.exchCode) {
            9203 -> service.rspParse(responseBean.payload, CloseFuturesPositionPopViewMListenerClosure1x1(this))

            else -> {}
        }
    }

    /**
     * 定时请求行情数据
     */
    fun startRefreshTask() {
        // Cancels any running schedule first, so repeated calls never leave two refresh loops.
        if (refreshTask != null && !refreshTask!!.isCancelled) {
            removeTask()
        }
        // With no context, no schedule runs and any old one has already been removed.
        if (context == null) {
            removeTask()
            return
        }
        // The lambda reads the request field on each tick, so a later updateRequest changes what
        // the next tick sends.
        refreshTask = ThreadPoolManager.getInstance().scheduleAtFixedRate({
            sendRequest(request)
        }, 3)
    }

    /**
     * 处理行情数据
     *
     * A null quote is ignored, and so is an out-of-order one: same contract and quote date as the
     * last one with a lower sequence number.
     */
    fun updateQuotation(marketEntity: MarketEntity?) {
        if (marketEntity == null) {
            return
        }
        // Equal sequence numbers are accepted. A new contract or quote date skips this check.
        if (lastQuotation != null
            && TextUtils.equals(lastQuotation!!.instID, marketEntity.instID)
            && TextUtils.equals(lastQuotation!!.quoteDate, marketEntity.quoteDate)
            && MathUtil.convertToLong(marketEntity.sequenceNo) < MathUtil.convertToLong(lastQuotation!!.sequenceNo)
        ) {
            LogUtil.d("期货平仓页数据丢弃,合约" + marketEntity.instID + ",序列号"
                    + lastQuotation!!.sequenceNo + "&&" + marketEntity.sequenceNo)
            return
        }
        lastQuotation = marketEntity

        // Last and change are formatted to accuracy first, so the float and the shown text agree.
        val newPriceStr = MarketUtil.getFormatRealPriceStr(marketEntity.last, accuracy)
        val newPrice = MathUtil.convert2Float(newPriceStr)

        val upDownStr = MarketUtil.getFormatRealPriceStr(marketEntity.upDown, accuracy)
        val upDown = MathUtil.convert2Float(upDownStr)

        val color: Int = MarketUtil.getUpDownColor(context, newPrice, upDown)
        mBinding.newPrice.setTextColor(color)
        mBinding.newPrice.text = MarketUtil.getFormatNewPriceStr(newPrice, newPriceStr)
        mBinding.upDown.text = MarketUtil.getFormatUpDownStr(newPrice, upDown, upDownStr)
        mBinding.upDownRate.text = MarketUtil.getFormatUpDownRateStr(
            newPrice, upDown, marketEntity.upDownRate, true
        )

        // Only the first accepted quote pre-fills the price, and only when the user is not editing
        // it and no market price is chosen: the counter price, bid 1 when the close sells (a long
        // position) and ask 1 when it buys. A zero price leaves the box empty.
        if (firstQuote) {
            firstQuote = false
            // firstQuote is cleared even when the fill is skipped, so later quotes never overwrite
            // a price the user typed.
            if (!mBinding.inputPrice.hasFocus() && !mBinding.marketPrice.isSelected) {
                val sell = ExchTypeEnum.getTradeTypeByTypeCode(direction).mDirection == "1"
                val counterPriceStr = MarketUtil.getFormatRealPriceStr(
                    if (sell) marketEntity.bid1 else marketEntity.ask1, accuracy
                )
                mBinding.inputPrice.setText(
                    if (MathUtil.convert2Float(counterPriceStr) == 0f) "" else counterPriceStr
                )
            }
        }
    }

    /**
     * 请求行情数据
     */
    fun requestQuotation(prodCode: String?) {
        // The request is built before the schedule starts, so the first tick already has it.
        updateRequest(prodCode)
        startRefreshTask()
    }

    /**
     * 更新请求
     */
    fun updateRequest(prodCode: String?) {
        // On a build failure this only logs, and the previous request, or null, stays in place.
        try {
            service.request.prod_code = prodCode
            // Tagged with moduleId, the id onResponse checks on replies.
            val msgId = MsgID(service.exchCode, service.type, moduleId)
            this.request = RequestBean(service.reqMsgToBytes(), msgId)
        } catch (e: Exception) {
            LogUtil.e("报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    fun sendRequest(request: RequestBean?) {
        try {
            // Send errors are printed and swallowed so they do not escape into the scheduled task.
            SocketManager.getInstance().sendRequest(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeTask() {
        ThreadPoolManager.getInstance().removeTask(refreshTask)
    }

    fun requestInitialData() {
        requestQuotation(prodCode)
    }

    /**
     * Whole-number contracts (accuracy 0) get a number pad without a decimal point.
     */
    fun updateInputType() {
        if (accuracy == 0) {
            mBinding.inputPrice.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            mBinding.inputPrice.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    fun bindListeners() {
        mBinding.closeWindow.setOnClickListener { view: View? ->
            this.dismiss()
        }
        mBinding.priceAdd.setOnClickListener { view: View? ->
            this.increasePrice()
        }
        mBinding.priceReduce.setOnClickListener { view: View? ->
            this.decreasePrice()
        }
        mBinding.numAdd.setOnClickListener { view: View? ->
            this.increaseQuantity()
        }
        mBinding.numReduce.setOnClickListener { view: View? ->
            this.decreaseQuantity()
        }

        // On focus, a blank-only field is cleared, and otherwise the cursor moves to the end so
        // edits append.
        mBinding.inputPrice.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // The trim drops every character up to and including space, as Java's trim
                    // does.
                    val priceStr = mBinding.inputPrice.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(priceStr)) {
                        mBinding.inputPrice.setText("")
                    } else {
                        mBinding.inputPrice.setSelection(mBinding.inputPrice.text.toString().length)
                    }
                }
            }

        mBinding.inputPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Decimals beyond the contract's accuracy are cut while typing.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                MarketPriceUtil.fixPrice(s, mBinding.inputPrice, accuracy)
            }

            // A typed price leaves market-price mode and becomes the close price. An empty box
            // keeps the market-price text while market price is chosen, and shows "--" otherwise.
            override fun afterTextChanged(s: Editable) {
                val price = s.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(price)) {
                    if (!mBinding.marketPrice.isSelected) {
                        mBinding.closePrice.text = "--"
                    }
                } else {
                    mBinding.closePrice.text = price
                    // Typing a price clears the stored rule, so confirm no longer reads one.
                    mBinding.marketPriceLabel.text = null
                    mBinding.marketPriceLabel.visibility = View.GONE
                    mBinding.marketPrice.isSelected = false
                    mBinding.marketPrice.tag = null
                    mBinding.marketPriceArrow.isSelected = false
                }
            }
        })

        mBinding.closePosition.setOnClickListener { view: View? ->
            if (ClickFilter.isDoubleClick(view)) {
                return@setOnClickListener
            }
            this.onConfirmClick()
        }

        // Every dismiss, including an outside touch and confirm, runs onDismiss.
        this.setOnDismissListener {
            this.onDismiss()
        }

        mBinding.numQuarter.setOnClickListener { view: View? -> setQuantityByRatio(0) }
        mBinding.numHalf.setOnClickListener { view: View? -> setQuantityByRatio(1) }
        mBinding.numAll.setOnClickListener { view: View? -> setQuantityByRatio(2) }
    }

    /**
     * 0 = quarter, 1 = half, 2 = all of the closable amount, rounded down. With amount 7, a
     * quarter gives 1 and a half gives 3. Any other type falls back to the full amount.
     */
    fun setQuantityByRatio(type: Int) {
        val amountNum = MathUtil.convert2Double(this.amount)
        val quantity = when (type) {
            // With amount 3, a quarter gives 0, and confirm then refuses "0".
            0 -> floor(amountNum / 4.0).toInt().toString()
            1 -> floor(amountNum / 2.0).toInt().toString()
            else -> this.amount
        }
        mBinding.inputNum.setText(quantity)
    }

    /**
     * 点击确认
     *
     * A price is required unless market price is chosen; the lots must be given and not "0".
     */
    private fun onConfirmClick() {
        val price: String = mBinding.inputPrice.text.toString().trim { it <= ' ' }
        // With market price chosen, an empty price goes through.
        if (!mBinding.marketPrice.isSelected && TextUtils.isEmpty(price)) {
            ToastUtil.showToast("价格不能为空!")
            return
        }
        val quantity: String = mBinding.inputNum.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(quantity)) {
            ToastUtil.showToast("手数不能为空!")
            return
        }
        if (TextUtils.equals("0", quantity)) {
            ToastUtil.showToast("手数不能为0!")
            return
        }

        // Read before dismiss, while the buttons and tag still hold the user's choice.
        val marketPriceOrder = FuturesUtil.getMarketPriceOrder(
            marketCode, price, mBinding.marketPrice, mBinding.fak, mBinding.fok
        )
        closeListener.onClose(prodCode, direction, price, quantity, marketPriceOrder)
        // Dismissing also stops the refresh and removes the socket listener, through onDismiss.
        this.dismiss()
    }

    /**
     * Unregisters from the socket and stops the schedule, so no further requests or UI updates
     * happen after the popup is gone.
     */
    private fun onDismiss() {
        // The price list is a separate window and would otherwise stay on screen.
        priceListPopup?.dismiss()
        stopTask()
    }

    /**
     * 取消任务
     */
    fun stopTask() {
        SocketManager.getInstance().removeListener(completedListener)
        removeTask()
    }

    fun show() {
        // 在根视图的底部显示弹框
        val view = (context as Activity?)!!.findViewById<View>(android.R.id.content)
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * One price tick up. An empty box steps from the latest price; with no price at all it starts
     * at one tick.
     */
    fun increasePrice() {
        // Nothing happens until the contract info is known, since the tick comes from it.
        val prodCodeInfo = FuturesProdCodeManager.getOrReqIfNotExist(prodCode) ?: return
        val tick = MathUtil.convert2Double(prodCodeInfo.priceTick)
        var priceStr = mBinding.inputPrice.text.toString()
        if (TextUtils.isEmpty(priceStr)) {
            priceStr = mBinding.newPrice.text.toString()
        }
        if (TextUtils.isEmpty(priceStr) || "--" == priceStr || "-" == priceStr) {
            mBinding.inputPrice.setText(MarketUtil.getAccuracyDecimalFormat(accuracy).format(tick))
            return
        }
        val price = MathUtil.convert2Double(priceStr)
        // A negative price is refused with a toast. With tick 0.2 and 3500 in the box, the box
        // becomes 3500.2 formatted to accuracy.
        if (price >= 0) {
            mBinding.inputPrice.setText(MarketUtil.getAccuracyDecimalFormat(accuracy).format(price + tick))
        } else {
            ToastUtil.showToast(ResUtil.getString(R.string.trading_tips_enter_incorrect))
        }
    }

    /**
     * One price tick down, never below one tick.
     */
    fun decreasePrice() {
        val prodCodeInfo = FuturesProdCodeManager.getOrReqIfNotExist(prodCode) ?: return
        val tick = MathUtil.convert2Double(prodCodeInfo.priceTick)
        var priceStr = mBinding.inputPrice.text.toString()
        if (TextUtils.isEmpty(priceStr)) {
            priceStr = mBinding.newPrice.text.toString()
        }
        if (TextUtils.isEmpty(priceStr) || "--" == priceStr || "-" == priceStr) {
            mBinding.inputPrice.setText(MarketUtil.getAccuracyDecimalFormat(accuracy).format(tick))
            return
        }
        var price = MathUtil.convert2Double(priceStr) - tick
        // The price is clamped to one tick: 0.3 with tick 0.5 gives 0.5 instead of a negative
        // price.
        if (price < tick) {
            price = tick
        }
        mBinding.inputPrice.setText(MarketUtil.getAccuracyDecimalFormat(accuracy).format(price))
    }

    fun increaseQuantity() {
        val quantityOpr = mBinding.inputNum.text.toString()
        if (quantityOpr.isNotEmpty() && quantityOpr != "--" && quantityOpr != "-") {
            // Negative values are refused with a toast instead of being incremented.
            val quantityNum = MathUtil.convert2Int(quantityOpr)
            if (quantityNum >= 0) {
                mBinding.inputNum.setText((quantityNum + 1).toString())
            } else {
                ToastUtil.showToast(ResUtil.getString(R.string.trading_tips_enter_incorrect))
            }
        } else {
            // Empty input or a placeholder starts at 1.
            mBinding.inputNum.setText("1")
        }
    }

    fun decreaseQuantity() {
        val quantityOpr = mBinding.inputNum.text.toString()
        if (quantityOpr.isNotEmpty() && quantityOpr != "--" && quantityOpr != "-") {
            // The quantity never drops below 1 through this button; empty input also becomes 1.
            val quantityNum = MathUtil.convert2Int(quantityOpr)
            if (quantityNum > 1) {
                mBinding.inputNum.setText((quantityNum - 1).toString())
            } else {
                mBinding.inputNum.setText("1")
            }
        } else {
            mBinding.inputNum.setText("1")
        }
    }

    /**
     * 接口
     */
    interface OnCloseListener {
        /**
         * amount is the lots text from the box. price may be empty when market price is chosen.
         */
        fun onClose(
            prodCode: String?,
            direction: String?,
            price: String?,
            amount: String,
            marketPriceOrder: MarketPriceOrderBean
        )
    }
}
