package cn.renmetix.ones.uikit

import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.enums.StatusCode
import cn.renmetix.ones.uikit.base.ui.BaseLoadActivity
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel
import cn.renmetix.ones.uikit.widget.TitleBar
import cn.renmetix.ones.uikit.widget.loadcallback.ErrorCallback
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingCallback
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A screen on BaseLoadActivity: the title bar above the page, and the load pages LoadSir lays over
 * the page as the view model and the screen ask.
 */
class LoadScreenTest : AppTest() {

    class ListViewModel : BaseLoadViewModel() {
        /**
         * Counts the calls, so the test can see the single reload a retry asks for.
         */
        var refreshes = 0

        override fun refresh() {
            refreshes++
        }
    }

    /** Test-only screen: a plain page, no refresh layout, LoadSir over the page. */
    class ListScreen : BaseLoadActivity<ViewBinding, ListViewModel>() {
        lateinit var page: View

        override fun getViewModel() = ListViewModel::class.java

        override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ViewBinding {
            page = FrameLayout(inflater.context).apply { addView(TextView(context).apply { text = "rows" }) }
            // The page is added to the parent only when asked; a parent must be passed in that
            // case.
            if (attach2Parent) parent!!.addView(page)
            return ViewBinding { page }
        }

        /**
         * There is no refresh layout, so every load state is shown through LoadSir.
         */
        override fun getRefreshLayout(): SmartRefreshLayout? = null

        /**
         * LoadSir wraps this page only, so the title bar stays outside the load layout.
         */
        override fun onAttachLoadStatusView(): View = page

        override fun initView() {
            super.initView()
            setTitle("委托查询")
        }
    }

    @Before
    fun initLoadSir() {
        // As App.initLoadSir registers them.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(NoDataCallback())
            .commit()
    }

    /** The page LoadSir shows: the screen's own page, or the load page laid over it. */
    private fun ListScreen.shown(): View = mLoadService!!.loadLayout.let { it.getChildAt(it.childCount - 1) }

    @Test
    fun screenShowsItsTitleBarAndTheLoadPagesOfItsViewModel() {
        val screen = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        val bar = screen.findViewById<TitleBar>(R.id.title_bar)
        assertEquals("委托查询", bar.title.toString())
        // The bar and the load layout share a parent, so load pages cover the page but never the
        // title bar.
        assertSame(bar.parent, screen.mLoadService!!.loadLayout.parent)
        assertSame(screen.page, screen.shown())

        screen.mViewModel.setNoData(true)
        // The state change reaches the screen through posted work, which has to run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("暂无数据", screen.shown().findViewById<TextView>(R.id.tvError).text.toString())
        // The page is hidden under the load page, not removed.
        assertEquals(View.INVISIBLE, screen.page.visibility)

        screen.mViewModel.setNoData(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(screen.page, screen.shown())
        assertEquals(View.VISIBLE, screen.page.visibility)

        // An error page's retry shows the loading page and asks the view model to load again.
        screen.showLoadingLayout(StatusCode.LOAD_TIMEOUT)
        screen.shown().findViewById<View>(R.id.tv_reload).performClick()
        val progress = screen.shown().findViewById<ImageView>(R.id.iv_progress)
        // A running animation shows that the loading page has replaced the error page.
        assertTrue((progress.drawable as AnimationDrawable).isRunning)
        // Exactly one refresh, coming from the retry tap.
        assertEquals(1, screen.mViewModel.refreshes)
    }
}
