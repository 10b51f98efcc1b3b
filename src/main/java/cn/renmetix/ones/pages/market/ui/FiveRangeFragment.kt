/*
 * Shows a five-level order book for a market: five ask levels in the sell rows and five bid levels
 * in the buy rows, each with a price and a lot count. newInstance puts the market into the
 * arguments, and initArguments reads it back. initData then renders it and decides, through
 * MarketUtil.hasOnlyOneRange, whether levels two to five are hidden. init resets every cell to
 * "--" when the market changes. updateView repaints from a fresh quote.
 */
package cn.renmetix.ones.pages.market.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentFiveRangeBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.uikit.base.ui.BaseVbFragment

class FiveRangeFragment : BaseVbFragment<FragmentFiveRangeBinding>() {
    companion object {
        /**
         * The entity is stored under "market", the key initArguments reads. Passing null means
         * initData renders nothing.
         */
        @JvmStatic
        fun newInstance(marketEntity: MarketEntity?) =
            FiveRangeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("market", marketEntity)
                }
            }
    }

    private var marketEntity: MarketEntity? = null
    /**
     * Stays 0 until initData resolves it, so init must run after initData or the price
     * placeholders get colour 0.
     */
    private var middleTextColor: Int = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFiveRangeBinding {
        return FragmentFiveRangeBinding.inflate(inflater, container, false)
    }

    fun setEmptyText(textView: TextView, color: Int) {
        textView.setTextColor(color)
        textView.text = "--"
    }

    /**
     * Level one is left out on purpose, so the single-level mode keeps it on screen.
     */
    fun setBuyExtraVisibility(visibility: Int) {
        mBinding.rlBuyTwo.visibility = visibility
        mBinding.rlBuyThree.visibility = visibility
        mBinding.rlBuyFour.visibility = visibility
        mBinding.rlBuyFive.visibility = visibility
    }

    fun setSellExtraVisibility(visibility: Int) {
        mBinding.rlSellTwo.visibility = visibility
        mBinding.rlSellThree.visibility = visibility
        mBinding.rlSellFour.visibility = visibility
        mBinding.rlSellFive.visibility = visibility
    }

    /**
     * Stores the new market and blanks all twenty price and quantity cells. Price cells use the
     * middle colour and quantity cells use gray. It does not call updateView, so the cells show
     * "--" until the next quote arrives.
     */
    fun init(marketEntity: MarketEntity) {
        this.marketEntity = marketEntity
        setEmptyText(mBinding.tvSell1Price, middleTextColor)
        setEmptyText(mBinding.tvSell2Price, middleTextColor)
        setEmptyText(mBinding.tvSell3Price, middleTextColor)
        setEmptyText(mBinding.tvSell4Price, middleTextColor)
        setEmptyText(mBinding.tvSell5Price, middleTextColor)


        val emptyColor = ContextCompat.getColor(mContext, R.color.baseui_text_gray_999999)
        setEmptyText(mBinding.tvSell1Quantity, emptyColor)
        setEmptyText(mBinding.tvSell2Quantity, emptyColor)
        setEmptyText(mBinding.tvSell3Quantity, emptyColor)
        setEmptyText(mBinding.tvSell4Quantity, emptyColor)
        setEmptyText(mBinding.tvSell5Quantity, emptyColor)

        setEmptyText(mBinding.tvBuy1Price, middleTextColor)
        setEmptyText(mBinding.tvBuy2Price, middleTextColor)
        setEmptyText(mBinding.tvBuy3Price, middleTextColor)
        setEmptyText(mBinding.tvBuy4Price, middleTextColor)
        setEmptyText(mBinding.tvBuy5Price, middleTextColor)

        setEmptyText(mBinding.tvBuy1Quantity, emptyColor)
        setEmptyText(mBinding.tvBuy2Quantity, emptyColor)
        setEmptyText(mBinding.tvBuy3Quantity, emptyColor)
        setEmptyText(mBinding.tvBuy4Quantity, emptyColor)
        setEmptyText(mBinding.tvBuy5Quantity, emptyColor)

        // This must run again for each market, because hidden rows must reappear when the new code
        // has five levels.
        showOnlyOneRange(MarketUtil.hasOnlyOneRange(marketEntity.marketCode))
    }

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        bundle?.let {
            // A missing key yields null; a value of another type throws ClassCastException.
            marketEntity = it.getSerializable("market") as MarketEntity?
        }
    }

    override fun initData() {
        super.initData()
        // With no market argument, the rows keep the layout's own content until init or updateView
        // is called.
        marketEntity?.let {
            updateView(it)
            showOnlyOneRange(MarketUtil.hasOnlyOneRange(it.marketCode))
        }
        // This is resolved after the render above; updateView does not use it.
        middleTextColor = ContextCompat.getColor(mContext, R.color.baseui_text_market_middle)
    }


    /**
     * @param showOnlyOneRange 显示买入卖出的一档
     */
    fun showOnlyOneRange(showOnlyOneRange: Boolean) {
        // True hides levels two to five on both sides and relabels level one with fixed literals.
        // False shows all the rows and restores the string resources.
        if (showOnlyOneRange) {
            setSellExtraVisibility(View.GONE)
            setBuyExtraVisibility(View.GONE)
            mBinding.tvBuyOneTitle.text = "买入"
            mBinding.tvSellOneTitle.text = "卖出"
        } else {
            setSellExtraVisibility(View.VISIBLE)
            setBuyExtraVisibility(View.VISIBLE)
            mBinding.tvBuyOneTitle.setText(R.string.trading_buy_1)
            mBinding.tvSellOneTitle.setText(R.string.trading_sell_1)
        }
    }

    /**
     * Each of the ten calls pairs a price with its lot count. Ask levels one to five go to the
     * sell rows and bid levels go to the buy rows. The marketEntity field is not updated here.
     */
    fun updateView(quotation: MarketEntity) {
        // The last settlement price is converted once and passed to every row.
        val lastSettle = MathUtil.convert2Float(quotation.lastSettle)


        MarketUtil.setPriceAndNumTVText(
            mContext,
            mBinding.tvSell1Price,
            quotation,
            quotation.ask1,
            lastSettle,
            mBinding.tvSell1Quantity,
            quotation.askLot1
        )
        MarketUtil.setPriceAndNumTVText(
            mContext,
            mBinding.tvSell2Price,
            quotation,
            quotation.ask2,
            lastSettle,
            mBinding.tvSell2Quantity,
            quotation.askLot2
        )
        MarketUtil.setPriceAndNumTVText(
            mContext,
            mBinding.tvSell3Price,
            quotation,
            quotation.ask3,
            lastSettle,
            mBinding.tvSell3Quantity,
            quotation.askLot3
        )
        MarketUtil.setPriceAndNumTVText(
            mContext,
            mBinding.tvSell4Price,
            quotation,
            quotation.ask4,
            lastSettle,
            mBinding.tvSell4Quantity,
            quotation.askLot4
        )
        MarketUtil.setPriceAndNumTVText(
            mContext,
            mBinding.tvSell5Price,
            quotation,
            quotation.ask5,
            lastSettle,
            mBinding.tvSell5Quantity,
            quotation.askLot5
        )


        // Bid side, same pattern as the asks: bidN goes with bidLotN into buy row N.
        MarketUtil.setPriceAndNumTVText(
            mContext,
            mBinding.tvBuy1Price,
            quotation,
            quotation.bid1,
            lastSettle,
            mBinding.tvBuy1Quantity,
            quotation.bidLot1
        )
        MarketUtil.setPriceAndNumTVText(
            mContext,
            mBinding.tvBuy2Price,
            quotation,
            quotation.bid2,
            lastSettle,
            mBinding.tvBuy2Quantity,
            quotation.bidLot2
        )
        MarketUtil.setPriceAndNumTVText(
            mContext,
            mBinding.tvBuy3Price,
            quotation,
            quotation.bid3,
            lastSettle,
            mBinding.tvBuy3Quantity,
            quotation.bidLot3
        )
        MarketUtil.setPriceAndNumTVText(
            mContext,
            mBinding.tvBuy4Price,
            quotation,
            quotation.bid4,
            lastSettle,
            mBinding.tvBuy4Quantity,
            quotation.bidLot4
        )
        MarketUtil.setPriceAndNumTVText(
            mContext,
            mBinding.tvBuy5Price,
            quotation,
            quotation.bid5,
            lastSettle,
            mBinding.tvBuy5Quantity,
            quotation.bidLot5
        )
    }

}
