/*
 * Wraps the ppw_select_minute layout so callers reach its bubble container and minute list through
 * typed fields instead of repeated lookups. Either call inflate, which builds the view tree and
 * then calls bind, or call bind on a root that is already inflated; both return an instance whose
 * fields point into that one tree.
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

public final class PpwSelectMinuteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final BubbleLayout bubbleLayout;

  public final ListView lvMinute;

  public PpwSelectMinuteBinding(LinearLayout rootView, BubbleLayout bubbleLayout,
      ListView lvMinute) {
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
  public static PpwSelectMinuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwSelectMinuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The add happens below only when attachToParent is true, and then
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ppw_select_minute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwSelectMinuteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it still holds the ID that was not found,
    // and the exception below can name it.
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

      return new PpwSelectMinuteBinding((LinearLayout) rootView, bubbleLayout, lvMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
