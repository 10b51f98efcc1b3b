/*
 * Drives the order screen: it sends order declarations, refreshes investor assets and keeps market
 * quotes coming over a socket. onCreate builds the 9203 and 9414 services with msgCode and reads
 * the trade fields, so it must run before startMarketRefresh. startMarketRefresh adds
 * onCompletedListener, schedules a repeating send of one prebuilt 9203 request and registers for
 * push. Socket replies reach dispatchResponse, which parses those tagged with msgCode into
 * marketData. stopMarketRefresh undoes these steps, and onDestroy removes both scheduled tasks.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.sim.api.OrderApi
import cn.renmetix.ones.pages.trade.sim.event.OrderEvent
import cn.renmetix.ones.pages.trade.td.bean.TradeType2Bean
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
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
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

import com.alibaba.fastjson.JSONObject
import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg

import java.util.concurrent.ScheduledFuture

import org.greenrobot.eventbus.EventBus

class OrderViewModel : BaseLoadViewModel() {
    /**
     * Serves as the screen id when building requests and registering push, and to pick out this
     * view model's replies in dispatchResponse.
     */
    val msgCode = 350
    val mainHandler = Handler(Looper.getMainLooper())
    var marketData = MutableLiveData<List<MarketEntity>>()
    var assetData = MutableLiveData<InvestorAssetEntity>()
    /**
     * Read in onCreate; sent as the view fields of the 9203 request and with the push
     * registration.
     */
    var tradeFields: ArrayListMsg? = null
    var quoteTask: ScheduledFuture<*>? = null //获取行情任务
    var assetTask: ScheduledFuture<*>? = null //资金刷新
    var service9414: M9414Service? = null
    var service9203: M9203Service? = null
    /**
     * The single prebuilt request that sendPendingRequest resends on every run of quoteTask; it is
     * replaced each time scheduleMarketPush runs.
     */
    var request: RequestBean? = null

    var declarationData = MutableLiveData<DeclarationEntity>()

    override fun onCreate() {
        super.onCreate()
        service9414 = M9414Service(msgCode)
        service9203 = M9203Service(msgCode)
        tradeFields = MarketServiceUtil.getTradeFields()
    }

    override fun onDestroy() {
        super.onDestroy()
        ThreadPoolManager.getInstance().removeTask(quoteTask)
        ThreadPoolManager.getInstance().removeTask(assetTask)
    }

    override fun onResume() {
        super.onResume()
        if (UserAccountManager.isLogin()) {
            reqQueryAsset()
        }
    }

    override fun refresh() {
        reqQueryAsset()
        // Besides reloading assets, this also tells other OrderEvent subscribers to refresh
        // through the event bus.
        EventBus.getDefault().post(OrderEvent(1200))
    }

    /**
     * Sends an order with the product code, price and amount passed as given. The offset flag and
     * direction come from typeBean, and the server's result is posted to declarationData.
     */
    fun reqDeclaration(prodCode: String?, price: String?, amount: String?, typeBean: TradeType2Bean) {
        val jsonObject = JSONObject().apply {
            put("instrumentID", prodCode)
            put("combOffsetFlag", typeBean.combOffsetFlag)
            put("direction", typeBean.direction)
            put("limitPrice", price)
            put("volumeTotalOriginal", amount)
        }
        val param = jsonObject.toString()
        val observer = object : CustomObserver<DeclarationEntity>(this) {
            override fun loadSucceeded(entity: DeclarationEntity?) {
                declarationData.value = entity
            }
        }
        compositeDisposable.add(OrderApi.instance.reqDeclaration(param, observer))
    }

    fun reqQueryAsset() {
        // This observer is created without the view model, unlike the others here. It hides the
        // progress dialog on completion and reports a sim session failure through
        // showSimSessionException.
        val observer = object : CustomObserver<InvestorAssetEntity>() {
            override fun loadSucceeded(assetEntity: InvestorAssetEntity?) {
                assetData.value=assetEntity
            }
            override fun loadCompleted() {
                super.loadCompleted()
                hideProgressDialog()
            }
            override fun loadSimSessionException(e: SimSessionException) {
                super.loadSimSessionException(e)
                showSimSessionException()
            }
        }
        compositeDisposable.add(AssetApi.instance.reqQueryAsset(null,observer))
    }

    val onCompletedListener: SocketManager.OnCompletedListener = object : SocketManager.OnCompletedListener {
        override fun completed(bean: ResponseBean) {
            dispatchResponse(bean)
        }
    }

    private fun dispatchResponse(bean: ResponseBean) {
        val msgId = bean.msgId
        // Only replies carrying this screen's msgCode are parsed. Replies for 9203 and 9414 both
        // feed marketData, so the screen shows whichever arrived last.
        if (msgId.screenId == msgCode && msgId.exchCode == 9203) {
            service9203?.rspParse(bean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(list: List<MarketEntity>) {
                    marketData.value=list
                }
            })
        }else if (msgId.screenId == msgCode && msgId.exchCode == 9414) {
            service9414?.rspParse(bean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(list: List<MarketEntity>) {
                    marketData.value=list
                }
            })
        }
    }

    fun scheduleMarketPush(prodCodes: String) {
        try {
            // Removes an earlier quote task, so calling this again with new codes leaves only one
            // repeating send.
            if (quoteTask != null && !quoteTask!!.isCancelled) {
                ThreadPoolManager.getInstance().removeTask(quoteTask)
            }
            // If onCreate has not run, these !! calls throw; the catch below logs it, and no task
            // is scheduled.
            service9203!!.request.prod_code = prodCodes
            LogUtil.d("tester:合约-" + prodCodes)
            service9203!!.request.alm_view_field = tradeFields
            val msgId = MsgID(service9203!!.exchCode, service9203!!.type, msgCode)
            // The request bytes are built once here, so every later send repeats the same product
            // codes until this method is called again.
            request = RequestBean(service9203!!.reqMsgToBytes(), msgId)
            quoteTask = ThreadPoolManager.getInstance()
                .scheduleAtFixedRate({ sendPendingRequest() }, 5)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d("报错:报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    private fun sendPendingRequest() {
        try {
            // Exceptions from a single send are printed and swallowed, so they do not escape to
            // the scheduled task.
            SocketManager.getInstance().sendRequest(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerPush(prodCodes: String) {
        SocketManager.getInstance().reqRegister9402Push(prodCodes, tradeFields, msgCode)
    }

    fun startMarketRefresh(prodCodes: String) {
        // The listener is added before the first request is scheduled, so replies to that request
        // reach dispatchResponse.
        SocketManager.getInstance().addOnCompletedListener(onCompletedListener)
        scheduleMarketPush(prodCodes)
        registerPush(prodCodes)
    }

    fun stopAssetRefresh() {
        ThreadPoolManager.getInstance().removeTask(assetTask)
    }

    fun stopMarketRefresh() {
        // Reverses startMarketRefresh: replies stop being dispatched, the repeating send is
        // removed and the 9414 subscription is cancelled.
        SocketManager.getInstance().removeListener(onCompletedListener)
        ThreadPoolManager.getInstance().removeTask(quoteTask)
        SocketManager.getInstance().cancel9414()
    }
}
