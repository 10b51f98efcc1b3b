/*
 * Holds the logged-in account as a UserAccountEntity, saved as fastjson JSON under one MMKV key
 * and cached after getAccount first loads it. The sid, uid, avatar, email, nickName and token
 * setters change the cached entity, then call update to rewrite the whole JSON. Mobile and
 * tradeCode have keys of their own, so logout leaves them in place.
 */
package cn.renmetix.ones.lib.manage

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.UserAccountEntity
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import java.io.Serializable

object UserAccountManager : Serializable {
    private const val USER_ACCOUNT = "user_account"//用户登录信息
    private const val MOBILE = "user_mobile"
    private const val TRADE_CODE = "tradeCode"

    private var mAccountEntity: UserAccountEntity? = null

    private val mmkv = MMKV.defaultMMKV()

    @JvmStatic
    fun getSID(): String? = getAccount().sid

    @JvmStatic
    fun setSID(sID: String?) {
        getAccount().sid = sID
        update()
    }

    @JvmStatic
    fun setUid(uid: String?) {
        getAccount().uid = uid
        update()
    }

    /**
     * On the first call this parses the stored JSON. If the key is empty or missing, or parsing
     * gives null, a new empty entity is cached instead. Callers never get null, but that default
     * is not saved until update or setAccount runs.
     */
    fun getAccount(): UserAccountEntity {
        if (mAccountEntity == null) {
            val json = mmkv.decodeString(USER_ACCOUNT, "")
            if (!TextUtils.isEmpty(json)) {
                mAccountEntity = JSON.parseObject(json, UserAccountEntity::class.java)
            }
        }
        if (mAccountEntity == null) {
            mAccountEntity = UserAccountEntity()
        }
        return mAccountEntity!!
    }

    var avatar: String?
        get() = getAccount().avatar
        set(avatar) {
            getAccount().avatar = avatar
            update()
        }

    var email: String?
        get() = getAccount().email
        set(email) {
            getAccount().email = email
            update()
        }

    var mobile: String?
        get() {
            return mmkv.decodeString(MOBILE, "")
        }
        set(mobile) {
            mmkv.encode(MOBILE, mobile)
        }

    var nickName: String?
        get() = getAccount().nickName
        set(nickName) {
            getAccount().nickName = nickName
            update()
        }

    var token: String?
        get() = getAccount().token
        set(token) {
            getAccount().token = token
            update()
        }

    var tradeCode: String?
        get() {
            return mmkv.decodeString(TRADE_CODE, "")
        }
        set(tradeCode) {
            mmkv.encode(TRADE_CODE, tradeCode)
        }

    /**
     * Being logged in just means the token is not empty.
     */
    fun isLogin(): Boolean {
        return !TextUtils.isEmpty(token)
    }

    fun login(user: UserAccountEntity) {
        mmkv.encode(MOBILE, user.mobile)
        setAccount(user)
    }

    /**
     * Setting token first saves the old account with an empty token. The cache is then dropped and
     * the key removed, so the next getAccount starts from a new entity.
     */
    fun logout() {
        token = ""
        mAccountEntity = null
        mmkv.remove(USER_ACCOUNT)
    }

    fun setAccount(value: UserAccountEntity) {
        mAccountEntity = value
        mmkv.encode(USER_ACCOUNT, JSON.toJSONString(value))
    }

    fun update() {
        mmkv.encode(USER_ACCOUNT, JSON.toJSONString(getAccount()))
    }
}
