/*
 * Asks the server through SettingApi to close the current account, and on success posts a fixed
 * confirmation message to showCloseAccountSucceed for the screen to show.
 */
package cn.renmetix.ones.pages.mine.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.pages.mine.api.SettingApi
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class CloseAccountViewModel : BaseViewModel() {

    var showCloseAccountSucceed: MutableLiveData<String> = MutableLiveData()


    /**
     * 注销账号
     */
    fun closeAccount(){
        // The request passes null as its only argument, and only a success handler is set, so a
        // failure posts nothing here.
        netLaunch( {SettingApi.instance.reqCloseAccount(null)}){
            setOnSuccess{
                showCloseAccountSucceed.value = "申请注销成功"
            }
        }
    }
}
