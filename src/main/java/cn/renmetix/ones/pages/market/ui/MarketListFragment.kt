/*
 * Shows one category of market quotes as a list with two sortable header columns, and for futures
 * adds a row of product-type tabs above it. Two lists hold the data. originList keeps the entries
 * in load order, and list is the copy the adapter displays. Sorting, tab filtering and pinning
 * rearrange list, and "restore order" rebuilds it from originList. Loading starts in initResume,
 * which chooses a source by category. Loaders fill both lists through updateListsAndGetCodes, and
 * the product-code string they produce is passed to the view model so it can refresh quotes. Most
 * list changes run on the main thread and end with notifyDataSetChanged, because the adapter holds
 * the same list object.
 */
package cn.renmetix.ones.pages.market.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentMarketList2Binding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.bean.ProductType
import cn.renmetix.ones.lib.event.MarketListEvent
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.lib.type.MarketType
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.view.IMarketPushFragment
import cn.renmetix.ones.pages.market.adapter.MarketListAdapter
import cn.renmetix.ones.pages.market.listener.MarketListCallback
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.market.util.SortComparator
import cn.renmetix.ones.pages.market.vm.MarketListViewModel
import cn.renmetix.ones.uikit.base.ui.BaseLoadFragment
import cn.renmetix.ones.uikit.utils.SizeUtils
import cn.renmetix.ones.uikit.widget.pop.OptionalPPW
import cn.renmetix.ones.uitls.ChannelUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections
import java.util.Queue

class MarketListFragment : BaseLoadFragment<FragmentMarketList2Binding, MarketListViewModel>(),
    IMarketPushFragment {
    /**
     * 行情类型 对应MarketType
     */
    internal var category: String? = null

    /**
     * The adapter shows this exact instance, so every change must be followed by a notify call.
     * Click handlers index into it by adapter position.
     */
    internal val list = ArrayList<MarketEntity>()
    /**
     * Unsorted reference order. Sort type 0 and tab filtering rebuild list from it, and pinning
     * and deletion change it alongside list.
     */
    internal val originList = ArrayList<MarketEntity>()
    /**
     * When set through setProductTypes, slot 0 is always the synthetic "-1" entry, followed by the
     * server types.
     */
    private val productTypes: MutableList<ProductType?> = ArrayList<ProductType?>()

    /**
     * Chooses between the two comparator pairs of the change column: 2/3 when true, 4/5 when
     * false.
     */
    private var isUpDownMode = false

    private lateinit var mFragmentContainerHelper: FragmentContainerHelper
    private lateinit var commonNavigator: CommonNavigator
    /**
     * Id of the tab last applied by initFuturesProductListByProductType. It stays null until a tab
     * filter runs, and applySortType uses it to decide how to restore order.
     */
    private var currentProductType: String? = null

    /**
     * Comma-joined product codes of the visible list, as MarketUtil.getProductCodes builds them.
     * Kept in step with mViewModel.prodCodes.
     */
    var mProdCodes: String? = null

    internal lateinit var mAdapter: MarketListAdapter

    private val comparatorType0 = SortComparator(0)
    private val comparatorType1 = SortComparator(1)

    private val comparatorType2 = SortComparator(2)
    private val comparatorType3 = SortComparator(3)

    private val comparatorType4 = SortComparator(4)
    private val comparatorType5 = SortComparator(5)

    /**
     * Passed by reference to the adapter, so changes made by either side are shared.
     */
    internal var selectedStates = SparseBooleanArray()
    internal var stateArray = SparseArray<Queue<Boolean>>()


/**
 * The lock covers only the launch. The closure runs afterwards in a new scope with no dispatcher,
 * which means Dispatchers.Default, so two calls can still overlap.
 */
@Synchronized
    fun rspMarketList(result: List<MarketEntity>) {
        CoroutineScope(Job()).launch(block = MarketListFragmentRspMarketListClosure(result, this))
    }

    /**
     * 设置品种类型切换列表，首项为主力
     */
    fun setProductTypes(types: List<ProductType?>?) {
        // A null argument is ignored. An empty list still gives one tab, the synthetic "-1" entry,
        // so the tab bar appears with only that tab.
        if (types != null) {
            productTypes.clear()
            val type = ProductType()
            type.id = "-1"
            type.name = "主力"
            productTypes.add(type)
            productTypes.addAll(types)
            setupProductTypeTabs()
        }
    }

    /**
     * Removes visible entries whose instID matches any deleted code, along with their cached
     * option market and their first copy in originList. Example: list [A,B,C] with deleted [B]
     * leaves list [A,C], and B is dropped from originList. Entries that are only in originList are
     * not touched. A null instID throws.
     */
    fun removeDeletedProducts(deletedProductCodes: List<String?>) {
        if (!CollectionUtil.isEmpty(deletedProductCodes)) {
            val iterator = list.iterator()
            var deleteCode = false
            while (iterator.hasNext()) {
                val entity = iterator.next()
                val instID = entity.instID!!
                for (prodCode in deletedProductCodes) {
                    if (TextUtils.equals(prodCode, instID)) {
                        iterator.remove()
                        MarketCacheHelper.deleteOptionMarket(instID)
                        val originListIterator = originList.iterator()
                        while (originListIterator.hasNext()) {
                            val entity2 = originListIterator.next()
                            if (TextUtils.equals(instID, entity2.instID)) {
                                originListIterator.remove()
                                break
                            }
                        }
                        deleteCode = true
                        // One match is enough for this entity. Leave the inner loop so the outer
                        // iterator moves on.
                        break
                    }
                }
            }
            // Only a real removal triggers the notify, the code recompute and the quote refresh
            // restart, so a no-op call costs nothing.
            if (deleteCode) {
                mAdapter.notifyDataSetChanged()
                mProdCodes = MarketUtil.getProductCodes(list)
                mViewModel.prodCodes.setValue(mProdCodes)
                mViewModel.restartMarketRefresh()
            }
        }
    }

    /**
     * Applies a change-column sort, where 0 restores order, and 1 and 2 pick a comparator by
     * isUpDownMode. In the restore case, while a product tab is active, the list is refiltered
     * from originList instead of being copied whole, so the tab filter is kept.
     */
    fun applySortType(sortType: Int) {
        when (sortType) {
            0 -> {
                val productType = currentProductType
                if (productType != null) {
                    initFuturesProductListByProductType(productType)
                } else {
                    list.clear()
                    list.addAll(originList)
                    mAdapter.notifyDataSetChanged()
                }
            }

            1 -> {
                Collections.sort(list, if (isUpDownMode) comparatorType2 else comparatorType4)
                mAdapter.notifyDataSetChanged()
            }

            2 -> {
                Collections.sort(list, if (isUpDownMode) comparatorType3 else comparatorType5)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The work runs on IO inside the closure. needRefresh is true by default, and event 2000
     * passes false.
     */
    fun updateOptionMarket(needRefresh: Boolean = true) {
        CoroutineScope(Job()).launch {
            withContext(
                Dispatchers.IO,
                MarketListFragmentUpdateOptionMarketClosure1x1(this@MarketListFragment, needRefresh)
            )
        }
    }

    override fun getViewModelClass(): Class<*> {
        return MarketListViewModel::class.java
    }

    override fun createRefreshLayout(): SmartRefreshLayout? {
        return getMBinding().refreshLayout
    }

    override fun getMarketPush(): Boolean {
        return true
    }

    /**
     * Safety net: if the refresh header is still spinning one second after the base refresh, it is
     * closed.
     */
    override fun refreshData() {
        super.refreshData()
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (getMBinding().refreshLayout.isRefreshing()) {
                getMBinding().refreshLayout.finishRefresh()
            }
        }, 1000)
    }

    override fun initListener() {
        super.initListener()
        // Toggles between the change-amount and change-rate display, updates the header title and
        // adapter mode, then reapplies the current sort with the other comparator pair.
        getMBinding().listHeader.ivChange.setOnClickListener(View.OnClickListener {
            isUpDownMode = !isUpDownMode
            getMBinding().listHeader.arrowUpDownOrRate.setTitle(if (isUpDownMode) R.string.price_up_down else R.string.price_up_down_rate)
            mAdapter.setUpDownMode(isUpDownMode)
            resortAndNotify()
        })
        // Selecting a sort on one column resets the other column to 0, so only one column is
        // sorted at a time.
        getMBinding().listHeader.arrowUpDownOrRate.setOnSortSelectedCallback { sortType: Int ->
            getMBinding().listHeader.arrowPrice.setSortType(0)
            applySortType(sortType)
        }

        getMBinding().listHeader.arrowPrice.setOnSortSelectedCallback { sortType: Int ->
            getMBinding().listHeader.arrowUpDownOrRate.setSortType(0)
            // Price column: 0 copies originList back without regard to currentProductType, and 1
            // and 2 sort with comparators 0 and 1.
            when (sortType) {
                0 -> {
                    list.clear()
                    list.addAll(originList)
                    mAdapter.notifyDataSetChanged()
                }

                1 -> {
                    Collections.sort(list, comparatorType0)
                    mAdapter.notifyDataSetChanged()
                }

                2 -> {
                    Collections.sort(list, comparatorType1)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }

        getMBinding().listView.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Passes the whole visible list and the position, so the detail screen sees the
                // current sorted or filtered order.
                MarketDetailV2Activity.Companion.start(getHostContext(), list, position)
            }
        })

        // Opens the optional-action popup for the long-pressed row. The pin-to-top action is
        // supplied only for option lists and only when the row is not already first.
        getMBinding().listView.setOnItemLongClickListener(object : AdapterView.OnItemLongClickListener {
            override fun onItemLongClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ): Boolean {
                val marketPopInfo = list.get(position)

                val popWindow = OptionalPPW.Builder(getHostContext())
                    .remindBtn(false)
                    .create()
                popWindow.setiOption(
                    MarketListFragmentInitListenerOnItemLongClickClosure5x1(
                        this@MarketListFragment,
                        position,
                        marketPopInfo
                    )
                )
                if (position == 0 || !TextUtils.equals(
                        category,
                        "option"
                    )
                ) {
                    popWindow.showDown(
                        view,
                        list.get(position),
                        ChannelUtil.hasFutures(),
                        null
                    )
                } else {
                    popWindow.showDown(
                        view,
                        list.get(position),
                        ChannelUtil.hasFutures()
                    ) { v: View? ->
                        if (ChannelUtil.hasFutures()) {
                            // Pin storage depends on the channel: the futures cache when futures
                            // are available, the option market cache otherwise.
                            FuturesCacheManager.toppingOptionMarket(
                                list.get(position)
                            )
                        } else {
                            MarketCacheHelper.toppingOptionMarket(
                                list.get(position)
                            )
                        }
                        // Moves the entity to index 0 in both lists. The visible list is moved
                        // only when a matching instID is found in originList.
                        val originListIterator = originList.iterator()
                        while (originListIterator.hasNext()) {
                            val originEntity = originListIterator.next()
                            if (originEntity.instID == list.get(
                                    position
                                ).instID
                            ) {
                                originListIterator.remove()
                                originList.add(0, originEntity)

                                val item = list.get(position)
                                list.removeAt(position)
                                list.add(0, item)

                                mAdapter.notifyDataSetChanged()
                                break
                            }
                        }
                        popWindow.dismiss()
                    }
                }
                // Returning true consumes the long press, so no item click follows.
                return true
            }
        })
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        if (bundle != null) {
            // Key written by newInstance. Without arguments, category stays null and initResume
            // loads nothing.
            category = bundle.getString("marketCategory")
        }
    }

    /**
     * Reapplies the change-column sort after the display mode changes. In sort state 0 it only
     * notifies, without restoring originList order.
     */
    fun resortAndNotify() {
        when (getMBinding().listHeader.arrowUpDownOrRate.getSortType()) {
            0 -> {
                mAdapter.notifyDataSetChanged()
            }

            1 -> {
                Collections.sort(list, if (isUpDownMode) comparatorType2 else comparatorType4)
                mAdapter.notifyDataSetChanged()
            }

            2 -> {
                Collections.sort(list, if (isUpDownMode) comparatorType3 else comparatorType5)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: MarketListEvent) {
        when (event.flag) {
            1000 -> mAdapter.setBoothUpDownMode(
                MarketCacheHelper.getBoothUpDownMode()
            )

            1010 -> mAdapter.setShowState(
                MarketCacheHelper.getShowTradeState()
            )

            2000 -> if (TextUtils.equals(
                    category,
                    "option"
                )
            ) {
                updateOptionMarket(false)
            }

            2001 -> if (TextUtils.equals(
                    category,
                    "option"
                )
            ) {
                // The event's dateString is compared against instID here. Every matching entry is
                // dropped from originList, then list is rebuilt from it, which also drops any
                // active sort.
                val dateString = event.dateString

                val newList = ArrayList<MarketEntity>()
                for (entity in originList) {
                    if (entity.instID == dateString) {
                        continue
                    }
                    newList.add(entity)
                }

                originList.clear()
                originList.addAll(newList)

                list.clear()
                list.addAll(originList)
                mAdapter.notifyDataSetChanged()

                mProdCodes = MarketUtil.getProductCodes(list)
                mViewModel.prodCodes.setValue(mProdCodes)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so quotes restart after the fragment comes back to the front.
        mViewModel.startMarketRefresh()
    }

    override fun initObservable() {
        super.initObservable()
        // All four observers are bound to the fragment's lifecycle and dispatch to closures that
        // take this fragment.
        mViewModel.missingProductCodes.observe(
            this,
            MarketListFragmentSamAndroidxLifecycleObserverClosure0(MarketListFragmentInitObservableClosure(this))
        )
        mViewModel.futuresMarketList.observe(
            this,
            MarketListFragmentSamAndroidxLifecycleObserverClosure0(MarketListFragmentInitObservableClosure2(this))
        )
        mViewModel.productTypes.observe(
            this,
            MarketListFragmentSamAndroidxLifecycleObserverClosure0(MarketListFragmentInitObservableClosure3(this))
        )
        mViewModel.marketEntities.observe(
            this,
            MarketListFragmentSamAndroidxLifecycleObserverClosure0(MarketListFragmentInitObservableClosure4(this))
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMarketList2Binding {
        return FragmentMarketList2Binding.inflate(inflater, container, false)
    }

    /**
     * Chooses a loader by category. The precious-metal check comes first, then futures, then
     * "option". A category matching none of them loads nothing.
     */
    override fun initResume() {
        super.initResume()
        if (MarketType.isPreciousMetalType(category)) {
            CoroutineScope(Job()).launch {
                initGoldMarketList()
            }
        } else if (MarketType.isFuturesType(category)) {
            initFuturesMarketList()
        } else if (TextUtils.equals(category, "option")) {
            updateOptionMarket()
        }
    }

    /**
     * Builds one tab per productTypes entry. A tap on the tab already applied is ignored. Any
     * other tap moves the indicator and refilters list. Finishes by applying the "-1" tab.
     */
    fun setupProductTypeTabs() {
        if (!CollectionUtil.isEmpty(productTypes)) {
            getMBinding().llMarketType.setVisibility(View.VISIBLE)
            commonNavigator = CommonNavigator(getHostContext())
            commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return productTypes.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    indicator.setColors(
                        ContextCompat.getColor(
                            getHostContext(),
                            R.color.black_333333
                        )
                    )
                    indicator.setLineWidth(SizeUtils.dp2px(8f).toFloat())
                    indicator.setLineHeight(SizeUtils.dp2px(2f).toFloat())
                    indicator.setRoundRadius(SizeUtils.dp2px(15f).toFloat())
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                    return indicator
                }

                override fun getTitleView(context: Context?, i: Int): IPagerTitleView? {
                    val titleView = SimplePagerTitleView(getHostContext())
                    titleView.setText(productTypes.get(i)!!.name)
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    titleView.setNormalColor(
                        ContextCompat.getColor(
                            getHostContext(),
                            R.color.baseui_text_gray_999999
                        )
                    )
                    titleView.setSelectedColor(
                        ContextCompat.getColor(
                            getHostContext(),
                            R.color.baseui_text_black_333333
                        )
                    )
                    titleView.getPaint().setFakeBoldText(true)
                    titleView.setOnClickListener(View.OnClickListener { v: View? ->
                        val choosetype = productTypes.get(i)!!.id
                        // Comparing with currentProductType avoids rebuilding the list when the
                        // active tab is tapped again.
                        if (TextUtils.equals(
                                currentProductType,
                                productTypes.get(i)!!.id
                            )
                        ) {
                            return@OnClickListener
                        }
                        // mFragmentContainerHelper is assigned below, after the adapter is set.
                        // That is safe only because taps arrive after this method returns.
                        mFragmentContainerHelper.handlePageSelected(i, true)
                        if (choosetype != null) {
                            initFuturesProductListByProductType(choosetype)
                        }
                    })
                    return titleView
                }
            })
            val magicIndicator = getMBinding().miProductType
            magicIndicator.setNavigator(commonNavigator)
            mFragmentContainerHelper = FragmentContainerHelper()
            mFragmentContainerHelper.attachMagicIndicator(getMBinding().miProductType)

            // This does nothing if originList is still empty. In that case the data loader applies
            // "-1" itself once the entries arrive, so tabs and data can come in either order.
            initFuturesProductListByProductType("-1")
        } else {
            getMBinding().llMarketType.setVisibility(View.GONE)
        }
    }

    /**
     * 绑定表格相关头部view
     */
    override fun bindRefreshLayout() {
        // Prepares both header columns with sort state 0, makes the price column non-sortable, and
        // creates the adapter over the shared list and state arrays.
        super.bindRefreshLayout()
        getMBinding().listHeader.arrowPrice.setTitle(R.string.new_price)
        getMBinding().listHeader.arrowPrice.setSortType(0)
        getMBinding().listHeader.arrowPrice.setSortable(false)
        getMBinding().listHeader.arrowUpDownOrRate.setTitle(R.string.price_change_ratio)
        getMBinding().listHeader.arrowUpDownOrRate.setSortType(0)
        // Bottom padding is set to 0 for FUTURES_TOP and for non-futures categories. Other futures
        // categories keep the padding from the layout.
        if (TextUtils.equals(category, "FUTURES_TOP") || !MarketType.isFuturesType(
                category
            )
        ) {
            val topMargin = 0
            getMBinding().refreshLayout.setPadding(0, 0, 0, topMargin)
        }
        mAdapter = MarketListAdapter(
            getHostContext(),
            list,
            isUpDownMode,
            selectedStates,
            stateArray
        )
        mAdapter.setCallback(object : MarketListCallback {
            // Called when the adapter switches display mode itself. It syncs the field and header
            // title and reapplies the sort, but does not call setUpDownMode.
            override fun switchUpDownMode(isUpDownMod: Boolean) {
                isUpDownMode = isUpDownMod
                getMBinding().listHeader.arrowUpDownOrRate.setTitle(if (isUpDownMod) R.string.price_up_down else R.string.price_up_down_rate)
                resortAndNotify()
            }
        })
        mAdapter.setShowTop(ChannelUtil.hasFutures())
        mAdapter.setBoothUpDownMode(MarketCacheHelper.getBoothUpDownMode())
        mAdapter.setShowState(MarketCacheHelper.getShowTradeState())
        getMBinding().listView.setAdapter(mAdapter)
    }

    /**
     * Runs on the main thread. FUTURES_TOP has no product tabs and no top marker, and other
     * futures categories request their product types. With an empty futures cache it asks the view
     * model for the list. Otherwise it filters the cache by category and fills both lists.
     */
    fun initFuturesMarketList() {
        CoroutineScope(Job()).launch(Dispatchers.Main) {
            if (TextUtils.equals(category, "FUTURES_TOP")) {
                getMBinding().llMarketType.setVisibility(View.GONE)
                mAdapter.setShowTop(false)
            } else {
                mViewModel.reqFuturesProductType(category)
            }
            val marketEntities = FuturesCacheManager.futuresMarketList
            if (CollectionUtil.isEmpty(marketEntities)) {
                mViewModel.reqFuturesMarketList()
            } else {
                val entities = MarketUtil.getMarketByType(category, marketEntities)
                val productCodes = updateListsAndGetCodes(entities)
                // FUTURES_TOP hands its codes to the closure directly. Other categories first
                // apply the "-1" tab filter, which computes its own codes from the filtered list.
                if (TextUtils.equals(category, "FUTURES_TOP")) {
                    withContext(
                        Dispatchers.Main,
                        MarketListFragmentInitFuturesMarketListClosure1x1(this@MarketListFragment, productCodes)
                    )
                } else {
                    initFuturesProductListByProductType("-1")
                }
            }
        }
    }

    /**
     * Does nothing unless both the tabs and originList are non-empty, which is why both
     * setupProductTypeTabs and the loaders call it. "-1" keeps isTop entries and hides the top
     * marker. Any other id keeps entries whose marketType equals it. Example: for [A(top,X),
     * B(Y)], "-1" gives [A] and "Y" gives [B].
     */
    fun initFuturesProductListByProductType(productType: String) {
        if (!CollectionUtil.isEmpty(productTypes) && !CollectionUtil.isEmpty(originList)) {
            // On the main thread: the adapter's list may only change where the list view lays out.
            CoroutineScope(Job()).launch(Dispatchers.Main) {
                currentProductType = productType
                list.clear()
                if (TextUtils.equals(productType, "-1")) {
                    for (marketEntity in originList) {
                        if (marketEntity.isTop) {
                            list.add(marketEntity)
                        }
                    }
                    mAdapter.setShowTop(false)
                } else {
                    for (marketEntity: MarketEntity in originList) {
                        if (TextUtils.equals(marketEntity.marketType, productType)) {
                            list.add(marketEntity)
                        }
                    }
                    mAdapter.setShowTop(true)
                }
                val productCodes = MarketUtil.getProductCodes(list)
                withContext(
                    Dispatchers.Main,
                    MarketListFragmentInitFuturesProductListByProductTypeClosure1x1(this@MarketListFragment, productCodes)
                )
            }
        }
    }

    /**
     * Reads the source for the category on IO, then switches to the main thread to replace both
     * lists. The list change must happen on the main thread because the adapter reads list there.
     * An unmatched category leaves marketEntities null, so the lists stay unchanged.
     */
    suspend fun initGoldMarketList() {
        withContext(Dispatchers.IO) {
            var marketEntities: MutableList<MarketEntity>? = null
            when (category) {
                "option" ->
                    marketEntities = MarketCacheHelper.getOptionMarket()

                "24832" -> {
                    marketEntities = MarketUtil.getShangHaiGoldMarkets()
                    // When the split setting is off, the fold markets are appended to the same
                    // list after the regular ones.
                    if (!MarketCacheHelper.getSHGoldSplit()) {
                        marketEntities.addAll(MarketUtil.getFoldShangHaiGoldMarkets())
                    }
                }

                "24833" -> marketEntities = MarketUtil.getFoldShangHaiGoldMarkets()
                "25344" -> marketEntities = MarketUtil.getInternationalGoldMarkets()
                "33024" -> marketEntities = MarketUtil.getForeignExchangeMarkets()
                "253441" -> marketEntities = MarketUtil.getCharacteristicDataMarkets()
            }
            val productCodes = withContext(Dispatchers.Main) { updateListsAndGetCodes(marketEntities) }
            withContext(
                Dispatchers.Main,
                MarketListFragmentInitGoldMarketListClosure2x1(this@MarketListFragment, productCodes)
            )
        }
    }

    /**
     * Codes are computed before the null check, so a null input still returns a value but leaves
     * both lists untouched. No notify happens here, so callers must refresh the adapter.
     */
    fun updateListsAndGetCodes(marketEntities: List<MarketEntity>?): String? {
        val productCodes = MarketUtil.getProductCodes(marketEntities)

        if (marketEntities != null) {
            originList.clear()
            originList.addAll(marketEntities)
            list.clear()
            list.addAll(marketEntities)
        }
        return productCodes
    }

    /**
     * Same path as the cached branch of initFuturesMarketList, for a freshly fetched list: filter
     * by category, replace both lists, then hand off the codes for FUTURES_TOP or apply the "-1"
     * tab.
     */
    fun rspFuturesMarketList(marketEntities: List<MarketEntity>?) {
        CoroutineScope(Job()).launch(Dispatchers.Main) {
            val newMarketEntities =
                MarketUtil.getMarketByType(category, marketEntities)
            val result = updateListsAndGetCodes(newMarketEntities)
            if (TextUtils.equals(category, "FUTURES_TOP")) {
                withContext(
                    Dispatchers.Main,
                    MarketListFragmentRspFuturesMarketListClosure1x1(this@MarketListFragment, result)
                )
            } else {
                initFuturesProductListByProductType("-1")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(category: String?): MarketListFragment {
            val args = Bundle()
            args.putString("marketCategory", category)
            val fragment = MarketListFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
