/*
 * Binds the account-and-security layout by inflating activity_account_and_security and looking up
 * the rl_close_account child, giving typed access to both through final fields. Every inflate path
 * ends in bind, which throws a NullPointerException naming the resource when that child is absent.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ActivityAccountAndSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeAccountLayout;

  public ActivityAccountAndSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeAccountLayout) {
    this.rootView = rootView;
    this.closeAccountLayout = closeAccountLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The view is added by hand only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_and_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAndSecurityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each test, so a break leaves it holding the missing view's ID for the error
    // message.
    missingId: {
      id = R.id.rl_close_account;
      RelativeLayout closeAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountLayout == null) {
        break missingId;
      }

      return new ActivityAccountAndSecurityBinding((LinearLayout) rootView, closeAccountLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
