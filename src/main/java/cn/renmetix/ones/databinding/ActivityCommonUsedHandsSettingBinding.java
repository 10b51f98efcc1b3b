/*
 * Binds the common-used-hands settings layout. Its LinearLayout root holds a submit button, three
 * EditText fields et_common_hands_1 to 3, a product-code row with arrow, code and name texts, and
 * a tips container. inflate inflates activity_common_used_hands_setting and passes the view to
 * bind. bind resolves the nine children in declaration order and either returns a binding holding
 * all of them or throws a NullPointerException naming the first ID it could not find.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ActivityCommonUsedHandsSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final EditText commonHands1;

  @NonNull
  public final EditText commonHands2;

  @NonNull
  public final EditText commonHands3;

  @NonNull
  public final ImageView prodCodeArrow;

  @NonNull
  public final LinearLayout prodCodeLayout;

  @NonNull
  public final LinearLayout commonTipsLayout;

  @NonNull
  public final TextView prodCodeText;

  @NonNull
  public final TextView prodCodeNameText;

  /**
   * The constructor only stores references and does no lookup or checking, so code calling it
   * directly must supply every view itself.
   */
  public ActivityCommonUsedHandsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submitButton, @NonNull EditText commonHands1,
      @NonNull EditText commonHands2, @NonNull EditText commonHands3,
      @NonNull ImageView prodCodeArrow, @NonNull LinearLayout prodCodeLayout,
      @NonNull LinearLayout commonTipsLayout, @NonNull TextView prodCodeText,
      @NonNull TextView prodCodeNameText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.commonHands1 = commonHands1;
    this.commonHands2 = commonHands2;
    this.commonHands3 = commonHands3;
    this.prodCodeArrow = prodCodeArrow;
    this.prodCodeLayout = prodCodeLayout;
    this.commonTipsLayout = commonTipsLayout;
    this.prodCodeText = prodCodeText;
    this.prodCodeNameText = prodCodeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonUsedHandsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is returned unattached to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonUsedHandsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that addView below is the only place the root joins
    // parent. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_common_used_hands_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonUsedHandsSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are absent
    // only the earliest one, counting from btn_submit, is reported.
    missingId: {
      id = R.id.btn_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_common_hands_1;
      EditText commonHands1 = ViewBindings.findChildViewById(rootView, id);
      if (commonHands1 == null) {
        break missingId;
      }

      id = R.id.et_common_hands_2;
      EditText commonHands2 = ViewBindings.findChildViewById(rootView, id);
      if (commonHands2 == null) {
        break missingId;
      }

      id = R.id.et_common_hands_3;
      EditText commonHands3 = ViewBindings.findChildViewById(rootView, id);
      if (commonHands3 == null) {
        break missingId;
      }

      id = R.id.iv_prod_code_arrow;
      ImageView prodCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (prodCodeArrow == null) {
        break missingId;
      }

      id = R.id.ll_prod_code;
      LinearLayout prodCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (prodCodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_common_tips;
      // tv_common_tips is bound as a LinearLayout, so the view with that ID must be a LinearLayout
      // or a subclass; any other type fails the assignment with ClassCastException.
      LinearLayout commonTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      TextView prodCodeText = ViewBindings.findChildViewById(rootView, id);
      if (prodCodeText == null) {
        break missingId;
      }

      id = R.id.tv_prod_code_name;
      TextView prodCodeNameText = ViewBindings.findChildViewById(rootView, id);
      if (prodCodeNameText == null) {
        break missingId;
      }

      // Reaching this point means all nine views were found; the root cast also requires the
      // layout root to be a LinearLayout.
      return new ActivityCommonUsedHandsSettingBinding((LinearLayout) rootView, submitButton,
          commonHands1, commonHands2, commonHands3, prodCodeArrow, prodCodeLayout, commonTipsLayout,
          prodCodeText, prodCodeNameText);
    }
    // getResourceName turns the numeric ID held in id into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
