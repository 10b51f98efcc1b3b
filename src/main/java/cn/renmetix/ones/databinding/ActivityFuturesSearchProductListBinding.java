/*
 * Inflates or wraps the product search screen and keeps typed references to six required children
 * under a LinearLayout root: a clearable search field, a MagicIndicator, a productLayout
 * container, a result RecyclerView, a cancel label and a ViewPager. inflate creates the view tree
 * and delegates to bind, which resolves every child in a fixed order and either returns a complete
 * binding or throws before any instance exists.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.text.ClearEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_futures_search_product_list with search box, result list, tab
 * indicator and pager.
 */
public final class ActivityFuturesSearchProductListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager viewPager;

  public ActivityFuturesSearchProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayout productLayout, @NonNull RecyclerView rvSearchResult,
      @NonNull TextView tvCancel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.magicIndicator = magicIndicator;
    this.productLayout = productLayout;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuturesSearchProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesSearchProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout itself is returned; parent only supplies
    // layout params, and addView below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_futures_search_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesSearchProductListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when one returns null the break carries out that
    // view's id; if et_search and magicIndicator resolve but productLayout does not, the exception
    // names productLayout and the later three views are never searched.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires the layout's top view
      // to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityFuturesSearchProductListBinding((LinearLayout) rootView, etSearch,
          magicIndicator, productLayout, rvSearchResult, tvCancel, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
