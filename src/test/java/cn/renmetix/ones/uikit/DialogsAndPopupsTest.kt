/*
 * Robolectric tests that the message dialog, the single-choice window and both calendar pop-ups
 * report what the user chose and then close. Each test builds the widget on a fresh activity and
 * clicks views found by their text or binding. Where a window shows through posted work, the main
 * looper is idled before the views are searched.
 */
package cn.renmetix.ones.uikit

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.renmetix.ones.AppTest
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.widget.pop.CalendarSelectPopView
import cn.renmetix.ones.uikit.widget.pop.SelectCalendarPopupWindow
import cn.renmetix.ones.uikit.widget.pop.SingleChoiceWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The dialogs and pop-ups hand back the button pressed or the item picked.
 */
class DialogsAndPopupsTest : AppTest() {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own set-up activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Searches the tree depth first and returns the first TextView whose text matches exactly, or
     * null when none does.
     */
    private fun findText(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * Runs the tasks queued on the main looper, such as the work of showing a window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun messageDialogTellsWhichButtonWasPressedAndCloses() {
        val pressed = mutableListOf<Int>()
        // The callback receives the index of the button pressed. The right button reports 0 and
        // the left reports -1, as checked at the end of the test.
        val revoke = DialogUtils.showMessage(activity, "确认撤单？", arrayOf("撤单")) { pressed += it }
        revoke.findViewById<TextView>(R.id.tvRight).apply { assertEquals("撤单", text.toString()) }.performClick()
        assertFalse(revoke.isShowing)

        val cancelled = DialogUtils.showMessage(activity, "确认撤单？", arrayOf("撤单")) { pressed += it }
        cancelled.findViewById<View>(R.id.tvLeft).performClick()
        assertFalse(cancelled.isShowing)
        // Both presses are reported, in the order they were made.
        assertEquals(listOf(0, -1), pressed)
    }

    @Test
    fun singleChoiceHandsBackThePickedRow() {
        val window = SingleChoiceWindow(activity)
        window.setListContent(listOf("1手", "5手", "10手"))
        var picked = -1
        window.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                picked = position
            }
        })
        window.show()
        idle()
        // The row, not its text, takes the tap.
        (findText(window.window!!.decorView, "5手")!!.parent as View).performClick()
        assertEquals(1, picked)
        // The window also keeps the picked row as its current selection.
        assertEquals(1, window.curSelectPosition)
        assertFalse(window.isShowing)
    }

    @Test
    fun calendarHandsBackTheTappedDayAndCloses() {
        val popup = SelectCalendarPopupWindow(activity)
        val picked = mutableListOf<String>()
        // Each date is formatted as yyyyMMdd, so it can be compared as a plain string.
        popup.setOnDateSelectListener { picked += TimeUtils.getDateString(it, "yyyyMMdd") }
        // Preselecting 15 March 2024 makes the calendar open on that month, and it makes the later
        // tap on 15 a tap on the selected day.
        popup.setSeleletedDate(TimeUtils.getDateByString("20240315"))
        popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        assertTrue(findText(popup.calendarView, "2024年3月") != null)

        findText(popup.calendarView, "20")!!.performClick()
        // A tap on the selected day clears it, and is reported as well.
        findText(popup.calendarView, "15")!!.performClick()
        // Two taps give two reports, and the pop-up is closed afterwards.
        assertEquals(listOf("20240320", "20240315"), picked)
        assertFalse(popup.isShowing)
    }

    @Test
    fun calendarRangeHandsBackBothDatesOnlyWithinTheLimit() {
        val picked = mutableListOf<Pair<Int, List<String>?>>()
        // Each call is recorded as its type with the dates copied to a list; the dates may be
        // null.
        val listener = CalendarSelectPopView.OnPopItemClickListener { type, date -> picked += type to date?.toList() }

        // 1 December to 1 March is 91 days, one more than allowed.
        val tooLong = CalendarSelectPopView(activity, "20231201", "20240301", listener)
        tooLong.show()
        tooLong.binding.tvSure.performClick()
        // An over-long range only raises this toast and leaves the pop-up open.
        assertEquals("请选择90天内进行查询", ShadowToast.getTextOfLatestToast())
        assertTrue(tooLong.isShowing)

        val range = CalendarSelectPopView(activity, "20240101", "20240331", listener)
        range.show()
        range.binding.tvSure.performClick()
        assertFalse(range.isShowing)
        // Only the valid range is reported, with type 0 and both dates; the over-long one added
        // nothing.
        assertEquals(listOf(0 to listOf("20240101", "20240331")), picked)
    }
}
