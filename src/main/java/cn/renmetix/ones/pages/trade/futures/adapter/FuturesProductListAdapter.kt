/*
 * Lists MarketEntity rows as instrument ID and name, with a top marker shown only when showTop is
 * on and the entry is marked top. A delete entry appears only when the market type given to
 * setOnDelClickListener is RECENTLY_BROWSE. Its taps pass the entity and the bind-time position to
 * the listener.
 */
package cn.renmetix.ones.pages.trade.futures.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ItemFuturesProductListBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

class FuturesProductListAdapter(context: Context, data: MutableList<MarketEntity>) : BaseRVbAdapter<ItemFuturesProductListBinding, MarketEntity>(context, data) {

    /**
     * Read at bind time, so a change affects rows only when they are next bound.
     */
    var showTop: Boolean = false
    private var onDelClickListener: OnDelClickListener? = null
    private var marketType: String? = null

    override fun onBindView(binding: ItemFuturesProductListBinding, entity: MarketEntity, position: Int) {
        super.onBindView(binding, entity)
        binding.productText.text = "${entity.instID}  ${entity.name}"
        if (showTop && entity.isTop) {
            binding.topText.visibility = View.VISIBLE
        } else {
            binding.topText.visibility = View.GONE
        }
        if (TextUtils.equals(marketType, "RECENTLY_BROWSE")) {
            binding.deleteLayout.visibility = View.VISIBLE
        } else {
            binding.deleteLayout.visibility = View.GONE
        }

        binding.deleteLayout.setOnClickListener {
            onDelClick(entity, position, it)
        }
    }

    private fun onDelClick(entity: MarketEntity, position: Int, it: View) {
        onDelClickListener?.onClick(entity, position)
    }

    override fun getViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup?, viewType: Int): ItemFuturesProductListBinding {
        return ItemFuturesProductListBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Sets both values together; rows bound before this call keep their old delete visibility
     * until they are rebound.
     */
    fun setOnDelClickListener(marketType: String?, listener: OnDelClickListener?) {
        this.marketType = marketType
        this.onDelClickListener = listener
    }

    interface OnDelClickListener {
        fun onClick(item: MarketEntity?, position: Int)
    }
}
