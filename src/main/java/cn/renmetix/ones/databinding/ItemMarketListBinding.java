/*
 * Wraps one inflated market-list row so callers reach its thirteen looked-up child views through
 * typed final fields instead of repeated lookups. Both inflate overloads create the row from its
 * layout resource and hand it to bind, which resolves every child by id and passes them to the
 * constructor. bind also accepts a view inflated elsewhere from the same layout. A binding is
 * built only when every child is found, so each field stays non-null for the binding's lifetime.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.text.AutoAdjustSizeTextView;

import com.flyco.roundview.RoundTextView;

public final class ItemMarketListBinding implements ViewBinding {
  /**
   * The row's top-level view, returned by getRoot; bind casts the view it was given, so that view
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as root: bind passes the one cast rootView for both of these parameters.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final RoundTextView tvPosition;

  @NonNull
  public final TextView tvProduceName;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final AutoAdjustSizeTextView tvRate;

  @NonNull
  public final RoundTextView tvRecommand;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final RoundTextView tvTop;

  @NonNull
  public final AutoAdjustSizeTextView tvUpDown;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the views as given with no checks of its own; bind is the path that guarantees each one
   * was actually found.
   */
  public ItemMarketListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootAlias,
                                @NonNull LinearLayout llRate, @NonNull LinearLayout llState,
                                @NonNull RelativeLayout rlItem, @NonNull TextView tvNewPrice,
                                @NonNull RoundTextView tvPosition, @NonNull TextView tvProduceName,
                                @NonNull TextView tvProductCode, @NonNull AutoAdjustSizeTextView tvRate,
                                @NonNull RoundTextView tvRecommand, @NonNull TextView tvState,
                                @NonNull RoundTextView tvTop, @NonNull AutoAdjustSizeTextView tvUpDown,
                                @NonNull View viewDivider) {
    this.root = rootView;
    this.rootAlias = rootAlias;
    this.llRate = llRate;
    this.llState = llState;
    this.rlItem = rlItem;
    this.tvNewPrice = tvNewPrice;
    this.tvPosition = tvPosition;
    this.tvProduceName = tvProduceName;
    this.tvProductCode = tvProductCode;
    this.tvRate = tvRate;
    this.tvRecommand = tvRecommand;
    this.tvState = tvState;
    this.tvTop = tvTop;
    this.tvUpDown = tvUpDown;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the row's top element are not turned into
   * LayoutParams until the row is added to a container.
   */
  @NonNull
  public static ItemMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // without adding the row; adding happens below only when asked, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_market_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child is still reported even when the row was already
    // attached to parent.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one absent; for example, if
   * rl_item is missing, ll_rate and ll_state are found, id holds R.id.rl_item at the break, and
   * the exception names that resource.
   */
  @NonNull
  public static ItemMarketListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup leaves id set to the view that failed and jumps past the return to the
    // throw below; only a full pass reaches the return.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view error.
      LinearLayout rootAlias = (LinearLayout) rootView;
      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      RoundTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvProduceName;
      TextView tvProduceName = ViewBindings.findChildViewById(rootView, id);
      if (tvProduceName == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvRate;
      AutoAdjustSizeTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_recommand;
      RoundTextView tvRecommand = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommand == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTop;
      RoundTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvUpDown;
      AutoAdjustSizeTextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDown == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemMarketListBinding((LinearLayout) rootView, rootAlias, llRate, llState,
          rlItem, tvNewPrice, tvPosition, tvProduceName, tvProductCode, tvRate, tvRecommand,
          tvState, tvTop, tvUpDown, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout child instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
