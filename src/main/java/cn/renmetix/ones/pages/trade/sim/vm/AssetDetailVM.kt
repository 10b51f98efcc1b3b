/*
 * Fetches the investor's asset summary through AssetApi and publishes it in asset. refresh runs
 * the base class's refresh first and then issues the query. The observer hides the progress dialog
 * when the request completes and shows the sim-session message on a SimSessionException.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

class AssetDetailVM : BaseLoadViewModel() {

    var asset = MutableLiveData<InvestorAssetEntity?>()

    override fun refresh() {
        super.refresh()
        reqQueryAsset()
    }

    fun reqQueryAsset(){
        // The subscription goes into compositeDisposable so it can be disposed together with the
        // view model's other subscriptions; the null first argument is passed to AssetApi as-is.
        compositeDisposable.add(AssetApi.reqQueryAsset(null, object :
            CustomObserver<InvestorAssetEntity?>() {
            override fun loadSucceeded(assetEntity: InvestorAssetEntity?) {
                // A null result is stored as well, so observers of asset must handle null.
                asset.value = assetEntity
            }

            override fun loadCompleted() {
                super.loadCompleted()
                hideProgressDialog()
            }


            override fun loadSimSessionException(e: SimSessionException) {
                super.loadSimSessionException(e)
                showSimSessionException()
            }
        }))
    }
}
