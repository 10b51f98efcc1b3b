/*
 * Binds orders (DelegationItemEntity) into the rows of a revoke form. Each row shows the product
 * name, limit price, direction, ordered and dealt lot counts with the lot unit from resources,
 * status text and time, a status icon and a revoke button. BaseRVbAdapter creates rows in
 * getViewBinding and fills them in onBindView. GoldTradeHelper.getCanRevokeState decides whether
 * the revoke button is enabled and how it looks. Clicks on it go to the public revokeListener
 * together with the row position.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemRevokeDeclarationFormBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.base.listener.ItemClickListener

class RevokeDeclarationAdapter : BaseRVbAdapter<ItemRevokeDeclarationFormBinding, DelegationItemEntity> {
    constructor(context: Context, data: MutableList<DelegationItemEntity>) : super(context, data)

    override fun onBindView(
        binding: ItemRevokeDeclarationFormBinding,
        bean: DelegationItemEntity,
        position: Int
    ) {
        super.onBindView(binding, bean)
        binding.prodCode.text = ProdCodeEnum.getEnumByProdCode(bean.instrumentID).mProdCodeName

        binding.price.text = MarketUtil.getTDFormatRealPriceStr(bean.instrumentID, bean.limitPrice)
        // The combined offset flag and direction pick one trade type; only its name and text
        // colour are used in this row.
        val tradeType =
            ExchTypeEnum.getTradeTypeByDirection(bean.combOffsetFlag, bean.direction)
        binding.direction.text = tradeType.mTradeName
        binding.direction.setTextColor(
            ContextCompat.getColor(
                context,
                tradeType.mTextColor
            )
        )

        // The lot unit comes from R.string.common_hand, so it follows the app's string resources.
        // An original volume of "5" renders as "5" followed by that string.
        binding.totalAmount.text =
            String.format("%s%s", bean.volumeTotalOriginal, context.getString(R.string.common_hand))
        // Dealt lots are the integer difference of the original volume and volumeTotal: "8" and
        // "2" give 6, followed by the unit.
        val deal = MathUtil.convert2Int(bean.volumeTotalOriginal)-MathUtil.convert2Int(bean.volumeTotal)
        binding.dealAmount.text = "$deal${context.getString(R.string.common_hand)}"

        binding.state.text = GoldTradeHelper.getDelegateStateDesc(bean.orderStatus)
        binding.date.text = TimeUtils.formatTime(bean.insertTime)
        // "0" (全部成交) gets the transaction icon and "c" joins "1" to "4" on the no-transaction
        // icon; "5" and other values get the revoke icon.
        when (bean.orderStatus) {
            "0" -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_transaction)
            }
            "1" -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            }
            "2" -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            }

            "3" -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            }

            "4" -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            }

            "c" -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
            }
            else -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_revoke)
            }
        }

        // Android does not deliver touch clicks to a disabled button, so the listener set below
        // only hears from statuses GoldTradeHelper reports as revocable. Text colour and
        // background switch on the same test.
        if (GoldTradeHelper.getCanRevokeState(bean.orderStatus)) {
            binding.revoke.isEnabled = true
            binding.revoke.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.trade_text_colourful_bg_text
                )
            )
            binding.revoke.background =
                ContextCompat.getDrawable(context, R.drawable.ic_material_revoke)
        } else {
            binding.revoke.isEnabled = false
            binding.revoke.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.trade_revoke_disable_text
                )
            )
            binding.revoke.background =
                ContextCompat.getDrawable(context, R.drawable.material_shape_trade_disable)
        }
        // Each bind installs a new listener that reports this bind's position, with null as the
        // second argument, to revokeListener. Nothing happens while revokeListener is null.
        binding.revoke.setOnClickListener {
            revokeListener?.onItemClick(position, null)
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemRevokeDeclarationFormBinding {
        return ItemRevokeDeclarationFormBinding.inflate(inflater, parent, false)
    }



    /**
     * Public, so callers can assign it directly or through setOnRevokeListener; both write the
     * same field.
     */
    var revokeListener: ItemClickListener?=null
    public fun setOnRevokeListener(onRevokeListener: ItemClickListener?) {
        this.revokeListener=onRevokeListener
    }
}
