/*
 * Binds the three views of the email editing layout, all of them required. bind checks the submit
 * control, the input field and the counter text in that order, and throws a NullPointerException
 * naming the first one missing. inflate creates the tree from R.layout.activity_modify_email and
 * passes its root to bind.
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
import cn.renmetix.ones.uikit.widget.text.ClearEditText;

public final class ActivityModifyEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ClearEditText etEmail;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_email, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup here is checked, so no field of a bound instance is null. A break leaves id at
    // the failed lookup, for example R.id.et_email when the submit control exists but the input
    // does not.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_email;
      ClearEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one or this throws
      // ClassCastException.
      return new ActivityModifyEmailBinding((LinearLayout) rootView, btnSubmit, etEmail, tvCount);
    }
    // getResourceName converts the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityModifyEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ClearEditText etEmail, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
