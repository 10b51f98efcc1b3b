/*
 * Binds each order into a row of the revoke declaration list, showing product, limit price,
 * direction, original and already-dealt volumes, state text, insert time, a status icon and a
 * revoke button. GoldTradeHelper.getCanRevokeState decides whether the revoke button is enabled
 * and how it is styled. Taps on it go, with the row position, to the listener set through
 * setOnRevokeListener.
 */
package cn.renmetix.ones.pages.trade.sim.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemRevokeDeclarationFormBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.base.listener.ItemClickListener

/*
* 撤单申报列表adapter
* */

class RevokeDeclarationAdapter(context: Context, data: MutableList<DelegationItemEntity>) :
    BaseRVbAdapter<ItemRevokeDeclarationFormBinding, DelegationItemEntity>(context, data) {

    /**
     * One listener shared by all rows; while it is null, revoke taps are ignored.
     */
    private var revokeClickListener: ItemClickListener? = null

    /**
     * Unlike the delegation list, this shows limitPrice exactly as stored, without MarketUtil
     * formatting. It works out the dealt volume by subtraction: an order of 10 with 4 remaining
     * shows 6 followed by the hand string.
     */
    override fun onBindView(
        binding: ItemRevokeDeclarationFormBinding,
        bean: DelegationItemEntity,
        position: Int
    ) {
        super.onBindView(binding, bean)

        // 品种名称
        binding.prodCode.text = ProdCodeEnum.getEnumByProdCode(bean.instrumentID).mProdCodeName
        // 设置委托价格
        binding.price.text = bean.limitPrice
        // 赋值交易方向
        val tradeTypeEnum =
            ExchTypeEnum.getTradeTypeByDirection(bean.combOffsetFlag, bean.direction)
        // Only the label and text colour come from the trade type here; no background is set on
        // this view.
        binding.direction.text = tradeTypeEnum.mTradeName
        binding.direction.setTextColor(ContextCompat.getColor(this.context, tradeTypeEnum.mTextColor))

        // 设置总额
        binding.totalAmount.text = String.format("%s%s", bean.volumeTotalOriginal, context.getString(R.string.common_hand))

        // 已成交
        var alreadyDeal = MathUtil.convert2Int(bean.volumeTotalOriginal) - MathUtil.convert2Int(bean.volumeTotal)
        // 设置已成交
        binding.dealAmount.text = alreadyDeal.toString() + context.getString(R.string.common_hand)

        // 设置状态
        binding.state.text = GoldTradeHelper.getDelegateStateDesc(bean.orderStatus)

        // 设置时间
        binding.date.text = TimeUtils.formatTime(bean.insertTime)

        // 设置状态列icon图标
        when (bean.orderStatus) {
            "2",    // 部分成交不在队列中
            "4",    // 未成交不在队列中
            "3",    // 未成交还在队列中
            "1" -> {    // 部分成交还在队列中
                // 表示当前还没有完全成交的状态
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            }

            "0" -> {
                // Here "0" (全部成交) gets the transaction icon, while "5" falls through to the revoke icon.
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_transaction)
            }

            else -> { // 撤单
                // Any status other than "0" to "4", including an unexpected value, gets the revoke
                // icon.
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_revoke)
            }
        }

        // 可撤单，赋值撤单图标选中样式
        if (GoldTradeHelper.getCanRevokeState(bean.orderStatus)) {
            // Both branches set enabled, colour and background, so a rebound row never keeps the
            // previous order's revoke style.
            binding.revoke.setEnabled(true)
            binding.revoke.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.trade_text_colourful_bg_text
                )
            )
            binding.revoke.background =
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.ic_material_revoke
                )
        } else {// 不可撤单，赋值撤单图标不可用样式
            binding.revoke.setEnabled(false)
            binding.revoke.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.trade_revoke_disable_text
                )
            )
            binding.revoke.background =
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.material_shape_trade_disable
                )
        }

        // 赋值可撤单的点击事件，不可用直接设置不可点击
        binding.revoke.setOnClickListener {
            // Passes the bind-time position with a null second argument; the button is disabled
            // for orders that cannot be revoked, so taps on those never get here.
            revokeClickListener?.onItemClick(position, null)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemRevokeDeclarationFormBinding {
        return ItemRevokeDeclarationFormBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    /**
     * Can be set before or after rows are bound, because the click lambda reads the field only
     * when tapped.
     */
    fun setOnRevokeListener(onRevokeListener: ItemClickListener?) {
        this.revokeClickListener = onRevokeListener
    }
}
