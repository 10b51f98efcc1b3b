/*
 * Shows a list of label/value rows: each AssetDetailItemEntity fills one inflated
 * ItemAssetDetailBinding, with its key in tvLabel and its value in tvContent.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.databinding.ItemAssetDetailBinding
import cn.renmetix.ones.pages.trade.td.data.AssetDetailItemEntity
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

class AssetDetailAdapter(context: Context, data: MutableList<AssetDetailItemEntity>) :
    BaseRVbAdapter<ItemAssetDetailBinding, AssetDetailItemEntity>(context, data) {

    override fun onBindView(
        binding: ItemAssetDetailBinding,
        entity: AssetDetailItemEntity,
        position: Int
    ) {
        super.onBindView(binding, entity, position)

        binding.tvLabel.text = entity.key
        binding.tvContent.text = entity.value
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemAssetDetailBinding {
        // parent is passed only so the row's layout params resolve, and false leaves attaching the
        // view to the adapter's list.
        return ItemAssetDetailBinding.inflate(inflater, parent, false)
    }
}
