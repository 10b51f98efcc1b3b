/*
 * Binds the minutes-detail row, whose root is a ConstraintLayout, to five typed TextView fields.
 * inflate builds the row from its layout and passes it to bind, which looks up label_new_price,
 * tv_date, tv_kp, tv_position and tv_volume in that order. The binding is constructed only if all
 * five exist; a missing child ends in a NullPointerException naming its resource, so a binding
 * never holds a null field.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ItemMinutesDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView labelNewPrice;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKp;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvVolume;

  public ItemMinutesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelNewPrice, @NonNull TextView tvDate, @NonNull TextView tvKp,
      @NonNull TextView tvPosition, @NonNull TextView tvVolume) {
    this.root = rootView;
    this.labelNewPrice = labelNewPrice;
    this.tvDate = tvDate;
    this.tvKp = tvKp;
    this.tvPosition = tvPosition;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMinutesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams during inflation; the row is added to it afterwards when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ItemMinutesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_minutes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only at construction, after every lookup succeeds, so a missing child is
   * reported first and a non-ConstraintLayout root with all children present throws
   * ClassCastException at the return.
   */
  @NonNull
  public static ItemMinutesDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If tv_kp is absent, the first two lookups succeed, the third breaks out with id equal to
    // R.id.tv_kp, and that id's resource name is reported.
    missingId: {
      id = R.id.label_new_price;
      TextView labelNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_kp;
      TextView tvKp = ViewBindings.findChildViewById(rootView, id);
      if (tvKp == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      return new ItemMinutesDetailBinding((ConstraintLayout) rootView, labelNewPrice, tvDate, tvKp,
          tvPosition, tvVolume);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
