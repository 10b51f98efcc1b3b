/*
 * Sends a request to change the trade login password and reports success on
 * rspModifyPasswordSucceeded. reqModifyPassword is the public entry point. Only modifyType 0
 * reaches modifyTradePassword, which posts the old and new passwords as Gson-built JSON, and any
 * other type does nothing.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.trade.td.api.GoldAccountApi
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

import com.google.gson.JsonObject

class ModifyPasswordVM: BaseViewModel() {
    var rspModifyPasswordSucceeded = MutableLiveData<Int>()

    private fun modifyTradePassword(oldPwd: String, newPwd: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("oldPassword", oldPwd)
        jsonObject.addProperty("newPassword", newPwd)

        val paramsJson: String = jsonObject.toString()
        compositeDisposable.add(
            GoldAccountApi.reqModifyTradeLoginPassword(paramsJson, object : CustomObserver<BaseRspBean?>(this) {
                override fun loadSucceeded(baseRspBean: BaseRspBean?) {
                    // Posts 0, the only modifyType that leads to this request.
                    rspModifyPasswordSucceeded.setValue(0)
                }
            })
        )
    }

    fun reqModifyPassword(
        modifyType: Int,
        oldPwd: String, newPwd: String
    ) {
        if (modifyType == 0) {
            modifyTradePassword(oldPwd, newPwd)
        }
    }
}
