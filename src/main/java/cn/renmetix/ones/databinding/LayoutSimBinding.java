/*
 * Binds the sim layout, rooted in a ConstraintLayout, to an inner ConstraintLayout item and two
 * TextViews for money and title. Both inflate overloads inflate the layout detached and call bind.
 * bind checks sim_item, tv_money and tv_title in that order and throws a NullPointerException
 * naming the first one not found below the root.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class LayoutSimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by a lookup below the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout simItem;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  public LayoutSimBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout simItem,
      @NonNull TextView tvMoney, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.simItem = simItem;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the parent only provides layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.sim_item;
      ConstraintLayout simItem = ViewBindings.findChildViewById(rootView, id);
      if (simItem == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new LayoutSimBinding((ConstraintLayout) rootView, simItem, tvMoney, tvTitle);
    }
    // Reached only by a break, with id at the failed lookup. For example, if sim_item and tv_money
    // exist but tv_title does not, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
