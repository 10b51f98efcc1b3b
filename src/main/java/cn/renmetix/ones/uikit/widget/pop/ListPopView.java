/*
 * Full-screen bottom popup listing strings above a cancel row that shows the title. It reports the
 * tapped position, or -1 for cancel, to the listener and then dismisses. The main constructor
 * stores its arguments and calls initView, which inflates the layout, sets the window options, and
 * wires the adapter, the cancel row and the root touch handler.
 */
package cn.renmetix.ones.uikit.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.renmetix.ones.uikit.R;

import java.util.List;

public class ListPopView extends PopupWindow {
    public Context context;
    /**
     * Raw List; the constructor takes a List<String> and hands it to ListPopViewAdapter.
     */
    public List items;
    public String title;
    public OnPopItemClickListener listener;

    public ListPopView(Context context, List<String> items, String title, OnPopItemClickListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.title = title;
        this.listener = listener;
        initView();
    }

    public ListPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_pop_view, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x60000000));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.CustomPopWindowStyle);

        ListView listView = view.findViewById(R.id.list_view);
        TextView cancelText = view.findViewById(R.id.tv_cancel_text);

        LinearLayout cancelBtn = view.findViewById(R.id.ll_2);
        cancelBtn.setOnClickListener(this::onCancelClick);

        // The title is written into the cancel row's text view.
        cancelText.setText(title);

        listView.setAdapter(new ListPopViewAdapter(this.context, items));

        listView.setOnItemClickListener(this::onItemClick);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The bottom panel is looked up on each touch. An up event below its top, in root
                // coordinates, reports -1 and dismisses. Touches above it are consumed and do
                // nothing, because true is always returned.
                int height = view.findViewById(R.id.ll_bottom).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        listener.onPopItemClick(-1);
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void onCancelClick(View view) {
        listener.onPopItemClick(-1);
        dismiss();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is the same as the item's index in items.
        listener.onPopItemClick(position);
        dismiss();
    }

    public void show() {
        Activity activity = (Activity) context;
        // Requires context to be an Activity.
        showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    public interface OnPopItemClickListener {
        void onPopItemClick(int index);
    }
}
