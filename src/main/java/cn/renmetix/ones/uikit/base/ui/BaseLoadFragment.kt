/*
 * Adds pull-to-refresh, load-more and LoadSir status pages on top of BaseVMFragment, for a view
 * model that is a BaseLoadViewModel. bindRefreshLayout takes the layout from createRefreshLayout,
 * and initListener then sends its refresh and load-more gestures to the view model's refresh and
 * loadMore. The view model's noData and hasMore live data drive the status page and the
 * no-more-data footer. finishLoading stops the animations that are enabled. Status pages exist
 * only when getLoadTargetView returns a view; otherwise every status call does nothing.
 */
package cn.renmetix.ones.uikit.base.ui

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import cn.renmetix.ones.lib.enums.StatusCode
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel
import cn.renmetix.ones.uikit.widget.loadcallback.ErrorCallback
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingCallback
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback
import cn.renmetix.ones.uikit.widget.loadcallback.NoNetCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.Convertor
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

abstract class BaseLoadFragment<VB : ViewBinding, VM : BaseLoadViewModel> :
    BaseVMFragment<VB, VM>() {
    /**
     * Null until bindRefreshLayout runs, and stays null if createRefreshLayout returns null, so
     * every use goes through a safe call.
     */
    var refreshLayout: SmartRefreshLayout? = null
    /**
     * Registered in onViewCreated and set back to null in onDestroyView, so it belongs to the
     * current view only.
     */
    var loadService: LoadService<Any>? = null

    /**
     * Off by default, because it falls back to isLoadEnabled, which returns false; overriding
     * either one turns load-more on.
     */
    open fun isLoadMoreEnabled(): Boolean = isLoadEnabled()

    /**
     * Same hook as isLoadMoreEnabled.
     */
    open fun isLoadEnabled(): Boolean = false

    /**
     * On by default through isRefreshEnabled2. bindRefreshLayout, initListener and finishLoading
     * each read it again, so each one acts on the value at the moment it runs.
     */
    override fun isRefreshEnabled(): Boolean = isRefreshEnabled2()

    /**
     * Same hook as isRefreshEnabled.
     */
    open fun isRefreshEnabled2(): Boolean = true

    abstract fun createRefreshLayout(): SmartRefreshLayout?

    open fun getLoadTargetView(): View? = null

    /**
     * The cast relies on the bound view model being a BaseLoadViewModel; refreshData and
     * loadMoreData throw if no view model has been bound yet.
     */
    open fun refreshData() {
        (requireViewModel() as BaseLoadViewModel).refresh()
    }

    open fun loadMoreData() {
        (requireViewModel() as BaseLoadViewModel).loadMore()
    }

    /**
     * Converts the status through toCallbackClass; does nothing when no LoadService was
     * registered.
     */
    fun showLoadingLayout(statusCode: StatusCode) {
        this.loadService?.showWithConvertor(statusCode)
    }

    /**
     * The flag is inverted for the layout: hasMore = false calls setNoMoreData(true).
     */
    fun updateNoMoreData(hasMore: Boolean) {
        this.refreshLayout?.setNoMoreData(!hasMore)
    }

    /**
     * Example: true shows NoDataCallback; false sends LOAD_SUCCESS, which reaches SuccessCallback
     * through the else branch of toCallbackClass.
     */
    fun showEmptyOrSuccess(empty: Boolean) {
        if (empty) {
            this.showLoadingLayout(StatusCode.LOAD_NO_DATA)
        } else {
            this.showLoadingLayout(StatusCode.LOAD_SUCCESS)
        }
    }

    companion object {
        private fun handleLoadMore(fragment: BaseLoadFragment<*, *>, layout: RefreshLayout) {
            fragment.loadMoreData()
        }

        private fun handleRefresh(fragment: BaseLoadFragment<*, *>, layout: RefreshLayout) {
            fragment.refreshData()
        }

        /**
         * Switches to the loading page before refreshData asks the view model to reload, so the
         * error or empty page is replaced at once.
         */
        private fun handleReloadClick(fragment: BaseLoadFragment<*, *>, view: View) {
            fragment.loadService?.showCallback(LoadingCallback::class.java)
            fragment.refreshData()
        }

        /**
         * LOAD_ERROR and LOAD_TIMEOUT share the error page; LOAD_SUCCESS and any status not listed
         * fall through to SuccessCallback, which shows the wrapped content.
         */
        private fun toCallbackClass(statusCode: StatusCode): Class<out Callback> {
            return when (statusCode) {
                StatusCode.LOAD_ING -> LoadingCallback::class.java
                StatusCode.LOAD_ERROR, StatusCode.LOAD_TIMEOUT -> ErrorCallback::class.java
                StatusCode.LOAD_NO_DATA -> NoDataCallback::class.java
                StatusCode.LOAD_NO_NET -> NoNetCallback::class.java
                else -> SuccessCallback::class.java
            }
        }
    }

    override fun bindRefreshLayout() {
        super.bindRefreshLayout()
        this.refreshLayout = createRefreshLayout()
        this.refreshLayout?.run {
            // Keeps load-more from firing while the content does not fill the layout.
            setEnableLoadMoreWhenContentNotFull(false)
            if (!isRefreshEnabled()) {
                setEnableRefresh(false)
            }
            if (!isLoadMoreEnabled()) {
                setEnableLoadMore(false)
            }
        }
    }

    /**
     * Listeners are attached only if bindRefreshLayout has already set refreshLayout, so that call
     * has to come before this one.
     */
    override fun initListener() {
        super.initListener()
        this.refreshLayout?.run {
            if (isRefreshEnabled()) {
                setOnRefreshListener { handleRefresh(this@BaseLoadFragment, it) }
            }

            if (isLoadMoreEnabled()) {
                setOnLoadMoreListener { handleLoadMore(this@BaseLoadFragment, it) }
            }
        }
    }

    /**
     * The Convertor lets showWithConvertor take a StatusCode directly; a tap on a status page goes
     * to handleReloadClick.
     */
    fun initLoad(loadSir: LoadSir, view: View?) {
        this.loadService =
            loadSir.register(
                view,
                Callback.OnReloadListener { handleReloadClick(this@BaseLoadFragment, it) },
                Convertor<StatusCode> { statusCode -> toCallbackClass(statusCode) })
    }

    override fun observeLiveData() {
        super.observeLiveData()
        (requireViewModel() as BaseLoadViewModel).noData.observe(this) { empty ->
            showEmptyOrSuccess(empty)
        }
        (requireViewModel() as BaseLoadViewModel).hasMore.observe(this) { hasMore ->
            updateNoMoreData(hasMore)
        }
    }

    /**
     * getLoadTargetView returns null by default, so a subclass has to override it to get status
     * pages.
     */
    fun initLoadService() {
        val targetView = getLoadTargetView()
        if (targetView != null) {
            val loadSir = LoadSir.getDefault()
            initLoad(loadSir, targetView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard stops a second LoadService being registered for the same view; onDestroyView
        // clears it so a recreated view is registered again.
        if (this.loadService == null) {
            initLoadService()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.loadService = null
    }

    /**
     * Finishes only the animations that are enabled, matching the listeners that initListener
     * attached.
     */
    override fun finishLoading() {
        super.finishLoading()
        this.refreshLayout?.run {
            if (isRefreshEnabled()) {
                finishRefresh()
            }
            if (isLoadMoreEnabled()) {
                finishLoadMore()
            }
        }
    }
}
