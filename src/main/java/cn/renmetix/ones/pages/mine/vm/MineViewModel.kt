/*
 * Fetches the signed-in user's profile and copies its avatar, mobile and nick name into the
 * account already held by UserAccountManager, then hands the entity to observers of
 * rspUserInfoSuccess. The request and its observer are added to the compositeDisposable inherited
 * from BaseViewModel.
 */
package cn.renmetix.ones.pages.mine.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.pages.mine.api.UserLoginApi
import cn.renmetix.ones.pages.mine.data.UserBaseInfoEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.alibaba.fastjson.JSONObject

class MineViewModel : BaseViewModel() {

    var rspUserInfoSuccess: MutableLiveData<UserBaseInfoEntity> = MutableLiveData()


    fun reqUserInfo() {
        // The request body is an empty JSON object, serialized as {}.
        val params = JSONObject()
        compositeDisposable.add(UserLoginApi.instance.reqUserInfo(params.toJSONString(),
            object : CustomObserver<UserBaseInfoEntity?>(this) {
                override fun loadSucceeded(baseEntity: UserBaseInfoEntity?) {
                    // A null response changes nothing in UserAccountManager and posts nothing.
                    baseEntity?.apply {
                        UserAccountManager.getAccount().apply {
                            avatar = baseEntity.headImage
                            mobile = baseEntity.mobile
                            nickName = baseEntity.nickName
                        }
                        // update() runs only after all three fields are written, so it sees the
                        // new values together, and the LiveData is set after that.
                        UserAccountManager.update()
                        rspUserInfoSuccess.value = baseEntity
                    }

                }
            })
        )
    }
}
