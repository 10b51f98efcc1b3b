/*
 * Builds HTTP request parameters: a signed form map keyed by exch_code, head, json and
 * verify_code, and JSON request bodies that may carry a session ID. For the map, toMap asks the
 * shared singleton's buildCommonHead for a JSON header, then signs exch_code, that header and the
 * payload through buildVerifyCode. The header fields and any injected session ID are read from the
 * account managers when the call is made, so the values held at that moment are the ones sent. A
 * null or empty payload becomes the empty object {}.
 */
package cn.renmetix.ones.net.help

import android.text.TextUtils

import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.tool.base64.BASE64Encoder
import cn.renmetix.ones.lib.utils.EncryptUtils
import cn.renmetix.ones.net.bean.BaseReqBean
import cn.renmetix.ones.net.bean.CommonHeadBean
import cn.renmetix.ones.net.enums.HttpReqCodeEnum

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 *
 * Describe: 创建http请求参数
 */
class ReqParamsCreator {

    companion object {
        @JvmField
        val instance = ReqParamsCreator()

        /**
         * 将json解析为Map，json为空时返回空Map
         */
        @JvmStatic
        fun toMap(json: String?): Map<String, String> {
            val map: Map<String, String>
            // An empty or null string yields a new empty HashMap; otherwise fastjson parses the
            // object and the cast is not verified, so entries keep whatever types fastjson parsed.
            if (TextUtils.isEmpty(json)) {
                map = HashMap()
            } else {
                @Suppress("UNCHECKED_CAST")
                map = JSON.parseObject(json) as Map<String, String>
            }
            return map
        }

        /**
         * json为null时:会默认赋值{}
         */
        @JvmStatic
        fun toMap(httpRequestCodeEnum: HttpReqCodeEnum, json: String?): HashMap<String, String> {
            // Empty input becomes "{}", so neither the json entry nor the signature is built from
            // null.
            val jsonStr = if (TextUtils.isEmpty(json)) {
                JSON.toJSONString(JSONObject())
            } else {
                json
            }
            val map = HashMap<String, String>()
            // The header is built once, and the same string goes both into the map and into the
            // signature.
            val head = this.instance.buildCommonHead(httpRequestCodeEnum)
            map["exch_code"] = httpRequestCodeEnum.mExchCode
            map["head"] = head

            // type=4 时json需要附加期货session
            if (httpRequestCodeEnum.mType == 4) {
                // The payload goes through addFuturesSessionId; if that returns null, the json
                // entry is an empty string.
                map["json"] = FuturesAccountManager.instance.addFuturesSessionId(jsonStr) ?: ""
            } else {
                map["json"] = jsonStr!!
            }
            map["verify_code"] =
                this.instance.buildVerifyCode(httpRequestCodeEnum.mExchCode, head, jsonStr!!)
            return map
        }

        /**
         * 模拟盘的body请求
         */
        @JvmStatic
        fun toSimBody(json: String?): RequestBody {
            var jsonStr = json
            // Only a non-empty token is written as sessionID into the payload, replacing any
            // sessionID already there; for example {"a":1} gains a sessionID key holding the
            // token.
            val token = UserAccountManager.token
            if (!TextUtils.isEmpty(token)) {
                //模拟盘需要增加主session
                val jsonObject =
                    if (TextUtils.isEmpty(jsonStr)) JSONObject() else JSON.parseObject(jsonStr)
                jsonObject["sessionID"] = token
                jsonStr = JSON.toJSONString(jsonObject)
            }
            // Reached with null or empty only when no token was added, and such input then becomes
            // "{}".
            if (jsonStr == null || jsonStr.isEmpty()) {
                jsonStr = JSON.toJSONString(JSONObject())
            }
            return jsonStr!!.toRequestBody(
                "application/json".toMediaType()
            )
        }

        @JvmStatic
        fun toTradeBody(json: String?): RequestBody {
            var jsonStr = json
            // Same steps as toSimBody, but with the GoldAccountManager session ID, which is
            // treated here as non-null.
            val sessionId = GoldAccountManager.instance.sessionId
            if (sessionId.isNotEmpty()) {
                val jsonObject =
                    if (TextUtils.isEmpty(jsonStr)) JSONObject() else JSON.parseObject(jsonStr)
                jsonObject["sessionID"] = sessionId
                jsonStr = JSON.toJSONString(jsonObject)
            }
            if (jsonStr == null || jsonStr.isEmpty()) {
                jsonStr = JSON.toJSONString(JSONObject())
            }
            return jsonStr!!.toRequestBody(
                "application/json".toMediaType()
            )
        }

        @JvmStatic
        fun toUserBody(json: String?): RequestBody {
            // The payload is sent as given, with no session injected; empty input becomes "{}".
            val jsonStr = if (TextUtils.isEmpty(json)) {
                JSON.toJSONString(JSONObject())
            } else {
                json
            }
            return jsonStr!!.toRequestBody("application/json".toMediaType())
        }
    }

    fun toMap(
        httpRequestCodeEnum: HttpReqCodeEnum,
        bean: BaseReqBean?
    ): HashMap<String, String> {
        // Gson serializes a null bean to the text "null", which is not empty and so passes through
        // as the payload.
        return toMap(httpRequestCodeEnum, Gson().toJson(bean))
    }

    /**
     * 创建公共请求头(json)
     */
    fun buildCommonHead(httpRequestCodeEnum: HttpReqCodeEnum): String {
        val headBean = CommonHeadBean()

        val goldUserAccount = GoldAccountManager.instance.account
        // The branch ID is copied only when non-empty; otherwise the header keeps CommonHeadBean's
        // default.
        if (!TextUtils.isEmpty(goldUserAccount.branch_id)) {
            headBean.h_branch_id = goldUserAccount.branch_id
        }

        //如果是期货的session不需要使用交易类session
        if (4 != httpRequestCodeEnum.mType) {
            // Type 4 leaves h_session_id unset, since toMap puts the futures session inside json
            // for that type.
            headBean.h_session_id = goldUserAccount.session_id ?: ""
        }
        // Type 1 takes uid and every other type takes investorID, with null written as an empty
        // string.
        if (httpRequestCodeEnum.mType == 1) {
            //type为1时,使用用户认证id
            headBean.h_uid = goldUserAccount.uid ?: ""
        } else {
            headBean.h_uid = goldUserAccount.investorID ?: ""
        }

        val userAccount = UserAccountManager
        // The area code is added only when the account has one and this request's exch_code
        // differs from DEFERRED_DIRECTION's.
        if (!TextUtils.isEmpty(userAccount.getAccount().channelAreaCode) && !TextUtils.equals(HttpReqCodeEnum.DEFERRED_DIRECTION.mExchCode,
                httpRequestCodeEnum.mExchCode
            )
        ) {
            headBean.h_area_code = userAccount.getAccount().channelAreaCode ?: ""
        }
        return Gson().toJson(headBean)
    }

    /**
     * 生成验证码，签名方法：先md5再base64
     */
    fun buildVerifyCode(exchCode: String?, head: String?, json: String?): String {
        // Joins the fields in fixed order with the fixed check_code suffix (a null field becomes
        // the text "null"), hashes the UTF-8 bytes with EncryptUtils.encryptMD5, then
        // Base64-encodes the digest; changing any order or separator changes the signature.
        val s =
            "exch_code=" + exchCode + "&head=" + head + "&json=" + json + "&check_code=0123456789"
        return BASE64Encoder().encode(EncryptUtils.encryptMD5(s.toByteArray()))
    }
}
