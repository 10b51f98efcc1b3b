/*
 * Holds typed references to the popwindow layout: three TextViews with the bankcard cancel, delete
 * and quick ids, and a LinearLayout pop_layout, all under a RelativeLayout root. The inflate
 * overloads delegate to bind. bind resolves the four children by id in that order and throws,
 * naming the first missing one.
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

/**
 * Unlike the LinearLayout-rooted bindings alongside it, this binding's getRoot returns
 * RelativeLayout, so bind needs the inflated root to be a RelativeLayout.
 */
public final class PopwindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnBankcardCancel;

  @NonNull
  public final TextView btnBankcardDelete;

  @NonNull
  public final TextView btnBankcardQuick;

  /**
   * This is found as a child by id, so it is a LinearLayout nested under the RelativeLayout root,
   * not the root itself.
   */
  @NonNull
  public final LinearLayout popLayout;

  public PopwindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBankcardCancel,
      @NonNull TextView btnBankcardDelete, @NonNull TextView btnBankcardQuick,
      @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.btnBankcardCancel = btnBankcardCancel;
    this.btnBankcardDelete = btnBankcardDelete;
    this.btnBankcardQuick = btnBankcardQuick;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies the root's layout params here; attaching happens in
    // the addView step below.
    View root = inflater.inflate(R.layout.popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowBinding bind(@NonNull View rootView) {
    int id;
    // If btn_bankcard_delete is missing, the cancel view has already been found, id is
    // R.id.btn_bankcard_delete at the break, and btn_bankcard_quick and pop_layout are never
    // looked up.
    missingId: {
      id = R.id.btn_bankcard_cancel;
      TextView btnBankcardCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBankcardCancel == null) {
        break missingId;
      }

      id = R.id.btn_bankcard_delete;
      TextView btnBankcardDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnBankcardDelete == null) {
        break missingId;
      }

      id = R.id.btn_bankcard_quick;
      TextView btnBankcardQuick = ViewBindings.findChildViewById(rootView, id);
      if (btnBankcardQuick == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all four lookups, so a wrong root type surfaces as
      // ClassCastException only when every child is present.
      return new PopwindowBinding((RelativeLayout) rootView, btnBankcardCancel, btnBankcardDelete,
          btnBankcardQuick, popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
