package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemPickUpGoodsQueryBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsQueryListBean.PickUpGoodsQueryBean
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.base.listener.ItemClickListener

/**
 * Pickup sheets: product, application date, amount and state. A sheet still in state "1"
 * (applied) has an arrow that opens its revoke area; at most one row is open, tracked by
 * shownPosition (-1 means none).
 */
class PickUpGoodsQueryAdapter(
    context: Context,
    data: MutableList<PickUpGoodsQueryBean>
) : BaseRVbAdapter<ItemPickUpGoodsQueryBinding, PickUpGoodsQueryBean>(context, data) {

    private var revokeCallBackListener: ItemClickListener? = null
    private var shownPosition = -1

    override fun onBindView(binding: ItemPickUpGoodsQueryBinding, entity: PickUpGoodsQueryBean, position: Int) {
        super.onBindView(binding, entity, position)
        binding.tvProdCode.text = ProdCodeEnum.getEnumByProdCodeId(entity.variety_id).mProdAlternativeName
        binding.tvDate.text = TimeUtils.formatDate(entity.app_date)
        binding.tvAmount.text = String.format("%sg", entity.app_amount)
        binding.tvState.text = GoldTradeHelper.getPickGoodState(entity.stat)

        // Only an applied sheet can be revoked, so the other states get neither arrow nor revoke
        // area.
        val canRevoke = entity.stat == "1"
        binding.llArrow.visibility = if (canRevoke) View.VISIBLE else View.GONE
        // Requiring canRevoke means a stale shownPosition cannot open the revoke area on a row
        // whose state is no longer "1".
        val shown = canRevoke && position == shownPosition
        binding.llShow.visibility = if (shown) View.VISIBLE else View.GONE
        // Set on every bind because a recycled row view keeps the arrow of the row it showed
        // before.
        binding.ivArrow.setImageResource(
            if (shown) R.mipmap.ic_asset_improve_up_arrow else R.mipmap.ic_asset_improve_dwon_arrow
        )

        binding.llArrow.setOnClickListener {
            // Opening this row closes any other one; tapping the open row closes it.
            shownPosition = if (shownPosition == position) -1 else position
            notifyDataSetChanged()
        }
        binding.llShow.setOnClickListener {
            // The row is closed and redrawn before the listener is called.
            shownPosition = -1
            notifyDataSetChanged()
            // The listener gets the position captured at bind time and the tapped view.
            revokeCallBackListener?.onItemClick(position, it)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemPickUpGoodsQueryBinding {
        // RecyclerView attaches item views itself, so the inflated layout is not attached here.
        return ItemPickUpGoodsQueryBinding.inflate(inflater, parent, false)
    }

    /**
     * Called with the row's position when its revoke area is tapped.
     */
    fun setRevokeCallBackListener(listener: ItemClickListener?) {
        revokeCallBackListener = listener
    }
}
