/*
 * Binds the item_deferred_direction layout, a LinearLayout row with a date text and three
 * pay-direction texts, to final fields. inflate builds the tree and calls bind. bind takes the
 * root itself as rootLayout, then looks up the four text views in order and throws
 * NullPointerException with the resource name of the first one missing. As a result, rootView and
 * rootLayout always refer to the same object.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ItemDeferredDirectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView payDirectionAgText;

  @NonNull
  public final TextView payDirectionAuText;

  @NonNull
  public final TextView payDirectionMauText;

  public ItemDeferredDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView dateText,
      @NonNull TextView payDirectionAgText, @NonNull TextView payDirectionAuText,
      @NonNull TextView payDirectionMauText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.dateText = dateText;
    this.payDirectionAgText = payDirectionAgText;
    this.payDirectionAuText = payDirectionAuText;
    this.payDirectionMauText = payDirectionMauText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeferredDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeferredDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; calling with attachToParent true
    // and a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_deferred_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeferredDirectionBinding bind(@NonNull View rootView) {
    // Declared before the block so the throw after it can read the ID that failed.
    int id;
    missingId: {
      // This cast runs before id is first assigned, which works because no break can happen before
      // the first lookup; a root that is not a LinearLayout throws ClassCastException here instead
      // of a missing-ID report.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_pay_direction_ag;
      TextView payDirectionAgText = ViewBindings.findChildViewById(rootView, id);
      if (payDirectionAgText == null) {
        break missingId;
      }

      id = R.id.tv_pay_direction_au;
      TextView payDirectionAuText = ViewBindings.findChildViewById(rootView, id);
      if (payDirectionAuText == null) {
        break missingId;
      }

      id = R.id.tv_pay_direction_mau;
      TextView payDirectionMauText = ViewBindings.findChildViewById(rootView, id);
      if (payDirectionMauText == null) {
        break missingId;
      }

      return new ItemDeferredDirectionBinding((LinearLayout) rootView, rootLayout, dateText,
          payDirectionAgText, payDirectionAuText, payDirectionMauText);
    }
    // Example: if tv_pay_direction_au is absent, the tv_date and tv_pay_direction_ag lookups
    // succeed and the message names tv_pay_direction_au.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
