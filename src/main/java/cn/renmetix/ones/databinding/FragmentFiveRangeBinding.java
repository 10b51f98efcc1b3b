/*
 * Inflates or wraps the layout fragment_five_range and resolves 40 child views beneath its
 * LinearLayout root into public final fields, so callers can reach each view without their own
 * lookups. There are ten RelativeLayout containers, five on the buy side and five on the sell
 * side, plus numbered price and quantity TextViews and title TextViews for each side. The two
 * inflate methods create the view tree and hand it to bind. bind finds every child by id, then
 * passes them all to the constructor. If any child is absent, bind throws before an instance
 * exists, so a binding that was built always holds all of its views.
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

/**
 * Every field is public, final and assigned once in the constructor, so a binding is a fixed set
 * of references to one view tree. If the layout is inflated again, call bind or inflate again to
 * get a new binding; the old fields still point at the earlier views.
 */
public final class FragmentFiveRangeBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the only view here whose id starts with label rather than following the tv_..._title
   * pattern. Its id sorts first, so it is the first view bind looks up.
   */
  @NonNull
  public final TextView labelBuyFive;

  /**
   * The ten RelativeLayout fields are looked up from the root, not from one another, so each one
   * only needs a unique id somewhere under the root.
   */
  @NonNull
  public final RelativeLayout rlBuyFive;

  @NonNull
  public final RelativeLayout rlBuyFour;

  @NonNull
  public final RelativeLayout rlBuyOne;

  @NonNull
  public final RelativeLayout rlBuyThree;

  @NonNull
  public final RelativeLayout rlBuyTwo;

  @NonNull
  public final RelativeLayout rlSellFive;

  @NonNull
  public final RelativeLayout rlSellFour;

  @NonNull
  public final RelativeLayout rlSellOne;

  @NonNull
  public final RelativeLayout rlSellThree;

  @NonNull
  public final RelativeLayout rlSellTwo;

  /**
   * The price and quantity TextViews are numbered 1 to 5 on each side, twenty in all. They are
   * found from the root even if they sit inside one of the RelativeLayout rows, because the lookup
   * searches below the root by id.
   */
  @NonNull
  public final TextView tvBuy1Price;

  @NonNull
  public final TextView tvBuy1Quantity;

  @NonNull
  public final TextView tvBuy2Price;

  @NonNull
  public final TextView tvBuy2Quantity;

  @NonNull
  public final TextView tvBuy3Price;

  @NonNull
  public final TextView tvBuy3Quantity;

  @NonNull
  public final TextView tvBuy4Price;

  @NonNull
  public final TextView tvBuy4Quantity;

  @NonNull
  public final TextView tvBuy5Price;

  @NonNull
  public final TextView tvBuy5Quantity;

  /**
   * The buy side has title fields for one to four only; the fifth buy row's title view is
   * labelBuyFive. The sell side has all five title fields.
   */
  @NonNull
  public final TextView tvBuyFourTitle;

  @NonNull
  public final TextView tvBuyOneTitle;

  @NonNull
  public final TextView tvBuyThreeTitle;

  @NonNull
  public final TextView tvBuyTwoTitle;

  @NonNull
  public final TextView tvSell1Price;

  @NonNull
  public final TextView tvSell1Quantity;

  @NonNull
  public final TextView tvSell2Price;

  @NonNull
  public final TextView tvSell2Quantity;

  @NonNull
  public final TextView tvSell3Price;

  @NonNull
  public final TextView tvSell3Quantity;

  @NonNull
  public final TextView tvSell4Price;

  @NonNull
  public final TextView tvSell4Quantity;

  @NonNull
  public final TextView tvSell5Price;

  @NonNull
  public final TextView tvSell5Quantity;

  @NonNull
  public final TextView tvSellFiveTitle;

  @NonNull
  public final TextView tvSellFourTitle;

  @NonNull
  public final TextView tvSellOneTitle;

  @NonNull
  public final TextView tvSellThreeTitle;

  @NonNull
  public final TextView tvSellTwoTitle;

  public FragmentFiveRangeBinding(@NonNull LinearLayout rootView, @NonNull TextView labelBuyFive,
      @NonNull RelativeLayout rlBuyFive, @NonNull RelativeLayout rlBuyFour,
      @NonNull RelativeLayout rlBuyOne, @NonNull RelativeLayout rlBuyThree,
      @NonNull RelativeLayout rlBuyTwo, @NonNull RelativeLayout rlSellFive,
      @NonNull RelativeLayout rlSellFour, @NonNull RelativeLayout rlSellOne,
      @NonNull RelativeLayout rlSellThree, @NonNull RelativeLayout rlSellTwo,
      @NonNull TextView tvBuy1Price, @NonNull TextView tvBuy1Quantity,
      @NonNull TextView tvBuy2Price, @NonNull TextView tvBuy2Quantity,
      @NonNull TextView tvBuy3Price, @NonNull TextView tvBuy3Quantity,
      @NonNull TextView tvBuy4Price, @NonNull TextView tvBuy4Quantity,
      @NonNull TextView tvBuy5Price, @NonNull TextView tvBuy5Quantity,
      @NonNull TextView tvBuyFourTitle, @NonNull TextView tvBuyOneTitle,
      @NonNull TextView tvBuyThreeTitle, @NonNull TextView tvBuyTwoTitle,
      @NonNull TextView tvSell1Price, @NonNull TextView tvSell1Quantity,
      @NonNull TextView tvSell2Price, @NonNull TextView tvSell2Quantity,
      @NonNull TextView tvSell3Price, @NonNull TextView tvSell3Quantity,
      @NonNull TextView tvSell4Price, @NonNull TextView tvSell4Quantity,
      @NonNull TextView tvSell5Price, @NonNull TextView tvSell5Quantity,
      @NonNull TextView tvSellFiveTitle, @NonNull TextView tvSellFourTitle,
      @NonNull TextView tvSellOneTitle, @NonNull TextView tvSellThreeTitle,
      @NonNull TextView tvSellTwoTitle) {
    this.rootView = rootView;
    this.labelBuyFive = labelBuyFive;
    this.rlBuyFive = rlBuyFive;
    this.rlBuyFour = rlBuyFour;
    this.rlBuyOne = rlBuyOne;
    this.rlBuyThree = rlBuyThree;
    this.rlBuyTwo = rlBuyTwo;
    this.rlSellFive = rlSellFive;
    this.rlSellFour = rlSellFour;
    this.rlSellOne = rlSellOne;
    this.rlSellThree = rlSellThree;
    this.rlSellTwo = rlSellTwo;
    this.tvBuy1Price = tvBuy1Price;
    this.tvBuy1Quantity = tvBuy1Quantity;
    this.tvBuy2Price = tvBuy2Price;
    this.tvBuy2Quantity = tvBuy2Quantity;
    this.tvBuy3Price = tvBuy3Price;
    this.tvBuy3Quantity = tvBuy3Quantity;
    this.tvBuy4Price = tvBuy4Price;
    this.tvBuy4Quantity = tvBuy4Quantity;
    this.tvBuy5Price = tvBuy5Price;
    this.tvBuy5Quantity = tvBuy5Quantity;
    this.tvBuyFourTitle = tvBuyFourTitle;
    this.tvBuyOneTitle = tvBuyOneTitle;
    this.tvBuyThreeTitle = tvBuyThreeTitle;
    this.tvBuyTwoTitle = tvBuyTwoTitle;
    this.tvSell1Price = tvSell1Price;
    this.tvSell1Quantity = tvSell1Quantity;
    this.tvSell2Price = tvSell2Price;
    this.tvSell2Quantity = tvSell2Quantity;
    this.tvSell3Price = tvSell3Price;
    this.tvSell3Quantity = tvSell3Quantity;
    this.tvSell4Price = tvSell4Price;
    this.tvSell4Quantity = tvSell4Quantity;
    this.tvSell5Price = tvSell5Price;
    this.tvSell5Quantity = tvSell5Quantity;
    this.tvSellFiveTitle = tvSellFiveTitle;
    this.tvSellFourTitle = tvSellFourTitle;
    this.tvSellOneTitle = tvSellOneTitle;
    this.tvSellThreeTitle = tvSellThreeTitle;
    this.tvSellTwoTitle = tvSellTwoTitle;
  }

  /**
   * Narrowing the return type from View to LinearLayout lets callers use the root's LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so layout_ attributes
   * on the layout's root element are not applied until something adds the view to a parent.
   */
  @NonNull
  public static FragmentFiveRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiveRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when the caller asked to attach. When attaching,
    // LayoutInflater.inflate returns the parent rather than the inflated view, and bind needs the
    // inflated root itself. The parent is still passed so that it supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.fragment_five_range, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it. The view is
    // added before bind runs, so if bind then throws, the inflated view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any view that is already inflated, not only on views from inflate. rootView must
   * be a LinearLayout that has all 40 ids below it, or an exception is thrown.
   */
  @NonNull
  public static FragmentFiveRangeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup break out past the return with id still holding
    // the failing id. The code after the block is reached only when a view is missing; success
    // returns from inside the block.
    missingId: {
      // Lookups run in alphabetical order of id name, and this order decides which missing view is
      // reported. For example, if both rl_buy_two and tv_sell5_price are absent, bind stops at
      // rl_buy_two, the sixth lookup, and never checks tv_sell5_price.
      id = R.id.label_buy_five;
      TextView labelBuyFive = ViewBindings.findChildViewById(rootView, id);
      if (labelBuyFive == null) {
        break missingId;
      }

      id = R.id.rl_buy_five;
      RelativeLayout rlBuyFive = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyFive == null) {
        break missingId;
      }

      id = R.id.rl_buy_four;
      RelativeLayout rlBuyFour = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyFour == null) {
        break missingId;
      }

      id = R.id.rl_buy_one;
      RelativeLayout rlBuyOne = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyOne == null) {
        break missingId;
      }

      id = R.id.rl_buy_three;
      RelativeLayout rlBuyThree = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyThree == null) {
        break missingId;
      }

      id = R.id.rl_buy_two;
      RelativeLayout rlBuyTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyTwo == null) {
        break missingId;
      }

      id = R.id.rl_sell_five;
      RelativeLayout rlSellFive = ViewBindings.findChildViewById(rootView, id);
      if (rlSellFive == null) {
        break missingId;
      }

      id = R.id.rl_sell_four;
      RelativeLayout rlSellFour = ViewBindings.findChildViewById(rootView, id);
      if (rlSellFour == null) {
        break missingId;
      }

      id = R.id.rl_sell_one;
      RelativeLayout rlSellOne = ViewBindings.findChildViewById(rootView, id);
      if (rlSellOne == null) {
        break missingId;
      }

      id = R.id.rl_sell_three;
      RelativeLayout rlSellThree = ViewBindings.findChildViewById(rootView, id);
      if (rlSellThree == null) {
        break missingId;
      }

      id = R.id.rl_sell_two;
      RelativeLayout rlSellTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlSellTwo == null) {
        break missingId;
      }

      // The price and quantity lookups alternate by row (price then quantity for 1, then for 2,
      // and so on), because that is the alphabetical order of their ids.
      id = R.id.tv_buy1_price;
      TextView tvBuy1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy1Price == null) {
        break missingId;
      }

      id = R.id.tv_buy1_quantity;
      TextView tvBuy1Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy1Quantity == null) {
        break missingId;
      }

      id = R.id.tv_buy2_price;
      TextView tvBuy2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2Price == null) {
        break missingId;
      }

      id = R.id.tv_buy2_quantity;
      TextView tvBuy2Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2Quantity == null) {
        break missingId;
      }

      id = R.id.tv_buy3_price;
      TextView tvBuy3Price = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy3Price == null) {
        break missingId;
      }

      id = R.id.tv_buy3_quantity;
      TextView tvBuy3Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy3Quantity == null) {
        break missingId;
      }

      id = R.id.tv_buy4_price;
      TextView tvBuy4Price = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy4Price == null) {
        break missingId;
      }

      id = R.id.tv_buy4_quantity;
      TextView tvBuy4Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy4Quantity == null) {
        break missingId;
      }

      id = R.id.tv_buy5_price;
      TextView tvBuy5Price = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy5Price == null) {
        break missingId;
      }

      id = R.id.tv_buy5_quantity;
      TextView tvBuy5Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy5Quantity == null) {
        break missingId;
      }

      // The title ids sort as four, one, three, two, so the titles are looked up in that order,
      // not in numeric row order.
      id = R.id.tv_buy_four_title;
      TextView tvBuyFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyFourTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_one_title;
      TextView tvBuyOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_three_title;
      TextView tvBuyThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_buy_two_title;
      TextView tvBuyTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell1_price;
      TextView tvSell1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSell1Price == null) {
        break missingId;
      }

      id = R.id.tv_sell1_quantity;
      TextView tvSell1Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSell1Quantity == null) {
        break missingId;
      }

      id = R.id.tv_sell2_price;
      TextView tvSell2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSell2Price == null) {
        break missingId;
      }

      id = R.id.tv_sell2_quantity;
      TextView tvSell2Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSell2Quantity == null) {
        break missingId;
      }

      id = R.id.tv_sell3_price;
      TextView tvSell3Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSell3Price == null) {
        break missingId;
      }

      id = R.id.tv_sell3_quantity;
      TextView tvSell3Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSell3Quantity == null) {
        break missingId;
      }

      id = R.id.tv_sell4_price;
      TextView tvSell4Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSell4Price == null) {
        break missingId;
      }

      id = R.id.tv_sell4_quantity;
      TextView tvSell4Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSell4Quantity == null) {
        break missingId;
      }

      id = R.id.tv_sell5_price;
      TextView tvSell5Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSell5Price == null) {
        break missingId;
      }

      id = R.id.tv_sell5_quantity;
      TextView tvSell5Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSell5Quantity == null) {
        break missingId;
      }

      id = R.id.tv_sell_five_title;
      TextView tvSellFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellFiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell_four_title;
      TextView tvSellFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellFourTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell_one_title;
      TextView tvSellOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell_three_title;
      TextView tvSellThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell_two_title;
      TextView tvSellTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellTwoTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all 40 lookups succeed. A root of another type
      // that has every child would throw ClassCastException here rather than the missing-view
      // exception.
      return new FragmentFiveRangeBinding((LinearLayout) rootView, labelBuyFive, rlBuyFive,
          rlBuyFour, rlBuyOne, rlBuyThree, rlBuyTwo, rlSellFive, rlSellFour, rlSellOne,
          rlSellThree, rlSellTwo, tvBuy1Price, tvBuy1Quantity, tvBuy2Price, tvBuy2Quantity,
          tvBuy3Price, tvBuy3Quantity, tvBuy4Price, tvBuy4Quantity, tvBuy5Price, tvBuy5Quantity,
          tvBuyFourTitle, tvBuyOneTitle, tvBuyThreeTitle, tvBuyTwoTitle, tvSell1Price,
          tvSell1Quantity, tvSell2Price, tvSell2Quantity, tvSell3Price, tvSell3Quantity,
          tvSell4Price, tvSell4Quantity, tvSell5Price, tvSell5Quantity, tvSellFiveTitle,
          tvSellFourTitle, tvSellOneTitle, tvSellThreeTitle, tvSellTwoTitle);
    }
    // Resources.getResourceName returns the full package:type/entry form, so the message names the
    // exact id entry that the break recorded.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind, and both inflate methods through it, declare no
    // checked exception. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
