/*
 * Sends a new nick name to the profile-edit endpoint. Once the server accepts it, the view model
 * shows a toast, stores the name in UserAccountManager and signals saveNicknameOb.
 */
package cn.renmetix.ones.pages.mine.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.mine.api.UserLoginApi
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.alibaba.fastjson.JSONObject

class ModifyNicknameViewModel : BaseViewModel() {

    var saveNicknameOb: MutableLiveData<Boolean> = MutableLiveData()


    fun saveNickname(nickname: String?) {
        val params = JSONObject()
        // The body holds only the nickName key, so the edit touches that one field.
        params["nickName"] = nickname
        compositeDisposable.add(UserLoginApi.instance.reqEditUserInfo(params.toJSONString(),
            object : CustomObserver<BaseRspBean?>(this) {
                override fun loadSucceeded(bean: BaseRspBean?) {
                    showToast("昵称保存成功")
                    UserAccountManager.nickName = nickname
                    // saveNicknameOb is only ever set to true, so observers hear of success but
                    // never of failure.
                    saveNicknameOb.value = true
                }
            })
        )
    }
}
