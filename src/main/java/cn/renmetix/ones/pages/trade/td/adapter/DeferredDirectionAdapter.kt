/*
 * Shows the deferred-settlement delivery direction for each date, one row per record with three
 * direction columns. Each raw direction code goes through getType for its label and through
 * getDirectionColor for its color. The date is reformatted by formatDate.
 */
package cn.renmetix.ones.pages.trade.td.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemDeferredDirectionBinding
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionListBean
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter

class DeferredDirectionAdapter(context: Context,
                               data: MutableList<DeferredDirectionListBean.DeferredDirectionBean>)
    : BaseRVbAdapter<ItemDeferredDirectionBinding, DeferredDirectionListBean.DeferredDirectionBean>(context, data) {

    override fun onBindView(binding: ItemDeferredDirectionBinding, entity: DeferredDirectionListBean.DeferredDirectionBean) {
        super.onBindView(binding, entity)
        binding.dateText.text = formatDate(entity.exch_date)

        binding.payDirectionAgText.text = getType(entity.pay_direction_ag)
        binding.payDirectionAgText.setTextColor(getDirectionColor(entity.pay_direction_ag))

        binding.payDirectionAuText.text = getType(entity.pay_direction_au)
        binding.payDirectionAuText.setTextColor(getDirectionColor(entity.pay_direction_au))

        binding.payDirectionMauText.text = getType(entity.pay_direction_mau)
        binding.payDirectionMauText.setTextColor(getDirectionColor(entity.pay_direction_mau))
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): ItemDeferredDirectionBinding {
        return ItemDeferredDirectionBinding.inflate(inflater, parent, false)
    }

    // yyyyMMdd -> yyyy/MM/dd
    fun formatDate(str: String?): String? {
        // Null or empty input is returned unchanged. Each insert shifts the later characters, so
        // the second slash goes at index 7: yyyyMMdd becomes yyyy/MMdd and then yyyy/MM/dd. If the
        // string is too short for either insert, the exception is caught inside the try. The
        // original is then returned, because temp is reassigned only after both inserts succeed.
        if (TextUtils.isEmpty(str)) return str
        var temp = str
        try {
            val string = StringBuilder(str!!)
            string.insert(4, "/")
            string.insert(7, "/")
            temp = string.toString()
        } catch (e: Exception) {
            LogUtil.d("异常" + e)
        }
        return temp
    }


    /**
     * Maps direction codes 1, 2 and 3 to labels and passes any other non-null value through
     * unchanged. Null shows the undetermined label.
     */
    fun getType(str: String?): String {
        return str?.let {
            when (it) {
                "1" -> "多付空"
                "2" -> "空付多"
                "3" -> "无"
                else -> it
            }
        } ?: "方向未定"
    }

    /**
     * Accepts either a raw code or its label. onBindView passes raw codes. Empty, null and
     * unrecognized values fall back to gray.
     */
    fun getDirectionColor(str: String?): Int {
        var color = ContextCompat.getColor(context, R.color.baseui_text_gray_999999)
        if (TextUtils.isEmpty(str)) return color
        when (str) {
            "多付空", "1" -> color = ContextCompat.getColor(context, R.color.baseui_text_market_up)
            "空付多", "2" -> color = ContextCompat.getColor(context, R.color.baseui_text_market_down)
            "无", "3" -> color = ContextCompat.getColor(context, R.color.baseui_text_gray_999999)
        }
        return color
    }
}
