/*
 * Binds one futures trade row per list position. It shows the instrument, a direction label
 * coloured and backgrounded for direction "0" or "1", the trade price, the volume in lots, and the
 * trade date and time formatted by TimeUtils.
 */
package cn.renmetix.ones.pages.trade.futures.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemTransactionImproveBinding
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.futures.data.FuturesTransactionEntity
import cn.renmetix.ones.pages.trade.futures.manage.FuturesTradeManager
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

/**
 *描述：期货成交列表适配器
 */
class QueryTransactionAdapter(context: Context, data: List<FuturesTransactionEntity>) :
    BaseRVbAdapter<ItemTransactionImproveBinding,FuturesTransactionEntity>(context,data) {

    override fun onBindView(
        binding: ItemTransactionImproveBinding,
        bean: FuturesTransactionEntity,
        position: Int
    ) {
        super.onBindView(binding, bean, position)
        binding.tvProdCodeName.setText(bean.instrumentID)
        // Calling equals on the literal is null-safe. A direction other than "0" or "1" leaves the
        // label's colour and background as the reused view last had them.
        if("0".equals(bean.direction)){
            binding.tvDirection.setTextColor(ContextCompat.getColor(context,R.color.trade_bg_open_more))
            binding.tvDirection.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_bg_open_more))
        }else if("1".equals(bean.direction)){
            binding.tvDirection.setTextColor(ContextCompat.getColor(context,R.color.trade_bg_open_empty))
            binding.tvDirection.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_bg_open_empty))
        }
        // The label text comes from direction combined with offsetFlag, so two trades with the
        // same direction can read differently.
        binding.tvDirection.setText(FuturesTradeManager.getDirection(bean.direction,bean.offsetFlag))
        binding.tvPrice.setText(bean.price)
        // Fills the lot count through %s. For example, volume "2" shows "2手".
        binding.tvCanUseAmount.setText("%s手".format(bean.volume))
        binding.tvDate.setText(TimeUtils.formatDate(bean.tradeDate))
        binding.tvTime.setText(TimeUtils.formatTime(bean.tradeTime))
    }


    /**
     * Inflates without attaching to the parent, because RecyclerView adds the item view itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemTransactionImproveBinding {
        return ItemTransactionImproveBinding.inflate(inflater, parent, false)
    }

}
