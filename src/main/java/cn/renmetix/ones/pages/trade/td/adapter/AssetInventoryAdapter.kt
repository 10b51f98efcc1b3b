/*
 * Lists inventory holdings, one row per InventoryItemEntity, with an action panel (handLayout)
 * that opens under at most one row at a time. hiddenPosition records which row is open and is
 * shared by every bind. The arrow tap and hideView change it and then rebind all rows, so each
 * bind shows the panel only on the matching row. Sell and pick-up taps are passed to the
 * TypeItemClickListener as types 1 and 2. A listener must be set before those taps happen.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemAssetInventoryBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.PriceFormatUtil
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.base.listener.TypeItemClickListener
import cn.renmetix.ones.uitls.ChannelUtil
import cn.renmetix.ones.uitls.TransformManager

class AssetInventoryAdapter(
    context: Context,
    data: MutableList<InventoryItemEntity>
) : BaseRVbAdapter<ItemAssetInventoryBinding, InventoryItemEntity>(context, data) {
    /**
     * Index of the row whose handLayout is shown; -1 means every row is collapsed.
     */
    private var hiddenPosition = -1
    private var itemClickListener3: TypeItemClickListener? = null

    override fun onBindView(
        binding: ItemAssetInventoryBinding,
        entity: InventoryItemEntity,
        position: Int
    ) {
        super.onBindView(binding, entity, position)
        binding.prodCodeText.text = ProdCodeEnum.getEnumByProdCode(entity.instrumentID).mProdCodeName
        // When ChannelUtil.hasJinQu() is true, the three fields show volume, canUseVolume and
        // frozenVolume through PriceFormatUtil. Otherwise canUseVolume and position are shown
        // unformatted, and the third field shows frozenMargin, or "--" when it is null.
        if (ChannelUtil.hasJinQu()) {
            binding.currCanUseText.text = String.format("%s克", PriceFormatUtil.format(entity.volume))
            binding.currCanGetText.text = String.format("%s克", PriceFormatUtil.format(entity.canUseVolume))
            binding.storagePriceText.text = String.format("%s克", PriceFormatUtil.format(entity.frozenVolume))
        } else {
            binding.currCanUseText.text = String.format("%s克", entity.canUseVolume)
            binding.currCanGetText.text = String.format("%s克", entity.position)
            binding.storagePriceText.text = entity.frozenMargin ?: "--"
        }
        // Both branches set the visibility and the arrow, so a reused binding never keeps the open
        // state of a row bound earlier.
        if (hiddenPosition != position) {
            binding.handLayout.visibility = View.GONE
            binding.arrowDownIcon.setImageResource(R.mipmap.ic_asset_improve_dwon_arrow)
        } else {
            binding.handLayout.visibility = View.VISIBLE
            binding.arrowDownIcon.setImageResource(R.mipmap.ic_asset_improve_up_arrow)
        }

        // The pick-up action shows only when hasYanLian holds and TransformManager lists the
        // product as pickable. Sell then moves to the end with 60px right padding so the two sit
        // side by side. In every other case sell is centred and pick-up is hidden.
        if (ChannelUtil.hasYanLian()){
            // 区分是否可提货
            val containCanPickUpProdCode =
                TransformManager.isContainCanPickUpProdCode(entity.instrumentID)
            if (containCanPickUpProdCode) {
                binding.sellLayout.gravity = Gravity.END
                binding.sellLayout.setPadding(0, 0, 60, 0)
                binding.pickUpGoodsLayout.visibility = View.VISIBLE
            } else {
                binding.sellLayout.gravity = Gravity.CENTER
                binding.sellLayout.setPadding(0, 0, 0, 0)
                binding.pickUpGoodsLayout.visibility = View.GONE
            }
        }else{
            binding.sellLayout.gravity = Gravity.CENTER
            binding.sellLayout.setPadding(0, 0, 0, 0)
            binding.pickUpGoodsLayout.visibility = View.GONE
        }

        // After the flip, isShown gives the new state. That state sets hiddenPosition and the
        // arrow, and the full rebind closes any other open row. Example: with row 2 open, tapping
        // row 5 sets hiddenPosition to 5, and the rebind collapses row 2.
        binding.arrowLayout.setOnClickListener { view: View? ->
            binding.handLayout.visibility =
                if (binding.handLayout.isShown
                ) View.GONE else View.VISIBLE
            hiddenPosition = if (binding.handLayout.isShown
            ) position else -1
            binding.arrowDownIcon.setImageResource(
                if (binding.handLayout.isShown
                ) R.mipmap.ic_asset_improve_up_arrow else R.mipmap.ic_asset_improve_dwon_arrow
            )
            notifyDataSetChanged()
        }
        // Only the view is closed here; hiddenPosition still equals this position, so the next
        // rebind reopens the panel unless hideView is called first.
        binding.sellLayout.setOnClickListener { view: View? ->
            binding.handLayout.visibility = View.GONE
            itemClickListener3!!.onItemClick(position, 1)
            binding.arrowDownIcon.setImageResource(R.mipmap.ic_asset_improve_dwon_arrow)
        }
        // Same as sell, but reports type 2 for pick-up.
        binding.pickUpGoodsLayout.setOnClickListener { view: View? ->
            binding.handLayout.visibility = View.GONE
            itemClickListener3!!.onItemClick(position, 2)
            binding.arrowDownIcon.setImageResource(R.mipmap.ic_asset_improve_dwon_arrow)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemAssetInventoryBinding {
        return ItemAssetInventoryBinding.inflate(inflater, parent, false)
    }

    fun setOnItemClickListener(listener: TypeItemClickListener?) {
        itemClickListener3 = listener
    }

    /**
     * Marks selectPosition as the open row and rebinds all rows; passing -1 collapses every panel.
     */
    fun hideView(selectPosition: Int) {
        hiddenPosition = selectPosition
        notifyDataSetChanged()
    }
}
