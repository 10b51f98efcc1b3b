/*
 * Robolectric tests of the app's own widgets. Each test builds the widget on a fresh activity and
 * drives it the way a user or the screen would: clicks, touch events, explicit measure passes or
 * main-looper time. It then checks what the widget shows or reports. The show helper sets the view
 * as content and measures and lays it out at an exact size, so widths and child views are ready at
 * once. The findText helper finds the view to tap by its text.
 */
package cn.renmetix.ones.uikit.widget

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.manage.NightModeManager
import cn.renmetix.ones.uikit.widget.banner.ConvenientBanner
import cn.renmetix.ones.uikit.widget.banner.holder.CBViewHolderCreator
import cn.renmetix.ones.uikit.widget.banner.holder.Holder
import cn.renmetix.ones.uikit.widget.banner.view.CBLoopViewPager
import cn.renmetix.ones.uikit.widget.text.AutoTextView
import cn.renmetix.ones.uikit.widget.text.ClearEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

class WidgetsTest : AppTest() {

    /**
     * A new activity is built for each test, because JUnit makes a new instance per test.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Measures and lays the view out by hand at exactly width by height, 1080 by 1920 unless given
     * otherwise, so its size and children exist without waiting for a frame.
     */
    private fun show(view: View, width: Int = 1080, height: Int = 1920): View {
        activity.setContentView(view, ViewGroup.LayoutParams(width, height))
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return view
    }

    /**
     * Searches the tree depth first and returns the first TextView whose text matches exactly, or
     * null when none does.
     */
    private fun findText(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun stateViewShowsTheStateAndReportsItsLink() {
        val stateView = StateView(activity)
        val clicked = mutableListOf<Int>()
        stateView.setOnClick { clicked += it }

        // A click on the link reports the state code given here, 5, as checked just below.
        stateView.setState(5, "暂无委托", 0, "查看历史委托")
        assertEquals(View.VISIBLE, stateView.visibility)
        val link = findText(stateView, "查看历史委托")!!
        link.performClick()
        assertEquals(listOf(5), clicked)

        // A state set without link text hides the link and shows the message.
        stateView.setState(2, "网络不可用")
        assertEquals(View.GONE, link.visibility)
        assertEquals(View.VISIBLE, findText(stateView, "网络不可用")!!.visibility)

        // State 0 hides the whole view.
        stateView.setState(0)
        assertEquals(View.GONE, stateView.visibility)
    }

    @Test
    fun switchTapFlipsItAndTellsTheListenerButSetStateDoesNot() {
        val switch = SwitchView(activity)
        val told = mutableListOf<String>()
        switch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn() { told += "on" }
            override fun toggleToOff() { told += "off" }
        })
        // setState turns the switch on without telling the listener. The two clicks then report
        // off and then on.
        switch.setState(true)
        switch.performClick()
        switch.performClick()
        assertEquals(listOf("off", "on"), told)
    }

    @Test
    fun pwdCheckShowsAndHidesTheLinkedPassword() {
        val edit = EditText(activity)
        val check = PwdCheckView(activity)
        // The unchecked state is set before the EditText is linked, so linking applies password
        // masking straight away.
        check.setPwdChecked(false)
        check.setEditText(edit)
        assertTrue(edit.transformationMethod is PasswordTransformationMethod)
        // A click flips the check and shows the password as plain text.
        check.performClick()
        assertTrue(edit.transformationMethod is HideReturnsTransformationMethod)
    }

    @Test
    fun bannerLoopsTurnsByItselfAndReportsTheDataIndex() {
        val banner = ConvenientBanner(activity)
        val clicked = mutableListOf<Int>()
        banner.setCanLoop(true)
        banner.setOnItemClickListener { clicked += it }
        banner.setPages(CBViewHolderCreator { TextHolder() }, listOf("a", "b", "c"))
        show(banner)
        // The loop pager is the banner's first grandchild; this depends on the banner's own
        // layout.
        val pager = (banner.getChildAt(0) as ViewGroup).getChildAt(0) as CBLoopViewPager
        assertEquals(0, pager.realItem)

        // After five seconds of main-looper time, the banner has moved on one page, from data
        // index 0 to 1.
        banner.startTurning(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, pager.realItem)
        // Going back two pages from index 1 wraps round the three items: 1 - 2 = -1, which maps to
        // 2. realItem gives the data index, not the pager position.
        pager.currentItem = pager.currentItem - 2
        assertEquals(2, pager.realItem)
        // Once turning stops, ten more seconds pass and the page stays where it was.
        banner.stopTurning()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(2, pager.realItem)

        // The banner is laid out again, so the page now shown has its views in place before "c" is
        // searched for.
        show(banner)
        findText(pager, "c")!!.performClick()
        // The click reports the data index, 2, not the pager's position.
        assertEquals(listOf(2), clicked)
    }

    /**
     * createView stores the TextView it makes, and UpdateUI writes into it. The lateinit field
     * means createView must run before UpdateUI.
     */
    private class TextHolder : Holder<String> {
        private lateinit var view: TextView
        override fun createView(context: android.content.Context): View = TextView(context).also { view = it }
        override fun UpdateUI(context: android.content.Context, position: Int, data: String) {
            view.text = data
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun autoTextShrinksToTheWidthGivenAndGrowsBack() {
        val text = AutoTextView(activity)
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f)
        text.text = "1234567890.12345"
        // An exact width of 120 px is too narrow for this text at 40 px, so the view shrinks its
        // text size until the text fits.
        text.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        assertTrue(text.textSize < 40f)
        assertTrue(text.paint.measureText(text.text.toString()) <= 120)
        // With up to 2000 px allowed, the text size goes back to the 40 px it was given.
        text.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
        assertEquals(40f, text.textSize, 0f)
    }

    @Test
    fun clearEditTextEmptiesOnTapOnItsButton() {
        val edit = ClearEditText(activity)
        show(FrameLayout(activity).apply { addView(edit, ViewGroup.LayoutParams(600, 120)) })
        edit.setText("abc")
        // Index 2 of the relative drawables is the end one. The clear button stays hidden while
        // the field has no focus, even though it has text.
        assertNull(edit.compoundDrawablesRelative[2])
        edit.requestFocus()
        assertNotNull(edit.compoundDrawablesRelative[2])

        val time = SystemClock.uptimeMillis()
        // The touch lands 5 px inside the right padding edge, where the end drawable sits. y = 60
        // is the middle of the 120 px height.
        val x = edit.width - edit.paddingRight - 5f
        // A down and an up at the same point and time make a tap on the clear button.
        edit.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 60f, 0))
        edit.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, 60f, 0))
        assertEquals("", edit.text.toString())
        assertNull(edit.compoundDrawablesRelative[2])
    }

    @Test
    fun dividerGoesUnderEachRowButTheLast() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { text = "row" }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        val divider = DividerItemDecoration(activity, 0)
        list.addItemDecoration(divider)
        show(list)

        // Asks for each laid-out row's offsets with an empty RecyclerView.State.
        val offsets = (0 until 3).map { i ->
            Rect().also { divider.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
        // The first two rows get the same space below them, and the last row gets none.
        assertTrue(offsets[0].bottom > 0)
        assertEquals(offsets[0], offsets[1])
        assertEquals(Rect(), offsets[2])
    }

    @Test
    fun nightModeButtonSwitchesNightMode() {
        // The night-mode state is shared, so the test checks only that one click flips whatever
        // state it found.
        val before = NightModeManager.isNightMode()
        NightModeView(activity).performClick()
        assertEquals(!before, NightModeManager.isNightMode())
    }
}
