/*
 * Holds typed references to every required view of the fragment_asset layout so callers avoid
 * repeated lookups. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent, and then pass the root to bind. bind looks up each child id in a fixed order and stops
 * at the first one that is absent, reporting that id's resource name in a NullPointerException.
 * Only when every lookup succeeds does it call the constructor, which just stores the references.
 * The root SmartRefreshLayout is exposed twice, as root and as refreshLayout.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.StateView;
import cn.renmetix.ones.uikit.widget.list.SListView;

import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Bindings for {@code R.layout.fragment_asset}.
 */
public final class FragmentAssetBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the very same object as refreshLayout, because bind casts
   * rootView once for each.
   */
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final MagicIndicator assetMenuIndicator;

  @NonNull
  public final ViewPager2 assetMenuViewPager;

  @NonNull
  public final FrameLayout positionParent;

  @NonNull
  public final ImageView assetDetailArrow;

  @NonNull
  public final ImageView assetRiskArrow;

  @NonNull
  public final TextView labelOpenPrice;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout assetDetailLayout;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final SListView positionListView;

  /**
   * This view is not looked up by id. bind casts rootView itself, because findChildViewById
   * searches only below the root and would never return the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout assetMenuLayout;

  @NonNull
  public final RoundRelativeLayout riskRemindLayout;

  @NonNull
  public final StateView positionStateView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView accountInfo;

  @NonNull
  public final TextView canUseCapital;

  @NonNull
  public final TextView floatingProfitAndLoss;

  @NonNull
  public final TextView frozenCapital;

  @NonNull
  public final TextView fundUtilizationRate;

  @NonNull
  public final TextView fundsClearing;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView last;

  @NonNull
  public final TextView positionMargin;

  @NonNull
  public final TextView riskHint;

  @NonNull
  public final TextView riskState;

  @NonNull
  public final TextView totalFunds;

  /**
   * Stores the references as given, without checking them. bind is the path that ensures every
   * argument is non-null and of the declared type.
   */
  public FragmentAssetBinding(@NonNull SmartRefreshLayout root,
      @NonNull MagicIndicator assetMenuIndicator, @NonNull ViewPager2 assetMenuViewPager,
      @NonNull FrameLayout positionParent, @NonNull ImageView assetDetailArrow,
      @NonNull ImageView assetRiskArrow, @NonNull TextView labelOpenPrice,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout assetDetailLayout,
      @NonNull LinearLayout positionLayout, @NonNull SListView positionListView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout assetMenuLayout,
      @NonNull RoundRelativeLayout riskRemindLayout, @NonNull StateView positionStateView,
      @NonNull TextView textView20, @NonNull TextView textView6, @NonNull TextView accountInfo,
      @NonNull TextView canUseCapital, @NonNull TextView floatingProfitAndLoss,
      @NonNull TextView frozenCapital, @NonNull TextView fundUtilizationRate,
      @NonNull TextView fundsClearing, @NonNull TextView label1, @NonNull TextView last,
      @NonNull TextView positionMargin, @NonNull TextView riskHint, @NonNull TextView riskState,
      @NonNull TextView totalFunds) {
    this.root = root;
    this.assetMenuIndicator = assetMenuIndicator;
    this.assetMenuViewPager = assetMenuViewPager;
    this.positionParent = positionParent;
    this.assetDetailArrow = assetDetailArrow;
    this.assetRiskArrow = assetRiskArrow;
    this.labelOpenPrice = labelOpenPrice;
    this.linearLayout2 = linearLayout2;
    this.assetDetailLayout = assetDetailLayout;
    this.positionLayout = positionLayout;
    this.positionListView = positionListView;
    this.refreshLayout = refreshLayout;
    this.assetMenuLayout = assetMenuLayout;
    this.riskRemindLayout = riskRemindLayout;
    this.positionStateView = positionStateView;
    this.textView20 = textView20;
    this.textView6 = textView6;
    this.accountInfo = accountInfo;
    this.canUseCapital = canUseCapital;
    this.floatingProfitAndLoss = floatingProfitAndLoss;
    this.frozenCapital = frozenCapital;
    this.fundUtilizationRate = fundUtilizationRate;
    this.fundsClearing = fundsClearing;
    this.label1 = label1;
    this.last = last;
    this.positionMargin = positionMargin;
    this.riskHint = riskHint;
    this.riskState = riskState;
    this.totalFunds = totalFunds;
  }

  /**
   * Narrows the ViewBinding return type so callers can use the root as a SmartRefreshLayout
   * without casting.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_asset, parent, false);
    // parent must be non-null whenever attachToParent is true. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast, instead of returning a binding with null fields, if the layout lacks any required
   * id. It also fails if the root is not a SmartRefreshLayout, which raises ClassCastException at
   * the cast.
   */
  @NonNull
  public static FragmentAssetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can still read which id
    // was being looked up when a lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below. A successful run returns
    // from inside the block, so the throw is reached only when a view is missing.
    missingId: {
      // The id is assigned before each lookup so that, on a break, it names exactly the view that
      // was not found.
      id = R.id.asset_menu_indicator;
      // findChildViewById returns null, rather than throwing, when no view below rootView carries
      // the id. The result is typed to the declared local.
      MagicIndicator assetMenuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (assetMenuIndicator == null) {
        break missingId;
      }

      // Ids are checked in this fixed order, so when several are absent, only the first one in
      // this sequence is reported.
      id = R.id.asset_menu_view_pager;
      ViewPager2 assetMenuViewPager = ViewBindings.findChildViewById(rootView, id);
      if (assetMenuViewPager == null) {
        break missingId;
      }

      id = R.id.fl_position_parent;
      FrameLayout positionParent = ViewBindings.findChildViewById(rootView, id);
      if (positionParent == null) {
        break missingId;
      }

      id = R.id.iv_asset_detail_arrow;
      ImageView assetDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (assetDetailArrow == null) {
        break missingId;
      }

      id = R.id.iv_asset_risk_arrow;
      ImageView assetRiskArrow = ViewBindings.findChildViewById(rootView, id);
      if (assetRiskArrow == null) {
        break missingId;
      }

      id = R.id.label_open_price;
      TextView labelOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelOpenPrice == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_asset_detail;
      LinearLayout assetDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetDetailLayout == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.lv_position;
      SListView positionListView = ViewBindings.findChildViewById(rootView, id);
      if (positionListView == null) {
        break missingId;
      }

      // The root doubles as refreshLayout. This cast sits among the lookups, so it runs only after
      // the first ten ids were found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rl_asset_menu;
      RelativeLayout assetMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetMenuLayout == null) {
        break missingId;
      }

      id = R.id.rl_risk_remind;
      RoundRelativeLayout riskRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (riskRemindLayout == null) {
        break missingId;
      }

      id = R.id.state_view_position;
      StateView positionStateView = ViewBindings.findChildViewById(rootView, id);
      if (positionStateView == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      TextView accountInfo = ViewBindings.findChildViewById(rootView, id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.tv_can_use_capital;
      TextView canUseCapital = ViewBindings.findChildViewById(rootView, id);
      if (canUseCapital == null) {
        break missingId;
      }

      id = R.id.tv_floating_profit_and_loss;
      TextView floatingProfitAndLoss = ViewBindings.findChildViewById(rootView, id);
      if (floatingProfitAndLoss == null) {
        break missingId;
      }

      id = R.id.tv_frozen_capital;
      TextView frozenCapital = ViewBindings.findChildViewById(rootView, id);
      if (frozenCapital == null) {
        break missingId;
      }

      id = R.id.tv_fund_utilization_rate;
      TextView fundUtilizationRate = ViewBindings.findChildViewById(rootView, id);
      if (fundUtilizationRate == null) {
        break missingId;
      }

      id = R.id.tv_funds_clearing;
      TextView fundsClearing = ViewBindings.findChildViewById(rootView, id);
      if (fundsClearing == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.tv_position_margin;
      TextView positionMargin = ViewBindings.findChildViewById(rootView, id);
      if (positionMargin == null) {
        break missingId;
      }

      id = R.id.tv_risk_hint;
      TextView riskHint = ViewBindings.findChildViewById(rootView, id);
      if (riskHint == null) {
        break missingId;
      }

      id = R.id.tv_risk_state;
      TextView riskState = ViewBindings.findChildViewById(rootView, id);
      if (riskState == null) {
        break missingId;
      }

      id = R.id.tv_total_funds;
      TextView totalFunds = ViewBindings.findChildViewById(rootView, id);
      if (totalFunds == null) {
        break missingId;
      }

      // Reached only when all 27 id lookups found a view. rootView is passed twice, as root and as
      // refreshLayout, and the argument order must match the constructor's parameter order.
      return new FragmentAssetBinding((SmartRefreshLayout) rootView, assetMenuIndicator,
          assetMenuViewPager, positionParent, assetDetailArrow, assetRiskArrow, labelOpenPrice,
          linearLayout2, assetDetailLayout, positionLayout, positionListView, refreshLayout,
          assetMenuLayout, riskRemindLayout, positionStateView, textView20, textView6, accountInfo,
          canUseCapital, floatingProfitAndLoss, frozenCapital, fundUtilizationRate, fundsClearing,
          label1, last, positionMargin, riskHint, riskState, totalFunds);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // ll_position is absent, id still holds R.id.ll_position and the message ends in
    // id/ll_position.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw int, so the missing view can be
    // identified from the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
