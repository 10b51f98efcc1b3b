/*
 * Fetches the transaction list from AssetApi and posts it to transactionList exactly as received;
 * failures are reported through transactionError. onLoadDefault resets pageIndex to initialPage
 * before it sends the request, but the request itself passes only null as its argument.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class OrderTransactionVM : BaseViewModel() {

    val initialPage = 1
    val pageIndex = MutableLiveData(initialPage)
    var transactionList = MutableLiveData<List<TransactionItemEntity>?>()
    var transactionError = MutableLiveData<Any?>()

    fun onLoadDefault() {
        pageIndex.value = initialPage
        reqQueryTransaction()
    }

    fun onLoadMore() {
    }


    fun reqQueryTransaction() {
        compositeDisposable.add(
            AssetApi.reqTransactionList(
                null,
                object : CustomObserver<List<TransactionItemEntity>>(this) {
                    override fun loadSucceeded(list: List<TransactionItemEntity>?) {
                        transactionList.value = list
                    }

                    // Both failure paths keep the base handling and then set transactionError to
                    // null. Observers are notified but get no error detail, so a server-status
                    // failure looks the same to them as any other error.
                    override fun loadError(e: Throwable) {
                        super.loadError(e)
                        transactionError.value = null
                    }

                    override fun loadFailed(e: ServerErrorStatusException) {
                        super.loadFailed(e)
                        transactionError.value = null
                    }

                })
        )
    }
}
