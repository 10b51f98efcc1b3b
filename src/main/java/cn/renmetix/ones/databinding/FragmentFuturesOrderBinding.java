/*
 * Binds the inflated futures order layout to typed view references, so callers reach its widgets
 * through fields instead of repeated id lookups. inflate inflates the layout resource, optionally
 * attaches it to a parent, then hands the root to bind. bind can also be called directly on a view
 * inflated elsewhere. It looks up every required child by resource id in a fixed order, stops at
 * the first one that is missing, and names that id in a NullPointerException. On success all
 * references go to the constructor, and the resulting object only holds them, keeping no other
 * state.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;
import cn.renmetix.ones.pages.trade.futures.component.MinuteViewForOrderLayout;
import cn.renmetix.ones.uikit.widget.text.AutoTextView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Every field is final and set once in the constructor, so a binding describes one inflated view
 * tree for its whole life; inflating the layout again needs a new binding. Fields are public so
 * the owning screen reads them directly, and nothing here reassigns or clears them.
 */
public final class FragmentFuturesOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills this and rootView with the same LinearLayout, so the two
   * fields name one object whenever the binding comes from bind.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Looked up first in bind, so if the layout lacks it the error names this id even when other
   * views are missing too.
   */
  @NonNull
  public final ExpandableLayout elKLine;

  /**
   * Both input fields are plain EditText. bind accepts any view with this id whose class is
   * EditText or a subclass. A view of another class fails with ClassCastException at the
   * assignment rather than with the missing-view error.
   */
  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final EditText etInputPrice;

  /**
   * Typed as FrameLayout, which is all bind checks through the cast; what gets placed inside it is
   * decided by callers, not here.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The seven ImageView fields from here down are found the same way as the rest; only their id
   * and declared type tie them to the layout.
   */
  @NonNull
  public final ImageView ivCalcInfo;

  @NonNull
  public final ImageView ivChannelIcon;

  @NonNull
  public final ImageView ivCommonHandSetting;

  @NonNull
  public final ImageView ivElArrow;

  @NonNull
  public final ImageView ivFundsInfo;

  @NonNull
  public final ImageView ivMarketPriceArrow;

  @NonNull
  public final ImageView ivProdCodeArrow;

  /**
   * Visibility does not matter to the lookup: a view set to GONE is still found. Hiding these
   * labels is fine, but removing their ids from the layout makes bind throw.
   */
  @NonNull
  public final TextView labelOpenEmptyPosition;

  @NonNull
  public final TextView labelOpenMorePosition;

  /**
   * llBuy1 to llBuy5 are five separate fields rather than an array, each with its own id and its
   * own check in bind. Their price and quantity texts are likewise separate fields further down,
   * numbered to match.
   */
  @NonNull
  public final LinearLayout llBuy1;

  @NonNull
  public final LinearLayout llBuy2;

  @NonNull
  public final LinearLayout llBuy3;

  @NonNull
  public final LinearLayout llBuy4;

  @NonNull
  public final LinearLayout llBuy5;

  /**
   * The LinearLayout fields from here to llSellBuy are all required, and bind checks them in the
   * same order they are declared in.
   */
  @NonNull
  public final LinearLayout llCommonHands;

  @NonNull
  public final LinearLayout llDelayCalc;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llEmptyFundsInfo;

  @NonNull
  public final LinearLayout llHighLightAdd;

  @NonNull
  public final LinearLayout llMarketPrice;

  @NonNull
  public final LinearLayout llMemberUnit;

  @NonNull
  public final LinearLayout llMoreOpenCalcInfo;

  @NonNull
  public final LinearLayout llNumAdd;

  @NonNull
  public final LinearLayout llNumReduce;

  @NonNull
  public final LinearLayout llOpenEmptyPosition;

  @NonNull
  public final LinearLayout llOpenMorePosition;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPriceAdd;

  @NonNull
  public final LinearLayout llPriceReduce;

  @NonNull
  public final LinearLayout llProdCode;

  /**
   * Sell-side rows mirror llBuy1 to llBuy5: five independent fields with five independent checks
   * in bind.
   */
  @NonNull
  public final LinearLayout llSell1;

  @NonNull
  public final LinearLayout llSell2;

  @NonNull
  public final LinearLayout llSell3;

  @NonNull
  public final LinearLayout llSell4;

  @NonNull
  public final LinearLayout llSell5;

  /**
   * The last lookup before bind casts the root, so every check above it runs before the root's own
   * type is tested.
   */
  @NonNull
  public final LinearLayout llSellBuy;

  /**
   * Holds the root again: bind passes rootView1, the cast root, for this parameter, so it and root
   * are one object. Code that uses either gets the same view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared with a project view class, so bind's lookup casts to MinuteViewForOrderLayout; the
   * layout must inflate that class or a subclass under this id.
   */
  @NonNull
  public final MinuteViewForOrderLayout mvFol;

  /**
   * SmartRefreshLayout comes from a third-party library; the binding only stores the reference and
   * leaves its refresh setup to callers.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFundsInfo;

  /**
   * TabLayout from the Material Components library; no tabs are created or configured here.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Buy and sell price fields are plain TextView while their quantity partners are AutoTextView,
   * so the two halves of a row are held under different types.
   */
  @NonNull
  public final TextView tvBuy1Price;

  /**
   * AutoTextView is a project widget class and the lookup casts to it, so a plain TextView under
   * this id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AutoTextView tvBuy1Quantity;

  @NonNull
  public final TextView tvBuy2Price;

  @NonNull
  public final AutoTextView tvBuy2Quantity;

  @NonNull
  public final TextView tvBuy3Price;

  @NonNull
  public final AutoTextView tvBuy3Quantity;

  @NonNull
  public final TextView tvBuy4Price;

  @NonNull
  public final AutoTextView tvBuy4Quantity;

  @NonNull
  public final TextView tvBuy5Price;

  @NonNull
  public final AutoTextView tvBuy5Quantity;

  @NonNull
  public final TextView tvCanOpenEmptyMax;

  @NonNull
  public final TextView tvCanOpenMoreMax;

  @NonNull
  public final TextView tvChannelInfo;

  @NonNull
  public final TextView tvChannelName;

  /**
   * Three separate fields, not a list. Adding a fourth needs a new field, constructor parameter,
   * assignment, lookup and argument in bind's return call, all kept in matching positions.
   */
  @NonNull
  public final TextView tvCommonHand1;

  @NonNull
  public final TextView tvCommonHand2;

  @NonNull
  public final TextView tvCommonHand3;

  /**
   * tvFak and tvFok are separate required TextViews with their own ids; the binding sets no text
   * or state on them.
   */
  @NonNull
  public final TextView tvFak;

  @NonNull
  public final TextView tvFok;

  @NonNull
  public final TextView tvLimitDownPrice;

  @NonNull
  public final TextView tvLimitUpPrice;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvMarketPriceLabel;

  @NonNull
  public final TextView tvMaxOpenNum;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOpenEmptyPrice;

  @NonNull
  public final TextView tvOpenMorePrice;

  @NonNull
  public final TextView tvProdCode;

  @NonNull
  public final TextView tvProdCodeName;

  @NonNull
  public final TextView tvSell1Price;

  @NonNull
  public final AutoTextView tvSell1Quantity;

  @NonNull
  public final TextView tvSell2Price;

  @NonNull
  public final AutoTextView tvSell2Quantity;

  @NonNull
  public final TextView tvSell3Price;

  @NonNull
  public final AutoTextView tvSell3Quantity;

  @NonNull
  public final TextView tvSell4Price;

  @NonNull
  public final AutoTextView tvSell4Quantity;

  @NonNull
  public final TextView tvSell5Price;

  @NonNull
  public final AutoTextView tvSell5Quantity;

  /**
   * The last three fields are the last three lookups in bind, so a layout missing any of them
   * fails only after every earlier view was found.
   */
  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvUpDown;

  @NonNull
  public final TextView tvUpDownRate;

  public FragmentFuturesOrderBinding(@NonNull LinearLayout root,
      @NonNull ExpandableLayout elKLine, @NonNull EditText etInputNum, @NonNull EditText etInputPrice,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivCalcInfo,
      @NonNull ImageView ivChannelIcon, @NonNull ImageView ivCommonHandSetting,
      @NonNull ImageView ivElArrow, @NonNull ImageView ivFundsInfo,
      @NonNull ImageView ivMarketPriceArrow, @NonNull ImageView ivProdCodeArrow,
      @NonNull TextView labelOpenEmptyPosition, @NonNull TextView labelOpenMorePosition,
      @NonNull LinearLayout llBuy1, @NonNull LinearLayout llBuy2, @NonNull LinearLayout llBuy3,
      @NonNull LinearLayout llBuy4, @NonNull LinearLayout llBuy5,
      @NonNull LinearLayout llCommonHands, @NonNull LinearLayout llDelayCalc,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llEmptyFundsInfo,
      @NonNull LinearLayout llHighLightAdd, @NonNull LinearLayout llMarketPrice,
      @NonNull LinearLayout llMemberUnit, @NonNull LinearLayout llMoreOpenCalcInfo,
      @NonNull LinearLayout llNumAdd, @NonNull LinearLayout llNumReduce,
      @NonNull LinearLayout llOpenEmptyPosition, @NonNull LinearLayout llOpenMorePosition,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llPriceAdd,
      @NonNull LinearLayout llPriceReduce, @NonNull LinearLayout llProdCode,
      @NonNull LinearLayout llSell1, @NonNull LinearLayout llSell2, @NonNull LinearLayout llSell3,
      @NonNull LinearLayout llSell4, @NonNull LinearLayout llSell5,
      @NonNull LinearLayout llSellBuy, @NonNull LinearLayout rootView,
      @NonNull MinuteViewForOrderLayout mvFol, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFundsInfo, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBuy1Price, @NonNull AutoTextView tvBuy1Quantity,
      @NonNull TextView tvBuy2Price, @NonNull AutoTextView tvBuy2Quantity,
      @NonNull TextView tvBuy3Price, @NonNull AutoTextView tvBuy3Quantity,
      @NonNull TextView tvBuy4Price, @NonNull AutoTextView tvBuy4Quantity,
      @NonNull TextView tvBuy5Price, @NonNull AutoTextView tvBuy5Quantity,
      @NonNull TextView tvCanOpenEmptyMax, @NonNull TextView tvCanOpenMoreMax,
      @NonNull TextView tvChannelInfo, @NonNull TextView tvChannelName,
      @NonNull TextView tvCommonHand1, @NonNull TextView tvCommonHand2,
      @NonNull TextView tvCommonHand3, @NonNull TextView tvFak, @NonNull TextView tvFok,
      @NonNull TextView tvLimitDownPrice, @NonNull TextView tvLimitUpPrice,
      @NonNull TextView tvMargin, @NonNull TextView tvMarketPrice,
      @NonNull TextView tvMarketPriceLabel, @NonNull TextView tvMaxOpenNum,
      @NonNull TextView tvNewPrice, @NonNull TextView tvOpenEmptyPrice,
      @NonNull TextView tvOpenMorePrice, @NonNull TextView tvProdCode,
      @NonNull TextView tvProdCodeName, @NonNull TextView tvSell1Price,
      @NonNull AutoTextView tvSell1Quantity, @NonNull TextView tvSell2Price,
      @NonNull AutoTextView tvSell2Quantity, @NonNull TextView tvSell3Price,
      @NonNull AutoTextView tvSell3Quantity, @NonNull TextView tvSell4Price,
      @NonNull AutoTextView tvSell4Quantity, @NonNull TextView tvSell5Price,
      @NonNull AutoTextView tvSell5Quantity, @NonNull TextView tvTradeStatus,
      @NonNull TextView tvUpDown, @NonNull TextView tvUpDownRate) {
    // Assignments run in parameter order; each is a plain reference copy, and no view is created
    // or changed.
    this.root = root;
    this.elKLine = elKLine;
    this.etInputNum = etInputNum;
    this.etInputPrice = etInputPrice;
    this.fragmentContainer = fragmentContainer;
    this.ivCalcInfo = ivCalcInfo;
    this.ivChannelIcon = ivChannelIcon;
    this.ivCommonHandSetting = ivCommonHandSetting;
    this.ivElArrow = ivElArrow;
    this.ivFundsInfo = ivFundsInfo;
    this.ivMarketPriceArrow = ivMarketPriceArrow;
    this.ivProdCodeArrow = ivProdCodeArrow;
    this.labelOpenEmptyPosition = labelOpenEmptyPosition;
    this.labelOpenMorePosition = labelOpenMorePosition;
    this.llBuy1 = llBuy1;
    this.llBuy2 = llBuy2;
    this.llBuy3 = llBuy3;
    this.llBuy4 = llBuy4;
    this.llBuy5 = llBuy5;
    this.llCommonHands = llCommonHands;
    this.llDelayCalc = llDelayCalc;
    this.llDetail = llDetail;
    this.llEmptyFundsInfo = llEmptyFundsInfo;
    this.llHighLightAdd = llHighLightAdd;
    this.llMarketPrice = llMarketPrice;
    this.llMemberUnit = llMemberUnit;
    this.llMoreOpenCalcInfo = llMoreOpenCalcInfo;
    this.llNumAdd = llNumAdd;
    this.llNumReduce = llNumReduce;
    this.llOpenEmptyPosition = llOpenEmptyPosition;
    this.llOpenMorePosition = llOpenMorePosition;
    this.llOrder = llOrder;
    this.llPriceAdd = llPriceAdd;
    this.llPriceReduce = llPriceReduce;
    this.llProdCode = llProdCode;
    this.llSell1 = llSell1;
    this.llSell2 = llSell2;
    this.llSell3 = llSell3;
    this.llSell4 = llSell4;
    this.llSell5 = llSell5;
    this.llSellBuy = llSellBuy;
    // Same object as root when called from bind, as the return call there shows.
    this.rootView = rootView;
    this.mvFol = mvFol;
    this.refreshLayout = refreshLayout;
    this.rlFundsInfo = rlFundsInfo;
    this.tabLayout = tabLayout;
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
    this.tvCanOpenEmptyMax = tvCanOpenEmptyMax;
    this.tvCanOpenMoreMax = tvCanOpenMoreMax;
    this.tvChannelInfo = tvChannelInfo;
    this.tvChannelName = tvChannelName;
    this.tvCommonHand1 = tvCommonHand1;
    this.tvCommonHand2 = tvCommonHand2;
    this.tvCommonHand3 = tvCommonHand3;
    this.tvFak = tvFak;
    this.tvFok = tvFok;
    this.tvLimitDownPrice = tvLimitDownPrice;
    this.tvLimitUpPrice = tvLimitUpPrice;
    this.tvMargin = tvMargin;
    this.tvMarketPrice = tvMarketPrice;
    this.tvMarketPriceLabel = tvMarketPriceLabel;
    this.tvMaxOpenNum = tvMaxOpenNum;
    this.tvNewPrice = tvNewPrice;
    this.tvOpenEmptyPrice = tvOpenEmptyPrice;
    this.tvOpenMorePrice = tvOpenMorePrice;
    this.tvProdCode = tvProdCode;
    this.tvProdCodeName = tvProdCodeName;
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
    this.tvTradeStatus = tvTradeStatus;
    this.tvUpDown = tvUpDown;
    this.tvUpDownRate = tvUpDownRate;
  }

  /**
   * Returns the LinearLayout at the top of the layout, which is the view the ViewBinding contract
   * expects callers to hand to their screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the root is created detached and without parent-generated
   * layout params; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentFuturesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the attach step calls
   * parent.addView directly. With a null parent and true, the call throws NullPointerException
   * before bind runs.
   */
  @NonNull
  public static FragmentFuturesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach. A given parent still supplies layout params for
    // the new root, and the returned view is the layout's root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_futures_order, parent, false);
    // Attaching here instead of in LayoutInflater keeps root pointing at the layout's own root
    // view. The view is added before bind runs, so if bind then throws, the parent already
    // contains it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below root only, so attaching it to parent first does not let views from the
    // parent satisfy a lookup.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate. Checks run in a fixed order and stop at the first
   * id not found. On full success it builds the binding; otherwise it throws naming that id.
   */
  @NonNull
  public static FragmentFuturesOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can read the last id that
    // was tried; each lookup overwrites it before searching.
    int id;
    // A labeled block used as a jump target: every failed check breaks out to the error code
    // below, and only the success path returns from inside.
    missingId: {
      id = R.id.el_k_line;
      // ViewBindings.findChildViewById searches the descendants of rootView through each child's
      // findViewById, so the root itself is never matched, and a root that is not a ViewGroup
      // yields null here. The generic result is cast to the variable's type at this assignment.
      ExpandableLayout elKLine = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is not below rootView. Breaking here skips all later lookups,
      // so a layout missing both this and a later view reports only this one.
      if (elKLine == null) {
        break missingId;
      }

      id = R.id.et_input_num;
      EditText etInputNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputNum == null) {
        break missingId;
      }

      id = R.id.et_input_price;
      EditText etInputPrice = ViewBindings.findChildViewById(rootView, id);
      // For example, if et_input_price alone were missing, id holds R.id.et_input_price when this
      // break fires, and that name goes into the exception message.
      if (etInputPrice == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_calc_info;
      ImageView ivCalcInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCalcInfo == null) {
        break missingId;
      }

      id = R.id.iv_channel_icon;
      ImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_common_hand_setting;
      ImageView ivCommonHandSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonHandSetting == null) {
        break missingId;
      }

      id = R.id.iv_el_arrow;
      ImageView ivElArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivElArrow == null) {
        break missingId;
      }

      id = R.id.iv_funds_info;
      ImageView ivFundsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFundsInfo == null) {
        break missingId;
      }

      id = R.id.iv_market_price_arrow;
      ImageView ivMarketPriceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketPriceArrow == null) {
        break missingId;
      }

      id = R.id.iv_prod_code_arrow;
      ImageView ivProdCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProdCodeArrow == null) {
        break missingId;
      }

      id = R.id.label_open_empty_position;
      TextView labelOpenEmptyPosition = ViewBindings.findChildViewById(rootView, id);
      if (labelOpenEmptyPosition == null) {
        break missingId;
      }

      id = R.id.label_open_more_position;
      TextView labelOpenMorePosition = ViewBindings.findChildViewById(rootView, id);
      if (labelOpenMorePosition == null) {
        break missingId;
      }

      // When the same id appears more than once below the root, the search returns the first match
      // in child order, depth first, so only one of the duplicates is bound.
      id = R.id.ll_buy1;
      LinearLayout llBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (llBuy1 == null) {
        break missingId;
      }

      id = R.id.ll_buy2;
      LinearLayout llBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (llBuy2 == null) {
        break missingId;
      }

      id = R.id.ll_buy3;
      LinearLayout llBuy3 = ViewBindings.findChildViewById(rootView, id);
      if (llBuy3 == null) {
        break missingId;
      }

      id = R.id.ll_buy4;
      LinearLayout llBuy4 = ViewBindings.findChildViewById(rootView, id);
      if (llBuy4 == null) {
        break missingId;
      }

      id = R.id.ll_buy5;
      LinearLayout llBuy5 = ViewBindings.findChildViewById(rootView, id);
      if (llBuy5 == null) {
        break missingId;
      }

      id = R.id.ll_common_hands;
      LinearLayout llCommonHands = ViewBindings.findChildViewById(rootView, id);
      if (llCommonHands == null) {
        break missingId;
      }

      id = R.id.ll_delay_calc;
      LinearLayout llDelayCalc = ViewBindings.findChildViewById(rootView, id);
      if (llDelayCalc == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_empty_funds_info;
      LinearLayout llEmptyFundsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyFundsInfo == null) {
        break missingId;
      }

      id = R.id.ll_high_light_add;
      LinearLayout llHighLightAdd = ViewBindings.findChildViewById(rootView, id);
      if (llHighLightAdd == null) {
        break missingId;
      }

      id = R.id.ll_market_price;
      LinearLayout llMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMarketPrice == null) {
        break missingId;
      }

      id = R.id.ll_member_unit;
      LinearLayout llMemberUnit = ViewBindings.findChildViewById(rootView, id);
      if (llMemberUnit == null) {
        break missingId;
      }

      id = R.id.ll_more_open_calc_info;
      LinearLayout llMoreOpenCalcInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOpenCalcInfo == null) {
        break missingId;
      }

      id = R.id.ll_num_add;
      LinearLayout llNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (llNumAdd == null) {
        break missingId;
      }

      id = R.id.ll_num_reduce;
      LinearLayout llNumReduce = ViewBindings.findChildViewById(rootView, id);
      if (llNumReduce == null) {
        break missingId;
      }

      id = R.id.ll_open_empty_position;
      LinearLayout llOpenEmptyPosition = ViewBindings.findChildViewById(rootView, id);
      if (llOpenEmptyPosition == null) {
        break missingId;
      }

      id = R.id.ll_open_more_position;
      LinearLayout llOpenMorePosition = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMorePosition == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_price_add;
      LinearLayout llPriceAdd = ViewBindings.findChildViewById(rootView, id);
      if (llPriceAdd == null) {
        break missingId;
      }

      id = R.id.ll_price_reduce;
      LinearLayout llPriceReduce = ViewBindings.findChildViewById(rootView, id);
      if (llPriceReduce == null) {
        break missingId;
      }

      id = R.id.ll_prod_code;
      LinearLayout llProdCode = ViewBindings.findChildViewById(rootView, id);
      if (llProdCode == null) {
        break missingId;
      }

      id = R.id.ll_sell1;
      LinearLayout llSell1 = ViewBindings.findChildViewById(rootView, id);
      if (llSell1 == null) {
        break missingId;
      }

      id = R.id.ll_sell2;
      LinearLayout llSell2 = ViewBindings.findChildViewById(rootView, id);
      if (llSell2 == null) {
        break missingId;
      }

      id = R.id.ll_sell3;
      LinearLayout llSell3 = ViewBindings.findChildViewById(rootView, id);
      if (llSell3 == null) {
        break missingId;
      }

      id = R.id.ll_sell4;
      LinearLayout llSell4 = ViewBindings.findChildViewById(rootView, id);
      if (llSell4 == null) {
        break missingId;
      }

      id = R.id.ll_sell5;
      LinearLayout llSell5 = ViewBindings.findChildViewById(rootView, id);
      if (llSell5 == null) {
        break missingId;
      }

      id = R.id.ll_sell_buy;
      LinearLayout llSellBuy = ViewBindings.findChildViewById(rootView, id);
      if (llSellBuy == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. It runs only after
      // every lookup above has succeeded, so a layout missing one of those views reports the
      // missing id instead.
      LinearLayout rootView1 = (LinearLayout) rootView;

      // Lookups resume on rootView, not rootView1; both refer to the same object, so either would
      // find the same children.
      id = R.id.mv_fol;
      MinuteViewForOrderLayout mvFol = ViewBindings.findChildViewById(rootView, id);
      if (mvFol == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_funds_info;
      RelativeLayout rlFundsInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFundsInfo == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy1_price;
      TextView tvBuy1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy1Price == null) {
        break missingId;
      }

      // First AutoTextView lookup. The cast happens here because the generic method returns
      // whatever type the variable declares.
      id = R.id.tv_buy1_quantity;
      AutoTextView tvBuy1Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy1Quantity == null) {
        break missingId;
      }

      id = R.id.tv_buy2_price;
      TextView tvBuy2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2Price == null) {
        break missingId;
      }

      id = R.id.tv_buy2_quantity;
      AutoTextView tvBuy2Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2Quantity == null) {
        break missingId;
      }

      id = R.id.tv_buy3_price;
      TextView tvBuy3Price = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy3Price == null) {
        break missingId;
      }

      id = R.id.tv_buy3_quantity;
      AutoTextView tvBuy3Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy3Quantity == null) {
        break missingId;
      }

      id = R.id.tv_buy4_price;
      TextView tvBuy4Price = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy4Price == null) {
        break missingId;
      }

      id = R.id.tv_buy4_quantity;
      AutoTextView tvBuy4Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy4Quantity == null) {
        break missingId;
      }

      id = R.id.tv_buy5_price;
      TextView tvBuy5Price = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy5Price == null) {
        break missingId;
      }

      id = R.id.tv_buy5_quantity;
      AutoTextView tvBuy5Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy5Quantity == null) {
        break missingId;
      }

      id = R.id.tv_can_open_empty_max;
      TextView tvCanOpenEmptyMax = ViewBindings.findChildViewById(rootView, id);
      if (tvCanOpenEmptyMax == null) {
        break missingId;
      }

      id = R.id.tv_can_open_more_max;
      TextView tvCanOpenMoreMax = ViewBindings.findChildViewById(rootView, id);
      if (tvCanOpenMoreMax == null) {
        break missingId;
      }

      id = R.id.tv_channel_info;
      TextView tvChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelInfo == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // Common-hand texts are checked 1, 2, 3 in that order, so with tv_common_hand_2 and
      // tv_common_hand_3 both absent from the layout, the error names tv_common_hand_2.
      id = R.id.tv_common_hand_1;
      TextView tvCommonHand1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonHand1 == null) {
        break missingId;
      }

      id = R.id.tv_common_hand_2;
      TextView tvCommonHand2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonHand2 == null) {
        break missingId;
      }

      id = R.id.tv_common_hand_3;
      TextView tvCommonHand3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonHand3 == null) {
        break missingId;
      }

      id = R.id.tv_fak;
      TextView tvFak = ViewBindings.findChildViewById(rootView, id);
      if (tvFak == null) {
        break missingId;
      }

      id = R.id.tv_fok;
      TextView tvFok = ViewBindings.findChildViewById(rootView, id);
      if (tvFok == null) {
        break missingId;
      }

      id = R.id.tv_limit_down_price;
      TextView tvLimitDownPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDownPrice == null) {
        break missingId;
      }

      id = R.id.tv_limit_up_price;
      TextView tvLimitUpPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitUpPrice == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      TextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_market_price_label;
      TextView tvMarketPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_max_open_num;
      TextView tvMaxOpenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOpenNum == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_empty_price;
      TextView tvOpenEmptyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenEmptyPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_more_price;
      TextView tvOpenMorePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMorePrice == null) {
        break missingId;
      }

      id = R.id.tv_prod_code;
      TextView tvProdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCode == null) {
        break missingId;
      }

      id = R.id.tv_prod_code_name;
      TextView tvProdCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdCodeName == null) {
        break missingId;
      }

      id = R.id.tv_sell1_price;
      TextView tvSell1Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSell1Price == null) {
        break missingId;
      }

      id = R.id.tv_sell1_quantity;
      AutoTextView tvSell1Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSell1Quantity == null) {
        break missingId;
      }

      id = R.id.tv_sell2_price;
      TextView tvSell2Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSell2Price == null) {
        break missingId;
      }

      id = R.id.tv_sell2_quantity;
      AutoTextView tvSell2Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSell2Quantity == null) {
        break missingId;
      }

      id = R.id.tv_sell3_price;
      TextView tvSell3Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSell3Price == null) {
        break missingId;
      }

      id = R.id.tv_sell3_quantity;
      AutoTextView tvSell3Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSell3Quantity == null) {
        break missingId;
      }

      id = R.id.tv_sell4_price;
      TextView tvSell4Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSell4Price == null) {
        break missingId;
      }

      id = R.id.tv_sell4_quantity;
      AutoTextView tvSell4Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSell4Quantity == null) {
        break missingId;
      }

      id = R.id.tv_sell5_price;
      TextView tvSell5Price = ViewBindings.findChildViewById(rootView, id);
      if (tvSell5Price == null) {
        break missingId;
      }

      id = R.id.tv_sell5_quantity;
      AutoTextView tvSell5Quantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSell5Quantity == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_up_down;
      TextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDown == null) {
        break missingId;
      }

      // Final check; once it passes, no path through the block can reach the throw below.
      id = R.id.tv_up_down_rate;
      TextView tvUpDownRate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDownRate == null) {
        break missingId;
      }

      // Both (LinearLayout) rootView and rootView1 are passed, the first for root and the second
      // for rootView, so the two fields receive the same object. Argument order follows the
      // constructor's parameter list exactly, including rootView1 between llSellBuy and mvFol.
      return new FragmentFuturesOrderBinding((LinearLayout) rootView, elKLine, etInputNum,
          etInputPrice, fragmentContainer, ivCalcInfo, ivChannelIcon, ivCommonHandSetting,
          ivElArrow, ivFundsInfo, ivMarketPriceArrow, ivProdCodeArrow, labelOpenEmptyPosition,
          labelOpenMorePosition, llBuy1, llBuy2, llBuy3, llBuy4, llBuy5, llCommonHands, llDelayCalc,
          llDetail, llEmptyFundsInfo, llHighLightAdd, llMarketPrice, llMemberUnit,
          llMoreOpenCalcInfo, llNumAdd, llNumReduce, llOpenEmptyPosition, llOpenMorePosition,
          llOrder, llPriceAdd, llPriceReduce, llProdCode, llSell1, llSell2, llSell3, llSell4,
          llSell5, llSellBuy, rootView1, mvFol, refreshLayout, rlFundsInfo, tabLayout, tvBuy1Price,
          tvBuy1Quantity, tvBuy2Price, tvBuy2Quantity, tvBuy3Price, tvBuy3Quantity, tvBuy4Price,
          tvBuy4Quantity, tvBuy5Price, tvBuy5Quantity, tvCanOpenEmptyMax, tvCanOpenMoreMax,
          tvChannelInfo, tvChannelName, tvCommonHand1, tvCommonHand2, tvCommonHand3, tvFak, tvFok,
          tvLimitDownPrice, tvLimitUpPrice, tvMargin, tvMarketPrice, tvMarketPriceLabel,
          tvMaxOpenNum, tvNewPrice, tvOpenEmptyPrice, tvOpenMorePrice, tvProdCode, tvProdCodeName,
          tvSell1Price, tvSell1Quantity, tvSell2Price, tvSell2Quantity, tvSell3Price,
          tvSell3Quantity, tvSell4Price, tvSell4Quantity, tvSell5Price, tvSell5Quantity,
          tvTradeStatus, tvUpDown, tvUpDownRate);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName turns
    // it into the full resource name in the form package:type/entry, such as a name ending in
    // id/tv_fak when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view is caught when the binding is made, not
    // later when a field is first used. The exception type is NullPointerException, so callers
    // catching bind failures must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
