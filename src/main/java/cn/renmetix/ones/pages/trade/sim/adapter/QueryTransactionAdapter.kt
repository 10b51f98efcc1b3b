/*
 * Binds one trade fill record into each item row, showing product name, trade direction label with
 * its colour and background, formatted fill price, volume in 手, trading day and trade time. It has
 * no listeners and keeps no state, so binding is a plain mapping from the entity's fields.
 */
package cn.renmetix.ones.pages.trade.sim.adapter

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
 * 成交回报adapter
 */

class QueryTransactionAdapter(context: Context, data: MutableList<TransactionItemEntity>) :
    BaseRVbAdapter<ItemTransactionImproveBinding, TransactionItemEntity>(context, data) {

    override fun onBindView(
        binding: ItemTransactionImproveBinding,
        bean: TransactionItemEntity,
        position: Int
    ) {
        super.onBindView(binding, bean, position)

        // 设置品种
        binding.tvProdCodeName.text = ProdCodeEnum.getEnumByProdCode(bean.instrumentID).mProdCodeName
        // 设置交易方向
        val tradeTypeEnum = ExchTypeEnum.getTradeTypeByDirection(bean.offsetFlag, bean.direction)
        // Offset flag and direction together pick the trade type, which here supplies a background
        // drawable as well as the label and colour.
        binding.tvDirection.text = tradeTypeEnum.mTradeName
        binding.tvDirection.setTextColor(ContextCompat.getColor(context, tradeTypeEnum.mTextColor))
        binding.tvDirection.background = ContextCompat.getDrawable(context, tradeTypeEnum.mBgRes)

        // 设置价格
        val realPriceStr = MarketUtil.getTDFormatRealPriceStr(bean.instrumentID, bean.price)
        // The price string is formatted by MarketUtil according to the instrument ID, not shown
        // raw.
        binding.tvPrice.text = realPriceStr

        // 设置数量
        binding.tvCanUseAmount.text = String.format("%s手", bean.volume)
        // 设置日期
        binding.tvDate.text = TimeUtils.formatDate(bean.tradingDay)
        // 设置时间
        binding.tvTime.text = TimeUtils.formatTime(bean.tradeTime)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemTransactionImproveBinding {
        // The row is inflated with the parent for layout params but not attached here.
        return ItemTransactionImproveBinding.inflate(
            inflater,
            parent,
            false
        )
    }
}
