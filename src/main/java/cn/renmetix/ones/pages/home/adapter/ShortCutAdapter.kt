package cn.renmetix.ones.pages.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import cn.renmetix.ones.pages.home.data.ShortcutEntity
import cn.renmetix.ones.uikit.databinding.ItemHomeShortcutBinding

/**
 * Cells of the home shortcut grid: each shows its entity's icon and title. The list is the
 * holder's own, refilled in place, so notifyDataSetChanged is enough after a refresh.
 */
class ShortCutAdapter(
    private val context: Context,
    private val list: MutableList<ShortcutEntity>
) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): ShortcutEntity = list[position]

    /**
     * The position serves as the id, so ids change when the list is refilled in a new order.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) {
            ItemHomeShortcutBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            // A recycled cell carries its binding in its tag, set below on first inflate.
            convertView.tag as ItemHomeShortcutBinding
        }
        // Set on every call, so a freshly inflated root carries its binding for reuse.
        binding.root.tag = binding
        val item = list[position]
        binding.ivIcon.setImageResource(item.localSrc)
        binding.tvTitle.text = item.title
        // Shortcuts carry no unread count, so the badge stays hidden.
        binding.tvUnreadDot.visibility = View.GONE
        return binding.root
    }
}
