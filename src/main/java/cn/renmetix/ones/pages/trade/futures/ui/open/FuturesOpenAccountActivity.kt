/*
 * Hosts the futures account-opening flow. Its screens live in a navigation host, and back and up
 * presses go through that host's nav controller before the activity itself closes. Fragments in
 * the flow write a title into rspChangeTitle on FuturesOpenAccountViewModel, and the activity
 * observes it and passes each value to setTitle, so the title follows the screen shown.
 */
package cn.renmetix.ones.pages.trade.futures.ui.open

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.Navigation

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityFuturesOpenAccountBinding
import cn.renmetix.ones.pages.trade.futures.bean.FuturesOpenChannelEntity
import cn.renmetix.ones.pages.trade.futures.listener.IChooseChannel
import cn.renmetix.ones.pages.trade.futures.listener.ISetTitle
import cn.renmetix.ones.pages.trade.futures.vm.FuturesOpenAccountViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity

class FuturesOpenAccountActivity : BaseVMActivity<ActivityFuturesOpenAccountBinding, FuturesOpenAccountViewModel>()
    , IChooseChannel, ISetTitle {
    /**
     *选择的开户渠道,IChooseChannel实现
     */
    override var channel: FuturesOpenChannelEntity? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ActivityFuturesOpenAccountBinding {
        return ActivityFuturesOpenAccountBinding.inflate(inflater, parent, attachToParent)
    }

    override fun getViewModel(): Class<FuturesOpenAccountViewModel> {
        return FuturesOpenAccountViewModel::class.java
    }

    override fun initListener() {
        super.initListener()
    }

    override fun initObservable() {
        super.initObservable()
        // Observed with the activity as lifecycle owner, so values arrive only while it is at
        // least started. Titles set by the fragments reach this observer only when they write to
        // this same ViewModel instance.
        mViewModel.rspChangeTitle.observe(this) {
            setTitle(it)
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.fragment_container_nav_host)
            .navigateUp()
    }

    override fun onBackPressed() {
        // navigateUp returns true when it moved to another destination in the graph. Only when it
        // cannot, for example at the start destination, does the default back handling run and
        // close the activity.
        if (Navigation.findNavController(this, R.id.fragment_container_nav_host).navigateUp()) {

        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FuturesOpenAccountActivity::class.java)
            context.startActivity(intent)
        }
    }
}
