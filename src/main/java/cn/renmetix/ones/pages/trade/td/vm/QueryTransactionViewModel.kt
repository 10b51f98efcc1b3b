/*
 * Fetches the day's filled trades from AssetApi with no parameters and publishes them to
 * transactionListData. Before publishing, setNoData is flagged when the result is null or empty.
 * The no-data flag and the list therefore always come from the same result.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

class QueryTransactionViewModel: BaseLoadViewModel() {

    var transactionListData = MutableLiveData<List<TransactionItemEntity>>()

    /**
     * 我的-资金管理-当日成交
     */
    fun reqQueryTransaction(){
        compositeDisposable.add(
            AssetApi.reqTransactionList(null, object :
                CustomObserver<List<TransactionItemEntity>?>(this@QueryTransactionViewModel) {

                override fun loadSucceeded(t: List<TransactionItemEntity>?) {
                    setNoData(CollectionUtil.isEmpty(t))
                    transactionListData.value = t
                }
            })
        )
    }

}
