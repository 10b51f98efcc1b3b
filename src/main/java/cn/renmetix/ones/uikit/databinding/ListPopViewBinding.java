package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

@SuppressWarnings("all")
public final class ListPopViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView tvCancelText;

  /**
   * Constructor order is listView, ll2, container, unlike the field order, so callers must match
   * this signature.
   */
  public ListPopViewBinding(@NonNull RelativeLayout root, @NonNull ListView listView,
      @NonNull LinearLayout ll2, @NonNull RelativeLayout container, @NonNull TextView tvCancelText) {
    this.root = root;
    this.container = container;
    this.listView = listView;
    this.ll2 = ll2;
    this.tvCancelText = tvCancelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates {@link ListPopViewBinding} from the {@link LayoutInflater}.
   *
   * @param inflater creating instance of {@link LayoutInflater}
   *
   * @return {@link ListPopViewBinding}
   */
  @NonNull
  public static ListPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ListPopViewBinding} from {@link LayoutInflater}
   * and attaches it to the parent view group if needed
   *
   * @param inflater creating instance of {@link LayoutInflater}
   * @param parent {@link ViewGroup} parent layout of this inflated layout.
   * @param attachToParent whether the inflated layout should be added to the parent {@link ViewGroup}
   *
   * @return {@link ListPopViewBinding}
   */
  @NonNull
  public static ListPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bind(root);
  }

  /**
   * Binds the {@link View} to {@link ListPopViewBinding}
   *
   * @param rootView the {@link View} to bind.
   * @return {@link ListPopViewBinding}
   */
  @NonNull
  public static ListPopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order list_view, ll_2, tv_cancel_text; the first missing one is named in the
      // exception.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // The container is the root itself, cast again; both fields hold the same RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_cancel_text;
      TextView tvCancelText = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelText == null) {
        break missingId;
      }

      return new ListPopViewBinding((RelativeLayout) rootView, listView, ll2, container,
          tvCancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
