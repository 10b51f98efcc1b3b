package cn.renmetix.ones.lib.manage

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV

/**
 * Same pattern as the futures manager, but stored under "trade_account" and the user id is the
 * entity's investorID.
 */
object GoldAccountManager {
    private val mmkv: MMKV = MMKV.defaultMMKV()
    private var account: GoldAccountEntity? = null
    val isLogin: Boolean
        get() = !TextUtils.isEmpty(sessionId)

    @Synchronized
    fun getAccount(): GoldAccountEntity {
        if (account == null) {
            val temp = mmkv.decodeString("trade_account", "")
            if (!TextUtils.isEmpty(temp)) {
                account = JSON.parseObject(temp, GoldAccountEntity::class.java)
            }
        }
        if (account == null) {
            account = GoldAccountEntity()
        }
        return account!!
    }

    /**
     * Never null; an absent session reads as an empty string, which isLogin treats as logged out.
     */
    val sessionId: String
        get() = getAccount().sessionId ?: ""

    fun setSessionId(value: String) {
        getAccount().sessionId = value
        update()
    }

    /**
     * Writing the id persists the whole account, so logout also clears it.
     */
    @JvmStatic
    var userId: String?
        get() = getAccount().investorID
        set(value) {
            getAccount().investorID = value
            update()
        }

    @Synchronized
    fun setAccount(value: GoldAccountEntity) {
        account = value
        mmkv.encode("trade_account", JSON.toJSONString(value))
    }

    fun update() {
        mmkv.encode("trade_account", JSON.toJSONString(getAccount()))
    }

    fun login(user: GoldAccountEntity) {
        setAccount(user)
    }

    fun logout() {
        account = null
        mmkv.remove("trade_account")
    }
}
