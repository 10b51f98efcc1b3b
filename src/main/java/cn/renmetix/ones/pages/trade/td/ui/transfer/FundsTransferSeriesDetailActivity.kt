/*
 * Shows one funds transfer record, either from a bean passed in the launch bundle or by loading it
 * from the view model with a serial number. The two start overloads put their argument into a
 * nested Bundle stored under the "bundle" extra, and initIntentBundle reads it back into mData or
 * serialNo. initData then picks a path: a present bean is shown at once, otherwise the view model
 * is asked to fetch it. Both paths end in showDetail, which fills the text views from the bean.
 */
package cn.renmetix.ones.pages.trade.td.ui.transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityFundsTransferSeriesDetailBinding
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.pages.trade.td.data.temp.FundsTransferSeriesListBean
import cn.renmetix.ones.pages.trade.td.vm.FundsTransferSeriesDetailVM
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity

class FundsTransferSeriesDetailActivity: BaseVMActivity<ActivityFundsTransferSeriesDetailBinding, FundsTransferSeriesDetailVM>() {

    companion object {
        @JvmStatic
        fun start(context: Context?, data: FundsTransferSeriesListBean.FundsTransferSeriesBean?) {
            val intent = Intent(context, FundsTransferSeriesDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            intent.putExtra("bundle", bundle)
            // A null context is ignored, so no activity starts.
            context?.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context?, serialNo: String?) {
            val intent = Intent(context, FundsTransferSeriesDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("serialNo", serialNo)
            intent.putExtra("bundle", bundle)
            context?.startActivity(intent)
        }
    }

    var mData : FundsTransferSeriesListBean.FundsTransferSeriesBean? = null
    var serialNo : String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityFundsTransferSeriesDetailBinding = ActivityFundsTransferSeriesDetailBinding.inflate(
        inflater, parent, attach2Parent
    )

    override fun getViewModel(): Class<FundsTransferSeriesDetailVM> = FundsTransferSeriesDetailVM::class.java

    override fun initView() {
        mTitleBar?.setTitle(R.string.funds_transfer_series_detail_title)
    }

    /**
     * Reads the fields initIntentBundle fills, so those must be set first; with no bean, serialNo
     * is passed on as is, which may be empty or null.
     */
    override fun initData() {
        super.initData()
        if (mData != null) {
            showDetail(mData)
        } else {
            mViewModel.getFundsTransferSeries(serialNo)
        }
    }

    override fun initIntentBundle(bundle: Bundle?) {
        super.initIntentBundle(bundle)
        if (bundle != null) {
            // The safe cast leaves mData null when the extra is missing or of another type, which
            // sends initData down the fetch path.
            mData = bundle.getSerializable("data") as? FundsTransferSeriesListBean.FundsTransferSeriesBean
            // Becomes "" when only the bean was passed, since that start overload puts no serial
            // number.
            serialNo = bundle.getString("serialNo", "")
        }
    }

    override fun initObservable() {
        super.initObservable()
        mViewModel.run {
            // Fetched results arrive here and take the same display path as a passed-in bean.
            rspFundsTransferSeriesSuccess.observe(this@FundsTransferSeriesDetailActivity) {
                showDetail(it)
            }
        }
    }

    fun showDetail(entity: FundsTransferSeriesListBean.FundsTransferSeriesBean?) {
        // A null result leaves the views as they are.
        entity ?: return
        mBinding.tvSerialNo.text = entity.serial_no
        mBinding.tvOperationTime.text = entity.o_date
        mBinding.tvExchBal.text = FormatUtils.formatPrice(entity.exch_bal)
        // This raw flag is overwritten below by the status text, so the view ends up showing the
        // text, not the flag.
        mBinding.tvInAccountFlag.text = entity.in_account_flag
        mBinding.tvBkSeqNo.text = entity.bk_seq_no
        mBinding.tvBkRspMsg.text = entity.bk_rsp_msg
        mBinding.tvExchDate.text = entity.exch_date
        mBinding.tvBkPlatDate.text = entity.bk_plat_date
        // An access_way of "1" is treated as a transfer in and anything else, including null, as a
        // transfer out; the in_account_flag "1" then chooses the done text over the pending text
        // for that direction.
        val state : String = if ("1" == entity.access_way) {
            mBinding.tvAccessWay.setText(R.string.funds_transfer_in_capital)
            if ("1" == entity.in_account_flag) "已入账" else "未入账"
        } else {
            mBinding.tvAccessWay.setText(R.string.funds_transfer_out_capital)
            if ("1" == entity.in_account_flag) "已出账" else "未出账"
        }
        mBinding.tvInAccountFlag.text = state
    }
}
