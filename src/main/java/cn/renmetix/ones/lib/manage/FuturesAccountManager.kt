/*
 * Keeps the futures account as a lazily loaded in-memory copy of a JSON record stored in MMKV, and
 * treats the user as logged in while its session id is non-empty. Reads go through getAccount,
 * which fills the cache from storage or with a blank entity. Setters change that shared object,
 * then update rewrites the stored JSON. The user id is kept under its own MMKV key, apart from the
 * account record. addFuturesSessionId writes the current session id into an outgoing JSON body.
 */
package cn.renmetix.ones.lib.manage

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.FuturesAccountEntity
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object FuturesAccountManager {
    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this
    private val mmkv: MMKV = MMKV.defaultMMKV()
    private var account: FuturesAccountEntity? = null

    val isLogin: Boolean
        get() = !TextUtils.isEmpty(getSessionId())

    @Synchronized
    fun getAccount(): FuturesAccountEntity {
        if (account == null) {
            val temp = mmkv.decodeString("futures_account", "")
            if (!TextUtils.isEmpty(temp)) {
                account = JSON.parseObject(temp, FuturesAccountEntity::class.java);
            }
        }
        // Falls back to a new entity when nothing is stored, so callers never get null. That blank
        // entity stays in memory only until update or setAccount saves it.
        if (account == null) {
            account = FuturesAccountEntity()
        }
        return account!!
    }

    fun getSessionId(): String {
        return getAccount().sessionId ?: ""
    }

    fun setSessionId(value: String) {
        getAccount().sessionId = value
        update()
    }

    fun getUserId(): String? {
        return mmkv.decodeString("futures_userId", "")
    }

    fun setUserId(value: String?) {
        mmkv.encode("futures_userId", value)
    }

    @Synchronized
    fun setAccount(value: FuturesAccountEntity) {
        account = value
        mmkv.encode("futures_account", JSON.toJSONString(value))
    }

    fun update() {
        mmkv.encode("futures_account", JSON.toJSONString(getAccount()))
    }

    fun login(user: FuturesAccountEntity) {
        setAccount(user)
    }

    fun logout() {
        // Clearing the cached object as well as the key makes the next getAccount return a blank
        // entity, so isLogin becomes false.
        account = null
        mmkv.remove("futures_account")
    }

    fun addFuturesSessionId(json: String?): String? {
        try {
            // With no session id, or when json cannot be parsed as an object, the input comes back
            // unchanged. Otherwise any existing sessionId field is overwritten.
            if (!TextUtils.isEmpty(getSessionId())) {
                val jsonObject = JSONObject(json)
                jsonObject.put("sessionId", getSessionId())
                return jsonObject.toString()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return json
    }
}
