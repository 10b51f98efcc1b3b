/*
 * Binds inventory entries into rows that show product name, usable and withdrawable amounts in
 * grams, and storage price, and it highlights at most one row. A tap on a row flips isShown and
 * reports it, with the position, to itemClickListener. hideView highlights a row, notif clears
 * both the highlight and the flag, and each of them redraws the whole list.
 */
package cn.renmetix.ones.pages.trade.sim.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemOrderInventoryBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.pages.trade.td.data.TradeInventoryListEntity
import cn.renmetix.ones.uikit.base.adapter.ListAdapter

class OrderInventoryAdapter(context: Context, data: List<TradeInventoryListEntity.TradeInventoryBean>) :
    ListAdapter<ItemOrderInventoryBinding, TradeInventoryListEntity.TradeInventoryBean>(context, data) {

    var itemClickListener: AssetItemClickListener? = null

    // 是否展开
    var isShown = false;
    //隐藏展开的位置
    var hidePosition = -1

    override fun onBindView(binding: ItemOrderInventoryBinding, bean: TradeInventoryListEntity.TradeInventoryBean, position: Int) {
        super.onBindView(binding, bean, position)
        binding.apply {
            tvProdCode.text = ProdCodeEnum.getEnumByProdCodeId(bean.variety_id).mProdAlternativeName
            tvCurrCanUse.text = "%s克".format(bean.curr_can_use)
            tvCurrCanGet.text = "%s克".format(bean.curr_can_get)
            tvStoragePrice.text = FormatUtils.formatPrice(bean.storage_price)

            //点击隐藏展开初始化时,设置背景颜色
            if (position == hidePosition) {
                // The starting value of -1 matches no row, so every row stays white until hideView
                // sets a real position.
                llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.trade_bg_hide_position))
            } else {
                llBg.setBackgroundColor(ContextCompat.getColor(context, R.color.baseui_bg_white_FFFFFF))
            }

            rootAlias.setOnClickListener {
                // Gives false only when isShown is already true and the tapped row is the
                // highlighted one. For example, with hidePosition 2 and isShown true, tapping row
                // 2 reports false and tapping row 3 reports true.
                isShown = !(isShown && position == hidePosition)
                itemClickListener?.onItemShowClick(position, isShown)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, att: Boolean): ItemOrderInventoryBinding {
        return ItemOrderInventoryBinding.inflate(inflater, parent, att)
    }

    interface AssetItemClickListener {
        fun onItemClick(position: Int)
        fun onItemShowClick(position: Int, isShow: Boolean)
    }

    fun hideView(hidePosition: Int) {
        // Leaves isShown as it is and redraws every row, so the previously highlighted row goes
        // back to white.
        this.hidePosition = hidePosition
        notifyDataSetChanged()
    }

    fun notif() {
        // Restores the starting state, so the next tap on any row reports true.
        this.hidePosition = -1
        this.isShown = false
        notifyDataSetChanged()
    }
}
