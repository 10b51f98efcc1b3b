/*
 * Binds the open-process layout under a ConstraintLayout root to ten required child views. inflate
 * builds the tree and passes its root to bind. bind looks the children up by id in a fixed order,
 * stops at the first one missing, and throws with that view's resource name. Otherwise it builds
 * the binding through the constructor, so no field of a returned binding is null.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class FragmentOpenProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass, including Button, satisfies the lookup for
   * btn_commit.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvAppointmentTimeDes;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDesForSuccess;

  @NonNull
  public final TextView tvNameDes;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvVipDes;

  /**
   * Plain View, so any view class found under v_line_name is accepted.
   */
  @NonNull
  public final View vLineName;

  /**
   * Stores the references as passed; bind calls it only after all ten lookups succeed.
   */
  public FragmentOpenProcessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCommit,
      @NonNull EditText etName, @NonNull TextView tvAppointmentTimeDes, @NonNull TextView tvDes,
      @NonNull TextView tvDesForSuccess, @NonNull TextView tvNameDes,
      @NonNull TextView tvSelectDate, @NonNull TextView tvSelectTime,
      @NonNull TextView tvVipDes, @NonNull View vLineName) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etName = etName;
    this.tvAppointmentTimeDes = tvAppointmentTimeDes;
    this.tvDes = tvDes;
    this.tvDesForSuccess = tvDesForSuccess;
    this.tvNameDes = tvNameDes;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectTime = tvSelectTime;
    this.tvVipDes = tvVipDes;
    this.vLineName = vLineName;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; the explicit addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.fragment_open_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenProcessBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // The order of the lookups decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time_des;
      TextView tvAppointmentTimeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTimeDes == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_for_success;
      TextView tvDesForSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDesForSuccess == null) {
        break missingId;
      }

      id = R.id.tv_name_des;
      TextView tvNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDes == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_des;
      TextView tvVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDes == null) {
        break missingId;
      }

      id = R.id.v_line_name;
      View vLineName = ViewBindings.findChildViewById(rootView, id);
      if (vLineName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentOpenProcessBinding((ConstraintLayout) rootView, btnCommit, etName,
          tvAppointmentTimeDes, tvDes, tvDesForSuccess, tvNameDes, tvSelectDate, tvSelectTime,
          tvVipDes, vLineName);
    }
    // Example: if tv_select_date is missing, id still holds R.id.tv_select_date at the break, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
