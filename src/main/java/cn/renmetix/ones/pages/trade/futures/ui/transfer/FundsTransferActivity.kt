/*
 * Hosts the funds transfer screen: start() launches it with a plain explicit intent that carries
 * no extras. The two overrides give the base activity the shared fragment-container binding and
 * the FundsTransferViewModel class.
 */
package cn.renmetix.ones.pages.trade.futures.ui.transfer

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ActivityFragmentContainerBinding
import cn.renmetix.ones.pages.trade.td.vm.FundsTransferViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity

class FundsTransferActivity : BaseVMActivity<ActivityFragmentContainerBinding, FundsTransferViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FundsTransferActivity::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityFragmentContainerBinding {
        // Inflation is passed straight through, so parent and attach2Parent keep whatever meaning
        // the caller gives them.
        return ActivityFragmentContainerBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<FundsTransferViewModel> {
        return FundsTransferViewModel::class.java
    }
}
