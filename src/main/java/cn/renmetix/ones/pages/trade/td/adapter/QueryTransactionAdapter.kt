/*
 * Binds each executed trade (TransactionItemEntity) into a trade-query row through the
 * BaseRVbAdapter inflate and bind hooks. The row shows the product name, a direction badge, the
 * price, the lot count, and separate date and time fields. No listener or selection state is kept,
 * so each row depends only on its own entity.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.databinding.ItemTransactionImproveBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.td.data.TransactionItemEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

/**
 * 查询交易 适配器
 */
class QueryTransactionAdapter(
    context: Context,
    data: MutableList<TransactionItemEntity>
) : BaseRVbAdapter<ItemTransactionImproveBinding, TransactionItemEntity>(context, data) {

    override fun onBindView(
        binding: ItemTransactionImproveBinding,
        bean: TransactionItemEntity,
        position: Int
    ) {
        super.onBindView(binding, bean, position)
        binding.tvProdCodeName.text =
            ProdCodeEnum.getEnumByProdCode(bean.instrumentID).mProdCodeName
        // The offset flag and direction together choose the trade type. Here the type also
        // supplies the badge background, not only the name and text colour.
        val tradeType =
            ExchTypeEnum.getTradeTypeByDirection(bean.offsetFlag, bean.direction)
        binding.tvDirection.text = tradeType.mTradeName
        binding.tvDirection.setTextColor(ContextCompat.getColor(context, tradeType.mTextColor))
        binding.tvDirection.background =
            ContextCompat.getDrawable(context, tradeType.mBgRes)
        binding.tvPrice.text =
            MarketUtil.getTDFormatRealPriceStr(bean.instrumentID, bean.price)
        binding.tvCanUseAmount.text = String.format("%s手", bean.volume)

        // The trading day goes through formatDate and the trade time through formatTime, and each
        // result fills its own view.
        binding.tvDate.text = TimeUtils.formatDate(bean.tradingDay)
        binding.tvTime.text = TimeUtils.formatTime(bean.tradeTime)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemTransactionImproveBinding {
        return ItemTransactionImproveBinding.inflate(inflater, parent, false)
    }
}
