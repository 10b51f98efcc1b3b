/*
 * Builds and keeps the intraday minute series for one product code from socket responses, and
 * publishes chart-ready KLinesBean objects through two LiveData fields. onCreate must run first,
 * then init, which stores the product, chart type and screen id and registers the socket listener.
 * request_9202 or startRefresh builds a 9202 request that a scheduled task resends, and each
 * answer is colored and scaled by action, appended to dataList and published on
 * minutes9202LiveData. queryMinuteDatasBefore sends indexed 9214 requests; once four distinct
 * dates have arrived, parseBefore puts those days ahead of dataList and posts the result on
 * minutes9214LiveData. dataList, permaxmin, volMax and the limit prices are shared by these paths,
 * and the methods that change them are @Synchronized.
 */
package cn.renmetix.ones.pages.market.vm

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.R
import cn.renmetix.ones.chart.data.BarBean
import cn.renmetix.ones.chart.data.KLinesBean
import cn.renmetix.ones.chart.data.MinutesData
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.pages.market.bean.Minutes9202Bean
import cn.renmetix.ones.pages.market.bean.Minutes9214Bean
import cn.renmetix.ones.pages.market.helper.RxTimer
import cn.renmetix.ones.pages.market.manage.MarketCacheManager
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.quotation.business.M9202Service
import cn.renmetix.ones.quotation.business.M9214Service
import cn.renmetix.ones.quotation.socket.MsgID
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.ylink.transfer.mobilemsg.common.msg.HashtableMsg

import java.util.Collections
import java.util.concurrent.ScheduledFuture
import java.util.stream.Collectors

import kotlin.math.abs
import kotlin.math.max

class MinutesViewModel : BaseViewModel() {
    /**
     * Limit prices set by setMaxMinValue; a value of 0 or less is ignored, so it does not widen
     * the price range in action or parseBefore.
     */
    private var maxPrice = 0f
    private var minPrice = 0f


    private var limitDiff = 0f // 涨停跌停价与昨结的差值
    /**
     * Largest absolute distance from the base price seen by action, in price units. It only grows
     * between resets, which happen through setPerMaxMin, called with 0 by request_9202 when
     * beginSize is 0.
     */
    var permaxmin = 0f
        private set

    /**
     * Slots for the 9214 days, filled in the order responses arrive, not in date order;
     * sortListForMinutesBefore orders them later.
     */
    private var firstDayDatas = arrayListOf<MinutesData>()
    private var secondDayDatas = arrayListOf<MinutesData>()
    private var thirdDayDatas = arrayListOf<MinutesData>()
    private var fourthDayDatas = arrayListOf<MinutesData>()

    /**
     * Created by queryMinuteDatasBefore; stopRefresh cancels it.
     */
    private var timer: RxTimer? = null

    /**
     * Dates of 9214 responses already handled. It is only created in onCreate, so a repeated date
     * is skipped for the life of this model.
     */
    private lateinit var dateSet: HashSet<Int>

    /**
     * Largest volume across every batch handled by action and parseBefore; only request_9202 with
     * beginSize 0 sets it back to 0.
     */
    private var volMax = 0f
    /**
     * The lastSettle passed to the latest action call.
     */
    var baseValue = 0f
        private set

    /**
     * The latest price from the quote, which the fragment draws in place of the last minute's
     * close; 0 until a quote has come.
     */
    var lastPriceValue = 0f
    private var chartType = 0
    private lateinit var service9214: M9214Service
    private lateinit var service9202: M9202Service
    private var upColor = 0
    private var downColor = 0
    private var flatColor = 0
    private var screenId = 0
    /**
     * The 9202 request that the scheduled task resends; send9202Request replaces it and does not
     * send it.
     */
    private var request: RequestBean? = null
    /**
     * Handle of the repeating refresh task, so that removeTask can cancel it.
     */
    private var future: ScheduledFuture<*>? = null
    private var productCode: String? = null
    /**
     * Upper bound on the number of points that onData9202 lets dataList reach when it merges an
     * update.
     */
    private var totalCount = 0

    private lateinit var dataList: ArrayList<MinutesData>

    private var isFirstRequest = true

    var minutes9202LiveData = MutableLiveData<Minutes9202Bean>()
    var minutes9214LiveData = MutableLiveData<Minutes9214Bean>()

    /**
     * Every socket completion is routed to dispatchResponse for this model; init adds it, and
     * release and onDestroy remove it.
     */
    private val onCompletedListener = SocketManager.OnCompletedListener { bean ->
        run {
            dispatchResponse(this, bean)
        }
    }

    /**
     * Must run before init or any request, because the services, dataList and dateSet are lateinit
     * or replaced here, and action reads the three colors.
     */
    override fun onCreate() {
        super.onCreate()
        upColor = ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_up)
        downColor = ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_down)
        flatColor =
            ContextCompat.getColor(AppProvider.provide(), R.color.baseui_text_market_middle)
        service9202 = M9202Service()
        service9214 = M9214Service()
        dataList = arrayListOf()
        firstDayDatas = arrayListOf()
        secondDayDatas = arrayListOf()
        thirdDayDatas = arrayListOf()
        fourthDayDatas = arrayListOf()
        dateSet = hashSetOf()
    }

    override fun onDestroy() {
        super.onDestroy()
        SocketManager.getInstance().removeListener(onCompletedListener)
    }

    private fun dispatchResponse(model: MinutesViewModel, bean: ResponseBean) {
        val msgID = bean.msgId
        when (msgID.exchCode) {
            9202 -> {
                // 9202返回
                if (msgID.screenId == model.screenId) {
                    ThreadPoolManager.getInstance().sumbit(Runnable {
                        process9202(model, bean)
                    })
                }
            }

            9214 -> {
                // 9214返回
                ThreadPoolManager.getInstance().sumbit(Runnable {
                    process9214(model, bean)
                })
            }
        }
    }

    private fun process9214(model: MinutesViewModel, bean: ResponseBean) {
        model.onData9214(bean.payload)
    }

    private fun process9202(model: MinutesViewModel, bean: ResponseBean) {
        model.onData9202(bean.payload)
    }

    /**
     * Returns 0 for an empty list, else the last index. It is used as the begin position, so the
     * server returns the last known minute again, and onData9202 replaces that minute.
     */
    fun getLastIndex(): Int {
        return if (CollectionUtil.isEmpty(dataList)) 0 else dataList.size - 1
    }

    /**
     * Maps chart types 13, 14 and 15 to 2, 3 and 4, and every other type to 1; parseBefore passes
     * the result to its filter.
     */
    fun getTimeByChartType(): Int {
        return when (chartType) {
            13 -> 2
            14 -> 3
            15 -> 4
            else -> 1
        }
    }

    fun exception(msg: String?) {
        LogUtil.d("报错:$msg")
    }

    fun init(
        productCode: String?,
        chartType: Int,
        totalCount: Int
    ) {
        this.productCode = productCode
        this.chartType = chartType
        // The screen id must match the one carried by 9202 responses, or dispatchResponse drops
        // them.
        screenId = MarketUtil.getMinuteScreenId(productCode, 600, chartType)
        this.totalCount = totalCount
        SocketManager.getInstance().addOnCompletedListener(onCompletedListener)
    }

    /**
     * Needs a non-empty list: the last element's baseValue becomes lastSettle, and an empty list
     * throws here.
     */
    fun initData(minutesBeans: ArrayList<MinutesData>) {
        // 初始化数据
        action(minutesBeans, minutesBeans[minutesBeans.size - 1].baseValue, true)

    }

    /**
     * Turns one batch into a KLinesBean and appends the batch to dataList. Volume color compares
     * each point to the one before it; price and average colors compare to lastSettle. The y-range
     * is lastSettle ± permaxmin.
     */
    @Synchronized
    fun action(beans: ArrayList<MinutesData>, lastSettle: Float, fromDisk: Boolean): KLinesBean {
        baseValue = lastSettle
        // 处理数据
        val kLineBean = KLinesBean()
        val models = arrayListOf<MinutesData>()
        val barBeans = arrayListOf<BarBean>()
        beans.forEachIndexed { index, bean ->
            val newPrice = bean.newPrice
            // 背景色、交易量、交易值
            if (index == 0) {
                // For the first point of a batch, the previous point is the last one already in
                // dataList, so colors stay continuous across polls; with no history, lastSettle is
                // used.
                if (dataList.size != 0) {
                    val minutesData = dataList[dataList.size - 1]
                    bean.volColor =
                        if (newPrice > minutesData.newPrice) upColor else if (newPrice == minutesData.newPrice) flatColor else downColor
                } else {
                    bean.volColor =
                        if (newPrice > lastSettle) upColor else if (newPrice == lastSettle) flatColor else downColor
                }
            } else {
                val minutesData = models[index - 1]
                bean.volColor =
                    if (newPrice > minutesData.newPrice) upColor else if (newPrice == minutesData.newPrice) flatColor else downColor
            }
            // Price and average colors compare to lastSettle rather than to the previous minute,
            // unlike volColor above.
            bean.dealColor =
                if (newPrice > lastSettle) upColor else if (newPrice == lastSettle) flatColor else downColor
            val avgPrice = bean.avgPrice // 均价

            // 均分: 均价的颜色描述
            bean.avgColor =
                if (avgPrice > lastSettle) upColor else if (avgPrice == lastSettle) flatColor else downColor

            bean.cha = newPrice - lastSettle
            bean.per = bean.cha / lastSettle // 涨跌幅

            // Points with a non-positive price do not widen the range.
            if (newPrice > 0) {
                val newPrice2 = newPrice - lastSettle
                // 取涨跌幅中的最大值
                if (abs(newPrice2) > permaxmin) {
                    permaxmin = abs(newPrice2.toDouble()).toFloat()
                }
            }

            volMax = max(bean.volume, volMax)

            val barBean = BarBean()
            barBean.volume = bean.volume
            barBeans.add(barBean)

            models.add(bean)
        }

        /** 取 (涨停价格 或者 跌停价格) 中计算到的涨跌幅的最大值，和设置的涨跌幅做对比  */
        if (maxPrice > 0) {
            // The limit prices can widen the range. Example: lastSettle 50, prices up to 51.2 and
            // maxPrice 55 give limitDiff 5, so permaxmin becomes 5, max 55 and min 45.
            limitDiff = abs(maxPrice - lastSettle)
            if (limitDiff > permaxmin) {
                permaxmin = limitDiff
            }
        }
        if (minPrice > 0) {
            limitDiff = abs(minPrice - lastSettle)
            if (limitDiff > permaxmin) {
                permaxmin = limitDiff
            }
        }

        // With no movement and no limit prices, 2% of the base is used. Example: lastSettle 100
        // gives permaxmin 2, max 102 and min 98.
        if (permaxmin == 0f) {
            permaxmin = lastSettle * 0.02f
        }

        kLineBean.minutesDatas = models
        val minutes = kLineBean.minutes
        minutes.volMax = volMax
        minutes.baseLineValue = lastSettle // 基准线的值
        // Stored as a ratio: 5 / 50 gives 0.1.
        minutes.permaxmin = permaxmin / lastSettle
        minutes.max = lastSettle + permaxmin
        minutes.min = lastSettle - permaxmin
        kLineBean.barDatas = barBeans

        // The appended batch holds the same MinutesData objects whose colors and changes were just
        // set.
        dataList.addAll(beans)
        // Data loaded from disk is set at once, which LiveData allows only on the main thread;
        // socket data arrives on pool threads, so it is posted.
        if (fromDisk) {
            minutes9202LiveData.value = Minutes9202Bean(kLineBean, true)
        } else {
            minutes9202LiveData.postValue(Minutes9202Bean(kLineBean, fromDisk))
        }

        // 磁盘缓存数据
        if (!fromDisk) {
            // The whole dataList, not only this batch, is written to cache, except for chart types
            // 12 to 15.
            if (chartType != 12 && chartType != 13 && chartType != 14 && chartType != 15) {
                MarketCacheManager.setMinutesData(productCode!!, chartType, dataList)
            }
        }
        return kLineBean
    }

    /**
     * 解析接口返回的数据
     *
     * @param hashtableMsg
     */
    fun parse9202Result(hashtableMsg: HashtableMsg?): ArrayList<MinutesData> {
        // A null message yields an empty list. A missing key makes the !! throw, which onData9202
        // catches.
        val minutesDatas = arrayListOf<MinutesData>()
        hashtableMsg?.let {
            val size = it.size()
            LogUtil.d("9202请求返回的个数为:$size")
            for (i in 0 until size) {
                // 总成交量
                val total = it.get(i)["m_lTotal"]!!.toFloat()
                // 时间
                val time = it.get(i)["m_lTime"]

                // 分时线--成交价
                val mNewPrice = it.get(i)["m_lNewPrice"]!!.toFloat()
                val avgPrice =
                    it.get(i)["m_lAvgPrice"]!!.toFloat() // 均分线--成交价 = sum(每一笔的:成交价*成交量)\sum(每一笔的成交量)
                // A negative total is stored as volume 0.
                val volume = if ((total < 0)) 0f else total // 成交量相关
                // Every row takes its base from the response's lastSettle, which later calls read
                // through initData and parseBefore.
                val baseValue = service9202.response.lastSettle.toFloat()
                val bean = MinutesData(time, mNewPrice, avgPrice, volume, baseValue)
                minutesDatas.add(bean)
            }
        }

        return minutesDatas
    }

    fun parse9214Result(
        hashtableMsg: HashtableMsg?,
        date: Int,
        lastSettle: Float
    ): ArrayList<MinutesData> {
        // Same row layout as 9202, but each bean is also stamped with the date, which
        // sortListForMinutesBefore and the caching in parseBefore depend on.
        val minutesDatas = arrayListOf<MinutesData>()
        hashtableMsg?.let {
            val size = it.size()
            for (i in 0 until size) {
                val hashtable = it.get(i)
                // 总成交量
                val total = hashtable[("m_lTotal")]!!.toFloat()
                // 时间
                val time = hashtable["m_lTime"]

                // 分时线--成交价
                var mNewPrice = hashtable["m_lNewPrice"]!!.toFloat()
                var avgPrice =
                    hashtable["m_lAvgPrice"]!!.toFloat() // 均分线--成交价 = sum(每一笔的:成交价*成交量)\sum(每一笔的成交量)

                // 价格无效时，用昨结或上一条数据补偿
                if (mNewPrice <= 0) {
                    // A non-positive price takes the value of the row before it, which has already
                    // been filled, or lastSettle for row 0. Example: prices 0, 0, 10.5 with
                    // lastSettle 10 become 10, 10, 10.5.
                    if (i == 0) {
                        mNewPrice = lastSettle
                    } else {
                        mNewPrice = minutesDatas[i - 1].newPrice
                    }
                }
                if (avgPrice <= 0) {
                    if (i == 0) {
                        avgPrice =
                            lastSettle
                    } else {
                        avgPrice = minutesDatas[i - 1].avgPrice
                    }
                }

                val volume = if ((total < 0)) 0f else total // 成交量相关
                // baseValue comes from the response itself, while the fill-in above uses the
                // lastSettle argument; onData9214 passes the same value for both.
                val baseValue = service9214.rsp.lastSettle.toFloat()
                val bean = MinutesData(time, mNewPrice, avgPrice, volume, baseValue)
                bean.date = date.toString()
                minutesDatas.add(bean)
            }
        }

        return minutesDatas
    }

    @Synchronized
    fun onData9202(content: ByteArray) {
        // Compares with the code on the pending request, so a reply that arrives after the product
        // changes is dropped.
        if (service9202.request.m_cCode == productCode) {
            try {
                service9202.parseRspMsg(content)
                if (service9202.isRspSucceed()) {
                    // An empty history does nothing, and no new begin position is set.
                    if (service9202.response.m_nHisLen > 0) {
                        val hashtableMsg = service9202.response.hlm_result
                        // First load: the whole reply is taken, then the next poll asks from the
                        // new last index.
                        if (CollectionUtil.isEmpty(dataList)) {
                            val models = parse9202Result(hashtableMsg)
                            action(models, service9202.response.lastSettle.toFloat(), false)
                            send9202Request(productCode, getLastIndex())
                        } else {
                            // 只有首条数据与本地最后一条时间一致时才拼接
                            val time = hashtableMsg.get(0)["m_lTime"]
                            // A reply that does not start at the local last minute is discarded,
                            // so gaps and duplicates are not joined.
                            if (dataList[dataList.size - 1].time != time) {
                                return
                            }
                            // The local last minute is dropped because the reply's first row
                            // replaces it with fresher values.
                            dataList.removeAt(dataList.size - 1)
                            val models = parse9202Result(hashtableMsg)
                            val size = dataList.size
                            // Rows are trimmed from the tail of the reply. Example: 99 kept
                            // points, 5 new rows and totalCount 101 give overflow 3, so 2 rows are
                            // kept and dataList reaches 101.
                            if (models.size + size > totalCount) {
                                val overflow = size + models.size - totalCount
                                var lastIndex = models.size - 1
                                for (n in 0 until overflow) {
                                    models.removeAt(lastIndex)
                                    lastIndex--
                                }
                            }
                            action(models, service9202.response.lastSettle.toFloat(), false)
                            // Points the next scheduled send at the newest minute.
                            send9202Request(productCode, getLastIndex())
                        }
                    }
                }
            } catch (e: Exception) {
                exception(e.message)
            }
        }
    }

    /**
     * Feeds the limit-price widening in action and parseBefore.
     */
    fun setMaxMinValue(max: Float, min: Float) {
        maxPrice = max
        minPrice = min
    }

    fun setPerMaxMin(permaxmin: Float) {
        this.permaxmin = permaxmin
    }

    fun scheduleRefresh() {
        // Every run resends whatever request holds at that moment; callers call removeTask first
        // so that only one task runs.
        future = ThreadPoolManager.getInstance().scheduleMinutes(Runnable {
            sendCurrentRequest(this)
        }, 3)
    }

    private fun sendCurrentRequest(model: MinutesViewModel) {
        model.sendRequest7(model.request)
    }

    // 请求以前的数据
    fun queryMinuteDatasBefore() {
        // Each tick sends a 9214 request for the index the timer supplies; responses come back
        // through the same listener.
        timer = RxTimer()
        timer!!.interval(200L, object : RxTimer.RxAction {
            override fun action(currentIndex: Int) {
                send9214Request(currentIndex)
            }
        }, 4)
    }

    /**
     * Leaves the RxTimer, dateSet and the day slots as they are; only polling, dataList and the
     * listener are handled.
     */
    fun release() {
        removeTask()
        dataList.clear()
        SocketManager.getInstance().removeListener(onCompletedListener)
    }

    fun removeTask() {
        ThreadPoolManager.getInstance().removeTask(future)
    }

    fun request_9202(prodCode: String?, beginSize: Int) {
        var beginPosition = 0
        // A begin size of 0 starts over: history, the range and the maximum volume are reset.
        if (beginSize == 0) {
            dataList.clear()
            isFirstRequest = true
            setPerMaxMin(0f)
            volMax = 0f
        } else {
            isFirstRequest = false
            // Starts one point back so that the last known minute is sent again and replaced.
            beginPosition = beginSize - 1
        }
        try {
            // This only prepares request; it goes out when the scheduled task calls sendRequest7.
            send9202Request(prodCode, beginPosition)
            removeTask()
            scheduleRefresh()
        } catch (e: Exception) {
            exception("报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    /**
     * The begin position is written into the shared service request, which onData9202 later reads
     * for its product check.
     */
    fun send9202Request(prodCode: String?, beginPosition: Int) {
        LogUtil.d("9202执行了updateRequest$beginPosition")
        productCode = prodCode
        service9202.request.m_cCode = productCode
        service9202.request.m_lBeginPosition = beginPosition
        val exchCode = service9202.exchCode
        val type = service9202.type
        val msgID = MsgID(exchCode, type, screenId)
        try {
            val msg = service9202.reqMsgToBytes()
            request = RequestBean(msg, msgID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun send9214Request(index: Int) {
        // 请求数据
        try {
            val m9214Request = service9214.req
            m9214Request.m_cCode = productCode
            m9214Request.m_IPos = index
            val exchCode = service9214.exchCode
            val type = service9214.type
            // The screen id varies with index, and dispatchResponse does not check it for 9214.
            val msgID: MsgID = MsgID(exchCode, type, index + 14001)
            val msg = service9214.reqMsgToBytes()
            val requestBean = RequestBean(msg, msgID)
            sendRequest7(requestBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Send failures are printed and not thrown, so callers cannot tell whether a send worked.
     */
    fun sendRequest7(request: RequestBean?) {
        try {
            SocketManager.getInstance().sendRequest(request)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins the lists oldest date first. Each list is keyed by its first element's date, so an
     * empty list throws, and a later list with the same date replaces an earlier one.
     */
    fun sortListForMinutesBefore(vararg args: ArrayList<MinutesData>): ArrayList<MinutesData> {
        val finalArray: ArrayList<MinutesData> = ArrayList()
        val dateModel: MutableMap<String, ArrayList<MinutesData>> = LinkedHashMap()
        val timeLists: MutableMap<String, ArrayList<MinutesData>> = HashMap()
        for (model in args) {
            val timeString = model[0].date
            timeLists[timeString] = model
        }

        val dates = ArrayList<String>()
        for (dateString in timeLists.keys) {
            dates.add(dateString)
        }
        // Dates are sorted as strings; digit strings of equal length sort as numbers, while
        // unequal lengths do not (for example, "9" sorts after "10").
        dates.sort()

        for (dateString in dates) {
            finalArray.addAll(timeLists[dateString]!!)
        }
        return finalArray
    }

    @Synchronized
    fun onData9214(content: ByteArray) {
        try {
            service9214.parseRspMsg(content)
            // The reply is parsed before the product check, so a reply for another code still
            // overwrites service9214.rsp.
            if (service9214.rsp.m_cCode == productCode) {
                val hashtableMsg = service9214.rsp.hlm_result
                val date = service9214.rsp.date
                LogUtil.d("tracer:9214:hlm_result个数:" + hashtableMsg.size() + "&&日期:" + date)
                // 过滤多次返回的重复数据
                if (dateSet.contains(date)) {
                    return
                }
                dateSet.add(date)
                val models = parse9214Result(
                    hashtableMsg,
                    date,
                    service9214.rsp.lastSettle.toFloat()
                )
                // A reply that arrives while all four slots are full is not stored.
                if (firstDayDatas.isEmpty()) {
                    firstDayDatas = models
                } else if (secondDayDatas.isEmpty()) {
                    secondDayDatas = models
                } else if (thirdDayDatas.isEmpty()) {
                    thirdDayDatas = models
                } else if (fourthDayDatas.isEmpty()) {
                    fourthDayDatas = models
                }
                // Once all four slots are full, each further new date runs parseBefore again on
                // the same four days.
                if (!firstDayDatas.isEmpty() && !secondDayDatas.isEmpty() && !thirdDayDatas.isEmpty() && !fourthDayDatas.isEmpty()) {
                    // 解析之前的数据
                    val beforeArray =
                        sortListForMinutesBefore(firstDayDatas, secondDayDatas, thirdDayDatas, fourthDayDatas)
                    parseBefore(beforeArray)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startRefresh() {
        // Only the polling restarts: the earlier days' requests (queryMinuteDatasBefore) go on.
        removeTask()

        // Begins at the last known minute, like request_9202 with a non-zero size.
        val currentIndex = getLastIndex()
        send9202Request(productCode, currentIndex)
        scheduleRefresh()
    }

    /**
     * Unlike startRefresh, this also stops the earlier-day requests.
     */
    fun stopRefresh() {
        removeTask()
        timer?.cancel()
    }

    /**
     * 解析以前的分时数据，并过滤数据
     */
    @Synchronized
    fun parseBefore(list: ArrayList<MinutesData>): KLinesBean {
        // The raw, unfiltered days are cached under chart type 12 before filtering.
        MarketCacheManager.setMinutesData(productCode!!, 12, list)

        val timeType = getTimeByChartType()
        val tempList = arrayListOf<String>()
        // Reverses the caller's list in place, so the filter sees the newest minute first;
        // tempList and timeType go to the filter.
        Collections.reverse(list)
        val filter: (MinutesData) -> Boolean = MinutesViewModelParseBeforeClosure(tempList, timeType)
        @Suppress("UNCHECKED_CAST")
        val finalList =
            list.stream().filter(filter)
                .collect(Collectors.toList()) as ArrayList<MinutesData>
        // Back to oldest first; beforeDatasSize lets the observer tell earlier points from current
        // ones.
        Collections.reverse(finalList)
        val beforeDatasSize = finalList.size
        // 合并过滤后的之前数据与当前数据，作为最终数据
        val finalDatas = arrayListOf<MinutesData?>()
        finalDatas.addAll(finalList)
        // The earlier days come before the current points in dataList, in one series.
        finalDatas.addAll(dataList)

        // 处理数据
        val kLineBean = KLinesBean()
        val models = arrayListOf<MinutesData>()
        val barBeans = arrayListOf<BarBean>()

        // The whole merged series is colored and scaled against the oldest point's base.
        val lastSettle: Float = finalDatas[0]!!.baseValue

        // A local range, so unlike action this leaves permaxmin unchanged.
        var per = 0f

        finalDatas.forEachIndexed { index, item ->
            val bean = item!!

            val newPrice = bean.newPrice

            // 背景色、交易量、交易值
            if (index == 0) {
                bean.volColor =
                    (if (newPrice > lastSettle) upColor else if (newPrice == lastSettle) flatColor else downColor)
            } else {
                val minutesData = models[index - 1]
                bean.volColor =
                    (if (newPrice > minutesData.newPrice) upColor else if (newPrice == minutesData.newPrice) flatColor else downColor)
            }
            bean.dealColor =
                (if (newPrice > lastSettle) upColor else if (newPrice == lastSettle) flatColor else downColor)
            val avgPrice = bean.avgPrice // 均价

            // 均分: 均价的颜色描述
            bean.avgColor =
                (if (avgPrice > lastSettle) upColor else if (avgPrice == lastSettle) flatColor else downColor)

            bean.cha = newPrice - lastSettle
            bean.per = bean.cha / lastSettle // 涨跌幅

            if (newPrice > 0) {
                val newPrice2 = newPrice - lastSettle
                // 取涨跌幅中的最大值
                if (abs(newPrice2) > per) {
                    per = abs(newPrice2.toDouble()).toFloat()
                }
            }

            // volMax is shared with action, so the maximum volume covers both series.
            volMax = max(bean.volume, volMax)

            val barBean = BarBean()
            barBean.volume = bean.volume
            barBeans.add(barBean)

            models.add(bean)
        }

        if (maxPrice > 0) {
            limitDiff = abs(maxPrice - lastSettle)
            if (limitDiff > per) {
                per = limitDiff
            }
        }
        if (minPrice > 0) {
            limitDiff = abs(minPrice - lastSettle)
            if (limitDiff > per) {
                per = limitDiff
            }
        }

        if (per == 0f) {
            per = lastSettle * 0.02f
        }

        kLineBean.minutesDatas = models
        val minutes = kLineBean.minutes
        minutes.volMax = volMax
        minutes.baseLineValue = lastSettle // 基准线的值
        minutes.permaxmin = (per / lastSettle)
        minutes.max = (lastSettle + per)
        minutes.min = (lastSettle - per)
        kLineBean.barDatas = barBeans
        // Posted because this runs on a pool thread from onData9214.
        minutes9214LiveData.postValue(Minutes9214Bean(kLineBean, beforeDatasSize))
        return kLineBean
    }
}
