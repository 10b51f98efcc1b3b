/*
 * BaseViewModel subclass that declares a single no-argument queryAppVersion method.
 */
package cn.renmetix.ones.pages.home.vm

import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

    fun queryAppVersion() {
    }
}
