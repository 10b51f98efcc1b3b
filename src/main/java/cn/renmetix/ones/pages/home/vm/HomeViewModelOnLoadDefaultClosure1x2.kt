/*
 * Coroutine body that only reads the view model's shortcut property and discards the value.
 */
package cn.renmetix.ones.pages.home.vm

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelOnLoadDefaultClosure1x2(private val model: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.shortcut
    }
}
