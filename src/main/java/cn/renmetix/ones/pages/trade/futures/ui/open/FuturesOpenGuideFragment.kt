/*
 * Shows the account-opening guide as a two-column grid of four cards and offers two exits: start a
 * new account, or sign in with an existing futures account. Each card is built from an icon, a
 * title and a description resource, turned into an OpenGuide, and passed in one list to
 * FuturesOpenGuideAdapter.
 */
package cn.renmetix.ones.pages.trade.futures.ui.open

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentFuturesOpenGuideBinding
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.StringUtil
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.futures.adapter.FuturesOpenGuideAdapter
import cn.renmetix.ones.pages.trade.futures.ui.login.FuturesLoginActivity
import cn.renmetix.ones.pages.trade.sim.bean.OpenGuide
import cn.renmetix.ones.uikit.base.ui.BaseVbFragment

class FuturesOpenGuideFragment : BaseVbFragment<FragmentFuturesOpenGuideBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFuturesOpenGuideBinding {
        return FragmentFuturesOpenGuideBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        mBinding.open.setOnClickListener {
            // Opening an account needs the app user; otherwise the app login page opens instead.
            if (UserAccountManager.isLogin()) {
                FuturesOpenAccountActivity.start(getHostContext())
            } else {
                UserLoginActivity.start(getHostContext())
            }
        }

        // Unlike the open button, this path does no app login check and goes straight to the
        // futures login screen.
        mBinding.hasAccountLogin.setOnClickListener{
            FuturesLoginActivity.start(getHostContext())
        }
    }

    override fun initData() {
        super.initData()
        // Two spans per row, so the four cards lay out as two rows of two.
        mBinding.recyclerView.layoutManager = GridLayoutManager(getHostContext(), 2)
        // The order of the adds sets the display order: guide 0 comes first and guide 3 last.
        val dataList = mutableListOf<OpenGuide>()
        dataList.add(createGuide(R.mipmap.ic_futures_open_guide0, R.string.futures_open_guide_title_0, R.string.futures_open_guide_description_0))
        dataList.add(createGuide(R.mipmap.ic_futures_open_guide1, R.string.futures_open_guide_title_1, R.string.futures_open_guide_description_1))
        dataList.add(createGuide(R.mipmap.ic_futures_open_guide2, R.string.futures_open_guide_title_2, R.string.futures_open_guide_description_2))
        dataList.add(createGuide(R.mipmap.ic_futures_open_guide3, R.string.futures_open_guide_title_3, R.string.futures_open_guide_description_3))
        mBinding.recyclerView.adapter = FuturesOpenGuideAdapter(getHostContext(), dataList)
    }

    private fun createGuide(iconRes: Int, titleRes: Int, descRes: Int): OpenGuide{
        // Only the title and description are resolved to text here; the icon stays a resource id
        // for the adapter to load.
        return OpenGuide(iconRes
            , StringUtil.getString(titleRes)
            , StringUtil.getString(descRes))
    }

    companion object {
        /**
         * Takes no arguments and sets no state, so every call returns a bare fragment.
         */
        fun newInstance(): FuturesOpenGuideFragment {
            return FuturesOpenGuideFragment()
        }
    }
}
