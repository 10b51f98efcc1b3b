/*
 * Drives a market list screen over a shared socket. It builds request beans from five quotation
 * services, sends them on a thread pool, and receives every socket response through one listener
 * that keeps only responses carrying this instance's random request id. Parsed results go out
 * through LiveData fields, and futures lists and product types are also written to
 * FuturesCacheManager. onCreate must run before any request method, because it creates the
 * services and registers the listener that onDestroy removes. Quote refresh pairs a fixed-rate
 * 9203 poll with a 9402 push registration for the codes in prodCodes.
 */
package cn.renmetix.ones.pages.market.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.ProductType
import cn.renmetix.ones.lib.bean.futures.ProductTypeCacheBean
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.quotation.business.M9203Service
import cn.renmetix.ones.quotation.business.M9209Service
import cn.renmetix.ones.quotation.business.M9210Service
import cn.renmetix.ones.quotation.business.M9212Service
import cn.renmetix.ones.quotation.business.M9414Service
import cn.renmetix.ones.quotation.socket.RspListMarket
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.quotation.utils.MarketServiceUtil
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel
import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg
import java.util.Calendar
import java.util.concurrent.ScheduledFuture

class MarketListViewModel : BaseLoadViewModel() {

    /**
     * Set in onCreate to a random value from 0 to 9999 and passed to every service and to the push
     * registration. dispatchResponse drops any response whose screenId differs, so instances
     * sharing the singleton socket listener list ignore each other's replies.
     */
    private var requestId: Int = 0

    val futuresMarketList = MutableLiveData<List<MarketEntity>>()
    val missingProductCodes = MutableLiveData<List<String>>()
    val productTypes = MutableLiveData<List<ProductType>>()
    val marketEntities = MutableLiveData<List<MarketEntity>>()
    /**
     * Code string used by startMarketRefresh; while it is null or empty, no polling or push
     * registration starts.
     */
    val prodCodes = MutableLiveData<String>()

    private lateinit var m9414Service: M9414Service
    private lateinit var m9203Service: M9203Service
    lateinit var m9209Service: M9209Service
    lateinit var m9210Service: M9210Service
    lateinit var m9212Service: M9212Service

    /**
     * Bean that the scheduled task resends on each tick; startPolling rebuilds it before
     * scheduling.
     */
    private var pollRequestBean: RequestBean? = null
    /**
     * Handle of the current poll task, passed to removeTask when polling stops or restarts.
     */
    private var pollFuture: ScheduledFuture<*>? = null
    /**
     * Holds the last non-null market code given to reqFuturesProductType.
     */
    private var marketCode: String? = null
    private lateinit var mMarketFields: ArrayListMsg

    override fun onCreate() {
        super.onCreate()
        requestId = (Math.random() * 10000).toInt()
        m9414Service = M9414Service(requestId)
        m9203Service = M9203Service(requestId)
        m9209Service = M9209Service(requestId)
        m9210Service = M9210Service(requestId)
        m9212Service = M9212Service(requestId)

        // Fetched once, then shared by the poll request and the push registration.
        mMarketFields = MarketServiceUtil.getFields()
        SocketManager.getInstance().addOnCompletedListener(onCompletedListener)
    }

    /**
     * Property initializers run at construction, so this listener already exists when onCreate
     * registers it.
     */
    private val onCompletedListener = SocketManager.OnCompletedListener { bean ->
        dispatchResponse(bean)
    }

    override fun onDestroy() {
        super.onDestroy()
        SocketManager.getInstance().removeListener(onCompletedListener)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d("marketlist:onPause:$requestId")
        stopMarketRefresh()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("marketlist:onResume:$requestId")
    }

    private fun dispatchResponse(response: ResponseBean) {
        if (response.msgId.screenId != this.requestId) return

        // Routes by the exchange code of each service; a code that matches none is ignored.
        when (response.msgId.exchCode) {
            m9203Service.exchCode -> {
                m9203Service.rspParse(response.payload, object : RspListMarket<MarketEntity>() {
                    override fun rspSucceed(list: List<MarketEntity>) {
                        marketEntities.value = list
                    }
                })
            }
            m9414Service.exchCode -> {
                m9414Service.rspParse(response.payload, object : RspListMarket<MarketEntity>() {
                    override fun rspSucceed(list: List<MarketEntity>) {
                        marketEntities.value = list
                    }
                })
            }
            m9209Service.exchCode -> {
                // The async parsers deliver through postValue, which hands the list to the main
                // thread, while the synchronous branches assign value directly.
                m9209Service.rspParseAsync(response.payload, object : RspListMarket<MarketEntity>() {
                    override fun rspSucceed(list: List<MarketEntity>) {
                        FuturesCacheManager.futuresMarketList = ArrayList(list)
                        futuresMarketList.postValue(list)
                    }
                })
            }
            m9210Service.exchCode -> {
                m9210Service.rspParse(response.payload, object : RspListMarket<String>() {
                    override fun rspSucceed(list: List<String>) {
                        // Reads the codes currently stored on the request, which are those of the
                        // latest queryExistProducts call. For example, if A, B and C were
                        // requested and A and C came back, then B is reported missing.
                        val codes = m9210Service.req.alm_prod_code.toStringArray()
                        val missingCodes = ArrayList<String>()
                        for (code in codes) {
                            // TextUtils.equals treats two nulls as equal and a null against a
                            // non-null as unequal.
                            val existed = list.any { existedCode ->
                                TextUtils.equals(code, existedCode)
                            }
                            if (!existed) {
                                missingCodes.add(code)
                            }
                        }
                        missingProductCodes.value = missingCodes
                    }
                })
            }
            m9212Service.exchCode -> {
                m9212Service.rspParseAsync(response.payload, object : RspListMarket<ProductType>() {
                    override fun rspSucceed(quotationList: List<ProductType>) {
                        // Sorted in ascending order of sort before the list is cached and shown.
                        val list = quotationList.sortedWith { o1, o2 -> o1.sort.compareTo(o2.sort) }

                        // Stamps the cache with the current week key and files it under the market
                        // code read from the request when the response arrives.
                        val bean = ProductTypeCacheBean(getCurrentMonthKey(), m9212Service.req.m_usMarketCode, list)
                        FuturesCacheManager.setFuturesMarketTypeList(m9212Service.req.m_usMarketCode, bean)
                        // flag is true only for a background refresh of a list that was already
                        // posted from the cache, so the cache is updated without posting the list
                        // a second time.
                        if (!m9212Service.flag) {
                            productTypes.postValue(list)
                        }
                    }
                })
            }
        }
    }

    fun reqFuturesMarketList() {
        try {
            // The bean is built on the calling thread and only the send runs on the pool; failures
            // in either place are printed and never rethrown.
            val requestBean = m9209Service.requestBean
            ThreadPoolManager.getInstance().sumbit {
                try {
                    SocketManager.getInstance().sendRequest(requestBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun queryExistProducts(productCodes: ArrayListMsg?) {
        try {
            // Stored on the request so the 9210 handler can compare the returned codes against it.
            m9210Service.req.alm_prod_code = productCodes
            val requestBean = m9210Service.requestBean
            ThreadPoolManager.getInstance().sumbit {
                try {
                    SocketManager.getInstance().sendRequest(requestBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cache first: a cached list is posted at once. If the list's stamp differs from the current
     * week key, a refresh request is also sent with needUpdate true. With no cached list, a plain
     * request is sent and its response posts the list.
     */
    fun reqFuturesProductType(marketCode: String?) {
        if (marketCode == null) return
        this.marketCode = marketCode
        val productTypeCacheBean = FuturesCacheManager.getFuturesMarketTypeList(marketCode)
        if (productTypeCacheBean == null || productTypeCacheBean.list == null) {
            requestMarketTypes(marketCode)
        } else {
            val list = productTypeCacheBean.list!!
            productTypes.postValue(list)
            if (productTypeCacheBean.lastUpdate != getCurrentMonthKey()) {
                requestMarketTypes(marketCode, true)
            }
        }
    }

    // Cache key of the form "yyyy-MM_<week of month>"
    private fun getCurrentMonthKey(): String {
        val calendar = Calendar.getInstance()
        // Formatted year-month plus the week number, so a new week or month changes the key and
        // makes the cached entry stale. WEEK_OF_MONTH follows the default locale's first day of
        // week.
        return TimeUtils.getCurDate("yyyy-MM_") + calendar.get(Calendar.WEEK_OF_MONTH)
    }

    private fun requestMarketTypes(marketCode: String, needUpdate: Boolean = false) {
        try {
            m9212Service.req.m_usMarketCode = marketCode
            // dispatchResponse reads this flag back to decide whether to post the response.
            m9212Service.flag = needUpdate
            val requestBean = m9212Service.requestBean
            ThreadPoolManager.getInstance().sumbit {
                try {
                    SocketManager.getInstance().sendRequest(requestBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun registerPush(prodCodes: String?) {
        // Registers with requestId so the pushed replies pass the screen-id filter.
        SocketManager.getInstance().reqRegister9402Push(prodCodes, mMarketFields, requestId)
    }

    private fun startPolling(prodCodes: String?) {
        try {
            // Removes a still-active previous task so that only one poll runs per instance.
            pollFuture?.takeIf { !it.isCancelled }?.let {
                ThreadPoolManager.getInstance().removeTask(pollFuture)
            }

            m9203Service.request.prod_code = prodCodes
            m9203Service.request.alm_view_field = mMarketFields
            pollRequestBean = m9203Service.requestBean

            // The 5 is passed as the period argument of the pool's scheduleAtFixedRate.
            pollFuture = ThreadPoolManager.getInstance().scheduleAtFixedRate({
                try {
                    SocketManager.getInstance().sendRequest(pollRequestBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 5)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d("报错:报文发送失败,解析报文失败:加通信头、加密！")
        }
    }

    /**
     * Same stop-then-start sequence as refresh, but without the base-class refresh call.
     */
    fun restartMarketRefresh() {
        stopMarketRefresh()
        startMarketRefresh()
    }

    override fun refresh() {
        super.refresh()
        stopMarketRefresh()
        startMarketRefresh()
    }

    fun startMarketRefresh() {
        // With no codes, nothing is scheduled or registered.
        if (TextUtils.isEmpty(prodCodes.value)) return
        startPolling(prodCodes.value)
        registerPush(prodCodes.value)
    }

    fun stopMarketRefresh() {
        // pollFuture may still be null if polling never started; the reference is not cleared
        // afterwards.
        ThreadPoolManager.getInstance().removeTask(pollFuture)
        SocketManager.getInstance().cancel9414()
    }
}
