/*
 * Shows the details of one pick-up record, which start() passes in as a serialized extra.
 * onStoreInstance restores the record, initView fills the fields from it through updateView, and
 * initData asks the view model for the warehouse list. That list arrives through the LiveData
 * observed in initObservable and fills in the warehouse name and address. Every step after
 * restoring reads pickUpGoods, so the record has to be set by then.
 */
package cn.renmetix.ones.pages.trade.td.ui.pick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityPickUpGoodsDetailBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.FormatUtils
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsQueryListBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsWarehousesListBean
import cn.renmetix.ones.pages.trade.td.manage.GoldTradeHelper
import cn.renmetix.ones.pages.trade.td.vm.PickUpGoodsDetailViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity

/**
 * 提货
 */
class PickUpGoodsDetailActivity : BaseVMActivity<ActivityPickUpGoodsDetailBinding, PickUpGoodsDetailViewModel>() {

    /**
     * Read back from the saved-instance bundle, or else the start extras, under KEY_PICK_UP_GOODS,
     * the same key start() writes. Most methods below dereference it with !!.
     */
    var pickUpGoods: PickUpGoodsQueryListBean.PickUpGoodsQueryBean? = null
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ActivityPickUpGoodsDetailBinding {
        return ActivityPickUpGoodsDetailBinding.inflate(inflater, parent, attach2Parent)
    }

    /**
     * Asks for the warehouse list for this record's stor_id, and throws if pickUpGoods or
     * mViewModel is null.
     */
    fun reqCanPickUpGoodsWarehouse() {
        mViewModel!!.reqCanPickUpGoodsWarehouse(pickUpGoods!!.stor_id)
    }

    override fun getViewModel() = PickUpGoodsDetailViewModel::class.java

    override fun initData() {
        reqCanPickUpGoodsWarehouse()
    }

    override fun initObservable() {
        super.initObservable()
        // LiveData delivers each posted list to the handler only while this activity is at least
        // started.
        mViewModel!!.warehousesLiveData.observe(this, Observer { resultBean: PickUpGoodsWarehousesListBean? ->
            rspCanPickUpGoodsWarehouseSucceeded(resultBean)
        })
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle(R.string.gold_pick_detail_title)
        updateView()
    }

    override fun onStoreInstance(savedInstanceState: Bundle?) {
        super.onStoreInstance(savedInstanceState)
        // A saved-instance bundle takes priority over the start extras. On a fresh launch
        // savedInstanceState is null, so the extras written by start() are read.
        val bundle = savedInstanceState ?: intent.extras
        if (bundle != null) {
            pickUpGoods = bundle.getSerializable(KEY_PICK_UP_GOODS) as PickUpGoodsQueryListBean.PickUpGoodsQueryBean?
        }
    }

    fun rspCanPickUpGoodsWarehouseSucceeded(CanPickUpGoodsWarehouseListBean: PickUpGoodsWarehousesListBean?) {
        if (CanPickUpGoodsWarehouseListBean != null) {
            // Takes the first entry whose stor_id matches the record's and copies its name and
            // address. If nothing matches, or the list is null, both fields are left unchanged.
            for (item: PickUpGoodsWarehousesListBean.HtmStorInfoBean in CanPickUpGoodsWarehouseListBean.htm_stor_info) {
                if (item.stor_id == pickUpGoods!!.stor_id) {
                    mBinding!!.warehouseText.text = item.stor_name
                    mBinding!!.addrText.text = item.addr
                    break
                }
            }
        }
    }

    fun updateView() {
        // Skips all binding when there is no context or no record, so the layout stays as
        // inflated.
        if (mContext != null) {
            if (pickUpGoods != null) {
                mBinding!!.prodCodeText.text = ProdCodeEnum.getEnumByProdCodeId(pickUpGoods!!.variety_id).mProdAlternativeName
                mBinding!!.sheetNoText.text = pickUpGoods!!.sheet_no
                // Joins the date and time with two spaces, and once the joined text is longer than
                // 7 characters it adds dashes to the date part. For example, "yyyyMMdd  HHmmss"
                // becomes "yyyy-MM-dd  HHmmss", and the time is left as given.
                val time: String = StringBuilder().apply {
                    append(pickUpGoods!!.app_date).apply {
                        append("  ")
                        append(pickUpGoods!!.app_time)
                        if (length > 7) {
                            insert(4, "-")
                            insert(7, "-")
                        }
                    }
                }.toString()
                mBinding!!.dateText.text = time
                mBinding!!.stateText.text = GoldTradeHelper.getPickGoodState(pickUpGoods!!.stat)
                mBinding!!.loginPwdText.text = pickUpGoods!!.take_man
                mBinding!!.amountText.text = String.format("%sg", pickUpGoods!!.app_amount)
                mBinding!!.cityText.text = pickUpGoods!!.city_code
                // Adds slashes to a date on its own at the same offsets, so "yyyyMMdd" becomes
                // "yyyy/MM/dd". A string of 7 characters or fewer is shown as it is.
                val startDate: String = StringBuilder().apply {
                    append(pickUpGoods!!.app_date).apply {
                        if (length > 7) {
                            insert(4, "/")
                            insert(7, "/")
                        }
                    }
                }.toString()
                val endDate: String = StringBuilder().apply {
                    append(pickUpGoods!!.app_end_date).apply {
                        if (length > 7) {
                            insert(4, "/")
                            insert(7, "/")
                        }
                    }
                }.toString()
                mBinding!!.startDateText.text = "$startDate - $endDate"
                mBinding!!.marginText.text = FormatUtils.formatPrice(pickUpGoods!!.take_margin)
                // The revoke time appears only when cancel_date has content.
                if (!TextUtils.isEmpty(pickUpGoods!!.cancel_date)) {
                    val cancelTime: String = StringBuilder().apply {
                        append(pickUpGoods!!.cancel_date).apply {
                            append("  ")
                            append(pickUpGoods!!.cancel_time)
                            // The colon offsets count the slashes already inserted, so "yyyyMMdd
                            // HHmmss" becomes "yyyy/MM/dd  HH:mm:ss".
                            if (length > 14) {
                                insert(4, "/")
                                insert(7, "/")
                                insert(14, ":")
                                insert(17, ":")
                            }
                        }
                    }.toString()
                    mBinding!!.revokeTimeText.text = cancelTime
                    mBinding!!.revokeTimeLayout.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the row's space in the layout, so the rows below do not move
                    // between revoked and unrevoked records.
                    mBinding!!.revokeTimeLayout.visibility = View.INVISIBLE
                }

            }
        }

    }

    companion object {
        /**
         * start() writes under this key and onStoreInstance reads under it, so changing the key in
         * only one place leaves pickUpGoods null.
         */
        private val KEY_PICK_UP_GOODS = "pick"
        /**
         * Puts the record, which may be null, into the extras and launches the screen from the
         * given context.
         */
        fun start(context: Context, pickUpGoods: PickUpGoodsQueryListBean.PickUpGoodsQueryBean?) {
            val intent = Intent(context, PickUpGoodsDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(KEY_PICK_UP_GOODS, pickUpGoods)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
