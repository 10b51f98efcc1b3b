/*
 * Binds each futures trade entity to a row showing instrument, direction label with colour and
 * background, price, volume in lots, and formatted trade date and time. Direction "0" and "1"
 * choose the open-more or open-empty styling, while the label text comes from
 * FuturesTradeManager.getDirection combined with offsetFlag.
 */
package cn.renmetix.ones.pages.trade.futures.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemTransactionImproveBinding
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.futures.data.FuturesTransactionEntity
import cn.renmetix.ones.pages.trade.futures.manage.FuturesTradeManager
import cn.renmetix.ones.uikit.base.adapter.ListAdapter

class OrderTransactionAdapter(
    context: Context,
    data: MutableList<FuturesTransactionEntity>
) :
    ListAdapter<ItemTransactionImproveBinding, FuturesTransactionEntity>(context, data) {
    fun setOnPostInstrumentIDListener(onPostInstrumentIDListener: OnPostInstrumentIDListener) {}

    override fun onBindView(
        binding: ItemTransactionImproveBinding,
        bean: FuturesTransactionEntity,
        position: Int
    ) {
        binding.tvProdCodeName.text = bean.instrumentID
        // Only "0" and "1" set the colour and background; any other direction leaves both as they
        // already were on this view.
        if ("0" == bean.direction) {//买
            binding.tvDirection.setTextColor(ContextCompat.getColor(context, R.color.trade_bg_open_more))
            binding.tvDirection.background =
                ContextCompat.getDrawable(context, R.drawable.shape_bg_open_more)
        } else if ("1" == bean.direction) {//卖
            binding.tvDirection.setTextColor(ContextCompat.getColor(context, R.color.trade_bg_open_empty))
            binding.tvDirection.background =
                ContextCompat.getDrawable(context, R.drawable.shape_bg_open_empty)
        }
        // The label depends on both direction and offsetFlag, unlike the colour above, which
        // depends on direction alone.
        binding.tvDirection.text = FuturesTradeManager
            .getDirection(bean.direction, bean.offsetFlag)
        binding.tvPrice.text = bean.price
        // Volume text is used as given with the lot unit appended; for example, "3" becomes "3手".
        binding.tvCanUseAmount.text = String.format("%s手", bean.volume)
        // Date and time come from separate fields and go through separate TimeUtils formatters.
        binding.tvDate.text = TimeUtils.formatDate(bean.tradeDate)
        binding.tvTime.text = TimeUtils.formatTime(bean.tradeTime)
        binding.llTransactionContent.setOnClickListener { view: View? -> javaClass }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        att: Boolean
    ): ItemTransactionImproveBinding {
        // The att flag is passed unchanged to the generated binding's inflate, so the base
        // ListAdapter decides whether the row attaches to its parent.
        return ItemTransactionImproveBinding.inflate(inflater, parent, att)
    }

    interface OnPostInstrumentIDListener
}
