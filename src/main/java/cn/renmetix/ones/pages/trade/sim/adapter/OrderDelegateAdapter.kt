/*
 * Binds each order entry to one row: product name, insert time, status text, trade direction with
 * its color, limit price, original and traded volumes, and a revoke button. GoldTradeHelper turns
 * the order status into the status text and into whether revoke is allowed. ExchTypeEnum turns the
 * offset flag and direction into the direction label and its color. The tap lambda reads
 * revokeClickListener only when a tap happens, so the host can set it after rows are bound.
 */
package cn.renmetix.ones.pages.trade.sim.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemTradeDelegationImproveBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.uikit.base.adapter.ListAdapter
import cn.renmetix.ones.uikit.base.listener.ItemClickListener

class OrderDelegateAdapter (context: Context, data: List<DelegationItemEntity>) : ListAdapter<ItemTradeDelegationImproveBinding, DelegationItemEntity>(context, data){

    /**
     * Receives the position from the last bind of the tapped row and the revoke layout view; while
     * null, revoke taps do nothing.
     */
    var revokeClickListener : ItemClickListener? = null

    override fun onBindView(binding: ItemTradeDelegationImproveBinding, bean: DelegationItemEntity, position: Int) {
        super.onBindView(binding, bean, position)
        binding.apply {
            prodCode.text = ProdCodeEnum.getEnumByProdCode(bean.instrumentID).mProdCodeName
            date.text = TimeUtils.formatTime(bean.insertTime)
            val manager = GoldTradeHelper
            state.text = manager.getDelegateStateDesc(bean.orderStatus)
            //买卖方向
            val exchType = ExchTypeEnum.getTradeTypeByDirection(bean.combOffsetFlag, bean.direction)
            // The label and its color come from the same ExchTypeEnum value, so they always match
            // one trade type.
            direction.text = exchType.mTradeName
            direction.setTextColor(ContextCompat.getColor(context, exchType.mTextColor))
            //委托价
            price.text = MarketUtil.getTDFormatRealPriceStr(bean.instrumentID, bean.limitPrice)
            //委托数量
            totalAmount.text = "%s手".format(bean.volumeTotalOriginal)
            //成交数量
            dealAmount.text = "%s手".format(bean.volumeTraded)
            //是否可以撤单
            if (manager.getCanRevokeState(bean.orderStatus)) {
                // Both branches set enabled state, text color and background, so a recycled row
                // never keeps the look of the order it showed before; a disabled layout does not
                // deliver clicks to the listener set below.
                revokeLayout.isEnabled = true
                revoke.setTextColor(ContextCompat.getColor(context, R.color.trade_text_colourful_bg_text))
                revoke.background = ContextCompat.getDrawable(context, R.drawable.ic_material_revoke)
            } else {
                revokeLayout.isEnabled = false
                revoke.setTextColor(ContextCompat.getColor(context, R.color.trade_revoke_disable_text))
                revoke.background = ContextCompat.getDrawable(context, R.drawable.material_shape_trade_disable)
            }
            //图标
            when (bean.orderStatus) {
                "0" -> stateIcon.run {
                    // Status "0" has its own icon, and "1" through "4" share one icon. Any other
                    // value, including null, falls to the revoke icon.
                    setImageResource(R.mipmap.ic_asset_improve_transaction)
                }
                "1" -> stateIcon.run {
                    setImageResource(R.mipmap.ic_asset_improve_no_transaction)
                }
                "2" -> stateIcon.run {
                    setImageResource(R.mipmap.ic_asset_improve_no_transaction)
                }
                "3" -> stateIcon.run {
                    setImageResource(R.mipmap.ic_asset_improve_no_transaction)
                }
                "4" -> stateIcon.run {
                    setImageResource(R.mipmap.ic_asset_improve_no_transaction)
                }
                else -> stateIcon.run {
                    setImageResource(R.mipmap.ic_asset_improve_revoke)
                }
            }
            // The listener is replaced on every bind so that it carries this item's position
            // rather than one from an earlier bind of the recycled view.
            revokeLayout.setOnClickListener{
                revokeClickListener?.onItemClick(position, revokeLayout)
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        att: Boolean
    ): ItemTradeDelegationImproveBinding {
        return ItemTradeDelegationImproveBinding.inflate(inflater, parent, att)
    }
}
