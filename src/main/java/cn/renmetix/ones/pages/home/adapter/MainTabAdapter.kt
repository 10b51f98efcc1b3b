package cn.renmetix.ones.pages.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemHomePageTabBinding
import cn.renmetix.ones.pages.home.bean.MainTabBean
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The bottom bar of the main screen: one icon-and-title cell per tab, no indicator line. A tap
 * reports the tab's type; MainActivity then selects it, which marks the cell selected.
 */
class MainTabAdapter(private val tabs: MutableList<MainTabBean>) : CommonNavigatorAdapter() {

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Read live from tabs, so the navigator must be notified after the list changes.
     */
    override fun getCount(): Int = tabs.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        // Inflated without a parent; the pager title view takes it as its content below.
        val binding = ItemHomePageTabBinding.inflate(LayoutInflater.from(context))
        // Captured here, so a tap reports the tab this cell was built for.
        val tab = tabs[index]
        binding.iconImage.setImageResource(tab.icon)
        binding.titleText.text = tab.title
        // A tab is an icon over a title; the picture-only cell is not used.
        binding.imageTabIcon.visibility = View.GONE
        titleView.setContentView(binding.root)

        val selectedColor = ContextCompat.getColor(context, R.color.baseui_tab_selected_text_color)
        val normalColor = ContextCompat.getColor(context, R.color.baseui_text_gray_666666)
        // Every cell starts in the normal colour; onSelected colours the current one.
        binding.titleText.setTextColor(normalColor)
        titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            // The icons are state_selected selectors, so selecting the cell switches its icon.
            override fun onSelected(index: Int, totalCount: Int) {
                binding.rootLayout.isSelected = true
                binding.titleText.setTextColor(selectedColor)
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                binding.rootLayout.isSelected = false
                binding.titleText.setTextColor(normalColor)
            }

            // Only the selected and deselected states matter, so nothing blends while scrolling.
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        })
        // Reports the tab's type, not its index. With no listener set, taps do nothing.
        titleView.setOnClickListener { onItemClickListener?.onItemClick(tab.type) }
        return titleView
    }

    /**
     * Null means no indicator is drawn.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null

    interface OnItemClickListener {
        fun onItemClick(tabType: String?)
    }
}
