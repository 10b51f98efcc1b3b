/*
 * Runs a pick-up application form: the user chooses a product code, then a city, then a warehouse,
 * fills in holder name, ID card, weight and a repeated password, and submits through
 * PickUpGoodsViewModel. City and warehouse lists are requested on click. Their responses are
 * filtered here into cityList and filteredWarehouses, whose parallel name arrays feed DialogUtils
 * list dialogs. The chosen indexes selectedCityIndex and selectedWarehouseIndex are shared state
 * read by the warehouse filter and the final request, so the steps must run in that order, and
 * each earlier choice clears the text of the later ones. An RxJava subscription over eight text
 * fields keeps the submit button state in step with the inputs.
 */
package cn.renmetix.ones.pages.trade.td.ui.pick

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityPickUpGoodsBinding
import cn.renmetix.ones.lib.bean.GoldAccountEntity
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.lib.utils.NumberUtil
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsCityListBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsQueryListBean
import cn.renmetix.ones.pages.trade.td.data.temp.PickUpGoodsWarehousesListBean
import cn.renmetix.ones.pages.trade.td.vm.PickUpGoodsViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.utils.AnimateUtil
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.utils.StyleControlUtil
import cn.renmetix.ones.uitls.TransformManager
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * 提货申请页面
 */
class PickUpGoodsActivity : BaseVMActivity<ActivityPickUpGoodsBinding, PickUpGoodsViewModel>() {

    /**
     * Set from the chosen dialog entry or from the "prodCode" bundle value; the city and warehouse
     * requests send this value, while the checks read the visible text field.
     */
    private var selectedProdCode: String? = null
    /**
     * Filled by TransformManager.getCanPickUpProdCodes; prodCodeItems holds the same codes in the
     * same order, so a dialog index maps straight back into this list.
     */
    private var prodCodeList: List<String>? = null
    private var prodCodeItems: Array<String>? = null
    /**
     * Warehouse names in the same order as filteredWarehouses, rebuilt on each warehouse response.
     */
    private var warehouseItems: Array<String>? = null
    /**
     * Index into filteredWarehouses of the last warehouse picked; stor_id and addr are read
     * through it.
     */
    private var selectedWarehouseIndex: Int = 0

    /**
     * City names parallel to cityList, so a dialog index is also a cityList index.
     */
    private var cityItems: Array<String>? = null
    /**
     * Index into cityList; the warehouse filter reads its all_stor_id and the submit request its
     * city_code. Choosing a new product does not reset it.
     */
    private var selectedCityIndex: Int = 0

    /**
     * Replaced on every city response, keeping only cities whose all_stor_id is non-empty.
     */
    private var cityList: MutableList<PickUpGoodsCityListBean.HtmCodeListBean>? = null
    /**
     * Fresh copy of the last warehouse response, taken before filtering.
     */
    private var warehouseList: MutableList<PickUpGoodsWarehousesListBean.HtmStorInfoBean>? = null
    /**
     * Created once, then cleared and refilled on each warehouse response with entries that match
     * the current city and product.
     */
    private var filteredWarehouses: MutableList<PickUpGoodsWarehousesListBean.HtmStorInfoBean>? =
        null

    /**
     * Created in initView and disposed in onDestroy; initListener adds to it through !!, so it
     * must exist before initListener runs.
     */
    var mCompositeDisposable: CompositeDisposable? = null

    companion object {

        /**
         * Opens the page with no bundle, so selectedProdCode stays null until the user picks a
         * product.
         */
        fun start(context: Context) {

            val intent = Intent(context, PickUpGoodsActivity::class.java)

            context.startActivity(intent)

        }


        fun start(context: Context, prodCode: String?) {

            val intent = Intent(context, PickUpGoodsActivity::class.java)
            val bundle = Bundle()
            // This inner key must match the key initIntentBundle reads back.
            bundle.putString("prodCode", prodCode)
            intent.putExtra("bundle", bundle)

            context.startActivity(intent)

        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityPickUpGoodsBinding {
        return ActivityPickUpGoodsBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<PickUpGoodsViewModel> {
        return PickUpGoodsViewModel::class.java
    }

    override fun initIntentBundle(bundle: Bundle?) {
        super.initIntentBundle(bundle)

        if (bundle != null) {
            selectedProdCode = bundle.getString("prodCode");
        }

    }

    override fun initListener() {

        val binding = mBinding!!

        // Lets the keyboard Go action on the confirm-password field submit the form; returning
        // true consumes that action, and any other action falls through with false.
        binding.confirmPasswordInput.setOnEditorActionListener { v, actionId, event ->

            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {

                    submitPickUp()

                    return@setOnEditorActionListener true
                }
            }

            return@setOnEditorActionListener false
        }

        // combineLatest emits only after all eight sources have emitted once;
        // RxTextView.textChanges emits the current text on subscribe, so the button state is set
        // at once and again after every edit. The combined boolean is negated before it reaches
        // setButtonStatus.
        mCompositeDisposable!!.add(
            Observable.combineLatest(
                RxTextView.textChanges(binding.warehouseText),
                RxTextView.textChanges(binding.cityText),
                RxTextView.textChanges(binding.realNameInput),
                RxTextView.textChanges(binding.idCardInput),
                RxTextView.textChanges(binding.prodCodeText),
                RxTextView.textChanges(binding.quantumInput),
                RxTextView.textChanges(binding.passwordInput),
                RxTextView.textChanges(binding.confirmPasswordInput),
                PickUpGoodsActivityInitListenerClosure2
            )
                .subscribe {
                    StyleControlUtil.setButtonStatus(
                        mContext,
                        mBinding!!.submitButton,
                        !it
                    )
                }
        )

        // 请求提货城市
        binding.cityLayout.setOnClickListener {

            // The check reads the visible product text, while the request sends selectedProdCode.
            var prodCode = binding.prodCodeText.text.toString().trim()

            if (TextUtils.isEmpty(prodCode)) {
                showAlert("请先选择提货品种")
                return@setOnClickListener
            }

            requestCities()

        }
        // 请求提货仓库
        binding.warehouseLayout.setOnClickListener {

            var prodCode = binding.prodCodeText.text.toString().trim()

            if (TextUtils.isEmpty(prodCode)) {
                showAlert("请先选择提货品种")
                return@setOnClickListener
            }

            // A city must be chosen first because the warehouse filter reads cityList at
            // selectedCityIndex.
            var city = binding.cityText.text.toString().trim()

            if (TextUtils.isEmpty(city)) {
                showAlert(getString(R.string.pick_up_goods_tips_select_city))
                return@setOnClickListener
            }

            requestWarehouses()

        }

        // 证件类型提示
        binding.idTypeLayout.setOnClickListener {

            showAlert(getString(R.string.pick_up_goods_tips_interim_support_id_card))

        }

        // 提货品种
        binding.prodCodeLayout.setOnClickListener {

            showProdCodeDialog()

        }

        binding.submitButton.setOnClickListener {

            submitPickUp()

        }


        // 最小提货重量提示
        binding.weightQuestionLayout.setOnClickListener {

            val prodCode = binding.prodCodeText.text.toString().trim()

            if (TextUtils.isEmpty(prodCode)) {
                showAlert("请先选择品种")
                return@setOnClickListener
            }

            // The step is 1000 for "Pt99.95" and equal to the unit for every other code, matching
            // the checks in submitPickUp; %d needs mPickUpGoodsUnit to be an integer type, or
            // String.format throws.
            val unit = ProdCodeEnum.getEnumByProdCode(prodCode).mPickUpGoodsUnit

            val msg = String.format(
                Locale.getDefault(),
                "该合约品种最小提货重量为：%dg，提货步长为：%dg",
                unit,
                if (prodCode == "Pt99.95") 1000 else unit
            )
            showAlert(msg)

        }

    }

    override fun initObservable() {
        super<BaseVMActivity>.initObservable()
        // View model results arrive through these three LiveData observers, which are bound to
        // this activity's lifecycle.
        mViewModel!!.pickUpResultData.observe(
            this,
            PickUpGoodsActivitySamAndroidxLifecycleObserverClosure0(PickUpGoodsActivityInitObservableClosure(this))
        )
        mViewModel!!.warehouseListData.observe(
            this,
            PickUpGoodsActivitySamAndroidxLifecycleObserverClosure0(PickUpGoodsActivityInitObservableClosure2(this))
        )
        mViewModel!!.cityListData.observe(
            this,
            PickUpGoodsActivitySamAndroidxLifecycleObserverClosure0(PickUpGoodsActivityInitObservableClosure3(this))
        )
    }

    override fun initView() {
        super<BaseVMActivity>.initView()

        // Must be created before initListener adds subscriptions to it.
        mCompositeDisposable = CompositeDisposable()

        mTitleBar!!.apply {
            setTitle("提货")
            addRightImageMenu(R.mipmap.ic_pick_up_goods_query) {
                PickUpGoodsQueryActivity.start(mContext)
            }
        }

        // Fills the product field and the dialog items before the product dialog can be opened.
        loadProdCodes()

        updateView()

        // 提货申请日期提示
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) != 25) {
            // The check uses the device calendar and only warns; it does not block submission.
            showAlert("今日非提货申请日，每月25号为提货申请日，如需在其他时间申请，请致电400-123-4567")
        }

    }

    /**
     * The icon is rotated to state 0 when the dialog opens and back to 1 when it closes, whether
     * or not an entry was chosen.
     */
    private fun showProdCodeDialog() {

        hideSoftInput()

        // 选择提货品种
        AnimateUtil.rotateAnim(mBinding!!.prodCodeIcon, 0)

        DialogUtils.showListMessage(mActivity, mBinding!!.rootContainer, prodCodeItems!!.toList()) { index ->

            // 品种
            if (index != -1) {
                // An index of -1 means the dialog closed without a choice, and nothing changes.
                selectedProdCode = prodCodeList!![index]

                mBinding!!.prodCodeText.setText(selectedProdCode)

                hideSoftInput()

                mBinding!!.prodCodeText.requestFocus()

                // City, warehouse and address are chosen per product, so they are cleared and must
                // be picked again.
                mBinding!!.cityText.setText("")
                mBinding!!.warehouseText.setText("")
                mBinding!!.addrText.setText("")

                // 隐藏或者显示
                if ("PGC30g" == selectedProdCode) {
                    // For "PGC30g", both password fields get the same default string and are
                    // hidden, so the non-empty and match checks in submitPickUp pass without
                    // input.
                    mBinding!!.passwordInput.setText(R.string.pick_up_goods_default_pwd)
                    mBinding!!.confirmPasswordInput.setText(R.string.pick_up_goods_default_pwd)
                    mBinding!!.pwdLayout.visibility = View.GONE
                } else {
                    // Other codes clear both fields, so a hidden default is not carried over.
                    mBinding!!.passwordInput.setText("")
                    mBinding!!.confirmPasswordInput.setText("")
                    mBinding!!.pwdLayout.visibility = View.VISIBLE
                }

            }

            AnimateUtil.rotateAnim(mBinding!!.prodCodeIcon, 1)

        }

    }

    private fun requestCities() {
        mViewModel!!.reqCanPickUpGoodsCity(selectedProdCode)
    }

    private fun requestWarehouses() {
        mViewModel!!.reqCanPickUpGoodsWarehouse(selectedProdCode)
    }

    /**
     * Checks run in a fixed order and stop at the first failure with an alert. On success, the
     * request sends the raw weight text plus city_code from cityList at selectedCityIndex and
     * stor_id from filteredWarehouses at selectedWarehouseIndex, so both must have been picked
     * from the dialogs.
     */
    private fun submitPickUp() {
        /*------------------- 校验 begin -------------------*/

        val binding = mBinding!!
        val prodCode = binding.prodCodeText.text.toString().trim()

        if (TextUtils.isEmpty(prodCode)) {
            showAlert("请先选择提货品种")
            return
        }

        val city = binding.cityText.text.toString().trim()

        if (TextUtils.isEmpty(city)) {
            showAlert("请先选择提货城市")
            return
        }

        val warehouse = binding.warehouseText.text.toString().trim()

        if (TextUtils.isEmpty(warehouse)) {
            showAlert(getString(R.string.pick_up_goods_tips_select_bank))
            return
        }

        val person = binding.realNameInput.text.toString().trim()

        if (TextUtils.isEmpty(person)) {
            showAlert("提货人不能为空")
            return
        }

        val password = binding.passwordInput.text.toString().trim()

        if (TextUtils.isEmpty(password)) {
            showAlert("密码不能为空")
            return
        }

        val comfirePwd = binding.confirmPasswordInput.text.toString().trim()

        if (TextUtils.isEmpty(comfirePwd)) {
            showAlert("确认密码不能为空")
            return
        }

        // Both values are compared after trimming, so leading or trailing spaces do not count.
        if (comfirePwd != password) {
            showAlert("密码不一致")
            return
        }

        val idCard = binding.idCardInput.text.toString().trim()

        if (TextUtils.isEmpty(idCard)) {
            showAlert("证件号码不能为空")
            return
        }
        if (!NumberUtil.isLegalIdCard(idCard)) {
            // 请输入正确身份证号码
            showAlert(getString(R.string.credit_id_card_tips_enter_correct_id_card))
            return
        }

        val weightStr = binding.quantumInput.text.toString().trim()

        if (TextUtils.isEmpty(weightStr)) {
            showAlert("提货重量不能为空")
            return
        }

        // Parsed only for the checks below; the request sends weightStr.
        val weight = MathUtil.convert2Double(weightStr)

        val unit = ProdCodeEnum.getEnumByProdCode(prodCode)

        // 最小提货重量
        val minPickUpWeight = unit.mPickUpGoodsUnit

        // "Pt99.95" needs at least the unit, then steps of 1000 above it: with a unit of 1000,
        // weights of 1000 and 3000 pass, while 2500 fails.
        if (prodCode == "Pt99.95") {
            if (weight < minPickUpWeight || (weight - minPickUpWeight) % 1000 != 0.0) {
                val warningStr = String.format(
                    Locale.getDefault(),
                    "提货重量不可小于%d，且需为%s的整数倍",
                    minPickUpWeight,
                    "1000"
                )
                showAlert(warningStr)

                return
            }
        } else {
            // Other codes need a whole multiple of the unit: with a unit of 100, 300 passes, 250
            // fails, and 50 fails as too small.
            if (weight < minPickUpWeight || weight % minPickUpWeight != 0.0) {
                val warningStr = String.format(
                    Locale.getDefault(),
                    "提货重量不可小于%d，且需为%d的整数倍",
                    minPickUpWeight,
                    minPickUpWeight
                )
                showAlert(warningStr);

                return
            }
        }

        /*------------------- 校验 end -------------------*/

        mViewModel!!.reqPickUpGoods(
            prodCode, weightStr, cityList!![selectedCityIndex].city_code,
            filteredWarehouses!![selectedWarehouseIndex].stor_id, person,
            idCard, password
        )
    }

    fun rspCanPickUpGoodsCitySucceeded(resultBean: PickUpGoodsCityListBean?) {
        // 过滤
        resultBean?.let { filterCities(it.htm_code_list) }
    }

    /**
     * Ignores the response when mContext or the list is null; a null entry inside the list throws
     * at bean!!.
     */
    private fun filterCities(htmCodeList: List<PickUpGoodsCityListBean.HtmCodeListBean?>?) {
        if (mContext == null || htmCodeList == null) {
            return
        }

        cityList = ArrayList<PickUpGoodsCityListBean.HtmCodeListBean>();

        var bean: PickUpGoodsCityListBean.HtmCodeListBean? = null;
        var count = htmCodeList.size
        for (index in 0 until count) {
            bean = htmCodeList[index]
            // A city with an empty all_stor_id could never match a warehouse in
            // updateWarehouseList, so it is dropped.
            if (!TextUtils.isEmpty(bean!!.all_stor_id)) {
                cityList!!.add(bean);
            }
        }

        // When no city remains, only the alert shows and the dialog does not open.
        if (CollectionUtil.isEmpty(cityList)) {
            showAlert("该提货品种暂无提货城市,请选择其他提货品种")
            return
        }

        count = cityList!!.size
        // Names are copied in cityList order, so the dialog index also indexes cityList.
        cityItems = Array(count) { "" }
        for (index in 0 until count) {
            cityItems!![index] = cityList!![index].city_name
        }

        showCityDialog()
    }

    private fun showCityDialog() {
        AnimateUtil.rotateAnim(mBinding!!.cityIcon, 0)

        DialogUtils.showListMessage(mActivity, mBinding!!.rootContainer, cityItems!!.toList()) { index ->

            // 城市
            if (index != -1) {
                // Kept for updateWarehouseList and the submit request.
                selectedCityIndex = index

                mBinding!!.cityText.setText(cityItems!![index])

                hideSoftInput()

                mBinding!!.cityText.requestFocus()

                // Warehouses are filtered per city, so the earlier warehouse and address no longer
                // apply.
                mBinding!!.warehouseText.setText("")
                mBinding!!.addrText.setText("")
            }

            AnimateUtil.rotateAnim(mBinding!!.cityIcon, 1)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the text-change subscription set up in initListener.
        mCompositeDisposable!!.dispose()
    }

    private fun loadProdCodes() {
        mBinding!!.prodCodeText.setText(selectedProdCode)

        prodCodeList = TransformManager.getCanPickUpProdCodes()
        prodCodeItems = prodCodeList!!.toTypedArray()
    }

    fun rspCanPickUpGoodsWarehouseSucceeded(resultBean: PickUpGoodsWarehousesListBean?) {
        resultBean?.let { handleWarehouseList(it.htm_stor_info) }
    }

    private fun handleWarehouseList(htmStorInfo: MutableList<PickUpGoodsWarehousesListBean.HtmStorInfoBean>?) {
        // Ignores the response when mContext or the list is null.
        if (mContext == null || htmStorInfo == null) {
            return
        }
        warehouseList = ArrayList();
        warehouseList!!.addAll(htmStorInfo);
        updateWarehouseList();
    }

    /**
     * Keeps a warehouse only when its is_take is not "0", its stor_id is one of the chosen city's
     * comma-separated all_stor_id values, and its comma-separated use_variety_type holds the
     * product's mProdCodeId. For example, all_stor_id "S1,S2," splits into S1 and S2, so a
     * warehouse with stor_id "S2" passes the city test.
     */
    private fun updateWarehouseList() {
        val binding = mBinding!!
        val prodCode = binding.prodCodeText.text.toString().trim()

        val warehousesCount = warehouseList!!.size

        // Needs a valid selectedCityIndex; the warehouse click handler requires city text first,
        // and only the city dialog sets that text.
        val oneCity = cityList!![selectedCityIndex]

        val allStorIdStr = oneCity.all_stor_id

        // dropLastWhile removes the trailing empty strings left by a closing comma.
        val allStorIds: Array<String?> =
            allStorIdStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        var oneWarehouse: PickUpGoodsWarehousesListBean.HtmStorInfoBean? = null

        if (filteredWarehouses == null) {
            filteredWarehouses = ArrayList()
        }

        filteredWarehouses!!.clear()

        for (index in 0 until warehousesCount) {
            oneWarehouse = warehouseList!!.get(index)

            if ("0" == oneWarehouse.is_take) {
                continue
            }

            // use_variety_type must be non-null here, or the !! throws.
            val useVarietyTypeStr: String? = oneWarehouse.use_variety_type
            val useVarietyTypes: Array<String?> =
                useVarietyTypeStr!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (allStorIds.contains(oneWarehouse!!.stor_id)) {
                if (useVarietyTypes.contains(
                        ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeId
                    )
                ) {
                    filteredWarehouses!!.add(oneWarehouse)
                }
            }
        }

        val count = filteredWarehouses!!.size

        // Built before the empty check, so an empty result leaves an empty item array.
        warehouseItems = Array(count) { "" }

        for (index in 0 until count) {
            val item = filteredWarehouses!!.get(index)
            warehouseItems!![index] = item.stor_name
        }

        // With no match, only the alert shows, and selectedWarehouseIndex keeps its old value.
        if (CollectionUtil.isEmpty(filteredWarehouses)) {
            showAlert("该提货品种在此城市中暂无提货仓库,请选择其他提货城市")
            return;
        }

        AnimateUtil.rotateAnim(mBinding!!.warehouseIcon, 0)

        DialogUtils.showListMessage(mActivity, mBinding!!.rootContainer, warehouseItems!!.toList()) { index ->
            // 仓库
            if (index != -1) {
                selectedWarehouseIndex = index

                mBinding!!.warehouseText.setText(warehouseItems!![index])

                // The address comes from the same filtered entry as the name, so the two always
                // belong together.
                mBinding!!.addrText.setText(filteredWarehouses!!.get(selectedWarehouseIndex).addr)
                hideSoftInput()

                mBinding!!.warehouseText.requestFocus()
            }

            AnimateUtil.rotateAnim(mBinding!!.warehouseIcon, 1)

        }

    }

    /**
     * Only the weight is cleared, so a repeat submit needs a new weight while the other fields
     * stay filled.
     */
    fun rspPickUpGoodsSucceeded(resultBean: PickUpGoodsQueryListBean?) {
        // 清空提货重量
        mBinding!!.quantumInput.setText("")
        // 显示弹窗
        DialogUtils.showMessage(
            mActivity, getString(R.string.pick_up_goods_succeed)
        ) {
            // The dialog callback opens PickUpGoodsQueryActivity.
            PickUpGoodsQueryActivity.start(mContext);
        }.show()
    }

    /**
     * Prefills the holder name from GoldAccountManager.account; when a name is present, focus
     * moves to the ID card field through post, which runs later on the UI thread instead of at
     * once.
     */
    fun updateView() {
        var firmAcctBean: GoldAccountEntity = GoldAccountManager.account

        if (!TextUtils.isEmpty(firmAcctBean.cust_name)) {
            mBinding!!.realNameInput.setText(firmAcctBean.cust_name)

            // 跳转第一次编辑
            mBinding!!.idCardInput.post ( ::requestIdCardFocus);
        }
    }

    private fun requestIdCardFocus() {
        mBinding!!.idCardInput.requestFocus()
    }
}
