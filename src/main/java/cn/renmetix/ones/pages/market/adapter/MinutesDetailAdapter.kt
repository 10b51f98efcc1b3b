/*
 * Binds each trade row of the intraday detail list from a mutable list handed in by the caller:
 * the time, then the coloured price, then nature, open-interest change and lots. marketEntity and
 * lastSettle are public vars that are read again on every bind. clear empties the constructor's
 * list and redraws.
 */
package cn.renmetix.ones.pages.market.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ItemMinutesDetailBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.market.MinutesDetailEntity
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

/**
 * 分时明细: one row per trade (9205), its time, price, nature (开平), open-interest change and
 * lots. The price is formatted to the contract's accuracy and coloured against lastSettle.
 */
class MinutesDetailAdapter(
    context: Context,
    private val list: MutableList<MinutesDetailEntity>,
    var marketEntity: MarketEntity,
    var lastSettle: String?
) : BaseRVbAdapter<ItemMinutesDetailBinding, MinutesDetailEntity>(context, list) {

    override fun onBindView(binding: ItemMinutesDetailBinding, entity: MinutesDetailEntity) {
        super.onBindView(binding, entity)
        // Prefers timeToS and falls back to time only when timeToS is null, so an empty timeToS
        // still shows as empty.
        binding.tvDate.text = entity.timeToS ?: entity.time
        MarketUtil.setPriceTVText(
            context,
            binding.labelNewPrice,
            marketEntity,
            entity.newPrice,
            MathUtil.convert2Float(lastSettle)
        )
        binding.tvKp.text = entity.kpName
        binding.tvPosition.text = entity.addVol
        binding.tvVolume.text = entity.current
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemMinutesDetailBinding {
        // attachToParent is false because the RecyclerView adds the row itself; attaching it here
        // as well would fail when the row is added.
        return ItemMinutesDetailBinding.inflate(inflater, parent, false)
    }

    /**
     * Drops every row.
     */
    fun clear() {
        list.clear()
        // A full refresh is needed because every position went away at once.
        notifyDataSetChanged()
    }
}
