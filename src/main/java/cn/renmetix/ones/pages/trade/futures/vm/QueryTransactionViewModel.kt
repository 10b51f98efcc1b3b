/*
 * Requests all futures transactions with an empty instrumentID filter and publishes the returned
 * list in transactionResult as is, with no paging, grouping or reshaping of entries.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.data.FuturesTransactionEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel
import com.google.gson.JsonObject

class QueryTransactionViewModel : BaseLoadViewModel() {
    val transactionResult = MutableLiveData<List<FuturesTransactionEntity>?>()

    fun reqQueryTransaction() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("instrumentID", "")
        val json = jsonObject.toString()
        compositeDisposable.add(
            AssetApi.instance.reqTransactionList(json, object :
                CustomObserver<BaseListEntity<FuturesTransactionEntity>>() {
                override fun loadSucceeded(data: BaseListEntity<FuturesTransactionEntity>?) {
                    // A null response counts as empty, so the no-data flag is set and null is
                    // published to observers.
                    setNoData(CollectionUtil.isEmpty(data?.list))
                    transactionResult.value = data?.list
                }
            })
        )
    }
}
