/*
 * Lists market price order options by their description and highlights at most one row, the one at
 * selectPosition.
 */
package cn.renmetix.ones.pages.trade.futures.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemMarketPriceBinding
import cn.renmetix.ones.lib.bean.futures.MarketPriceOrderBean
import cn.renmetix.ones.uikit.base.adapter.ListAdapter

class MarketPriceOrderAdapter(context: Context, data: MutableList<MarketPriceOrderBean>) : ListAdapter<ItemMarketPriceBinding, MarketPriceOrderBean>(context, data) {

    /**
     * The default -1 matches no row, so nothing is highlighted; every assignment redraws the whole
     * list, even when the value is unchanged.
     */
    var selectPosition: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindView(binding: ItemMarketPriceBinding, marketPriceOrder: MarketPriceOrderBean, position: Int) {
        binding.tvDesc.text = marketPriceOrder.desc
        // Each branch sets both the background and the text colour, so a reused row never carries
        // the highlight of its previous item.
        if (position == selectPosition) {
            binding.rootAlias.setBackgroundColor(ContextCompat.getColor(context, R.color.trade_prod_code_select_bg))
            binding.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.trade_prod_code_select_text))
        } else {
            binding.rootAlias.setBackgroundColor(ContextCompat.getColor(context, R.color.baseui_bg_white_FFFFFF))
            binding.tvDesc.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_gray_666666))
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ItemMarketPriceBinding {
        // Passes the caller's attach flag straight through to inflate.
        return ItemMarketPriceBinding.inflate(inflater, parent, attach2Parent)
    }
}
