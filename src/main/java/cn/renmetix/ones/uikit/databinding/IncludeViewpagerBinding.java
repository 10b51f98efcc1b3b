/*
 * Binds the include_viewpager layout, a LinearLayout root holding a CBLoopViewPager and a
 * LinearLayout of page-turning points. The inflate overloads build the layout and delegate to
 * bind. bind finds both children by id and throws naming the first one it cannot find.
 */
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
import cn.renmetix.ones.uikit.widget.banner.view.CBLoopViewPager;

public final class IncludeViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view whose id is R.id.cbLoopViewPager, not one named after this field.
   */
  @NonNull
  public final CBLoopViewPager loopViewPager;

  @NonNull
  public final LinearLayout loPageTurningPoint;

  public IncludeViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull CBLoopViewPager loopViewPager, @NonNull LinearLayout loPageTurningPoint) {
    this.rootView = rootView;
    this.loopViewPager = loopViewPager;
    this.loPageTurningPoint = loPageTurningPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeViewpagerBinding bind(@NonNull View rootView) {
    // Last id looked up; after a break it names the missing view in the exception message.
    int id;
    missingId: {
      id = R.id.cbLoopViewPager;
      CBLoopViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      id = R.id.loPageTurningPoint;
      LinearLayout loPageTurningPoint = ViewBindings.findChildViewById(rootView, id);
      if (loPageTurningPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new IncludeViewpagerBinding((LinearLayout) rootView, loopViewPager,
          loPageTurningPoint);
    }
    // Example: if cbLoopViewPager is found but loPageTurningPoint is not, the message ends with
    // the full resource name of loPageTurningPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
