/*
 * Fetches the transaction list with a null parameter and marks the no-data state when the result
 * is null or empty. It then posts the list to transactionData, and the subscription is held in
 * compositeDisposable.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

class QueryTransactionViewModel : BaseLoadViewModel() {
    var transactionData = MutableLiveData<List<TransactionItemEntity>>()

    fun reqQueryTransaction() {
        val observer =
            object : CustomObserver<List<TransactionItemEntity>>(this) {
                override fun loadSucceeded(list: List<TransactionItemEntity>?) {
                    // setNoData runs before the post, so the empty flag is already set when
                    // observers receive the list.
                    setNoData(CollectionUtil.isEmpty(list))
                    transactionData.value=list
                }
            }
        compositeDisposable.add(AssetApi.instance.reqTransactionList(null,observer))
    }
}
