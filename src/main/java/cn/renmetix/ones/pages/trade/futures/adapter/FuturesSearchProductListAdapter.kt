/*
 * Shows search results as product rows whose text is built from coloured segments, each SearchText
 * appended with its own foreground colour. The row is marked top whenever the underlying market
 * entry is top.
 */
package cn.renmetix.ones.pages.trade.futures.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ItemFuturesProductListBinding
import cn.renmetix.ones.lib.utils.SpanUtils
import cn.renmetix.ones.pages.trade.futures.data.SearchEntity
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

class FuturesSearchProductListAdapter(context: Context, data: MutableList<SearchEntity>) : BaseRVbAdapter<ItemFuturesProductListBinding, SearchEntity>(context, data) {

    override fun onBindView(binding: ItemFuturesProductListBinding, searchEntity: SearchEntity) {
        super.onBindView(binding, searchEntity)

        val builder = SpanUtils.with(binding.productText)
        // Both searchTexts here and marketEntity below must be non-null, or the non-null assertion
        // throws a NullPointerException.
        for (searchText in searchEntity.searchTexts!!) {
            builder.append(searchText.text)
                .setForegroundColor(searchText.color)
        }
        builder.create()

        // Unlike the plain product list, no showTop flag gates this marker.
        binding.topText.visibility = if (searchEntity.marketEntity!!.isTop) View.VISIBLE else View.GONE
    }

    override fun getViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup?, viewType: Int): ItemFuturesProductListBinding {
        return ItemFuturesProductListBinding.inflate(layoutInflater, parent, false)
    }
}
