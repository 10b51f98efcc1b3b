/*
 * Keeps the user's positions and live quotes for a set of product codes. queryPosition fetches the
 * position list over HTTP. startMarketRefresh registers mOnCompletedListener with SocketManager,
 * schedules a repeating 9203 quote request and registers push for the same codes. The listener
 * then routes each socket reply by screen id and exchange code into showMarket or
 * showQuickClosePosition. onCreate must run first, because it builds the services and the field
 * list that the socket path dereferences. onResume restarts both paths when the user is logged in,
 * and onPause undoes the socket side through stopMarketRefresh.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.StringUtil
import cn.renmetix.ones.net.exception.TradeSessionException
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.sim.api.OrderApi
import cn.renmetix.ones.pages.trade.td.bean.TradeType2Bean
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.PositionItemEntity
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.business.M9414Service
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.RspListMarket
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.utils.MarketServiceUtil
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.alibaba.fastjson.JSONObject
import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg

import java.util.concurrent.ScheduledFuture

class AssetPositionViewModel : BaseViewModel() {
    /**
     * Screen id that tags the polled position quote request and the push registration; together
     * with the exchange code, the listener uses it to tell these replies from quick-close ones.
     */
    private val positionMsgId = 351
    /**
     * Screen id of quickCloseService; replies carrying it are routed to showQuickClosePosition.
     */
    private val quickCloseMsgId = 352
    private var positionService: M9203Service? = null
    private var quickCloseService: M9203Service? = null
    private var marketPushService: M9414Service? = null
    /**
     * Quote fields from MarketServiceUtil, sent with both the 9203 request and the push
     * registration; null until onCreate runs.
     */
    private var fields: ArrayListMsg? = null
    var mCurProdCodes = MutableLiveData<List<String>>()
    /**
     * Handle of the periodic 9203 send, kept so that a restart or stopMarketRefresh can remove it.
     */
    private var refreshTask: ScheduledFuture<*>? = null
    var showMarket = MutableLiveData<List<MarketEntity>>()
    var showQuickClosePosition = MutableLiveData<List<MarketEntity>>()
    var rspQueryPositionSuccess = MutableLiveData<List<PositionItemEntity>>()
    var rspDeclarationSuccess = MutableLiveData<DeclarationEntity?>()
    /**
     * Prebuilt request bytes and id that every periodic send reuses; only startPositionRefresh
     * rebuilds them.
     */
    private var requestBean: RequestBean? = null
    override fun onCreate() {
        super.onCreate()
        positionService = M9203Service(positionMsgId)
        quickCloseService = M9203Service(quickCloseMsgId)
        marketPushService = M9414Service(positionMsgId)
        fields = MarketServiceUtil.getFields()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the periodic task is removed here; the socket listener and the push are released by
        // stopMarketRefresh through onPause.
        ThreadPoolManager.getInstance().removeTask(refreshTask)

    }

    override fun onPause() {
        super.onPause()
        stopMarketRefresh()
    }

    override fun onResume() {
        super.onResume()
        if(UserAccountManager.isLogin()){
            refresh()
            // Socket quotes start only when mCurProdCodes already holds codes; with none, only the
            // HTTP position query runs.
            if (!CollectionUtil.isEmpty(mCurProdCodes.value))
                startMarketRefresh(
                    mCurProdCodes.value
                )
        }

    }

    fun queryPosition() {
        compositeDisposable.add(AssetApi.reqPositionList(null, object : CustomObserver<List<PositionItemEntity>?>(this) {

            override fun loadSucceeded(list: List<PositionItemEntity>?) {
                // A null list from the server is posted as-is.
                rspQueryPositionSuccess.value = list
            }

            override fun loadTradeSessionException(e: TradeSessionException) {
                super.loadTradeSessionException(e)
                showTradeSessionException()
            }

            override fun onComplete() {
                super.onComplete()
                hideProgressDialog()
            }

        })
        )
    }

    override fun refresh() {
        queryPosition()
    }

    fun reqDeclaration(
        prodCode: String?, price: String?, amount: String?, typeBean: TradeType2Bean
    ) {
        val jsonObject = JSONObject()
        jsonObject["instrumentID"] = prodCode
        jsonObject["combOffsetFlag"] = typeBean.combOffsetFlag
        jsonObject["direction"] = typeBean.direction
        jsonObject["limitPrice"] = price
        jsonObject["volumeTotalOriginal"] = amount
        // fastjson leaves out null values by default, so a null prodCode, price or amount drops
        // that key from the body rather than sending null.
        val bodyString = jsonObject.toString()
        compositeDisposable.add(OrderApi.reqDeclaration(
            bodyString,
            object : CustomObserver<DeclarationEntity?>(this) {
                override fun loadSucceeded(entity: DeclarationEntity?) {
                    rspDeclarationSuccess.value = entity
                }

            })
        )
    }

    /**
     * 行情开始
     */
    fun startMarketRefresh(prodCodes: List<String>?) {
        // The listener is registered before any request goes out, so the first 9203 reply has a
        // receiver.
        SocketManager.getInstance().addOnCompletedListener(mOnCompletedListener)

        // The codes are joined into one string, and that same string feeds both the polling
        // request and the push registration.
        val prodCodesString = StringUtil.getProdCodeString(prodCodes)
        startPositionRefresh(prodCodesString)
        //注册 push
        register9402Push(prodCodesString)

    }

    /**
     * 注册 9402 push 消息
     *@param prodCodeString String
     */
    private fun register9402Push(prodCodeString: String) {
        SocketManager.getInstance().reqRegister9402Push(prodCodeString, fields, positionMsgId)
    }

    /**
     * 9203 请求
     * @param prodCodeString String
     */
    private fun startPositionRefresh(prodCodeString: String) {
        try {
            // Any running task is removed first, so a second start, for example from each
            // onResume, doesn't leave two periodic senders.
            if (null != refreshTask && !refreshTask!!.isCancelled) {
                ThreadPoolManager.getInstance().removeTask(refreshTask)
            }
            // The request object is changed in place and serialized once, so the bytes in
            // requestBean stay fixed until the next call; new codes need another
            // startMarketRefresh.
            positionService!!.request.prod_code = prodCodeString
            positionService!!.request.alm_view_field = fields

            // Tags the request with positionMsgId, the screen id the listener checks for 9203
            // replies.
            val msgId = MsgID(positionService!!.exchCode, positionService!!.type, positionMsgId)
            val reqBytes = positionService!!.reqMsgToBytes()
            requestBean = RequestBean(reqBytes, msgId)
            refreshTask = ThreadPoolManager.getInstance().scheduleAtFixedRate({
                    sendPositionRequest()
            }, 5)
        } catch (e: Exception) {
            // Any failure here, including a null service when onCreate hasn't run, comes after the
            // old task was already removed, so polling stays off until the next successful start.
            e.printStackTrace()
            LogUtil.d("报错:报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    /**
     * 发送 9203 请求
     */
    private fun sendPositionRequest() {
        try {
            // Errors from a single send are caught so they don't escape the periodic task.
            SocketManager.getInstance().sendRequest(requestBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 行情报文回调
     *
     */
    private val mOnCompletedListener = SocketManager.OnCompletedListener { responseBean ->
        val id = responseBean.msgId
        // Example: a reply with screenId 351 and exchCode 9203 goes through positionService into
        // showMarket, and 352 with 9203 goes through quickCloseService. Any other combination is
        // ignored.
        if (id.screenId == positionMsgId && id.exchCode == 9203) {
            //获取 9203 行情
            positionService?.rsp9203(responseBean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(list: List<MarketEntity>) {
                    showMarket.value =(list)
                }
            })
        } else if (id.screenId == positionMsgId && id.exchCode == 9414) {
            //获取 9414 行情
            marketPushService?.rspParse(responseBean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(list: List<MarketEntity>) {
                    // Pushed quotes replace showMarket the same way polled ones do, so observers
                    // see whichever list arrived last.
                    showMarket.value = (list)
                }
            })
        } else if (id.screenId == quickCloseMsgId && id.exchCode == 9203) {
            //一键平仓使用 9203 获取行情
            hideProgressDialog()
            // The progress dialog is hidden before parsing, so it closes even when parsing fails;
            // rspException is empty, so a failed parse posts nothing.
            quickCloseService?.rsp9203(responseBean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(quotationList: List<MarketEntity>) {
                    showQuickClosePosition.value = quotationList
                }

                override fun rspException(e: Exception?) {

                }
            })
        }
    }

    /**
     * 行情结束
     */
    fun stopMarketRefresh() {
        // Reverses startMarketRefresh: the listener is removed first so no further replies are
        // dispatched, then the polling task, then the push through cancel9414.
        SocketManager.getInstance().removeListener(mOnCompletedListener)
        ThreadPoolManager.getInstance().removeTask(refreshTask)
        SocketManager.getInstance().cancel9414()
    }
}
