/*
 * Drives the YanLian channel's gold trade screens end to end under a Robolectric runner. Each test
 * logs an investor in through TdHost, taps the main screen's menu entries by their captions and
 * follows every started activity with AppHost.next. Inputs are typed straight into TextViews, and
 * results are read back as texts, toasts or dialogs once AppHost.waitFor has polled for the
 * server's answers. The three tests use distinct investor ids and reset TdHost afterwards. Within
 * a test the order of steps matters, because each step reads the screen the previous one opened.
 */
package cn.renmetix.ones.pages.trade.td

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.renmetix.ones.App
import cn.renmetix.ones.AppHost
import cn.renmetix.ones.ChannelRunner
import cn.renmetix.ones.R
import cn.renmetix.ones.pages.mine.MineHost
import cn.renmetix.ones.pages.trade.td.ui.day.DayStatementActivity
import cn.renmetix.ones.pages.trade.td.ui.day.DayStatementDetailActivity
import cn.renmetix.ones.pages.trade.td.ui.pick.PickUpGoodsActivity
import cn.renmetix.ones.pages.trade.td.ui.pick.PickUpGoodsDetailActivity
import cn.renmetix.ones.pages.trade.td.ui.pick.PickUpGoodsQueryActivity
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferActivity
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferInFragment
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferOutFragment
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferSeriesDetailActivity
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferSeriesFragment
import cn.renmetix.ones.uikit.widget.pop.CalendarSelectPopView
import cn.renmetix.ones.uikit.widget.pop.SelectCalendarPopupWindow
import com.alibaba.fastjson.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Money in and out, daily statements and pick-up: the YanLian channel's menu entries. */
@RunWith(ChannelRunner::class)
@ChannelRunner.Channel("cn.renmetix.yanlian")
@Config(qualifiers = "h2000dp")
class GoldYanLianTest {

    @After
    fun clear() = TdHost.clear()

    /**
     * Looks the TextView up under root by id and replaces its text; a wrong id gives null from
     * findViewById and fails here with a NullPointerException.
     */
    private fun type(root: View, id: Int, text: String) {
        root.findViewById<TextView>(id).text = text
    }

    /**
     * Reads the current text as a String so it can be compared with expected values or parsed.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun moneyMovesInAndOutAndShowsInTheSeries() {
        // No setup block is passed, and the out page is later expected to offer exactly the
        // 20000.00 paid in here.
        val main = TdHost.loggedIn("G2301")
        AppHost.click(main.window.decorView, "出入金")
        val transfer = AppHost.next(main, FundsTransferActivity::class.java)!!.get()
        val moneyIn = TdHost.fragment(transfer, FundsTransferInFragment::class.java).requireView()
        // Waits until the in page shows its single-transfer limit, so the form is filled only
        // after that text has loaded.
        AppHost.waitFor("quota", moneyIn) { AppHost.texts(moneyIn).contains("单笔转入不超过50000000.00") }
        type(moneyIn, R.id.et_in_amount, "20000")
        // A five-digit password is typed first to trigger the 6-16 length check; the amount stays
        // as it is for the retry.
        type(moneyIn, R.id.et_transfer_password, "12345")
        AppHost.click(moneyIn, "确认入金")
        assertEquals("请输入6-16位资金密码", TdHost.toast())
        type(moneyIn, R.id.et_transfer_password, "123456")
        AppHost.click(moneyIn, "确认入金")
        // The accepted dialog's 查看详情 starts the series detail from the transfer activity, not from
        // main, so AppHost.next is asked about transfer.
        TdHost.dialogWith("入金已受理")
        TdHost.dialogClick("查看详情")
        val detail = AppHost.next(transfer, FundsTransferSeriesDetailActivity::class.java)!!.get()
        // Polls until the detail shows 已入账, then checks for the amount with two decimals.
        AppHost.waitFor("detail", detail.window.decorView) { TdHost.texts(detail).contains("已入账") }
        assertTrue(TdHost.texts(detail).contains("20000.00"))

        // The out tab lives in the same activity; typing waits until its available balance equals
        // the 20000 just paid in.
        AppHost.click(transfer.window.decorView, "出金")
        val moneyOut = TdHost.fragment(transfer, FundsTransferOutFragment::class.java).requireView()
        AppHost.waitFor("available", moneyOut) { text(moneyOut, R.id.tv_trans_available) == "20000.00" }
        // 20001 is one more than the available 20000.00, so the over-balance string resource is
        // expected as a toast.
        type(moneyOut, R.id.et_in_amount, "20001")
        type(moneyOut, R.id.et_transfer_password, "123456")
        AppHost.click(moneyOut, "确认出金")
        assertEquals(transfer.getString(R.string.funds_transfer_out_fund_not_more_than_residue), TdHost.toast())
        // The password typed for the refused try stays in its field, so only the amount changes.
        type(moneyOut, R.id.et_in_amount, "5000")
        AppHost.click(moneyOut, "确认出金")
        TdHost.dialogWith("出金已受理")
        TdHost.dialogClick("完成")

        // The history page, made next to the out page before the money went out, shows both once
        // the screen is opened again.
        AppHost.click(main.window.decorView, "出入金")
        val again = AppHost.next(main, FundsTransferActivity::class.java)!!.get()
        AppHost.click(again.window.decorView, "流水")
        val series = TdHost.fragment(again, FundsTransferSeriesFragment::class.java).requireView()
        // containsAll ignores order, so the check holds whichever of the two rows the series lists
        // first.
        AppHost.waitFor("series", series) { AppHost.texts(series).containsAll(listOf("+20000.00", "-5000.00")) }
    }

    @Test
    fun dailyStatementsListTheDaysAndOpenOne() {
        // lateinit because the investor is only assigned inside the setup lambda passed to
        // loggedIn; reading it before that lambda ran would throw.
        lateinit var investor: TdHost.Investor
        val main = TdHost.loggedIn("G2302") {
            // Deposits, then places two Au(T+D) orders, the first of quantity 2 at 900 and the
            // second of quantity 1, which the detail later expects as 2 opened and 1 closed.
            investor = it.deposit(1_000_000).order("Au(T+D)", "0", "0", "900", 2).order("Au(T+D)", "1", "1", "1", 1)
        }
        AppHost.click(main.window.decorView, "日结单")
        val days = AppHost.next(main, DayStatementActivity::class.java)!!.get()
        // The row clicked below is the screen's text at index 1, so more than two texts must be
        // present first.
        AppHost.waitFor("days", days.window.decorView) { TdHost.texts(days).size > 2 }
        // The day's profit is the closed lot's, its income that profit less the fees of both fills.
        val fills = MineHost.call("open/gold/v1/qryTrade", JSONObject().fluentPut("sessionID", investor.session)).getJSONArray("data")
        // The first fill's price minus the second's, times 1000; fills at 905 and 900 give (905 -
        // 900) * 1000 = 5000.
        val profit = (fills.getJSONObject(0).getDouble("price") - fills.getJSONObject(1).getDouble("price")) * 1000
        // Sums the fee of every fill returned; with fees 3 and 2 and the profit above, the income
        // expected is 5000 - 5 = 4995.
        val fees = (0 until fills.size).sumOf { fills.getJSONObject(it).getDouble("fee") }
        // Both amounts are compared within 0.01, because the screen shows rounded text that is
        // parsed back to a Double.
        assertEquals(profit, text(days.window.decorView, R.id.tv_profit).toDouble(), 0.01)
        assertEquals(profit - fees, text(days.window.decorView, R.id.tv_income).toDouble(), 0.01)
        // Clicks the view showing the screen's second text, then expects the day detail to start
        // from the list.
        AppHost.click(days.window.decorView, TdHost.texts(days)[1])
        val day = AppHost.next(days, DayStatementDetailActivity::class.java)!!.get()
        AppHost.waitFor("day", day.window.decorView) { TdHost.texts(day).contains("1000000.00") }
        // Each fill shows its own type; the position row, the day's opened and closed lots.
        assertTrue(TdHost.texts(day).containsAll(listOf("开多", "平多")))
        // The opened and closed counts match the quantities 2 and 1 of the two orders.
        assertEquals(listOf("2", "1"), listOf(R.id.tv_today_open_position, R.id.tv_today_close_position).map { text(day.window.decorView, it) })

        // The date bar's calendar: a tapped day opens that day's statement, 回到今天 today's.
        val shown = text(day.window.decorView, R.id.tv_date)
        TdHost.tap(day, R.id.layout_select_date)
        val calendar = AppHost.lastPopup()!! as SelectCalendarPopupWindow
        // A height of zero would mean the calendar was never laid out, and its day cells could not
        // be clicked.
        assertTrue(calendar.calendarView.height > 0)
        AppHost.click(calendar.calendarView, "1")
        // Tapping 1 keeps the shown year and month, the first eight characters as in yyyy-MM-, and
        // sets the day to 01.
        assertEquals(shown.substring(0, 8) + "01", text(day.window.decorView, R.id.tv_date))
        // Waits 600 ms before the date bar is tapped again.
        AppHost.idle(600)
        TdHost.tap(day, R.id.layout_select_date)
        // The same popup instance is reused: 回到今天 is looked up in its contentView without fetching
        // lastPopup again.
        AppHost.click(calendar.contentView, "回到今天")
        // Today's date, formatted in the default locale, must be what the bar shows after 回到今天.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), text(day.window.decorView, R.id.tv_date))
        // A day without positions covers their list; a day with positions takes the cover off.
        AppHost.waitFor("positions", day.window.decorView) { day.mPositionList.isNotEmpty() }
        // Copies the loaded positions into a new list, so the restoring call below gets them even
        // if mPositionList changes in between.
        val held = ArrayList(day.mPositionList)
        (day.application as App).initLoadSir() // as consent at the first start does
        day.showPositionList(emptyList())
        // isShown is false once the list or any ancestor is not VISIBLE.
        assertFalse(day.findViewById<View>(R.id.rv_position).isShown)
        day.showPositionList(held)
        assertTrue(day.findViewById<View>(R.id.rv_position).isShown)
    }

    @Test
    fun aPickUpIsAppliedListedShownAndRevoked() {
        // The deposit and the Au99.99 order leave stock that is short for 4000 but enough for
        // 2000, as the dialogs below expect.
        val main = TdHost.loggedIn("G2303") { it.deposit(10_000_000).order("Au99.99", "", "0", "900", 3) }
        AppHost.click(main.window.decorView, "提货")
        val pick = AppHost.next(main, PickUpGoodsActivity::class.java)!!.get()
        // Dismisses the dialog the pick-up screen may open on start, so it does not cover the
        // form.
        AppHost.dialog()?.dismiss()
        // 取消, or a tap on the backdrop above the rows, closes a list with nothing chosen.
        for (close in listOf<(View) -> Unit>({ AppHost.click(it, "取消") }, { TdHost.touch(it, 20f) })) {
            AppHost.click(pick.window.decorView, "提货品种")
            AppHost.idle(1000)
            val list = AppHost.lastPopup()!!
            close(list.contentView.rootView)
            assertFalse(list.isShowing)
            // The product field stays empty after both closes, so neither counted as a choice.
            assertEquals("", text(pick.window.decorView, R.id.tv_prod_code))
        }
        // Opens the list under a caption, waits a second for the popup, then picks the item in the
        // popup AppHost.popup returns.
        fun choose(caption: String, item: String) {
            AppHost.click(pick.window.decorView, caption)
            AppHost.idle(1000)
            TdHost.pick(AppHost.popup(), item)
        }
        // City and warehouse are chosen after the product, in that order.
        choose("提货品种", "Au99.99")
        choose("提货城市", "上海")
        choose("提货仓库", "上海金库")
        type(pick.window.decorView, R.id.et_real_name, "张三")
        type(pick.window.decorView, R.id.et_id_card, "11010519491231002X")
        type(pick.window.decorView, R.id.et_password, "123456")
        type(pick.window.decorView, R.id.et_confirm_password, "123456")
        // 1500 is not a whole multiple of 1000, so the first submit is refused by the weight rule.
        type(pick.window.decorView, R.id.et_quantum, "1500")
        AppHost.click(pick.window.decorView, "提交申请")
        TdHost.dialogWith("提货重量不可小于1000，且需为1000的整数倍")
        TdHost.dialogClick("确定")
        // 4000 passes the weight rule but is more than the stock available.
        type(pick.window.decorView, R.id.et_quantum, "4000")
        AppHost.click(pick.window.decorView, "提交申请")
        TdHost.dialogWith("可提库存不足")
        TdHost.dialogClick("确定")
        type(pick.window.decorView, R.id.et_quantum, "2000")
        AppHost.click(pick.window.decorView, "提交申请")
        TdHost.dialogWith("提货申请已提交")
        TdHost.dialogClick("确定")
        // Confirming the accepted dialog starts the query list from the pick-up screen.
        val sheets = AppHost.next(pick, PickUpGoodsQueryActivity::class.java)!!.get()
        AppHost.waitFor("sheet", sheets.window.decorView) { TdHost.texts(sheets).contains("2000g") }
        AppHost.click(sheets.window.decorView, "2000g")
        val detail = AppHost.next(sheets, PickUpGoodsDetailActivity::class.java)!!.get()
        AppHost.waitFor("warehouse", detail.window.decorView) { TdHost.texts(detail).contains("上海金库") }
        // The sheet's pick-up period, from its day to its end date.
        assertTrue(text(detail.window.decorView, R.id.tv_start_date).matches(Regex("\\d{4}/\\d{2}/\\d{2} - \\d{4}/\\d{2}/\\d{2}")))
        // Taps the row's arrow before 撤销申请 is clicked, then confirms the dialog.
        TdHost.tap(sheets, R.id.ll_arrow)
        AppHost.click(sheets.window.decorView, "撤销申请")
        TdHost.dialogClick("确定")
        AppHost.waitFor("revoked", sheets.window.decorView) { TdHost.texts(sheets).contains("已撤销") }

        // The date filter: 取消 keeps the range, a start after the end is refused, and a range
        // before the sheet's day reloads the list without it.
        fun filter(): CalendarSelectPopView {
            // Clicks the first child of ll_right, the filter button, and returns the popup shown
            // last; each call opens the filter again.
            sheets.findViewById<ViewGroup>(R.id.ll_right).getChildAt(0).performClick()
            return AppHost.lastPopup()!! as CalendarSelectPopView
        }
        AppHost.click(filter().contentView, "取消")
        val range = filter()
        // displayDate.time is in milliseconds, and 86_400_000 ms is one day, so the next line puts
        // the start a day after the end.
        val end = range.binding.endDatePicker.displayDate.time
        range.binding.startDatePicker.setDisplayValue(Date(end + 86_400_000))
        AppHost.click(range.contentView, "确定")
        assertEquals(sheets.getString(R.string.query_wrong_select_date), TdHost.toast())
        // Moves the start to 20 days and the end to 10 days before the old end, which gives a
        // valid order.
        range.binding.startDatePicker.setDisplayValue(Date(end - 20 * 86_400_000L))
        range.binding.endDatePicker.setDisplayValue(Date(end - 10 * 86_400_000L))
        AppHost.click(range.contentView, "确定")
        // An accepted range closes the popup, unlike the refused one.
        assertFalse(range.isShowing)
        // The revoked sheet's text is gone once the list has reloaded for the earlier range.
        AppHost.waitFor("the earlier range", sheets.window.decorView) { !TdHost.texts(sheets).contains("已撤销") }
    }
}
