/*
 * The base for home-page blocks. onCreate inflates the subclass's ViewBinding, adds its root to
 * the given parent and then calls initView. Subclasses supply the binding, set up their views and
 * render data of type T through setNewData. mBinding, mContext and contentView are lateinit, so
 * they must not be used before onCreate has run.
 */
package cn.renmetix.ones.pages.home.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Des：ViewHolder：单个可绑定View对象
 */
abstract class BlockViewHolder<T, VB : ViewBinding> {

    lateinit var mBinding: VB

    protected lateinit var mContext: Context

    protected lateinit var contentView: View

    open fun onCreate(context: Context, parentView: ViewGroup) {
        this.mContext = context
        val inflater = LayoutInflater.from(this.mContext)
        // Inflated with attachToRoot false because the root is added to the parent by hand on the
        // next lines.
        mBinding = this.getViewBinding(inflater, parentView, false)
        contentView = mBinding.root
        parentView.addView(contentView)
        // initView is called last, so mBinding and contentView are ready when it runs. Subclasses
        // that override onCreate still get this call from inside super.onCreate.
        initView()
    }

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}

    /**
     * Unlike onResume, onPause and onDestroy, these two are not open and do nothing.
     */
    fun onStart() {}

    fun onStop() {}

    /**
     * 初始化ViewBinding
     */
    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): VB


    /**
     * 初始化控件
     */
    open fun initView() {
    }


    abstract fun setNewData(data: T)

}
