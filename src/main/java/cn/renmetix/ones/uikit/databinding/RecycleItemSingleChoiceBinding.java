/*
 * Wraps the recycle_item_single_choice layout, a LinearLayout row holding one text view. inflate
 * builds the view tree and hands it to bind, which checks that the text view is present.
 * containerLayout is the root itself, so it and rootView are one object.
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

public final class RecycleItemSingleChoiceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout containerLayout;

  public final TextView tvContent;

  public RecycleItemSingleChoiceBinding(LinearLayout rootView,
      LinearLayout containerLayout, TextView tvContent) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The view is added to parent after inflation when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.recycle_item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSingleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout, before any ID is
      // checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new RecycleItemSingleChoiceBinding((LinearLayout) rootView, containerLayout, tvContent);
    }
    // getResourceName turns the missing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
