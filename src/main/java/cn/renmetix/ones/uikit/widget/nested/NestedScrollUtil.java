/*
 * Searches a view and its descendants breadth-first for the first RecyclerView or ListView,
 * starting with the given view itself.
 */
package cn.renmetix.ones.uikit.widget.nested;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NestedScrollUtil {

    /**
     * 找到ChildRecyclerView
     */
    public static View getChildRecyclerView(View view) {
        List<View> list = new ArrayList<>();
        list.add(view);

        while (!list.isEmpty()) {
            // Taking from the front makes the list a queue, so shallower views are checked before
            // deeper ones, and a list nested deeper is returned only if no shallower one exists.
            View removeView = list.remove(0);
            if (removeView instanceof RecyclerView || removeView instanceof ListView) {
                return removeView;
            }

            if (removeView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) removeView;
                for (int index = 0; index < viewGroup.getChildCount(); index++) {
                    list.add(viewGroup.getChildAt(index));
                }
            }
        }

        // Reached only when no view in the tree is a RecyclerView or ListView.
        return null;
    }
}
