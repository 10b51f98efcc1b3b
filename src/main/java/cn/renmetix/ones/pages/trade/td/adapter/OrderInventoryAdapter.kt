package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemOrderInventoryBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.PriceFormatUtil
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.uikit.base.adapter.ListAdapter
import cn.renmetix.ones.uitls.ChannelUtil

/**
 * Spot inventory rows on the order page, with a single expandable row tracked by hidePosition; -1
 * means none is expanded.
 */
class OrderInventoryAdapter(context: Context, data: MutableList<InventoryItemEntity>) :
    ListAdapter<ItemOrderInventoryBinding, InventoryItemEntity>(context, data) {

    private var itemClickListener: AssetItemClickListener? = null

    // 是否展开
    private var isShown = false

    //隐藏展开的位置
    private var hidePosition = -1

    override fun onBindView(binding: ItemOrderInventoryBinding, entity: InventoryItemEntity, position: Int) {
        super.onBindView(binding, entity, position)
        binding.apply {
            tvProdCode.text = ProdCodeEnum.getEnumByProdCode(entity.instrumentID).mProdCodeName
            // On JinQu the columns are total, usable and frozen volume, as the fragment relabels
            // its headers; elsewhere usable volume, position and frozen margin ("--" when null).
            if (ChannelUtil.hasJinQu()) {
                // Volumes go through PriceFormatUtil here, while the other branch prints the raw
                // values.
                tvCurrCanUse.text = "%s克".format(PriceFormatUtil.format(entity.volume))
                tvCurrCanGet.text = "%s克".format(PriceFormatUtil.format(entity.canUseVolume))
                tvStoragePrice.text = "%s克".format(PriceFormatUtil.format(entity.frozenVolume))
            } else {
                tvCurrCanUse.text = "%s克".format(entity.canUseVolume)
                tvCurrCanGet.text = "%s克".format(entity.position)
                tvStoragePrice.text = entity.frozenMargin ?: "--"
            }

            //点击隐藏展开初始化时,设置背景颜色
            if (position == hidePosition) {
                // Both branches set a color because a recycled row view keeps the background of
                // the row it showed before.
                llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.trade_bg_hide_position))
            } else {
                llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.baseui_bg_white_FFFFFF))
            }

            rootAlias.setOnClickListener {
                // Clicking the row that is already expanded collapses it (false); any other click
                // reports true.
                isShown = !(isShown && position == hidePosition)
                // Example: with nothing open, tapping row 2 gives isShown true and hidePosition 2.
                // Tapping row 2 again gives false and -1. Tapping row 5 while row 2 is open gives
                // true and 5.
                hidePosition = if (isShown) position else -1
                // A full redraw is needed so the row that was expanded before also loses its
                // highlight. position is the one captured when this row was bound.
                notifyDataSetChanged()
                // The listener is told after the state change and the redraw, and it gets the new
                // isShown.
                itemClickListener?.onItemShowClick(position, isShown)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, att: Boolean): ItemOrderInventoryBinding {
        return ItemOrderInventoryBinding.inflate(inflater, parent, att)
    }

    fun setItemClickListener(listener: AssetItemClickListener?) {
        itemClickListener = listener
    }

    interface AssetItemClickListener {
        fun onItemClick(position: Int)
        fun onItemShowClick(position: Int, isShow: Boolean)
    }

    /**
     * Resets to the "nothing expanded" state and redraws every row.
     */
    fun notif() {
        this.hidePosition = -1
        this.isShown = false
        notifyDataSetChanged()
    }
}
