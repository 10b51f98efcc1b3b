/*
 * Screen for editing the user's email: it prefills the field from UserAccountManager, shows a
 * weighted character count, and caps input with a weighted length filter. Submitting, by the
 * button or the keyboard's done action, goes through submitEmail, which validates the text and
 * either closes at once or hands the new email to the view model. The screen closes once the view
 * model's saveEmailOb emits.
 */
package cn.renmetix.ones.pages.mine.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import cn.renmetix.ones.databinding.ActivityModifyEmailBinding
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.IdentityUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.pages.mine.vm.ModifyEmailViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity

class ModifyEmailActivity : BaseVMActivity<ActivityModifyEmailBinding, ModifyEmailViewModel>() {
    /**
     * Email loaded in initView; submitEmail compares against it to skip saving when nothing
     * changed.
     */
    var mEmail: String? = null
    var maxLen = 100

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyEmailActivity::class.java))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityModifyEmailBinding {
        return ActivityModifyEmailBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<ModifyEmailViewModel> = ModifyEmailViewModel::class.java

    override fun initView() {
        mEmail = UserAccountManager.email
        mTitleBar?.setTitle("邮箱")
        mEmail?.let {
            mBinding.etEmail.setText(it)
            mBinding.etEmail.setSelection(mEmail?.length ?: 0)
            mBinding.tvCount.text =
                "${getDisplayLength(mBinding.etEmail.text.toString().trim { it <= ' ' })}/${maxLen}"
        }
        // Installed after setText, so the prefilled email is not truncated by the filter.
        mBinding.etEmail.filters = arrayOf(lengthfilter)
    }

    override fun initListener() {
        super.initListener()
        mBinding.btnSubmit.setOnClickListener {
            onSaveClick(it)
        }
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {


            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            // Recomputes the counter from the trimmed text after every edit, including those
            // trimmed by lengthfilter.
            override fun afterTextChanged(p0: Editable) {
                mBinding.tvCount.text =
                    "${getDisplayLength(mBinding.etEmail.text.toString().trim { it <= ' ' })}/${maxLen}"

            }
        })
        // Returning true consumes the done action; other actions fall through to default handling.
        mBinding.etEmail.setOnEditorActionListener { p0, p1, p2 ->
            if (p1 == EditorInfo.IME_ACTION_DONE) {
                submitEmail()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * 保存按钮
     */
    private fun onSaveClick(view: View?) {
        // Returns early when the click filter reports a repeat click, so one tap triggers at most
        // one submit.
        if (ClickFilter.isDoubleClick(view)) {
            return
        }
        submitEmail()
    }


    fun submitEmail() {
        // Trims spaces and control characters (anything up to ' ') before validating.
        val email = mBinding.etEmail.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast("请输入邮箱")
            return
        }
        if (getDisplayLength(email) > maxLen) {
            ToastUtil.showToast("邮箱长度不得超过100字符")
            return
        }
        // An unchanged email shows the success toast and closes without calling the view model.
        if (email == mEmail) {
            ToastUtil.showToast("邮箱保存成功")
            finish()
        } else {
            mViewModel.saveEmail(email)
        }
    }

    override fun initObservable() {
        super.initObservable()
        // Any emission closes the screen; the emitted value is not inspected.
        mViewModel.saveEmailOb.observe(this) {
            finish()
        }
    }

    // 中文字符计为 2，其余字符计为 1
    fun getDisplayLength(nickname: String?): Int {
        if (TextUtils.isEmpty(nickname)) {
            return 0
        }
        val charArray = nickname?.toCharArray()
        var length = 0
        // Example: "ab中" gives 1 + 1 + 2 = 4.
        charArray?.forEach {
            length += if (IdentityUtil.isChinese(it)) 2 else 1
        }
        return length
    }

    /**
     * Weighs the existing text (dest) and keeps only the leading part of the inserted text whose
     * weights still fit within maxLen; returning "" rejects the insertion.
     */
    var lengthfilter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        // 原来内容长度
        val destLen = getDisplayLength(dest.toString())
        if (destLen < maxLen) {
            var newStr: String? = ""
            var destCount = destLen
            var lastIndex = -1
            // Returning from forEachIndexed only skips the current character, but destCount only
            // grows, so once the limit is passed no later character is kept. Example: dest weight
            // 98, source "a中b": a reaches 99 (kept), 中 reaches 101, b 102, giving "a".
            source.toString().forEachIndexed { index, c ->
                destCount += if (IdentityUtil.isChinese(c)) {
                    2
                } else {
                    1
                }
                if (destCount > maxLen) {
                    return@forEachIndexed
                }
                // Reaching exactly maxLen still keeps this character.
                if (destCount == maxLen) {
                    lastIndex = index
                    return@forEachIndexed
                }
                lastIndex = index
            }
            newStr = if (lastIndex >= 0) {
                source.substring(0..lastIndex)
            } else ""
            return@InputFilter newStr
        } else {
            return@InputFilter ""
        }

    }
}
