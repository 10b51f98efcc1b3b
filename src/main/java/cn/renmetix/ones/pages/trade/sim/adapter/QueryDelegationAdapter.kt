/*
 * Binds each order in the delegation list into one item row, showing product name, insert time,
 * state text, trade direction and its colour, formatted limit price, original and traded volume, a
 * status icon and a revoke control. Each bind builds every visible value from the entity's fields
 * plus lookups in ProdCodeEnum, ExchTypeEnum, GoldTradeHelper, MarketUtil and TimeUtils, and keeps
 * no per-row state. GoldTradeHelper.getCanRevokeState decides how the revoke control looks and
 * whether it is enabled. Taps on it go, with the row position, to the one listener stored through
 * setRevokeClickListener.
 */
package cn.renmetix.ones.pages.trade.sim.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemDelegationImproveBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.base.listener.ItemClickListener

/**
 * 交易-资产列表-委托列表
 */
class QueryDelegationAdapter(
    context: Context,
    data: List<DelegationItemEntity>
) : BaseRVbAdapter<ItemDelegationImproveBinding, DelegationItemEntity>(context, data) {

    /**
     * One revoke listener shared by every row; it stays null until setRevokeClickListener is
     * called, and taps before that do nothing.
     */
    private var revokeClickListener: ItemClickListener? = null

    override fun onBindView(
        binding: ItemDelegationImproveBinding,
        bean: DelegationItemEntity,
        position: Int
    ) {
        super.onBindView(binding, bean, position)

        binding.prodCodeText.text = ProdCodeEnum.getEnumByProdCode(bean.instrumentID).mProdCodeName
        binding.dateText.text = TimeUtils.formatTime(bean.insertTime)
        binding.stateText.text = GoldTradeHelper.getDelegateStateDesc(bean.orderStatus)
        // The trade type is chosen from the offset flag together with the direction, and the same
        // enum supplies the label and the colour resource set below.
        val tradeTypeEnum =
            ExchTypeEnum.getTradeTypeByDirection(bean.combOffsetFlag, bean.direction)
        // 赋值交易方向：买入，卖出等
        binding.directionText.text = tradeTypeEnum.mTradeName
        binding.directionText.setTextColor(ContextCompat.getColor(context, tradeTypeEnum.mTextColor))

        // 赋值委托价格
        binding.priceText.text =
            MarketUtil.getTDFormatRealPriceStr(bean.instrumentID, bean.limitPrice)
        // 赋值类型图标
        binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_up_arrow)
        // 赋值总额
        binding.totalAmountText.text = String.format("%s手", bean.volumeTotalOriginal)
        // 赋值已成交额
        binding.dealAmountText.text = String.format("%s手", bean.volumeTraded)

        // 可撤单，赋值撤单图标选中样式
        val canRevoke: Boolean = GoldTradeHelper.getCanRevokeState(bean.orderStatus)
        // Each branch sets the enabled flag, text colour and background, so the row's look never
        // depends on what an earlier bind left on the same binding.
        if (canRevoke) {
            binding.revokeLayout.isEnabled = true
            binding.revokeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.trade_text_colourful_bg_text
                )
            )
            binding.revokeText.background =
                ContextCompat.getDrawable(context, R.drawable.ic_material_revoke)
        } else {// 不可撤单，赋值撤单图标不可用样式
            binding.revokeLayout.isEnabled = false
            binding.revokeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.trade_revoke_disable_text
                )
            )
            binding.revokeText.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.material_shape_trade_disable
                )
        }

        // This runs after the arrow icon is set above, so it always decides the final icon: "0"
        // gets the transaction icon, "1" to "4" the no-transaction icon, and any other status,
        // including an unexpected value, the revoke icon.
        when (bean.orderStatus) {
            "0" -> {// 全部成交
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_transaction)
            }

            "1" -> {// 部分成交还在队列中
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            }

            "2" -> {// 部分成交不在队列中
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            }

            "3" -> {// 未成交还在队列中
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            }

            "4" -> {// 未成交不在队列中
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            }

            else -> {// 撤单，剩余
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_revoke)
            }
        }

        // 赋值可撤单的点击事件，不可用直接设置不可点击
        binding.revokeLayout.setOnClickListener {
            // The position is the one captured at bind time, and the second argument is always
            // null; a disabled revokeLayout does not deliver clicks, so only revocable rows reach
            // the listener.
            revokeClickListener?.onItemClick(position, null)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemDelegationImproveBinding {
        // Uses the parent for layout params but leaves attaching the row to the caller.
        return ItemDelegationImproveBinding.inflate(inflater, parent, false)
    }

    /**
     * Can be called before or after rows are bound, since the click lambda reads the field only
     * when tapped.
     */
    fun setRevokeClickListener(listener: ItemClickListener?) {
        this.revokeClickListener = listener
    }
}
