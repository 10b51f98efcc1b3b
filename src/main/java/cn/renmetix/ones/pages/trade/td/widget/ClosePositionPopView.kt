/*
 * Shows a full-screen bottom popup for closing a trading position: the product name, the trade
 * direction, the closable quantity, a live quote, and editable price and quantity fields. The
 * five-argument constructor builds the view, wires the controls, then builds a 9203 quote request
 * and schedules it to be sent repeatedly over the shared socket. Socket responses tagged with this
 * popup's module id are parsed by the service. A quote arriving through onQuotationUpdate
 * refreshes the price display and, once, pre-fills the price field. Confirming checks the inputs,
 * hands them to the OnCloseListener and dismisses; dismissing removes the socket listener and the
 * scheduled task.
 */
package cn.renmetix.ones.pages.trade.td.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.PopViewClosePositionBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.quotation.utils.MarketServiceUtil
import cn.renmetix.ones.uikit.utils.ResUtil
import cn.renmetix.ones.uitls.TransformManager

import java.util.concurrent.ScheduledFuture

import kotlin.math.floor

/**
 * 平仓弹窗
 */
class ClosePositionPopView : PopupWindow {
    /**
     * Used by the inflater, the color lookup and the Activity cast in show; it is only assigned by
     * the five-argument constructor, so it stays null for the attribute-based constructors.
     */
    private var context: Context? = null
    /**
     * Assigned only in initView, which only the five-argument constructor calls; after the other
     * constructors any access throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PopViewClosePositionBinding
    private var prodCode: String? = null
    private var direction: String? = null
    /**
     * Closable quantity as text; it is displayed, used as the initial quantity and used as the
     * base for the quarter, half and all buttons.
     */
    private var amount: String? = null
    private var closeListener: OnCloseListener? = null
    /**
     * Built by updateRequest and read on every scheduled run, so it stays null if building the
     * message failed.
     */
    private var request: RequestBean? = null
    private var refreshTask: ScheduledFuture<*>? = null
    private var prodCodeDetail: ProdCodeEnum? = null
    /**
     * Last accepted quote, kept only to reject quotes that arrive out of sequence.
     */
    private var lastQuotation: MarketEntity? = null

    var colorRed: Int = ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_up)
    var colorGreen: Int =
        ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_down)
    var colorBlack: Int =
        ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_middle)


    /**
     * Overwritten in initView with the product's mExact before any quote is formatted.
     */
    private var decimalDigits = 2

    /**
     * Lets only the first accepted quote pre-fill the price field.
     */
    private var firstQuote = true
    /**
     * Sent as the screen id in each MsgID and compared in onResponse, so responses meant for other
     * screens on the shared socket are ignored.
     */
    private val moduleId = 321
    private val service = M9203Service(moduleId)

    /**
     * 构造方法
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * 带参构造
     */
    constructor(
        context: Context?,
        prodCode: String?,
        direction: String?,
        amount: String?,
        onCloseListener: OnCloseListener
    ) : super(context) {
        // Property initializers, including completedListener, have already run at this point, so
        // initView can register that listener.
        this.context = context
        this.prodCode = prodCode
        this.direction = direction
        this.amount = amount
        closeListener = onCloseListener

        // initView must come first because bindListeners and the request setup both use mBinding
        // and the service fields it prepares.
        initView()
        bindListeners()
        requestInitialData()
    }

    /**
     * 初始化布局
     */
    fun initView() {
        mBinding = PopViewClosePositionBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.getRoot()
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        // 设置背景颜色
        setBackgroundDrawable(ColorDrawable(0x60000000))
        isOutsideTouchable = true
        animationStyle = R.style.CustomPopWindowStyle
        //根据商品代码更改输入方式
        updateInputType()

        // prodCode!! throws if the popup was built with a null product code; onConfirmClick later
        // relies on prodCodeDetail being set here.
        prodCodeDetail = ProdCodeEnum.getEnumByProdCode(prodCode!!)
        val prodCodeEnum = ProdCodeEnum.getEnumByProdCode(prodCode!!)
        mBinding.prodCode.text = prodCodeEnum.mProdCodeName
        this.decimalDigits = prodCodeEnum.mExact

        // Appends the lots unit to the closable amount, e.g. "5" shows as "5手".
        mBinding.canCloseAmount.text = "%s手".format(amount)
        mBinding.inputNum.setText(amount)
        mBinding.closeButton.setColorFilter(
            ContextCompat.getColor(
                context!!, R.color.gray_C5C5C5
            )
        )

        mBinding.closeType.text = ExchTypeEnum.getTradeTypeByTypeCode(
            direction
        ).mTradeName
        // Sets the field list before updateRequest serializes the request, so every sent request
        // carries it.
        service.request.alm_view_field = MarketServiceUtil.getDetailFields()
        // This registration is undone only by removeListener, which dismissal reaches through
        // stopTask.
        SocketManager.getInstance().addOnCompletedListener(completedListener)

        // Dismisses when a touch is released above the top of the bottom panel; returning true
        // consumes every touch on the root so nothing passes through.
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
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    private val completedListener: SocketManager.OnCompletedListener =
        SocketManager.OnCompletedListener { responseBean: ResponseBean -> this.onResponse(responseBean) }

    /**
     * Only responses whose screen id equals moduleId are handled; of those, only template 9203 is
     * parsed, and all other templates are ignored.
     */
    private fun onResponse(responseBean: ResponseBean) {
        val msgId = responseBean.msgId
        val payload = responseBean.payload
        val modelId = msgId.screenId
        val templateId = msgId.exchCode
        //是否是自己订阅的
        if (modelId != moduleId) return
        when (templateId) {
            9203 -> service.rspParse(payload, ClosePositionPopViewMListenerClosure1x1(this))

            else -> {}
        }
    }

    /**
     * 定时请求行情数据
     */
    fun startRefreshTask() {
        // Removes a live task before scheduling a new one, so repeated calls do not stack several
        // senders.
        if (refreshTask != null) {
            if (!refreshTask!!.isCancelled) {
                removeTask()
            }
        }
        if (context == null) {
            removeTask()
            return
        }
        // The lambda reads the request field on every run, so a later updateRequest takes effect
        // without rescheduling; the period of 3 is in whatever unit ThreadPoolManager uses.
        refreshTask = ThreadPoolManager.getInstance().scheduleAtFixedRate({
            sendRequest12(
                request
            )
        }, 3)
    }


    /**
     * 处理行情数据
     *
     * @param marketEntity 行情实体
     */
    fun onQuotationUpdate(marketEntity: MarketEntity) {
        if (mBinding.newPrice == null) {
            return
        }
        // A quote is dropped only when it has the same instrument and quote date as the last one
        // and a lower sequence number; for example, last 120 and new 118 is dropped, while 120
        // again or a new date is accepted.
        if (lastQuotation != null) {
            LogUtil.d(
                ("平仓页数据,合约历史和现在:" + lastQuotation!!.instID + "&&" + marketEntity.instID
                        + ",历史序列号" + lastQuotation!!.sequenceNo + ",现在序列号" + marketEntity.sequenceNo)
            )
            if (TextUtils.equals(lastQuotation!!.instID, marketEntity.instID)) {
                if (TextUtils.equals(lastQuotation!!.quoteDate, marketEntity.quoteDate)) {
                    if (MathUtil.convertToLong(marketEntity.sequenceNo) < MathUtil.convertToLong(
                            lastQuotation!!.sequenceNo
                        )
                    ) {
                        LogUtil.d(
                            ("平仓页数据丢弃,来源:" + "未知" + ",丢弃合约" + marketEntity.instID + ",历史对照:"
                                    + lastQuotation!!.sequenceNo + "&&" + marketEntity.sequenceNo)
                        )
                        return
                    }
                }
            }
        }
        lastQuotation = marketEntity

        // Rounds to decimalDigits first, then parses the rounded text back to a float for the
        // color and sign decisions below.
        val newPriceStr = MarketUtil.getFormatRealPriceStr(marketEntity.last, decimalDigits)
        val newPrice = MathUtil.convert2Float(newPriceStr)

        val upDownStr = MarketUtil.getFormatRealPriceStr(marketEntity.upDown, decimalDigits)
        val upDown = MathUtil.convert2Float(upDownStr)

        val color: Int = MarketUtil.getUpDownColor(context, newPrice, upDown)
        mBinding.newPrice.setTextColor(color)
        mBinding.newPrice.text = MarketUtil.getFormatNewPriceStr(newPrice, newPriceStr)
        mBinding.upDown.text = MarketUtil.getFormatUpDownStr(newPrice, upDown, upDownStr)
        mBinding.upDownRate.text = MarketUtil.getFormatUpDownRateStr(
            newPrice, upDown, marketEntity.upDownRate, true
        )

        LogUtil.d("数目:" + marketEntity.bid1 + "&&" + marketEntity.ask1)
        // Pre-fills once, and only if the user is not editing the price: direction "4043" uses
        // bid1, any other direction uses ask1; a zero price leaves the field empty.
        if (this.firstQuote) {
            this.firstQuote = false
            if (!mBinding.inputPrice.hasFocus()) {
                val bidRealPriceStr = MarketUtil.getTDFormatRealPriceStr(
                    marketEntity.instID,
                    if ("4043" == this.direction) marketEntity.bid1 else marketEntity.ask1
                )
                val bidRealPrice = MathUtil.convert2Float(bidRealPriceStr)
                mBinding.inputPrice.setText(
                    if (bidRealPrice == 0f) "" else bidRealPriceStr
                )
            }
        }
    }

    /**
     * 请求行情数据
     */
    fun request_9203(prodCode: String?) {
        // The request is rebuilt before scheduling so the first scheduled send already carries the
        // new product code.
        updateRequest(prodCode)
        startRefreshTask()
    }

    /**
     * 更新请求
     *
     * @param prodCode 代码
     */
    fun updateRequest(prodCode: String?) {
        // If serialization throws, the exception is only logged and the previous request, which is
        // null at first, keeps being sent.
        try {
            service.request.prod_code = prodCode

            val msgId = MsgID(service.exchCode, service.type, moduleId)
            this.request = RequestBean(service.reqMsgToBytes(), msgId)
        } catch (e: Exception) {
            LogUtil.e("报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    /**
     * 发送请求
     *
     * @param request 请求
     */
    fun sendRequest12(request: RequestBean?) {
        // Send failures are printed and swallowed, so one failure does not end the scheduled task.
        try {
            SocketManager.getInstance().sendRequest(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkState() {
    }

    fun removeTask() {
        ThreadPoolManager.getInstance().removeTask(refreshTask)
    }

    fun requestInitialData() {
        request_9203(prodCode)
    }

    //根据商品代码更改输入方式
    fun updateInputType() {
        // Ag(T+D) accepts whole numbers only; other products also allow a decimal point, the two
        // flags being disjoint bits so adding them equals OR-ing them.
        if ("Ag(T+D)" == prodCode) {
            mBinding.inputPrice.setInputType(InputType.TYPE_CLASS_NUMBER)
        } else {
            mBinding.inputPrice.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL)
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

        // On focus, whitespace-only text is cleared; otherwise the cursor moves to the end so
        // typing appends.
        mBinding.inputPrice.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    val priceOpr = mBinding.inputPrice.text.toString()
                    val priceStr = priceOpr.trim { it <= ' ' }
                    if (TextUtils.isEmpty(priceStr)) {
                        mBinding.inputPrice.setText("")
                    } else {
                        mBinding.inputPrice.setSelection(mBinding.inputPrice.text.toString().length)
                    }
                }
            }

        mBinding.inputPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // For non-Ag products the text is normalised in place, and each setText runs this
            // watcher again on the new text: "12.345" becomes "12.34", "." becomes "0.", and "05"
            // becomes "0".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var s = s
                if ("Ag(T+D)" != prodCode) {
                    if (s.toString().contains(".")) {
                        if (s.length - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(
                                0, s.toString().indexOf(".") + 3
                            )
                            mBinding.inputPrice.setText(s)
                            mBinding.inputPrice.setSelection(s.length)
                        }
                    }

                    val priceOpr = s.toString()
                    val price = priceOpr.trim { it <= ' ' }
                    if (price == ".") {
                        s = "0$s"
                        mBinding.inputPrice.setText(s)
                        mBinding.inputPrice.setSelection(2)
                    }

                    if (s.toString().startsWith("0")) {
                        val priceOpr1 = s.toString()
                        val price1 = priceOpr1.trim { it <= ' ' }
                        if (price1.length > 1) {
                            val s1 = s.toString().substring(1, 2)
                            if (s1 != ".") {
                                mBinding.inputPrice.setText(s.subSequence(0, 1))
                                mBinding.inputPrice.setSelection(1)
                                return
                            }
                        }
                    }
                }
            }

            // Copies every change to the price into the closePrice field.
            override fun afterTextChanged(s: Editable) {
                mBinding.closePrice.setText(s)
            }
        })

        // ClickFilter drops rapid repeat taps so one tap submits only once.
        mBinding.closePosition.setOnClickListener { view: View? ->
            if (ClickFilter.isDoubleClick(view)) {
                return@setOnClickListener
            }
            this.onConfirmClick()
        }

        // Whether it closes through the close button, an outside touch or a confirmed order, the
        // task and socket listener are cleaned up here.
        this.setOnDismissListener {
            this.onDismiss()
        }

        mBinding.numQuarter.setOnClickListener { view: View? -> setQuantityByRatio(0) }

        mBinding.numHalf.setOnClickListener { view: View? -> setQuantityByRatio(1) }

        mBinding.numAll.setOnClickListener { view: View? -> setQuantityByRatio(2) }
    }

    /**
     * 0 is a quarter and 1 is a half, both rounded down; 2, like any other value, uses amount
     * unchanged. For example, amount 7 gives 1, 3 and "7".
     */
    fun setQuantityByRatio(type: Int) {
        var quantity: String?
        val amountNum = MathUtil.convert2Double(this.amount)
        quantity = when (type) {
            0 -> floor(amountNum / 4.0).toInt().toString()
            1 -> floor(amountNum / 2.0).toInt().toString()
            2 -> this.amount
            else -> this.amount
        }
        mBinding.inputNum.setText(quantity)
    }

    /**
     * 点击确认
     */
    private fun onConfirmClick() {
        // Checks run in order: a price is present, a quantity is present, the quantity is not "0",
        // then the non-Ag price step; the first failure shows a toast and stops.
        val priceOpr = mBinding.inputPrice.text.toString()
        val price: String = priceOpr.trim { it <= ' ' }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showToast("价格不能为空!")
            return
        }

        val quantityOpr = mBinding.inputNum.text.toString()
        val quantity: String = quantityOpr.trim { it <= ' ' }
        if (TextUtils.isEmpty(quantity)) {
            ToastUtil.showToast("手数不能为空!")
            return
        }
        if (TextUtils.equals("0", quantity)) {
            ToastUtil.showToast("手数不能为0!")
            return
        }

        // The decimal part is treated as a whole number and checked against the minimum step times
        // 100; with a step of 0.05, "12.35" gives 35 % 5 = 0 and passes, while "12.37" gives 2 and
        // is rejected.
        if (!TransformManager.isAg(prodCode)) {
            val regSeparator = "\\."
            val priceStr = FormatUtils.formatPrice(price).split(regSeparator.toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            if (priceStr.size == 2) {
                if (MathUtil.convert2Float(priceStr[1]) % (prodCodeDetail!!.mMinVariablePrice * 100) != 0f) {
                    ToastUtil.showToast(
                        "输入的价格" + "需要是" + FormatUtils.formatPrice(prodCodeDetail!!.mMinVariablePrice)+ "的" + "整数倍!"
                    )
                    return
                }
            }
        }

        // The listener receives the trimmed strings, and the popup closes whether or not a
        // listener is set.
        if (closeListener != null) {
            closeListener!!.onClose(prodCode!!, direction!!, price, quantity)
        }
        this.dismiss()
    }

    private fun onDismiss() {
        stopTask()
    }

    /**
     * 取消任务
     */
    fun stopTask() {
        // Removes the socket listener first, then the scheduled task, so no further quotes are
        // sent or handled.
        removeListener()
        removeTask()
    }

    /**
     * 去掉监听
     */
    fun removeListener() {
        SocketManager.getInstance().removeListener(completedListener)
    }

    /**
     * context must be an Activity: a null context throws at the !! and any other context type
     * fails the cast.
     */
    fun show() {
        // 获取 Activity 的根视图
        val view = (context as Activity?)!!
            .findViewById<View>(android.R.id.content)
        // 在根视图的底部显示弹框
        showAtLocation(view, Gravity.BOTTOM,0,0)
    }

    /**
     * An empty field falls back to the displayed last price; "--" and "-" count as no price and
     * give the minimum step. Ag steps by 1 and others by 0.01, so 5.20 becomes 5.21.
     */
    fun increasePrice() {
        checkState()

        var priceOpr = mBinding.inputPrice.text.toString()

        if (TextUtils.isEmpty(priceOpr)) {
            priceOpr = mBinding.newPrice.text.toString()
        }

        val isAg = TransformManager.isAg(this.prodCode)
        if (priceOpr.isNotEmpty() && priceOpr != "--" && priceOpr != "-") {
            val priceNum = MathUtil.convert2Double(priceOpr)
            if (priceNum >= 0) {
                val nextPrice = priceNum + if (isAg) (1).toDouble() else 0.01

                val nextPriceStr: String? =
                    MarketUtil.getTDFormatRealPriceStr(this.prodCode, nextPrice)
                mBinding.inputPrice.setText(nextPriceStr)
            } else {
                ToastUtil.showToast(ResUtil.getString(R.string.trading_tips_enter_incorrect))
            }
        } else {
            mBinding.inputPrice.setText(if (isAg) "1" else "0.01")
        }
    }

    /**
     * Ag stays at 1 when already 1; a price above 0.01 drops by one step, so 5.21 becomes 5.20;
     * anything else, including missing or placeholder text, resets to the minimum step.
     */
    fun decreasePrice() {
        checkState()

        val isAg = TransformManager.isAg(this.prodCode)

        var priceOpr = mBinding.inputPrice.text.toString()
        if (TextUtils.isEmpty(priceOpr)) {
            priceOpr = mBinding.newPrice.text.toString()
        }
        if (priceOpr.isNotEmpty() && priceOpr != "--" && priceOpr != "-") {
            val priceNum = MathUtil.convert2Double(priceOpr)
            if (priceNum == 1.0 && isAg) {
                mBinding.inputPrice.setText("1")
            } else if (priceNum > 0.01) {
                val nextPrice = priceNum - if (isAg) (1).toDouble() else 0.01

                val nextPriceStr = MarketUtil.getTDFormatRealPriceStr(this.prodCode, nextPrice)
                mBinding.inputPrice.setText(nextPriceStr)
            } else {
                mBinding.inputPrice.setText(if (isAg) "1" else "0.01")
            }
        } else {
            mBinding.inputPrice.setText(if (isAg) "1" else "0.01")
        }
    }

    /**
     * A non-negative count goes up by one, a negative one shows an error toast, and empty or
     * placeholder text starts at 1.
     */
    fun increaseQuantity() {
        checkState()

        val quantityOpr = mBinding.inputNum.text.toString()
        if (quantityOpr.isNotEmpty() && quantityOpr != "--" && quantityOpr != "-") {
            val quantityNum = MathUtil.convert2Int(quantityOpr)
            if (quantityNum >= 0) {
                val nextQuantity = quantityNum + 1
                mBinding.inputNum.setText(nextQuantity.toString())
            } else {
                ToastUtil.showToast(ResUtil.getString(R.string.trading_tips_enter_incorrect))
            }
        } else {
            mBinding.inputNum.setText(1.toString())
        }
    }

    /**
     * Never goes below 1: a count of 1 or less, empty text or a placeholder all set the field to
     * "1".
     */
    fun decreaseQuantity() {
        checkState()
        val quantityOpr = mBinding.inputNum.text.toString()
        if (quantityOpr.isNotEmpty() && quantityOpr != "--" && quantityOpr != "-") {
            val quantityNum = MathUtil.convert2Int(quantityOpr)
            if (quantityNum > 1) {
                val nextQuantity = quantityNum - 1
                mBinding.inputNum.setText(nextQuantity.toString())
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
         * Called from onConfirmClick with the product code and direction given to the constructor,
         * plus the validated, trimmed price and quantity text.
         */
        fun onClose(prodCode: String, direction: String, price: String, amount: String)
    }
}
