/*
 * Lists product codes for the trade screen, showing each code's display name and alternative name
 * from ProdCodeEnum and highlighting one entry. The highlight can be chosen in two ways. One is by
 * code, fixed at construction through the three-argument constructor. The other is by position,
 * set later with setSelectPosition, which rebinds every row. On bind the code test runs first and
 * the position test second, so when both are set the position decides the colours.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemTradingImproveProdCodeBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.uikit.base.adapter.ListAdapter

class TradingProdCodeAdapter : ListAdapter<ItemTradingImproveProdCodeBinding, String> {

    /**
     * Set only by the three-argument constructor; null or empty turns off code-based highlighting.
     */
    private var selectProdCode: String? = null
    /**
     * -1 means no row is chosen by position; any other value highlights the row at that index.
     */
    private var selectPosition = -1;

    constructor(context: Context, data: List<String>) : super(context, data)
    constructor(context: Context, data: List<String>, prodCode: String?) : super(context, data) {
        this.selectProdCode = prodCode
    }

    override fun onBindView(
        binding: ItemTradingImproveProdCodeBinding,
        prodCode: String,
        position: Int
    ) {
        binding.tvProdCodeName.text = ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeName
        binding.tvProdCode.text = ProdCodeEnum.getEnumByProdCode(prodCode).mProdAlternativeName

        // With a code set, the matching row gets the select background and text colour, and every
        // other row gets the white background with grey texts. Because every row is repainted
        // either way, a recycled view takes the right look.
        if (!TextUtils.isEmpty(selectProdCode)) {
            if (TextUtils.equals(selectProdCode, prodCode)) {
                binding.llBg.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.trade_prod_code_select_bg
                    )
                )
                binding.tvProdCodeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.trade_prod_code_select_text
                    )
                )
                binding.tvProdCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.trade_prod_code_select_text
                    )
                )
            } else {
                binding.llBg.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_bg_white_FFFFFF
                    )
                )
                binding.tvProdCodeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_text_gray_666666
                    )
                )
                binding.tvProdCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_text_gray_999999
                    )
                )
            }
        }
        // This check runs after the code check and repaints the same views, so it overrides it.
        // With selectProdCode "X" and selectPosition 2, row 2 is highlighted even if its code is
        // not "X". When neither is set, this method changes no colours.
        if (selectPosition != -1) {
            if (position == selectPosition) {
                binding.llBg.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.trade_prod_code_select_bg
                    )
                )
                binding.tvProdCodeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.trade_prod_code_select_text
                    )
                )
                binding.tvProdCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.trade_prod_code_select_text
                    )
                )
            } else {
                binding.llBg.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_bg_white_FFFFFF
                    )
                )
                binding.tvProdCodeName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_text_gray_666666
                    )
                )
                binding.tvProdCode.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.baseui_text_gray_999999
                    )
                )
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        att: Boolean
    ): ItemTradingImproveProdCodeBinding {
        // The attach flag is whatever ListAdapter passes in; it is not fixed to false as in the
        // RecyclerView adapters.
        return ItemTradingImproveProdCodeBinding.inflate(inflater, parent, att)
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the newly chosen row and any earlier one are
     * repainted. Passing -1 turns off position-based highlighting.
     */
    public fun setSelectPosition(position: Int) {
        this.selectPosition = position
        notifyDataSetChanged()
    }
}
