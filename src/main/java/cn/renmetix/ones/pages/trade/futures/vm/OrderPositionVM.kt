/*
 * Fetches the position list from AssetApi, passing null as the request parameter, and publishes it
 * on rspQueryPositionSucceeded. A null body or list is published as null. Only the success path is
 * overridden; failures go to CustomObserver's default handling.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.data.PositionEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class OrderPositionVM : BaseViewModel() {
    var rspQueryPositionSucceeded: MutableLiveData<List<PositionEntity>?> = MutableLiveData()

    fun reqQueryPositionList() {
        compositeDisposable.add(
                AssetApi.instance.reqPositionList(
                        null,
                        object : CustomObserver<BaseListEntity<PositionEntity>?>() {
                            override fun loadSucceeded(entity: BaseListEntity<PositionEntity>?) {
                                rspQueryPositionSucceeded.value = entity?.list
                            }
                        })
        )
    }
}
