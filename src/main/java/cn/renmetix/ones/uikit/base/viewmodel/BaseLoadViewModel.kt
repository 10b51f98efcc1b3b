/*
 * Adds two observable paging flags to BaseViewModel and an empty loadMore hook. The setters write
 * LiveData values directly, so they must be called on the main thread.
 */
package cn.renmetix.ones.uikit.base.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 带下拉分页加载功能的ViewModel
 * 只支持单独的加载更多操作！！！
 */
abstract class BaseLoadViewModel : BaseViewModel() {
    //数据加载完了，没有更多数据
    var noData = MutableLiveData<Boolean>()
    //是否还有更多数据（能否加载更多）
    var hasMore = MutableLiveData<Boolean>()


    open fun loadMore() {}

    fun setNoData(noData: Boolean) {
        this.noData.value = noData
    }

    fun setHasMore(more: Boolean) {
        hasMore.value = more
    }

}
