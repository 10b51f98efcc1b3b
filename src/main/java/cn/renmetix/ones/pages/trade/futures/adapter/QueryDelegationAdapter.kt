/*
 * Binds one futures order row per list position. Each bind fills the instrument, insert time,
 * status text, direction, limit price, original lot count and filled lot count. It picks colours
 * and icons from direction and orderStatus, and enables or greys out the revoke button. A tap on
 * the revoke button passes the row position to the listener set through setRevokeClickListener.
 * For statuses other than "0" to "4", a tap on the status area opens a dialog showing the order's
 * statusMsg.
 */
package cn.renmetix.ones.pages.trade.futures.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ItemDelegationImproveBinding
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.pages.trade.futures.data.FuturesDelegationEntity
import cn.renmetix.ones.pages.trade.futures.manage.FuturesTradeManager
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.uikit.base.adapter.BaseRVbAdapter
import cn.renmetix.ones.uikit.dialog.DialogUtil

/**
 *描述：委托适配器
 */
class QueryDelegationAdapter(context: Context, data: List<FuturesDelegationEntity>) :
    BaseRVbAdapter<ItemDelegationImproveBinding,FuturesDelegationEntity>(context,data) {

    /**
     * Runs on reused row views. Each status branch below therefore both sets and clears the status
     * area's background and click listener, so a previous order's handler never stays on a row.
     */
    override fun onBindView(
        binding: ItemDelegationImproveBinding,
        bean: FuturesDelegationEntity,
        position: Int
    ) {
        super.onBindView(binding, bean, position)
        binding.prodCodeText.setText(bean.instrumentID)
        binding.dateText.setText(TimeUtils.formatTime(bean.insertTime))
        binding.stateText.setText(GoldTradeHelper.getDelegateStateDesc(bean.orderStatus))
        binding.directionText.setText(FuturesTradeManager.getDirection(bean.direction,bean.combOffsetFlag))
        // Only direction "0" and "1" choose a colour. Any other value, null included because
        // TextUtils.equals is null-safe, leaves the text colour from the view's previous binding.
        if(TextUtils.equals("0",bean.direction)){
            binding.directionText.setTextColor(ContextCompat.getColor(context,R.color.trade_bg_open_more))
        }else if(TextUtils.equals("1",bean.direction)){
            binding.directionText.setTextColor(ContextCompat.getColor(context,R.color.trade_bg_open_empty))
        }
        binding.priceText.setText(bean.limitPrice)
        binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_up_arrow)
        binding.totalAmountText.setText("%s手".format(bean.volumeTotalOriginal))
        // The filled count is original minus remaining, both parsed by MathUtil.convert2Int. For
        // example, volumeTotalOriginal "10" and volumeTotal "3" display "7手".
        binding.dealAmountText.setText("%d手".format(MathUtil.convert2Int(bean.volumeTotalOriginal) - MathUtil.convert2Int(bean.volumeTotal)))
        // The revoke button's look and enabled state come only from
        // FuturesTradeManager.getCanRevokeState. Android delivers no taps to a disabled view, so
        // the listener set at the end of this method fires only for revocable orders.
        if(FuturesTradeManager.getCanRevokeState(bean.orderStatus)) {
            binding.revokeLayout.setEnabled(true)
            binding.revokeText.setTextColor(ContextCompat.getColor(context, R.color.trade_text_colourful_bg_text))
            binding.revokeText.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_material_revoke))
        }else{
            binding.revokeLayout.setEnabled(false)
            binding.revokeText.setTextColor(ContextCompat.getColor(context, R.color.trade_revoke_disable_text))
            binding.revokeText.setBackground(ContextCompat.getDrawable(context, R.drawable.material_shape_trade_disable))
        }

        // Statuses "0" to "4" get plain black text and no tap action on the status area. Any other
        // status, null included, gets the yellow text, the bg_revoke background and a dialog on
        // tap.
        when(bean.orderStatus){
            //已成
            "0"->{
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_transaction)
                binding.stateText.setTextColor(ContextCompat.getColor(context,R.color.baseui_text_black_333333))
                binding.revokeContainerLayout.setBackground(null)
                binding.revokeContainerLayout.setOnClickListener(null)
            }
            "1","2","3","4"->{
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_no_transaction)
                binding.stateText.setTextColor(ContextCompat.getColor(context,R.color.baseui_text_black_333333))
                binding.revokeContainerLayout.setBackground(null)
                binding.revokeContainerLayout.setOnClickListener(null)
            }
            else->{
                binding.stateIcon.setImageResource(R.mipmap.ic_asset_improve_revoke)
                binding.stateText.setTextColor(ContextCompat.getColor(context,R.color.yellow_CDA76E))
                binding.revokeContainerLayout.setBackgroundResource(R.drawable.bg_revoke)
                binding.revokeContainerLayout.setOnClickListener{ v: View -> showStatusDialog(bean, v) }
            }
        }

        // The bottom divider is hidden on the list's final row. With 5 items, position 4 gets GONE
        // and positions 0 to 3 get VISIBLE.
        if (bean.isLastView) {
            binding.lineView.setVisibility(View.INVISIBLE)
            binding.bottomLineView.setVisibility(if (position == data.size - 1) View.GONE else View.VISIBLE)
        } else {
            binding.lineView.setVisibility(View.VISIBLE)
            binding.bottomLineView.setVisibility(View.GONE)
        }
        // Captures the position at bind time and is replaced on every bind, so the reported index
        // matches the data as it was last bound.
        binding.revokeLayout.setOnClickListener { v: View -> notifyRevokeItemClick(position, v) }
    }

    /**
     * Shows a dialog with no title, the order's statusMsg as the message and a single "确定" button.
     */
    private fun showStatusDialog(bean: FuturesDelegationEntity, v: View){
        DialogUtil.showDialog(
            context,
            null,
            bean.statusMsg,
            "确定"
        )
    }

    private fun notifyRevokeItemClick(position: Int, v: View){
        revokeItemClickListener?.onItemClick(position)
    }

    /**
     * Stays null until setRevokeClickListener is called. Revoke taps before then are ignored
     * through the safe call.
     */
    private var revokeItemClickListener: OnRevokeItemClickListener? = null

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the item view itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        viewType: Int
    ): ItemDelegationImproveBinding {
        return ItemDelegationImproveBinding.inflate(inflater, parent, false)
    }

    fun setRevokeClickListener(listener: OnRevokeItemClickListener) {
        revokeItemClickListener = listener
    }

    interface OnRevokeItemClickListener {
        fun onItemClick(position: Int)
    }

}
