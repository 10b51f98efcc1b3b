/*
 * Holds typed references to the ppw_select_calendar layout: two plain Views, layoutEmptyTop and
 * layoutEmptyBottom, a MaterialCalendarView and a tvBackToToday TextView under a LinearLayout
 * root. The inflate overloads inflate that layout and hand it to bind. bind resolves the four
 * children by id and throws, naming the first one missing.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.materialcalendarview.MaterialCalendarView;

public final class PpwSelectCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is typed only as View, so any view class with the layoutEmptyBottom id satisfies bind.
   * The same holds for layoutEmptyTop.
   */
  @NonNull
  public final View layoutEmptyBottom;

  @NonNull
  public final View layoutEmptyTop;

  @NonNull
  public final MaterialCalendarView materialCalendarView;

  @NonNull
  public final TextView tvBackToToday;

  public PpwSelectCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutEmptyBottom, @NonNull View layoutEmptyTop,
      @NonNull MaterialCalendarView materialCalendarView, @NonNull TextView tvBackToToday) {
    this.rootView = rootView;
    this.layoutEmptyBottom = layoutEmptyBottom;
    this.layoutEmptyTop = layoutEmptyTop;
    this.materialCalendarView = materialCalendarView;
    this.tvBackToToday = tvBackToToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwSelectCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwSelectCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ppw_select_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwSelectCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is layoutEmptyBottom, layoutEmptyTop, materialCalendarView, tvBackToToday.
    // If both empty views are absent, the message names layoutEmptyBottom, since the break happens
    // before layoutEmptyTop is tried.
    missingId: {
      id = R.id.layoutEmptyBottom;
      View layoutEmptyBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyBottom == null) {
        break missingId;
      }

      id = R.id.layoutEmptyTop;
      View layoutEmptyTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyTop == null) {
        break missingId;
      }

      id = R.id.materialCalendarView;
      MaterialCalendarView materialCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (materialCalendarView == null) {
        break missingId;
      }

      id = R.id.tvBackToToday;
      TextView tvBackToToday = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToToday == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds.
      return new PpwSelectCalendarBinding((LinearLayout) rootView, layoutEmptyBottom,
          layoutEmptyTop, materialCalendarView, tvBackToToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
