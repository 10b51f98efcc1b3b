/*
 * Holds the investor's asset summary and refreshes it on a timer while the screen is resumed. When
 * the user is logged in, onResume queries once right away and starts a repeating pool task. Each
 * tick posts to the main handler, which calls queryAsset through runAssetQuery. onPause and
 * onDestroy remove the task, and each successful reply replaces asset.
 */
package cn.renmetix.ones.pages.trade.sim.vm

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.net.exception.SimSessionException
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.InvestorAssetEntity
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

import java.util.concurrent.ScheduledFuture

class AssetViewModel : BaseLoadViewModel() {

    var asset = MutableLiveData<InvestorAssetEntity?>()
    var refreshTask: ScheduledFuture<*>? = null
    val mainHandler = Handler(Looper.getMainLooper())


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

        if (UserAccountManager.isLogin()) {
            refresh();
            startAssetRefresh()
        }
    }

    fun queryAsset() {
        compositeDisposable.add(AssetApi.reqQueryAsset(null, object :
            CustomObserver<InvestorAssetEntity?>() {
            override fun loadSucceeded(assetEntity: InvestorAssetEntity?) {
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

    override fun refresh() {
        queryAsset()
    }

    fun startAssetRefresh() {
        try {
            // An active task is removed first, so repeated onResume calls don't stack timers.
            if (null != refreshTask && !refreshTask!!.isCancelled) {
                ThreadPoolManager.getInstance().removeTask(refreshTask)
            }
            // 60 is passed as both scheduling arguments; the first load comes from refresh in
            // onResume, not from this task.
            refreshTask = ThreadPoolManager.getInstance().scheduleAtFixedRate({
                postAssetQuery()
            }, 60, 60)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopAssetRefresh() {
        ThreadPoolManager.getInstance().removeTask(refreshTask)
    }


     private fun postAssetQuery() {
        // The pool thread only posts; queryAsset itself runs on the main looper, where it creates
        // the request and its observer.
        mainHandler.post {
            runAssetQuery(this)
        }
    }

    companion object{
        private fun runAssetQuery(
            viewModel: AssetViewModel
        ) {
            // Takes the view model explicitly and forwards to queryAsset.
            viewModel.queryAsset()
        }
    }
}
