/*
 * Binds each settlement-statement profit record to a row showing the product name, the formatted
 * settlement price and the market profit. The profit string is parsed to a number only to choose
 * its sign prefix. The text shown is always formatted from the original string.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.databinding.ItemListDayStatementProfitBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.td.data.temp.DayStatementDetailEntity
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

/**
 *
 * 日结算单盈亏
 */
class DayStatementProfitAdapter(context: Context, data: MutableList<DayStatementDetailEntity.AcctSettleSurplusEntity>)
    : BaseRVbAdapter<ItemListDayStatementProfitBinding, DayStatementDetailEntity.AcctSettleSurplusEntity>(context, data) {
    override fun onBindView(binding: ItemListDayStatementProfitBinding, entity: DayStatementDetailEntity.AcctSettleSurplusEntity, position: Int) {
        super.onBindView(binding, entity, position)
        entity.apply {
            binding.tvProduct.text = ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeName
            binding.tvPrice.text = FormatUtils.formatPrice(settlePrice)
            val profit = marketSurplus;
            // The parsed value decides the prefix. For example, "12.5" parses above zero and is
            // shown as "+" followed by the formatted value. A negative or zero value gets no added
            // prefix.
            val proficFloat = MathUtil.convert2Double(profit)
            if (proficFloat > 0.0) {
                binding.tvProfit.text = String.format("+%s", FormatUtils.formatPrice(profit))
            } else if (proficFloat < 0.0) {
                binding.tvProfit.text = String.format("%s", FormatUtils.formatPrice(profit))
            } else {
                binding.tvProfit.text = FormatUtils.formatPrice(profit)
            }
        }
    }

    /**
     * Inflates with attachToRoot set to false because the list attaches rows itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): ItemListDayStatementProfitBinding {
        return ItemListDayStatementProfitBinding.inflate(inflater, parent, false)
    }
}
