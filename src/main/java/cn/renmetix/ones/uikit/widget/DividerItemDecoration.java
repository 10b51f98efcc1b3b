/*
 * Reserves a gap after every item except the last in getItemOffsets and paints a line into that
 * gap in onDraw. Both methods ask hasDivider, so the space and the line always agree. Each line is
 * size pixels thick and spans the list inside its padding.
 */
package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin line between the items of a list: orientation 0 is a vertical list (lines under the rows),
 * any other a horizontal one (lines right of the items). No line follows the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int VERTICAL_LIST = 0;

    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Half a dp, but never less than one pixel: at density 1.5, 0.75 rounds to 1px; at density
        // 3, 1.5 rounds to 2px.
        this.size = Math.max(1, Math.round(0.5f * context.getResources().getDisplayMetrics().density));
        paint.setColor(0xFFEEEEEE);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // No divider for items without an adapter position, such as ones being removed, or for the
        // final item (position 4 of 5), or for any item when no adapter is set.
        return position != RecyclerView.NO_POSITION && adapter != null
                && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL_LIST) {
                // The line starts past the child's margin and moves with the child's translation,
                // so it follows items while they animate.
                float top = child.getBottom() + params.bottomMargin + child.getTranslationY();
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + size, paint);
            } else {
                float left = child.getRight() + params.rightMargin + child.getTranslationX();
                canvas.drawRect(left, parent.getPaddingTop(), left + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
