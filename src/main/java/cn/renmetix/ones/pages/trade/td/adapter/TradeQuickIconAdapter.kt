/*
 * Shows shortcut entries, one QuickIconBean per row giving the image and title, through the
 * BaseRVbAdapter inflate and bind hooks.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ItemTradeQucikIconBinding
import cn.renmetix.ones.pages.trade.td.bean.QuickIconBean
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

class TradeQuickIconAdapter : BaseRVbAdapter<ItemTradeQucikIconBinding, QuickIconBean> {
    constructor(context: Context, data: List<QuickIconBean>) : super(context, data)

    override fun onBindView(
        binding: ItemTradeQucikIconBinding,
        bean: QuickIconBean,
        position: Int
    ) {
        super.onBindView(binding, bean, position)
        // bean.icon is passed to setImageResource as a resource id, and bean.title goes to setText
        // unchanged.
        binding.icon.setImageResource(bean.icon)
        binding.title.setText(bean.title);
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemTradeQucikIconBinding {
        return ItemTradeQucikIconBinding.inflate(inflater, parent, false)
    }

}
