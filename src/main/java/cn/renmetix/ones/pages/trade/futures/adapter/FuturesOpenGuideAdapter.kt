/*
 * Shows open-guide rows, setting each row's icon image, title and description from an OpenGuide.
 */
package cn.renmetix.ones.pages.trade.futures.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ItemFuturesOpenGuideBinding
import cn.renmetix.ones.pages.trade.sim.bean.OpenGuide
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

class FuturesOpenGuideAdapter(context: Context, data: MutableList<OpenGuide>) : BaseRVbAdapter<ItemFuturesOpenGuideBinding, OpenGuide>(context, data) {

    override fun onBindView(binding: ItemFuturesOpenGuideBinding, guide: OpenGuide) {
        super.onBindView(binding, guide)
        binding.iconImage.setImageResource(guide.icon)
        binding.titleText.setText(guide.title)
        binding.descriptionText.setText(guide.description)
    }

    override fun getViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup?, viewType: Int): ItemFuturesOpenGuideBinding {
        // Inflated with attach set to false, so the row view is returned unattached and the caller
        // adds it to the parent.
        return ItemFuturesOpenGuideBinding.inflate(layoutInflater, parent, false)
    }
}
