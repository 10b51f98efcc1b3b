/*
 * Base activity that adds pull-to-refresh, load-more and LoadSir status pages on top of
 * BaseVMActivity. initView takes the subclass's SmartRefreshLayout, turns off the gestures it does
 * not want, and registers a LoadService on the view returned by onAttachLoadStatusView.
 * initObservable ties the view model's noData and hasMore LiveData to the status page and the
 * no-more-data footer. initListener sends gestures to refresh and loadMore, which call the view
 * model. hideOtherProgressDialog stops any running refresh or load-more animation.
 */
package cn.renmetix.ones.uikit.base.ui

import android.view.View
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import cn.renmetix.ones.lib.enums.StatusCode
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel
import cn.renmetix.ones.uikit.widget.loadcallback.ErrorCallback
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingCallback
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback
import cn.renmetix.ones.uikit.widget.loadcallback.NoNetCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.Convertor
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseLoadActivity<VB : ViewBinding, VM : BaseLoadViewModel> : BaseVMActivity<VB, VM>() {
    var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * Stays null when onAttachLoadStatusView returns null, and showLoadingLayout then does
     * nothing.
     */
    var mLoadService: LoadService<Any?>? = null



    @CallSuper
    override fun initView() {
        super.initView()

        mRefreshLayout = getRefreshLayout()

        // With the defaults, refresh is true and load-more is false, so only pull-to-refresh stays
        // enabled.
        mRefreshLayout?.let {
            if (!hasRefreshView()){
                it.setEnableRefresh(false)
            }

            if (!hasLoadMoreView()){
                it.setEnableLoadMore(false)
            }
        }

        // Guards against registering a second LoadService over one that already exists.
        if (mLoadService == null){
            initLoadService()
        }
    }

    override fun hideOtherProgressDialog() {
        super.hideOtherProgressDialog()

        mRefreshLayout?.apply {
            // Only the gestures that are enabled are finished, which matches the checks in
            // initView and initListener.
            if (hasRefreshView()){
                this.finishRefresh()
            }

            if (hasLoadMoreView()){
                this.finishLoadMore()
            }
        }
    }

    override fun initObservable() {
        super.initObservable()

        (mViewModel as BaseLoadViewModel).noData.observe(this) {
            // true shows the no-data page; false shows the success state, which is the activity's
            // own content.
            showNoDataView(it)
        }

        (mViewModel as BaseLoadViewModel).hasMore.observe(this) {
            showNoMoreView(it)
        }
    }

    /**
     * 获取刷新控件
     */
    abstract fun getRefreshLayout(): SmartRefreshLayout?

    /**
     * 是否有上拉加载更多
     */
    open fun hasLoadMoreView(): Boolean{
        return false
    }

    /**
     * 是否需要下拉刷新
     */
    open fun hasRefreshView(): Boolean{
        return true
    }

    /**
     * 下拉刷新回调
     */
    open fun refresh(){
        (mViewModel as BaseLoadViewModel).refresh()
    }

    /**
     * 上拉加载更多回调
     */
    open fun loadMore(){
        (mViewModel as BaseLoadViewModel).loadMore()
    }

    /**
     * 显示没有更多数据
     */
    fun showNoMoreView(hasMore: Boolean){
        // The flag is inverted. When hasMore is false, setNoMoreData(true) makes the footer show
        // that nothing more can load.
        mRefreshLayout?.setNoMoreData(!hasMore)
    }

    /**
     * 空数据 error 加载等状态页面
     */
    fun showNoDataView(hasNoData: Boolean){
        if (hasNoData){
            showLoadingLayout(StatusCode.LOAD_NO_DATA)
        }else{
            showLoadingLayout(StatusCode.LOAD_SUCCESS)
        }
    }

    fun showLoadingLayout(statusCode: StatusCode?){
        mLoadService?.let {
            // The code is passed through the Convertor set up in initLoad to choose which callback
            // page to show.
            it.showWithConvertor(statusCode)
        }
    }

    @CallSuper
    override fun initListener() {
        super.initListener()

        mRefreshLayout?.apply {
            //下拉刷新
            if (hasRefreshView()) {
                this.setOnRefreshListener {
                    // The qualified call targets this activity's overridable refresh, not a member
                    // of the layout.
                    this@BaseLoadActivity.refresh()
                }
            }

            //上拉加载
            if (hasLoadMoreView()){
                this.setOnLoadMoreListener {
                    this@BaseLoadActivity.loadMore()
                }
            }
        }
    }

    open fun onAttachLoadStatusView(): View? {
        return null
    }

    fun initLoadService() {
        // Runs only when a subclass supplies a target view, and onInitLoadServiceComplete is
        // reached only in that case.
        onAttachLoadStatusView()?.apply {
            // 初始化loadSir
            val loadSir = LoadSir.getDefault()

            initLoad(loadSir, this)

            onInitLoadServiceComplete()
        }
    }

    open fun onInitLoadServiceComplete() {
    }

    fun initLoad(loadSir: LoadSir, view: View?) {
        loadService@ run {
            // Retry handler for a tap on a status page. It shows the loading page first, then
            // calls refresh, which subclasses may override.
            mLoadService = loadSir.register(view, {
                //重新加载
                mLoadService?.showCallback(LoadingCallback::class.java)
                refresh()
            }, Convertor<StatusCode> { statusCode ->
                if (statusCode == StatusCode.LOAD_ING) {
                    LoadingCallback::class.java
                } else if (statusCode == StatusCode.LOAD_ERROR ||
                        statusCode == StatusCode.LOAD_TIMEOUT) {
                    // Errors and timeouts share one error page.
                    ErrorCallback::class.java
                } else if (statusCode == StatusCode.LOAD_NO_DATA) {
                    NoDataCallback::class.java
                } else if (statusCode == StatusCode.LOAD_NO_NET) {
                    NoNetCallback::class.java
                } else {
                    SuccessCallback::class.java
                }
            })
        }
    }

}
