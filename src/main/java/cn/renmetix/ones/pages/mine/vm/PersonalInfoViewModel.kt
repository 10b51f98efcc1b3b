/*
 * Backs the personal-info screen. It ends the server session, shows a freshly picked avatar
 * bitmap, and saves an uploaded avatar URL to the profile. updatePic changes only local state,
 * while updatePicLocalUrl sends the URL to the server first and updates UserAccountManager and
 * rspEditHeadSucceeded only after success.
 */
package cn.renmetix.ones.pages.mine.vm

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.pages.mine.api.UserLoginApi
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.alibaba.fastjson.JSONObject

class PersonalInfoViewModel : BaseViewModel() {

    var setImageBitmap: MutableLiveData<Bitmap> = MutableLiveData()
    var rspEditHeadSucceeded: MutableLiveData<String> = MutableLiveData()


    /** Ends the server session; onDone runs once the request is done, whatever its answer. */
    fun serverLogout(onDone: () -> Unit){
        compositeDisposable.add(UserLoginApi.instance.reqLogout(null, object : CustomObserver<BaseRspBean?>() {

            override fun loadSucceeded(baseEntity: BaseRspBean?) {
                LogUtil.d("登出成功")
            }

            override fun loadCompleted() {
                onDone()
            }
        }))
    }

    /**
     * No network call is made, and the toast is shown as soon as the bitmap is handed over to
     * setImageBitmap.
     */
    fun updatePic(image:Bitmap){
        showToast("更新头像成功")
        setImageBitmap.value = image
    }

    fun updatePicLocalUrl(url:String){
        val params:JSONObject = JSONObject()
        // Only headImage is sent, and the same URL is what gets stored as the local avatar once
        // the server accepts it.
        params.put("headImage",url)
        compositeDisposable.add(UserLoginApi.instance.reqEditUserInfo(params.toJSONString(), object : CustomObserver<BaseRspBean?>(this) {

            override fun loadSucceeded(bean: BaseRspBean?) {
                showToast("更新头像成功")
                UserAccountManager.avatar = url
                rspEditHeadSucceeded.value = url
            }
        }))
    }
}
