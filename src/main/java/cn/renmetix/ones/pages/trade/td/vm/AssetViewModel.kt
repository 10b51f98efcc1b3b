/*
 * Keeps the investor asset summary fresh. For a logged-in user, onResume loads it once and starts
 * a repeating pool task, and onPause removes that task. Each tick posts to the main looper before
 * it calls queryAsset, whose result is published to assetLiveData.
 */
package cn.renmetix.ones.pages.trade.td.vm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.net.exception.TradeSessionException
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel
import java.util.concurrent.ScheduledFuture

class AssetViewModel : BaseLoadViewModel() {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Handle of the repeating asset query; startAssetRefresh replaces it, and it is passed to
     * removeTask on pause and destroy.
     */
    private var refreshFuture: ScheduledFuture<*>? = null

    val assetLiveData = MutableLiveData<InvestorAssetEntity>()

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        ThreadPoolManager.getInstance().removeTask(refreshFuture)
    }

    override fun onPause() {
        super.onPause()
        stopAssetRefresh()
    }

    override fun onResume() {
        super.onResume()
        if (GoldAccountManager.instance.isLogin()) {
            refresh()
            startAssetRefresh()
        }
    }

    fun queryAsset() {
        compositeDisposable.add(AssetApi.instance.reqQueryAsset(null, object : CustomObserver<InvestorAssetEntity>() {
            override fun loadSucceeded(data: InvestorAssetEntity?) {
                assetLiveData.value = data
            }

            override fun loadCompleted() {
                super.loadCompleted()
                hideProgressDialog()
            }

            override fun loadTradeSessionException(e: TradeSessionException) {
                super.loadTradeSessionException(e)
                showTradeSessionException()
            }
        }))
    }

    override fun refresh() {
        queryAsset()
    }

    fun startAssetRefresh() {
        try {
            // A still-live task is removed first, so resuming twice does not leave two timers
            // querying.
            if (refreshFuture != null) {
                if (!refreshFuture!!.isCancelled) {
                    ThreadPoolManager.getInstance().removeTask(refreshFuture)
                }
            }
            // The task runs on a pool thread and only posts, leaving the query itself to the main
            // looper.
            refreshFuture = ThreadPoolManager.getInstance().scheduleAtFixedRate(Runnable {
                this.postQueryAsset(this)
            }, 60, 60)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopAssetRefresh() {
        ThreadPoolManager.getInstance().removeTask(refreshFuture)
    }

    private fun postQueryAsset(model: AssetViewModel) {
        // Moves to the main thread so that queryAsset, and the LiveData update in its observer,
        // start from the main looper rather than from the pool thread.
        mainHandler.post(
            Runnable {
                this.runQueryAsset(model)
            }
        )
    }

    private fun runQueryAsset(model: AssetViewModel) {
        model.queryAsset()
    }
}
