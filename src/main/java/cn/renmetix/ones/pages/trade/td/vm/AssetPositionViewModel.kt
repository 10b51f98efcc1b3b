/*
 * Drives the trade position page: it loads held positions over the asset API, reshapes each one
 * into a direction, a total volume and a closable volume, and streams market quotes for the held
 * product codes over the quotation socket. Once startMarketRefresh runs, quotes arrive two ways: a
 * 9203 request held in the request field and resent by a pool task, and a 9402 push registration,
 * both tagged with positionMsgId. A separate 9203 service tagged with closeMsgId fetches depth for
 * one product on demand for quick close. Every socket reply comes back through onCompletedListener
 * to dispatchResponse, which routes it by screen id and exchange code to the matching LiveData.
 */
package cn.renmetix.ones.pages.trade.td.vm

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.StringUtil
import cn.renmetix.ones.net.exception.TradeSessionException
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.api.OrderApi
import cn.renmetix.ones.pages.trade.td.bean.TradeType2Bean
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.business.M9414Service
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.RspListMarket
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.quotation.utils.MarketServiceUtil
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import cn.renmetix.ones.uitls.TransformManager
import com.alibaba.fastjson.JSONObject
import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture

class AssetPositionViewModel : BaseViewModel() {

    /**
     * Screen ids stamped into each MsgID; dispatchResponse compares them to tell polled or pushed
     * quotes (positionMsgId) from quick-close depth (closeMsgId).
     */
    private val positionMsgId = 310
    private val closeMsgId = 311

    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Handle of the repeating poll task; scheduleMarketRequest replaces it, and it is passed to
     * removeTask on pause and destroy.
     */
    private var refreshFuture: ScheduledFuture<*>? = null
    private lateinit var m9203Service: M9203Service
    private lateinit var m9203CloseService: M9203Service
    private lateinit var m9414Service: M9414Service
    /**
     * Built on each scheduleMarketRequest call and read by every poll tick in sendPollRequest, so
     * it is assigned before the task is scheduled.
     */
    private lateinit var request: RequestBean
    private lateinit var fields: ArrayListMsg

    val prodCodesLiveData = MutableLiveData<List<String>>()
    val marketListLiveData = MutableLiveData<List<MarketEntity>>()
    var showQuickClosePosition = MutableLiveData<List<MarketEntity>>()
    val positionLiveData = MutableLiveData<List<InventoryItemEntity>>()
    val declarationLiveData = MutableLiveData<DeclarationEntity>()

    override fun onCreate() {
        super.onCreate()
        m9203Service = M9203Service(positionMsgId)
        m9203CloseService = M9203Service(closeMsgId)
        // The 9414 service shares positionMsgId with m9203Service, so dispatchResponse tells their
        // replies apart only by exchange code.
        m9414Service = M9414Service(positionMsgId)
        fields = MarketServiceUtil.getFields()
    }

    override fun onDestroy() {
        super.onDestroy()
        ThreadPoolManager.getInstance().removeTask(refreshFuture)
    }

    override fun onPause() {
        super.onPause()
        stopMarketRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Only logged-in users reload positions; polling restarts only if prodCodesLiveData
        // already holds codes, since onPause stopped it.
        if (GoldAccountManager.instance.isLogin()) {
            refresh()
            if (!CollectionUtil.isEmpty(prodCodesLiveData.value)) {
                startMarketRefresh(prodCodesLiveData.value)
            }
        }
    }

    //查询最新5遍深度
    fun queryNewestFiveRange(prodCode: String?) {
        // This dialog is closed when the closeMsgId reply reaches dispatchResponse, or earlier if
        // building or sending the message throws.
        this.showProgressDialog()
        try {
            // The close service's request is changed in place, so each call overwrites the product
            // code set by the call before it.
            m9203CloseService.request.prod_code = prodCode
            m9203CloseService.request.alm_view_field = MarketServiceUtil.getDetailFields()
            val msgID = MsgID(m9203CloseService.exchCode, m9203CloseService.type, closeMsgId)
            val msgBytes = m9203CloseService.reqMsgToBytes()
            val request = RequestBean(msgBytes, msgID)
            // Sent on a pool thread; the reply reaches dispatchResponse only while
            // onCompletedListener is registered, that is, between startMarketRefresh and
            // stopMarketRefresh.
            ThreadPoolManager.getInstance().sumbit(Runnable {
                this.sendRequestAsync(request, this)
            })
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d("报错:报文发送失败,解析报文失败:加通信头、加密！")
            this.hideProgressDialog()
        }
    }

    fun queryPosition() {
        // A null or empty result is published as is; otherwise only the items kept by
        // prepareInventoryItem are published.
        compositeDisposable.add(AssetApi.instance.reqPositionListV2(null, object: CustomObserver<List<InventoryItemEntity>>() {
            override fun loadSucceeded(data: List<InventoryItemEntity>?) {
                var newList : List<InventoryItemEntity>? = data
                if(!CollectionUtil.isEmpty(data)) {
                    newList = ArrayList<InventoryItemEntity>()
                    data!!.forEach { item ->
                        prepareInventoryItem(newList, item)
                    }
                }

                positionLiveData.value = newList
            }

            // Drops items whose instrumentID TransformManager reports as a spot code. The rest get
            // totalVolume = position + ydPosition, and posiDirection 2 or 3 also sets direction
            // and a closable volume net of that side's frozen amount. Example: position 3,
            // ydPosition 2, posiDirection 2 and longFrozen 1 give totalVolume 5, direction 0 and
            // canClose 4. Items with any other posiDirection are still added, with direction and
            // canClose left as received.
            private fun prepareInventoryItem(newList: MutableList<InventoryItemEntity>, item: InventoryItemEntity) {
                if(!TransformManager.isContainSpotProdeCode(item.instrumentID)) {
                    val amount = MathUtil.convert2Int(item.position) + MathUtil.convert2Int(item.ydPosition)
                    item.totalVolume = amount.toString()
                    if(TextUtils.equals("2", item.posiDirection)) {
                        // 买方向
                        item.direction = "0"
                        item.canClose = "${amount - MathUtil.convert2Int(item.longFrozen)}"
                    } else if(TextUtils.equals("3", item.posiDirection)) {
                        //卖方向
                        item.direction = "1"
                        item.canClose = "${amount - MathUtil.convert2Int(item.shortFrozen)}"
                    }
                    newList.add(item)
                }
            }

            override fun loadTradeSessionException(e: TradeSessionException) {
                super.loadTradeSessionException(e)
                showTradeSessionException()
            }

            override fun onComplete() {
                super.onComplete()
                hideProgressDialog()
            }
        }))
    }

    override fun refresh() {
        super.refresh()
        queryPosition()
    }

    fun reqDeclaration(prodCode: String?,
                       price: String?,
                       volumeTotalOriginal: String?,
                       typeBean: TradeType2Bean) {
        val data = JSONObject().apply {
            put("instrumentID", prodCode)
            put("combOffsetFlag", typeBean.combOffsetFlag)
            put("direction", typeBean.direction)
            put("limitPrice", price)
            put("volumeTotalOriginal", volumeTotalOriginal)
        }.toString()
        compositeDisposable.add(OrderApi.instance.reqDeclaration(data, object : CustomObserver<DeclarationEntity>(this) {
            override fun loadSucceeded(data: DeclarationEntity?) {
                declarationLiveData.value = data
            }
        }))
    }

    /**
     * The listener is added before the first poll and the push registration so their replies are
     * caught; StringUtil joins prodCodes into one string for both requests.
     */
    fun startMarketRefresh(prodCodes: List<String>?) {
        SocketManager.getInstance().addOnCompletedListener(onCompletedListener)
        val prodCodeString = StringUtil.getProdCodeString(prodCodes)
        scheduleMarketRequest(prodCodeString)
        registerPushProdCodes(prodCodeString)
    }

    /**
     * Undoes startMarketRefresh: it detaches the listener, removes the poll task and calls
     * cancel9414, so no market reply is dispatched while the page is paused.
     */
    fun stopMarketRefresh() {
        SocketManager.getInstance().removeListener(onCompletedListener)
        ThreadPoolManager.getInstance().removeTask(refreshFuture)
        SocketManager.getInstance().cancel9414()
    }

    private fun registerPushProdCodes(prodCodes: String?) {
        SocketManager.getInstance().reqRegister9402Push(prodCodes, this.fields, positionMsgId)
    }

    private fun scheduleMarketRequest(prodCodes: String?) {
        try {
            // A still-live poll task is removed first, so repeated starts do not leave two tasks
            // sending.
            if (refreshFuture != null) {
                if (!refreshFuture!!.isCancelled) {
                    ThreadPoolManager.getInstance().removeTask(refreshFuture)
                }
            }
            m9203Service.request.prod_code = prodCodes
            m9203Service.request.alm_view_field = fields
            val msgID = MsgID(m9203Service.exchCode, m9203Service.type, positionMsgId)
            val msgBytes = m9203Service.reqMsgToBytes()
            request = RequestBean(msgBytes, msgID)
            // Each tick resends the same prebuilt request; new product codes take effect only
            // through another scheduleMarketRequest call.
            refreshFuture = ThreadPoolManager.getInstance().scheduleAtFixedRate(Runnable {
                this.sendPollRequest(this)
            }, 5)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d("报错:报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    /**
     * Held in a property so that add and remove receive the same listener instance.
     */
    private val onCompletedListener = SocketManager.OnCompletedListener { socketMsg ->
        dispatchResponse(this, socketMsg)
    }

    /**
     * Branches are checked in order, so a positionMsgId reply whose exchCode matches m9203Service
     * is parsed as 9203 even if it also matches m9414Service; replies that match no branch are
     * ignored.
     */
    private fun dispatchResponse(model: AssetPositionViewModel, responseBean: ResponseBean) {
        if (responseBean.msgId.screenId == positionMsgId && responseBean.msgId.exchCode == m9203Service.exchCode) {
            m9203Service.rsp9203(responseBean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(list: List<MarketEntity>) {
                    marketListLiveData.value = list
                }
            })
        } else if (responseBean.msgId.screenId == closeMsgId && responseBean.msgId.exchCode == m9203CloseService.exchCode) {
            // Only quick-close replies end the progress dialog opened by queryNewestFiveRange.
            model.hideProgressDialog()
            m9203CloseService.rsp9203(responseBean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(quotationList: List<MarketEntity>) {
                    showQuickClosePosition.value = quotationList
                }

                // errors of the quick-close quotation are ignored
                override fun rspException(e: Exception?) {}
            })
        } else if (responseBean.msgId.screenId == positionMsgId && responseBean.msgId.exchCode == m9414Service.exchCode) {
            m9414Service.rspParse(responseBean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(list: List<MarketEntity>) {
                    marketListLiveData.value = list
                }
            })
        }
    }

    /**
     * Hides the dialog when sending fails, since no reply will come back to hide it.
     */
    private fun sendRequestAsync(request: RequestBean, model: AssetPositionViewModel) {
        try {
            SocketManager.getInstance().sendRequest(request)
        } catch (e: Exception) {
            e.printStackTrace()
            model.hideProgressDialog()
        }
    }

    /**
     * Exceptions are caught here, so a failed send never escapes the repeating task.
     */
    private fun sendPollRequest(model: AssetPositionViewModel) {
        try {
            SocketManager.getInstance().sendRequest(model.request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
