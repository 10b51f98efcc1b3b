/*
 * Account-opening step that only inflates its layout and binds the FuturesOpenAccountViewModel
 * shared with its host activity. It sets no title of its own, so the activity keeps whatever title
 * was last written.
 */
package cn.renmetix.ones.pages.trade.futures.ui.open

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.databinding.FragmentOpenProcessBinding
import cn.renmetix.ones.pages.trade.futures.vm.FuturesOpenAccountViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment

class OpenProcessFragment: BaseVMFragment<FragmentOpenProcessBinding, FuturesOpenAccountViewModel>() {
    override fun getViewModelClass(): Class<FuturesOpenAccountViewModel> = FuturesOpenAccountViewModel::class.java
    override fun isActivityScoped(): Boolean = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOpenProcessBinding {
        return FragmentOpenProcessBinding.inflate(inflater, container, false)
    }
}
