/*
 * Shows a full-screen dimmed popup that lists product codes and reports the user's choice to a
 * CallBack. Both constructors store their arguments, then call setupView, which builds the window
 * and its handlers. Picking a row reports that row's position. A touch released on the root below
 * the top edge of containerLayout reports -1. Either way the popup then dismisses, and every
 * dismissal ends in onDismiss.
 */
package cn.renmetix.ones.pages.mine.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.PopupWindow
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.PopCommonHandSetBinding
import cn.renmetix.ones.pages.trade.td.adapter.TradingProdCodeAdapter

class CommonHandPopView : PopupWindow {
    private var context: Context
    private var callBack:CallBack? = null
    private var prodCodes: List<String> = listOf()
    /**
     * Only the four-argument constructor sets this; otherwise the adapter gets null.
     */
    private var prodCode:String? = null
    constructor(context: Context,prodCodes: List<String>, callBack:CallBack?) {
        this.context = context
        this.callBack = callBack
        this.prodCodes = prodCodes;
        setupView()
    }

    constructor(context: Context,prodCodes: List<String>,prodCode:String?, callBack:CallBack?) {
        this.context = context
        this.callBack = callBack
        this.prodCodes = prodCodes;
        this.prodCode = prodCode
        setupView()
    }

    private fun setupView(){
        val viewBinding = PopCommonHandSetBinding.inflate(LayoutInflater.from(context))
        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x60000000))
        isOutsideTouchable = true
        animationStyle = R.style.CustomAlphaPopWindowStyle
        // The adapter gets the same list the positions in onClick refer to.
        val adapter = TradingProdCodeAdapter(context,prodCodes,prodCode)
        viewBinding.listView.adapter = adapter
        viewBinding.listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            callBack?.onClick(position)
            dismiss()
        }
        // Returning true consumes every touch that reaches the root, but only ACTION_UP acts. For
        // example, with containerLayout.top at 400, a release at y 650 reports -1, while a release
        // at y 300 does nothing.
        viewBinding.root.setOnTouchListener { view, event ->
            val topHeight = viewBinding.containerLayout.top
            val y = event.y.toInt()
            if (event.action == MotionEvent.ACTION_UP) {
                if (y > topHeight) {
                    callBack?.onClick(-1)
                    dismiss()
                }
            }
            true
        }

        // Runs after each dismiss, including those after onClick, so callers get onClick first and
        // then onDismiss.
        setOnDismissListener {
            this.callBack?.onDismiss();
        }
    }

    fun show(anchor: View?) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0)
    }

    interface CallBack{
        fun onClick(position:Int)
        fun onDismiss()
    }
}
