/*
 * Runs the order screen. It polls quotes over the socket and routes the replies into
 * marketLiveData. It also queries account assets through AssetApi and submits orders through
 * OrderApi. onCreate must run before any market call, because it builds the 9203 and 9414 services
 * and the field list that later code dereferences with !!. startMarketRefresh adds the listener,
 * schedules the repeating quote request and registers push; stopMarketRefresh removes the listener
 * and the task and calls cancel9414.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.net.exception.TradeSessionException
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.api.OrderApi
import cn.renmetix.ones.pages.trade.td.bean.TradeType2Bean
import cn.renmetix.ones.pages.trade.td.data.DeclarationEntity
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.pages.trade.td.event.OrderEvent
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
     * Handle to the repeating quote task. It is replaced by each scheduleMarketRequest and removed
     * on stop or destroy.
     */
    var quoteFuture: ScheduledFuture<*>? = null
    var assetFuture: ScheduledFuture<*>? = null
    /**
     * Encoded quote request that every run of the scheduled task reads, so rebuilding it changes
     * what later runs send.
     */
    var request: RequestBean? = null
    var tradeFields: ArrayListMsg? = null
    var service9414: M9414Service? = null
    var service9203: M9203Service? = null
    /**
     * Screen id written into every MsgID and push registration here. dispatchResponse ignores
     * replies that carry any other screenId.
     */
    val tradeMsgType = 300

    var marketLiveData = MutableLiveData<List<MarketEntity>>()
    var assetLiveData = MutableLiveData<InvestorAssetEntity?>()
    var declarationLiveData = MutableLiveData<DeclarationEntity?>()

    /**
     * Builds both services and the trade field list. The !! dereferences of service9203 and
     * service9414 further down depend on this having run.
     */
    override fun onCreate() {
        super.onCreate()
        service9414 = M9414Service(tradeMsgType)
        service9203 = M9203Service(tradeMsgType)
        tradeFields = MarketServiceUtil.getTradeFields()
    }

    override fun onDestroy() {
        super.onDestroy()
        ThreadPoolManager.getInstance().removeTask(quoteFuture)
        ThreadPoolManager.getInstance().removeTask(assetFuture)
    }

    /**
     * Assets are queried again on every resume, but only while an account is logged in.
     */
    override fun onResume() {
        super.onResume()
        if (GoldAccountManager.isLogin()) {
            reqQueryAsset()
        }
    }

    /**
     * Kept in a field so the same instance is passed to both addOnCompletedListener and
     * removeListener.
     */
    val onCompletedListener: SocketManager.OnCompletedListener =
        SocketManager.OnCompletedListener { rspBean -> dispatchResponse(this@OrderViewModel, rspBean) }

    /**
     * Routes each reply by screenId and exchCode. A screenId of 300 with exchCode 9203 or 9414 is
     * parsed by the matching service, and the parsed list replaces marketLiveData. Any other pair
     * is dropped, which means both quote kinds feed the same LiveData.
     */
    private fun dispatchResponse(viewModel: OrderViewModel, rspBean: ResponseBean) {
        if (rspBean.msgId.screenId == viewModel.tradeMsgType && rspBean.msgId.exchCode == 9203) { //所有品种行情
            viewModel.service9203!!.rspParse(rspBean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(list: List<MarketEntity>) {
                    viewModel.marketLiveData.value = list
                }
            })
        } else if (rspBean.msgId.screenId == viewModel.tradeMsgType && rspBean.msgId.exchCode == 9414) { //所有品种行情
            viewModel.service9414!!.rspParse(rspBean.payload, object : RspListMarket<MarketEntity>() {
                override fun rspSucceed(list: List<MarketEntity>) {
                    viewModel.marketLiveData.value = list
                }
            })
        }
    }

    fun registerPush9402(prodCodes: String?) {
        SocketManager.getInstance().reqRegister9402Push(prodCodes, tradeFields, tradeMsgType)
    }

    fun scheduleMarketRequest(prodCodes: String?) {
        try {
            // The previous task is removed first, so repeated calls do not leave two pollers
            // sending.
            if (quoteFuture != null && !quoteFuture!!.isCancelled) {
                ThreadPoolManager.getInstance().removeTask(quoteFuture)
            }
            // The shared 9203 request is set up before encoding, so the bytes carry these product
            // codes and fields.
            service9203!!.request.prod_code = prodCodes
            service9203!!.request.alm_view_field = tradeFields
            val exchCode = service9203!!.exchCode
            val type = service9203!!.type
            val msgID = MsgID(exchCode, type, tradeMsgType)
            val bytes = service9203!!.reqMsgToBytes()
            request = RequestBean(bytes, msgID)
            // Each run calls sendRequest11 with this view model, which sends whatever request
            // holds at that moment. The 5 is passed to scheduleAtFixedRate unchanged.
            quoteFuture =
                ThreadPoolManager.getInstance().scheduleAtFixedRate(Runnable { sendRequest11(this@OrderViewModel) }, 5)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d("报错:报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    /**
     * @param prodCode    品种代码
     * @param price       报价
     * @param amount      报量
     * @param typeBean    交易类型
     */
    fun reqDeclaration(prodCode: String?, price: String?, amount: String?, typeBean: TradeType2Bean) {
        // Order fields are sent as given: price and amount stay strings, and the offset flag and
        // direction come from typeBean.
        val json = JSONObject()
        json.put("instrumentID", prodCode)
        json.put("combOffsetFlag", typeBean.combOffsetFlag)
        json.put("direction", typeBean.direction)
        json.put("limitPrice", price)
        json.put("volumeTotalOriginal", amount)
        compositeDisposable.add(
            OrderApi.reqDeclaration(
                json.toString(),
                object : CustomObserver<DeclarationEntity>(this) {
                    override fun loadSucceeded(declarationEntity: DeclarationEntity?) {
                        declarationLiveData.value = declarationEntity
                    }
                })
        )
    }

    fun reqQueryAsset() {
        compositeDisposable.add(
            AssetApi.reqQueryAsset(null, object : CustomObserver<InvestorAssetEntity?>() {
                override fun loadSucceeded(assetEntity: InvestorAssetEntity?) {
                    assetLiveData.value = assetEntity
                }

                override fun loadCompleted() {
                    super.loadCompleted()
                    hideProgressDialog()
                }

                override fun loadTradeSessionException(e: TradeSessionException) {
                    super.loadTradeSessionException(e)
                    showTradeSessionException()
                }
            })
        )
    }

    /**
     * The listener is added before the task is scheduled, so replies to the first send already
     * reach dispatchResponse.
     */
    fun startMarketRefresh(prodCodes: String) {
        SocketManager.getInstance().addOnCompletedListener(onCompletedListener)
        scheduleMarketRequest(prodCodes) //品种行情刷新
        registerPush9402(prodCodes) //刷新品种盘口
    }

    /**
     * Undoes startMarketRefresh's listener and quote task, then calls cancel9414.
     */
    fun stopMarketRefresh() {
        SocketManager.getInstance().removeListener(onCompletedListener)
        ThreadPoolManager.getInstance().removeTask(quoteFuture)
        SocketManager.getInstance().cancel9414()
    }

    companion object {
        /**
         * Runs on the thread pool. Exceptions are caught and printed, so a failed send does not
         * propagate out of the scheduled runnable.
         */
        private fun sendRequest11(viewModel: OrderViewModel) {
            try {
                SocketManager.getInstance().sendRequest(viewModel.request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stopAssetRefresh() {
        ThreadPoolManager.getInstance().removeTask(assetFuture)
    }

    /**
     * Queries assets again and posts OrderEvent(1200) on the default EventBus for its subscribers.
     */
    override fun refresh() {
        reqQueryAsset()
        EventBus.getDefault().post(OrderEvent(1200))
    }

}
