/*
 * Gives typed access to the three required child views of the item_chart_tab layout, whose root
 * must be a RelativeLayout. The inflate overloads build the view tree and delegate to bind. bind
 * checks for the arrowIcon, downArrowIcon and titleText views in that order and throws
 * NullPointerException naming the first absent ID; on success it wraps the root and the three
 * children in one instance.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ItemChartTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView downArrowIcon;

  @NonNull
  public final TextView titleText;

  public ItemChartTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView downArrowIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.downArrowIcon = downArrowIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chart_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartTabBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here with id set to its ID; the instance is built only when all
    // three lookups succeed.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_down_arrow;
      ImageView downArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (downArrowIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // only after all three lookups have passed.
      return new ItemChartTabBinding((RelativeLayout) rootView, arrowIcon, downArrowIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
