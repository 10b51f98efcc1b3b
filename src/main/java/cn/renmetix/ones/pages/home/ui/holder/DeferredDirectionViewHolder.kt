/*
 * Shows the home block with the deferred-payment direction for the ag, au and mau instruments,
 * plus the exchange date. setNewData formats the date and turns each direction code into label
 * text with getType and a color with getDirectionColor. Tapping the "more" area opens
 * DeferredDirectionActivity.
 */
package cn.renmetix.ones.pages.home.ui.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.LayoutDeferredDirectionBinding
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionListBean.DeferredDirectionBean
import cn.renmetix.ones.pages.trade.td.ui.DeferredDirectionActivity
import com.app.hubert.guide.util.LogUtil

/**
 *  首页顺延方向
 */
class DeferredDirectionViewHolder :
    BlockViewHolder<DeferredDirectionBean, LayoutDeferredDirectionBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): LayoutDeferredDirectionBinding {
        return LayoutDeferredDirectionBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initView() {
        super.initView()

        //查看详情
        mBinding.llDeferredDirectionMore.setOnClickListener { onDetailClick(it) }
    }

    /**
     * Each instrument's raw code goes through both getType and getDirectionColor, so the text and
     * its color always come from the same value.
     */
    override fun setNewData(data: DeferredDirectionBean) {
        //日期
        mBinding.tvDeferredDirectionTime.text = formatDate(data.exch_date)

        //各品种方向：
        // 1：多付空 2：空付多  3：无
        // pay_direction_ag
        mBinding.tvAgTd.text = getType(data.pay_direction_ag)
        mBinding.tvAgTd.setTextColor(getDirectionColor(data.pay_direction_ag))

        // pay_direction_au
        mBinding.tvAuTd.text = getType(data.pay_direction_au)
        mBinding.tvAuTd.setTextColor(getDirectionColor(data.pay_direction_au))

        // PAY_DIRECTION_MAU
        mBinding.tvMAuTd.text = getType(data.pay_direction_mau)
        mBinding.tvMAuTd.setTextColor(getDirectionColor(data.pay_direction_mau))
    }

    /**
     *  详情
     */
    private fun onDetailClick(view: View) {
        DeferredDirectionActivity.start(mContext)
    }

    /**
     * 时间
     */
    private fun formatDate(exch_date: String): String {
        // If either insert throws, date keeps the original input, because the assignment only
        // happens after both inserts succeed.
        var date = exch_date
        try {
            val stringBuilder = StringBuilder(exch_date)
            // The second index 7 counts the first dash. For example, "12345678" becomes
            // "1234-5678" and then "1234-56-78". Input shorter than 4 characters fails at the
            // first insert. Input of 5 or 6 characters fails at the second insert, so "12345"
            // comes back unchanged.
            date = stringBuilder.insert(4, "-").insert(7, "-").toString()
        } catch (e: Exception) {
            LogUtil.d("异常$e")
        }

        return date
    }

    /**
     * 1：多付空  2：空付多  3：无
     */
    private fun getDirectionColor(directionAg: String?): Int {
        var color = ContextCompat.getColor(mContext, R.color.gray_0D666666)
        // A null or empty code shows in gray.
        if (TextUtils.isEmpty(directionAg)) return color
        // Both the numeric codes and the label text that getType produces are accepted. Any other
        // value stays gray.
        when (directionAg) {
            "1" -> {
                color = ContextCompat.getColor(mContext, R.color.baseui_text_market_up)
            }
            "2" -> {
                color = ContextCompat.getColor(mContext, R.color.baseui_text_market_down)
            }
            "多付空" -> {
                color = ContextCompat.getColor(mContext, R.color.baseui_text_market_up)
            }
            "空付多" -> {
                color = ContextCompat.getColor(mContext, R.color.baseui_text_market_down)
            }
            "无" -> {// 无
                color = ContextCompat.getColor(mContext, R.color.gray_0D666666)
            }
            "3" -> {// 无
                color = ContextCompat.getColor(mContext, R.color.gray_0D666666)
            }
        }

        return color
    }

    /**
     * 1：多付空  2：空付多  3：无
     */
    fun getType(index: String?): String {
        // Unknown codes are shown as they are, and a null code shows the fallback label.
        return when (index) {
            "1" -> "多付空"
            "2" -> "空付多"
            "3" -> "无"
            else -> index ?: "方向未定"
        }
    }
}
