/*
 * Binds key/value detail rows for the asset screen. Each AssetDetailItemEntity fills one row, with
 * its key in the label view and its value in the content view.
 */
package cn.renmetix.ones.pages.trade.sim.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ItemAssetDetailBinding
import cn.renmetix.ones.pages.trade.td.data.AssetDetailItemEntity
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

class AssetDetailAdapter(
    context: Context,
    data: MutableList<AssetDetailItemEntity>
) : BaseRVbAdapter<ItemAssetDetailBinding, AssetDetailItemEntity>(context, data) {

    override fun onBindView(
        binding: ItemAssetDetailBinding,
        data: AssetDetailItemEntity,
        position: Int
    ) {
        super.onBindView(binding, data, position)
        with(binding) {
            tvLabel.text = data.key
            tvContent.text = data.value
        }
    }

    /**
     * Inflates with attachToParent false because the RecyclerView adds each row view itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ) = ItemAssetDetailBinding.inflate(inflater, parent, false)
}
