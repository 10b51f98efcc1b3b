/*
 * Lets the user find a futures product and pick it, either by browsing tabs or by typing a search
 * term. On start it takes the cached futures market list, or asks the view model to load one and
 * waits for marketList. populateMarkets builds one "recently browsed" tab plus one tab per market
 * type, and asks the view model which history products still exist; the answer on
 * missingProductCodes prunes the stored history. Typed text is matched against each market's
 * instID and name, and colored segments are built for a result list that replaces the tabs. A pick
 * from either source goes through setProductSelected, which records history, opens details or
 * returns the pick, and finishes. initView must run before initListener, because initListener uses
 * the lateinit adapter that initView creates.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivityFuturesSearchProductListBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.CacheManager
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.market.util.FuturesUtil
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.pages.trade.futures.adapter.FuturesSearchProductListAdapter
import cn.renmetix.ones.pages.trade.futures.data.SearchEntity
import cn.renmetix.ones.pages.trade.futures.data.SearchText
import cn.renmetix.ones.pages.trade.futures.vm.FuturesProductListViewModel
import cn.renmetix.ones.uikit.base.adapter.ViewPagerAdapter
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVMActivity
import cn.renmetix.ones.uikit.utils.SizeUtils
import cn.renmetix.ones.uikit.widget.DividerItemDecoration
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback

import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg

import java.util.Locale

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class FuturesSearchProductListActivity : BaseVMActivity<ActivityFuturesSearchProductListBinding, FuturesProductListViewModel>(),
    FuturesProductListFragment.Callback {


    /**
     * When true a pick opens the detail screen; when false it is returned to the caller through
     * setResult. It defaults to false until the launch bundle sets it.
     */
    private var jump2Detail = false

    /**
     * Wraps rvSearchResult. Its layout stays hidden while the query is empty, so the tab pager
     * shows instead.
     */
    private lateinit var loadService: LoadService<*>
    /**
     * Handed to the adapter and refilled in place by filterProducts. The item click handler
     * indexes this list by adapter position, so it must hold what the list currently shows.
     */
    private var searchResults: MutableList<SearchEntity> = mutableListOf()
    private lateinit var searchProductListAdapter: FuturesSearchProductListAdapter

    /**
     * Stays null until populateMarkets runs. The text watcher skips filtering while it is null,
     * and filterProducts searches only this list.
     */
    private var marketEntities: ArrayList<MarketEntity>? = null
    /**
     * Kept so that pruned history can be pushed into the recent tab after it is created.
     */
    private var recentProductsFragment: FuturesProductListFragment? = null
    /**
     * Snapshot of the cached browsing history, taken when the tabs are built.
     */
    private var recentlyBrowsedMarkets = ArrayList<MarketEntity>()

    companion object {

        // Extra key for the boolean that chooses between opening details and returning a result.
        const val JUMP_DETAIL = "jump2Detail"
        // Result extra key under which the picked MarketEntity is returned with RESULT_OK.
        const val SELECTED_PRODUCT = "selectedProduct"

        // Placed between the instID segments and the name segments of one result row.
        const val DIVIDER = "  "

        // Always launches in detail mode, so a pick opens the detail screen instead of returning a
        // result.
        fun start(context: Context) {
            val intent = Intent(context, FuturesSearchProductListActivity::class.java)
            intent.putExtra(JUMP_DETAIL, true)
            context.startActivity(intent)
        }

        // Lets the caller choose the mode. Passing false makes the pick come back through the
        // result intent under SELECTED_PRODUCT.
        fun start(context: Context, jump2Detail: Boolean) {
            val intent = Intent(context, FuturesSearchProductListActivity::class.java)
            val bundle = Bundle().apply {
                putBoolean(JUMP_DETAIL, jump2Detail)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivityFuturesSearchProductListBinding {
        return ActivityFuturesSearchProductListBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun getViewModel(): Class<FuturesProductListViewModel> {
        return FuturesProductListViewModel::class.java
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun initIntentBundle(bundle: Bundle?) {
        super.initIntentBundle(bundle)
        bundle?.let {
            // A missing extra reads as false, so a launch without it returns the selection to the
            // caller instead of opening details.
            jump2Detail = it.getBoolean(JUMP_DETAIL)
        }
    }

    /**
     * Registers search input, result clicks and cancel. This reads searchProductListAdapter, so
     * initView must already have created it.
     */
    override fun initListener() {
        super.initListener()
        // 添加文本变化监听
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Edits made before the market list arrives are ignored. The next edit after
                // loading runs the filter.
                marketEntities?.let {
                    filterProducts(mBinding.etSearch.text.toString())
                }
            }
        })

        // 搜索按钮点击事件
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // An IME GO action runs the same filter. With an empty query this switches back to
                // the tabs, and with no markets loaded it leaves the screen unchanged.
                filterProducts(mBinding.etSearch.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        searchProductListAdapter.setOnItemClickListener(object : ItemClickListener{
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // A result without a market entity is ignored, so nothing is recorded and the
                // screen stays open.
                val marketEntity = searchResults[position].marketEntity ?: return
                setProductSelected(marketEntity)
            }

        })
        // Cancel closes the screen without setting a result.
        mBinding.tvCancel.setOnClickListener {
            finish()
        }
    }

    override fun initObservable() {
        super.initObservable()
        // Fires when the view model finishes loading a market list that was not in the cache.
        mViewModel.marketList.observe(this) {
            showFuturesMarketList(it)
        }
        // Carries the history codes the view model reports as missing, answering the query sent
        // from populateMarkets.
        mViewModel.missingProductCodes.observe(this) {
            showDeletedProducts(it)
        }
    }

    override fun initView() {
        super.initView()

        // Registering with LoadSir lets the result list be swapped for success or no-data views.
        loadService = LoadSir.getDefault().register(mBinding.rvSearchResult)

        searchProductListAdapter = FuturesSearchProductListAdapter(mContext, searchResults)
        mBinding.rvSearchResult.adapter = searchProductListAdapter
        mBinding.rvSearchResult.addItemDecoration(DividerItemDecoration(mContext, 0))
        // Hidden at start so the tab pager is what the user sees first.
        loadService.loadLayout.visibility = View.GONE

        // A non-empty cache builds the tabs at once. Otherwise the tabs wait for marketList to
        // emit.
        val futuresMarketList = FuturesCacheManager.futuresMarketList
        if(CollectionUtil.isEmpty(futuresMarketList)){
            mViewModel.getFuturesMarketList()
        }else{
            populateMarkets(futuresMarketList)
        }
    }

    fun showFuturesMarketList(marketEntities: ArrayList<MarketEntity>){
        populateMarkets(marketEntities)
    }

    /**
     * Titles and fragments are added in the same order, so tab position N always shows page N.
     * Calling this again replaces the pager adapter and the indicator.
     */
    private fun populateMarkets(marketEntities: ArrayList<MarketEntity>) {
        this.marketEntities = marketEntities

        val titles = mutableListOf<String>()
        val fragments = mutableListOf<Fragment>()

        // The recent tab is always first and lists the cached history, not the full market list.
        titles.add("最近浏览")
        recentlyBrowsedMarkets = CacheManager.getInstance().futuresMarketsHistory
        recentProductsFragment = FuturesProductListFragment.newInstance("RECENTLY_BROWSE", recentlyBrowsedMarkets)
        fragments.add(recentProductsFragment!!)

        // Seven more tabs follow, each showing the markets that MarketUtil.getMarketByType selects
        // for its type.
        val marketTypes = arrayOf("FUTURES_TOP", "SHFE", "GFEX", "DCE", "CZCE", "CFFEX", "INE")
        repeat(marketTypes.size) {
            // A type without a known name gets an empty tab title, keeping titles aligned with
            // fragments.
            val marketName = FuturesUtil.getMarketName(marketTypes[it]) ?: ""
            titles.add(marketName)

            val filteredMarkets = MarketUtil.getMarketByType(marketTypes[it], marketEntities)
            fragments.add(FuturesProductListFragment.newInstance(marketTypes[it], filteredMarkets))
        }

        mBinding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        setupTabIndicator(titles)

        // 查询商品是否存在，不存在则从本地进行删除
        if (!CollectionUtil.isEmpty(recentlyBrowsedMarkets)) {
            // The instIDs of the history snapshot are sent for an existence check, and the reply
            // comes back through missingProductCodes.
            val params = ArrayListMsg()
            for (marketEntity in recentlyBrowsedMarkets) {
                params.add(marketEntity.instID)
            }
            mViewModel.queryExistProducts(params)
        }
    }

    /**
     * 商品不存在则从本地进行删除
     */
    fun showDeletedProducts(deletedProductCodes: List<String>) {
        // Rereads the history from the cache and removes each entry whose instID equals a reported
        // code. For example, history [A, B, C] with codes [B] becomes [A, C].
        if (!CollectionUtil.isEmpty(deletedProductCodes)) {
            val localHistory = CacheManager.getInstance().futuresMarketsHistory
            // Nothing to prune when the stored history is already empty.
            if (CollectionUtil.isEmpty(localHistory)) return
            var hasDeletedProducts = false
            val iterator = localHistory.iterator()
            while (iterator.hasNext()) {
                // An entry with a null instID throws here.
                val productCode = iterator.next().instID!!
                for (deletedProductCode in deletedProductCodes) {
                    if (TextUtils.equals(deletedProductCode, productCode)) {
                        iterator.remove()
                        hasDeletedProducts = true
                        break
                    }
                }
            }
            // Writes back and refreshes only when at least one entry was removed. The fragment is
            // updated only while it is attached.
            if (hasDeletedProducts) {
                CacheManager.getInstance().setFuturesMarketsHistory(localHistory)
                if(recentProductsFragment?.isAdded == true){
                    recentProductsFragment?.setNewData(localHistory)
                }
            }
        }
    }

    /**
     * Builds one title per entry in titles, with a fixed 18dp-wide rounded underline indicator.
     */
    private fun setupTabIndicator(titles: MutableList<String>) {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(ContextCompat.getColor(mContext, R.color.baseui_tab_indicator_color))
                indicator.lineWidth = SizeUtils.dp2pxF(18f)
                indicator.lineHeight = SizeUtils.dp2pxF(3f)
                indicator.roundRadius = SizeUtils.dp2pxF(15f)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }

            override fun getTitleView(context: Context?, position: Int): IPagerTitleView? {
                val simplePagerTitleView = SimplePagerTitleView(mContext)
                simplePagerTitleView.text = titles[position]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                simplePagerTitleView.normalColor = ContextCompat.getColor(mContext, R.color.baseui_text_gray_999999_7)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(mContext, R.color.baseui_tab_selected_text_color)
                simplePagerTitleView.paint.isFakeBoldText = true
                // Tapping a title switches the pager to the page at the same position.
                simplePagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = position
                }
                return simplePagerTitleView
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Binding keeps the indicator following swipes on the pager.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager);
    }

    /**
     * Callback from the tab fragments, so a pick there takes the same path as a pick from search
     * results.
     */
    override fun onProductSelected(marketEntity: MarketEntity) {
        setProductSelected(marketEntity)
    }

    fun setProductSelected(marketEntity: MarketEntity) {
        // History is updated first, so both branches record the pick.
        CacheManager.getInstance().addFuturesMarketsHistory(marketEntity)

        if (jump2Detail) {
            MarketDetailV2Activity.start(mContext, marketEntity)
        } else {
            // The picked entity travels back under SELECTED_PRODUCT with RESULT_OK.
            val intent = Intent().apply {
                putExtra(SELECTED_PRODUCT, marketEntity)
            }
            setResult(Activity.RESULT_OK, intent)
        }
        // The screen closes in both branches.
        finish()
    }

    /**
     * 过滤商品
     * 突出显示匹配的关键字
     */
    private fun filterProducts(query: String) {
        // An empty query hides the results and shows the tabs again, leaving the old results in
        // the list.
        val isQueryEmpty = TextUtils.isEmpty(query)
        if (isQueryEmpty) {
            // 切回到TabLayout子项
            loadService.loadLayout.visibility = View.GONE
            mBinding.productLayout.visibility = View.VISIBLE
        } else {
            // With no markets loaded a non-empty query changes nothing on screen.
            if (!CollectionUtil.isEmpty(marketEntities)) {
                val normalColor = ContextCompat.getColor(mContext, R.color.baseui_text_black_333333)
                val matchedColor = ContextCompat.getColor(mContext, R.color.yellow_D4B481)
                val tempResults = mutableListOf<SearchEntity>()
                // Each market yields one row: instID segments, DIVIDER, then name segments. For
                // query "cu" and a market "cu2405"/"Copper", the row is "cu" highlighted, "2405"
                // plain, the divider, then "Copper" plain.
                for (marketEntity in marketEntities!!) {
                    val searchTexts = mutableListOf<SearchText>()

                    // InstID
                    val instID = marketEntity.instID!!
                    val instIDMatches = findMatchRanges(instID, query)

                    // name
                    val name = marketEntity.name
                    val nameMatches = findMatchRanges(name, query)
                    val instIDSearchTexts = highlightMatches(instID, instIDMatches, normalColor, matchedColor)
                    val nameSearchTexts = highlightMatches(name, nameMatches, normalColor, matchedColor)
                    // 没有匹配
                    if (CollectionUtil.isEmpty(instIDSearchTexts) && CollectionUtil.isEmpty(nameSearchTexts)) {
                        // Markets that match in neither instID nor name are left out.
                        continue
                    }

                    // A part with no match is added whole in the normal color.
                    if (instIDSearchTexts != null) {
                        searchTexts.addAll(instIDSearchTexts)
                    } else {
                        searchTexts.add(SearchText(instID, normalColor))
                    }
                    searchTexts.add(SearchText(DIVIDER, normalColor))
                    if (nameSearchTexts != null) {
                        searchTexts.addAll(nameSearchTexts)
                    } else {
                        searchTexts.add(SearchText(name, normalColor))
                    }

                    val searchEntity = SearchEntity()
                    searchEntity.marketEntity = marketEntity
                    searchEntity.searchTexts = searchTexts

                    tempResults.add(searchEntity)
                }
                // Any non-empty query shows the result area in place of the tabs, even when
                // nothing matched.
                mBinding.productLayout.visibility = View.GONE
                loadService.loadLayout.visibility = View.VISIBLE
                // The list is replaced only when there are matches. Otherwise the no-data view
                // covers the previous contents.
                if (!CollectionUtil.isEmpty(tempResults)) {
                    searchResults.clear()
                    searchResults.addAll(tempResults)
                    searchProductListAdapter.notifyDataSetChanged()
                    loadService.showCallback(SuccessCallback::class.java)
                } else {
                    loadService.showCallback(NoDataCallback::class.java)
                }
            }
        }
    }

    /**
     * 获取匹配的索引范围
     */
    private fun findMatchRanges(source: String, query: String): List<Pair<Int, Int>> {
        // Both strings are lowercased in the default locale, so matching ignores case. Ranges are
        // inclusive start/end pairs, indexed into the source as given.
        val sourceLength = source.length
        val sourceLowerCase = source.lowercase(Locale.getDefault())
        val queryLowerCase = query.lowercase(Locale.getDefault())
        val matchRanges = mutableListOf<Pair<Int, Int>>()
        var index = 0
        // The search steps forward by one after each hit, so overlapping hits are found. A source
        // of one character never enters the loop and yields no ranges.
        while (index < sourceLength - 1) {
            index = sourceLowerCase.indexOf(queryLowerCase, index)
            if (index == -1) break
            // A hit that starts at or before the end of the previous range extends that range. For
            // source "aaa" and query "aa", hits at 0 and 1 merge into (0, 2). For "abab" and "ab",
            // hits at 0 and 2 stay as (0, 1) and (2, 3).
            if (matchRanges.size > 0) {
                val lastRange = matchRanges[matchRanges.size - 1]
                if (index <= lastRange.second) {
                    matchRanges[matchRanges.size - 1] = Pair(lastRange.first, index + query.length - 1)
                } else {
                    matchRanges.add(Pair(index, index + query.length - 1))
                }
            } else {
                matchRanges.add(Pair(index, index + query.length - 1))
            }
            index += 1
        }
        return matchRanges
    }

    /**
     * 索引范围高亮
     */
    private fun highlightMatches(source: String, matchRanges: List<Pair<Int, Int>>, normalColor: Int, matchedColor: Int): List<SearchText>? {
        // Null, not an empty list, tells filterProducts to show the whole source in the normal
        // color.
        if (CollectionUtil.isEmpty(matchRanges)) {
            return null
        }
        // Splits the source into alternating plain and highlighted pieces that together cover it
        // in order. For example, "cu2405" with range (0, 1) gives "cu" highlighted and "2405"
        // plain.
        var start = 0
        val searchTexts = mutableListOf<SearchText>()
        val matchCount = matchRanges.size
        for (i in 0 until matchCount) {
            val range = matchRanges[i]
            // Text before the first range is added once, only when that range does not start at 0.
            if (i == 0 && range.first > 0) {
                searchTexts.add(SearchText(source.substring(0, matchRanges[i].first), normalColor))
            }
            // The range end is inclusive, hence the +1 in the substring.
            searchTexts.add(SearchText(source.substring(range.first, range.second + 1), matchedColor))
            start = range.second + 1
            // The gap between this range and the next is plain text. Adjacent ranges such as (0,
            // 1) and (2, 3) produce an empty gap piece.
            if (i + 1 < matchCount) {
                searchTexts.add(SearchText(source.substring(start, matchRanges[i + 1].first), normalColor))
            } else {
                // Trailing text after the last range is added only when the range stops before the
                // final character.
                if (range.second < source.length - 1) {
                    searchTexts.add(SearchText(source.substring(range.second + 1), normalColor))
                }
            }
        }
        return searchTexts
    }
}
