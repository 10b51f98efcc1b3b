/*
 * A dialog sized to 60% of the screen width that lists strings and reports the chosen one. Its
 * view and adapter are built only in onCreate, where initView must run before bindItemClick
 * because bindItemClick dereferences the adapter. Until then, setListContent only fills the items
 * list, and curSelectPosition reads 0 and ignores writes. A row click stores the position in the
 * adapter, forwards it to the listener, then dismisses the dialog.
 */
package cn.renmetix.ones.uikit.widget.pop

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.databinding.PpwSingleChoiceBinding
import cn.renmetix.ones.uikit.widget.DividerItemDecoration
import cn.renmetix.ones.uikit.widget.pop.adapter.SingleChoiceAdapter

/**
 * 单选弹窗
 * */
class SingleChoiceWindow @JvmOverloads constructor(
    mContext: Context,
    cancelable: Boolean = true,
    cancelListener: DialogInterface.OnCancelListener? = null
) : Dialog(mContext, cancelable, cancelListener) {

    private val context = mContext
    private var adapter: SingleChoiceAdapter? = null
    private val items: MutableList<String> = ArrayList()
    private var listener: ItemClickListener? = null

    private var binding: PpwSingleChoiceBinding? = null

    /**
     * 设置绑定点击事件
     */
    private fun bindItemClick() {
        adapter!!.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // Set before the listener runs, so a listener that reads curSelectPosition sees
                // the new row.
                curSelectPosition = position
                listener?.onItemClick(position, view, type)
                dismiss()
            }
        })
    }

    /**
     * 初始化
     */
    private fun initView() {
        binding = PpwSingleChoiceBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        val window = window
        if (window != null) {
            val lp = window.attributes
            val dm = context.resources.displayMetrics
            // For example, a 1080 px wide display gives a 648 px dialog; the height follows the
            // content.
            lp.width = (dm.widthPixels * 0.6).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        adapter = SingleChoiceAdapter(context, items)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                0
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindItemClick()
    }

    /**
     * A null argument leaves the current items untouched. Otherwise the list handed to the adapter
     * is replaced in place, and the adapter, if already created, is told to redraw.
     */
    fun setListContent(contents: List<String>?) {
        if (contents != null) {
            items.clear()
            items.addAll(contents)
            adapter?.notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener?) {
        listener = onItemClickListener
    }

    /**
     * Reads and writes go straight to the adapter, which keeps the selection and redraws the rows
     * on change.
     */
    var curSelectPosition: Int
        get() = if (adapter != null) {
            adapter!!.getCurPosition()
        } else 0
        set(position) {
            if (adapter != null) {
                adapter!!.setCurPosition(position)
            }
        }
}
