/*
 * View model for moving funds into the gold account. Both requests build a JSON string keyed by
 * the current account's investorID and run it through netLaunch. Results come back only through
 * the LiveData fields, which the UI observes. onLoadDefault fetches the transfer time and quota
 * once; transferInFunds is a separate call.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.EncryptUtils
import cn.renmetix.ones.pages.trade.td.api.TransferApi
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferResultEntity
import cn.renmetix.ones.pages.trade.td.data.temp.TransferTimeAndQuotaEntity
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.google.gson.JsonObject
import java.util.Locale

class FundsTransferInVM : BaseViewModel() {

    var rspFundsTransferInSucceeded = MutableLiveData<FundsTransferResultEntity>()

    var rspTransferTimeAndQuotaSucceeded = MutableLiveData<TransferTimeAndQuotaEntity>()

    /**
     * Carries the server's error message when a transfer-in fails with code 999.
     */
    var showAddOpenInfoDialog = MutableLiveData<String>()

    fun onLoadDefault() {
        reqTransferTimeAndQuota()
    }

    /**
     * 请求转账时间和额度查询
     * 不做轮询
     */
    fun reqTransferTimeAndQuota() {
        val json = JsonObject().apply {
            addProperty("acct_no", GoldAccountManager.instance.account.investorID)
            addProperty("access_way", "1")
            addProperty("oper_flag", "1")
        }.toString()

        netLaunch(
            { TransferApi.instance.reqTransferTimeAndQuota(json) },
            {
                // A null response leaves the LiveData unchanged, so observers keep the previous
                // quota.
                onSuccess = {
                    it?.let { rspTransferTimeAndQuotaSucceeded.value = it }
                }
            }
        )

    }


    /**
     * 转账转入
     *
     */
    fun transferInFunds(transferAmount: String?, transferPassword: String?) {
        val json = JsonObject().apply {
            addProperty("acct_no", GoldAccountManager.instance.account.investorID)
            addProperty("access_way", "1")
            addProperty("exch_bal", transferAmount)
            // Only the lowercased MD5 string from get16ByteMD5 is sent, never the raw password.
            val md5 = EncryptUtils.get16ByteMD5(transferPassword).lowercase(Locale.getDefault())
            addProperty("fund_pwd", md5)
        }.toString()

        netLaunch(
            { TransferApi.instance.reqTransferIn(json) },
            {
                // Unlike the quota call, this assigns the response even when it is null.
                onSuccess = { rspFundsTransferInSucceeded.value = it }
                onFailed = onFailed@{ errorCode, errorMsg ->
                    //999:提示黄金账户未开通信息
                    if (errorCode != null && errorCode == 999) {
                        showAddOpenInfoDialog.value = errorMsg
                        return@onFailed
                    }

                    // Any other code, including a null code, goes to the general onFailed handling
                    // with the original arguments.
                    onFailed(errorCode, errorMsg)
                }
            }
        )
    }

}
