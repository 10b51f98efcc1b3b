/*
 * Keeps the gold trade account as a lazily loaded in-memory entity backed by a JSON string in
 * MMKV. Login means a non-empty session id. The user id is stored inside the account record as
 * investorID, so setUserId rewrites the whole record through update.
 */
package cn.renmetix.ones.lib.manage

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

object GoldAccountManager {
    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this
    private val mmkv: MMKV = MMKV.defaultMMKV()
    private var mAccount: GoldAccountEntity? = null

    fun isLogin(): Boolean = !TextUtils.isEmpty(sessionId)

    val account: GoldAccountEntity
        /**
         * Only this getter is synchronized. A missing or empty stored value gives a new blank
         * entity, which is held in memory and not saved until update or setAccount runs.
         */
        @Synchronized get() {
            if (mAccount == null) {
                val temp = mmkv.decodeString("trade_account", "")
                if (!TextUtils.isEmpty(temp)) {
                    mAccount = JSON.parseObject(temp, GoldAccountEntity::class.java)
                }
            }
            if (mAccount == null) {
                mAccount = GoldAccountEntity()
            }
            return mAccount!!
        }

    var sessionId: String
        get() = account.sessionId ?: ""
        set(value) {
            account.sessionId = value
            update()
        }

    @JvmStatic
    fun getUserId(): String? = account.investorID

    @JvmStatic
    fun setUserId(value: String?) {
        account.investorID = value
        update()
    }

    @Synchronized
    fun setAccount(value: GoldAccountEntity) {
        mAccount = value
        mmkv.encode("trade_account", JSON.toJSONString(value))
    }

    fun update() {
        mmkv.encode("trade_account", JSON.toJSONString(account))
    }

    fun login(user: GoldAccountEntity) {
        setAccount(user)
    }

    fun logout() {
        // Dropping the cached entity too makes the next read return a blank account with an empty
        // session id.
        mAccount = null
        mmkv.remove("trade_account")
    }
}
