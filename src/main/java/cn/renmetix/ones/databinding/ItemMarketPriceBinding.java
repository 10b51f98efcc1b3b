/*
 * Binds the market-price row, whose only looked-up child is the tv_desc text view, to typed
 * fields; inflate creates the row from its layout and bind resolves that child, failing at once if
 * it is absent.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

public final class ItemMarketPriceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Refers to the same LinearLayout as root, not to a child.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final TextView tvDesc;

  public ItemMarketPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootAlias,
                                 @NonNull TextView tvDesc) {
    this.root = rootView;
    this.rootAlias = rootAlias;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMarketPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the row is added by calling addView on it
   * after inflating with attachToRoot false.
   */
  @NonNull
  public static ItemMarketPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketPriceBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another type throws ClassCastException before the tv_desc lookup
    // runs.
    LinearLayout rootAlias = (LinearLayout) rootView;

    int id = R.id.tv_desc;
    TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
    // With a single child there is no labeled block; the resource name of the missing id goes
    // straight into the exception message.
    if (tvDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemMarketPriceBinding((LinearLayout) rootView, rootAlias, tvDesc);
  }
}
