/*
 * Lets a vertical list sit inside a parent that scrolls horizontally, deciding gesture by gesture
 * which of them gets the touch stream. On press the parent is barred from intercepting. On each
 * move, the larger of the horizontal and vertical distance from the press point decides whether
 * the parent may take over. On release or cancel the bar is lifted.
 */
package cn.renmetix.ones.uikit.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 横向滑动交给父控件处理，纵向滑动由自身处理
 */
public class NListView extends ListView {
    public int downX;
    public int downY;

    public NListView(Context context) {
        super(context);
    }

    public NListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // 按下时先不让父控件拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // Example: a press at (100, 100) and a move to (130, 110) give 30 against 10, so
                // the parent may intercept. Equal distances stay with the list.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) { // 左右移动
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else { // 上下移动
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

        }
        return super.dispatchTouchEvent(ev);
    }

}
