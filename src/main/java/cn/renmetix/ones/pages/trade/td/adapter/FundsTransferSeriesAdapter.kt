/*
 * Binds each funds-transfer record to a row with its date, a signed amount, the transfer direction
 * and a booking-status tag. access_way selects inflow or outflow, and in_account_flag selects the
 * tag's color and frame. Together the two fields pick one of four status texts.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemListFundsSeriesBinding
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferSeriesListBean
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uitls.TransformManager

class FundsTransferSeriesAdapter(
    context: Context,
    data: MutableList<FundsTransferSeriesListBean.FundsTransferSeriesBean>
) : BaseRVbAdapter<ItemListFundsSeriesBinding, FundsTransferSeriesListBean.FundsTransferSeriesBean>(context, data) {

    override fun onBindView(
        binding: ItemListFundsSeriesBinding,
        entity: FundsTransferSeriesListBean.FundsTransferSeriesBean
    ) {
        super.onBindView(binding, entity)
        binding.apply {
            tvDate.text = entity.o_date
            // A flag of "1" styles the tag green. Any other value, including null, styles it
            // yellow.
            if ("1" == entity.in_account_flag) {
                tvInAccountFlag.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_market_down))
                tvInAccountFlag.setBackgroundResource(R.drawable.shape_rectangle_hollow_radius2_green)
            } else {
                tvInAccountFlag.setTextColor(ContextCompat.getColor(context, R.color.yellow_E2AC67))
                tvInAccountFlag.setBackgroundResource(R.drawable.shape_rectangle_hollow_radius2_yellow)
            }
            // Only access_way "1" counts as incoming and gets a "+" prefix; every other value is
            // treated as outgoing. For example, access_way "1" with in_account_flag "0" shows "+"
            // and the amount, the transfer-in label, and the not-entered text on a yellow tag.
            if("1" == entity.access_way) {
                // The balance string is converted to a float and formatted by
                // TransformManager.formatDecimal2 before the prefix is added.
                tvMoney.text = String.format("+%s", TransformManager.formatDecimal2(MathUtil.convert2Float(entity.exch_bal)))
                tvAccessWay.setText(R.string.funds_transfer_in_capital)
                tvInAccountFlag.text = if ("1" == entity.in_account_flag) {
                    context.getString(R.string.funds_transfer_already_entry)
                } else {
                    context.getString(R.string.funds_transfer_not_entry)
                }
            } else {
                // Outgoing amounts get no prefix of their own.
                tvMoney.text = String.format("%s", TransformManager.formatDecimal2(MathUtil.convert2Float(entity.exch_bal)))
                tvAccessWay.setText(R.string.funds_transfer_out_capital)
                tvInAccountFlag.text = if ("1" == entity.in_account_flag) {
                    context.getString(R.string.funds_transfer_already_out)
                } else {
                    context.getString(R.string.funds_transfer_not_out)
                }
            }
        }
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemListFundsSeriesBinding {
        return ItemListFundsSeriesBinding.inflate(inflater, parent, false)
    }
}
