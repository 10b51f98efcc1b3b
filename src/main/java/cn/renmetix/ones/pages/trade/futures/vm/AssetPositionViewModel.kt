/*
 * Keeps the futures position screen's data. It loads positions over HTTP, submits orders, and
 * keeps quotes fresh for a set of product codes through the quotation socket. startMarketRefresh
 * builds one request from the codes and viewFields, resends it on a ThreadPoolManager schedule,
 * and registers the same codes for push. Every socket response passes through the shared
 * completedListener into onResponse, which keeps only this moduleId and writes marketData.
 * onCreate adds the listener, and onResume reloads positions and restarts quotes when the user is
 * logged in. onPause stops polling and calls cancel9414, and onDestroy removes the listener and
 * the task.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.futures.MarketPriceOrderBean
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.StringUtil
import cn.renmetix.ones.net.exception.FuturesSessionException
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.api.OrderApi
import cn.renmetix.ones.pages.trade.futures.bean.TradeTypeBean
import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.business.M9414Service
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.RspListMarket
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.SocketManager.OnCompletedListener
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.quotation.utils.MarketServiceUtil
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.google.gson.JsonObject
import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg

import java.util.concurrent.ScheduledFuture

class AssetPositionViewModel : BaseViewModel() {


    //模块id
    private val moduleId = 361

    /**
     * Builds the polling request and parses the replies whose exchCode equals its own.
     */
    private var positionService: M9203Service = M9203Service(moduleId)
    /**
     * Parses the replies whose exchCode matches this service instead of positionService.
     */
    private var marketService: M9414Service = M9414Service(moduleId)

    //轮询发送的请求
    private var refreshRequest: RequestBean? = null

    //定期轮询服务重复任务，用于管理、取消轮询
    private var marketRefreshTask: ScheduledFuture<*>? = null

    /**
     * Sent as alm_view_field in the poll request and with the push registration, so both paths ask
     * for the same field list.
     */
    var viewFields: ArrayListMsg = MarketServiceUtil.getFields()

    //数据缓存
    var marketCodes: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Written by both branches of onResponse, so it holds whichever parsed list arrived last from
     * either service.
     */
    var marketData = MutableLiveData<List<MarketEntity>>()
    /**
     * Set only by queryPosition, and it can become null when the reply entity or its list is null.
     */
    var positionList: MutableLiveData<List<PositionEntity>> = MutableLiveData()
    /**
     * Never set to null: a null declaration reply is replaced with an empty DeclarationEntity.
     */
    var declarationResult = MutableLiveData<DeclarationEntity>()

    //定期轮询服务
    private fun scheduleRequest(prodCodeString: String) {
        try {
            // Removes the previous poll before scheduling a new one, so repeated calls from
            // onResume or startMarketRefresh leave one sending task instead of several.
            if (marketRefreshTask != null && !marketRefreshTask!!.isCancelled) {
                ThreadPoolManager.getInstance().removeTask(marketRefreshTask)
            }

            //获取请求报文
            val requestBean = positionService.request
            requestBean.prod_code = prodCodeString
            requestBean.alm_view_field = viewFields
            //创建msgId
            val msgId = MsgID(
                positionService.exchCode,
                positionService.type,
                moduleId
            )
            // Serialised once here, and every tick resends these same bytes, so a new code list
            // only takes effect through another scheduleRequest call.
            refreshRequest = RequestBean(positionService.reqMsgToBytes(), msgId)
            //设置定期轮询任务
            marketRefreshTask = ThreadPoolManager.getInstance().scheduleAtFixedRate(
                { sendPendingRequest() },
                5
            )
        } catch (e: Exception) {
            // Failures are only logged, and this call then leaves no task scheduled, because the
            // old one was already removed above.
            e.printStackTrace()
            LogUtil.d("报错:报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    /**
     * Kept as a field so the exact instance added in onCreate can be handed to removeListener in
     * onDestroy.
     */
    private val completedListener = OnCompletedListener { bean: ResponseBean ->
        this.onResponse(
            bean
        )
    }

    /**
     * Called for every SocketManager response, not only this module's. Messages are routed by
     * screenId and then by exchCode, and a message matching neither service's exchCode is ignored.
     */
    fun onResponse(bean: ResponseBean) {
        val msgID = bean.msgId
        //只处理本模块ID的请求
        if (msgID.screenId != moduleId) {
            return
        }


        val exchCode = msgID.exchCode
        if (exchCode == positionService.exchCode) {
            // rsp9203 parses the payload and reports the list through rspSucceed, which replaces
            // marketData as a whole.
            positionService.rsp9203(bean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(rspMarketEntities: List<MarketEntity>) {
                    marketData.value = rspMarketEntities
                }
            })
        } else if (exchCode == marketService.exchCode) {
            // Writes to the same LiveData as the branch above, but the payload is parsed with the
            // other service's rspParse.
            marketService.rspParse(
                bean.payload,
                object : RspListMarket<MarketEntity>() {
                    override fun rspSucceed(rspMarketEntities: List<MarketEntity>) {
                        marketData.value = rspMarketEntities
                    }
                })
        }
    }

    //发送待定请求返回报文报文
    private fun sendPendingRequest() {
        // Runs on each scheduled tick using whatever refreshRequest the last scheduleRequest
        // built. Send errors are caught here instead of escaping the scheduled task.
        try {
            //通过socket请求报文
            SocketManager.getInstance().sendRequest(refreshRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //注册数据推送
    private fun registerPushProducts(prodCodeString: String) {
        // Uses the same joined code string and viewFields as the poll request, tagged with
        // moduleId.
        SocketManager.getInstance().reqRegister9402Push(prodCodeString, viewFields, moduleId)
    }

    override fun onCreate() {
        super.onCreate()
        SocketManager.getInstance().addOnCompletedListener(completedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        SocketManager.getInstance().removeListener(completedListener)
        ThreadPoolManager.getInstance().removeTask(marketRefreshTask)
    }

    override fun onPause() {
        super.onPause()
        // Stops both the polling and cancel9414, and onResume restarts them from marketCodes.
        stopMarketRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Nothing loads while logged out. Quotes restart only if marketCodes already holds codes,
        // and nothing in this class assigns marketCodes.
        if (FuturesAccountManager.instance.isLogin) {
            refresh()
            if (!CollectionUtil.isEmpty(marketCodes.value)) {
                startMarketRefresh(marketCodes.value)
            }
        }
    }

    /**
     * Requests the position list with a null argument. On success positionList is replaced; a
     * futures session error calls showFuturesSessionException, and completion hides the progress
     * dialog.
     */
    fun queryPosition() {
        compositeDisposable.add(
            AssetApi.instance.reqPositionList(
                null,
                object : CustomObserver<BaseListEntity<PositionEntity>>() {
                    override fun loadSucceeded(entity: BaseListEntity<PositionEntity>?) {
                        positionList.value = entity?.list
                    }

                    override fun loadFuturesSessionException(e: FuturesSessionException) {
                        super.loadFuturesSessionException(e)
                        showFuturesSessionException()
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

    /**
     * Builds the order body as JSON. prod_code goes out as instrumentID, direction and
     * combOffsetFlag come from typeBean, and limitPrice comes from marketPriceOrder. Each of the
     * three conditions is added only when it is non-empty, so a null or empty one omits its key.
     */
    fun reqDeclaration(
        exchangeID: String?,
        prod_code: String?,
        exch_type: String?,
        entr_amount: String?,
        typeBean: TradeTypeBean,
        marketPriceOrder: MarketPriceOrderBean
    ) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("exchangeID", exchangeID)
        jsonObject.addProperty("instrumentID", prod_code)
        jsonObject.addProperty("direction", typeBean.bs)
        jsonObject.addProperty("combOffsetFlag", typeBean.offset_flag)
        jsonObject.addProperty("limitPrice", marketPriceOrder.limitPrice)
        jsonObject.addProperty("volumeTotalOriginal", entr_amount)

        if (!TextUtils.isEmpty(marketPriceOrder.orderPriceType))
            jsonObject.addProperty("orderPriceType", marketPriceOrder.orderPriceType)
        if (!TextUtils.isEmpty(marketPriceOrder.timeCondition))
            jsonObject.addProperty("timeCondition", marketPriceOrder.timeCondition)
        if (!TextUtils.isEmpty(marketPriceOrder.volumeCondition))
            jsonObject.addProperty("volumeCondition", marketPriceOrder.volumeCondition)

        // Despite its name, this is the serialised JSON string handed to reqDeclaration.
        val map = jsonObject.toString()
        compositeDisposable.add(
            OrderApi.instance.reqDeclaration(
                map,
                object : CustomObserver<DeclarationEntity>(this) {
                    override fun loadSucceeded(declarationBean: DeclarationEntity?) {
                        declarationResult.value = declarationBean ?: DeclarationEntity()
                    }
                })
        )
    }

    /**
     * Joins the codes once and uses that string for both the polling request and the push
     * registration; calling it again with a new list switches products.
     */
    fun startMarketRefresh(prodCodes: List<String>?) {
        val prodCodesString: String =
            StringUtil.getProdCodeString(prodCodes)

        scheduleRequest(prodCodesString)

        registerPushProducts(prodCodesString)
    }

    /**
     * marketRefreshTask is not cleared here, so a later scheduleRequest still sees the old
     * reference and checks its isCancelled state.
     */
    fun stopMarketRefresh() {
        ThreadPoolManager.getInstance().removeTask(marketRefreshTask)
        SocketManager.getInstance().cancel9414()
    }
}
