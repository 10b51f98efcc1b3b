/*
 * Binds the three views of the nickname editing layout, each of them required. bind looks up the
 * submit control, the etNickname input and the counter in that order, and throws a
 * NullPointerException naming the first missing ID. inflate creates the tree from
 * R.layout.activity_modify_nickname and passes its root to bind.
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

public final class ActivityModifyNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ClearEditText etNickname;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup is checked, so a bound instance has no null fields. For example, if btn_submit
    // is present but etNickname is not, id holds R.id.etNickname at the break and the message
    // names it.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etNickname;
      ClearEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root element makes this
      // throw ClassCastException.
      return new ActivityModifyNicknameBinding((LinearLayout) rootView, btnSubmit, etNickname,
          tvCount);
    }
    // Reached only through a break, so id is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityModifyNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ClearEditText etNickname, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNickname = etNickname;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
