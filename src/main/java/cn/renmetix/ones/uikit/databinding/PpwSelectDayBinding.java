/*
 * Holds typed references to the ppw_select_day layout: a BubbleLayout and a ListView lvMinute
 * under a LinearLayout root. Both inflate overloads inflate that layout and pass it to bind. bind
 * resolves the two children by id and throws, naming the first one it cannot find.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.bubble.BubbleLayout;

public final class PpwSelectDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  /**
   * bind only finds this ListView; nothing here sets an adapter or items on it.
   */
  @NonNull
  public final ListView lvMinute;

  public PpwSelectDayBinding(@NonNull LinearLayout rootView, @NonNull BubbleLayout bubbleLayout,
      @NonNull ListView lvMinute) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.lvMinute = lvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwSelectDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwSelectDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent,
    // while attaching is left to addView below.
    View root = inflater.inflate(R.layout.ppw_select_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwSelectDayBinding bind(@NonNull View rootView) {
    int id;
    // If bubbleLayout is missing, the break leaves id at R.id.bubbleLayout, lvMinute is never
    // looked up, and the message names bubbleLayout.
    missingId: {
      id = R.id.bubbleLayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.lvMinute;
      ListView lvMinute = ViewBindings.findChildViewById(rootView, id);
      if (lvMinute == null) {
        break missingId;
      }

      return new PpwSelectDayBinding((LinearLayout) rootView, bubbleLayout, lvMinute);
    }
    // The message carries the full resource name of the failing id, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
