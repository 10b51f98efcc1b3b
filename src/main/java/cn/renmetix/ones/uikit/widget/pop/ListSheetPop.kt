/*
 * Shows a bottom sheet of PopListItemBean titles, closed by the close icon or by picking a row.
 * onBeforeInit builds and attaches the adapter from the stored list. onAfterInit then hooks the
 * adapter's row clicks, so the adapter must already exist when onAfterInit runs, or the safe call
 * skips the wiring. The setters return this for chaining.
 */
package cn.renmetix.ones.uikit.widget.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import cn.renmetix.ones.lib.bean.PopListItemBean
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.pop.BaseBottomSheetDialog
import cn.renmetix.ones.uikit.databinding.SheetPopListBinding
import cn.renmetix.ones.uikit.widget.pop.adapter.ListSheetAdapter

class ListSheetPop(context: Context, private var list: List<PopListItemBean>) :
    BaseBottomSheetDialog<SheetPopListBinding>(context) {
    private var listener: ItemClickListener? = null
    private var adapter: ListSheetAdapter? = null

    override fun onAfterInit() {
        super.onAfterInit()
        binding.ivClose.setOnClickListener { dismissDialog() }
        adapter?.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                dismissDialog()
                // The sheet is dismissed first, then the row position and view go to the caller's
                // listener; the type argument is not passed on.
                listener?.onItemClick(position, view)
            }
        })
    }

    override fun onBeforeInit() {
        super.onBeforeInit()
        adapter = ListSheetAdapter(context, list)
        binding.recyclerView.adapter = adapter
    }

    override fun getViewBinding(inflater: LayoutInflater): SheetPopListBinding {
        return SheetPopListBinding.inflate(inflater)
    }

    /**
     * Only replaces the field; the adapter reads the list when onBeforeInit creates it.
     */
    fun setList(list: List<PopListItemBean>): ListSheetPop {
        this.list = list
        return this
    }

    fun setListener(listener: ItemClickListener): ListSheetPop {
        this.listener = listener
        return this
    }

    fun setTitle(title: String): ListSheetPop {
        binding.tvTitle.text = title
        return this
    }
}
