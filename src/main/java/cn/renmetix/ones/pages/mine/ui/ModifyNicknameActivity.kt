/*
 * Lets the signed-in user edit a nickname whose length is counted in units: two for each character
 * IdentityUtil.isChinese accepts and one for any other, up to 20. An InputFilter trims each
 * insertion to what still fits, and a TextWatcher keeps the "N/20" counter current. The submit
 * button and the keyboard Done action run the same validation. A changed nickname goes to the view
 * model and the screen finishes when saveNicknameOb emits; an unchanged one finishes at once
 * without a request.
 */
package cn.renmetix.ones.pages.mine.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityModifyNicknameBinding
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.IdentityUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.mine.vm.ModifyNicknameViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity

class ModifyNicknameActivity : BaseVMActivity<ActivityModifyNicknameBinding, ModifyNicknameViewModel>() {
    /**
     * Read from UserAccountManager in initView; submitNickname compares the input against it so an
     * unchanged value is never sent for saving.
     */
    var mNickName: String? = null

    /**
     * Passes every edit to filterNickname, whose return value replaces the inserted text.
     */
    var lengthfilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend -> filterNickname(source, start, end, dest, dstart, dend) }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ActivityModifyNicknameBinding {
        return ActivityModifyNicknameBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<ModifyNicknameViewModel> {
        return ModifyNicknameViewModel::class.java
    }

    override fun initListener() {
        super.initListener()

        mBinding.btnSubmit.setOnClickListener { onSaveClick(it) }
        mBinding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Counts the trimmed text, so leading or trailing spaces and control characters do
                // not add to the units shown.
                mBinding.tvCount.text = StringBuilder().append(getNicknameLength(mBinding.etNickname.text.toString().trim { it <= ' ' })).append("/20").toString()
            }
        })

        mBinding.etNickname.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
    }

    override fun initObservable() {
        super.initObservable()

        mViewModel.saveNicknameOb.observe(this) {
            // Closes the screen once the view model reports the save through saveNicknameOb.
            finish()
        }
    }

    override fun initView() {
        mNickName = UserAccountManager.nickName
        mTitleBar?.setTitle(R.string.nickname)

        mNickName?.let {
            mBinding.etNickname.setText(it)
            // Puts the cursor after the prefilled nickname.
            mBinding.etNickname.setSelection(mNickName?.length ?: 0)
            mBinding.tvCount.text = StringBuilder().append(getNicknameLength(mBinding.etNickname.text.toString().trim { it <= ' ' })).append("/20").toString()
        }

        // Installed after setText, so the prefilled nickname is not run through filterNickname.
        mBinding.etNickname.filters = arrayOf(lengthfilter)
    }

    fun onSaveClick(view: View) {
        if (ClickFilter.isDoubleClick(view)) return //防抖
        submitNickname()
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Done submits without the ClickFilter debounce the button uses; returning true consumes
        // the event.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitNickname()
            return true
        }

        return false
    }

    /**
     * 处理昵称文本框输入的内容：最多20个字符（每个汉字占两个字符）
     */
    private fun filterNickname(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        // Input rejected by checkNickname gets an empty replacement, so nothing is inserted; a
        // deletion, whose source is already empty, still goes through.
        if (IdentityUtil.checkNickname(source.toString())) {
            // dest is measured without the range being replaced, so a replacement is accepted
            // whenever the result would fit.
            val currentLength = getNicknameLength(dest.toString().removeRange(dstart, dend))

            // Once the text kept outside the replaced range already measures 20 units, every
            // further insertion is rejected.
            if (currentLength < 20) {
                // index ends on the last source character that still fits, and -1 means not even
                // the first fits. Example: with 17 units kept and source "ab" followed by a
                // character counted as two, "a" gives 18, "b" gives 19, the third would give 21
                // and breaks, so "ab" is inserted. With 18 kept, a two-unit first character
                // reaches exactly 20 and only it is inserted.
                var index = -1
                var sourceLength = currentLength
                for (i in source.indices) {
                    sourceLength += if (IdentityUtil.isChinese(source[i])) 2 else 1
                    if (sourceLength > 20) {
                        break
                    } else if (sourceLength == 20) {
                        index = i
                        break
                    }
                    index = i
                }

                return if (index >= 0) {
                    source.toString().substring(0, index + 1)
                } else ""
            }
        }

        return ""
    }

    /**
     * 获取昵称字符的长度（汉字占两个字符）
     */
    private fun getNicknameLength(nickname: String): Int {
        if (TextUtils.isEmpty(nickname)) return 0

        var length = 0
        for (element in nickname) {
            length += if (IdentityUtil.isChinese(element)) 2 else 1
        }

        return length
    }

    private fun submitNickname() {
        // The text is trimmed first; an empty result shows a prompt and returns before any length
        // check.
        val input = mBinding.etNickname.text.toString().trim { it <= ' ' }.takeIf { it.isNotEmpty() } ?: run {
            ToastUtil.showToast(R.string.please_input_nickname)
            return
        }

        val length = getNicknameLength(input)
        // The counted length must be 2 to 20 units, so a single one-unit character is refused here
        // even though the filter admits it.
        if (length < 2 || length > 20) {
            ToastUtil.showToast(R.string.nickname_hint)
        } else {
            when (input) {
                // An unchanged nickname is reported as success and the screen closes without
                // calling the view model.
                mNickName -> {
                    ToastUtil.showToast(R.string.modify_success)
                    finish()
                }

                else -> mViewModel.saveNickname(input)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ModifyNicknameActivity::class.java)
            )
        }
    }
}
