package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;

@SuppressWarnings("all")
public final class ItemSelectPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  public ItemSelectPicBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates {@link ItemSelectPicBinding} from the {@link LayoutInflater}.
   *
   * @param inflater creating instance of {@link LayoutInflater}
   *
   * @return {@link ItemSelectPicBinding}
   */
  @NonNull
  public static ItemSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ItemSelectPicBinding} from {@link LayoutInflater}
   * and attaches it to the parent view group if needed
   *
   * @param inflater creating instance of {@link LayoutInflater}
   * @param parent {@link ViewGroup} parent layout of this inflated layout.
   * @param attachToParent whether the inflated layout should be added to the parent {@link ViewGroup}
   *
   * @return {@link ItemSelectPicBinding}
   */
  @NonNull
  public static ItemSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a null parent is fine unless attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bind(root);
  }

  /**
   * Binds the {@link View} to {@link ItemSelectPicBinding}
   *
   * @param rootView the {@link View} to bind.
   * @return {@link ItemSelectPicBinding}
   */
  @NonNull
  public static ItemSelectPicBinding bind(@NonNull View rootView) {
    int id;
    // Shares the tv_title id with the list-sheet binding, but looks it up under this layout's root
    // only.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemSelectPicBinding((ConstraintLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
