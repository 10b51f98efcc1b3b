/*
 * Binds each order record to a row with its product, time, status, direction, limit price, ordered
 * and filled lots, and a revoke button. The order status drives three things: the status text,
 * whether revoking is allowed, and the status icon. Taps on the revoke area are forwarded through
 * revokeClickListener with the row position, so the owner must set that listener to act on them.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemTradeDelegationImproveBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.uikit.base.adapter.ListAdapter
import cn.renmetix.ones.uikit.base.listener.ItemClickListener

class OrderDelegateAdapter
    (context: Context, data: List<DelegationItemEntity>) : ListAdapter<ItemTradeDelegationImproveBinding, DelegationItemEntity>(context, data) {

    // Set by the owner. While it is null, taps on the revoke area do nothing.
    var revokeClickListener: ItemClickListener? = null
    override fun onBindView(binding: ItemTradeDelegationImproveBinding, entity: DelegationItemEntity, pos: Int) {
        super.onBindView(binding, entity, pos)
        binding.prodCode.setText(
            ProdCodeEnum.getEnumByProdCode(entity.instrumentID).mProdCodeName
        )
        binding.date.text = TimeUtils.formatTime(entity.insertTime)
        binding.state.text = GoldTradeHelper.getDelegateStateDesc(entity.orderStatus)
        val flag = entity.combOffsetFlag
        val direction = entity.direction
        // The direction label and its color come from one lookup that combines the offset flag and
        // the direction.
        val tradeType = ExchTypeEnum.getTradeTypeByDirection(flag, direction)
        binding.direction.setText(tradeType.mTradeName)
        binding.direction.setTextColor(ContextCompat.getColor(context, tradeType.mTextColor))
        binding.price.text = MarketUtil.getTDFormatRealPriceStr(entity.instrumentID, entity.limitPrice)
        binding.totalAmount.text = String.format("%s手", entity.volumeTotalOriginal)
        // Filled lots are the ordered lots minus the remaining lots. With volumeTotalOriginal "5"
        // and volumeTotal "2", the row shows 3 filled lots.
        val volumeTotalOriginal = MathUtil.convert2Int(entity.volumeTotalOriginal)
        val volumeTotal = MathUtil.convert2Int(entity.volumeTotal)
        val dealVolume = volumeTotalOriginal - volumeTotal
        binding.dealAmount.text = "$dealVolume 手"
        // Orders that can be revoked get an enabled area with the colored style. All others get a
        // disabled area with the gray style, so taps on them do not reach the click listener set
        // below.
        if (GoldTradeHelper.getCanRevokeState(entity.orderStatus)) {
            binding.revokeLayout.isEnabled = true
            binding.revoke.setTextColor(ContextCompat.getColor(context, R.color.trade_text_colourful_bg_text))
            binding.revoke.background = ContextCompat.getDrawable(context, R.drawable.ic_material_revoke)
        } else {
            binding.revokeLayout.isEnabled = false
            binding.revoke.setTextColor(ContextCompat.getColor(context, R.color.trade_revoke_disable_text))
            binding.revoke.background = ContextCompat.getDrawable(context, R.drawable.material_shape_trade_disable)
        }
        // Status "0" gets the transaction icon, "1" to "4" get the no-transaction icon, and any
        // other value, including null, gets the revoke icon.
        when (entity.orderStatus) {
            "0" -> binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_transaction)
            "1" -> binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            "2" -> binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            "3" -> binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            "4" -> binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            else -> binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_revoke)
        }
        // The listener is replaced on every bind, so the captured pos matches the row currently
        // shown.
        binding.revokeLayout.setOnClickListener { revokeClickListener?.onItemClick(pos, binding.revokeLayout) }
    }

    // attach2Parent is passed straight to inflate instead of being fixed to false.
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ItemTradeDelegationImproveBinding {
        return ItemTradeDelegationImproveBinding.inflate(inflater, parent, attach2Parent)
    }
}
