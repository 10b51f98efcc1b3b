/*
 * Sends funds-transfer-out requests and the queries that support them, publishing each successful
 * response to its own LiveData field. Every request body is a JsonObject keyed on the current
 * GoldAccountManager investor ID, serialized to a string and passed to TransferApi through
 * netLaunch. onLoadDefault loads the transfer time and quota once, onResume reloads today's funds
 * each time it runs, and reqFundsTransferOut is called on demand.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.EncryptUtils
import cn.renmetix.ones.pages.trade.td.api.TransferApi
import cn.renmetix.ones.pages.trade.td.data.TodayFundsEntity
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferResultEntity
import cn.renmetix.ones.pages.trade.td.data.temp.TransferTimeAndQuotaEntity
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.google.gson.JsonObject

class FundsTransferOutVM : BaseViewModel() {
    /**
     * These three fields are only assigned inside setOnSuccess callbacks, so they keep their
     * previous value when a request does not succeed.
     */
    var rspTransferTimeAndQuotaOut = MutableLiveData<TransferTimeAndQuotaEntity>()
    var rspTodayFundsQuerySucceeded = MutableLiveData<TodayFundsEntity>()
    var rspFundsTransferOutSucceeded = MutableLiveData<FundsTransferResultEntity>()

    fun onLoadDefault() {
        reqTransferTimeAndQuotaOut()
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume() and requeries on every resume, so today's funds are fetched
        // again whenever the screen comes back.
        reqTodayFundsQuery()
    }

    fun reqFundsTransferOut(transferAmount: String?, transferPassword: String?) {
        val param = JsonObject()
        param.addProperty("acct_no", GoldAccountManager.instance.account.investorID)
        param.addProperty("access_way", "2")
        param.addProperty("exch_bal", transferAmount)
        // The password goes out as the result of EncryptUtils.get16ByteMD5, not as entered.
        param.addProperty("fund_pwd", EncryptUtils.get16ByteMD5(transferPassword))
        netLaunch({ TransferApi.instance.reqTransferOut(param.toString()) }, {
            setOnSuccess {
                rspFundsTransferOutSucceeded.value = it
            }
        })
    }

    fun reqTodayFundsQuery() {
        val param = JsonObject()
        param.addProperty("acct_no", GoldAccountManager.instance.account.investorID)
        netLaunch({ TransferApi.instance.reqTodayFunds(param.toString()) }, {
            setOnSuccess {
                rspTodayFundsQuerySucceeded.value = it
            }
        })
    }

    /**
     * 查询出金时间和额度
     */
    fun reqTransferTimeAndQuotaOut() {
        val param = JsonObject()
        param.addProperty("acct_no", GoldAccountManager.instance.account.investorID)
        // Uses the same access_way value as the transfer-out request above.
        param.addProperty("access_way", "2")
        param.addProperty("oper_flag", "1")
        netLaunch({ TransferApi.instance.reqTransferTimeAndQuota(param.toString()) }, {
            setOnSuccess {
                rspTransferTimeAndQuotaOut.value = it
            }
        })
    }
}
