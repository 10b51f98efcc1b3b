/*
 * Adapter that shows strings as rows and marks one as selected by colouring its text with the deep
 * theme colour. curPosition starts at 0, so the first row is highlighted until setCurPosition
 * moves it; a position outside the list highlights no row.
 */
package cn.renmetix.ones.uikit.widget.pop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.uikit.R
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.databinding.RecycleItemSingleChoiceBinding

class SingleChoiceAdapter(context: Context, data: List<String>) :
    BaseRVbAdapter<RecycleItemSingleChoiceBinding, String>(context, data) {
    private var curPosition = 0
    override fun onBindView(
        binding: RecycleItemSingleChoiceBinding,
        entity: String,
        position: Int
    ) {
        super.onBindView(binding, entity, position)
        binding.tvContent.text = entity
        // Both branches set a colour because rows are recycled, and a reused row would otherwise
        // keep an old highlight. With curPosition 2, row 2 gets the theme colour and every other
        // row the 333333 colour.
        if (curPosition == position) {
            binding.tvContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.baseui_text_theme_color_deep
                )
            )
        } else {
            binding.tvContent.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.baseui_text_black_333333
                )
            )
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): RecycleItemSingleChoiceBinding {
        return RecycleItemSingleChoiceBinding.inflate(inflater, parent, false)
    }

    fun getCurPosition(): Int {
        return curPosition
    }

    fun setCurPosition(curPosition: Int) {
        this.curPosition = curPosition
        // Rebinds every row so the old selection loses its colour and the new one gains it.
        notifyDataSetChanged()
    }
}
