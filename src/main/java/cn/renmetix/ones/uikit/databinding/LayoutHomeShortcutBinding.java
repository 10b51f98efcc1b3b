package cn.renmetix.ones.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.grid.GridViewPager;

import com.zhpan.indicator.IndicatorView;

/**
 * Binds a layout whose root is a LinearLayout holding a GridViewPager and an IndicatorView, both
 * required.
 */
@SuppressWarnings("all")
public final class LayoutHomeShortcutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final GridViewPager gridViewPager;

  @NonNull
  public final IndicatorView indicatorView;

  public LayoutHomeShortcutBinding(@NonNull LinearLayout root,
      @NonNull GridViewPager gridViewPager, @NonNull IndicatorView indicatorView) {
    this.root = root;
    this.gridViewPager = gridViewPager;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates {@link LayoutHomeShortcutBinding} from the {@link LayoutInflater}.
   *
   * @param inflater creating instance of {@link LayoutInflater}
   *
   * @return {@link LayoutHomeShortcutBinding}
   */
  @NonNull
  public static LayoutHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LayoutHomeShortcutBinding} from {@link LayoutInflater}
   * and attaches it to the parent view group if needed
   *
   * @param inflater creating instance of {@link LayoutInflater}
   * @param parent {@link ViewGroup} parent layout of this inflated layout.
   * @param attachToParent whether the inflated layout should be added to the parent {@link ViewGroup}
   *
   * @return {@link LayoutHomeShortcutBinding}
   */
  @NonNull
  public static LayoutHomeShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned binding always wraps the
    // inflated root itself.
    View root = inflater.inflate(R.layout.layout_home_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bind(root);
  }

  /**
   * Binds the {@link View} to {@link LayoutHomeShortcutBinding}
   *
   * @param rootView the {@link View} to bind.
   * @return {@link LayoutHomeShortcutBinding}
   */
  @NonNull
  public static LayoutHomeShortcutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so if both views are absent the error names grid_view_pager, not
      // indicator_view.
      id = R.id.grid_view_pager;
      GridViewPager gridViewPager = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPager == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // Both children were found; the cast still throws if the root is not a LinearLayout.
      return new LayoutHomeShortcutBinding((LinearLayout) rootView, gridViewPager, indicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
