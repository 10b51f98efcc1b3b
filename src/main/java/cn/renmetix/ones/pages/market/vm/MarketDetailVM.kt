/*
 * Keeps one instrument's quote current for a market-detail screen by polling a 9203 request on a
 * fixed-rate schedule and registering for a push stream. Both kinds of reply come back through a
 * socket completion listener and are handed to a pool thread. They are then filtered by screenId,
 * dispatched by exchCode, dropped when the first quote's instID is not currentMarket's, and posted
 * to marketData. The required order is onCreate to build the services, then setting currentMarket,
 * then startRefreshMarket; stopRefreshMarket undoes the listener, the scheduled task and the
 * subscription. The date and time of each 9203 reply also pass through saveSHDataAndStatue, which
 * posts clearCacheEvent when the sequence of replies shows the Shanghai session has closed.
 */
package cn.renmetix.ones.pages.market.vm

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.MarketPushManager
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.business.M9414Service
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.quotation.utils.MarketServiceUtil
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg

import java.util.concurrent.ScheduledFuture

class MarketDetailVM : BaseViewModel()  {

    /**
     * Built once by request_9203 and resent unchanged on every scheduled tick; null until then.
     */
    private var request: RequestBean? = null

    /**
     * Tags outgoing MsgIDs, and onResponse drops replies carrying any other screenId; service9414
     * copies it in onCreate, so set it before that call.
     */
    var screenId: Int = 220

    var fallScreenId: Int = 220

    private var service9203: M9203Service? = null
    private var service9414: M9414Service? = null

    /**
     * 刷新实时行情
     */
    private var refreshTask: ScheduledFuture<*>? = null
    /**
     * Field list sent both with the 9203 request and with the push registration.
     */
    private var detailFileds: ArrayListMsg? = null

    /**
     * 上海行情刷新是否结束：
     *  如果服务器时间大于上海市场下班时间
     *    如果下一条数据的日期跟上一条数据的日期不一样  ： 最新时间应该是不一样的  或者  如果上一条时间大于20：00（所有上海商品期货都已经到下班时间）
     *    如果下一条数据的日期跟上一条数据的日期一样  ： 最新时间应该是不一样的 或者  如果上一条时间大于20：00  ，下一条时间也大于20：00（所有上海商品期货都已经到下班时间）
     */
    // 数据最新的日期
    var lastDate: String? = null

    /**
     * 数据最新的时间
     */
    var lastTime: String? = null

    /**
     * Written with postValue because replies are handled on pool threads, not the main thread.
     */
    @JvmField
    val marketData = MutableLiveData<MarketEntity>()

    // 传入的盘口详情信息
    @JvmField
    val currentMarket = MutableLiveData<MarketEntity>()
    // 标识是否获取time和date
    private var flagLiveData = MutableLiveData(false)
    // 状态标识: posted when the Shanghai market has closed for the day, so the screen clears its
    // minute chart
    @JvmField
    var clearCacheEvent = MutableLiveData<Void?>()

    /**
     * Whether the shown product is international gold or foreign exchange.
     */
    @JvmField
    val isWHGold = MutableLiveData<Boolean>()


    override fun onCreate() {
        service9203 = M9203Service()
        // The push handler reads the screen id back from the service, as the 9203 one does.
        service9414 = M9414Service(screenId)
        detailFileds = MarketServiceUtil.getDetailFields()
    }

    // 定时拉取行情
    private fun startScheduledRequest() {
        // The handle is kept so stopRefreshMarket and stopRefreshMarket2 can remove the task from
        // the pool.
        refreshTask = ThreadPoolManager.getInstance().scheduleAtFixedRate({ sendRequest() }, 3)
    }


    /**
     * Starts 9203 polling first, then the push registration; both read currentMarket and
     * detailFileds.
     */
    fun getMarketDetail() {
        // Requires currentMarket to be set before the refresh starts, otherwise the !! throws.
        request_9203(screenId, currentMarket.value!!.instID, detailFileds)
        req9414()
    }


    fun req9414() {
        // Registers through MarketPushManager, then subscribes this instrument and screenId on the
        // socket.
        MarketPushManager.getInstance().req9414()

        // 订阅实时行情推送
            SocketManager.getInstance().reqRegister9402Push(
                currentMarket.value!!.instID, detailFileds, screenId
            )

    }


    /**
     * Cancels the push subscription that req9414 set up; stopRefreshMarket calls it,
     * stopRefreshMarket2 does not.
     */
    fun cancel9414() {
        LogUtil.d("cancel9402$screenId")
        SocketManager.getInstance().cancel9414()
    }

    /**
     * Fills the service's request and serialises it once into bytes. If encoding throws, only the
     * log runs and no polling is scheduled, because startScheduledRequest comes last.
     */
    fun request_9203(screenId: Int, prod_code: String?, view_field: ArrayListMsg?) {
        try {
            val service = service9203
            service!!.request.prod_code = prod_code
            service.request.alm_view_field = view_field
            service.screenId = screenId
            val msgID = MsgID(service.exchCode, service.type, screenId)
            val reqMsg = service.reqMsgToBytes()
            request = RequestBean(reqMsg, msgID)
            startScheduledRequest()
        } catch (e: Exception) {
            exception("报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    private fun sendRequest() {
        sendRequest5(request)
    }

    /**
     * Send errors are caught and printed so they do not escape into the scheduled task.
     */
    fun sendRequest5(request: RequestBean?) {
        try {
            SocketManager.getInstance().sendRequest(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun addListener() {
        SocketManager.getInstance().addOnCompletedListener(completedListener)
    }

    fun exception(msg: String) {
        LogUtil.d("报错:$msg")
    }

    // 通过id区分类别后分发处理
    private fun onResponse(response: ResponseBean) {
        // Replies for other screens are dropped before the type is checked, then exchCode picks
        // the handler; other codes are ignored.
        val msgId = response.msgId
        if (msgId.screenId != screenId) {
            return
        }
        val msgType = msgId.exchCode
        when (msgType) {
            9203 -> handle9203Response(response.payload)
            9414 -> handle9414Response(response.payload)
            else -> {}
        }
    }


    fun handle9203Response(content: ByteArray) {
        try {
            val service = service9203
            service!!.parseRspMsg(content)
            if (service.isRspSucceed) {
                if (service.screenId != -1) {
                    if (service.screenId == screenId) {
                        // Only the first entry of htm_quotation_info is used.
                        if (service.response.htm_quotation_info.size() > 0) {
                            var json = service.response.htm_quotation_info[0]
                            // Drops replies for an instrument other than the one now shown, such
                            // as late answers from an earlier selection.
                            if (json["instID"] != currentMarket.value!!.instID) {
                                return
                            }
                            val detailQuotation = MarketServiceUtil.getDetailQuotation(json!!)


                            // flagLiveData stays false here, so the closing check runs on every
                            // 9203 reply.
                            if (!flagLiveData.value!!) {
                                // 格式化日期
                                var dateStr = detailQuotation.quoteDate ?: ""
                                var date = ""
                                // Takes characters five to eight as month and day, e.g. "12345678"
                                // gives "5678" and then "56-78"; four or fewer characters give "-
                                // -".
                                if (dateStr.isNotEmpty() && dateStr.length > 4) {
                                    dateStr = dateStr.substring(4)
                                    val month = dateStr.substring(0, 2)
                                    val day = dateStr.substring(2, 4)
                                    date = "$month-$day"
                                } else {
                                    date = "- -"
                                }
                                // 格式化时间
                                var curTime = ""
                                var timeStr_ = "000000"
                                if (null != detailQuotation.quoteTime) {
                                    timeStr_ = detailQuotation.quoteTime!!
                                    // Left-pads short values and keeps the last six digits, e.g.
                                    // "93005" becomes "093005" and then "09:30:05"; a null
                                    // quoteTime leaves curTime empty.
                                    if (timeStr_.length < 6) timeStr_ = "000000" + timeStr_
                                    curTime = timeStr_.substring(timeStr_.length - 6)
                                    val hour = curTime.substring(0, 2)
                                    val minute = curTime.substring(2, 4)
                                    val second = curTime.substring(4)
                                    curTime = "$hour:$minute:$second"
                                }

                                // Placeholders are replaced so that saveSHDataAndStatue can always
                                // parse the first two characters as an hour; "000000" gives hour
                                // 0.
                                if (date == "- -") date = "00-00"
                                if (TextUtils.isEmpty(curTime)) curTime = "000000"
                                saveSHDataAndStatue(date, curTime)
                            }

                            // Posted whether or not the closing check fired.
                            marketData.postValue(detailQuotation)
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Follows the same screenId and instID filtering as the 9203 path but does no date or time
     * tracking.
     */
    fun handle9414Response(content: ByteArray) {
        try {
            val service = service9414
            service!!.parseRspMsg(content)
            if (service.isRspSucceed) {
                // A screenId of -1 or a different screen only logs.
                if (service.screenId != -1 && service.screenId == screenId) {
                    // 获取到行情数据集合
                    if (service.rsp.htm_quotation_info.size() > 0) {
                        val json = service.rsp.htm_quotation_info[0]

                        // 合约判断
                        if (json["instID"] != currentMarket.value!!.instID) {
                            LogUtil.d("合约代码不同")
                            return
                        }

                        val detailQuotation = MarketServiceUtil.getDetailQuotation(json)
                        marketData.postValue(detailQuotation)
                    }
                } else LogUtil.d("screenId不同")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 判断上海市场是否休市
     */
    fun saveSHDataAndStatue(date: String, time: String) {
                // 已有上一条数据，且日期或时间有变化
                if (lastDate != null && !(lastDate == date && lastTime == time)) {
                    // Hour 20 or later counts as closed. With the same date, moving from before 20
                    // to 20 or later posts clearCacheEvent, e.g. 14:xx then 20:xx. With a new
                    // date, a previous hour before 20 always posts, both hours at 20 or later
                    // post, and 20 or later followed by an earlier hour posts nothing. The first
                    // call and an unchanged date-and-time pair post nothing.
                    val lastHour = lastTime!!.substring(0, 2).toInt()
                    val curHour = time.substring(0, 2).toInt()
                    // 下一条数据的日期跟上一条数据的日期一样：最新时间应该是不一样的
                    if (lastDate == date) {
                        // 上一条时间已经休盘
                        if (curHour >= 20) {
                            // 判断上上条是否停盘着 ： 如果上上条没有停盘着的话，就认为休盘
                            if (lastHour < 20) {
                                // 改成休市
                                clearCacheEvent.postValue(null)
                            }
                        }
                    }
                    // 下一条数据的日期跟上一条数据的日期不一样：最新时间应该是不一样的 或者
                    else {
                        // 如果上一条位于休盘时间 ，上上条没有停盘着 ：认为当天休市
                        if (lastHour >= 20) {
                            // 当前一条为最新时间
                            if (curHour >= 20) {
                                // 休市
                                clearCacheEvent.postValue(null)
                            }
                        }
                        // 换日时上一条不处于休盘时间
                        else {
                            // 休市
                            clearCacheEvent.postValue(null)
                        }
                    }
                }
        // Stored on every call, so each reply is compared only with the one directly before it.
        lastDate = date
        lastTime = time
    }


    /**
     * The listener is added before any request is sent, so replies to the first send have a
     * receiver.
     */
    fun startRefreshMarket() {
        addListener()
        getMarketDetail()
    }

    fun stopRefreshMarket() {
        SocketManager.getInstance().removeListener(completedListener)
        ThreadPoolManager.getInstance().removeTask(refreshTask)
        cancel9414()
    }

    /**
     * Same as stopRefreshMarket, except that the push subscription stays registered.
     */
    fun stopRefreshMarket2() {
        SocketManager.getInstance().removeListener(completedListener)
        ThreadPoolManager.getInstance().removeTask(refreshTask)
    }

    /**
     * One stable instance, so the listener passed to addOnCompletedListener can be removed again;
     * each response is processed on a pool thread via sumbit.
     */
    val completedListener = SocketManager.OnCompletedListener { response ->
            ThreadPoolManager.getInstance().sumbit { onResponse(response) }
    }


}
