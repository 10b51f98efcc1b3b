/*
 * Fetches the detail of a single funds transfer, looked up by serial number, and publishes it to
 * one LiveData field. The request parameters are built inside the netLaunch request lambda, so the
 * account ID, branch and user ID come from GoldAccountManager at the moment the request runs.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.pages.trade.td.api.TransferApi
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferSeriesListBean
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.alibaba.fastjson.JSONObject

class FundsTransferSeriesDetailVM : BaseViewModel() {

    var rspFundsTransferSeriesSuccess = MutableLiveData<FundsTransferSeriesListBean.FundsTransferSeriesBean>()

    fun getFundsTransferSeries(serialNo: String?) {
        netLaunch(
            {
                val params = JSONObject()
                params["query_type"] = 1
                val instance: GoldAccountManager = GoldAccountManager.instance
                params["acct_no"] = instance.account.investorID
                params["branch_id"] = instance.account.branch_id
                params["user_id"] = instance.account.uid
                params["days"] = "1"
                params["serial_no"] = serialNo
                TransferApi.instance.reqFundsTransferSeries(params.toJSONString())
            },
            {
                setOnSuccess {
                    // A null response or an empty query_value leaves the LiveData unchanged; if
                    // several records come back, only the first is published.
                    if (it?.query_value != null && it.query_value.isNotEmpty()) {
                        rspFundsTransferSeriesSuccess.value = it.query_value[0]
                    }
                }
            }
        )
    }
}
