/*
 * Adapter for the ListSheetPop rows: each row is inflated from ItemListSheetBinding and shows only
 * the item's title, after the base class's own binding runs.
 */
package cn.renmetix.ones.uikit.widget.pop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.lib.bean.PopListItemBean
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.databinding.ItemListSheetBinding

class ListSheetAdapter(context: Context, data: List<PopListItemBean>) :
    BaseRVbAdapter<ItemListSheetBinding, PopListItemBean>(context, data) {

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemListSheetBinding {
        // Passing false leaves adding the row to the RecyclerView itself, while parent still
        // supplies the layout params.
        return ItemListSheetBinding.inflate(inflater, parent, false)
    }

    override fun onBindView(
        binding: ItemListSheetBinding,
        item: PopListItemBean,
        position: Int
    ) {
        super.onBindView(binding, item, position)
        binding.tvTitle.text = item.title
    }


}
