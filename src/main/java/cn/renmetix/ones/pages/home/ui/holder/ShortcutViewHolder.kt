/*
 * Shows shortcut entries in a paged grid with a slider indicator, and runs an entry's link when it
 * is tapped. initView creates the adapter once over mList; setNewData later refills that same list
 * in place and notifies the grid, so the adapter and the click handler both work from the refilled
 * list without a new adapter. An empty list hides the block and keeps the old entries.
 */
package cn.renmetix.ones.pages.home.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.manage.ActionManager
import cn.renmetix.ones.pages.home.adapter.ShortCutAdapter
import cn.renmetix.ones.pages.home.data.ShortcutEntity
import cn.renmetix.ones.pages.home.vm.HomeViewModel
import cn.renmetix.ones.uikit.databinding.LayoutHomeShortcutBinding
import cn.renmetix.ones.uikit.utils.SizeUtils

/**
 * 首页快捷入口模块
 */
class ShortcutViewHolder(
    private val viewModel: HomeViewModel
) : BlockViewHolder<List<ShortcutEntity>, LayoutHomeShortcutBinding>() {

    private var adapter: ShortCutAdapter? = null
    /**
     * The click handler indexes into this list; setNewData refills it with clear and addAll rather
     * than assigning a new one, keeping the instance initView handed to the adapter.
     */
    var mList: MutableList<ShortcutEntity> = mutableListOf()

    override fun setNewData(data: List<ShortcutEntity>) {
        if (!CollectionUtil.isEmpty(data)) {
            contentView.visibility = View.VISIBLE
            mList.clear()
            mList.addAll(data)
            // Five or more entries need a second grid row, so the pager is raised to 140dp; the
            // height is not set back for a later shorter list.
            if (data.size > 4) {
                val params = mBinding.gridViewPager.layoutParams
                params.height = SizeUtils.dp2px(140f)
                mBinding.gridViewPager.layoutParams = params
            }
            // The grid is told to redraw because mList was changed in place under the existing
            // adapter.
            mBinding.gridViewPager.notifyDataSetChanged()
            mBinding.indicatorView.setSliderColor(
                ContextCompat.getColor(mContext, R.color.gray_0D666666),
                ContextCompat.getColor(mContext, R.color.white)
            )
            mBinding.indicatorView.setSliderWidth(60f, 60f)
            mBinding.indicatorView.setSliderHeight(10f)
            mBinding.indicatorView.setSlideMode(3)
            mBinding.indicatorView.setIndicatorStyle(2)
            mBinding.indicatorView.setupWithViewPager(mBinding.gridViewPager)
        } else {
            contentView.visibility = View.GONE
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): LayoutHomeShortcutBinding {
        return LayoutHomeShortcutBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initView() {
        adapter = ShortCutAdapter(mContext, mList)
        mBinding.gridViewPager.adapter = adapter
        // i is the tapped position and indexes mList; taps ClickFilter flags as a double click run
        // no action.
        mBinding.gridViewPager.setOnItemClickListener { adapterView, view, i, l ->
            if (ClickFilter.isDoubleClick(view))
                return@setOnItemClickListener
            val entity = mList[i]
            ActionManager.action(mContext, entity.link)
        }
    }

}
