/*
 * Shows the home page's market quotes as a swipeable grid of MarketView cells, six to a page in
 * two rows of three, with a line indicator under the pager when there is more than one page.
 * initMarket builds every page from a list and keeps that list in data, while marketViews holds
 * the cells in the same index order, so cell j displays data[j]. updateMarket relies on that
 * alignment to flag price-change animations and then tells every cell to refresh. Tapping a cell
 * opens the detail screen for its index, and the more link goes to the main market page.
 */
package cn.renmetix.ones.pages.home.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.LayoutHomeMarketBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.home.adapter.MarketPagerAdapter
import cn.renmetix.ones.pages.home.vm.HomeViewModel
import cn.renmetix.ones.pages.home.widget.MarketView
import cn.renmetix.ones.pages.market.ui.MarketDetailV2Activity
import cn.renmetix.ones.pages.market.util.MarketUtil
import cn.renmetix.ones.uitls.ActionUtil
import cn.renmetix.ones.uikit.utils.SizeUtils

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView

import android.graphics.Color

/**
 * 首页行情模块
 */
class MarketViewHolder(
    private val viewModel: HomeViewModel
) :
    BlockViewHolder<ArrayList<MarketEntity>, LayoutHomeMarketBinding>() {

    override fun setNewData(data: ArrayList<MarketEntity>) {

    }

    /**
     * Recreated on every successful initMarket call over the freshly built pageViews.
     */
    private var pagerAdapter: MarketPagerAdapter? = null
    /**
     * Number of pager pages from the last initMarket, rounded up so a partly filled page still
     * counts.
     */
    private var pageCount = 0

    /**
     * The list last given to initMarket; updateMarket and openMarketDetail index into it with the
     * same positions as marketViews.
     */
    private var data = arrayListOf<MarketEntity>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): LayoutHomeMarketBinding {
        return LayoutHomeMarketBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * One vertical LinearLayout per page, each holding rowsPerPage horizontal rows; cleared and
     * refilled by initMarket.
     */
    private val pageViews = arrayListOf<LinearLayout>()
    /**
     * All cells across all pages in data order, so marketViews[j] shows data[j]; updateMarket
     * depends on this alignment.
     */
    private val marketViews = arrayListOf<MarketView>()

    /**
     * Together with rowsPerPage this gives six cells per page; it is also each row's weightSum, so
     * a cell with weight 1 takes a third of the row width.
     */
    private val itemsPerRow = 3
    private val rowsPerPage = 2

    override fun initView() {
        mBinding.tvMore.setOnClickListener(::onMoreClick)

        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.gridViewPager)

        // Each pager callback is passed straight through to magicIndicator so its line position
        // tracks the scroll.
        mBinding.gridViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                mBinding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mBinding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mBinding.magicIndicator.onPageSelected(position)
            }
        })

    }

    /**
     * Pausing and resuming only call into the view model; the cells here change only when
     * initMarket or updateMarket is called.
     */
    override fun onPause() {
        super.onPause()
        viewModel.refreshMarket(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.initRecommendMarket()
    }

    fun initIndicator(pageCount: Int) {
        // With zero or one page there is nothing to switch between, so the indicator is hidden and
        // no navigator is built.
        if (pageCount <= 1) {
            mBinding.magicIndicator.visibility = View.GONE
            return
        }
        mBinding.magicIndicator.visibility = View.VISIBLE
        // A new navigator is built on each call so its count matches the pageCount passed in.
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return pageCount
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val dummyPagerTitleView = DummyPagerTitleView(context)
                // Titles are empty placeholders 12dp wide, and in MODE_MATCH_EDGE the line spans
                // one title, so each page gets a 12dp segment.
                dummyPagerTitleView.minimumWidth = SizeUtils.dp2px(12f)
                return dummyPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
                linePagerIndicator.roundRadius = SizeUtils.dp2px(1f).toFloat()
                linePagerIndicator.mode = LinePagerIndicator.MODE_MATCH_EDGE
                linePagerIndicator.setColors(Color.parseColor("#666666"))
                return linePagerIndicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
    }

    fun initMarket(datas: ArrayList<MarketEntity>) {
        try {
            // An empty list hides the whole block and leaves the previous pages, cells and data as
            // they were.
            if (CollectionUtil.isEmpty(datas)) {
                contentView.visibility = View.GONE
                return
            }
            contentView.visibility = View.VISIBLE
            data = datas

            pageViews.clear()
            marketViews.clear()

            val lp = mBinding.gridViewPager.layoutParams as LinearLayout.LayoutParams

            // Up to three items fill one row, so the half-height dimension is used; four or more
            // need the full two-row height.
            lp.height =
                mContext.resources.getDimensionPixelSize(if (data.size > itemsPerRow) R.dimen.home_market_list_height else R.dimen.home_market_list_height_half)

            mBinding.gridViewPager.layoutParams = lp

            // 页数向上取整
            pageCount = data.size / (rowsPerPage * itemsPerRow) + if (data.size % (rowsPerPage * itemsPerRow) > 0) 1 else 0

            // Example: with 7 items pageCount is 7 / 6 = 1 plus 1 for the remainder, so 2 pages;
            // on page 1, row 0 runs from index 6 to min(9, 7) = 7, one cell, and row 1 starts at
            // 9, past the end, so it is added empty.
            for (i in 0 until pageCount) {
                val pageLayout = LinearLayout(mContext)
                pageLayout.orientation = LinearLayout.VERTICAL
                for (j in 0 until rowsPerPage) {
                    val rowLay = LinearLayout(mContext)
                    rowLay.orientation = LinearLayout.HORIZONTAL
                    rowLay.weightSum = itemsPerRow.toFloat()

                    // Index of the first item in row j of page i, e.g. page 1 row 1 starts at 6 +
                    // 3 = 9.
                    var from = i * (rowsPerPage * itemsPerRow) + j * itemsPerRow

                    val size = Math.min(
                        from + itemsPerRow, data.size
                    )
                    for (k in from until size) {
                        val marketView = MarketView(mContext)
                        rowLay.addView(
                            marketView,
                            LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                                .apply { weight = 1f })
                        // k is fixed per cell, so the click reports the item's index in data, not
                        // its place on the page.
                        marketView.setOnClickListener {
                            onMarketClick(k, it)
                        }
                        marketView.initData(data[k])
                        marketViews.add(marketView)
                    }
                    pageLayout.addView(rowLay)
                }
                pageViews.add(pageLayout)
            }

            pagerAdapter = MarketPagerAdapter(pageViews)
            mBinding.gridViewPager.adapter = pagerAdapter

            initIndicator(pageCount)

        } catch (ex: Exception) {
            // Any exception during the build, such as from the layout params cast, is only
            // printed; pageViews and marketViews may then hold a partial build.
            ex.printStackTrace()
        }
    }

    private fun openMarketDetail(position: Int) {
        // Items whose instID is null ignore the tap.
        val marketEntity = data[position]
        if (marketEntity.instID != null) {
            // The detail screen receives the whole list plus the index, not just the tapped item.
            MarketDetailV2Activity.start(mContext, data, position)
        }
    }

    fun updateMarket(datas: ArrayList<MarketEntity>) {
        // An empty update is ignored, so cells keep their last values.
        if (CollectionUtil.isEmpty(datas)) {
            return
        }
        datas.let {
            for (i in it.indices) {
                for (j in data.indices) {
                    // Matches by instID and compares prices as formatted strings, both using the
                    // incoming item's accuracy, so only a difference that shows after formatting
                    // flags the cell; break stops at the first match for each incoming item.
                    if (it[i]?.instID == data[j]?.instID && MarketUtil.getFormatRealPriceStr(
                            it[i].last,
                            it[i].accuracy
                        ) != MarketUtil.getFormatRealPriceStr(data[j].last, it[i].accuracy)
                    ) {
                        // Valid because marketViews[j] is the cell built for data[j].
                        marketViews[j].playAnim = true
                        break
                    }
                }
            }
            // The flags are set before data is handed to MarketUtil.updateMarketList, so the
            // comparison above reads data as it stood before that call.
            MarketUtil.updateMarketList(
                it,
                data
            )

            // Every cell is refreshed, not only the flagged ones.
            for (marketView in marketViews) {
                marketView.update()
            }
        }
    }

    private fun onMarketClick(position: Int, view: View) {
        // Taps that ClickFilter reports as a double click are dropped and open nothing.
        if (ClickFilter.isDoubleClick(view)) {
            return;
        }
        openMarketDetail(position)
    }


    private fun onMoreClick(view: View) {
        ActionUtil.instance.gotoMainMarketPage()
    }
}
