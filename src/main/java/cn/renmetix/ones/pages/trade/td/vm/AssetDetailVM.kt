/*
 * Loads the investor's asset summary and publishes it through assetLiveData; refresh runs the base
 * refresh first and then issues the query.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

class AssetDetailVM: BaseLoadViewModel() {
    var assetLiveData = MutableLiveData<InvestorAssetEntity>()
    override fun refresh() {
        super.refresh()
        reqQueryAsset()
    }

    fun reqQueryAsset() {
        // The subscription is added to compositeDisposable from the base class, and only a
        // successful load sets assetLiveData, even when the result is null.
        compositeDisposable.add(AssetApi.reqQueryAsset(null,
            object : CustomObserver<InvestorAssetEntity?>(this@AssetDetailVM) {
                override fun loadSucceeded(assetDetailEntity: InvestorAssetEntity?) {
                    assetLiveData.value = assetDetailEntity
                }
            }))
    }
}
