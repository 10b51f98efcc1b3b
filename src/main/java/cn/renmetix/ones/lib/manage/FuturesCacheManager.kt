/*
 * Caches futures data in memory, in ACache and in MMKV. ACache holds the contract list, the
 * product types for each category and the user's chosen contracts; MMKV holds small values such as
 * the list date and login preferences. Getters refill memory from ACache only while the in-memory
 * collection is empty. After the first load the memory copy wins, so changes must go through the
 * setters to be saved. Chosen-contract edits read the list through optionMarket, change it, and
 * write the whole list back.
 */
package cn.renmetix.ones.lib.manage

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.futures.ProductTypeCacheBean
import cn.renmetix.ones.lib.tool.cache.ACache
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object FuturesCacheManager {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Lazy, so CacheManager is not reached until the first cache access.
     */
    private val aCache: ACache by lazy {
        CacheManager.getInstance().getACache();
    }

    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Getters return these same objects, so a caller that mutates them changes memory without
     * saving to ACache.
     */
    private var futuresMarketCache: ArrayList<MarketEntity> = ArrayList()
    private var productTypeMap: MutableMap<String, ProductTypeCacheBean?> = LinkedHashMap()
    private var optionMarketList: ArrayList<MarketEntity> = ArrayList()

    /**
     * 缓存的合约数据的标识
     */
    var futuresMarketListDate: String
        get() {
            val date = mmkv.decodeString("cache_futures_markets_list_date", "")
            // decodeString may return null, which is mapped to an empty string.
            return date ?: ""
        }
        set(date) {
            mmkv.encode("cache_futures_markets_list_date", date)
        }

    /**
     * 合约数据
     */
    var futuresMarketList: ArrayList<MarketEntity>
        get() {
            // An empty list triggers a reload on every read, so an empty result is checked against
            // ACache again each time. clearFuturesMarketList stores an empty list, so that reload
            // also finds nothing.
            if (CollectionUtil.isEmpty(futuresMarketCache)) {
                val obj: Any? = aCache.getAsObject("cache_futures_markets_list_v2")
                if (obj != null) {
                    val markets = obj as ArrayList<MarketEntity>
                    if (!CollectionUtil.isEmpty(markets)) {
                        futuresMarketCache.clear()
                        futuresMarketCache.addAll(markets)
                    }
                }
            }
            return futuresMarketCache
        }
        set(marketEntities) {
            // Records today's date in futuresMarketListDate each time a list is stored.
            val date = TimeUtils.getToday()
            futuresMarketListDate = date
            // Copies first, so that passing futuresMarketList itself back in is not emptied by the
            // clear below.
            val markets = ArrayList(marketEntities)
            futuresMarketCache.clear()
            futuresMarketCache.addAll(markets)
            aCache.put("cache_futures_markets_list_v2", futuresMarketCache)
        }

    fun clearFuturesMarketList() {
        futuresMarketCache.clear()
        aCache.put("cache_futures_markets_list_v2", ArrayList<MarketEntity>())
    }

    /**
     * 合约类型
     */
    fun setFuturesMarketTypeList(category: String?, bean: ProductTypeCacheBean?) {
        // A null category is ignored. A null bean is stored as an empty ProductTypeCacheBean, so
        // the category still counts as present.
        category ?: return
        productTypeMap[category] = bean ?: ProductTypeCacheBean()
        // The whole map is serialized again on every set. If this runs before any get has loaded
        // the stored map, the saved JSON holds only the categories set since startup.
        aCache.put("cache_futures_markets_type_v2", Gson().toJson(productTypeMap))
    }

    fun getFuturesMarketTypeList(category: String?): ProductTypeCacheBean? {
        if (category.isNullOrEmpty()) {
            return null
        }
        // The stored JSON is loaded only while the map is empty. Once any category is in memory,
        // stored categories are no longer merged in.
        if (productTypeMap.isEmpty()) {
            val json = aCache.getAsString("cache_futures_markets_type_v2") ?: return null
            if (json.isEmpty()) {
                return null
            }
            val type = object : TypeToken<Map<String, ProductTypeCacheBean>>() {}.type
            val map = Gson().fromJson<Map<String, ProductTypeCacheBean>>(json, type)
            if (map.isNotEmpty()) {
                productTypeMap.clear()
                productTypeMap.putAll(map)
            }
        }
        return productTypeMap[category]
    }

    /**
     * 自选合约
     */
    fun addOptionMarket(marketEntity: MarketEntity) {
        val optionMarkets: ArrayList<MarketEntity> = optionMarket
        // Clears the recommend flag before adding. There is no duplicate check, so adding the same
        // instID twice stores two entries.
        marketEntity.setRecommend(false)
        optionMarkets.add(marketEntity)
        // optionMarkets is optionMarketList itself, so memory and ACache change together.
        aCache.put("cache_futures_option", optionMarkets)
    }

    fun setOptionMarket(optionMarkets: List<MarketEntity>) {
        optionMarketList.clear()
        optionMarketList.addAll(optionMarkets)
        aCache.put("cache_futures_option", optionMarketList)
    }

    fun delOptionMarket(marketEntity: MarketEntity) {
        val optionMarkets = optionMarket
        // Drops every entry with a matching instID, whereas toppingOptionMarket moves only the
        // first match.
        val newMarkets: MutableList<MarketEntity> = ArrayList()
        for (entity in optionMarkets) {
            if (marketEntity.instID != entity.instID) {
                newMarkets.add(entity)
            }
        }
        setOptionMarket(newMarkets)
    }

    fun toppingOptionMarket(marketEntity: MarketEntity) {
        val optionMarkets = optionMarket
        var size = optionMarkets.size
        // For example, topping C in [A, B, C] removes index 2 and inserts the passed object at 0,
        // giving [C, A, B]. With no match the order stays the same, but the list is still written
        // back.
        for (i in 0 until size) {
            if (optionMarkets[i].instID == marketEntity.instID) {
                optionMarkets.removeAt(i)
                optionMarkets.add(0, marketEntity)
                break
            }
        }
        aCache.put("cache_futures_option", optionMarkets)
    }

    val optionMarket: ArrayList<MarketEntity>
        get() {
            if (CollectionUtil.isEmpty(optionMarketList)) {
                val obj: Any? = aCache.getAsObject("cache_futures_option")
                if (obj != null) {
                    val markets = obj as ArrayList<MarketEntity>
                    if (!CollectionUtil.isEmpty(markets)) {
                        optionMarketList.clear()
                        optionMarketList.addAll(markets)
                    }
                }
            }
            return optionMarketList
        }

    fun isOptionMarket(productCode: String?): Boolean {
        val optionMarkets = optionMarket
        for (optionMarket in optionMarkets) {
            // TextUtils.equals treats two nulls as equal, so a null productCode matches an entry
            // whose instID is null.
            if (TextUtils.equals(optionMarket.instID, productCode)) {
                return true
            }
        }
        return false
    }

    /**
     * 上一次的登录方式. Defaults to 0 when never set.
     */
    var futuresLastLoginWay: Int
        get() = mmkv.decodeInt("futures_last_login_way", 0)
        set(way) {
            mmkv.encode("futures_last_login_way", way)
        }

    /**
     * 登录时间索引
     */
    var loginTimeIndex: Int
        get() = mmkv.decodeInt("futures_login_time_index", 0)
        set(index) {
            mmkv.encode("futures_login_time_index", index)
        }

    /**
     * 委托是否显示分钟
     */
    var orderMinutesShow: Boolean
        get() = mmkv.decodeBool("futures_order_minutes_show", false)
        set(isShow) {
            mmkv.encode("futures_order_minutes_show", isShow)
        }
}
