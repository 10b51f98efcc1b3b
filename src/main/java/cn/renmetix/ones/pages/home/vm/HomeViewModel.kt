/*
 * Backs the home screen: it builds the shortcut and banner lists, loads the simulated account
 * asset once the user is logged in, fetches delivery direction rows, and drives market quotes over
 * a shared socket. Socket replies arrive through completedListener, which is registered in
 * onCreate and removed in onDestroy. dispatchResponse drops any reply whose screen id is not
 * msgType and routes the rest by exchange code to the 9203, 9414 or 9213 service. initMarket
 * records the product codes of the recommended list in lastProductCodes, and startMarketRefresh
 * later uses them to poll the 9203 snapshot and register push. Results reach the UI only through
 * the MutableLiveData fields.
 */
package cn.renmetix.ones.pages.home.vm

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.renmetix.ones.R
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.lib.manage.NightModeManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.pages.home.data.BannerAdEntity
import cn.renmetix.ones.pages.home.data.ShortcutEntity
import cn.renmetix.ones.pages.market.manage.FuturesMarketCacheManager
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.td.api.AssetJyzxApi
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionEntity
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionListBean
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.business.M9213Service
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
import cn.renmetix.ones.uitls.ChannelUtil

import com.alibaba.fastjson.JSONObject
import com.google.gson.JsonObject

import java.util.ArrayList
import java.util.concurrent.ScheduledFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 首页
 */
class HomeViewModel : BaseLoadViewModel() {

    /**
     * 行情
     */
    private val msgType = 100

    /**
     * Every service is built with the same msgType, so its replies carry the screen id that
     * dispatchResponse accepts.
     */
    val service9414 = M9414Service(msgType)

    val service9203 = M9203Service(msgType)//快照行情定时刷新

    val service9213 = M9213Service(msgType)//推荐品种

    /**
     * The push registration and the 9203 snapshot request both use this list, so pushed and polled
     * quotes ask for the same fields.
     */
    val fieldList = MarketServiceUtil.getFields()

    /**
     * 行情定时刷新
     */
    private var marketRefreshTask: ScheduledFuture<*>? = null

    /**
     * scheduleMarketRequest builds this once, and each periodic tick of sendPendingRequest resends
     * it until the next reschedule replaces it.
     */
    private var pendingRequest: RequestBean? = null

    /**
     * Only initMarket writes this. While it is null or empty, startMarketRefresh does nothing.
     */
    private var lastProductCodes: String? = null

    /**
     * 行情数据刷新
     */
    var updateMarket = MutableLiveData<ArrayList<MarketEntity>>()

    /**
     * 快捷方式
     */
    var showShortcut = MutableLiveData<List<ShortcutEntity>>()

    /**
     * 广告
     */
    var showBannerAd = MutableLiveData<List<BannerAdEntity>>()

    /**
     * 模拟账户资金
     */
    var rspSimAssetSuccess = MutableLiveData<InvestorAssetEntity>()

    /**
     * Receives the list when its product codes change and null when they match the previous call,
     * so observers must treat null as "unchanged".
     */
    var initMarket = MutableLiveData<ArrayList<MarketEntity>>()

    /**
     * 订货/订单
     */
    var showDeferredDirection = MutableLiveData<DeferredDirectionListBean.DeferredDirectionBean>()

    /**
     * The socket delivers replies for every screen to this listener; the screen id filter is
     * applied in dispatchResponse.
     */
    private val completedListener = SocketManager.OnCompletedListener { response: ResponseBean ->
        dispatchResponse(
            this,
            response
        )
    }

    /**
     * Replies tagged with another screen id return at once. The rest go to the first service whose
     * exchange code matches: the 9203 snapshot updates updateMarket directly, and the other two
     * are parsed with their own callbacks.
     */
    private fun dispatchResponse(vm: HomeViewModel, response: ResponseBean) {
        var msgId = response.msgId
        if (msgId.screenId != vm.msgType) return
        if (msgId.exchCode == service9203.getExchCode()) {

            vm.service9203.rspParse(response.payload, object : RspListMarket<MarketEntity>() {

                override fun rspSucceed(mks: List<MarketEntity>) {
                    vm.updateMarket.setValue(mks as ArrayList<MarketEntity>)
                }
            })
        } else if (response.msgId.exchCode == vm.service9414.getExchCode()) {

            // The 9414 payload is parsed in this call, while the 9213 recommendation payload below
            // uses the service's async parse.
            vm.service9414.rspParse(response.payload, HomeViewModelMOnCompletedListenerClosure1x2(vm))
        } else if (response.msgId.exchCode == vm.service9213.getExchCode()) {

            service9213.rspParseAsync(response.payload, HomeViewModelMOnCompletedListenerClosure1x3(vm))
        }
    }


    /**
     * Runs in a new CoroutineScope rather than viewModelScope, so clearing the view model does not
     * cancel it. On a futures channel, the cached option list is reused only if it is non-empty
     * and todayRecommend is set. Otherwise a 9213 request goes out, and its reply comes back
     * through dispatchResponse. Other channels always take the list from MarketCacheHelper.
     */
    fun initRecommendMarket() {
        CoroutineScope(Job()).launch {
            if (ChannelUtil.hasFutures()) {
                val list = FuturesCacheManager.instance.optionMarket
                if (!CollectionUtil.isEmpty(list) && FuturesMarketCacheManager.instance.todayRecommend) {
                    initMarket(list)
                } else {
                    reqRecommendMarketList()
                }
            } else {
                val list = MarketCacheHelper.getOptionMarket()
                initMarket(list)
            }
        }
    }

    /**1、加载首页广告*/
    val banner: Unit
        get() {
            // Reading this property posts a one-item list holding the channel's local banner
            // image. postValue lets the getter run on any thread.
            val list: MutableList<BannerAdEntity> = ArrayList()
            val item = BannerAdEntity()
            item.localSrc = ChannelUtil.getBanner()
            list.add(item)
            showBannerAd.postValue(list)
        }

    /**加载3天内的订货指向*/
    val deferredDirection: Unit
        get() {
            // Today's date in yyyyMMdd form, plus the date three days later, passed on to the V2
            // request.
            val time = TimeUtils.getCurDate("yyyyMMdd")
            val toTime = TimeUtils.getNextDate(time, 3)
            reqDeferredDirectionV2(toTime, time)
        }

    /**
     * 1、异步加载默认数据
     * 2、加载订货指向
     * 3、登录后加载资产
     */
    fun onLoadDefault() {
        // Neither Deferred is awaited, so the two blocks run concurrently and any failure in them
        // is not surfaced here. The two loads below start without waiting for them.
        CoroutineScope(Job()).launch {
            async(block = HomeViewModelOnLoadDefaultClosure1x1(this@HomeViewModel))
            async(block = HomeViewModelOnLoadDefaultClosure1x2(this@HomeViewModel))
        }
        // Reading these Unit properties is what triggers their requests.
        deferredDirection
        //加载资产,需要登录
        sim
    }

    /**刷新页面*/
    fun onRefresh() {
        //快捷按钮
        shortcut
        // A refresh rebuilds the shortcuts, the delivery direction and the asset, but not the
        // banner or the default data.
        deferredDirection
        //加载资产,需要登录
        sim
    }

    /**快捷功能*/
    val shortcut: Unit
        get() {
            // Builds four entries in a fixed order. The news link's theme is chosen when the
            // getter runs, so a refresh after a night mode switch picks up the new theme.
            val shortcutsList: MutableList<ShortcutEntity> = ArrayList()
            var item = ShortcutEntity()
            item.localSrc = R.mipmap.ic_home_quick_order
            item.setTitle("快速下单")
            item.setLink("app://m.trade-app.example?type=50102")
            shortcutsList.add(item)
            item = ShortcutEntity()
            item.localSrc = R.mipmap.ic_home_asset
            item.setTitle("账户资产")
            item.setLink("app://m.trade-app.example?type=50101")
            shortcutsList.add(item)
            item = ShortcutEntity()
            item.localSrc = R.mipmap.ic_home_rili
            item.setTitle("财经日历")
            item.setLink("https://rili-d.jin10.com/open.php?open_type=2&title=财经日历")
            shortcutsList.add(item)
            item = ShortcutEntity()
            item.localSrc = R.mipmap.ic_home_news
            item.setTitle("市场快讯")
            if (NightModeManager.isNightMode()) {
                item.setLink("https://www.jin10.com/example/jin10.com.html?fontSize=14px&theme=black&open_type=2&title=市场快讯")
            } else {
                item.setLink("https://www.jin10.com/example/jin10.com.html?fontSize=14px&theme=white&open_type=2&title=市场快讯")
            }

            shortcutsList.add(item)
            showShortcut.postValue(shortcutsList)

        }

    /**
     * 2.1、登录后加载模拟资产
     */
    val sim: Unit
        get() {
            // When logged out, no request is made and rspSimAssetSuccess keeps whatever it last
            // held.
            if (!UserAccountManager.isLogin()) {
                return
            }
            queryAsset()
        }

    /**2.2、查询户资产*/
    fun queryAsset() {
        // The subscription is held in the base class's compositeDisposable. A null asset posts
        // nothing.
        compositeDisposable.add(
            AssetApi.reqQueryAsset(
                null,
                object : CustomObserver<InvestorAssetEntity?>() {
                    override fun loadSucceeded(assetBean: InvestorAssetEntity?) {
                        assetBean?.let {
                            //资金
                            rspSimAssetSuccess.postValue(assetBean)
                        }
                    }
                })
        )
    }


    /*注册行情推送*/
    fun registerPush(prodCodes: String?) {
        // Push is registered under msgType, so pushed quotes pass the screen filter in
        // dispatchResponse.
        SocketManager.getInstance().reqRegister9402Push(prodCodes, fieldList, msgType)
    }

    /**
     * Runs on a pool thread. Exceptions are printed and swallowed so they do not escape the
     * submitted task.
     */
    private fun sendRequestSafely(req: RequestBean?) {
        try {
            SocketManager.getInstance().sendRequest(req)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The request bean is built on the calling thread and sent on a pool thread. Its reply arrives
     * through completedListener, not as a return value.
     */
    fun reqRecommendMarketList() {
        try {
            val req = service9213.getRequestBean()
            ThreadPoolManager.getInstance().sumbit { sendRequestSafely(req) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads pendingRequest at each tick, so a reschedule changes what later ticks send.
     */
    private fun sendPendingRequest() {
        try {
            SocketManager.getInstance().sendRequest(pendingRequest)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the previous periodic task if one is still live, so only one poll runs at a time. It
     * then writes the codes and fields into service9203's request, turns it into bytes with a
     * MsgID of exchange code, type and msgType, and schedules that request to repeat with period 5
     * in ThreadPoolManager's unit. Any failure is printed and logged, and no new task is
     * scheduled.
     */
    fun scheduleMarketRequest(prodCodes: String?) {
        try {
            if (marketRefreshTask != null && !marketRefreshTask!!.isCancelled) {
                ThreadPoolManager.getInstance().removeTask(marketRefreshTask)
            }
            service9203.request.prod_code = prodCodes
            service9203.request.alm_view_field = fieldList
            val msgId = MsgID(service9203.getExchCode(), service9203.getType(), msgType)
            pendingRequest = RequestBean(service9203.reqMsgToBytes(), msgId)
            marketRefreshTask =
                ThreadPoolManager.getInstance()
                    .scheduleAtFixedRate({ sendPendingRequest() }, 5)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            LogUtil.d("报错:报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    fun refreshMarket(start: Boolean) {
        if (start) {
            startMarketRefresh()
        } else {
            stopMarketRefresh()
        }
    }

    fun startMarketRefresh() {
        // Needs codes that initMarket has already recorded.
        if (TextUtils.isEmpty(lastProductCodes)) return
        scheduleMarketRequest(lastProductCodes)
        registerPush(lastProductCodes)
    }

    /**
     * 停止刷新和推送
     */
    fun stopMarketRefresh() {
        // lastProductCodes is kept, so a later startMarketRefresh resumes with the same codes.
        ThreadPoolManager.getInstance().removeTask(marketRefreshTask)
        SocketManager.getInstance().cancel9414()
    }

    override fun onCreate() {
        super.onCreate()
        //添加监听
        SocketManager.getInstance().addOnCompletedListener(completedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        //移除监听
        SocketManager.getInstance().removeListener(completedListener)
    }

    /**
     * Any product code string that differs from the previous one, including the first non-null one
     * after a null, is stored and the list is posted. TextUtils.equals treats two nulls as equal,
     * so repeated null codes post null as well.
     */
    fun initMarket(marketEntities: ArrayList<MarketEntity>) {
        val productCodes = MarketUtil.getProductCodes(marketEntities)
        if (TextUtils.equals(lastProductCodes, productCodes)) {
            initMarket.postValue(null)
            return
        } else {
            lastProductCodes = productCodes
        }
        initMarket.postValue(marketEntities)
    }

    /**加载3天内的订货指向*/
    fun reqDeferredDirection(startDate: String?, endDate: String?) {
        // Gson body naming three products and the date range supplied by the caller.
        val jsonObject = JsonObject()
        jsonObject.addProperty("prod_code", "Ag(T+D),Au(T+D),mAu(T+D)")
        jsonObject.addProperty("start_date", startDate)
        jsonObject.addProperty("end_date", endDate)

        compositeDisposable.add(
            AssetJyzxApi.reqDeferredDirection(jsonObject.toString(),
                object : CustomObserver<DeferredDirectionListBean>(this) {
                    override fun loadSucceeded(bean: DeferredDirectionListBean?) {
                        // Processing runs in viewModelScope, so it is cancelled when the view
                        // model is cleared.
                        viewModelScope.launch(
                            block = HomeViewModelReqDeferredDirectionLoadSucceededClosure1x1(this@HomeViewModel, bean)
                        )
                    }

                    // Errors and failed statuses are ignored; showDeferredDirection keeps its
                    // previous value.
                    override fun loadError(e: Throwable) {
                    }

                    override fun loadFailed(e: ServerErrorStatusException) {
                    }
                })
        )
    }

    fun reqDeferredDirectionV2(startDate: String?, endDate: String?) {
        // fastjson body with the three instrument ids and a limit of 3; lastId, startDay and
        // endDay are sent as null.
        val jsonObject = JSONObject()
        jsonObject["instrumentIds"] = listOf("Ag(T+D)", "Au(T+D)", "mAu(T+D)")
        jsonObject["lastId"] = null
        jsonObject["startDay"] = null
        jsonObject["endDay"] = null
        jsonObject["limit"] = 3

        compositeDisposable.add(
            AssetApi.reqDeferredDirection(jsonObject.toString(),
                object : CustomObserver<List<DeferredDirectionEntity>>(this) {
                    override fun loadSucceeded(bean: List<DeferredDirectionEntity>?) {
                        viewModelScope.launch(
                            block = HomeViewModelReqDeferredDirectionV2LoadSucceededClosure1x1(this@HomeViewModel, bean)
                        )
                    }

                    override fun loadError(e: Throwable) {
                    }

                    override fun loadFailed(e: ServerErrorStatusException) {
                    }
                })
        )
    }

    /** 按交易日合并各品种的交收方向 */
    suspend fun buildDeferredDirectionList(resultBean: DeferredDirectionListBean?): DeferredDirectionListBean {
        // resultBean must be non-null; the !! throws otherwise. Only adjacent rows with the same
        // exch_date are merged. For example, rows (D1, Ag), (D1, Au), (D2, mAu) give two beans,
        // while D1, D2, D1 gives three. Any product code that is not Ag or Au fills the mAu slot.
        // Because curDate starts as "", a first row with an empty date matches it and is dropped
        // by the size check.
        val htm_result = resultBean!!.htm_result
        val result =
            ArrayList<DeferredDirectionListBean.DeferredDirectionBean>()

        var curDate = ""
        for (i in htm_result.indices) {
            val bean = htm_result[i]
            val exch_date = bean.exch_date
            val prod_code = bean.prod_code

            if (exch_date == curDate) {
                if (result.size > 0) {
                    val prodItem = result[result.size - 1]
                    prodItem.exch_date = exch_date
                    when (prod_code) {
                        "Ag(T+D)" -> prodItem.pay_direction_ag = bean.pay_direction
                        "Au(T+D)" -> prodItem.pay_direction_au = bean.pay_direction
                        else -> prodItem.pay_direction_mau = bean.pay_direction
                    }
                }
            } else {
                curDate = exch_date
                val item = DeferredDirectionListBean.DeferredDirectionBean()
                item.exch_date = exch_date
                when (prod_code) {
                    "Ag(T+D)" -> item.pay_direction_ag = bean.pay_direction
                    "Au(T+D)" -> item.pay_direction_au = bean.pay_direction
                    else -> item.pay_direction_mau = bean.pay_direction
                }
                result.add(item)
            }
        }
        // Overwrites dataList on the same object it received and returns that object.
        resultBean.dataList = result
        return resultBean
    }

    /** 由多空手数得出交收方向，并按交易日合并各品种 */
    fun toDeferredDirectionBeans(list: List<DeferredDirectionEntity>?): List<DeferredDirectionListBean.DeferredDirectionBean>? {
        // A null list gives null, and an empty list gives an empty result.
        list ?: return null
        val result = ArrayList<DeferredDirectionListBean.DeferredDirectionBean>()

        var curDate = ""
        for (i in list.indices) {
            val bean = list[i]
            val tradingDay = bean.tradingDay
            val instruments_id = bean.instrumentId
            // For example, bid 10 and ask 4 gives "多付空", bid 3 and ask 8 gives "空付多", and equal
            // lots give "无".
            val pay_direction =
                if (bean.midbidLot > bean.midaskLot) "多付空" else if (bean.midbidLot < bean.midaskLot) "空付多" else "无"

            if (tradingDay == curDate) {
                if (result.size > 0) {
                    val prodItem = result[result.size - 1]
                    prodItem.exch_date = tradingDay
                    when (instruments_id) {
                        "Ag(T+D)" -> prodItem.pay_direction_ag = pay_direction
                        "Au(T+D)" -> prodItem.pay_direction_au = pay_direction
                        else -> prodItem.pay_direction_mau = pay_direction
                    }
                }
            } else {
                // A null tradingDay is stored as "" in curDate, but null never equals "", so each
                // row with a null day starts its own bean. As in buildDeferredDirectionList, a
                // leading row whose day is "" is dropped.
                curDate = tradingDay ?: ""
                val item = DeferredDirectionListBean.DeferredDirectionBean()
                item.exch_date = tradingDay
                when (instruments_id) {
                    "Ag(T+D)" -> item.pay_direction_ag = pay_direction
                    "Au(T+D)" -> item.pay_direction_au = pay_direction
                    else -> item.pay_direction_mau = pay_direction
                }
                result.add(item)
            }
        }
        // Rows keep their input order; nothing is sorted here.
        return result
    }



}
