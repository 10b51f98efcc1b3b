/*
 * Binds each settlement-statement position record to one list row, showing the product name, the
 * direction, the previous day's amount, and the amounts opened and closed today. The base adapter
 * holds the data list, calls getViewBinding to create a row, and calls onBindView to fill it.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.databinding.ItemListDayStatementPositionBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.pages.trade.td.data.temp.DayStatementDetailEntity
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

/**
 *
 * 日结算单持仓
 */
class DayStatementPositionAdapter(context: Context, data: MutableList<DayStatementDetailEntity.AcctSettleDeferEntity>)
    : BaseRVbAdapter<ItemListDayStatementPositionBinding, DayStatementDetailEntity.AcctSettleDeferEntity>(context, data) {
    override fun onBindView(binding: ItemListDayStatementPositionBinding, entity: DayStatementDetailEntity.AcctSettleDeferEntity, position: Int) {
        super.onBindView(binding, entity, position)
        entity.apply {
            // The product code is mapped to a display name through ProdCodeEnum. The three amounts
            // below are shown as received, without number formatting.
            binding.tvProduct.text = ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeName
            binding.tvWay.setText(longShort)
            binding.tvLastDayPosition.text = lastAmt
            binding.tvTodayOpenPosition.text = openAmt
            binding.tvTodayClosePosition.text = covAmt
        }

    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): ItemListDayStatementPositionBinding {
        return ItemListDayStatementPositionBinding.inflate(inflater, parent, false)
    }
}
