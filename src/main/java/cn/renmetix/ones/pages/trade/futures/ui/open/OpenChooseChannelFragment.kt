/*
 * Channel-choice step of the opening flow. It uses FuturesOpenAccountViewModel scoped to its host
 * activity and sets the activity title through rspChangeTitle.
 */
package cn.renmetix.ones.pages.trade.futures.ui.open

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.databinding.FragmentOpenChooseChannelBinding
import cn.renmetix.ones.pages.trade.futures.vm.FuturesOpenAccountViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment

import io.reactivex.disposables.CompositeDisposable

class OpenChooseChannelFragment: BaseVMFragment<FragmentOpenChooseChannelBinding, FuturesOpenAccountViewModel>() {
    override fun getViewModelClass(): Class<FuturesOpenAccountViewModel> = FuturesOpenAccountViewModel::class.java
    override fun isActivityScoped(): Boolean = true
    lateinit var mCompositeDisposable: CompositeDisposable

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOpenChooseChannelBinding {
        return FragmentOpenChooseChannelBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        // Created in initData, so reading the lateinit field before that point throws
        // UninitializedPropertyAccessException.
        mCompositeDisposable = CompositeDisposable()
    }

    override fun onResume() {
        super.onResume()
        // Written on every resume rather than once, so the title comes back when the user returns
        // here from a later screen.
        requireViewModel().rspChangeTitle.value = "选择开户渠道"
    }
}
