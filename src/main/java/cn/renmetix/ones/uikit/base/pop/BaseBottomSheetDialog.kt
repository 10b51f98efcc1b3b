/*
 * Base for Material bottom sheets whose content is a ViewBinding built by the subclass and set as
 * the content view at construction. onCreate then runs onBeforeInit and onAfterInit back to back,
 * after super.onCreate.
 */
package cn.renmetix.ones.uikit.base.pop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The binding is inflated in init, before onCreate, so subclasses may use binding right after
 * construction.
 */
abstract class BaseBottomSheetDialog<T : ViewBinding>(mContext: Context) : BottomSheetDialog(mContext) {
    lateinit var binding: T
    val mContext: Context

    init {
        this.mContext = mContext
        initBinding()
    }

    fun initBinding() {
        // This is the dialog's own inflater, taken from the context given to the constructor.
        val layoutInflater = layoutInflater
        this.binding = getViewBinding(layoutInflater)
        setContentView(binding.getRoot())
    }

    /**
     * Called from the base init, before the subclass's property initializers have run, so an
     * override must not read the subclass's own fields.
     */
    abstract fun getViewBinding(inflater: LayoutInflater): T
    /**
     * 初始化之前回调
     */
    open fun onBeforeInit() {}

    /**
     * 初始化之后回调
     */
    open fun onAfterInit() {}

    fun dismissDialog() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeInit()
        onAfterInit()
    }
}
