/*
 * Loads the futures asset summary into rspQueryAssetSuccess and, while the screen is resumed and
 * logged in, reloads it on a repeating ThreadPoolManager task. Each tick hops to the main looper
 * through mainHandler before calling queryAsset. onResume refreshes immediately and starts the
 * task, and onPause removes it.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.net.exception.FuturesSessionException
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.data.AssetEntity
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

import java.util.concurrent.ScheduledFuture

class AssetViewModel : BaseLoadViewModel() {
    /**
     * At most one task stays live, because startAssetRefresh removes an active one before
     * scheduling.
     */
    private var refreshTask: ScheduledFuture<*>? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private fun postQueryAsset() {
        // The pool thread that fires the tick does not call queryAsset itself; the request is
        // started on the main thread instead.
        mainHandler.post { this.runQueryAsset() }
    }

    private fun runQueryAsset() {
        queryAsset()
    }

    /**
     * Never given null: a null reply becomes an empty AssetEntity.
     */
    var rspQueryAssetSuccess = MutableLiveData<AssetEntity>()
    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        ThreadPoolManager.getInstance().removeTask(refreshTask)
    }

    override fun onPause() {
        super.onPause()
        stopAssetRefresh()
    }

    override fun onResume() {
        super.onResume()
        // While logged out, neither the immediate load nor the polling starts.
        if (FuturesAccountManager.instance.isLogin) {
            refresh()
            startAssetRefresh()
        }
    }

    /**
     * Requests the asset summary with a null argument. Completion hides the progress dialog, and a
     * futures session error calls showFuturesSessionException.
     */
    fun queryAsset() {
        compositeDisposable.add(
            AssetApi.instance.reqAsset(null,
                object : CustomObserver<AssetEntity>() {
                    override fun loadSucceeded(assetEntity: AssetEntity?) {
                        rspQueryAssetSuccess.setValue(assetEntity ?: AssetEntity())
                    }

                    override fun loadCompleted() {
                        super.loadCompleted()
                        hideProgressDialog()
                    }

                    override fun loadFuturesSessionException(e: FuturesSessionException) {
                        super.loadFuturesSessionException(e)
                        LogUtil.d("jdoe:loadFuturesSessionException")
                        showFuturesSessionException()
                    }
                })
        )
    }

    override fun refresh() {
        queryAsset()
    }

    public fun startAssetRefresh() {
        try {
            // Replacing the task instead of adding one keeps repeated onResume calls from stacking
            // polls; the task is scheduled with 60 passed for both timing arguments.
            if ((refreshTask != null && !refreshTask!!.isCancelled)) {
                ThreadPoolManager.getInstance().removeTask(refreshTask)
            }
            //设置定期轮询任务
            refreshTask = ThreadPoolManager.getInstance().scheduleAtFixedRate(
                { postQueryAsset() },
                60,
                60
            )
        } catch (e: Exception) {
            // Failures are only printed, and this call then leaves no refresh task.
            e.printStackTrace()
        }
    }

    fun stopAssetRefresh() {
        // Called from onPause; onDestroy removes the same task again.
        ThreadPoolManager.getInstance().removeTask(refreshTask)
    }
}
