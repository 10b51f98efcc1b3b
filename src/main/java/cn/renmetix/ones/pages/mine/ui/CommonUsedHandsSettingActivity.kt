/*
 * Lets the user pick a product code and edit three preset hand counts stored for it through
 * CommonHandsHelper. initView builds the product list from TransformManager.getDelayProdCode,
 * selects the first code and fills the three inputs through refreshProdCode. initListener keeps
 * the submit button enabled only while all three inputs hold non-zero numbers. Choosing another
 * code in the popup reloads the inputs. Saving validates the values, stores them for the selected
 * code and closes the screen after a confirmation dialog.
 */
package cn.renmetix.ones.pages.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.databinding.ActivityCommonUsedHandsSettingBinding
import cn.renmetix.ones.lib.enums.ProdCodeEnum
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.mine.widget.CommonHandPopView
import cn.renmetix.ones.pages.trade.td.manage.CommonHandsHelper
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity
import cn.renmetix.ones.uikit.utils.AnimateUtil
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.utils.StyleControlUtil
import cn.renmetix.ones.uitls.TransformManager
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * 常用手数设置
 */
class CommonUsedHandsSettingActivity : BaseVbActivity<ActivityCommonUsedHandsSettingBinding>() {

    /**
     * Created in initView; the safe call in initListener skips the whole add expression when this
     * is still null, so the button-state subscription is only built if initView has already run.
     */
    var mCompositeDisposable: CompositeDisposable? = null
    private lateinit var mProdCodes: MutableList<String>
    /**
     * Code whose hands are shown and saved; set in initView and by popup selection.
     */
    private var selectedProdCode: String? = null

    private fun saveCommonHands() {
        mBinding.commonTipsLayout.visibility = View.GONE
        var hand1 = mBinding.commonHands1.text.toString().trim { it <= ' ' }
        var hand2 = mBinding.commonHands2.text.toString().trim { it <= ' ' }
        var hand3 = mBinding.commonHands3.text.toString().trim { it <= ' ' }
        // Checks run in order: empty, then duplicates, then the upper limit; the first failure
        // shows a toast and nothing is stored.
        if (TextUtils.isEmpty(hand1) || TextUtils.isEmpty(hand2) || TextUtils.isEmpty(hand3)) {
            showToast("输入手数不能为空")
            return
        }
        // Compares the trimmed text, not parsed numbers; only this case also shows the tips
        // layout, which was hidden at the start of the method.
        if (hand1 == hand2 || hand1 == hand3 || hand2 == hand3) {
            showToast("输入手数不能相同")
            mBinding.commonTipsLayout.visibility = View.VISIBLE
            return
        }
        val hand11: Int = MathUtil.convert2Int(hand1)
        val hand22: Int = MathUtil.convert2Int(hand2)
        val hand33: Int = MathUtil.convert2Int(hand3)
        // The limit is inclusive, so 2000 passes and 2001 is rejected; zero needs no check here
        // because the submit button is disabled then.
        if (hand11 > 2000 || hand22 > 2000 || hand33 > 2000) {
            showToast("输入手数最大不能超过2000")
            return
        }
        CommonHandsHelper.setList(selectedProdCode, hand11, hand22, hand33)
        // Going back only happens from the dialog's callback, after the user dismisses the success
        // message.
        DialogUtils.showMessage(mActivity, "设置成功") { _ -> onBackPressedDispatcher.onBackPressed() }.show()
    }

    private fun showProdCodePopup() {
        hideSoftInput()
        AnimateUtil.rotateAnim(mBinding.prodCodeArrow, 0)
        val callBack = object : CommonHandPopView.CallBack {
            override fun onClick(position: Int) {
                // Position -1 is ignored, leaving the current code and inputs unchanged.
                if (position != -1) {
                    val prodCode = mProdCodes[position]
                    // Refreshing only on a different code keeps unsaved edits when the same code
                    // is picked again.
                    if (!TextUtils.equals(prodCode, selectedProdCode)) {
                        refreshProdCode(prodCode)
                    }
                    selectedProdCode = prodCode
                }
            }

            override fun onDismiss() {
                AnimateUtil.rotateAnim(mBinding.prodCodeArrow, 1)
            }
        }
        CommonHandPopView(mContext, mProdCodes, selectedProdCode, callBack)
            .show(mBinding.prodCodeLayout)
    }

    override fun initListener() {
        super.initListener()

        val handObservable1: Observable<CharSequence> = RxTextView.textChanges(mBinding.commonHands1)
        val handObservable2: Observable<CharSequence> = RxTextView.textChanges(mBinding.commonHands2)
        val handObservable3: Observable<CharSequence> = RxTextView.textChanges(mBinding.commonHands3)
        // The combined value is true when any field is empty or parses to 0. For example, "0", "5"
        // and "10" disable the button, while "1", "5" and "10" enable it.
        mCompositeDisposable?.add(
            Observable.combineLatest(handObservable1, handObservable2, handObservable3)
            { charSequence: CharSequence, charSequence2: CharSequence, charSequence3: CharSequence ->
                TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(charSequence2) || TextUtils.isEmpty(charSequence3)
                    || MathUtil.convert2Int(charSequence.toString()) == 0
                    || MathUtil.convert2Int(charSequence2.toString()) == 0
                    || MathUtil.convert2Int(charSequence3.toString()) == 0
            }.subscribe { isEmpty: Boolean ->
                StyleControlUtil.setButtonStatus(mContext, mBinding.submitButton, !isEmpty)
            }
        )

        mBinding.prodCodeLayout.setOnClickListener { showProdCodePopup() }
        mBinding.submitButton.setOnClickListener { saveCommonHands() }
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("常用手数设置")
        mCompositeDisposable = CompositeDisposable()

        mProdCodes = ArrayList()
        val delayProdeCode: List<String> = TransformManager.getDelayProdCode()
        mProdCodes.addAll(delayProdeCode)
        // Requires at least one delay product code; an empty list makes this index throw.
        val firstProdCode = mProdCodes[0]
        selectedProdCode = firstProdCode
        refreshProdCode(firstProdCode)
    }

    private fun refreshProdCode(prodCode: String?) {
        // prodCode must be non-null here, and ProdCodeEnum supplies both labels.
        mBinding.prodCodeText.text = ProdCodeEnum.getEnumByProdCode(prodCode!!).mProdAlternativeName
        mBinding.prodCodeNameText.text = ProdCodeEnum.getEnumByProdCode(prodCode).mProdCodeName
        val commonHandEntity = CommonHandsHelper.getCommonHandEntity(prodCode)
        // The entity must hold at least three integers. Setting the text fires the text-change
        // streams, so the button state follows the loaded values.
        mBinding.commonHands1.setText("" + commonHandEntity.integers[0])
        mBinding.commonHands2.setText("" + commonHandEntity.integers[1])
        mBinding.commonHands3.setText("" + commonHandEntity.integers[2])
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityCommonUsedHandsSettingBinding {
        return ActivityCommonUsedHandsSettingBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Gives the first hands field focus once the activity has finished creating.
        mBinding.commonHands1.requestFocus()
    }

    companion object {
        /**
         * Opens this screen without extras; the product list comes from TransformManager instead.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, CommonUsedHandsSettingActivity::class.java)
            )
        }
    }
}
