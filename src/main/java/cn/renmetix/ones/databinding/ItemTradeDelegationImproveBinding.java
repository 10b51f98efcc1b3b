/*
 * Binds the item_trade_delegation_improve layout: a LinearLayout root with a state icon, three
 * descendant LinearLayouts and eight text views, all held in final public fields. inflate builds
 * the view tree and passes the root to bind. bind resolves each child by id in a fixed order and
 * returns the holder only when every one is present. The root appears twice, as rootView and as
 * rootView1, and both are the same LinearLayout object. A missing child causes a
 * NullPointerException that names the first id not found.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.uikit.widget.text.AutoTextView;

public final class ItemTradeDelegationImproveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final LinearLayout revokeLayout;

  @NonNull
  public final LinearLayout revokeContainer;

  @NonNull
  public final LinearLayout tradeContentLayout;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView1;

  @NonNull
  public final TextView date;

  @NonNull
  public final AutoTextView dealAmount;

  /**
   * Bound as AutoTextView here, while the revoke declaration item binds tv_direction as a plain
   * TextView; a view of another type under this id would fail with ClassCastException in bind.
   */
  @NonNull
  public final AutoTextView direction;

  @NonNull
  public final AutoTextView price;

  @NonNull
  public final AutoTextView prodCode;

  @NonNull
  public final TextView revoke;

  @NonNull
  public final TextView state;

  @NonNull
  public final AutoTextView totalAmount;

  /**
   * Takes fourteen views in a fixed order. Several neighbouring parameters share a type, so a
   * reordering would still compile but store views in the wrong fields; the call at the end of
   * bind must follow this order.
   */
  public ItemTradeDelegationImproveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stateIcon, @NonNull LinearLayout revokeLayout,
      @NonNull LinearLayout revokeContainer, @NonNull LinearLayout tradeContentLayout,
      @NonNull LinearLayout rootView1, @NonNull TextView date, @NonNull AutoTextView dealAmount,
      @NonNull AutoTextView direction, @NonNull AutoTextView price,
      @NonNull AutoTextView prodCode, @NonNull TextView revoke, @NonNull TextView state,
      @NonNull AutoTextView totalAmount) {
    this.rootView = rootView;
    this.stateIcon = stateIcon;
    this.revokeLayout = revokeLayout;
    this.revokeContainer = revokeContainer;
    this.tradeContentLayout = tradeContentLayout;
    this.rootView1 = rootView1;
    this.date = date;
    this.dealAmount = dealAmount;
    this.direction = direction;
    this.price = price;
    this.prodCode = prodCode;
    this.revoke = revoke;
    this.state = state;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTradeDelegationImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeDelegationImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent afterwards only when asked.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trade_delegation_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeDelegationImproveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. Example: if
    // ll_revoke_container is absent, iv_state and ll_revoke pass, id stays at
    // R.id.ll_revoke_container, and that name goes into the exception message.
    missingId: {
      id = R.id.iv_state;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.ll_revoke;
      LinearLayout revokeLayout = ViewBindings.findChildViewById(rootView, id);
      if (revokeLayout == null) {
        break missingId;
      }

      id = R.id.ll_revoke_container;
      LinearLayout revokeContainer = ViewBindings.findChildViewById(rootView, id);
      if (revokeContainer == null) {
        break missingId;
      }

      id = R.id.ll_trade_content;
      LinearLayout tradeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeContentLayout == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException before tv_date and the later ids are checked, so no
      // later missing view is reported in that case.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_deal_amount;
      AutoTextView dealAmount = ViewBindings.findChildViewById(rootView, id);
      if (dealAmount == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      AutoTextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AutoTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      AutoTextView prodCode = ViewBindings.findChildViewById(rootView, id);
      if (prodCode == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      TextView revoke = ViewBindings.findChildViewById(rootView, id);
      if (revoke == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AutoTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, which yields the same object already held
      // in rootView1.
      return new ItemTradeDelegationImproveBinding((LinearLayout) rootView, stateIcon, revokeLayout,
          revokeContainer, tradeContentLayout, rootView1, date, dealAmount, direction, price,
          prodCode, revoke, state, totalAmount);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
