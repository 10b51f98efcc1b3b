/*
 * Binds the views of R.layout.activity_market_detail_v2 in one pass: inflate builds the tree, and
 * bind looks up each ID below the root and passes the results to the constructor. The two included
 * headers are wrapped in their own bindings. Lookups for the fragment container, head view, both
 * headers and the indicator are checked, and a missing one aborts with a NullPointerException
 * naming the ID. The other fields may be null.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.pages.market.widget.MarketDetailBottomView;
import cn.renmetix.ones.pages.market.widget.MarketDetailHeadView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMarketDetailV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * May be null because its lookup is never checked, unlike headView.
   */
  @Nullable
  public final MarketDetailBottomView bottomView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MarketDetailHeadView headView;

  @Nullable
  public final ImageButton imgBtnBack;

  @Nullable
  public final ImageView ivNext;

  @Nullable
  public final ImageView ivPrevious;

  @Nullable
  public final ImageView ivStretch;

  /**
   * Here a LinearLayout that bind leaves unchecked, so it can be null.
   */
  @Nullable
  public final LinearLayout layoutDetailHeader;

  /**
   * Wraps the included K-line header. bind fails if either the include or one of its required
   * children is missing.
   */
  @NonNull
  public final KlineHeadBinding layoutKLineHead;

  @NonNull
  public final MinuteHeadBinding layoutMinuteHead;

  @Nullable
  public final LinearLayout layoutTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @Nullable
  public final TextView tvSubTitle;

  @Nullable
  public final TextView tvTime;

  @Nullable
  public final TextView tvTitle;

  @NonNull
  public static ActivityMarketDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root as the inflated layout
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_market_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed required lookup jumps past the constructor, and id then still holds the failing
    // ID. For instance, with both bottom_view and fragment_container absent, the first is skipped
    // silently and the message names fragment_container.
    missingId: {
      id = R.id.bottom_view;
      MarketDetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.head_view;
      MarketDetailHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_stretch;
      ImageView ivStretch = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layoutDetailHeader;
      LinearLayout layoutDetailHeader = ViewBindings.findChildViewById(rootView, id);

      // Included header: the view must exist, and KlineHeadBinding.bind must succeed on it before
      // binding continues.
      id = R.id.layoutKLineHead;
      View layoutKLineHead = ViewBindings.findChildViewById(rootView, id);
      KlineHeadBinding binding_layoutKLineHead;
      if (layoutKLineHead != null) {
        binding_layoutKLineHead = KlineHeadBinding.bind(layoutKLineHead);
      }
      else {
        break missingId;
      }

      id = R.id.layoutMinuteHead;
      View layoutMinuteHead = ViewBindings.findChildViewById(rootView, id);
      MinuteHeadBinding binding_layoutMinuteHead;
      if (layoutMinuteHead != null) {
        binding_layoutMinuteHead = MinuteHeadBinding.bind(layoutMinuteHead);
      }
      else {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      // Runs only after all five checked lookups succeed. The arguments follow the constructor's
      // parameter order, so the two adjacent LinearLayout and TextView groups must not be swapped.
      return new ActivityMarketDetailV2Binding((LinearLayout) rootView, bottomView, fragmentContainer,
          headView, imgBtnBack, ivNext, ivPrevious, ivStretch, layoutDetailHeader, binding_layoutKLineHead,
          binding_layoutMinuteHead, layoutTitle, magicIndicator, tvSubTitle, tvTime, tvTitle);
    }
    // id names the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityMarketDetailV2Binding(@NonNull LinearLayout rootView,
      @Nullable MarketDetailBottomView bottomView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull MarketDetailHeadView headView, @Nullable ImageButton imgBtnBack,
      @Nullable ImageView ivNext, @Nullable ImageView ivPrevious, @Nullable ImageView ivStretch,
      @Nullable LinearLayout layoutDetailHeader, @NonNull KlineHeadBinding layoutKLineHead,
      @NonNull MinuteHeadBinding layoutMinuteHead, @Nullable LinearLayout layoutTitle,
      @NonNull MagicIndicator magicIndicator, @Nullable TextView tvSubTitle, @Nullable TextView tvTime,
      @Nullable TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.fragmentContainer = fragmentContainer;
    this.headView = headView;
    this.imgBtnBack = imgBtnBack;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivStretch = ivStretch;
    this.layoutDetailHeader = layoutDetailHeader;
    this.layoutKLineHead = layoutKLineHead;
    this.layoutMinuteHead = layoutMinuteHead;
    this.layoutTitle = layoutTitle;
    this.magicIndicator = magicIndicator;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
