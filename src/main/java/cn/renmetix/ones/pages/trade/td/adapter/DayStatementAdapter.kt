/*
 * Shows one row per daily statement, with the date, an income figure, the mark profit coloured by
 * its sign, and the three fee amounts. Each amount is parsed once with MathUtil.convert2Double and
 * reused for both the income sum and its own text field.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemListDayStatementBinding
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.td.data.temp.DayStatementListEntity
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

class DayStatementAdapter(
    context: Context,
    data: MutableList<DayStatementListEntity.DayStatementEntity>
) : BaseRVbAdapter<ItemListDayStatementBinding, DayStatementListEntity.DayStatementEntity>(
    context,
    data
) {
    override fun onBindView(
        binding: ItemListDayStatementBinding,
        entity: DayStatementListEntity.DayStatementEntity,
        position: Int
    ) {
        super.onBindView(binding, entity, position)

        binding.ivDetail.setOnClickListener { }

        binding.tvDate.setText(TimeUtils.formatDate(entity.exchDate, "/"))

        val markSurplus: Double = MathUtil.convert2Double(entity.markSurplus)
        val realExchFare: Double = MathUtil.convert2Double(entity.realExchFare)
        val deferredFee: Double = MathUtil.convert2Double(entity.deferFee)
        val othersFare: Double = MathUtil.convert2Double(entity.otherFare)
        val dayIncrInte: Double = MathUtil.convert2Double(entity.dayIncrInte)
        // The four amounts are added as given, with no sign change, so the fees lower income only
        // if they arrive as negative values. Example: markSurplus 100, realExchFare 5, deferFee 2
        // and otherFare 0 give 107.
        val income: Double = markSurplus + realExchFare + deferredFee + othersFare

        binding.tvIncome.setText(FormatUtils.formatPrice(income))
        // Only a positive profit gets a "+" prefix. Zero uses gray_545454 rather than a market
        // colour.
        if (markSurplus > 0) {
            binding.tvProfit.setText(String.format("+%s", FormatUtils.formatPrice(markSurplus)))
            binding.tvProfit.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_up))
        } else if (markSurplus < 0) {
            binding.tvProfit.setText(FormatUtils.formatPrice(markSurplus))
            binding.tvProfit.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_down))
        } else {
            binding.tvProfit.setText(FormatUtils.formatPrice(markSurplus))
            binding.tvProfit.setTextColor(ContextCompat.getColor(context, R.color.gray_545454))
        }
        binding.tvServiceCharge.setText(FormatUtils.formatPrice(realExchFare))
        binding.tvDeferredFees.setText(FormatUtils.formatPrice(deferredFee))
        binding.tvOtherFees.setText(FormatUtils.formatPrice(othersFare))
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemListDayStatementBinding {
        // parent is passed only so layout params resolve, and false leaves attaching the row to
        // the adapter's list.
        return ItemListDayStatementBinding.inflate(inflater, parent, false)
    }
}
