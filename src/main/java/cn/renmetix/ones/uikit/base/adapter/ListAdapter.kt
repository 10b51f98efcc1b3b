/*
 * A generic base for ListView-style lists that builds each row from a ViewBinding given by the
 * subclass and reuses it through the view tag. getView inflates a new binding only when no
 * recycled view is offered and stores it in the root's tag. Otherwise it takes the binding back
 * from the tag, then calls both bind hooks for the item at that position.
 */
package cn.renmetix.ones.uikit.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.viewbinding.ViewBinding

abstract class ListAdapter<VB : ViewBinding, T>(
    protected var context: Context,
    private var data: List<T>
) : BaseAdapter() {

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): T {
        return data[position]
    }

    /**
     * The position itself is the id, so an item's id changes when items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * 获取Item布局
     *
     * @param inflater 布局加载器
     * @param parent   父布局对象
     * @return 返回 ViewBinding 对象
     */
    abstract fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ViewBinding

    /**
     * 绑定View
     *
     * @param binding view 对象
     * @param entity  数据对象
     */
    open fun onBindView(binding: VB, entity: T) {

    }

    open fun onBindView(binding: VB, entity: T, position: Int) {

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // 定义 view 对象
        var convertView: View? = convertView
        val binding: ViewBinding
        if (null == convertView) { // 缓存对象为空
            val inflater = LayoutInflater.from(context)
            binding = getViewBinding(inflater, parent, false)
            convertView = binding.root
            // Keeping the binding in the tag lets a recycled convertView skip inflation.
            convertView.tag = binding
        } else {
            // Assumes every convertView was made by this getView, so its tag holds a binding of
            // type VB.
            @Suppress("UNCHECKED_CAST")
            binding = convertView.tag as VB
        }

        // Both hooks run for each row, the two-argument one first.
        @Suppress("UNCHECKED_CAST")
        onBindView(binding as VB, data[position])

        @Suppress("UNCHECKED_CAST")
        onBindView(binding, data[position], position)

        return convertView
    }
}
