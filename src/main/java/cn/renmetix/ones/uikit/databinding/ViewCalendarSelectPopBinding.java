/*
 * Wraps the view_calendar_select_pop layout, a RelativeLayout containing start and end
 * CustomDatePicker views, a bottom LinearLayout, and the tv_cancel and tv_sure text views. inflate
 * builds the tree and passes it to bind, which resolves the children and builds the instance only
 * if all of them are present. rlRoot is the root itself, so rlRoot and rootView refer to one
 * object.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.CustomDatePicker;

public final class ViewCalendarSelectPopBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CustomDatePicker endDatePicker;

  public final LinearLayout llBottom;

  public final RelativeLayout rlRoot;

  public final CustomDatePicker startDatePicker;

  public final TextView tvCancel;

  public final TextView tvSure;

  public ViewCalendarSelectPopBinding(RelativeLayout rootView,
      CustomDatePicker endDatePicker, LinearLayout llBottom,
      RelativeLayout rlRoot, CustomDatePicker startDatePicker,
      TextView tvCancel, TextView tvSure) {
    this.rootView = rootView;
    this.endDatePicker = endDatePicker;
    this.llBottom = llBottom;
    this.rlRoot = rlRoot;
    this.startDatePicker = startDatePicker;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives its layout params. Attaching happens afterwards
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_calendar_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarSelectPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The end picker is looked up before the start picker, so if both are missing the exception
      // names end_date, because the first miss ends the block.
      id = R.id.end_date;
      CustomDatePicker endDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (endDatePicker == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // rlRoot needs no lookup because it is the root cast to RelativeLayout, which throws
      // ClassCastException for any other root type. This line leaves id unchanged, so a later miss
      // still reports its own ID.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.start_date;
      CustomDatePicker startDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (startDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ViewCalendarSelectPopBinding((RelativeLayout) rootView, endDatePicker, llBottom,
          rlRoot, startDatePicker, tvCancel, tvSure);
    }
    // Reached only after a break; id then holds the first ID that was not found, which
    // getResourceName expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
