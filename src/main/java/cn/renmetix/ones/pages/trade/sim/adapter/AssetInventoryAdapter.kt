/*
 * Lists simulated inventory holdings, one row per TradeInventoryBean, and each row has a fold-out
 * action panel. expandedPosition records the single row whose panel is open, or -1 for none. Every
 * bind rebuilds the panel and arrow from that value. An arrow tap updates the value and rebinds
 * all rows, so any other open panel closes. The sell and pick-up buttons hide the panel and report
 * the row to the listener with action type 1 or 2.
 */
package cn.renmetix.ones.pages.trade.sim.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemAssetInventoryBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.pages.trade.td.data.TradeInventoryListEntity.TradeInventoryBean
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.base.listener.TypeItemClickListener
import cn.renmetix.ones.uitls.TransformManager

class AssetInventoryAdapter(
    context: Context,
    esatueList: MutableList<TradeInventoryBean>
) : BaseRVbAdapter<ItemAssetInventoryBinding, TradeInventoryBean>(context, esatueList) {


    /**
     * -1 means no row is expanded; any other value is the adapter position of the open row.
     */
    private var expandedPosition = -1
    private var itemClickListener2: TypeItemClickListener? = null

    fun setOnItemClickListener(listener: TypeItemClickListener?) {
        itemClickListener2 = listener
    }

    override fun onBindView(
        binding: ItemAssetInventoryBinding,
        data: TradeInventoryBean,
        position: Int
    ) {
        super.onBindView(binding, data, position)

        binding.prodCodeText.text = ProdCodeEnum.getEnumByProdCodeId(data.variety_id).mProdAlternativeName

        binding.currCanUseText.text = String.format("%s克", data.curr_can_use)

        binding.currCanGetText.text = String.format("%s克", data.curr_can_get)

        binding.storagePriceText.text = data.storage_price

        // Rows are recycled, so both states are set explicitly. For example, with expandedPosition
        // 2, row 2 shows its panel and up arrow, and every other row hides its panel.
        if (expandedPosition != position) {
            binding.handLayout.visibility = View.GONE
            binding.arrowDownIcon.setImageResource(R.mipmap.ic_asset_improve_dwon_arrow)
        } else {
            binding.handLayout.visibility = View.VISIBLE
            binding.arrowDownIcon.setImageResource(R.mipmap.ic_asset_improve_up_arrow)
        }

        val containCanPickUpProdCode =
            TransformManager.isContainCanPickUpProdCode(
                ProdCodeEnum.getEnumByProdCodeId(data.variety_id).mProdCode
            )
        // Products in the pick-up set show both buttons, with sell pushed to the end and 60 px of
        // right padding. Other products hide pick-up and centre sell.
        if (containCanPickUpProdCode) {
            binding.sellLayout.gravity = Gravity.END
            binding.sellLayout.setPadding(0, 0, 60, 0)
            binding.pickUpGoodsLayout.visibility = View.VISIBLE
        } else {
            binding.sellLayout.gravity = Gravity.CENTER
            binding.sellLayout.setPadding(0, 0, 0, 0)
            binding.pickUpGoodsLayout.visibility = View.GONE
        }

        // Each listener captures the position passed to this bind and is replaced on every rebind.
        binding.arrowLayout.setOnClickListener { v -> onArrowClick(binding, position, v) }
        binding.sellLayout.setOnClickListener { v ->
            onFirstActionClick(
                binding,
                position,
                v
            )
        }
        binding.pickUpGoodsLayout.setOnClickListener { v ->
            onSecondActionClick(
                binding,
                position,
                v
            )
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemAssetInventoryBinding {
        return ItemAssetInventoryBinding.inflate(inflater, parent, false)
    }

    private fun onArrowClick(
        binding: ItemAssetInventoryBinding,
        position: Int,
        v: View?
    ) {
        binding.handLayout.visibility = if (binding.handLayout.isShown) View.GONE else View.VISIBLE
        // isShown is read after the toggle, so opening stores this position and closing resets the
        // value to -1.
        expandedPosition = if (binding.handLayout.isShown) position else -1 //保存当前展开项
        binding.arrowDownIcon.setImageResource(
            if (binding.handLayout.isShown) R.mipmap.ic_asset_improve_up_arrow
            else R.mipmap.ic_asset_improve_dwon_arrow
        )
        // Rebinding every row applies the new expandedPosition and collapses a panel that was open
        // elsewhere.
        notifyDataSetChanged()
    }

    private fun onFirstActionClick(
        binding: ItemAssetInventoryBinding,
        position: Int,
        v: View?
    ) {
        // expandedPosition is left unchanged here, so the next rebind still follows its stored
        // value.
        binding.handLayout.visibility = View.GONE
        itemClickListener2?.onItemClick(position, 1)
        binding.arrowDownIcon.setImageResource(R.mipmap.ic_asset_improve_dwon_arrow)
    }

    private fun onSecondActionClick(
        binding: ItemAssetInventoryBinding,
        position: Int,
        v: View?
    ) {
        binding.handLayout.visibility = View.GONE
        itemClickListener2?.onItemClick(position, 2)
        binding.arrowDownIcon.setImageResource(R.mipmap.ic_asset_improve_dwon_arrow)
    }

    /**
     * Sets the expanded row directly, or -1 for none, and rebinds all rows to match.
     */
    fun hideView(hidePosition: Int) {
        expandedPosition = hidePosition
        notifyDataSetChanged()
    }
}
