/*
 * Builds the trade account summary from the account cached in GoldAccountManager, without any
 * network request, and posts it to rspTradeAccountInfoSucceeded. Reading tradeAccountInfo does the
 * work, so onLoadDefault just reads it, and each read builds and posts a fresh bean. serverLogout
 * ends the session through GoldLoginApi and only logs on success.
 */
package cn.renmetix.ones.pages.mine.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.pages.mine.bean.GoldAccountInfoBean
import cn.renmetix.ones.pages.trade.td.api.GoldLoginApi
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class TradeAccountInfoVM : BaseViewModel(){

    var rspTradeAccountInfoSucceeded: MutableLiveData<GoldAccountInfoBean?> = MutableLiveData()


    /**
     * Parses a decimal string and returns -1 instead of throwing: "3" gives 3, while null, "" or
     * "abc" give -1.
     */
    fun getInteger(value: String?): Int {
        var result = -1
        try {
            result = Integer.valueOf(value)
        } catch (ignored: Exception) {}
        return result
    }

    /**
     * A getter of type Unit that is used for its side effect. Every access rebuilds the bean and
     * calls setValue, so it must be read on the main thread.
     */
    val tradeAccountInfo: Unit
        get() {
            val userInfo: GoldAccountEntity? = GoldAccountManager.instance.account
            val accountInfoBean = GoldAccountInfoBean().apply {
                // A cached account is required. If GoldAccountManager.instance.account is null,
                // the first !! throws NullPointerException and nothing is posted.
                accountno = userInfo!!.investorID
                exchchannel = userInfo!!.area_code
                exchchannelname = userInfo!!.area_name
                certstatus = getInteger(userInfo!!.cert_status)
                bankcardno = userInfo!!.td_account_no
                // openstatus is 1 when investorID is null or empty and 2 otherwise. For example,
                // an empty id gives 1.
                openstatus = if (TextUtils.isEmpty(userInfo!!.investorID)) 1 else 2
                bankcode = userInfo!!.td_bank_no
            }
            rspTradeAccountInfoSucceeded.setValue(accountInfoBean)
        }

    fun onLoadDefault() {
        tradeAccountInfo
    }

    fun serverLogout(){
        compositeDisposable.add(GoldLoginApi.instance.reqLoginOut(null, object : CustomObserver<Void?>() {

            override fun loadSucceeded(entity: Void?) {
                LogUtil.d("登出成功")
            }
        }))
    }
}
