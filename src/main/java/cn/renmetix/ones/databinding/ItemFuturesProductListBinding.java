/*
 * Holds the views of one item_futures_product_list row: a product text, a RoundTextView and a
 * delete layout with its text. inflate produces the row, and bind collects the four children by ID
 * in the order ll_del, tv_del, tvProduct, tvTop. bind then builds the instance around the
 * LinearLayout root. Any absent child aborts bind with a NullPointerException that names the first
 * missing ID.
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

import com.flyco.roundview.RoundTextView;

public final class ItemFuturesProductListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView productText;

  /**
   * Must be a RoundTextView in the layout; a plain TextView with ID tvTop makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundTextView topText;

  public ItemFuturesProductListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteLayout, @NonNull TextView deleteText,
      @NonNull TextView productText, @NonNull RoundTextView topText) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.deleteText = deleteText;
    this.productText = productText;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuturesProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuturesProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachToParent is true, the root is added
    // afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.item_futures_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuturesProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_del;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      // tvProduct and tvTop are looked up after the delete views, so if both a delete view and one
      // of these are missing, only the delete view is reported.
      id = R.id.tvProduct;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.tvTop;
      RoundTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new ItemFuturesProductListBinding((LinearLayout) rootView, deleteLayout, deleteText,
          productText, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
