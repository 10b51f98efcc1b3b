/*
 * Shows a live quote screen for one instrument chosen from a list of market entities, with a price
 * header, two detail fragments and a chart area that switches between a minute chart and a K-line
 * chart. The static start overloads pack the list, a start index and an orientation flag into
 * intent extras; initIntentBundle and onStoreInstance read them back, and initView picks the
 * current entity, hands it to the view model and builds every view from it. Quote updates arrive
 * through the view model's marketData LiveData into updateMarket, which merges them into the held
 * entity and redraws header, fragments and charts. onResume starts the market and chart refreshes
 * and onPause stops them. A rotation reruns the whole init sequence from onConfigurationChanged,
 * and the previous/next arrows move through the list by way of reset.
 */
package cn.renmetix.ones.pages.market.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.renmetix.ones.R;
import cn.renmetix.ones.chart.data.MinutesData;
import cn.renmetix.ones.databinding.ActivityMarketDetailBinding;
import cn.renmetix.ones.lib.bean.BaseMarketEntity;
import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.lib.bean.StockListBean;
import cn.renmetix.ones.lib.enums.ProdCodeEnum;
import cn.renmetix.ones.lib.manage.MarketCacheHelper;
import cn.renmetix.ones.lib.manage.NightModeManager;
import cn.renmetix.ones.lib.utils.CastUtil;
import cn.renmetix.ones.lib.utils.CollectionUtil;
import cn.renmetix.ones.lib.utils.LogUtil;
import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.lib.view.IMarketData;
import cn.renmetix.ones.lib.view.IMarketPush;
import cn.renmetix.ones.pages.market.bean.ChartTab;
import cn.renmetix.ones.pages.market.event.ChartEvent;
import cn.renmetix.ones.pages.market.helper.MarketHelper;
import cn.renmetix.ones.pages.market.listener.OnChartClickListener;
import cn.renmetix.ones.pages.market.manage.MarketCacheManager;
import cn.renmetix.ones.pages.market.util.MarketUtil;
import cn.renmetix.ones.pages.market.vm.MarketDetailVM;
import cn.renmetix.ones.pages.market.widget.KLineView;
import cn.renmetix.ones.pages.market.widget.MinuteView;
import cn.renmetix.ones.pages.trade.td.util.GoldTradeUtil;
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity;
import cn.renmetix.ones.uikit.widget.pop.SelectDayPopupWindow;
import cn.renmetix.ones.uikit.widget.pop.SelectMinutePopupWindow;
import cn.renmetix.ones.uitls.TransformManager;
import cn.renmetix.ones.web.WebActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the base activity callbacks, this class supplies updateMarket(int) and getQuotation for
 * the IMarketData side, both working on marketList and currentIndex.
 */
public class MarketDetailActivity extends BaseVMActivity<ActivityMarketDetailBinding, MarketDetailVM> implements IMarketData, IMarketPush {
    /**
     * Bundle keys shared by the start overloads, initIntentBundle and onStoreInstance; changing
     * one string breaks the hand-off between the launcher and the screen.
     */
    public static final String FROM_ORIENTATION = "fromOrientation";
    public static final String INDEX = "index";
    public static final String QUOTATION_LIST = "quotationList";

    /**
     * The entity on screen. After initView or reset it is the same object as marketList at
     * currentIndex, so updateMarketEntity, which writes fields into it in place, also changes that
     * list element.
     */
    protected MarketEntity marketEntity;
    /**
     * Position in marketList. Out-of-range values are reset to 0 in onStoreInstance, initView and
     * getQuotation, and the switch methods wrap it around the ends.
     */
    public int currentIndex;
    /**
     * Recomputed from the instrument code and baseScreenId by MarketUtil in initView and reset
     * each time the instrument changes.
     */
    protected int screenId = 220;
    protected int baseScreenId = 220;
    /**
     * Raw list of MarketEntity objects from the intent or saved state; every read casts the
     * element back to MarketEntity.
     */
    public ArrayList marketList;

    /**
     * False until the first onResume. That first call only flips it, so refreshChart runs from the
     * second resume onward.
     */
    protected boolean isRefresh;
    /**
     * Set in beforeInit from the current configuration. It chooses title bar, tab set, popups,
     * action buttons and the color scheme.
     */
    protected boolean isPortrait = true;
    /**
     * True only for an instrument that is not futures and that TransformManager reports as
     * international gold or foreign exchange. It selects the foreign-exchange price layout, hides
     * average and volume fields, and makes high/low/open colors compare against lastClose instead
     * of lastSettle.
     */
    protected boolean mIsWHGold;

    protected FiveRangeFragment mFiveRangeFragment;
    protected MinutesDetailFragment mMinutesDetailFragment;
    protected ImageView ivPrevious, ivNext;
    protected TextView tvTitle, tvSubTitle;
    public TextView tvTime;
    public SelectMinutePopupWindow minutePopup;
    public SelectDayPopupWindow dayPopup;
    /**
     * ChartTab items built by initChartTab. The navigator adapter and selectTab both read them by
     * index, so their order is the on-screen tab order.
     */
    public List chartTabs;
    public int orientation;
    /**
     * Current chart type. showChartView sends 0, 1 and 12–15 to the minute view and every other
     * value to the K-line view. It is reset to 0 by reset and when the screen returns to portrait.
     */
    protected int chartType = 0;
    /**
     * Attached to the magic indicator so selectTab can move the highlight without any pager.
     */
    public FragmentContainerHelper tabHelper;
    public View rightMenuView;
    /**
     * Title views of the two popup tabs, captured by the adapter when it builds those tabs. They
     * stay null until the adapter builds the -1 and -2 tabs, which exist only in the portrait tab
     * list.
     */
    public TextView tvChartTabTitle, tvMinuteTabTitle;
    public View dayTabView, minuteTabView;
    public ImageView dayArrow, minuteArrow;

    protected TextView tvOpenLabel, tvOpen;
    protected TextView tvCloseLabel, tvClose;
    protected TextView tvHighLabel, tvHigh;
    protected TextView tvLowLabel, tvLow;
    protected TextView tvAverageLabel, tvAverage;
    protected TextView tvLastSettleLabel, tvLastSettle;

    /**
     * Shared by the minute and K-line views. A double tap toggles orientation and a single tap
     * does nothing.
     */
    public OnChartClickListener chartClickListener;
    /**
     * Field default 1, but initIntentBundle overwrites it with Bundle.getInt, which yields 0 when
     * the extra is missing.
     */
    public int fromOrientation = 1;

    /**
     * Uses fromOrientation 1, the same default the other short overloads pass.
     */
    public static void start(Context context, MarketEntity marketEntity) {
        start(context, marketEntity, 1);
    }

    /**
     * Wraps one entity in a one-element list at index 0, so the previous/next arrows stay hidden
     * for this entry point.
     */
    public static void start(Context context, MarketEntity marketEntity, int fromOrientation) {
        final ArrayList<MarketEntity> list = new ArrayList<>();
        list.add(marketEntity);
        start(context, list, 0, fromOrientation);
    }

    public static void start(Context context, ArrayList<MarketEntity> list, int pos) {
        start(context, list, pos, 1);
    }

    /**
     * The list travels through putSerializable, so every MarketEntity in it has to be serializable
     * for the intent to be delivered.
     */
    public static void start(Context context, ArrayList<MarketEntity> list, int pos, int fromOrientation) {
        Intent intent = new Intent(context, MarketDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX, pos);
        bundle.putInt(FROM_ORIENTATION, fromOrientation);
        bundle.putSerializable(QUOTATION_LIST, list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initIntentBundle(Bundle intentBundle) {
        super.initIntentBundle(intentBundle);
        currentIndex = intentBundle.getInt(INDEX);
        fromOrientation = intentBundle.getInt(FROM_ORIENTATION);
        marketList = (ArrayList) intentBundle.getSerializable(QUOTATION_LIST);
    }

    @Override
    public ActivityMarketDetailBinding getViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return ActivityMarketDetailBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public boolean hasEventBus() {
        return true;
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        orientation = getResources().getConfiguration().orientation;
        isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        setHasTitleBar(isPortrait);
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("onResume");
        startRefreshMarket();
        if (isRefresh) {
            refreshChart();
        } else {
            isRefresh = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopRefreshMarket2();
        stopRefreshChart();
    }

    @Override
    public void onStoreInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            marketList = (ArrayList) CastUtil.cast(savedInstanceState.getSerializable(QUOTATION_LIST));
            currentIndex = savedInstanceState.getInt(INDEX);
        } else {
            marketList = (ArrayList) CastUtil.cast(getIntent().getSerializableExtra(QUOTATION_LIST));
            currentIndex = getIntent().getIntExtra(INDEX, 0);
        }
        // Example: with three entries and a stored index of 5, the test fails and the index
        // becomes 0, the first entry.
        if (currentIndex < 0 || currentIndex >= marketList.size()) {
            currentIndex = 0;
        }
    }

    @Override
    public Class<MarketDetailVM> getViewModel() {
        return MarketDetailVM.class;
    }

    @Override
    public void initView() {
        // finish() does not return, so an empty or null list returns here before the index check
        // and get() below.
        if (CollectionUtil.isEmpty(marketList)) {
            finish();
            return;
        }
        // Clamped again here, so a bad index from any of the readers lands on the first entry
        // rather than throwing from get().
        if (currentIndex < 0 || currentIndex >= marketList.size()) {
            currentIndex = 0;
        }
        marketEntity = (MarketEntity) marketList.get(currentIndex);
        // Logs the instrument the view model held before it is replaced, which shows whether a
        // rebuild kept the old market.
        if (mViewModel.currentMarket.getValue() != null) {
            LogUtil.e("新变动:" + marketEntity.instID + ";vm:" + mViewModel.currentMarket.getValue().instID);
        } else {
            LogUtil.e("新变动:" + marketEntity.instID + ";vm:null");
        }
        // The view model must see the new entity before the views and fragments built below start
        // their refreshes.
        mViewModel.currentMarket.setValue(marketEntity);
        screenId = MarketUtil.getMarketScreenId(marketEntity.instID, baseScreenId);
        mIsWHGold = !MarketUtil.isFutures(marketEntity.instID) && TransformManager.isInternationGoldOrForeignExchange(marketEntity.instID);
        mViewModel.isWHGold.setValue(mIsWHGold);
        // In portrait the remind, share and more rows are hidden here. updateActionButtons only
        // ever sets these three to GONE, so they stay hidden.
        if (isPortrait) {
            initTitleBar();
            initRefreshLayout();
            mBinding.llRemind.setVisibility(View.GONE);
            mBinding.llShare.setVisibility(View.GONE);
            mBinding.llMore.setVisibility(View.GONE);
        } else {
            initLanTitleBar();
            findViewById(R.id.tvDetailLabel).setVisibility(View.GONE);
            findViewById(R.id.containerDetail).setVisibility(View.GONE);
        }
        // Order matters. initMarketView binds the price text views that updateView writes.
        // initChartTab creates the tabs and popups that showChartTab uses. updateActionButtons
        // needs rightMenuView, which initTitleBar created in portrait.
        initMarketView();
        initFragments();
        mBinding.kLineView.init(marketEntity.instID);
        initChartTab();
        updateActionButtons();
        updateView();
        showChartTab(chartType);
        showChartView(chartType);
    }

    /**
     * Builds the portrait title bar. rightMenuView is created here and is later shown or hidden by
     * updateActionButtons. The inflated market_head becomes the centre view with the arrows and
     * title texts.
     */
    public void initTitleBar() {
        mTitleBar.setNavigationIcon(R.mipmap.ic_market_title_bar_back);
        rightMenuView = mTitleBar.addRightImageMenu(R.mipmap.ic_title_bar_expalain_market, (view -> onExplainClick(view)), 0);

        @SuppressLint("InflateParams")
        View head = getLayoutInflater().inflate(R.layout.market_head, null);
        ivPrevious = head.findViewById(R.id.iv_previous);
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset() sets chartType to 0, so the day tab title is set back to its intraday
                // text, and the action buttons are recomputed because the new instrument may
                // differ in kind.
                switchPreviousMarket();
                refreshActionButtons(MarketDetailActivity.this);
                getChartTabTitle(MarketDetailActivity.this).setText("分时");
            }
        });
        ivNext = head.findViewById(R.id.iv_next);
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchNextMarket();
                refreshActionButtons(MarketDetailActivity.this);
                getChartTabTitle(MarketDetailActivity.this).setText("分时");
            }
        });
        // The arrows appear only when the list holds more than one entry. With a single entry,
        // wrapping would just reload the same market.
        if (marketList.size() > 1) {
            ivPrevious.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
        } else {
            ivPrevious.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
        }
        tvTitle = head.findViewById(R.id.tv_title);
        tvSubTitle = head.findViewById(R.id.tv_subtitle);
        head.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitleBar.setCenterView(head);
        // Futures show the entity's own name. Other codes look up a display name through
        // ProdCodeEnum by instID.
        if (MarketUtil.isFutures(marketEntity.instID)) {
            tvTitle.setText(marketEntity.name);
        } else {
            tvTitle.setText(ProdCodeEnum.getEnumByProdCode(marketEntity.instID).mProdCodeName);
        }
    }

    /**
     * Landscape version of the title bar, bound to views in the content layout instead of
     * mTitleBar. The arrows only switch markets, because updateActionButtons returns early in
     * landscape anyway. The back button rotates the screen rather than closing it.
     */
    public void initLanTitleBar() {
        tvTitle = findViewById(R.id.tvTitle);
        if (MarketUtil.isFutures(marketEntity.instID)) {
            tvTitle.setText(marketEntity.name);
        } else {
            tvTitle.setText(ProdCodeEnum.getEnumByProdCode(marketEntity.instID).mProdCodeName);
        }
        tvSubTitle = findViewById(R.id.tvSubTitle);
        ivPrevious = findViewById(R.id.iv_previous);
        ivNext = findViewById(R.id.iv_next);
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPreviousMarket();
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchNextMarket();
            }
        });
        if (marketList.size() > 1) {
            ivPrevious.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
        } else {
            ivPrevious.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
        }

        tvTime = findViewById(R.id.tvTime);
        ImageButton imgBtnBack = findViewById(R.id.imgBtnBack);
        imgBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOrientationStatic(MarketDetailActivity.this);
            }
        });
    }

    /**
     * Pull-to-refresh only. Load-more is disabled, and each pull asks the view model for a fresh
     * market detail.
     */
    public void initRefreshLayout() {
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(rl -> onRefreshRequested(refreshLayout, rl));
    }

    /**
     * Exactly one of the two price layouts is visible. Both are searched with the same ids, so the
     * label and value fields are rebound to whichever layout matches mIsWHGold. resetView calls
     * this again so a market switch can swap layouts.
     */
    public void initMarketView() {
        View view;
        if (mIsWHGold) {
            mBinding.layoutForeignExchangePrice.rootView.setVisibility(View.VISIBLE);
            mBinding.layoutShangHaiGoldPrice.rootView.setVisibility(View.GONE);
            view = mBinding.layoutForeignExchangePrice.rootView;
        } else {
            mBinding.layoutForeignExchangePrice.rootView.setVisibility(View.GONE);
            mBinding.layoutShangHaiGoldPrice.rootView.setVisibility(View.VISIBLE);
            view = mBinding.layoutShangHaiGoldPrice.rootView;
        }
        tvOpenLabel = view.findViewById(R.id.tvOpenLabel);
        tvOpen = view.findViewById(R.id.tvOpen);
        tvCloseLabel = view.findViewById(R.id.tvCloseLabel);
        tvClose = view.findViewById(R.id.tvClose);
        tvHighLabel = view.findViewById(R.id.tvHighLabel);
        tvHigh = view.findViewById(R.id.tvHigh);
        tvLowLabel = view.findViewById(R.id.tvLowLabel);
        tvLow = view.findViewById(R.id.tvLow);
        tvAverageLabel = view.findViewById(R.id.tvAverageLabel);
        tvAverage = view.findViewById(R.id.tvAverage);
        tvLastSettleLabel = view.findViewById(R.id.tvSettleLabel);
        tvLastSettle = view.findViewById(R.id.tvSettle);
        // Foreign-exchange and international gold quotes show no average price or volume in either
        // marker header, and the market detail row is hidden.
        if (mIsWHGold) {
            mBinding.layoutMinuteHead.averagePriceLabel.setVisibility(View.GONE);
            mBinding.layoutMinuteHead.averagePrice.setVisibility(View.GONE);

            mBinding.layoutMinuteHead.volumeLabel.setVisibility(View.GONE);
            mBinding.layoutMinuteHead.volume.setVisibility(View.GONE);

            mBinding.layoutKLineHead.tvKLineMarkerVolumeLabel.setVisibility(View.GONE);
            mBinding.layoutKLineHead.tvKLineMarkerVolume.setVisibility(View.GONE);

            mBinding.layoutKLineHead.tvKLineMarkerAveragePriceLabel.setVisibility(View.GONE);
            mBinding.layoutKLineHead.tvKLineMarkerAveragePrice.setVisibility(View.GONE);
            mBinding.llMarketDetail.setVisibility(View.GONE);
        } else {
            mBinding.layoutMinuteHead.averagePriceLabel.setVisibility(View.VISIBLE);
            mBinding.layoutMinuteHead.averagePrice.setVisibility(View.VISIBLE);

            mBinding.layoutMinuteHead.volumeLabel.setVisibility(View.VISIBLE);
            mBinding.layoutMinuteHead.volume.setVisibility(View.VISIBLE);

            mBinding.layoutKLineHead.tvKLineMarkerVolume.setVisibility(View.VISIBLE);

            mBinding.layoutKLineHead.tvKLineMarkerAveragePriceLabel.setVisibility(View.VISIBLE);
            mBinding.layoutKLineHead.tvKLineMarkerAveragePrice.setVisibility(View.VISIBLE);
            mBinding.llMarketDetail.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each call creates fresh fragments and adds them to their containers. It runs from initView,
     * which runs again on every configuration change. commitAllowingStateLoss lets the transaction
     * go through even after the state has been saved.
     */
    public final void initFragments() {
        mFiveRangeFragment = FiveRangeFragment.newInstance(marketEntity);
        // The detail fragment receives lastSettle as its reference price, and updateMarket keeps
        // it current through setLastSettle.
        mMinutesDetailFragment = MinutesDetailFragment.newInstance(marketEntity, marketEntity.lastSettle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.containerFive, mFiveRangeFragment)
                .add(R.id.containerDetail, mMinutesDetailFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Builds the tab list for the current orientation, then a CommonNavigator whose adapter reads
     * that list through the static getChartTabs. In portrait it also creates the minute and day
     * popups that the special tabs open.
     */
    public void initChartTab() {
        chartTabs = new ArrayList();
        if (isPortrait) {
            // Portrait types -2 and -1 are not chart types. They mark tabs that open the day-count
            // and minute-period popups, so chartType never takes these values.
            chartTabs.add(new ChartTab(-2, "分时"));
            chartTabs.add(new ChartTab(2, "日K"));
            chartTabs.add(new ChartTab(3, "周K"));
            chartTabs.add(new ChartTab(4, "月K"));
            chartTabs.add(new ChartTab(-1, "分钟"));
        } else {
            // Landscape lists every period as a direct tab. Type 0 is the intraday chart and 5–11
            // are minute-period K-lines, matching getMinutePeriodLabel.
            chartTabs.add(new ChartTab(0, "分时"));
            chartTabs.add(new ChartTab(2, "日K"));
            chartTabs.add(new ChartTab(3, "周K"));
            chartTabs.add(new ChartTab(4, "月K"));
            chartTabs.add(new ChartTab(5, "1分"));
            chartTabs.add(new ChartTab(6, "5分"));
            chartTabs.add(new ChartTab(7, "15分"));
            chartTabs.add(new ChartTab(8, "30分"));
            chartTabs.add(new ChartTab(9, "60分"));
            chartTabs.add(new ChartTab(10, "120分"));
            chartTabs.add(new ChartTab(11, "240分"));
        }
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getChartTabs(MarketDetailActivity.this).size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The static get…Context helpers all return mContext, so color and sizes come from
                // the activity's resources.
                indicator.setColors(ContextCompat.getColor(getColorContext(MarketDetailActivity.this), R.color.market_chart_tab_indicator_color));
                indicator.setLineWidth(getWidthContext(MarketDetailActivity.this).getResources().getDimensionPixelOffset(R.dimen.market_chart_tab_indicator_width));
                indicator.setLineHeight(getHeightContext(MarketDetailActivity.this).getResources().getDimensionPixelOffset(R.dimen.market_chart_tab_indicator_height));
                indicator.setRoundRadius(getRadiusContext(MarketDetailActivity.this).getResources().getDimensionPixelSize(R.dimen.market_chart_tab_indicator_radius));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.item_chart_tab, null);
                final TextView titleText = view.findViewById(R.id.tv_title);
                final ChartTab tab = (ChartTab) getChartTabs(MarketDetailActivity.this).get(index);
                titleText.setText(tab.title);
                titleView.setContentView(view);
                // -1: minute tab with period popup, -2: intraday tab with day-count popup
                if (tab.type == -1) {
                    minuteTabView = titleView;
                    minuteArrow = view.findViewById(R.id.iv_arrow);
                    tvMinuteTabTitle = titleText;
                    minuteArrow.setVisibility(View.VISIBLE);
                } else if (tab.type == -2) {
                    dayTabView = titleView;
                    dayArrow = view.findViewById(R.id.iv_down_arrow);
                    tvChartTabTitle = titleText;
                    dayArrow.setVisibility(View.VISIBLE);
                }
                // A click on the tab that already matches chartType does nothing. Popup tabs open
                // their popup, and the real chart choice happens in its listener. A direct tab
                // sets chartType, shows that chart, restores the minute tab's default title,
                // clears the popup selection and moves the indicator. Example: with chartType 2 a
                // click on the type 3 tab shows the weekly-titled K-line and highlights index 2.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chartType != tab.type) {
                            if (tab.type == -1) {
                                showMinutePopupStatic(MarketDetailActivity.this);
                            } else if (tab.type == -2) {
                                showDayPopupStatic(MarketDetailActivity.this);
                            } else {
                                chartType = tab.type;
                                showChartView(chartType);
                                getMinuteTabTitle(MarketDetailActivity.this).setText("分钟");
                                getMinutePopup(MarketDetailActivity.this).unSelect();
                                selectTabByType(MarketDetailActivity.this, tab.type);
                            }
                        }
                    }
                });
                // Only selection state and fake bold text change. The leave and enter callbacks
                // are left empty, so no animation runs between titles.
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleView.setSelected(true);
                        titleText.getPaint().setFakeBoldText(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleView.setSelected(false);
                        titleText.getPaint().setFakeBoldText(false);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                return titleView;
            }
        });
        // Adjust mode spreads the tabs evenly across the width. The helper is attached before the
        // navigator is set, and selectTab drives the highlight through it.
        commonNavigator.setAdjustMode(true);
        tabHelper = new FragmentContainerHelper();
        tabHelper.attachMagicIndicator(mBinding.magicIndicator);
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Popups exist only in portrait, because only the portrait tab list has the -1 and -2
        // entries that open them.
        if (isPortrait) {
            minutePopup = new SelectMinutePopupWindow(mActivity);
            minutePopup.setOnMinuteSelectListener(new SelectMinutePopupWindow.OnMinuteSelectListener() {
                @Override
                public void OnMinuteSelect(int pos, int type, String value) {
                    chartType = type;
                    getMinutePopup(MarketDetailActivity.this).setSelectedMinute(type);
                    String tabTitle = getMinuteLabel(MarketDetailActivity.this, type);
                    getMinuteTabTitle(MarketDetailActivity.this).setText(tabTitle);
                    showChartView(type);
                    selectTabByType(MarketDetailActivity.this, -1);
                }
            });
            dayPopup = new SelectDayPopupWindow(mActivity);
            // The day popup goes through applyChartType, which titles the -2 tab with
            // getChartLabel.
            dayPopup.setOnMinuteSelectListener((pos, type, value) -> applyChartType(pos, type, value));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        chartClickListener = new OnChartClickListener() {
            @Override
            public void onSingleClick() {
            }

            @Override
            public void onDoubleClick() {
                toggleOrientationStatic(MarketDetailActivity.this);
            }
        };
        mBinding.minuteView.setOnChartClickListener(chartClickListener);
        mBinding.kLineView.setOnChartClickListener(chartClickListener);
        ImageView ivMinuteSwitchLandscape = findViewById(R.id.iv_minute_switch_landscape);
        ivMinuteSwitchLandscape.setVisibility(View.VISIBLE);
        ivMinuteSwitchLandscape.setOnClickListener((v) -> onMinuteSwitchClick(v));
        if (isPortrait) {
            ImageView ivKLineSwitchLandscape = findViewById(R.id.iv_kline_switch_landscape);
            ivKLineSwitchLandscape.setVisibility(View.VISIBLE);
            ivKLineSwitchLandscape.setOnClickListener((v) -> onKLineSwitchClick(v));
        }
        // A long-press selection swaps the tab strip for the K-line marker header, and clearing
        // the selection restores the tabs.
        mBinding.kLineView.setOnKLineSelectListener(new KLineView.OnKLineSelectListener() {
            @Override
            public void onKLineSelected(List<StockListBean.StockBean> stockList, int position) {
                showKLineMarker(stockList, position);
            }

            @Override
            public void onNothingSelected() {
                showTab();
            }
        });
        mBinding.minuteView.setOnMinuteSelectListener(new MinuteView.OnMinuteSelectListener() {
            @Override
            public void onMinuteSelected(MinutesData minutesData) {
                showMinuteMarker(minutesData);
            }

            @Override
            public void onNothingSelected() {
                showTab();
            }
        });
        // The minute view can change its own type when scaled. Only chartType is updated here,
        // with no redraw, so later refreshChart and stopRefreshChart calls branch on the new
        // value.
        mBinding.minuteView.setmOnScaleChangeCharTypeListener(new MinuteView.OnScaleChangeCharTypeListener() {
            @Override
            public void changeCharType(int type) {
                chartType = type;
            }
        });
    }

    @Override
    public void initObservable() {
        super.initObservable();
        // Each quote emitted by the view model goes to updateMarket(MarketEntity), which may drop
        // it when its sequence number is older.
        mViewModel.marketData.observe(this, bean -> updateMarket(bean));
        // A cache-clear event empties the minute cache and restarts the minute chart only if it is
        // the one showing.
        mViewModel.clearCacheEvent.observe(this, (aVoid) -> onChartReset(aVoid));
    }

    @Override
    public void initData() {
        super.initData();
    }

    public void release() {
        mBinding.minuteView.release();
        mBinding.minuteView.release();
    }

    /**
     * Thin wrappers over the view model's refresh control, kept so subclasses can override them.
     */
    public void startRefreshMarket() {
        mViewModel.startRefreshMarket();
    }

    public void stopRefreshMarket() {
        mViewModel.stopRefreshMarket();
    }

    public void stopRefreshMarket2() {
        mViewModel.stopRefreshMarket2();
    }

    /**
     * Types 0 and 1 restart the minute chart's refresh. Every other type restarts the K-line's
     * next-data refresh.
     */
    public void refreshChart() {
        if (chartType == 0 || chartType == 1) {
            mBinding.minuteView.startRefresh();
        } else {
            mBinding.kLineView.startRefreshNextData();
        }
    }

    public void stopRefreshChart() {
        if (chartType == 0 || chartType == 1) {
            mBinding.minuteView.stopRefresh();
        } else {
            mBinding.kLineView.stopRefreshNextData();
        }
    }

    /**
     * Reloads the screen for the entity at currentIndex. Both refreshes are stopped before
     * chartType becomes 0, so stopRefreshChart still sees the old type and stops the chart that
     * was running. resetView puts placeholders in place, updateView then fills them from the new
     * entity, and the intraday chart is shown last.
     */
    public void reset() {
        marketEntity = (MarketEntity) marketList.get(currentIndex);
        screenId = MarketUtil.getMarketScreenId(marketEntity.instID, baseScreenId);
        mIsWHGold = !MarketUtil.isFutures(marketEntity.instID) && TransformManager.isInternationGoldOrForeignExchange(marketEntity.instID);
        mViewModel.isWHGold.setValue(mIsWHGold);

        mViewModel.currentMarket.setValue(marketEntity);
        stopRefreshMarket();
        stopRefreshChart();
        resetView();
        updateView();
        startRefreshMarket();
        chartType = 0;
        showChartView(chartType);
    }

    /**
     * Brings the header back to a neutral state for a new instrument. Markers are closed, the
     * price layout is rebound, titles are set, and every price field shows the placeholder until
     * updateView or the next quote fills it.
     */
    public void resetView() {
        showTab();
        initMarketView();
        // The subtitle shows the placeholder for futures and for non-international products, and
        // is hidden for international gold or foreign exchange, the same rule updateMarketText
        // uses.
        if (MarketUtil.isFutures(marketEntity.instID)) {
            tvTitle.setText(marketEntity.name);
            tvSubTitle.setText(R.string.price_place_holder);
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(ProdCodeEnum.getEnumByProdCode(marketEntity.instID).mProdCodeName);
            if (TransformManager.isInternationGoldOrForeignExchange(marketEntity.instID)) {
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setText(R.string.price_place_holder);
                tvSubTitle.setVisibility(View.VISIBLE);
            }
        }
        updateMarketColor();
        mBinding.tvPrice.setText(R.string.price_place_holder);
        mBinding.tvUpDown.setText(R.string.price_place_holder);
        mBinding.tvUpDownRate.setText(R.string.price_place_holder);
        tvOpen.setText(R.string.price_place_holder);
        tvClose.setText(R.string.price_place_holder);
        tvHigh.setText(R.string.price_place_holder);
        tvLow.setText(R.string.price_place_holder);
        // These two lookups may be null because findViewById returns null when the chosen price
        // layout lacks the id, so they are checked before use.
        if (tvLastSettle != null) {
            tvLastSettle.setText(R.string.price_place_holder);
        }
        if (tvAverage != null) {
            tvAverage.setText(R.string.price_place_holder);
        }
        // Fragment transactions run asynchronously, so a fragment may not be attached yet right
        // after initFragments. It is re-initialised only once it is added.
        if (mFiveRangeFragment.isAdded()) {
            mFiveRangeFragment.init(marketEntity);
        }
        if (mMinutesDetailFragment.isAdded()) {
            mMinutesDetailFragment.init(marketEntity, marketEntity.lastSettle);
        }
    }

    /**
     * Wraps forward. Example: with three entries, index 2 goes to 0. updateMarket(int) only stores
     * the index, and reset does the reloading.
     */
    public void switchNextMarket() {
        if ((currentIndex + 1) < marketList.size()) {
            currentIndex++;
        } else {
            currentIndex = 0;
        }
        updateMarket(currentIndex);
        reset();
    }

    /**
     * Wraps backward. Example: with three entries, index 0 goes to 2.
     */
    public void switchPreviousMarket() {
        if ((currentIndex - 1) >= 0) {
            currentIndex--;
        } else {
            currentIndex = marketList.size() - 1;
        }
        updateMarket(currentIndex);
        reset();
    }

    /**
     * Portrait only, since rightMenuView and the action rows are set up only there. The option row
     * shows delete or add depending on whether the code is already in the cached option list. The
     * trade row appears for futures or gold products GoldTradeUtil allows trading. The right menu
     * follows isTradableProduct.
     */
    public final void updateActionButtons() {
        if (!isPortrait) {
            return;
        }
        if (MarketCacheHelper.isOptionMarket(marketEntity.instID)) {
            mBinding.tvOption.setText(R.string.delete_option_short);
            mBinding.ivOption.setImageResource(R.mipmap.ic_delete_option);
        } else {
            mBinding.tvOption.setText(R.string.add_option_short);
            mBinding.ivOption.setImageResource(R.mipmap.ic_add_option);
        }

        if (MarketUtil.isFutures(marketEntity.instID) || GoldTradeUtil.isCanTradeProduct(marketEntity.instID)) {
            mBinding.llTrade.setVisibility(View.VISIBLE);
        } else {
            mBinding.llTrade.setVisibility(View.GONE);
        }

        if (this.isTradableProduct(marketEntity.instID)) {
            rightMenuView.setVisibility(View.VISIBLE);
        } else {
            rightMenuView.setVisibility(View.GONE);
        }

        // The float window is first shown for futures and international gold/FX, and the futures
        // block below hides it again. The net result is that only non-futures international
        // gold/FX show it, while futures show the community row instead.
        if (MarketUtil.isFutures(marketEntity.instID) || TransformManager.isInternationGoldOrForeignExchange(marketEntity.instID)) {
            mBinding.llRemind.setVisibility(View.GONE);
            mBinding.llFloatWindow.setVisibility(View.VISIBLE);
            mBinding.llMore.setVisibility(View.GONE);
        } else {
            mBinding.llShare.setVisibility(View.GONE);
            mBinding.llFloatWindow.setVisibility(View.GONE);
        }
        if (MarketUtil.isFutures(marketEntity.instID)) {
            mBinding.llShare.setVisibility(View.GONE);
            mBinding.llFloatWindow.setVisibility(View.GONE);
            mBinding.llCommunity.setVisibility(View.VISIBLE);
        } else {
            mBinding.llCommunity.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the stretch icon's space, so the row layout does not
        // shift between instruments.
        if (MarketUtil.isFutures(marketEntity.instID) || TransformManager.isShangHaiGold(marketEntity.instID)) {
            mBinding.ivStretch.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivStretch.setVisibility(View.INVISIBLE);
        }

        mBinding.llRemind.setOnClickListener(view -> {
            onNavActionClick(view);
        });
        mBinding.llOption.setOnClickListener(v -> {
            onOptionActionClick(v);
        });
        mBinding.llTrade.setOnClickListener(v -> {
            onOrderActionClick(v);
        });
        mBinding.llShare.setOnClickListener(v -> {
            onSideActionClick(v);
        });
        mBinding.ivStretch.setOnClickListener(v -> {
            onTradeActionClick(v);
        });

    }

    /**
     * True for futures whose current entity's marketCode is not CFFEX, or for the three listed
     * gold and silver deferred codes. The exchange test reads this.marketEntity, not the code
     * argument. Example: a futures code with marketCode CFFEX gives false unless it equals one of
     * the three enum codes.
     */
    public final boolean isTradableProduct(String code) {
        return (MarketUtil.isFutures(code) && !TextUtils.equals(this.marketEntity.marketCode, "CFFEX")) || ProdCodeEnum.AU_TD.mProdCode.equals(code) || ProdCodeEnum.MAU_TD.mProdCode.equals(code) || ProdCodeEnum.AG_TD.mProdCode.equals(code);
    }

    /**
     * Asks the view model for fresh data and closes the spinner after a fixed 2000 ms, whatever
     * the request's outcome. The no-argument Handler posts to the looper of the calling thread.
     */
    private void onRefreshRequested(SmartRefreshLayout refreshLayout, RefreshLayout rl) {
        mViewModel.getMarketDetail();
        new Handler().postDelayed(() -> {
            finishRefreshLayout(refreshLayout);
        }, 2000);
    }

    /**
     * Skips finishing when mActivity is null by the time the delayed close runs.
     */
    private void finishRefreshLayout(SmartRefreshLayout refreshLayout) {
        if (mActivity == null) {
            return;
        }
        refreshLayout.finishRefresh();
    }

    /**
     * Opens the product's explanation page only for non-futures instruments, titled with the
     * ProdCodeEnum name. The address is built by appending instID to a fixed base path.
     */
    private void onExplainClick(View view) {
        if (null != marketEntity && !MarketUtil.isFutures(marketEntity.instID)) {
            WebActivity.startWebActivity(mContext, ProdCodeEnum.getEnumByProdCode(marketEntity.instID).mProdCodeName, "https://m.vendor.example/protocol/detail/" + marketEntity.instID);
        }
    }

    /**
     * The static helpers from here on let anonymous listeners reach instance members through an
     * explicit instance argument. Each one only forwards a call or reads or writes a single field.
     */
    public static void refreshActionButtons(MarketDetailActivity instance) {
        instance.updateActionButtons();
    }

    public static TextView getChartTabTitle(MarketDetailActivity instance) {
        return instance.tvChartTabTitle;
    }

    public static void showDayPopupStatic(MarketDetailActivity instance) {
        instance.showDayPopup();
    }

    public static TextView setChartTabTitle(MarketDetailActivity instance, TextView value) {
        instance.tvChartTabTitle = value;
        return value;
    }

    public static SelectMinutePopupWindow getMinutePopup(MarketDetailActivity instance) {
        return instance.minutePopup;
    }

    public static void selectTabByType(MarketDetailActivity instance, int type) {
        instance.selectTab(type);
    }

    public static Context getColorContext(MarketDetailActivity instance) {
        return instance.mContext;
    }

    public static Context getWidthContext(MarketDetailActivity instance) {
        return instance.mContext;
    }

    public static Context getHeightContext(MarketDetailActivity instance) {
        return instance.mContext;
    }

    public static Context getRadiusContext(MarketDetailActivity instance) {
        return instance.mContext;
    }

    public static String getMinuteLabel(MarketDetailActivity instance, int type) {
        return instance.getMinutePeriodLabel(type);
    }

    public static void toggleOrientationStatic(MarketDetailActivity instance) {
        instance.toggleScreenOrientation();
    }

    public static void onSideActionClick(View view) {
    }

    public static void onTradeActionClick(View view) {
    }

    public static void onNavActionClick(View view) {
    }

    public static void onOptionActionClick(View view) {
    }

    public static void onOrderActionClick(View view) {
    }

    /**
     * Stops the market refresh, then requests the opposite orientation from the one the
     * configuration reports. When onConfigurationChanged is delivered, it rebuilds the views and
     * starts the market refresh again.
     */
    public final void toggleScreenOrientation() {
        stopRefreshMarket();
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void onMinuteSwitchClick(View view) {
        toggleScreenOrientation();
    }

    private void onKLineSwitchClick(View view) {
        toggleScreenOrientation();
    }

    /**
     * Handler for the view model's clear-cache event. The Void argument is ignored.
     */
    private void onChartReset(Void v) {
        refreshMinuteChart();
    }

    /**
     * Merges a pushed quote. Shanghai gold compares quoteDate, other products compare quoteDateW.
     * For the same instrument on the same date, a quote whose sequence number is lower than the
     * held one is dropped. Example: held "105", incoming "103" is dropped and incoming "105" is
     * applied. A new instrument or a new date is applied without the sequence check. Afterwards
     * the header, both fragments and the matching chart are updated.
     */
    public void updateMarket(MarketEntity entity) {
        // Normally unreachable after initView, but a first quote with no held entity is adopted by
        // reference.
        if (marketEntity == null) {
            marketEntity = entity;
        } else {

            boolean needUpload;
            if (TransformManager.isShangHaiGold(entity.instID)) {
                needUpload = !TextUtils.equals(marketEntity.quoteDate, entity.quoteDate);
            } else {
                needUpload = !TextUtils.equals(marketEntity.quoteDateW, entity.quoteDateW);
            }
            if (TextUtils.equals(marketEntity.instID, entity.instID) && !needUpload) {
                LogUtil.d("详情页数据,合约历史和现在:" + entity.instID + "&&价格" + entity.last
                        + ",历史序列号" + marketEntity.sequenceNo + ",现在序列号" + entity.sequenceNo);
                long historyNo = MathUtil.convertToLong(marketEntity.sequenceNo);
                long currentNo = MathUtil.convertToLong(entity.sequenceNo);
                if (currentNo < historyNo) {
                    LogUtil.d("详情页数据丢弃,来源:" + "未知" + ",丢弃合约" + entity.instID + ",丢弃价格," + "历史和现在" + marketEntity.last + "&&" + entity.last + ",历史对照:" + marketEntity.sequenceNo + "&&" + entity.sequenceNo);
                    return;
                }
                updateMarketEntity(entity);
            } else {
                updateMarketEntity(entity);
            }
        }
        updateView();
        mFiveRangeFragment.updateView(this.marketEntity);
        mMinutesDetailFragment.setLastSettle(this.marketEntity.lastSettle);
        // Only the day, week and month K-line types (2, 3, 4) get their last candle patched.
        // Minute-period K-lines wait for their own refresh.
        if (chartType == 2 || chartType == 3 || chartType == 4) {
            mBinding.kLineView.updateLastCandle(this.marketEntity);
        }
        // The price goes to the minute view only when it is drawing the same instrument, so a late
        // quote for the previous market cannot land on the new chart.
        if (this.marketEntity.instID.equals(mBinding.minuteView.getProductCode())) {
            mBinding.minuteView.updatePrice(this.marketEntity);
        }
    }

    @Override
    public void updateMarket(int position) {
        currentIndex = position;
    }

    @Override
    public MarketEntity getQuotation() {
        if (currentIndex < 0 || currentIndex >= marketList.size()) {
            currentIndex = 0;
        }
        return (MarketEntity) marketList.get(currentIndex);
    }

    /**
     * Colors first, then text. updateMarketColor may also repaint the status and title bars.
     */
    public void updateView() {
        this.updateMarketColor();
        this.updateMarketText();
    }

    /**
     * Landscape has its own scheme. In portrait the header is white, the price, change and rate
     * share the trend color from getNormalPriceColor, and high/low/open are colored against
     * lastClose for foreign-exchange quotes or lastSettle otherwise.
     */
    public void updateMarketColor() {
        if (!isPortrait) {
            this.updateLanMarketColor();
            return;
        }
        mBinding.layoutDetailHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.baseui_bg_white_FFFFFF));
        int color = ContextCompat.getColor(mContext, R.color.baseui_text_market_middle);
        final BaseMarketEntity bean = this.marketEntity;
        if (bean != null) {
            color = this.getNormalPriceColor(MathUtil.convertToDouble(bean.upDown));
        }
        mBinding.tvPrice.setTextColor(color);
        mBinding.tvUpDown.setTextColor(color);
        mBinding.tvUpDownRate.setTextColor(color);
        if (mIsWHGold) {
            tvHigh.setTextColor(this.getPriceCompareColor(marketEntity.high, marketEntity.lastClose));
            tvLow.setTextColor(this.getPriceCompareColor(marketEntity.low, marketEntity.lastClose));
            tvOpen.setTextColor(this.getPriceCompareColor(marketEntity.open, marketEntity.lastClose));
        } else {
            tvHigh.setTextColor(this.getPriceCompareColor(marketEntity.high, marketEntity.lastSettle));
            tvLow.setTextColor(this.getPriceCompareColor(marketEntity.low, marketEntity.lastSettle));
            tvOpen.setTextColor(this.getPriceCompareColor(marketEntity.open, marketEntity.lastSettle));
        }
        this.updateStatusBarColor();
    }

    /**
     * In day mode the header is filled with the trend color and every value is white on it. In
     * night mode the header uses the block background, the values use trend or comparison colors,
     * and the secondary values use the white_DDDFEA resource. tvTime is bound only in
     * initLanTitleBar, which is why only the landscape path uses it.
     */
    public void updateLanMarketColor() {
        int color = ContextCompat.getColor(mContext, R.color.baseui_text_market_middle);
        final BaseMarketEntity bean = this.marketEntity;
        if (bean != null) {
            color = this.getNormalPriceColor(MathUtil.convertToDouble(bean.upDown));
        }
        if (!NightModeManager.INSTANCE.isNightMode()) {
            mBinding.layoutDetailHeader.setBackgroundColor(color);
            mBinding.tvPrice.setTextColor(Color.WHITE);
            mBinding.tvUpDown.setTextColor(Color.WHITE);
            mBinding.tvUpDownRate.setTextColor(Color.WHITE);
            tvOpen.setTextColor(Color.WHITE);
            tvClose.setTextColor(Color.WHITE);
            tvHigh.setTextColor(Color.WHITE);
            tvLow.setTextColor(Color.WHITE);
            if (tvLastSettle != null) {
                tvLastSettle.setTextColor(Color.WHITE);
            }
            if (tvAverage != null) {
                tvAverage.setTextColor(Color.WHITE);
            }
            tvTime.setTextColor(Color.WHITE);
        } else {
            mBinding.layoutDetailHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.uikit_bg_block));
            mBinding.tvPrice.setTextColor(color);
            mBinding.tvUpDown.setTextColor(color);
            mBinding.tvUpDownRate.setTextColor(color);
            if (mIsWHGold) {
                tvHigh.setTextColor(this.getPriceCompareColor(marketEntity.high, marketEntity.lastClose));
                tvLow.setTextColor(this.getPriceCompareColor(marketEntity.low, marketEntity.lastClose));
                tvOpen.setTextColor(this.getPriceCompareColor(marketEntity.open, marketEntity.lastClose));
            } else {
                tvHigh.setTextColor(this.getPriceCompareColor(marketEntity.high, marketEntity.lastSettle));
                tvLow.setTextColor(this.getPriceCompareColor(marketEntity.low, marketEntity.lastSettle));
                tvOpen.setTextColor(this.getPriceCompareColor(marketEntity.open, marketEntity.lastSettle));
            }
            int white = ContextCompat.getColor(mContext, R.color.white_DDDFEA);
            tvClose.setTextColor(white);
            if (tvLastSettle != null) {
                tvLastSettle.setTextColor(white);
            }
            if (tvAverage != null) {
                tvAverage.setTextColor(white);
            }
            tvTime.setTextColor(white);
        }
    }

    /**
     * In day mode the status and title bars take the trend color of the current entity, falling
     * back to the neutral market color if the list slot is null. In night mode both use the white
     * background resource. ImmersionBar applies the color with light status-bar icons and
     * fitsSystemWindows.
     */
    public final void updateStatusBarColor() {
        int color;
        if (!NightModeManager.INSTANCE.isNightMode()) {
            if (marketList.get(currentIndex) != null) {
                color = getNormalPriceColor(MathUtil.convertToDouble(marketEntity.upDown));
            } else {
                color = ContextCompat.getColor(mContext, R.color.baseui_text_market_middle);
            }
        } else {
            color = ContextCompat.getColor(mContext, R.color.baseui_bg_white_FFFFFF);
        }
        ImmersionBar.with(mActivity).statusBarColorInt(color).statusBarDarkFont(false, 0.5f)
                .fitsSystemWindows(true).keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
        mTitleBar.setBackgroundColor(color);
    }

    /**
     * Prices are first formatted to the entity's accuracy and then parsed back to floats, so the
     * sign and zero checks inside the MarketUtil formatters see the rounded values that are shown.
     * The close field shows lastClose. Futures leave the subtitle untouched here, so it keeps
     * whatever resetView set.
     */
    public void updateMarketText() {
        String last = MarketUtil.getFormatRealPriceStr(this.marketEntity.last, this.marketEntity.accuracy);
        float lastF = MathUtil.convert2Float(last);
        String upDown = MarketUtil.getFormatRealPriceStr(this.marketEntity.upDown, this.marketEntity.accuracy);
        float upDownF = MathUtil.convert2Float(upDown);
        mBinding.tvPrice.setText(MarketUtil.getFormatNewPriceStr(lastF, last));
        mBinding.tvUpDown.setText(MarketUtil.getFormatUpDownStr(lastF, upDownF, upDown));
        mBinding.tvUpDownRate.setText(MarketUtil.getFormatUpDownRateStr(lastF, upDownF, marketEntity.upDownRate, true));
        tvOpen.setText(MarketUtil.getFormatPriceStr(this.marketEntity.open, this.marketEntity.accuracy));
        tvClose.setText(MarketUtil.getFormatPriceStr(this.marketEntity.lastClose, this.marketEntity.accuracy));
        tvHigh.setText(MarketUtil.getFormatPriceStr(this.marketEntity.high, this.marketEntity.accuracy));
        tvLow.setText(MarketUtil.getFormatPriceStr(this.marketEntity.low, this.marketEntity.accuracy));
        if (tvLastSettle != null) {
            tvLastSettle.setText(MarketUtil.getFormatPriceStr(this.marketEntity.lastSettle, this.marketEntity.accuracy));
        }
        updateSettleLabel();
        if (!MarketUtil.isFutures(marketEntity.instID)) {
            if (TransformManager.isInternationGoldOrForeignExchange(marketEntity.instID)) {
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setText(MarketHelper.getMarketStat(marketEntity.tradeState));
                tvSubTitle.setVisibility(View.VISIBLE);
            }
        }
        // tvTime exists only in the landscape layout, so the quote time is written only there.
        if (!isPortrait) {
            tvTime.setText(MarketHelper.INSTANCE.getMarketTime(marketEntity.quoteTime));
        }
    }

    /**
     * Futures, and products whose tradeState is "0", "1" or "B", show the settle price in the
     * average slot once settle is non-empty and not zero. Example: a futures quote with settle "0"
     * falls back to the average price. Any other state always shows the average.
     */
    public final void updateSettleLabel() {
        boolean isSettle = MarketUtil.isFutures(marketEntity.instID) || "0".equals(marketEntity.tradeState) || "1".equals(marketEntity.tradeState) || "B".equals(marketEntity.tradeState);
        if (isSettle) {
            if (!TextUtils.isEmpty(marketEntity.settle) && MathUtil.convert2Float(marketEntity.settle) != 0.0f) {
                tvAverageLabel.setText(R.string.settle_price);
                tvAverage.setText(MarketUtil.getFormatPriceStr(marketEntity.settle, marketEntity.accuracy));
                tvLastSettleLabel.setText(R.string.last_settle_space);
            } else {
                updateAverageLabel();
            }
        } else {
            updateAverageLabel();
        }
    }

    /**
     * Portrait and landscape use different string resources for the same labels, the portrait ones
     * being the spaced variants.
     */
    public final void updateAverageLabel() {
        if (tvAverageLabel == null) return;
        tvAverageLabel.setText(isPortrait ? R.string.average_price_space : R.string.average_price);
        tvAverage.setText(MarketUtil.getFormatPriceStr(marketEntity.average, marketEntity.accuracy));

        tvLastSettleLabel.setText(isPortrait ? R.string.last_settle_space : R.string.last_settle);
    }

    /**
     * The sign of the difference picks the color, and exactly zero uses the caller's color.
     * Example: close − reference = 0.5 gives the up color, −0.5 the down color.
     */
    public int getPriceTextColor(double value, int equalColor) {
        if (value > 0) {
            return ContextCompat.getColor(mContext, R.color.baseui_text_market_up);
        } else if (value == 0) {
            return equalColor;
        } else {
            return ContextCompat.getColor(mContext, R.color.baseui_text_market_down);
        }
    }

    /**
     * A current value of 0 shows the neutral content color whatever the reference is, so empty
     * fields are not painted as falls. Example: now 10.2 against 10.0 gives up, and 10.0 against
     * 10.0 gives neutral.
     */
    public int getPriceCompareColor(String now, String compare) {
        double nowF = MathUtil.convert2Double(now);
        double compareF = MathUtil.convert2Double(compare);
        int middleColor = ContextCompat.getColor(mContext, R.color.market_detail_content_text);
        if (nowF == 0) {
            return middleColor;
        } else if (nowF > compareF) {
            return ContextCompat.getColor(mContext, R.color.baseui_text_market_up);
        } else if (nowF == compareF) {
            return middleColor;
        } else {
            return ContextCompat.getColor(mContext, R.color.baseui_text_market_down);
        }
    }

    /**
     * The sign of value decides the color only while last is above 0. When last is 0 or below, the
     * color is neutral even if upDown is non-zero.
     */
    public int getNormalPriceColor(double value) {
        double comparePrice = MathUtil.convertToDouble(marketEntity.last);
        if (comparePrice > 0) {
            if (value > 0) {
                return ContextCompat.getColor(mContext, R.color.baseui_text_market_up);
            } else if (value == 0) {
                return ContextCompat.getColor(mContext, R.color.baseui_text_market_middle);
            } else {
                return ContextCompat.getColor(mContext, R.color.baseui_text_market_down);
            }
        } else {
            return ContextCompat.getColor(mContext, R.color.baseui_text_market_middle);
        }
    }

    /**
     * Copies quote fields into the existing object instead of replacing it, so the list element
     * stays the same instance. Fields not copied here, such as name, accuracy and marketCode, keep
     * their previous values.
     */
    public void updateMarketEntity(MarketEntity newEntity) {
        if (marketEntity == null) {
            this.marketEntity = newEntity;
        } else {
            marketEntity.instID = newEntity.instID;
            marketEntity.lastClose = newEntity.lastClose;
            marketEntity.lastSettle = newEntity.lastSettle;
            marketEntity.quoteTime = newEntity.quoteTime;
            marketEntity.quoteDate = newEntity.quoteDate;
            marketEntity.sequenceNo = newEntity.sequenceNo;
            marketEntity.quoteDateW = newEntity.quoteDateW;
            marketEntity.tradeState = newEntity.tradeState;
            marketEntity.highLimit = newEntity.highLimit;
            marketEntity.lowLimit = newEntity.lowLimit;
            marketEntity.last = newEntity.last;
            marketEntity.high = newEntity.high;
            marketEntity.low = newEntity.low;
            marketEntity.open = newEntity.open;
            marketEntity.upDown = newEntity.upDown;
            marketEntity.upDownRate = newEntity.upDownRate;
            marketEntity.volume = newEntity.volume;
            marketEntity.bid1 = newEntity.bid1;
            marketEntity.bidLot1 = newEntity.bidLot1;
            marketEntity.bid2 = newEntity.bid2;
            marketEntity.bidLot2 = newEntity.bidLot2;
            marketEntity.bid3 = newEntity.bid3;
            marketEntity.bidLot3 = newEntity.bidLot3;
            marketEntity.bid4 = newEntity.bid4;
            marketEntity.bidLot4 = newEntity.bidLot4;
            marketEntity.bid5 = newEntity.bid5;
            marketEntity.bidLot5 = newEntity.bidLot5;
            marketEntity.ask1 = newEntity.ask1;
            marketEntity.askLot1 = newEntity.askLot1;
            marketEntity.ask2 = newEntity.ask2;
            marketEntity.askLot2 = newEntity.askLot2;
            marketEntity.ask3 = newEntity.ask3;
            marketEntity.askLot3 = newEntity.askLot3;
            marketEntity.ask4 = newEntity.ask4;
            marketEntity.askLot4 = newEntity.askLot4;
            marketEntity.ask5 = newEntity.ask5;
            marketEntity.askLot5 = newEntity.askLot5;
            marketEntity.average = newEntity.average;
            marketEntity.settle = newEntity.settle;
            marketEntity.turnOver = newEntity.turnOver;
            marketEntity.weight = newEntity.weight;
            marketEntity.Posi = newEntity.Posi;
            marketEntity.lastPosi = newEntity.lastPosi;
            marketEntity.outSide = newEntity.outSide;
            marketEntity.inSide = newEntity.inSide;
        }
    }

    /**
     * Handles a day-popup pick. The tab title comes from getChartLabel, the chart is shown for the
     * picked type, and the -2 tab is highlighted. Example: type 13 titles the tab with its
     * three-day label, and showChartView(13) keeps the minute view with that type.
     */
    private void applyChartType(int pos, int type, String value) {
        chartType = type;
        dayPopup.setSelectedMinute(type);
        String tabTitle = getChartLabel(type);
        tvChartTabTitle.setText(tabTitle);
        showChartView(type);
        selectTab(-2);
        return;
    }

    public static List getChartTabs(MarketDetailActivity instance) {
        return instance.chartTabs;
    }

    public static View setMinuteTabView(MarketDetailActivity instance, View value) {
        instance.minuteTabView = value;
        return value;
    }

    public static ImageView getMinuteArrow(MarketDetailActivity instance) {
        return instance.minuteArrow;
    }

    public static ImageView setMinuteArrow(MarketDetailActivity instance, ImageView value) {
        instance.minuteArrow = value;
        return value;
    }

    public static TextView getMinuteTabTitle(MarketDetailActivity instance) {
        return instance.tvMinuteTabTitle;
    }

    public static TextView setMinuteTabTitle(MarketDetailActivity instance, TextView value) {
        instance.tvMinuteTabTitle = value;
        return value;
    }

    public static View setDayTabView(MarketDetailActivity instance, View value) {
        instance.dayTabView = value;
        return value;
    }

    public static ImageView getDayArrow(MarketDetailActivity instance) {
        return instance.dayArrow;
    }

    public static ImageView setDayArrow(MarketDetailActivity instance, ImageView value) {
        instance.dayArrow = value;
        return value;
    }

    public static void showMinutePopupStatic(MarketDetailActivity instance) {
        instance.showMinutePopup();
    }

    /**
     * Labels only type 0 and the multi-day types 12–15. Any other type returns null.
     */
    public final String getChartLabel(int type) {
        String tabTitle = null;
        switch (type) {
            case 0:
                tabTitle = "分时";
                break;
            case 12:
                tabTitle = "两日";
                break;
            case 13:
                tabTitle = "三日";
                break;
            case 14:
                tabTitle = "四日";
                break;
            case 15:
                tabTitle = "五日";
                break;
            default:
                break;
        }
        return tabTitle;
    }


    /**
     * Labels only the minute-period types 5–11, the same set showChartTab routes to the -1 tab.
     * Any other type returns null.
     */
    public final String getMinutePeriodLabel(int type) {
        String label = null;
        switch (type) {
            case 5:
                label = "1分";
                break;
            case 6:
                label = "5分";
                break;
            case 7:
                label = "15分";
                break;
            case 8:
                label = "30分";
                break;
            case 9:
                label = "60分";
                break;
            case 10:
                label = "120分";
                break;
            case 11:
                label = "240分";
                break;
            default:
                break;
        }
        return label;
    }

    /**
     * The argument is a tab type, not a position. The loop finds the first tab with that type and
     * highlights its index, and with no match the highlight stays put. Example: in portrait, type
     * 3 is at index 2, and type 0 matches nothing.
     */
    public final void selectTab(int pos) {
        for (int i = 0; i < chartTabs.size(); i++) {
            if (pos == ((ChartTab) chartTabs.get(i)).type) {
                tabHelper.handlePageSelected(i, false);
                return;
            }
        }
    }

    /**
     * Positions the popup so its arrow sits under the tab centre. The x margin is the tab's left
     * edge plus half its width, minus the arrow offset and half the arrow width. The y margin is
     * the tab bottom measured from the title bar top, minus the arrow height. showAtLocation gets
     * 0,0 because the popup places itself through these margins.
     */
    public final void showMinutePopup() {
        int[] location = new int[2];
        minuteTabView.getLocationOnScreen(location);

        int[] locationTitle = new int[2];
        mTitleBar.getLocationOnScreen(locationTitle);

        minutePopup.setMargin(
                location[0] + (minuteTabView.getWidth() / 2) - getResources().getDimensionPixelOffset(R.dimen.popupwindow_minute_arrow_position) - getResources().getDimensionPixelOffset(R.dimen.popupwindow_arrow_width) / 2,
                location[1] - locationTitle[1] + minuteTabView.getHeight() - getResources().getDimensionPixelOffset(R.dimen.popupwindow_arrow_height)
        );

        minutePopup.showAtLocation(minuteTabView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Same vertical rule as the minute popup, but aligned to the tab's left edge with no arrow
     * correction.
     */
    public final void showDayPopup() {
        int[] location = new int[2];
        dayTabView.getLocationOnScreen(location);

        int[] locationTitle = new int[2];
        mTitleBar.getLocationOnScreen(locationTitle);

        dayPopup.setMargin(
                location[0],
                location[1] - locationTitle[1] + dayTabView.getHeight() - getResources().getDimensionPixelOffset(R.dimen.popupwindow_arrow_height)
        );

        dayPopup.showAtLocation(dayTabView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Minute-period types highlight the -1 tab, give it the period label and mark the popup entry.
     * Every other type is selected by its own value. These types use tvMinuteTabTitle and
     * minutePopup, which exist only after the portrait initChartTab.
     */
    public void showChartTab(int type) {
        switch (type) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                tvMinuteTabTitle.setText(getMinutePeriodLabel(type));
                selectTab(-1);
                minutePopup.setSelectedMinute(type);
                break;
            default:
                selectTab(type);
                break;
        }
    }

    /**
     * The minute group is 0, 1 and 12–15. Leaving it stops and clears the minute view first, so it
     * no longer refreshes behind the visible K-line.
     */
    public void showChartView(int type) {

        switch (type) {
            case 0:
            case 1:
            case 12:
            case 13:
            case 14:
            case 15:
                mBinding.llMinute.setVisibility(View.VISIBLE);
                mBinding.kLineView.setVisibility(View.GONE);
                showMinuteView(type);
                break;
            default:
                mBinding.minuteView.stopRefresh();
                mBinding.minuteView.clear();
                mBinding.llMinute.setVisibility(View.GONE);
                mBinding.kLineView.setVisibility(View.VISIBLE);
                showKLineView(type);
                break;
        }
    }

    /**
     * Sets visibility again so that direct callers, not only showChartView, end in a consistent
     * state.
     */
    public void showMinuteView(int type) {
        mBinding.llMinute.setVisibility(View.VISIBLE);
        mBinding.kLineView.setVisibility(View.GONE);
        mBinding.minuteView.showMinuteView(marketEntity, type);
    }

    public void showKLineView(int type) {
        mBinding.llMinute.setVisibility(View.GONE);
        mBinding.kLineView.setVisibility(View.VISIBLE);
        mBinding.kLineView.showKLineView(marketEntity, type);
    }

    /**
     * Everything is relative to the point's baseValue. Example: newPrice 101 and baseValue 100
     * give a change of 1 and a rate of 0.01 for the formatter. The price and average are colored
     * by their sign against the base.
     */
    public void showMinuteMarker(MinutesData minutesData) {
        showMinuteHeader();
        int normalColor = ContextCompat.getColor(mContext, R.color.market_bar_title_label_text);

        mBinding.layoutMinuteHead.priceValue.setTextColor(getPriceTextColor(minutesData.newPrice - minutesData.baseValue, normalColor));
        mBinding.layoutMinuteHead.averagePrice.setTextColor(getPriceTextColor(minutesData.avgPrice - minutesData.baseValue, normalColor));

        String last = MarketUtil.getFormatRealPriceStr(minutesData.newPrice, marketEntity.accuracy);
        String upDown = MarketUtil.getFormatRealPriceStr(minutesData.newPrice - minutesData.baseValue, marketEntity.accuracy);

        mBinding.layoutMinuteHead.averagePrice.setText(MarketUtil.getFormatPriceStr(minutesData.avgPrice, marketEntity.accuracy));

        float price = MathUtil.convert2Float(last);
        float upDownLong = MathUtil.convert2Float(upDown);
        mBinding.layoutMinuteHead.priceValue.setText(MarketUtil.getFormatNewPriceStr(price, last));
        mBinding.layoutMinuteHead.upDown.setTextColor(MarketUtil.getUpDownColor(mContext, minutesData.newPrice - minutesData.baseValue));
        mBinding.layoutMinuteHead.upDown.setText(MarketUtil.getFormatUpDownStr(price, upDownLong, upDown) + "(" + MarketUtil.getFormatUpDownRateStr(price, upDownLong, (minutesData.newPrice - minutesData.baseValue) / minutesData.baseValue, false) + ")");
        mBinding.layoutMinuteHead.volume.setText(MathUtil.getFormatVolumn(minutesData.volume));
    }

    /**
     * The reference price is the previous candle's close, or the candle's own open for the first
     * one. Example: close 10.5 with a previous close of 10 gives 0.5 and a rate of 0.05. An adj of
     * 0 is shown as "--" in the neutral color.
     */
    public void showKLineMarker(List<StockListBean.StockBean> stockList, int position) {
        showKLineHeader();

        int normalColor = ContextCompat.getColor(mContext, R.color.market_bar_title_label_text);

        StockListBean.StockBean bean = stockList.get(position);

        float lastPrice;
        if (position == 0) {
            lastPrice = bean.open;
        } else {
            StockListBean.StockBean lastBean = stockList.get(position - 1);
            lastPrice = lastBean.close;
        }

        mBinding.layoutKLineHead.tvKLineMarkerOpen.setTextColor(this.getPriceTextColor(bean.open - lastPrice, normalColor));
        mBinding.layoutKLineHead.tvKLineMarkerClose.setTextColor(this.getPriceTextColor(bean.close - lastPrice, normalColor));
        mBinding.layoutKLineHead.tvKLineMarkerHigh.setTextColor(this.getPriceTextColor(bean.high - lastPrice, normalColor));
        mBinding.layoutKLineHead.tvKLineMarkerLow.setTextColor(this.getPriceTextColor(bean.low - lastPrice, normalColor));
        if (bean.adj == 0) {
            mBinding.layoutKLineHead.tvKLineMarkerAveragePrice.setTextColor(normalColor);
            mBinding.layoutKLineHead.tvKLineMarkerAveragePrice.setText("--");
        } else {
            mBinding.layoutKLineHead.tvKLineMarkerAveragePrice.setTextColor(this.getPriceTextColor(bean.adj - lastPrice, normalColor));
            mBinding.layoutKLineHead.tvKLineMarkerAveragePrice.setText(MarketUtil.getFormatPriceStr(bean.adj, marketEntity.accuracy));
        }

        float upDown = bean.close - lastPrice;
        int richColor = MarketUtil.getUpDownColor(mContext, upDown);
        mBinding.layoutKLineHead.tvKLineMarkerUpDown.setTextColor(richColor);
        mBinding.layoutKLineHead.tvKLineMarkerUpDownRate.setTextColor(richColor);
        mBinding.layoutKLineHead.tvKLineMarkerVolume.setText(MathUtil.getFormatVolumn(bean.volume));

        mBinding.layoutKLineHead.tvKLineMarkerOpen.setText(MarketUtil.getFormatPriceStr(bean.open, marketEntity.accuracy));
        mBinding.layoutKLineHead.tvKLineMarkerClose.setText(MarketUtil.getFormatPriceStr(bean.close, marketEntity.accuracy));
        mBinding.layoutKLineHead.tvKLineMarkerHigh.setText(MarketUtil.getFormatPriceStr(bean.high, marketEntity.accuracy));
        mBinding.layoutKLineHead.tvKLineMarkerLow.setText(MarketUtil.getFormatPriceStr(bean.low, marketEntity.accuracy));

        String upDownStr = MarketUtil.getFormatRealPriceStr(upDown, marketEntity.accuracy);
        float upDownF = MathUtil.convert2Float(upDownStr);
        mBinding.layoutKLineHead.tvKLineMarkerUpDown.setText(MarketUtil.getFormatUpDownStr(bean.close, upDownF, upDownStr));
        mBinding.layoutKLineHead.tvKLineMarkerUpDownRate.setText(MarketUtil.getFormatUpDownRateStr(bean.close, upDownF, (bean.close - lastPrice) / lastPrice, false));
    }

    /**
     * These three methods keep exactly one of the tab strip, the minute marker header and the
     * K-line marker header visible.
     */
    public void showMinuteHeader() {
        mBinding.magicIndicator.setVisibility(View.GONE);
        mBinding.layoutMinuteHead.rootView.setVisibility(View.VISIBLE);
        mBinding.layoutKLineHead.rootView.setVisibility(View.GONE);
    }

    public void showKLineHeader() {
        mBinding.magicIndicator.setVisibility(View.GONE);
        mBinding.layoutMinuteHead.rootView.setVisibility(View.GONE);
        mBinding.layoutKLineHead.rootView.setVisibility(View.VISIBLE);
    }

    public void showTab() {
        mBinding.magicIndicator.setVisibility(View.VISIBLE);
        mBinding.layoutMinuteHead.rootView.setVisibility(View.GONE);
        mBinding.layoutKLineHead.rootView.setVisibility(View.GONE);
    }

    /**
     * Clears the shared minute cache and the drawn data, and restarts the refresh only while the
     * intraday chart (type 0 or 1) is active.
     */
    public final void refreshMinuteChart() {
        MarketCacheManager.INSTANCE.clearMinutesData();
        mBinding.minuteView.stopRefresh();
        mBinding.minuteView.clear();
        if (chartType == 0 || chartType == 1) {
            mBinding.minuteView.startRefresh();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            Window _window = getWindow();
            _window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            _window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            _window.setStatusBarColor(Color.parseColor("#FF4081"));
            immersionBar = ImmersionBar.with(mActivity).fitsSystemWindows(true);
            immersionBar.init();
            LogUtil.e("chartType:" + chartType);
            chartType = 0;
        } else {
            //横屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            immersionBar = ImmersionBar.with(mActivity).fitsSystemWindows(false);
            immersionBar.init();
        }
        beforeInit();
        generateContentView();

        initView();
        initListener();
        initObservable();
        mViewModel.startRefreshMarket();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChartEvent event) {
        switch (event.type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                mBinding.kLineView.clearData();
                mBinding.kLineView.updateIndexParams(event.type);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MarketCacheManager.INSTANCE.clearMinutesData();
        MarketCacheManager.INSTANCE.clearKLineData();
    }
}
