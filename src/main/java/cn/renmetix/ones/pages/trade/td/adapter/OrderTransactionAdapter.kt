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
import cn.renmetix.ones.uikit.base.adapter.ListAdapter

/**
 * Binds one trade row: product, direction with its color and background, price, volume, and date
 * and time.
 */
class OrderTransactionAdapter(context: Context, data: List<TransactionItemEntity>) : ListAdapter<ItemTransactionImproveBinding, TransactionItemEntity>(context, data) {
    /**
     * Unlike the other adapters here, this one does not call super.onBindView.
     */
    override fun onBindView(binding: ItemTransactionImproveBinding, bean: TransactionItemEntity, position: Int) {
        binding.apply {
            //品种名称
            tvProdCodeName.text = ProdCodeEnum.getEnumByProdCode(bean.instrumentID).mProdCodeName
            //买卖方向
            val exchType = ExchTypeEnum.getTradeTypeByDirection(bean.offsetFlag, bean.direction)
            tvDirection.text = exchType.mTradeName
            tvDirection.setTextColor(ContextCompat.getColor(context, exchType.mTextColor))
            tvDirection.background = ContextCompat.getDrawable(context, exchType.mBgRes)
            //成交价
            tvPrice.text = MarketUtil.getTDFormatRealPriceStr(bean.instrumentID, bean.price)
            //成交数量
            tvCanUseAmount.text = "%s手".format(bean.volume)
            //成交日期
            tvDate.text = TimeUtils.formatDate(bean.tradingDay)
            //成交时间
            tvTime.text = TimeUtils.formatTime(bean.tradeTime)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, att: Boolean): ItemTransactionImproveBinding {
        return ItemTransactionImproveBinding.inflate(inflater, parent, att)
    }
}
