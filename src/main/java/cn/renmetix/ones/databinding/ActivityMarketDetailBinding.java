/*
 * Holds typed references to the views of the market detail screen layout and builds them in one
 * pass. inflate creates the view tree from R.layout.activity_market_detail and hands the root to
 * bind. bind looks up each child by ID, wraps included sub-layouts in their own binding objects
 * and passes everything to the constructor. Views whose lookups are checked become @NonNull
 * fields, and a missing one stops binding with a NullPointerException that names the ID. The rest
 * are stored as found, possibly null, and every field is final and set once.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.pages.market.widget.KLineView;
import cn.renmetix.ones.pages.market.widget.MinuteView;
import cn.renmetix.ones.uikit.widget.text.AutoAdjustSizeTextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind or the public constructor. Neither looks at the tree again, so the
 * fields keep pointing at the views found at bind time even if the hierarchy changes later.
 */
public final class ActivityMarketDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the root to LinearLayout, so the layout's root
   * element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView containerDetail;

  @NonNull
  public final FragmentContainerView containerFive;

  @Nullable
  public final ImageButton imgBtnBack;

  @Nullable
  public final ImageView ivCommunity;

  @Nullable
  public final ImageView ivFloatWindow;

  @Nullable
  public final ImageView ivNext;

  @Nullable
  public final ImageView ivOption;

  @Nullable
  public final ImageView ivPrevious;

  @Nullable
  public final ImageView ivRemind;

  @Nullable
  public final ImageView ivStretch;

  @NonNull
  public final KLineView kLineView;

  /**
   * Typed as a plain View, so using subclass methods needs a cast.
   */
  @NonNull
  public final View layoutDetailHeader;

  /**
   * A binding of an included sub-layout, not a view. bind builds it by passing the view found
   * under R.id.layout_foreign_exchange_price to MarketDetailForeignExchangePriceBinding.bind, and
   * that layout's own views are reached through this object.
   */
  @NonNull
  public final MarketDetailForeignExchangePriceBinding layoutForeignExchangePrice;

  @NonNull
  public final KlineHeadBinding layoutKLineHead;

  @NonNull
  public final MinuteHeadBinding layoutMinuteHead;

  @Nullable
  public final RelativeLayout layoutPrice;

  @NonNull
  public final MarketDetailShangHaiGoldPriceBinding layoutShangHaiGoldPrice;

  @Nullable
  public final LinearLayout layoutTitle;

  @Nullable
  public final LinearLayout llCommunity;

  @Nullable
  public final LinearLayout llFloatWindow;

  @NonNull
  public final LinearLayout llMarketDetail;

  @NonNull
  public final LinearLayout llMinute;

  @Nullable
  public final LinearLayout llMore;

  @Nullable
  public final LinearLayout llOption;

  @Nullable
  public final LinearLayout llRemind;

  @Nullable
  public final LinearLayout llShare;

  @Nullable
  public final LinearLayout llTrade;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MinuteView minuteView;

  /**
   * The refresh container is optional, so code that sets refresh listeners on it has to handle
   * null.
   */
  @Nullable
  public final SmartRefreshLayout refreshLayout;

  @Nullable
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvDetailLabel;

  @Nullable
  public final TextView tvFloatWindow;

  @Nullable
  public final TextView tvOption;

  @NonNull
  public final AutoAdjustSizeTextView tvPrice;

  @Nullable
  public final TextView tvRemind;

  @Nullable
  public final TextView tvShare;

  @Nullable
  public final TextView tvSubTitle;

  @Nullable
  public final TextView tvTime;

  @Nullable
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpDown;

  @NonNull
  public final AutoAdjustSizeTextView tvUpDownRate;

  /**
   * Shortcut for inflating without a parent: no container supplies layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static ActivityMarketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static ActivityMarketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards. That way root is
    // always the inflated layout itself, whereas LayoutInflater returns the parent when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_market_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any existing view tree, such as one from inflate. The root must be a LinearLayout, or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityMarketDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it names exactly the view that
    // was missing.
    int id;
    // Labeled block used as an early exit: each failed required check breaks out of it, skipping
    // the remaining lookups and the constructor. For example, if containerDetail is found but
    // containerFive is not, id is R.id.containerFive at the break and the exception names that
    // resource.
    missingId: {
      id = R.id.containerDetail;
      // findChildViewById searches below rootView for one ID at a time. When several required
      // views are absent, the order of these lookups decides which one is reported, because the
      // first failure wins.
      FragmentContainerView containerDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerDetail == null) {
        break missingId;
      }

      id = R.id.containerFive;
      FragmentContainerView containerFive = ViewBindings.findChildViewById(rootView, id);
      if (containerFive == null) {
        break missingId;
      }

      // No null check follows, so an absent back button just leaves imgBtnBack null and binding
      // continues.
      id = R.id.imgBtnBack;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_community;
      ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_float_window;
      ImageView ivFloatWindow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_stretch;
      ImageView ivStretch = ViewBindings.findChildViewById(rootView, id);

      id = R.id.kLineView;
      KLineView kLineView = ViewBindings.findChildViewById(rootView, id);
      if (kLineView == null) {
        break missingId;
      }

      id = R.id.layoutDetailHeader;
      View layoutDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailHeader == null) {
        break missingId;
      }

      // An included layout is checked in two steps: the container view must exist, and then the
      // nested bind runs on it, which can itself throw if its own required views are missing.
      id = R.id.layout_foreign_exchange_price;
      View layoutForeignExchangePrice = ViewBindings.findChildViewById(rootView, id);
      MarketDetailForeignExchangePriceBinding binding_layoutForeignExchangePrice;
      if (layoutForeignExchangePrice != null) {
        binding_layoutForeignExchangePrice = MarketDetailForeignExchangePriceBinding.bind(layoutForeignExchangePrice);
      }
      else {
        // Reaching here means the included layout itself is absent; id still holds
        // R.id.layout_foreign_exchange_price for the message.
        break missingId;
      }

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

      // Looked up with the precise RelativeLayout type but never checked, unlike the price text
      // views inside the same screen.
      id = R.id.layoutPrice;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_shang_hai_gold_price;
      View layoutShangHaiGoldPrice = ViewBindings.findChildViewById(rootView, id);
      MarketDetailShangHaiGoldPriceBinding binding_layoutShangHaiGoldPrice;
      if (layoutShangHaiGoldPrice != null) {
        binding_layoutShangHaiGoldPrice = MarketDetailShangHaiGoldPriceBinding.bind(layoutShangHaiGoldPrice);
      }
      else {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_community;
      LinearLayout llCommunity = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_float_window;
      LinearLayout llFloatWindow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_market_detail;
      LinearLayout llMarketDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMarketDetail == null) {
        break missingId;
      }

      id = R.id.ll_minute;
      LinearLayout llMinute = ViewBindings.findChildViewById(rootView, id);
      if (llMinute == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_trade;
      LinearLayout llTrade = ViewBindings.findChildViewById(rootView, id);

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.minuteView;
      MinuteView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvDetailLabel;
      TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_float_window;
      TextView tvFloatWindow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvPrice;
      AutoAdjustSizeTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvUpDown;
      TextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDown == null) {
        break missingId;
      }

      // Last required check; only when it passes does control reach the constructor call below.
      id = R.id.tvUpDownRate;
      AutoAdjustSizeTextView tvUpDownRate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownRate == null) {
        break missingId;
      }

      // Reached only when every checked lookup succeeded. The arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share a type
      // and a swap would still compile.
      return new ActivityMarketDetailBinding((LinearLayout) rootView, containerDetail, containerFive,
          imgBtnBack, ivCommunity, ivFloatWindow, ivNext, ivOption, ivPrevious, ivRemind, ivStretch,
          kLineView, layoutDetailHeader, binding_layoutForeignExchangePrice, binding_layoutKLineHead,
          binding_layoutMinuteHead, layoutPrice, binding_layoutShangHaiGoldPrice, layoutTitle,
          llCommunity, llFloatWindow, llMarketDetail, llMinute, llMore, llOption, llRemind, llShare,
          llTrade, magicIndicator, minuteView, refreshLayout, tvCommunity, tvDetailLabel, tvFloatWindow,
          tvOption, tvPrice, tvRemind, tvShare, tvSubTitle, tvTime, tvTitle, tvUpDown, tvUpDownRate);
    }
    // Runs only after a break, so id is the failing lookup's ID. getResourceName turns it into a
    // readable package:type/entry name, and throws Resources.NotFoundException if the ID is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and callers that
    // want to recover must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ActivityMarketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView containerDetail, @NonNull FragmentContainerView containerFive,
      @Nullable ImageButton imgBtnBack, @Nullable ImageView ivCommunity,
      @Nullable ImageView ivFloatWindow, @Nullable ImageView ivNext, @Nullable ImageView ivOption,
      @Nullable ImageView ivPrevious, @Nullable ImageView ivRemind, @Nullable ImageView ivStretch,
      @NonNull KLineView kLineView, @NonNull View layoutDetailHeader,
      @NonNull MarketDetailForeignExchangePriceBinding layoutForeignExchangePrice,
      @NonNull KlineHeadBinding layoutKLineHead, @NonNull MinuteHeadBinding layoutMinuteHead,
      @Nullable RelativeLayout layoutPrice,
      @NonNull MarketDetailShangHaiGoldPriceBinding layoutShangHaiGoldPrice,
      @Nullable LinearLayout layoutTitle, @Nullable LinearLayout llCommunity,
      @Nullable LinearLayout llFloatWindow, @NonNull LinearLayout llMarketDetail,
      @NonNull LinearLayout llMinute, @Nullable LinearLayout llMore, @Nullable LinearLayout llOption,
      @Nullable LinearLayout llRemind, @Nullable LinearLayout llShare, @Nullable LinearLayout llTrade,
      @NonNull MagicIndicator magicIndicator, @NonNull MinuteView minuteView,
      @Nullable SmartRefreshLayout refreshLayout, @Nullable TextView tvCommunity,
      @NonNull TextView tvDetailLabel, @Nullable TextView tvFloatWindow, @Nullable TextView tvOption,
      @NonNull AutoAdjustSizeTextView tvPrice, @Nullable TextView tvRemind, @Nullable TextView tvShare,
      @Nullable TextView tvSubTitle, @Nullable TextView tvTime, @Nullable TextView tvTitle,
      @NonNull TextView tvUpDown, @NonNull AutoAdjustSizeTextView tvUpDownRate) {
    this.rootView = rootView;
    this.containerDetail = containerDetail;
    this.containerFive = containerFive;
    this.imgBtnBack = imgBtnBack;
    this.ivCommunity = ivCommunity;
    this.ivFloatWindow = ivFloatWindow;
    this.ivNext = ivNext;
    this.ivOption = ivOption;
    this.ivPrevious = ivPrevious;
    this.ivRemind = ivRemind;
    this.ivStretch = ivStretch;
    this.kLineView = kLineView;
    this.layoutDetailHeader = layoutDetailHeader;
    this.layoutForeignExchangePrice = layoutForeignExchangePrice;
    this.layoutKLineHead = layoutKLineHead;
    this.layoutMinuteHead = layoutMinuteHead;
    this.layoutPrice = layoutPrice;
    this.layoutShangHaiGoldPrice = layoutShangHaiGoldPrice;
    this.layoutTitle = layoutTitle;
    this.llCommunity = llCommunity;
    this.llFloatWindow = llFloatWindow;
    this.llMarketDetail = llMarketDetail;
    this.llMinute = llMinute;
    this.llMore = llMore;
    this.llOption = llOption;
    this.llRemind = llRemind;
    this.llShare = llShare;
    this.llTrade = llTrade;
    this.magicIndicator = magicIndicator;
    this.minuteView = minuteView;
    this.refreshLayout = refreshLayout;
    this.tvCommunity = tvCommunity;
    this.tvDetailLabel = tvDetailLabel;
    this.tvFloatWindow = tvFloatWindow;
    this.tvOption = tvOption;
    this.tvPrice = tvPrice;
    this.tvRemind = tvRemind;
    this.tvShare = tvShare;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpDown = tvUpDown;
    this.tvUpDownRate = tvUpDownRate;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, which is the view to attach or set as
   * screen content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
