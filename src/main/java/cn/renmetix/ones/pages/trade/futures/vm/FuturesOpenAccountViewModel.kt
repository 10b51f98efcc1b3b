/*
 * Holds two LiveData values, a title string and an open-channel entity, and has no logic of its
 * own that sets them.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.pages.trade.futures.bean.FuturesOpenChannelEntity
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

class FuturesOpenAccountViewModel : BaseViewModel() {
    var rspChangeTitle = MutableLiveData<String>()
    var futuresOpenChannelOb = MutableLiveData<FuturesOpenChannelEntity>()
}
