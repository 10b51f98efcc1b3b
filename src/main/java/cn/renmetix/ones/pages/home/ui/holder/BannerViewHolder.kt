/*
 * Shows the home advertisement carousel as a BlockViewHolder block. onCreate measures the screen,
 * sizes the ConvenientBanner and sets up the page indicator, looping and click handling. The block
 * stays hidden until setNewData receives a non-empty list, which also hands the pages to the
 * banner. onResume starts the automatic paging and onPause stops it. Each page is an ADViewHolder
 * that loads the entry's image at banner size, and a tap opens the entry's link through
 * ActionManager.
 */
package cn.renmetix.ones.pages.home.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.LayoutHomeBannerBinding
import cn.renmetix.ones.lib.utils.ClickFilter
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.ScreenUtil
import cn.renmetix.ones.manage.ActionManager
import cn.renmetix.ones.pages.home.data.BannerAdEntity
import cn.renmetix.ones.uikit.utils.ImageLoader
import cn.renmetix.ones.uikit.widget.banner.ConvenientBanner
import cn.renmetix.ones.uikit.widget.banner.holder.CBViewHolderCreator
import cn.renmetix.ones.uikit.widget.banner.holder.Holder
import cn.renmetix.ones.uikit.widget.roundedimageview.RoundedImageView
import com.app.hubert.guide.util.ScreenUtils

/**
 *   首页广告轮播图
 */
class BannerViewHolder : BlockViewHolder<MutableList<BannerAdEntity>, LayoutHomeBannerBinding>() {

    /**
     * Width and height applied to the banner and used as the image load size. Both stay 0 until
     * onCreate sets them.
     */
    private var screenWidth = 0
    private var bannerHeight = 0
    /**
     * Built in onCreate and passed to setPages, so each banner page gets its own ADViewHolder.
     */
    private var viewHolderCreator: CBViewHolderCreator? = null
    /**
     * The last list given to setNewData. onItemClick reads it to map a tapped position to its
     * link.
     */
    private var data: MutableList<BannerAdEntity>? = null
    //轮播间隔时长
    private val loopInterval = 5

    /**
     * super.onCreate has already run initView while screenWidth and bannerHeight were still 0.
     * That is why initView runs a second time here, after the sizes are known.
     */
    override fun onCreate(context: Context, parentView: ViewGroup) {
        super.onCreate(context, parentView)
        screenWidth = ScreenUtil.getScreenWidth()
        // The height keeps a fixed ratio to the screen width. For example, a width of 1080 gives
        // 1080 × 0.29154518 ≈ 314.87, which truncates to 314.
        bannerHeight = (screenWidth * 0.29154518f).toInt()
        viewHolderCreator = CBViewHolderCreator { createAdViewHolder() }
        //尺寸确定后重新初始化控件
        initView()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): LayoutHomeBannerBinding {
        return LayoutHomeBannerBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initView() {
        // The block starts hidden so that an empty carousel never shows. Only setNewData with a
        // non-empty list makes it visible.
        contentView.visibility = View.GONE
        val layoutParams = mBinding.convenientBanner.layoutParams

        layoutParams.height = bannerHeight
        layoutParams.width = screenWidth
        mBinding.convenientBanner.layoutParams = layoutParams

        mBinding.convenientBanner
            .setPageIndicator(
                intArrayOf(
                    R.drawable.icon_point_normal,
                    R.drawable.icon_point_selected
                )
            )
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)

        //Banner 点击
        mBinding.convenientBanner.setOnItemClickListener { position -> onItemClick(position) }
        // initView runs twice, so this setup and the click listener are applied twice. Each call
        // sets the same values again.
        mBinding.convenientBanner.setCanLoop(true)
    }

    override fun onResume() {
        super.onResume()
        mBinding.convenientBanner.startTurning(loopInterval)
    }

    override fun onPause() {
        super.onPause()
        mBinding.convenientBanner.stopTurning()
    }

    /**
     * The list is stored even when it is empty. After that, clicks resolve against the new list.
     */
    override fun setNewData(data: MutableList<BannerAdEntity>) {
        this.data = data
        if (!CollectionUtil.isEmpty(data)) {
            contentView.visibility = View.VISIBLE
            mBinding.convenientBanner.setPages(viewHolderCreator, data)
        } else {
            contentView.visibility = View.GONE
        }
    }

    private fun onItemClick(position: Int) {
        // Repeated taps that ClickFilter counts as a double click on the banner are ignored.
        if (ClickFilter.isDoubleClick(mBinding.convenientBanner)) return
        data?.let {
            // The banner position is used directly as an index into the list given to setNewData.
            val bannerADEntity = it[position]
            ActionManager.action(mContext, bannerADEntity.link)
        }
    }

    /**
     *  创建广告布局
     */
    private fun createAdViewHolder(): ADViewHolder {
        return ADViewHolder()
    }

    private inner class ADViewHolder : Holder<BannerAdEntity> {

        private var imageView: RoundedImageView? = null

        /**
         * Each page gets 16dp of horizontal padding and a 4dp radius on all four corners. The
         * image is stretched with FIT_XY to fill the view.
         */
        override fun createView(context: Context): View {
            imageView = RoundedImageView(context)
            imageView?.let {
                it.setPadding(
                    ScreenUtils.dp2px(mContext, 16),
                    0,
                    ScreenUtils.dp2px(mContext, 16),
                    0
                )
                it.scaleType = ImageView.ScaleType.FIT_XY
                val padding4 = ScreenUtils.dp2px(mContext, 4).toFloat()
                it.setCornerRadius(padding4, padding4, padding4, padding4)
            }
            return imageView!!
        }

        override fun UpdateUI(
            context: Context,
            position: Int,
            bannerAdEntity: BannerAdEntity
        ) {
            val src = bannerAdEntity.src
            val localSrc = bannerAdEntity.localSrc
            // A remote src takes priority and localSrc is only the fallback. If both are null,
            // nothing is loaded. Both paths use the default_banner placeholder and request the
            // image at the banner's width and height.
            if (src != null) {
                ImageLoader.loadImage(
                    context,
                    src,
                    R.mipmap.default_banner,
                    imageView,
                    screenWidth,
                    bannerHeight
                )
            } else {
                localSrc?.let {
                    ImageLoader.loadImage(
                        context,
                        localSrc,
                        R.mipmap.default_banner,
                        imageView,
                        screenWidth,
                        bannerHeight
                    )
                }
            }
        }
    }
}
