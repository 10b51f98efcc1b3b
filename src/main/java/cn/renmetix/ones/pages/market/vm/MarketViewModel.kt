/*
 * Supplies the market page's top category tabs through marketTypes, with getMarketType choosing
 * between a futures path and a local-asset path. The futures path publishes cached tabs, or the
 * bundled asset list when the cache is empty, and then sends a socket request for a fresh list.
 * Replies reach onResponse through the listener registered in onCreate and removed in onDestroy.
 * Matching replies are reshaped by addFuturesTopType and written to FuturesMarketCacheManager, not
 * to marketTypes. The other path posts the parsed local asset list straight to marketTypes.
 */
package cn.renmetix.ones.pages.market.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.renmetix.ones.lib.bean.MarketTypeEntity
import cn.renmetix.ones.lib.enums.StatusCode
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.FileUtil
import cn.renmetix.ones.pages.market.manage.FuturesMarketCacheManager
import cn.renmetix.ones.quotation.business.M9211Service
import cn.renmetix.ones.quotation.socket.RspListMarket
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import cn.renmetix.ones.uitls.ChannelUtil
import com.alibaba.fastjson2.JSON
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarketViewModel : BaseViewModel() {

    val moduleId = 210
    val marketTypes = MutableLiveData<List<MarketTypeEntity>?>()
    private val marketService = M9211Service(moduleId)

    /**
     * Forwards socket responses to onResponse, which filters them by moduleId; it is only attached
     * between onCreate and onDestroy.
     */
    var mOnCompletedListener = SocketManager.OnCompletedListener { response: ResponseBean -> onResponse(response) }

    override fun onCreate() {
        super.onCreate()
        SocketManager.getInstance().addOnCompletedListener(mOnCompletedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        SocketManager.getInstance().removeListener(mOnCompletedListener)
    }

    /**
     * Mutates and returns the given list. Example: entries A (sort 3) and B (sort 1) with A listed
     * in getGoldFile give [option, FUTURES_TOP, B].
     */
    fun addFuturesTopType(list: MutableList<MarketTypeEntity>): List<MarketTypeEntity> {
        getGoldFile()?.let { goldFile ->
            val goldMarketCodes = goldFile.map { it.code }
            // Walks backwards so removeAt does not shift entries that are still to be checked.
            for (i in list.indices.reversed()) {
                if (goldMarketCodes.contains(list[i].code)) {
                    list.removeAt(i)
                }
            }
        }

        // Ascending by sort; Collections.sort is stable, so equal values keep their incoming
        // order.
        Collections.sort(list) { o1: MarketTypeEntity, o2: MarketTypeEntity ->
            if (o1.sort > o2.sort) 1
            else if (o1.sort < o2.sort) -1
            else 0
        }

        val self = MarketTypeEntity()
        self.code = "option"
        self.shortName = "自选"
        list.add(0, self)

        val futuresTop = MarketTypeEntity()
        futuresTop.code = "FUTURES_TOP"
        futuresTop.shortName = "主力"
        list.add(1, futuresTop)

        return list
    }

    /**
     * 期货：缓存
     */
    fun getCacheFutures(): List<MarketTypeEntity>? {
        return FuturesMarketCacheManager.getFuturesTabs()
    }

    fun getCacheFuturesMarketType() {
        viewModelScope.launch {
            async {
                // The finally block issues the socket request even if reading the cache or asset
                // throws, so a fresh list is still fetched.
                try {
                    // Falls back to the bundled asset when CollectionUtil.isEmpty reports the
                    // cache as empty.
                    var result = getCacheFutures()
                    if (CollectionUtil.isEmpty(result)) {
                        result = getFileFutures()
                    }
                    val finalResult = result
                    // Assigning LiveData.value requires the main thread.
                    withContext(Dispatchers.Main) {
                        marketTypes.value = finalResult
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // 接口请求数据
                    getFuturesMarketType()
                }
            }
        }
    }

    @Throws(IOException::class)
    fun getFileFutures(): List<MarketTypeEntity> {
        // An IOException here propagates to the caller; getCacheFuturesMarketType catches it.
        val inputStream = AppProvider.provide().assets.open("futuresMarketCodes.json")
        val str = FileUtil.readTextInputStream(inputStream)
        return JSON.parseArray(str, MarketTypeEntity::class.java)
    }

    /**
     * 期货：接口获取行情列表
     */
    fun getFuturesMarketType() {
        try {
            val requestBean = marketService.requestBean
            // The reply does not come back here; it arrives asynchronously through onResponse. The
            // catch only covers building and submitting the request, and reports LOAD_ERROR.
            ThreadPoolManager.getInstance().sumbit { sendSocketRequest(requestBean) }
        } catch (e: Exception) {
            e.printStackTrace()
            loadingLayoutStatus.postValue(StatusCode.LOAD_ERROR)
        }
    }

    /**
     * 请求socket数据
     */
    private fun sendSocketRequest(bean: RequestBean) {
        try {
            SocketManager.getInstance().sendRequest(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * socket请求数据返回
     */
    private fun onResponse(response: ResponseBean) {
        // Responses for other screens share the same SocketManager listener list and are ignored.
        if (response.msgId.screenId != moduleId) {
            return
        }

        if (response.msgId.exchCode == marketService.exchCode) {
            marketService.rspParseAsync(response.payload, object : RspListMarket<MarketTypeEntity>() {
                override fun rspSucceed(list: List<MarketTypeEntity>) {
                    // An empty reply leaves the existing cache untouched.
                    if (list.isEmpty()) return
                    // The cast lets addFuturesTopType edit the parsed list in place, and the copy
                    // is what gets cached. Later calls to getCacheFutures read this cache, since
                    // marketTypes is not updated here.
                    val list2 = ArrayList(addFuturesTopType(list as MutableList<MarketTypeEntity>))
                    FuturesMarketCacheManager.setFuturesTabs(list2)
                }
            })
        }
    }

    /**
     * 非期货：本地获取顶部分类列表
     */
    fun getGoldFile(): List<MarketTypeEntity>? {
        return try {
            // The MarketCacheHelper.getSHGoldSplit flag selects which bundled asset is parsed.
            val assetsFilePath =
                if (MarketCacheHelper.getSHGoldSplit()) "marketCodes2.json" else "marketCodes.json"
            val inputStream = AppProvider.provide().assets.open(assetsFilePath)
            val str = FileUtil.readTextInputStream(inputStream)
            JSON.parseArray(str, MarketTypeEntity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure yields null, which addFuturesTopType treats as nothing to remove.
            null
        }
    }

    /**
     * 非期货：本地获取顶部分类列表
     */
    fun getGoldMarketType() {
        viewModelScope.launch {
            async {
                // postValue is safe off the main thread, and null is posted when the asset fails
                // to load.
                marketTypes.postValue(getGoldFile())
            }
        }
    }

    /**
     * 外部入口：获取顶部分类列表
     */
    fun getMarketType() {
        // ChannelUtil.hasFutures decides the path for the whole call.
        if (ChannelUtil.hasFutures()) {
            // 期货
            getCacheFuturesMarketType()
        } else {
            // 非期货
            getGoldMarketType()
        }
    }
}
