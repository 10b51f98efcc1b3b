/*
 * A generic RecyclerView adapter base that builds each row from a ViewBinding given by the
 * subclass and passes each item to overridable bind hooks. onCreateViewHolder gets the layout from
 * getViewBinding and wraps it in ViewHolder. It stores that holder in the row's tag and attaches
 * the shared click and long-click listeners. The listeners read the tag back to find the row's
 * adapter position. Clicks go on to the ItemClickListener set through setOnItemClickListener.
 * refresh replaces the list contents in place and redraws every row.
 */
package cn.renmetix.ones.uikit.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.listener.ItemLongClickListener

/**
 * recyclable goes to setIsRecyclable on every holder this adapter creates; false keeps rows from
 * being reused for other positions.
 */
abstract class BaseRVbAdapter<VB : ViewBinding, T>(
    protected var context: Context,
    protected var data: List<T>,
    recyclable: Boolean
) : RecyclerView.Adapter<BaseRVbAdapter.ViewHolder>() {

    /**
     * initListener builds this one object, and all rows share it.
     */
    private var clickListener: OnRecyclerClickListener? = null
    private var longClickListener: OnRecyclerLongClickListener? = null
    /**
     * Stays null until setOnItemClickListener is called, so the safe call turns earlier clicks
     * into no-ops.
     */
    private var itemClickListener: ItemClickListener? = null
    private var recyclable: Boolean

    /**
     * RecyclerView 默认是 回收，如果不需要回收,请调用 构造函数.
     *
     * @param context 上下文对象
     * @param data    数据对象
     */
    constructor(context: Context, data: List<T>) : this(context, data, true)

    /**
     * 绑定View
     *
     * @param binding view 对象
     * @param entity  数据对象
     */
    open fun onBindView(binding: VB, entity: T) {}

    open fun onBindView(binding: VB, entity: T, position: Int) {}

    /**
     * Both bind hooks run for every row, the two-argument one first, so a subclass overrides
     * whichever it needs. The cast to VB is unchecked, so getViewBinding must return a VB.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        onBindView(holder.mBinding as VB, data.get(position))
        @Suppress("UNCHECKED_CAST")
        onBindView(holder.mBinding as VB, data.get(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewBinding: ViewBinding = getViewBinding(inflater, parent, viewType)
        val holder = ViewHolder(viewBinding)
        // The holder is kept in the tag so the shared listeners can map a clicked view back to its
        // position.
        holder.itemView.tag = holder
        // Listeners are read only when the holder is created, so rows made earlier keep the
        // listener objects they were given.
        holder.itemView.setOnClickListener(clickListener)
        holder.itemView.setOnLongClickListener(longClickListener)
        holder.setIsRecyclable(recyclable)
        return holder
    }

    /**
     * 初始化监听器
     */
    fun initListener() {
        clickListener = object : OnRecyclerClickListener() {
            override fun onClick(position: Int, view: View) {
                itemClickListener?.onItemClick(position, view)
            }
        }
        longClickListener = object : OnRecyclerLongClickListener() {
            override fun onClick(position: Int, view: View) {
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * 获取 ViewBinding 对象
     *
     * @param inflater 布局加载器
     * @param parent   父布局对象
     * @param viewType 布局类型
     */
    abstract fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): ViewBinding

    /**
     * 刷新数据
     *
     * @param t 数据对象
     */
    fun refresh(t: List<T>) {
        (this.data as MutableList<T>).clear()
        (this.data as MutableList<T>).addAll(t)
        // Clears and refills the same list object, so data must really be a MutableList. Elements
        // of t are copied in, so later changes to t are not seen.
        notifyDataSetChanged()
    }

    /**
     * 设置 item 点击事件
     *
     * @param onItemClickListener 点击事件
     */
    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        this.itemClickListener = onItemClickListener
    }

    /**
     * 设置 item 长点击事件
     *
     * @param onItemClickListener 点击事件
     */
    fun setOnItemLongClickListener(onItemClickListener: ItemLongClickListener) {
    }

    /**
     * @描述: 点击事件监听器类
     */
    @Keep
    abstract inner class OnRecyclerClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Reads back the holder stored by onCreateViewHolder. adapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            val holder = v.tag as RecyclerView.ViewHolder
            onClick(holder.adapterPosition, v)
        }

        abstract fun onClick(position: Int, view: View)
    }

    /**
     * @描述: 长点击事件监听器类
     */
    @Keep
    abstract inner class OnRecyclerLongClickListener : View.OnLongClickListener {
        abstract fun onClick(position: Int, view: View)
        override fun onLongClick(v: View): Boolean {
            val holder: RecyclerView.ViewHolder = v.tag as RecyclerView.ViewHolder
            onClick(holder.getAdapterPosition(), v)
            // Returning true consumes the long press, so no normal click follows it.
            return true
        }
    }

    /**
     * The binding is kept so that, each time the row is reused, onBindViewHolder passes the same
     * binding to the bind hooks.
     */
    class ViewHolder(var mBinding: ViewBinding) : RecyclerView.ViewHolder(mBinding.root) {
        init {
            initialize()
        }

        fun initialize() {
        }
    }

    /**
     * Runs after the property initializers above, so the listeners that start as null are replaced
     * here; recyclable has no initializer and gets its value only here.
     */
    init {
        initListener()
        this.recyclable = recyclable
    }
}
