/*
 * Loads the transaction list from the asset API and publishes it through transactionList, while
 * errorState changes on either a request error or a server failure status. onLoadDefault resets
 * pageNo to defaultPage and then requests. The request is sent with a null parameter, and its
 * subscription is kept in compositeDisposable.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class OrderTransactionVM : BaseViewModel() {

    val defaultPage = 1
    val pageNo = MutableLiveData(defaultPage) //当前页
    var transactionList = MutableLiveData<List<TransactionItemEntity>>()
    var errorState = MutableLiveData<Any>()

    fun onLoadDefault() {
        pageNo.value = defaultPage
        reqQueryTransaction()
    }

    fun onLoadMore() {
    }

    fun reqQueryTransaction() {
        val observer = object : CustomObserver<List<TransactionItemEntity>>(this) {
            override fun loadSucceeded(list: List<TransactionItemEntity>?) {
                transactionList.value = list
            }

            override fun loadError(e: Throwable) {
                super.loadError(e)
                // The value posted is null, so observers can react only to the change itself and
                // get no error details from it.
                errorState.value = null
            }

            override fun loadFailed(e: ServerErrorStatusException) {
                super.loadFailed(e)
                errorState.value = null
            }
        }
        compositeDisposable.add(AssetApi.instance.reqTransactionList(null,observer))
    }
}
