/*
 * Coroutine body that has the view model map deferred direction entities to beans, then publishes
 * the first bean to showDeferredDirection.
 */
package cn.renmetix.ones.pages.home.vm

import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionEntity
import kotlinx.coroutines.CoroutineScope

/**
加载交易指令数据
 */
internal class HomeViewModelReqDeferredDirectionV2LoadSucceededClosure1x1(
    private val model: HomeViewModel,
    private val entity: List<DeferredDirectionEntity>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val beans = model.toDeferredDirectionBeans(entity)
        // 暂时确定为取第一个
        if (!CollectionUtil.isEmpty(beans)) {
            // postValue lets this run off the main thread. When beans is null or empty nothing is
            // posted and observers keep the previous value.
            model.showDeferredDirection.postValue(beans!![0])
        }
    }
}
