/*
 * Stores the user's chosen markets as JSON in MMKV and seeds the list on first use from the
 * recommendMarketList.json asset. It also stores a few on/off display settings. There is no memory
 * cache: every read parses the stored JSON again and returns a new list. Edits load the list,
 * change it and save all of it, and the mutating methods are synchronized on the object so these
 * steps do not interleave.
 */
package cn.renmetix.ones.lib.manage

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.FileUtil
import com.alibaba.fastjson2.JSON
import com.tencent.mmkv.MMKV
import java.io.IOException

/**
 * 行情缓存
 */
object MarketCacheHelper {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    @JvmStatic
    @Synchronized
    fun getOptionMarket(): ArrayList<MarketEntity> {
        var temp = mmkv.decodeString("optionalMarketList", "")
        // Noted before the asset fallback so that the asset list is saved once. After that MMKV
        // holds a value and the asset is not read again.
        val isFileRead = TextUtils.isEmpty(temp)
        if (TextUtils.isEmpty(temp)) {
            try {
                // Needs AppProvider to have been given the Application already.
                val open = AppProvider.provide().assets.open("recommendMarketList.json")
                temp = FileUtil.readTextInputStream(open)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // If storage is empty and the asset is empty or fails to open, an empty list is returned
        // and nothing is saved.
        if (TextUtils.isEmpty(temp)) {
            return ArrayList()
        }
        val marketEntities = JSON.parseArray(temp, MarketEntity::class.java) as ArrayList<MarketEntity>
        if (isFileRead) {
            //存储文件设置的合约
            saveOptionMarkets(marketEntities)
        }
        return marketEntities
    }

    @JvmStatic
    @Synchronized
    fun addOptionMarket(marketEntity: MarketEntity) {
        val optionMarkets = getOptionMarket()
        optionMarkets.add(marketEntity)
        saveOptionMarkets(optionMarkets)
    }

    @JvmStatic
    @Synchronized
    fun deleteOptionMarket(productCode: String?) {
        val optionMarkets = getOptionMarket()
        val it = optionMarkets.iterator()
        while (it.hasNext()) {
            val market = it.next()
            // Only the first entry with a matching instID is removed. The list is saved even when
            // nothing matched.
            if (TextUtils.equals(market.instID, productCode)) {
                it.remove()
                break
            }
        }
        saveOptionMarkets(optionMarkets)
    }

    @JvmStatic
    fun isOptionMarket(productCode: String?): Boolean {
        // Each call parses the stored JSON again, so calling this inside a loop repeats that work.
        val optionMarkets = getOptionMarket()
        for (optionMarket in optionMarkets) {
            if (TextUtils.equals(optionMarket.instID, productCode)) {
                return true
            }
        }
        return false
    }

    @Synchronized
    fun toppingOptionMarket(marketEntity: MarketEntity) {
        val optionMarkets = getOptionMarket()
        val size = optionMarkets.size
        for (i in 0 until size) {
            // For example, topping C in [A, B, C] gives [C, A, B], and the passed object replaces
            // the stored one. With no match the list is saved unchanged.
            if (optionMarkets[i].instID == marketEntity.instID) {
                optionMarkets.removeAt(i)
                optionMarkets.add(0, marketEntity)
                break
            }
        }
        saveOptionMarkets(optionMarkets)
    }

    @Synchronized
    fun saveOptionMarkets(optionMarkets: ArrayList<MarketEntity>?) {
        mmkv.encode("optionalMarketList", JSON.toJSONString(optionMarkets))
    }

    @JvmStatic
    fun getSHGoldSplit(): Boolean = mmkv.decodeBool("sh_gold_split", false)

    @JvmStatic
    fun setSHGoldSplit(value: Boolean) {
        mmkv.encode("sh_gold_split", value)
    }

    @JvmStatic
    fun getShowTradeState(): Boolean = mmkv.decodeBool("show_trade_state", false)

    @JvmStatic
    fun setShowTradeState(hasGet: Boolean) {
        mmkv.encode("show_trade_state", hasGet)
    }

    /**
     * 合约更新名称
     */
    fun updateGoldName(marketEntity: MarketEntity?) {
        if (marketEntity == null) {
            return
        }
        // instID must not be null or the !! throws. The name, alternative name and accuracy are
        // overwritten in place from the ProdCodeEnum entry for that code.
        val prodCodeEnum = ProdCodeEnum.getEnumByProdCode(marketEntity.instID!!)
        marketEntity.name = prodCodeEnum.mProdCodeName
        marketEntity.alternativeName = prodCodeEnum.mProdAlternativeName
        marketEntity.accuracy = prodCodeEnum.mExact
    }

    @JvmStatic
    fun getBoothUpDownMode(): Boolean = mmkv.decodeBool("booth_up_down_mode", false)

    @JvmStatic
    fun setBoothUpDownMode(hasGet: Boolean) {
        mmkv.encode("booth_up_down_mode", hasGet)
    }

    fun getFiveRangeShow(): Boolean = mmkv.decodeBool("five_range_show", false)

    fun setFiveRangeShow(hasGet: Boolean) {
        mmkv.encode("five_range_show", hasGet)
    }
}
