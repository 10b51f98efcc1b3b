/*
 * Binds the fragment_asset_sim layout, whose root is a SmartRefreshLayout, to typed fields: a
 * ViewPager2 with a MagicIndicator, a TabLayout, a FragmentContainerView, several layouts and many
 * text labels. inflate inflates the layout without attaching, optionally adds the root to the
 * parent and hands it to bind. bind walks twenty-seven required descendant ids in a fixed order,
 * each lookup nested inside the previous success, and casts the root once partway through. Only
 * when every lookup succeeds does it pass all views to the constructor. The first missing id ends
 * the walk with a NullPointerException naming it, so a returned binding holds no null fields.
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

public final class FragmentAssetSimBinding implements ViewBinding {
   /**
    * getRoot returns this field typed as SmartRefreshLayout, so callers can use refresh methods on
    * it without a cast.
    */
   public final SmartRefreshLayout rootView;

   /**
    * assetMenuIndicator and assetMenuViewPager are only stored here. Any linking of the indicator
    * to the pager must happen in the code that uses this binding.
    */
   public final MagicIndicator assetMenuIndicator;

   public final ViewPager2 assetMenuViewPager;

   /**
    * fragmentContainer is stored as a FragmentContainerView, so the layout element with this id
    * must be that class for the cast in bind to succeed.
    */
   public final FragmentContainerView fragmentContainer;

   public final ImageView ivAssetDetailArrow;

   public final ImageView ivAssetRiskArrow;

   public final LinearLayout linearLayout2;

   public final LinearLayout llAssetDetail;

   public final LinearLayout llDetail;

   /**
    * Both this field and rootView point to one object. A listener or state change made through
    * either field is visible through the other.
    */
   public final SmartRefreshLayout refreshLayout;

   public final RelativeLayout rlAssetMenu;

   /**
    * rlRiskRemind is the roundview RoundRelativeLayout, so replacing that layout element with a
    * plain RelativeLayout breaks the cast in bind.
    */
   public final RoundRelativeLayout rlRiskRemind;

   public final TabLayout tabLayout;

   public final TextView textView20;

   public final TextView textView6;

   public final TextView tv12;

   public final TextView tv13;

   public final TextView tv14;

   public final TextView tv15;

   public final TextView tvAccountInfo;

   public final TextView tvCanUseCapital;

   public final TextView tvFloatingProfitAndLoss;

   public final TextView tvFrozenCapital;

   public final TextView tvFundUtilizationRate;

   public final TextView tvFundsClearing;

   public final TextView tvPositionMargin;

   public final TextView tvRiskHint;

   public final TextView tvRiskState;

   public final TextView tvTotalFunds;

   /**
    * The constructor only stores references and checks nothing for null. Code that calls it
    * directly instead of through bind gives up the guarantee that every field is present.
    */
   public FragmentAssetSimBinding(SmartRefreshLayout rootView, MagicIndicator assetMenuIndicator, ViewPager2 assetMenuViewPager, FragmentContainerView fragmentContainer, ImageView ivAssetDetailArrow, ImageView ivAssetRiskArrow, LinearLayout linearLayout2, LinearLayout llAssetDetail, LinearLayout llDetail, SmartRefreshLayout refreshLayout, RelativeLayout rlAssetMenu, RoundRelativeLayout rlRiskRemind, TabLayout tabLayout, TextView textView20, TextView textView6, TextView tv12, TextView tv13, TextView tv14, TextView tv15, TextView tvAccountInfo, TextView tvCanUseCapital, TextView tvFloatingProfitAndLoss, TextView tvFrozenCapital, TextView tvFundUtilizationRate, TextView tvFundsClearing, TextView tvPositionMargin, TextView tvRiskHint, TextView tvRiskState, TextView tvTotalFunds) {
      this.rootView = rootView;
      this.assetMenuIndicator = assetMenuIndicator;
      this.assetMenuViewPager = assetMenuViewPager;
      this.fragmentContainer = fragmentContainer;
      this.ivAssetDetailArrow = ivAssetDetailArrow;
      this.ivAssetRiskArrow = ivAssetRiskArrow;
      this.linearLayout2 = linearLayout2;
      this.llAssetDetail = llAssetDetail;
      this.llDetail = llDetail;
      this.refreshLayout = refreshLayout;
      this.rlAssetMenu = rlAssetMenu;
      this.rlRiskRemind = rlRiskRemind;
      this.tabLayout = tabLayout;
      this.textView20 = textView20;
      this.textView6 = textView6;
      this.tv12 = tv12;
      this.tv13 = tv13;
      this.tv14 = tv14;
      this.tv15 = tv15;
      this.tvAccountInfo = tvAccountInfo;
      this.tvCanUseCapital = tvCanUseCapital;
      this.tvFloatingProfitAndLoss = tvFloatingProfitAndLoss;
      this.tvFrozenCapital = tvFrozenCapital;
      this.tvFundUtilizationRate = tvFundUtilizationRate;
      this.tvFundsClearing = tvFundsClearing;
      this.tvPositionMargin = tvPositionMargin;
      this.tvRiskHint = tvRiskHint;
      this.tvRiskState = tvRiskState;
      this.tvTotalFunds = tvTotalFunds;
   }

   @NonNull
   public static FragmentAssetSimBinding inflate(@NonNull LayoutInflater layoutInflater) {
      // Convenience form that inflates with no parent, so the root is detached and gets no layout
      // params from a container.
      return inflate(layoutInflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentAssetSimBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The attach flag is never passed to the inflater. Because the root is added below with
      // addView, bind always receives the layout root itself, not the parent that the inflater
      // returns when it attaches.
      View view = layoutInflater.inflate(R.layout.fragment_asset_sim, parent, false);
      if (attachToParent) {
         // With attachToParent true, parent must be non-null or addView throws.
         parent.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public static FragmentAssetSimBinding bind(@NonNull View view) {
      // viewId is updated before every lookup so that the failure path can name the exact id that
      // was missing.
      int viewId = R.id.asset_menu_indicator;
      MagicIndicator assetMenuIndicator = (MagicIndicator)ViewBindings.findChildViewById(view, viewId);
      if (assetMenuIndicator != null) {
         viewId = R.id.asset_menu_view_pager;
         ViewPager2 assetMenuViewPager = (ViewPager2)ViewBindings.findChildViewById(view, viewId);
         if (assetMenuViewPager != null) {
            viewId = R.id.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView)ViewBindings.findChildViewById(view, viewId);
            if (fragmentContainer != null) {
               viewId = R.id.iv_asset_detail_arrow;
               ImageView ivAssetDetailArrow = (ImageView)ViewBindings.findChildViewById(view, viewId);
               if (ivAssetDetailArrow != null) {
                  viewId = R.id.iv_asset_risk_arrow;
                  ImageView ivAssetRiskArrow = (ImageView)ViewBindings.findChildViewById(view, viewId);
                  if (ivAssetRiskArrow != null) {
                     // linearLayout2, textView20 and textView6 use camel-case ids, unlike the
                     // underscored ids around them. The lookup goes by the R.id name exactly as
                     // written.
                     viewId = R.id.linearLayout2;
                     LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, viewId);
                     if (linearLayout2 != null) {
                        viewId = R.id.ll_asset_detail;
                        LinearLayout llAssetDetail = (LinearLayout)ViewBindings.findChildViewById(view, viewId);
                        if (llAssetDetail != null) {
                           viewId = R.id.ll_detail;
                           LinearLayout llDetail = (LinearLayout)ViewBindings.findChildViewById(view, viewId);
                           if (llDetail != null) {
                              // The root is cast here, between the ll_detail and rl_asset_menu
                              // lookups. A root of another type therefore fails with
                              // ClassCastException only after the first eight lookups have
                              // succeeded. If one of those eight is missing, its
                              // NullPointerException comes first.
                              SmartRefreshLayout root = (SmartRefreshLayout)view;
                              viewId = R.id.rl_asset_menu;
                              // rl_asset_menu only needs to be a RelativeLayout, while
                              // rl_risk_remind needs the RoundRelativeLayout subclass. The element
                              // type in the layout must fit each cast.
                              RelativeLayout rlAssetMenu = (RelativeLayout)ViewBindings.findChildViewById(view, viewId);
                              if (rlAssetMenu != null) {
                                 viewId = R.id.rl_risk_remind;
                                 RoundRelativeLayout rlRiskRemind = (RoundRelativeLayout)ViewBindings.findChildViewById(view, viewId);
                                 if (rlRiskRemind != null) {
                                    viewId = R.id.tab_layout;
                                    // tabLayout is the Material Components TabLayout, held
                                    // alongside the MagicIndicator. This binding wires neither of
                                    // them to anything.
                                    TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, viewId);
                                    if (tabLayout != null) {
                                       viewId = R.id.textView20;
                                       TextView textView20 = (TextView)ViewBindings.findChildViewById(view, viewId);
                                       if (textView20 != null) {
                                          viewId = R.id.textView6;
                                          TextView textView6 = (TextView)ViewBindings.findChildViewById(view, viewId);
                                          if (textView6 != null) {
                                             // tv_12 carries an underscore while tv13, tv14 and
                                             // tv15 do not, so each of these four must match its
                                             // own id spelling in the layout.
                                             viewId = R.id.tv_12;
                                             TextView tv12 = (TextView)ViewBindings.findChildViewById(view, viewId);
                                             if (tv12 != null) {
                                                viewId = R.id.tv13;
                                                TextView tv13 = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                if (tv13 != null) {
                                                   viewId = R.id.tv14;
                                                   TextView tv14 = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                   if (tv14 != null) {
                                                      viewId = R.id.tv15;
                                                      TextView tv15 = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                      if (tv15 != null) {
                                                         // From here the remaining ten ids follow the tv_
                                                         // underscore pattern. Each is required, so removing
                                                         // any of them from the layout makes every bind call
                                                         // throw.
                                                         viewId = R.id.tv_account_info;
                                                         TextView tvAccountInfo = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                         if (tvAccountInfo != null) {
                                                            viewId = R.id.tv_can_use_capital;
                                                            TextView tvCanUseCapital = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                            if (tvCanUseCapital != null) {
                                                               viewId = R.id.tv_floating_profit_and_loss;
                                                               TextView tvFloatingProfitAndLoss = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                               if (tvFloatingProfitAndLoss != null) {
                                                                  viewId = R.id.tv_frozen_capital;
                                                                  TextView tvFrozenCapital = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                                  if (tvFrozenCapital != null) {
                                                                     viewId = R.id.tv_fund_utilization_rate;
                                                                     TextView tvFundUtilizationRate = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                                     if (tvFundUtilizationRate != null) {
                                                                        viewId = R.id.tv_funds_clearing;
                                                                        TextView tvFundsClearing = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                                        if (tvFundsClearing != null) {
                                                                           viewId = R.id.tv_position_margin;
                                                                           TextView tvPositionMargin = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                                           if (tvPositionMargin != null) {
                                                                              viewId = R.id.tv_risk_hint;
                                                                              TextView tvRiskHint = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                                              if (tvRiskHint != null) {
                                                                                 viewId = R.id.tv_risk_state;
                                                                                 TextView tvRiskState = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                                                 if (tvRiskState != null) {
                                                                                    viewId = R.id.tv_total_funds;
                                                                                    TextView tvTotalFunds = (TextView)ViewBindings.findChildViewById(view, viewId);
                                                                                    // Reaching this line means all twenty-seven lookups
                                                                                    // returned non-null views.
                                                                                    if (tvTotalFunds != null) {
                                                                                       // the root refresh layout is passed both as root and as refreshLayout
                                                                                       return new FragmentAssetSimBinding
                                                                                       (root, assetMenuIndicator, assetMenuViewPager, fragmentContainer, ivAssetDetailArrow, ivAssetRiskArrow, linearLayout2, llAssetDetail, llDetail, root, rlAssetMenu, rlRiskRemind, tabLayout, textView20, textView6, tv12, tv13, tv14, tv15, tvAccountInfo, tvCanUseCapital, tvFloatingProfitAndLoss, tvFrozenCapital, tvFundUtilizationRate, tvFundsClearing, tvPositionMargin, tvRiskHint, tvRiskState, tvTotalFunds);
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // viewId still holds the id of the lookup that returned null. For example, if every view
      // through tab_layout is found but textView20 is absent, viewId is R.id.textView20 and the
      // message ends with id/textView20.
      String missingId = view.getResources().getResourceName(viewId);
      // The failure is reported as a NullPointerException carrying the resource name, not a
      // dedicated exception type, so callers that catch NullPointerException also catch a
      // missing-view error.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   @Override
   public SmartRefreshLayout getRoot() {
      return this.rootView;
   }
}
