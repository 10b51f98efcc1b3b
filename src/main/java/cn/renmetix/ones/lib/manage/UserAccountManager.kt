package cn.renmetix.ones.lib.manage

import android.text.TextUtils
import cn.renmetix.ones.lib.bean.UserAccountEntity
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import java.io.Serializable

/**
 * The account is cached in memory after the first read and kept in MMKV as fastjson JSON under
 * USER_ACCOUNT; mobile and tradeCode are kept under their own keys, outside that JSON.
 */
object UserAccountManager : Serializable {
    private const val USER_ACCOUNT = "user_account"//用户登录信息
    private const val MOBILE = "user_mobile"
    private const val TRADE_CODE = "tradeCode"

    private var mAccountEntity: UserAccountEntity? = null

    private val mmkv = MMKV.defaultMMKV()

    @JvmStatic
    fun getSID(): String? = account.sid

    @JvmStatic
    fun setSID(sID: String?) {
        account.sid = sID
        update()
    }

    @JvmStatic
    fun setUid(uid: String?) {
        account.uid = uid
        update()
    }

    /**
     * Never returns null: with no stored or unparsable-to-null JSON it creates an empty entity,
     * which stays in memory but is not saved until a setter calls update().
     */
    val account: UserAccountEntity
        get() {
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

    val avatar: String?
        get() = account.avatar

    val email: String?
        get() = account.email

    val mobile: String?
        get() {
            // Read from its own key, so setAccount and update do not change it; login writes it
            // separately.
            return mmkv.decodeString(MOBILE, "")
        }

    val nickName: String?
        get() = account.nickName

    val token: String?
        get() = account.token

    val tradeCode: String?
        get() {
            return mmkv.decodeString(TRADE_CODE, "")
        }

    val isLogin: Boolean
        get() {
            val token = token
            // Logged in means only that the token is non-empty; other fields are not checked.
            return !TextUtils.isEmpty(token)
        }

    fun login(user: UserAccountEntity) {
        mmkv.encode(MOBILE, user.mobile)
        setAccount(user)
    }

    fun logout() {
        // The token is cleared and saved first, then the saved JSON is removed, so the next
        // account read starts from an empty entity.
        setToken("")
        mAccountEntity = null
        mmkv.remove(USER_ACCOUNT)
    }

    fun setAccount(value: UserAccountEntity) {
        mAccountEntity = value
        mmkv.encode(USER_ACCOUNT, JSON.toJSONString(value))
    }

    fun setAvatar(avatar: String?) {
        account.avatar = avatar
        update()
    }

    fun setEmail(email: String?) {
        account.email = email
        update()
    }

    fun setMobile(mobile: String?) {
        mmkv.encode(MOBILE, mobile)
    }

    fun setNickName(nickName: String?) {
        account.nickName = nickName
        update()
    }

    fun setToken(token: String?) {
        account.token = token
        update()
    }

    fun setTradeCode(tradeCode: String?) {
        mmkv.encode(TRADE_CODE, tradeCode)
    }

    fun update() {
        mmkv.encode(USER_ACCOUNT, JSON.toJSONString(account))
    }
}
