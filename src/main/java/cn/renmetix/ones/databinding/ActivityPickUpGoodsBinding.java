/*
 * Wraps the inflated pick-up-goods form layout and exposes its inputs, icons, labels, row
 * containers and text displays as typed final fields. Both inflate overloads inflate the layout
 * and feed the root to bind. bind resolves twenty-two child views by id in a fixed order and
 * builds the binding only if every one is found. The first missing id stops binding with a
 * NullPointerException that names the resource. The root must be a LinearLayout, and it is stored
 * both as rootView and as rootContainer.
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
import cn.renmetix.ones.uikit.widget.text.AutoTextView;

public final class ActivityPickUpGoodsBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Declared as TextView even though its id is btn_submit, so callers see only TextView members.
   * Any view of TextView or a subclass under this id satisfies bind, including a Button, since
   * Button extends TextView.
   */
  public final TextView submitButton;

  public final EditText confirmPasswordInput;

  public final EditText idCardInput;

  public final EditText passwordInput;

  public final EditText quantumInput;

  public final EditText realNameInput;

  public final ImageView cityIcon;

  public final ImageView prodCodeIcon;

  public final ImageView warehouseIcon;

  public final TextView idTypeLabel;

  public final TextView warehouseLabel;

  public final LinearLayout cityLayout;

  public final LinearLayout idTypeLayout;

  public final LinearLayout prodCodeLayout;

  /**
   * The same R.id.ll_pwd constant is also bound by the modify-password binding, because id
   * constants in R are shared by every layout in the app.
   */
  public final LinearLayout pwdLayout;

  public final LinearLayout warehouseLayout;

  public final LinearLayout weightQuestionLayout;

  /**
   * Not an id lookup: bind sets it to the root view itself, so it is the same object as rootView.
   */
  public final LinearLayout rootContainer;

  /**
   * Comes from the uikit text package; the detail binding binds the same tv_addr id as a plain
   * TextView.
   */
  public final AutoTextView addrText;

  public final TextView cityText;

  public final TextView idTypeText;

  public final TextView prodCodeText;

  public final TextView warehouseText;

  /**
   * Stores all twenty-four arguments without checks; bind supplies them only after every lookup
   * has returned non-null.
   */
  public ActivityPickUpGoodsBinding(LinearLayout rootView,
      TextView submitButton, EditText confirmPasswordInput,
      EditText idCardInput, EditText passwordInput, EditText quantumInput,
      EditText realNameInput, ImageView cityIcon,
      ImageView prodCodeIcon, ImageView warehouseIcon,
      TextView idTypeLabel, TextView warehouseLabel,
      LinearLayout cityLayout, LinearLayout idTypeLayout,
      LinearLayout prodCodeLayout, LinearLayout pwdLayout,
      LinearLayout warehouseLayout, LinearLayout weightQuestionLayout,
      LinearLayout rootContainer, AutoTextView addrText,
      TextView cityText, TextView idTypeText, TextView prodCodeText,
      TextView warehouseText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.idCardInput = idCardInput;
    this.passwordInput = passwordInput;
    this.quantumInput = quantumInput;
    this.realNameInput = realNameInput;
    this.cityIcon = cityIcon;
    this.prodCodeIcon = prodCodeIcon;
    this.warehouseIcon = warehouseIcon;
    this.idTypeLabel = idTypeLabel;
    this.warehouseLabel = warehouseLabel;
    this.cityLayout = cityLayout;
    this.idTypeLayout = idTypeLayout;
    this.prodCodeLayout = prodCodeLayout;
    this.pwdLayout = pwdLayout;
    this.warehouseLayout = warehouseLayout;
    this.weightQuestionLayout = weightQuestionLayout;
    this.rootContainer = rootContainer;
    this.addrText = addrText;
    this.cityText = cityText;
    this.idTypeText = idTypeText;
    this.prodCodeText = prodCodeText;
    this.warehouseText = warehouseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it is used here only to build layout params; attaching waits for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_pick_up_goods, parent, false);
    if (attachToParent) {
      // Done before bind, so a missing view throws after the root has already joined parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id on the lookup that failed and skips the
    // rest. With both et_quantum and tv_city absent, the search stops at et_quantum, and that is
    // the name reported.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches below the root, and the cast happens at this assignment, so a
      // view of an incompatible class under btn_submit throws ClassCastException rather than
      // returning null.
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText idCardInput = ViewBindings.findChildViewById(rootView, id);
      if (idCardInput == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.et_quantum;
      EditText quantumInput = ViewBindings.findChildViewById(rootView, id);
      if (quantumInput == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText realNameInput = ViewBindings.findChildViewById(rootView, id);
      if (realNameInput == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView cityIcon = ViewBindings.findChildViewById(rootView, id);
      if (cityIcon == null) {
        break missingId;
      }

      id = R.id.iv_prod_code;
      ImageView prodCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (prodCodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView warehouseIcon = ViewBindings.findChildViewById(rootView, id);
      if (warehouseIcon == null) {
        break missingId;
      }

      id = R.id.label_id_type;
      TextView idTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTypeLabel == null) {
        break missingId;
      }

      id = R.id.label_warehouse;
      TextView warehouseLabel = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLabel == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.ll_id_type;
      LinearLayout idTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTypeLayout == null) {
        break missingId;
      }

      id = R.id.ll_prod_code;
      LinearLayout prodCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (prodCodeLayout == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout warehouseLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseLayout == null) {
        break missingId;
      }

      id = R.id.ll_weight_question;
      LinearLayout weightQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightQuestionLayout == null) {
        break missingId;
      }

      // The cast sits midway through the lookups: if the root is not a LinearLayout,
      // ClassCastException is thrown here, after seventeen lookups have already passed.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_addr;
      // Declared as AutoTextView, so a plain TextView under tv_addr fails the cast at this
      // assignment rather than reaching the null check.
      AutoTextView addrText = ViewBindings.findChildViewById(rootView, id);
      if (addrText == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView idTypeText = ViewBindings.findChildViewById(rootView, id);
      if (idTypeText == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      TextView prodCodeText = ViewBindings.findChildViewById(rootView, id);
      if (prodCodeText == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView warehouseText = ViewBindings.findChildViewById(rootView, id);
      if (warehouseText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; rootView and rootContainer receive the
      // same root object.
      return new ActivityPickUpGoodsBinding((LinearLayout) rootView, submitButton,
          confirmPasswordInput, idCardInput, passwordInput, quantumInput, realNameInput, cityIcon,
          prodCodeIcon, warehouseIcon, idTypeLabel, warehouseLabel, cityLayout, idTypeLayout,
          prodCodeLayout, pwdLayout, warehouseLayout, weightQuestionLayout, rootContainer, addrText,
          cityText, idTypeText, prodCodeText, warehouseText);
    }
    // getResourceName renders the int id as package:type/name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
