/*
 * Binds each order (DelegationItemEntity) into an order-query row. The row shows the product name,
 * insert time, status text, trade direction with its colour, limit price, ordered and dealt lot
 * counts, a status icon and a revoke button. BaseRVbAdapter creates rows through getViewBinding
 * and fills them through onBindView. The order status decides whether the revoke button is enabled
 * and how it looks. A click on it is passed, with the row position, to the listener set through
 * setRevokeClickListener, which stays null until a caller sets it.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemDelegationImproveBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.td.data.DelegationItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.base.listener.ItemClickListener

class QueryDelegationAdapter : BaseRVbAdapter<ItemDelegationImproveBinding, DelegationItemEntity> {

    constructor(context: Context, data: MutableList<DelegationItemEntity>) : super(context, data)

    override fun onBindView(
        binding: ItemDelegationImproveBinding,
        bean: DelegationItemEntity,
        position: Int
    ) {
        super.onBindView(binding, bean, position)

        binding.prodCodeText.text = ProdCodeEnum.getEnumByProdCode(bean.instrumentID).mProdCodeName
        binding.dateText.text = TimeUtils.formatTime(bean.insertTime)
        binding.stateText.text = GoldTradeHelper.getDelegateStateDesc(bean.orderStatus)

        // Direction alone does not pick the label: the combined offset flag and the direction
        // together select one trade type, and that type supplies both the text and the colour
        // resource used below.
        val type =
            ExchTypeEnum.getTradeTypeByDirection(bean.combOffsetFlag, bean.direction)
        binding.directionText.text = type.mTradeName
        binding.directionText.setTextColor(ContextCompat.getColor(context, type.mTextColor))
        binding.priceText.text =
            MarketUtil.getTDFormatRealPriceStr(bean.instrumentID, bean.limitPrice)
        binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_up_arrow)
        binding.totalAmountText.text = String.format("%s手", bean.volumeTotalOriginal)

        // Dealt lots are the original volume minus volumeTotal, both parsed as integers. An order
        // of "10" with volumeTotal "3" shows 7手, and one with volumeTotal equal to the original
        // shows 0手.
        val deal = MathUtil.convert2Int(bean.volumeTotalOriginal) - MathUtil.convert2Int(
            bean.volumeTotal
        )
        binding.dealAmountText.text = "${deal}手"

        // Android does not deliver touch clicks to a disabled view's listener, so only statuses
        // that GoldTradeHelper reports as revocable reach revokeListener. The text colour and
        // background switch on the same test.
        if (GoldTradeHelper.getCanRevokeState(bean.orderStatus)) {
            binding.revokeLayout.isEnabled = true
            binding.revokeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.trade_text_colourful_bg_text
                )
            )
            binding.revokeText.background =
                ContextCompat.getDrawable(context, R.drawable.ic_material_revoke)
        } else {
            binding.revokeLayout.isEnabled = false
            binding.revokeText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.trade_revoke_disable_text
                )
            )
            binding.revokeText.background =
                ContextCompat.getDrawable(context, R.drawable.material_shape_trade_disable)
        }
        // Status "0" gets the transaction icon, "1" through "4" the no-transaction icon, and any
        // other code the revoke icon. Each branch replaces the arrow image set earlier in this
        // method.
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

            else -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_revoke)
            }
        }

        // The callback receives the position given to this bind call and null as its second
        // argument, so listeners have to find the order by position.
        binding.revokeLayout.setOnClickListener {
            revokeListener?.onItemClick(position, null)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemDelegationImproveBinding {
        return ItemDelegationImproveBinding.inflate(inflater, parent, false)
    }


    /**
     * Null until setRevokeClickListener runs; the ?. call in the click lambda makes revoke clicks
     * do nothing in that case.
     */
    private var revokeListener: ItemClickListener? = null
    public fun setRevokeClickListener(listener: ItemClickListener?) {
        this.revokeListener = listener
    }

}
