/*
 * Gives typed access to the fragment_asset_futures layout: a SmartRefreshLayout root holding,
 * among others, a FragmentContainerView, a TabLayout, a ViewPager2 with a MagicIndicator, and a
 * set of TextViews. Inflation always starts detached, the result is optionally added to the
 * parent, and then it passes through bind. bind resolves 23 child ids in a fixed order, throws a
 * NullPointerException naming the first missing one, and otherwise builds the binding. The
 * constructor only stores references, and root and refreshLayout are one object.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.renmetix.ones.R;

import com.flyco.roundview.RoundRelativeLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Bindings for {@code R.layout.fragment_asset_futures}.
 */
public final class FragmentAssetFuturesBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same instance as refreshLayout, since bind derives both from
   * rootView.
   */
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final MagicIndicator assetMenuIndicator;

  @NonNull
  public final ViewPager2 assetMenuViewPager;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView assetDetailArrow;

  @NonNull
  public final ImageView assetRiskArrow;

  @NonNull
  public final LinearLayout assetDetailLayout;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Obtained by casting rootView, not by an id lookup, because findChildViewById only searches
   * below the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout assetMenuLayout;

  @NonNull
  public final RoundRelativeLayout riskRemindLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView accountInfo;

  @NonNull
  public final TextView canUseCapital;

  @NonNull
  public final TextView closeProfit;

  @NonNull
  public final TextView floatingProfitAndLoss;

  @NonNull
  public final TextView frozenCapital;

  @NonNull
  public final TextView fundsClearing;

  @NonNull
  public final TextView positionMargin;

  @NonNull
  public final TextView riskHint;

  @NonNull
  public final TextView riskState;

  @NonNull
  public final TextView totalFunds;

  /**
   * Assigns each argument to its field with no checks. Non-null, correctly typed values are
   * established by bind before it gets here.
   */
  public FragmentAssetFuturesBinding(@NonNull SmartRefreshLayout root,
      @NonNull MagicIndicator assetMenuIndicator, @NonNull ViewPager2 assetMenuViewPager,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView assetDetailArrow,
      @NonNull ImageView assetRiskArrow, @NonNull LinearLayout assetDetailLayout,
      @NonNull LinearLayout detailLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout assetMenuLayout, @NonNull RoundRelativeLayout riskRemindLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView textView20, @NonNull TextView textView22,
      @NonNull TextView textView6, @NonNull TextView accountInfo, @NonNull TextView canUseCapital,
      @NonNull TextView closeProfit, @NonNull TextView floatingProfitAndLoss,
      @NonNull TextView frozenCapital, @NonNull TextView fundsClearing,
      @NonNull TextView positionMargin, @NonNull TextView riskHint, @NonNull TextView riskState,
      @NonNull TextView totalFunds) {
    this.root = root;
    this.assetMenuIndicator = assetMenuIndicator;
    this.assetMenuViewPager = assetMenuViewPager;
    this.fragmentContainer = fragmentContainer;
    this.assetDetailArrow = assetDetailArrow;
    this.assetRiskArrow = assetRiskArrow;
    this.assetDetailLayout = assetDetailLayout;
    this.detailLayout = detailLayout;
    this.refreshLayout = refreshLayout;
    this.assetMenuLayout = assetMenuLayout;
    this.riskRemindLayout = riskRemindLayout;
    this.tabLayout = tabLayout;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.textView6 = textView6;
    this.accountInfo = accountInfo;
    this.canUseCapital = canUseCapital;
    this.closeProfit = closeProfit;
    this.floatingProfitAndLoss = floatingProfitAndLoss;
    this.frozenCapital = frozenCapital;
    this.fundsClearing = fundsClearing;
    this.positionMargin = positionMargin;
    this.riskHint = riskHint;
    this.riskState = riskState;
    this.totalFunds = totalFunds;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays unattached.
   */
  @NonNull
  public static FragmentAssetFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root itself, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_asset_futures, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child or throws. A root that is not a SmartRefreshLayout fails with
   * ClassCastException at the cast.
   */
  @NonNull
  public static FragmentAssetFuturesBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it knows which id failed.
    int id;
    // Any missing view breaks out of this block to the throw at its end. Full success returns from
    // inside, so the throw runs only on failure.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched for, so a break
      // reports the right name.
      id = R.id.asset_menu_indicator;
      // findChildViewById returns null instead of throwing when nothing below rootView has the id.
      MagicIndicator assetMenuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (assetMenuIndicator == null) {
        break missingId;
      }

      id = R.id.asset_menu_view_pager;
      ViewPager2 assetMenuViewPager = ViewBindings.findChildViewById(rootView, id);
      if (assetMenuViewPager == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and when several ids are absent, only the first one
      // reached is named.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      id = R.id.ll_asset_detail;
      LinearLayout assetDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetDetailLayout == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // The root itself serves as refreshLayout. This cast runs only after the first seven lookups
      // succeeded.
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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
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

      id = R.id.tv_close_profit;
      TextView closeProfit = ViewBindings.findChildViewById(rootView, id);
      if (closeProfit == null) {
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

      id = R.id.tv_funds_clearing;
      TextView fundsClearing = ViewBindings.findChildViewById(rootView, id);
      if (fundsClearing == null) {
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

      // Reached after all 23 lookups succeeded. rootView fills both root and refreshLayout, and
      // the arguments must follow the constructor's parameter order.
      return new FragmentAssetFuturesBinding((SmartRefreshLayout) rootView, assetMenuIndicator,
          assetMenuViewPager, fragmentContainer, assetDetailArrow, assetRiskArrow,
          assetDetailLayout, detailLayout, refreshLayout, assetMenuLayout, riskRemindLayout,
          tabLayout, textView20, textView22, textView6, accountInfo, canUseCapital, closeProfit,
          floatingProfitAndLoss, frozenCapital, fundsClearing, positionMargin, riskHint, riskState,
          totalFunds);
    }
    // getResourceName converts the int id to a package:type/entry string. For example, if
    // tab_layout is missing, id holds R.id.tab_layout and the message ends in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Naming the resource, rather than printing the int, lets the missing view be identified
    // directly from the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
