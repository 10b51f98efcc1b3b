/*
 * Shows a mutable list of strings as RecyclerView rows built from ItemCommonRecyclerViewBinding.
 * BaseRVbAdapter creates the holders, wires the clicks and counts the rows.
 */
package cn.renmetix.ones.uikit.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.databinding.ItemCommonRecyclerViewBinding

class CommonRecyclerViewAdapter (context: Context, data: MutableList<String>) :
    BaseRVbAdapter<ItemCommonRecyclerViewBinding, String>(context, data) {

    override fun onBindView(binding: ItemCommonRecyclerViewBinding, s: String) {
        super.onBindView(binding, s)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemCommonRecyclerViewBinding {
        // Passing false lets RecyclerView attach the row itself; parent only supplies the layout
        // params.
        return ItemCommonRecyclerViewBinding.inflate(inflater, parent, false)
    }
}
