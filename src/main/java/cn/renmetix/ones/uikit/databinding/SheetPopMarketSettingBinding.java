/*
 * Wraps the sheet_pop_market_setting layout: a ConstraintLayout with a top RelativeLayout, a
 * title, a close icon, a divider, five item containers and five SwitchCompat toggles. inflate
 * builds the tree and hands it to bind, which checks and collects all fourteen child views before
 * building the instance. A caller therefore either gets every field non-null or gets an exception.
 * Constructor parameters follow the same order as the lookups in bind.
 */
package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

public final class SheetPopMarketSettingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * clItem1 to clItem5 are filled from cl_item1 to cl_item5 in bind; the field names drop the
   * underscore of the resource names.
   */
  public final ConstraintLayout clItem1;

  public final ConstraintLayout clItem2;

  public final ConstraintLayout clItem3;

  public final ConstraintLayout clItem4;

  public final ConstraintLayout clItem5;

  public final ImageView ivClose;

  public final RelativeLayout rlTop;

  /**
   * switch1 to switch5 come from switch_1 to switch_5. Each is typed SwitchCompat, so if a view
   * with that ID has another type, the assignment in bind throws ClassCastException.
   */
  public final SwitchCompat switch1;

  public final SwitchCompat switch2;

  public final SwitchCompat switch3;

  public final SwitchCompat switch4;

  public final SwitchCompat switch5;

  public final TextView tvTitle;

  public final View vLine;

  /**
   * Every argument is stored as given. bind passes only views it has found, but a direct call to
   * this constructor performs no checks of its own.
   */
  public SheetPopMarketSettingBinding(ConstraintLayout rootView,
      ConstraintLayout clItem1, ConstraintLayout clItem2,
      ConstraintLayout clItem3, ConstraintLayout clItem4,
      ConstraintLayout clItem5, ImageView ivClose, RelativeLayout rlTop,
      SwitchCompat switch1, SwitchCompat switch2, SwitchCompat switch3,
      SwitchCompat switch4, SwitchCompat switch5, TextView tvTitle,
      View vLine) {
    this.rootView = rootView;
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.clItem3 = clItem3;
    this.clItem4 = clItem4;
    this.clItem5 = clItem5;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPopMarketSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetPopMarketSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. The explicit addView below runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.sheet_pop_market_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetPopMarketSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so when a view is missing the block exits with
    // id naming it. For example, if switch_3 is absent, clItem1 through switch2 have been found,
    // id holds R.id.switch_3, and switch_4 onward are never checked.
    missingId: {
      id = R.id.cl_item1;
      ConstraintLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
      if (clItem1 == null) {
        break missingId;
      }

      id = R.id.cl_item2;
      ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clItem2 == null) {
        break missingId;
      }

      id = R.id.cl_item3;
      ConstraintLayout clItem3 = ViewBindings.findChildViewById(rootView, id);
      if (clItem3 == null) {
        break missingId;
      }

      id = R.id.cl_item4;
      ConstraintLayout clItem4 = ViewBindings.findChildViewById(rootView, id);
      if (clItem4 == null) {
        break missingId;
      }

      id = R.id.cl_item5;
      ConstraintLayout clItem5 = ViewBindings.findChildViewById(rootView, id);
      if (clItem5 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.switch_1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch_2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch_3;
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch_4;
      SwitchCompat switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.switch_5;
      SwitchCompat switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new SheetPopMarketSettingBinding((ConstraintLayout) rootView, clItem1, clItem2, clItem3,
          clItem4, clItem5, ivClose, rlTop, switch1, switch2, switch3, switch4, switch5, tvTitle,
          vLine);
    }
    // getResourceName expands the int ID into its full resource name, so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
