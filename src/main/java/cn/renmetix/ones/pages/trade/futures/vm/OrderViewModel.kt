/*
 * Backs a futures order screen: it polls quotes over a socket, turns socket replies into LiveData,
 * and loads assets, fee and margin rates, positions, contract info and order submissions over HTTP
 * APIs. On the socket side, startMarketRefresh builds a quote request with the M9203 service and
 * schedules sendMarketRequest to send it repeatedly. Replies come back through
 * onCompletedListener, which is added in onCreate and removed in onDestroy, and it routes each
 * reply by the exchange code of the service that owns it. HTTP calls are held in
 * compositeDisposable and publish into the LiveData fields. The futures market list is also cached
 * in FuturesCacheManager, which reqFuturesMarketList and showInfoByInstrumentID read first.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.lib.bean.BaseMarketEntity
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.futures.MarketPriceOrderBean
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.exception.TradeSessionException
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.api.OrderApi
import cn.renmetix.ones.pages.trade.futures.bean.TradeTypeBean
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.pages.trade.futures.data.CommRateEntity
import cn.renmetix.ones.pages.trade.futures.data.CommRateListEntity
import cn.renmetix.ones.pages.trade.futures.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.futures.data.MarginRateEntity
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeListEntity
import cn.renmetix.ones.pages.trade.futures.event.OrderEvent
import cn.renmetix.ones.pages.trade.futures.manage.FuturesProdCodeManager
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.business.M9209Service
import cn.renmetix.ones.quotation.business.M9414Service
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.RspListMarket
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.utils.MarketServiceUtil
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel
import com.alibaba.fastjson.JSONObject
import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg
import java.util.concurrent.ScheduledFuture
import org.greenrobot.eventbus.EventBus

class OrderViewModel : BaseLoadViewModel() {

    /**
     * Passed to every service and to MsgID, and compared against screenId in the listener, so it
     * tags which socket replies belong to this view model.
     */
    private val requestTimeout = 360
    /**
     * The field list and the services are built lazily, so nothing touches the socket layer until
     * a request or reply needs it.
     */
    private val queryFields:Lazy<ArrayListMsg> = lazy {  MarketServiceUtil.getTradeFields() }
    private val m9414Service:Lazy<M9414Service> = lazy {M9414Service(requestTimeout)}
    private val m9203Service:Lazy<M9203Service> = lazy {M9203Service(requestTimeout)}
    private val m9209Service:Lazy<M9209Service> = lazy {M9209Service(requestTimeout)}
    public  val marketList: MutableLiveData<List<MarketEntity>> = MutableLiveData()
    public  val futuresMarketList: MutableLiveData<ArrayList<MarketEntity>> = MutableLiveData()
    public  val asset: MutableLiveData<AssetEntity> = MutableLiveData()
    public  val declaration: MutableLiveData<DeclarationEntity> = MutableLiveData()
    public  val marketEntity: MutableLiveData<MarketEntity> = MutableLiveData()
    public  val prodCodeEntity: MutableLiveData<ProdCodeEntity> = MutableLiveData()
    var positions: MutableLiveData<List<PositionEntity>> = MutableLiveData()
    var rspCommRate: MutableLiveData<CommRateEntity> = MutableLiveData()
    var rspMarginRate: MutableLiveData<MarginRateEntity> = MutableLiveData()
    var refreshSignal = MutableLiveData<Any>()
    /**
     * Handle of the periodic quote send; each call to scheduleMarketRequest replaces it.
     */
    private var marketTask: ScheduledFuture<*>? = null
    private var assetTask: ScheduledFuture<*>? = null
    /**
     * Built serialized quote request; sendMarketRequest reads it on every tick.
     */
    private var marketRequest: RequestBean? = null


    private fun getM9203Service():M9203Service = m9203Service.value

    private fun getM9414Service():M9414Service = m9414Service.value

    private fun getQueryFields(): ArrayListMsg = queryFields.value

    private fun getM9209Service():M9209Service = m9209Service.value

    private fun registerPush(prodCodes: String?) {
        // Registers push for the same contracts with the same field list and tag as the polled
        // request.
        SocketManager.getInstance().reqRegister9402Push(prodCodes, getQueryFields(), requestTimeout)
    }

    /**
     * 查询代码报文请求
     */
    private fun scheduleMarketRequest(prodCodes: String?) {
        try {
            //添加合约，先取消掉之前的
            if (marketTask != null && !marketTask!!.isCancelled) {
                ThreadPoolManager.getInstance().removeTask(marketTask)
            }
            // The request object lives on the shared service, so prod_code and the field list must
            // be set before reqMsgToBytes serializes it below.
            getM9203Service().request.prod_code = prodCodes
            LogUtil.d("tester:合约-$prodCodes")
            //行情查询字段
            getM9203Service().request.alm_view_field = getQueryFields()
            //报文发送的必要属性。
            val msgID = MsgID(getM9203Service().exchCode, getM9203Service().type, requestTimeout)
            // Serialized once here; later ticks resend these bytes until the next
            // scheduleMarketRequest call.
            marketRequest = RequestBean(getM9203Service().reqMsgToBytes(), msgID)
            //通过报文请求，生成对应的时间轮训参数。
            marketTask = ThreadPoolManager.getInstance().scheduleAtFixedRate({ sendMarketRequest(this) }, 5)
        } catch (e: Exception) {
            // If building the request fails, the old task has already been removed and no new one
            // is scheduled, so polling stops.
            e.printStackTrace()
            LogUtil.d("报错:报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    private val onCompletedListener = SocketManager.OnCompletedListener { responseBean ->
        //区分返回性质
        val msgID = responseBean.msgId
        // Replies tagged with another screen id belong to other users of SocketManager and are
        // ignored.
        if (msgID.screenId != requestTimeout) return@OnCompletedListener
        // Branches are checked in order, so if two services shared an exchange code, only the
        // first matching branch would handle the reply.
        when (msgID.exchCode) {
            getM9203Service().exchCode -> {
                //查行情
                getM9203Service().rspParse(
                    responseBean.payload,
                    object : RspListMarket<MarketEntity>() {
                        override fun rspSucceed(list: List<MarketEntity>) {
                            marketList.setValue(list)
                        }
                    })
            }
            // Replies for M9414 update the same marketList as polled M9203 replies, so observers
            // see one stream whichever path delivered it.
            getM9414Service().exchCode -> {
                //查行情
                getM9414Service().rspParse(
                    responseBean.payload,
                    object : RspListMarket<MarketEntity>() {
                        override fun rspSucceed(list: List<MarketEntity>) {
                            marketList.setValue(list)
                        }
                    })
            }
            getM9209Service().exchCode -> {
                getM9209Service().rspParse(responseBean.payload, object : RspListMarket<MarketEntity>() {
                    override fun rspSucceed(list: List<MarketEntity>) {
                        // One copy is shared by the cache and the LiveData, so later changes to
                        // the cache list are visible to observers.
                        val cacheData = ArrayList(list)
                        FuturesCacheManager.futuresMarketList = cacheData
                        futuresMarketList.setValue(cacheData)
                    }

                    // An empty reply clears the cache but leaves futuresMarketList unchanged, so
                    // observers keep the old value and the next reqFuturesMarketList sends a new
                    // request.
                    override fun rspEmpty() {
                        super.rspEmpty()
                        FuturesCacheManager.futuresMarketList = java.util.ArrayList()
                    }
                })
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Must pair with removeListener in onDestroy, or the singleton SocketManager keeps this
        // view model reachable.
        SocketManager.getInstance().addOnCompletedListener(onCompletedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        SocketManager.getInstance().removeListener(onCompletedListener)
        // Stops the periodic quote send so it cannot keep running after the view model is
        // destroyed.
        ThreadPoolManager.getInstance().removeTask(marketTask)
        ThreadPoolManager.getInstance().removeTask(assetTask)
    }

    /**
     * Reloads assets, tells EventBus subscribers with OrderEvent 1200, and pings refreshSignal;
     * the null value is posted only to notify observers.
     */
    override fun refresh() {
        reqAsset()
        EventBus.getDefault().post(OrderEvent(1200))
        refreshSignal.setValue(null)
    }

    //触发接口数据查询
    public fun reqAsset() {
        compositeDisposable.add(
            AssetApi.reqAsset(
                null,
                object : CustomObserver<AssetEntity?>() {
                    override fun loadSucceeded(assetEntity: AssetEntity?) {
                        // A null result is swapped for an empty AssetEntity so observers of asset
                        // never receive null from this path.
                        asset.setValue(assetEntity ?: AssetEntity())
                    }

                    override fun loadCompleted() {
                        super.loadCompleted()
                        // Hides the dialog on completion rather than on success, so it also closes
                        // after an error.
                        hideProgressDialog()
                    }

                    override fun loadTradeSessionException(e: TradeSessionException) {
                        super.loadTradeSessionException(e)
                        // Session errors get the default handling first, then the screen's session
                        // prompt.
                        showTradeSessionException()
                    }
                })
        )
    }

    /**
     * Starts the periodic quote request first, then registers push for the same codes.
     */
    public fun startMarketRefresh(prodCodes: String) {
        scheduleMarketRequest(prodCodes)
        registerPush(prodCodes)
    }

    /**
     * Stops both the periodic send and M9414 on the socket; push registration from registerPush is
     * left to SocketManager.
     */
    public fun stopMarketRefresh() {
        ThreadPoolManager.getInstance().removeTask(marketTask)
        SocketManager.getInstance().cancel9414()
    }

    public fun stopAssetRefresh() {
        ThreadPoolManager.getInstance().removeTask(assetTask)
    }

    /**
     * 查询手续费
     * @param productCode 产品代码
     */
    fun reqCommRate(productCode: String) {
        // Body is a single-field JSON object, for example {"instrumentID":"ag2412"}.
        val jsonObject = JSONObject()
        jsonObject["instrumentID"] = productCode
        val body = jsonObject.toString()
        compositeDisposable.add(AssetApi
                .reqCommRate(body, object : CustomObserver<CommRateListEntity?>() {
                    override fun loadSucceeded(t: CommRateListEntity?) {
                        // Only the first entry is used, stamped with the requested code; a null or
                        // empty list posts nothing.
                        if (t?.list != null && t.list!!.isNotEmpty()) {
                            t.list!![0].productCode = productCode
                            rspCommRate.setValue(t.list!![0] )
                        }
                    }
                })
        )
    }

    /**
     * Builds the order JSON from the contract, quantity, direction and offset in typeBean, and the
     * price settings in marketPriceOrder.
     */
    fun reqDeclaration(exchangeID: String?, prodCode: String?, entrAmount: String?, typeBean: TradeTypeBean, marketPriceOrder: MarketPriceOrderBean) {
        val jsonObject = JSONObject()
        jsonObject["exchangeID"] = exchangeID
        jsonObject["instrumentID"] = prodCode
        jsonObject["direction"] = typeBean.bs
        jsonObject["combOffsetFlag"] = typeBean.offset_flag
        jsonObject["limitPrice"] = marketPriceOrder.limitPrice
        jsonObject["volumeTotalOriginal"] = entrAmount
        jsonObject["limitPrice"] = marketPriceOrder.limitPrice
        // TextUtils.isEmpty is true for null and for "", so these three fields are left out of the
        // body unless they have text.
        if (!TextUtils.isEmpty(marketPriceOrder.orderPriceType)) {
            jsonObject["orderPriceType"] = marketPriceOrder.orderPriceType
        }
        if (!TextUtils.isEmpty(marketPriceOrder.timeCondition)) {
            jsonObject["timeCondition"] = marketPriceOrder.timeCondition
        }
        if (!TextUtils.isEmpty(marketPriceOrder.volumeCondition)) {
            jsonObject["volumeCondition"] = marketPriceOrder.volumeCondition
        }
        val body = jsonObject.toString()
        compositeDisposable.add(
            OrderApi
                .reqDeclaration(body, object : CustomObserver<DeclarationEntity?>(this) {
                    override fun loadSucceeded(declarationBean: DeclarationEntity?) {
                        // A null reply is published as an empty DeclarationEntity so observers
                        // always get an object.
                        declaration.setValue(declarationBean ?: DeclarationEntity())
                    }

                    override fun loadFailed(e: ServerErrorStatusException) {
                        // A failure with code HJ9998 skips the superclass handling; every other
                        // code goes through it.
                        if (e.code != "HJ9998") {
                            super.loadFailed(e)
                        }
                    }
                })
        )
    }

    fun reqFuturesMarketList() {
        // Cache first: a non-empty cached list is published at once and no socket request is sent.
        val futuresMarketList = FuturesCacheManager.futuresMarketList
        if (!CollectionUtil.isEmpty(futuresMarketList)) {
            this.futuresMarketList.setValue(futuresMarketList)
            return
        }
        try {
            // The request bean is built on the caller's thread and sent on a pool thread; the
            // reply reaches the M9209 branch of the listener, which fills both the cache and the
            // LiveData.
            val requestBean = getM9209Service().requestBean
            ThreadPoolManager.getInstance().sumbit(Runnable {
                sendRequest8(requestBean)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up only the cached list; with no cache it shows a toast, and when no instID matches it
     * does nothing.
     */
    fun showInfoByInstrumentID(instrumentID: String) {
        val futuresMarketList = FuturesCacheManager.futuresMarketList
        if (CollectionUtil.isEmpty(futuresMarketList)) {
            toastMessage.setValue("获取失败")
            return
        }
        // Linear scan; the first entry whose instID equals the argument wins.
        for (i in futuresMarketList.indices) {
            val baseMarketEntity = futuresMarketList[i]
            if (baseMarketEntity.instID == instrumentID) {
                marketEntity.setValue(baseMarketEntity)
                return
            }
        }
    }

    /**
     * 获取保证金
     * @param productCode 产品代码
     */
    fun reqMarginRate(productCode: String) {
        val jsonObject = JSONObject()
        jsonObject["instrumentID"] = productCode
        val body = jsonObject.toString()
        compositeDisposable.add(AssetApi
                .reqMarginRate(body, object : CustomObserver<BaseListEntity<MarginRateEntity>?>() {
                    override fun loadSucceeded(t: BaseListEntity<MarginRateEntity>?) {
                        // Same handling as reqCommRate: the first entry is stamped with the
                        // requested code, and an empty list posts nothing.
                        if (t?.list != null && t.list!!.isNotEmpty()) {
                            t.list!![0].productCode = productCode
                            rspMarginRate.setValue(t.list!![0])
                        }
                    }
                })
        )
    }
    fun reqPositionList() {
        compositeDisposable.add(AssetApi
                .reqPositionList(null, object : CustomObserver<BaseListEntity<PositionEntity>?>() {
                    override fun loadSucceeded(entity: BaseListEntity<PositionEntity>?) {
                        // A null reply publishes null, so observers of positions must handle that.
                        positions.setValue(entity?.list)
                    }
                })
        )
    }

    fun reqProdCodeInfo(instrumentID: String?) {
        val jsonObject = JSONObject()
        jsonObject["instrumentID"] = instrumentID
        val body = jsonObject.toString()
        compositeDisposable.add(
            AssetApi
                .reqProdCodeInfo(
                    body,
                    object : CustomObserver<ProdCodeListEntity?>() {
                        override fun loadSucceeded(prodCodeManagerBean: ProdCodeListEntity?) {
                            // Only the first contract entry is used; it is published and also
                            // saved in FuturesProdCodeManager for later lookups.
                            val list = if (prodCodeManagerBean == null) null else prodCodeManagerBean.list
                            if (list != null && list.isNotEmpty()) {
                                prodCodeEntity.setValue(list[0])
                                FuturesProdCodeManager.save(list[0])
                            }
                        }
                    })
        )
    }

    companion object {
        /**
         * Send errors are printed and swallowed, so a failed one-off M9209 request just leaves the
         * cache empty.
         */
        private fun sendRequest8(requestBean: RequestBean) {
            try {
                SocketManager.getInstance().sendRequest(requestBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Reads marketRequest at send time, so each tick uses the most recently built request;
         * errors are swallowed so a single failure does not stop the repeating task.
         */
        fun sendMarketRequest(viewModel: OrderViewModel) {
            try {
                SocketManager.getInstance().sendRequest(viewModel.marketRequest)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
