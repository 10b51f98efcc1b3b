/*
 * Coroutine body that has the view model turn a deferred direction list bean into beans, then
 * publishes the first entry to showDeferredDirection.
 */
package cn.renmetix.ones.pages.home.vm

import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionListBean
import kotlinx.coroutines.CoroutineScope

/**
加载交易指令数据
 */
internal class HomeViewModelReqDeferredDirectionLoadSucceededClosure1x1(
    private val model: HomeViewModel,
    private val deferredDirectionListBean: DeferredDirectionListBean?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val beans = model.buildDeferredDirectionList(deferredDirectionListBean)
        val dataList = beans!!.dataList
        // 暂时确定为取第一个
        if (!CollectionUtil.isEmpty(dataList)) {
            // postValue lets this run off the main thread. A null or empty dataList posts nothing,
            // so observers keep the value they already had.
            model.showDeferredDirection.postValue(dataList[0])
        }
    }
}
