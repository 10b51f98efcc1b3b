/*
 * Caches product code entities in memory and persists them as a JSON array in MMKV under one key.
 * The stored JSON is read once when the object starts, and parsing it lazily on first use also
 * fills instrumentIds. When a code is missing, reqProdCodeInfo asks the server, and save appends
 * the first returned entity and rewrites the whole array. prodCodesJson is never refreshed, so
 * getString returns the JSON loaded at startup.
 */
package cn.renmetix.ones.pages.trade.futures.manage

import android.text.TextUtils
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeEntity
import cn.renmetix.ones.pages.trade.futures.data.ProdCodeListEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import com.alibaba.fastjson.JSON
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV

object FuturesProdCodeManager {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    private val mmkv = MMKV.defaultMMKV()
    private val prodCodesJson = mmkv.decodeString("key_prod_code_manager", "") ?: ""
    /**
     * Filled during the lazy parse and by save, and used by isContain for fast lookups.
     */
    private val instrumentIds = mutableListOf<String>()

    /**
     * Parsed only once; later reads share the same mutable list that save appends to.
     */
    private val prodListLazy: MutableList<ProdCodeEntity> by lazy {
        getProdList()
    }

    private fun getCachedProdList(): MutableList<ProdCodeEntity> {
        return prodListLazy
    }

    private fun getProdList(): MutableList<ProdCodeEntity> =
        if (TextUtils.isEmpty(prodCodesJson)) {
            mutableListOf()
        } else {
            JSON.parseArray(prodCodesJson, ProdCodeEntity::class.java).apply {
                forEach {
                    it.instrumentID?.let { id -> instrumentIds.add(id) }
                }
            }
        }

    fun compareProdCodes(list: List<String>) {
        if (CollectionUtil.isEmpty(list)) return
        for (item in list) {
            if (!isContain(item)) {
                // 本地不包含该品种，需要请求品种详细信息
                reqProdCodeInfo(item)
            }
        }
    }

    /**
     * Returns null for a missing code and starts an asynchronous request, so the entity only
     * appears on a later call, after save has run.
     */
    fun getOrReqIfNotExist(prodCode: String?): ProdCodeEntity? {
        return getProdCodeInfo(prodCode).also {
            if (it == null) {
                reqProdCodeInfo(prodCode)
            }
        }
    }

    fun getProdCodeInfo(prodCode: String?): ProdCodeEntity? {
        // A linear scan: TextUtils.equals treats two nulls as equal, so a null code matches an
        // entity whose instrumentID is null.
        for (i in 0 until getCachedProdList().size) {
            val item = getCachedProdList()[i]
            if (TextUtils.equals(prodCode, item.instrumentID)) {
                return item
            }
        }
        return null
    }

    fun getString(): String {
        return prodCodesJson
    }

    fun isContain(prodCode: String?): Boolean {
        // Forces the lazy parse first; without it, instrumentIds could still be empty on the first
        // call.
        getCachedProdList()
        return instrumentIds.contains(prodCode)
    }

    fun reqProdCodeInfo(instrumentID: String?) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("instrumentID", instrumentID)
        val json = jsonObject.toString()

        AssetApi.reqProdCodeInfo(json, object : CustomObserver<ProdCodeListEntity?>() {
            override fun loadSucceeded(t: ProdCodeListEntity?) {
                // Only the first entity is saved, and a null or empty list does nothing.
                if (t?.list?.isNotEmpty() == true) {
                    t.list?.get(0)?.let {
                        save(it)
                    }
                }
            }
        })
    }

    /**
     * Synchronized so that two saves cannot both pass the duplicate check and add the same ID
     * twice.
     */
    @Synchronized
    fun save(prodCodeBean: ProdCodeEntity) {
        if (isContain(prodCodeBean.instrumentID)) {
            return
        }
        prodCodeBean.instrumentID?.let {
            instrumentIds.add(it)
        }
        getCachedProdList().add(prodCodeBean)
        mmkv.encode(
            "key_prod_code_manager",
            JSON.toJSONString(getCachedProdList())
        )
    }
}
