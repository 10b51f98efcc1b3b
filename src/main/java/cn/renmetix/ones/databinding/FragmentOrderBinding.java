/*
 * Binds the fragment_order layout to one public final field per view, so the screens that use it
 * read views without looking them up themselves. inflate builds the tree detached and hands its
 * root to bind. bind searches the root's descendants for each id in a fixed sequence, takes the
 * root itself as the refresh layout, and builds the binding only when every lookup succeeds. The
 * first absent id stops the search and is reported by resource name in a NullPointerException. The
 * root must be a SmartRefreshLayout, and rootView and refreshLayout end up holding the same
 * object.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_order, the order form shared by the simulated and the T+D order screens:
 * product, quote and five-range book, price and amount inputs, buy and sell, funds, and the tabs
 * over fragmentContainer. Each screen reads its own names for its controls, and a td control
 * (btn*, layout*) wraps the sim one (iv*, ll*), so one view takes the tap on either screen.
 */
public final class FragmentOrderBinding implements ViewBinding {
    /**
     * This is the same instance as refreshLayout, because bind assigns both from the root. A
     * listener or state set through either name therefore acts on a single view.
     */
    @NonNull
    public final SmartRefreshLayout rootView;

    /**
     * The amount and price step controls are bound as FrameLayouts. If the layout changes one of
     * them to another class without changing this field, bind throws ClassCastException for it.
     */
    @NonNull
    public final FrameLayout btnAmountMinus;

    @NonNull
    public final FrameLayout btnAmountPlus;

    /**
     * btnBuy and btnSell are LinearLayouts, unlike the FrameLayout step controls, so each button's
     * type here has to match its tag in the layout.
     */
    @NonNull
    public final LinearLayout btnBuy;

    @NonNull
    public final FrameLayout btnPriceMinus;

    @NonNull
    public final FrameLayout btnPricePlus;

    @NonNull
    public final LinearLayout btnSell;

    /**
     * etAmount, etNum and etPrice are the only EditText fields. The binding gives access to them
     * but keeps no text, watcher or listener of its own.
     */
    @NonNull
    public final EditText etAmount;

    @NonNull
    public final EditText etNum;

    @NonNull
    public final EditText etPrice;

    /**
     * The binding only holds a reference to the container; it places no fragment in it.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * The iv* fields are typed ImageView, so any view with one of these ids must be an ImageView
     * or a subclass for bind to succeed.
     */
    @NonNull
    public final ImageView ivFundsInfo;

    @NonNull
    public final ImageView ivNumMinus;

    @NonNull
    public final ImageView ivNumPlus;

    @NonNull
    public final ImageView ivPriceMinus;

    @NonNull
    public final ImageView ivPricePlus;

    @NonNull
    public final ImageView ivProdCodeArrow;

    /**
     * Each of the five buy levels is a separate field rather than an array element, so code that
     * walks the levels must name each field, and adding a sixth level means adding a field, a
     * constructor parameter and a lookup.
     */
    @NonNull
    public final LinearLayout layoutBuy1;

    @NonNull
    public final LinearLayout layoutBuy2;

    @NonNull
    public final LinearLayout layoutBuy3;

    @NonNull
    public final LinearLayout layoutBuy4;

    @NonNull
    public final LinearLayout layoutBuy5;

    @NonNull
    public final LinearLayout layoutExtraInfo;

    @NonNull
    public final LinearLayout layoutFunds;

    @NonNull
    public final LinearLayout layoutMarketDetail;

    @NonNull
    public final LinearLayout layoutProdCode;

    /**
     * The sell levels mirror the buy levels with the same numbering from 1 to 5 and the same
     * LinearLayout type.
     */
    @NonNull
    public final LinearLayout layoutSell1;

    @NonNull
    public final LinearLayout layoutSell2;

    @NonNull
    public final LinearLayout layoutSell3;

    @NonNull
    public final LinearLayout layoutSell4;

    @NonNull
    public final LinearLayout layoutSell5;

    /**
     * The ll* containers are all LinearLayouts, and bind checks each one for presence just like
     * the other views.
     */
    @NonNull
    public final LinearLayout llAvailableFunds;

    @NonNull
    public final LinearLayout llBuy;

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
     * llFiveRange holds a single container reference; the per-level rows inside it are bound
     * separately through their own ids.
     */
    @NonNull
    public final LinearLayout llFiveRange;

    @NonNull
    public final LinearLayout llMarketDetail;

    @NonNull
    public final LinearLayout llProdCode;

    @NonNull
    public final LinearLayout llRealTradeEntry;

    @NonNull
    public final LinearLayout llRealTradeInfo;

    @NonNull
    public final LinearLayout llSell;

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
     * This field is not found by id. bind casts the root into it, so it is never null once bind
     * returns, and it is the same object as rootView.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * A Material TabLayout. The binding adds no tabs and attaches no listener to it.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvAvailableFunds;

    @NonNull
    public final TextView tvBuy;

    /**
     * Each buy level has a Num and a Price TextView. Both share the type, so a constructor call
     * that swapped them would compile without complaint.
     */
    @NonNull
    public final TextView tvBuy1Num;

    @NonNull
    public final TextView tvBuy1Price;

    @NonNull
    public final TextView tvBuy2Num;

    @NonNull
    public final TextView tvBuy2Price;

    @NonNull
    public final TextView tvBuy3Num;

    @NonNull
    public final TextView tvBuy3Price;

    @NonNull
    public final TextView tvBuy4Num;

    @NonNull
    public final TextView tvBuy4Price;

    @NonNull
    public final TextView tvBuy5Num;

    @NonNull
    public final TextView tvBuy5Price;

    /**
     * tvBuyOrderPrice and tvSellOrderPrice are separate fields bound from separate ids, so
     * updating one does not touch the other.
     */
    @NonNull
    public final TextView tvBuyOrderPrice;

    @NonNull
    public final TextView tvEstimatedAmount;

    @NonNull
    public final TextView tvFunds;

    /**
     * tvHands1 to tvHands3 are three independent TextViews, bound and checked one by one like the
     * rest.
     */
    @NonNull
    public final TextView tvHands1;

    @NonNull
    public final TextView tvHands2;

    @NonNull
    public final TextView tvHands3;

    @NonNull
    public final TextView tvHighLimit;

    @NonNull
    public final TextView tvLowLimit;

    @NonNull
    public final TextView tvMarketState;

    @NonNull
    public final TextView tvNewPrice;

    @NonNull
    public final TextView tvProdAlternativeName;

    @NonNull
    public final TextView tvProdCodeName;

    @NonNull
    public final TextView tvProdName;

    @NonNull
    public final TextView tvSell;

    /**
     * The sell-level text views follow the same Num and Price pairing as the buy levels, for
     * levels 1 to 5.
     */
    @NonNull
    public final TextView tvSell1Num;

    @NonNull
    public final TextView tvSell1Price;

    @NonNull
    public final TextView tvSell2Num;

    @NonNull
    public final TextView tvSell2Price;

    @NonNull
    public final TextView tvSell3Num;

    @NonNull
    public final TextView tvSell3Price;

    @NonNull
    public final TextView tvSell4Num;

    @NonNull
    public final TextView tvSell4Price;

    @NonNull
    public final TextView tvSell5Num;

    @NonNull
    public final TextView tvSell5Price;

    @NonNull
    public final TextView tvSellOrderPrice;

    @NonNull
    public final TextView tvTradeState;

    @NonNull
    public final TextView tvUpDown;

    @NonNull
    public final TextView tvUpDownRate;

    @NonNull
    public final TextView tvWeight;

    /**
     * Typed as plain View, so bind accepts a view of any class with id view_extra_info and can
     * never fail a cast on it, only a lookup.
     */
    @NonNull
    public final View viewExtraInfo;

    /**
     * Takes 93 positional parameters in the same order as the fields. Many neighbouring parameters
     * share a type, so an order mistake compiles and only shows as the wrong view on screen. bind
     * is the caller shown.
     */
    public FragmentOrderBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull FrameLayout btnAmountMinus, @NonNull FrameLayout btnAmountPlus,
            @NonNull LinearLayout btnBuy, @NonNull FrameLayout btnPriceMinus,
            @NonNull FrameLayout btnPricePlus, @NonNull LinearLayout btnSell,
            @NonNull EditText etAmount, @NonNull EditText etNum, @NonNull EditText etPrice,
            @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView ivFundsInfo,
            @NonNull ImageView ivNumMinus, @NonNull ImageView ivNumPlus,
            @NonNull ImageView ivPriceMinus, @NonNull ImageView ivPricePlus,
            @NonNull ImageView ivProdCodeArrow, @NonNull LinearLayout layoutBuy1,
            @NonNull LinearLayout layoutBuy2, @NonNull LinearLayout layoutBuy3,
            @NonNull LinearLayout layoutBuy4, @NonNull LinearLayout layoutBuy5,
            @NonNull LinearLayout layoutExtraInfo, @NonNull LinearLayout layoutFunds,
            @NonNull LinearLayout layoutMarketDetail, @NonNull LinearLayout layoutProdCode,
            @NonNull LinearLayout layoutSell1, @NonNull LinearLayout layoutSell2,
            @NonNull LinearLayout layoutSell3, @NonNull LinearLayout layoutSell4,
            @NonNull LinearLayout layoutSell5, @NonNull LinearLayout llAvailableFunds,
            @NonNull LinearLayout llBuy, @NonNull LinearLayout llBuy1, @NonNull LinearLayout llBuy2,
            @NonNull LinearLayout llBuy3, @NonNull LinearLayout llBuy4,
            @NonNull LinearLayout llBuy5, @NonNull LinearLayout llFiveRange,
            @NonNull LinearLayout llMarketDetail, @NonNull LinearLayout llProdCode,
            @NonNull LinearLayout llRealTradeEntry, @NonNull LinearLayout llRealTradeInfo,
            @NonNull LinearLayout llSell, @NonNull LinearLayout llSell1,
            @NonNull LinearLayout llSell2, @NonNull LinearLayout llSell3,
            @NonNull LinearLayout llSell4, @NonNull LinearLayout llSell5,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
            @NonNull TextView tvAvailableFunds, @NonNull TextView tvBuy,
            @NonNull TextView tvBuy1Num, @NonNull TextView tvBuy1Price, @NonNull TextView tvBuy2Num,
            @NonNull TextView tvBuy2Price, @NonNull TextView tvBuy3Num,
            @NonNull TextView tvBuy3Price, @NonNull TextView tvBuy4Num,
            @NonNull TextView tvBuy4Price, @NonNull TextView tvBuy5Num,
            @NonNull TextView tvBuy5Price, @NonNull TextView tvBuyOrderPrice,
            @NonNull TextView tvEstimatedAmount, @NonNull TextView tvFunds,
            @NonNull TextView tvHands1, @NonNull TextView tvHands2, @NonNull TextView tvHands3,
            @NonNull TextView tvHighLimit, @NonNull TextView tvLowLimit,
            @NonNull TextView tvMarketState, @NonNull TextView tvNewPrice,
            @NonNull TextView tvProdAlternativeName, @NonNull TextView tvProdCodeName,
            @NonNull TextView tvProdName, @NonNull TextView tvSell, @NonNull TextView tvSell1Num,
            @NonNull TextView tvSell1Price, @NonNull TextView tvSell2Num,
            @NonNull TextView tvSell2Price, @NonNull TextView tvSell3Num,
            @NonNull TextView tvSell3Price, @NonNull TextView tvSell4Num,
            @NonNull TextView tvSell4Price, @NonNull TextView tvSell5Num,
            @NonNull TextView tvSell5Price, @NonNull TextView tvSellOrderPrice,
            @NonNull TextView tvTradeState, @NonNull TextView tvUpDown,
            @NonNull TextView tvUpDownRate, @NonNull TextView tvWeight,
            @NonNull View viewExtraInfo) {
        // Each of the 93 fields is assigned exactly once here. Because they are final, the binding
        // keeps these references even if views are later removed from or replaced in the tree.
        this.rootView = rootView;
        this.btnAmountMinus = btnAmountMinus;
        this.btnAmountPlus = btnAmountPlus;
        this.btnBuy = btnBuy;
        this.btnPriceMinus = btnPriceMinus;
        this.btnPricePlus = btnPricePlus;
        this.btnSell = btnSell;
        this.etAmount = etAmount;
        this.etNum = etNum;
        this.etPrice = etPrice;
        this.fragmentContainer = fragmentContainer;
        this.ivFundsInfo = ivFundsInfo;
        this.ivNumMinus = ivNumMinus;
        this.ivNumPlus = ivNumPlus;
        this.ivPriceMinus = ivPriceMinus;
        this.ivPricePlus = ivPricePlus;
        this.ivProdCodeArrow = ivProdCodeArrow;
        this.layoutBuy1 = layoutBuy1;
        this.layoutBuy2 = layoutBuy2;
        this.layoutBuy3 = layoutBuy3;
        this.layoutBuy4 = layoutBuy4;
        this.layoutBuy5 = layoutBuy5;
        this.layoutExtraInfo = layoutExtraInfo;
        this.layoutFunds = layoutFunds;
        this.layoutMarketDetail = layoutMarketDetail;
        this.layoutProdCode = layoutProdCode;
        this.layoutSell1 = layoutSell1;
        this.layoutSell2 = layoutSell2;
        this.layoutSell3 = layoutSell3;
        this.layoutSell4 = layoutSell4;
        this.layoutSell5 = layoutSell5;
        this.llAvailableFunds = llAvailableFunds;
        this.llBuy = llBuy;
        this.llBuy1 = llBuy1;
        this.llBuy2 = llBuy2;
        this.llBuy3 = llBuy3;
        this.llBuy4 = llBuy4;
        this.llBuy5 = llBuy5;
        this.llFiveRange = llFiveRange;
        this.llMarketDetail = llMarketDetail;
        this.llProdCode = llProdCode;
        this.llRealTradeEntry = llRealTradeEntry;
        this.llRealTradeInfo = llRealTradeInfo;
        this.llSell = llSell;
        this.llSell1 = llSell1;
        this.llSell2 = llSell2;
        this.llSell3 = llSell3;
        this.llSell4 = llSell4;
        this.llSell5 = llSell5;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tvAvailableFunds = tvAvailableFunds;
        this.tvBuy = tvBuy;
        this.tvBuy1Num = tvBuy1Num;
        this.tvBuy1Price = tvBuy1Price;
        this.tvBuy2Num = tvBuy2Num;
        this.tvBuy2Price = tvBuy2Price;
        this.tvBuy3Num = tvBuy3Num;
        this.tvBuy3Price = tvBuy3Price;
        this.tvBuy4Num = tvBuy4Num;
        this.tvBuy4Price = tvBuy4Price;
        this.tvBuy5Num = tvBuy5Num;
        this.tvBuy5Price = tvBuy5Price;
        this.tvBuyOrderPrice = tvBuyOrderPrice;
        this.tvEstimatedAmount = tvEstimatedAmount;
        this.tvFunds = tvFunds;
        this.tvHands1 = tvHands1;
        this.tvHands2 = tvHands2;
        this.tvHands3 = tvHands3;
        this.tvHighLimit = tvHighLimit;
        this.tvLowLimit = tvLowLimit;
        this.tvMarketState = tvMarketState;
        this.tvNewPrice = tvNewPrice;
        this.tvProdAlternativeName = tvProdAlternativeName;
        this.tvProdCodeName = tvProdCodeName;
        this.tvProdName = tvProdName;
        this.tvSell = tvSell;
        this.tvSell1Num = tvSell1Num;
        this.tvSell1Price = tvSell1Price;
        this.tvSell2Num = tvSell2Num;
        this.tvSell2Price = tvSell2Price;
        this.tvSell3Num = tvSell3Num;
        this.tvSell3Price = tvSell3Price;
        this.tvSell4Num = tvSell4Num;
        this.tvSell4Price = tvSell4Price;
        this.tvSell5Num = tvSell5Num;
        this.tvSell5Price = tvSell5Price;
        this.tvSellOrderPrice = tvSellOrderPrice;
        this.tvTradeState = tvTradeState;
        this.tvUpDown = tvUpDown;
        this.tvUpDownRate = tvUpDownRate;
        this.tvWeight = tvWeight;
        this.viewExtraInfo = viewExtraInfo;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        // Returns the SmartRefreshLayout root, the same object that refreshLayout holds.
        return rootView;
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's layout_* attributes cannot become LayoutParams and are
        // dropped. The three-argument form with a real parent keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so a non-null parent only lends its layout params; attaching to
        // a null parent throws.
        View root = inflater.inflate(R.layout.fragment_order, parent, false);
        // When attaching, the root is added to the parent before bind runs. bind still searches
        // from the root, so attaching does not change which views are found.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View rootView) {
        // The first view not found breaks out with its id kept for the message.
        int id;
        missingId: {
            // Lookups run in this sequence, and only the first failure is reported. For example,
            // if both et_amount and tv_funds were missing, the message would name et_amount,
            // because et_amount is checked earlier.
            id = R.id.btn_amount_minus;
            // findChildViewById searches each child subtree of the root in child-index order and
            // never matches the root itself. Each call starts a fresh search, so bind walks the
            // tree once per id.
            FrameLayout btnAmountMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnAmountMinus == null) {
                break missingId;
            }

            id = R.id.btn_amount_plus;
            FrameLayout btnAmountPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnAmountPlus == null) {
                break missingId;
            }

            id = R.id.btn_buy;
            // The generic result is cast at this assignment. If the view with id btn_buy were not
            // a LinearLayout, this line would throw ClassCastException instead of taking the
            // missing-id path.
            LinearLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btn_price_minus;
            FrameLayout btnPriceMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnPriceMinus == null) {
                break missingId;
            }

            id = R.id.btn_price_plus;
            FrameLayout btnPricePlus = ViewBindings.findChildViewById(rootView, id);
            if (btnPricePlus == null) {
                break missingId;
            }

            id = R.id.btn_sell;
            LinearLayout btnSell = ViewBindings.findChildViewById(rootView, id);
            if (btnSell == null) {
                break missingId;
            }

            id = R.id.et_amount;
            EditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.et_num;
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.et_price;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            // The container is required like every other view, so a layout without
            // fragment_container cannot be bound at all.
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.iv_funds_info;
            ImageView ivFundsInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivFundsInfo == null) {
                break missingId;
            }

            id = R.id.iv_num_minus;
            ImageView ivNumMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivNumMinus == null) {
                break missingId;
            }

            id = R.id.iv_num_plus;
            ImageView ivNumPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivNumPlus == null) {
                break missingId;
            }

            id = R.id.iv_price_minus;
            ImageView ivPriceMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceMinus == null) {
                break missingId;
            }

            id = R.id.iv_price_plus;
            ImageView ivPricePlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPricePlus == null) {
                break missingId;
            }

            id = R.id.iv_prod_code_arrow;
            ImageView ivProdCodeArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivProdCodeArrow == null) {
                break missingId;
            }

            // If an id appears more than once in the layout, the lookup binds the first match: the
            // first child subtree in index order that holds the id, and within it the first view
            // found depth-first.
            id = R.id.layout_buy1;
            LinearLayout layoutBuy1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuy1 == null) {
                break missingId;
            }

            id = R.id.layout_buy2;
            LinearLayout layoutBuy2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuy2 == null) {
                break missingId;
            }

            id = R.id.layout_buy3;
            LinearLayout layoutBuy3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuy3 == null) {
                break missingId;
            }

            id = R.id.layout_buy4;
            LinearLayout layoutBuy4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuy4 == null) {
                break missingId;
            }

            id = R.id.layout_buy5;
            LinearLayout layoutBuy5 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuy5 == null) {
                break missingId;
            }

            id = R.id.layout_extra_info;
            LinearLayout layoutExtraInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutExtraInfo == null) {
                break missingId;
            }

            id = R.id.layout_funds;
            LinearLayout layoutFunds = ViewBindings.findChildViewById(rootView, id);
            if (layoutFunds == null) {
                break missingId;
            }

            id = R.id.layout_market_detail;
            LinearLayout layoutMarketDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarketDetail == null) {
                break missingId;
            }

            id = R.id.layout_prod_code;
            LinearLayout layoutProdCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutProdCode == null) {
                break missingId;
            }

            id = R.id.layout_sell1;
            LinearLayout layoutSell1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSell1 == null) {
                break missingId;
            }

            id = R.id.layout_sell2;
            LinearLayout layoutSell2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSell2 == null) {
                break missingId;
            }

            id = R.id.layout_sell3;
            LinearLayout layoutSell3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSell3 == null) {
                break missingId;
            }

            id = R.id.layout_sell4;
            LinearLayout layoutSell4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSell4 == null) {
                break missingId;
            }

            id = R.id.layout_sell5;
            LinearLayout layoutSell5 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSell5 == null) {
                break missingId;
            }

            // The ll* lookups go in name order. A missing ll_* view is reported only if every
            // earlier lookup has succeeded.
            id = R.id.ll_available_funds;
            LinearLayout llAvailableFunds = ViewBindings.findChildViewById(rootView, id);
            if (llAvailableFunds == null) {
                break missingId;
            }

            id = R.id.ll_buy;
            LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
            if (llBuy == null) {
                break missingId;
            }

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

            id = R.id.ll_five_range;
            LinearLayout llFiveRange = ViewBindings.findChildViewById(rootView, id);
            if (llFiveRange == null) {
                break missingId;
            }

            id = R.id.ll_market_detail;
            LinearLayout llMarketDetail = ViewBindings.findChildViewById(rootView, id);
            if (llMarketDetail == null) {
                break missingId;
            }

            id = R.id.ll_prod_code;
            LinearLayout llProdCode = ViewBindings.findChildViewById(rootView, id);
            if (llProdCode == null) {
                break missingId;
            }

            id = R.id.ll_real_trade_entry;
            LinearLayout llRealTradeEntry = ViewBindings.findChildViewById(rootView, id);
            if (llRealTradeEntry == null) {
                break missingId;
            }

            id = R.id.ll_real_trade_info;
            LinearLayout llRealTradeInfo = ViewBindings.findChildViewById(rootView, id);
            if (llRealTradeInfo == null) {
                break missingId;
            }

            id = R.id.ll_sell;
            LinearLayout llSell = ViewBindings.findChildViewById(rootView, id);
            if (llSell == null) {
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

            // Because findChildViewById never matches the root, the refresh layout is taken by
            // casting the root instead of by id. This cast runs in the middle of the sequence, so
            // a root of another class throws ClassCastException here, after the earlier lookups
            // and before tab_layout is searched.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.tab_layout;
            // The lookups resume after the root cast with the tab and text views, in the same
            // fixed order as before.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_available_funds;
            TextView tvAvailableFunds = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableFunds == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_buy1_num;
            // Each level's count and price are separate ids, so a layout that drops only one of
            // them still fails bind.
            TextView tvBuy1Num = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy1Num == null) {
                break missingId;
            }

            id = R.id.tv_buy1_price;
            TextView tvBuy1Price = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy1Price == null) {
                break missingId;
            }

            id = R.id.tv_buy2_num;
            TextView tvBuy2Num = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy2Num == null) {
                break missingId;
            }

            id = R.id.tv_buy2_price;
            TextView tvBuy2Price = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy2Price == null) {
                break missingId;
            }

            id = R.id.tv_buy3_num;
            TextView tvBuy3Num = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy3Num == null) {
                break missingId;
            }

            id = R.id.tv_buy3_price;
            TextView tvBuy3Price = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy3Price == null) {
                break missingId;
            }

            id = R.id.tv_buy4_num;
            TextView tvBuy4Num = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy4Num == null) {
                break missingId;
            }

            id = R.id.tv_buy4_price;
            TextView tvBuy4Price = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy4Price == null) {
                break missingId;
            }

            id = R.id.tv_buy5_num;
            TextView tvBuy5Num = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy5Num == null) {
                break missingId;
            }

            id = R.id.tv_buy5_price;
            TextView tvBuy5Price = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy5Price == null) {
                break missingId;
            }

            id = R.id.tv_buy_order_price;
            TextView tvBuyOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyOrderPrice == null) {
                break missingId;
            }

            id = R.id.tv_estimated_amount;
            TextView tvEstimatedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedAmount == null) {
                break missingId;
            }

            id = R.id.tv_funds;
            TextView tvFunds = ViewBindings.findChildViewById(rootView, id);
            if (tvFunds == null) {
                break missingId;
            }

            id = R.id.tv_hands1;
            // The three tvHands lookups are independent. A missing tv_hands2 is reported even when
            // tv_hands1 and tv_hands3 are present.
            TextView tvHands1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHands1 == null) {
                break missingId;
            }

            id = R.id.tv_hands2;
            TextView tvHands2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHands2 == null) {
                break missingId;
            }

            id = R.id.tv_hands3;
            TextView tvHands3 = ViewBindings.findChildViewById(rootView, id);
            if (tvHands3 == null) {
                break missingId;
            }

            id = R.id.tv_high_limit;
            TextView tvHighLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvHighLimit == null) {
                break missingId;
            }

            id = R.id.tv_low_limit;
            TextView tvLowLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvLowLimit == null) {
                break missingId;
            }

            id = R.id.tv_market_state;
            TextView tvMarketState = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketState == null) {
                break missingId;
            }

            id = R.id.tv_new_price;
            TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPrice == null) {
                break missingId;
            }

            id = R.id.tv_prod_alternative_name;
            TextView tvProdAlternativeName = ViewBindings.findChildViewById(rootView, id);
            if (tvProdAlternativeName == null) {
                break missingId;
            }

            id = R.id.tv_prod_code_name;
            TextView tvProdCodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvProdCodeName == null) {
                break missingId;
            }

            id = R.id.tv_prod_name;
            TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
            if (tvProdName == null) {
                break missingId;
            }

            id = R.id.tv_sell;
            TextView tvSell = ViewBindings.findChildViewById(rootView, id);
            if (tvSell == null) {
                break missingId;
            }

            id = R.id.tv_sell1_num;
            TextView tvSell1Num = ViewBindings.findChildViewById(rootView, id);
            if (tvSell1Num == null) {
                break missingId;
            }

            id = R.id.tv_sell1_price;
            TextView tvSell1Price = ViewBindings.findChildViewById(rootView, id);
            if (tvSell1Price == null) {
                break missingId;
            }

            id = R.id.tv_sell2_num;
            TextView tvSell2Num = ViewBindings.findChildViewById(rootView, id);
            if (tvSell2Num == null) {
                break missingId;
            }

            id = R.id.tv_sell2_price;
            TextView tvSell2Price = ViewBindings.findChildViewById(rootView, id);
            if (tvSell2Price == null) {
                break missingId;
            }

            id = R.id.tv_sell3_num;
            TextView tvSell3Num = ViewBindings.findChildViewById(rootView, id);
            if (tvSell3Num == null) {
                break missingId;
            }

            id = R.id.tv_sell3_price;
            TextView tvSell3Price = ViewBindings.findChildViewById(rootView, id);
            if (tvSell3Price == null) {
                break missingId;
            }

            id = R.id.tv_sell4_num;
            TextView tvSell4Num = ViewBindings.findChildViewById(rootView, id);
            if (tvSell4Num == null) {
                break missingId;
            }

            id = R.id.tv_sell4_price;
            TextView tvSell4Price = ViewBindings.findChildViewById(rootView, id);
            if (tvSell4Price == null) {
                break missingId;
            }

            id = R.id.tv_sell5_num;
            TextView tvSell5Num = ViewBindings.findChildViewById(rootView, id);
            if (tvSell5Num == null) {
                break missingId;
            }

            id = R.id.tv_sell5_price;
            TextView tvSell5Price = ViewBindings.findChildViewById(rootView, id);
            if (tvSell5Price == null) {
                break missingId;
            }

            id = R.id.tv_sell_order_price;
            TextView tvSellOrderPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSellOrderPrice == null) {
                break missingId;
            }

            id = R.id.tv_trade_state;
            TextView tvTradeState = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeState == null) {
                break missingId;
            }

            id = R.id.tv_up_down;
            TextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
            if (tvUpDown == null) {
                break missingId;
            }

            id = R.id.tv_up_down_rate;
            TextView tvUpDownRate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpDownRate == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.view_extra_info;
            // Assigning to View accepts any view class, so this step can fail only when the id is
            // absent.
            View viewExtraInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewExtraInfo == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. The root
            // appears twice, once cast as rootView and once already held in refreshLayout, so both
            // fields get the same object.
            return new FragmentOrderBinding((SmartRefreshLayout) rootView, btnAmountMinus,
                    btnAmountPlus, btnBuy, btnPriceMinus, btnPricePlus, btnSell, etAmount, etNum,
                    etPrice, fragmentContainer, ivFundsInfo, ivNumMinus, ivNumPlus, ivPriceMinus,
                    ivPricePlus, ivProdCodeArrow, layoutBuy1, layoutBuy2, layoutBuy3, layoutBuy4,
                    layoutBuy5, layoutExtraInfo, layoutFunds, layoutMarketDetail, layoutProdCode,
                    layoutSell1, layoutSell2, layoutSell3, layoutSell4, layoutSell5,
                    llAvailableFunds, llBuy, llBuy1, llBuy2, llBuy3, llBuy4, llBuy5, llFiveRange,
                    llMarketDetail, llProdCode, llRealTradeEntry, llRealTradeInfo, llSell, llSell1,
                    llSell2, llSell3, llSell4, llSell5, refreshLayout, tabLayout, tvAvailableFunds,
                    tvBuy, tvBuy1Num, tvBuy1Price, tvBuy2Num, tvBuy2Price, tvBuy3Num, tvBuy3Price,
                    tvBuy4Num, tvBuy4Price, tvBuy5Num, tvBuy5Price, tvBuyOrderPrice,
                    tvEstimatedAmount, tvFunds, tvHands1, tvHands2, tvHands3, tvHighLimit,
                    tvLowLimit, tvMarketState, tvNewPrice, tvProdAlternativeName, tvProdCodeName,
                    tvProdName, tvSell, tvSell1Num, tvSell1Price, tvSell2Num, tvSell2Price,
                    tvSell3Num, tvSell3Price, tvSell4Num, tvSell4Price, tvSell5Num, tvSell5Price,
                    tvSellOrderPrice, tvTradeState, tvUpDown, tvUpDownRate, tvWeight,
                    viewExtraInfo);
        }
        // This is reached only through a break, with id holding the first missing view's id.
        // getResourceName gives it in package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException whose message names the missing view, so a crash log
        // shows which id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
