/*
 * Binds the home notice layout, rooted in a RoundLinearLayout, to an ImageView and a MarqueeView
 * found below that root. Each inflate overload inflates the layout without attaching and then
 * calls bind. bind checks iv_more first and marquee_view second, and throws a NullPointerException
 * naming the first id it cannot find.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.marquee.MarqueeView;

import com.flyco.roundview.RoundLinearLayout;

public final class LayoutHomeNoticeBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MarqueeView marqueeView;

  public LayoutHomeNoticeBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull MarqueeView marqueeView) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added afterwards, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeNoticeBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // This id is checked only after iv_more is found, so when both are missing the error names
      // iv_more.
      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundLinearLayout; otherwise it throws
      // ClassCastException even though both children were found.
      return new LayoutHomeNoticeBinding((RoundLinearLayout) rootView, ivMore, marqueeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
