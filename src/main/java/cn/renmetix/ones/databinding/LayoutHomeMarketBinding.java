/*
 * Binds the home market layout, whose root is a RoundLinearLayout, to typed fields for a
 * ViewPager, a MagicIndicator and two TextViews. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each required child in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names that id. An instance is built only after
 * every lookup has succeeded, so every field it holds is non-null.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.renmetix.ones.R;

import com.flyco.roundview.RoundLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutHomeMarketBinding implements ViewBinding {
  @NonNull
  public final RoundLinearLayout rootView;

  @NonNull
  public final ViewPager gridViewPager;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RoundLinearLayout rootContainer;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  public LayoutHomeMarketBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ViewPager gridViewPager, @NonNull RoundLinearLayout rootContainer,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.gridViewPager = gridViewPager;
    this.rootContainer = rootContainer;
    this.magicIndicator = magicIndicator;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating never attaches, so parent only provides layout params here. If attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_home_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMarketBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.gridViewPager;
      ViewPager gridViewPager = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPager == null) {
        break missingId;
      }

      // The root itself serves as rootContainer, so this step has no null check. A root of another
      // type throws ClassCastException here, before the magicIndicator lookup runs.
      RoundLinearLayout rootContainer = (RoundLinearLayout) rootView;

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutHomeMarketBinding((RoundLinearLayout) rootView, gridViewPager, rootContainer,
          magicIndicator, tvMore, tvName);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, a layout
    // that has gridViewPager and magicIndicator but lacks tv_more reports tv_more, and tv_name is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
