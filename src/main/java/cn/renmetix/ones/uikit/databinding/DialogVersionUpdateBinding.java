/*
 * Binds the version-update dialog layout: two image views, a LinearLayout row and five text views
 * under a LinearLayout root. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves the eight child ids one after another and constructs the binding only when all are
 * found. The first id that fails to resolve ends the chain with a NullPointerException that
 * carries its resource name.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final LinearLayout llForceUpdate;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvForceUpdate;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVersionContent;

  public DialogVersionUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivNewVersion, @NonNull LinearLayout llForceUpdate,
      @NonNull TextView tvExit, @NonNull TextView tvForceUpdate, @NonNull TextView tvUpdate,
      @NonNull TextView tvVersionCode, @NonNull TextView tvVersionContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNewVersion = ivNewVersion;
    this.llForceUpdate = llForceUpdate;
    this.tvExit = tvExit;
    this.tvForceUpdate = tvForceUpdate;
    this.tvUpdate = tvUpdate;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionContent = tvVersionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached, and its XML layout attributes take no
    // effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params. A true attachToParent
    // then calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out of this block leaves it naming the
    // first view not found. For example, if iv_close is present but iv_new_version is not, the
    // message names iv_new_version.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_new_version;
      ImageView ivNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVersion == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type at this assignment, so a view with this id
      // that is not a LinearLayout throws ClassCastException instead of taking the missing-id
      // path.
      id = R.id.ll_force_update;
      LinearLayout llForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llForceUpdate == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_force_update;
      TextView tvForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvForceUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_version_content;
      TextView tvVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the eight children have already
      // been checked by this point.
      return new DialogVersionUpdateBinding((LinearLayout) rootView, ivClose, ivNewVersion,
          llForceUpdate, tvExit, tvForceUpdate, tvUpdate, tvVersionCode, tvVersionContent);
    }
    // getResourceName turns the stored id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
