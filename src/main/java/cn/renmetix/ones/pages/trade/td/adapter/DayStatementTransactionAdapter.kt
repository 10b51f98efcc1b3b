/*
 * Binds each trade record of the settlement statement to a row with its time, product, match
 * price, matched amount, fee and trade direction. The time and the prices go through the shared
 * formatters, while the matched amount is shown as received.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.renmetix.ones.databinding.ItemListDayStatementTransactionBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.td.data.temp.TransactionListEntity
import cn.renmetix.ones.pages.trade.td.enums.ExchTypeEnum
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

/**
 *
 * 日结算单成交
 */
class DayStatementTransactionAdapter(context: Context, data: MutableList<TransactionListEntity.TransactionEntity>)
    : BaseRVbAdapter<ItemListDayStatementTransactionBinding, TransactionListEntity.TransactionEntity>(context, data) {
    override fun onBindView(binding: ItemListDayStatementTransactionBinding, entity: TransactionListEntity.TransactionEntity, position: Int) {
        super.onBindView(binding, entity, position)
        entity.apply {
            binding.tvDate.text = TimeUtils.formatTime(exchTime)
            binding.tvProduct.text = ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeName
            binding.tvPrice.text = FormatUtils.formatPrice(matchPrice)
            binding.tvNumber.text = matchAmount
            binding.tvServiceCharge.text = FormatUtils.formatPrice(exchFare)
            // One lookup by trade-type code supplies both the direction label and its color
            // resource, so the text and color of tvWay always come from the same entry.
            val tradeType = ExchTypeEnum.getTradeTypeByTypeCode(exchType)
            binding.tvWay.setText(tradeType.mTradeName)
            // The color field is a resource id, so it is resolved against the adapter's context
            // before it is applied.
            binding.tvWay.setTextColor(ContextCompat.getColor(context, tradeType.mTextColor))
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): ItemListDayStatementTransactionBinding {
        return ItemListDayStatementTransactionBinding.inflate(inflater, parent, false)
    }
}
