/*
 * Binds each futures order entity to one row of the order list, showing code, insert time, state
 * text, direction label and colour, limit price, original volume, filled volume and a revoke
 * control. Whether the revoke control is enabled comes from FuturesTradeManager.getCanRevokeState.
 * The state icon, the state colour and the tappable status container are chosen by matching
 * orderStatus directly. Revoke taps go to the OnRevokeClickListener set through
 * setRevokeClickListener, keyed by row position; with no listener set, the tap does nothing.
 */
package cn.renmetix.ones.pages.trade.futures.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemTradeDelegationImproveBinding
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.futures.data.FuturesDelegationEntity
import cn.renmetix.ones.pages.trade.futures.manage.FuturesTradeManager
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.uikit.base.adapter.ListAdapter
import cn.renmetix.ones.uikit.dialog.DialogUtil

/**
 * 委托列表适配器
 */
class OrderDelegateAdapter(
    context: Context,
    data: MutableList<FuturesDelegationEntity>
) :
    ListAdapter<ItemTradeDelegationImproveBinding, FuturesDelegationEntity>(context, data) {
    /**
     * Null until setRevokeClickListener is called; the revoke tap reads it with a safe call, so
     * while it is null the tap is silently ignored.
     */
    private var revokeClickListener: OnRevokeClickListener? = null
    fun setPostInstrumentIDListener(listener: OnPostInstrumentIDListener) {}
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        att: Boolean
    ): ItemTradeDelegationImproveBinding {
        return ItemTradeDelegationImproveBinding.inflate(inflater, parent, att)
    }

    override fun onBindView(
        binding: ItemTradeDelegationImproveBinding,
        bean: FuturesDelegationEntity,
        position: Int
    ) {
        // Runs the ListAdapter base binding before this row's own fields are filled in.
        super.onBindView(binding, bean, position)
        binding.prodCode.text = bean.instrumentID
        binding.date.text = TimeUtils.formatTime(bean.insertTime)
        binding.state.text = GoldTradeHelper.getDelegateStateDesc(bean.orderStatus)
        binding.direction.text =
            FuturesTradeManager.getDirection(bean.direction, bean.combOffsetFlag)
        // TextUtils.equals is null-safe, so a null or unknown direction matches neither branch and
        // leaves the text colour unchanged.
        if (TextUtils.equals("0", bean.direction)) {//开多
            binding.direction.setTextColor(ContextCompat.getColor(context, R.color.trade_bg_open_more))
        } else if (TextUtils.equals("1", bean.direction)) {//开空
            binding.direction.setTextColor(ContextCompat.getColor(context, R.color.trade_bg_open_empty))
        }
        binding.price.text = bean.limitPrice
        binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_up_arrow)
        // The original volume is shown as given with %s, while the filled amount below is an Int
        // computed here and uses %d.
        binding.totalAmount.text = String.format("%s手", bean.volumeTotalOriginal)
        // Filled volume is the original volume minus the volume still open; for example, 10
        // original and 4 remaining gives 6, shown as "6手".
        val dealAmount = MathUtil.convert2Int(bean.volumeTotalOriginal) -
                MathUtil.convert2Int(bean.volumeTotal)
        binding.dealAmount.text = String.format("%d手", dealAmount)
        /**
         * 可撤单状态下启用撤单按钮
         */
        if (FuturesTradeManager.getCanRevokeState(bean.orderStatus)) {
            // A disabled revokeLayout gets no touch clicks, so the revoke listener attached
            // further down only fires when getCanRevokeState returns true.
            binding.revokeLayout.isEnabled = true
            binding.revoke.setTextColor(ContextCompat.getColor(context, R.color.trade_text_colourful_bg_text))
            binding.revoke.background =
                ContextCompat.getDrawable(context, R.drawable.ic_material_revoke)
        } else {
            // The disabled state also swaps the text colour and background so the control looks
            // inactive, not just stops responding.
            binding.revokeLayout.isEnabled = false
            binding.revoke.setTextColor(ContextCompat.getColor(context, R.color.trade_revoke_disable_text))
            binding.revoke.background =
                ContextCompat.getDrawable(context, R.drawable.material_shape_trade_disable)
        }
        // Statuses "0" and "1" to "4" clear the container's background and click handler, so
        // nothing set by an earlier else-branch binding of the same view remains; every other
        // status, including null, takes the else branch.
        when (bean.orderStatus) {
            "0" -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_transaction)
                binding.state.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_black_333333))
                binding.revokeContainer.background = null
                binding.revokeContainer.setOnClickListener(null)
            }

            "1",
            "2",
            "3",
            "4" -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
                binding.state.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_black_333333))
                binding.revokeContainer.background = null
                binding.revokeContainer.setOnClickListener(null)
            }

            else -> {
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_revoke)
                binding.state.setTextColor(ContextCompat.getColor(context, R.color.yellow_CDA76E))
                binding.revokeContainer.setBackgroundResource(R.drawable.bg_revoke)
                // Tapping shows a dialog with bean.statusMsg as its message and "确定" as its
                // button, the only place statusMsg is displayed in this adapter.
                binding.revokeContainer.setOnClickListener {
                    DialogUtil.showDialog(
                        context,
                        null,
                        bean.statusMsg,
                        "确定"
                    )
                }
            }
        }
        /**
         * 撤单
         */
        binding.revokeLayout.setOnClickListener { view: View? ->
            revokeClickListener?.onClick(position)
        }
        binding.tradeContentLayout.setOnClickListener { view: View? -> javaClass }
    }

    /**
     * Replaces any earlier listener; the click lambdas from onBindView read this field at tap
     * time, so a listener set after binding still receives taps.
     */
    fun setRevokeClickListener(listener: OnRevokeClickListener) {
        this.revokeClickListener = listener
    }

    interface OnPostInstrumentIDListener

    interface OnRevokeClickListener {
        /**
         * Receives the position captured when the row was bound, not a position looked up at tap
         * time.
         */
        fun onClick(position: Int)
    }
}
