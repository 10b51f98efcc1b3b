/*
 * Sends a new email to the profile-edit endpoint. Once the server accepts it, the view model shows
 * a toast, stores the email in UserAccountManager and signals saveEmailOb with true.
 */
package cn.renmetix.ones.pages.mine.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.mine.api.UserLoginApi
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.alibaba.fastjson.JSONObject

class ModifyEmailViewModel : BaseViewModel() {

    var saveEmailOb: MutableLiveData<Boolean> = MutableLiveData()


    fun saveEmail(email: String?) {
        val params = JSONObject()
        // The body carries only the email field, so no other profile field is sent with this edit.
        params["email"] = email
        compositeDisposable.add(UserLoginApi.instance.reqEditUserInfo(params.toJSONString(),
            object : CustomObserver<BaseRspBean?>(this) {
                override fun loadSucceeded(bean: BaseRspBean?) {
                    showToast("邮箱保存成功")
                    // The local copy changes only in the success callback, so a failed save leaves
                    // UserAccountManager untouched.
                    UserAccountManager.email = email
                    saveEmailOb.value = true
                }
            })
        )
    }
}
