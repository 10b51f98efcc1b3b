/*
 * Loads each view-binding class compiled for the app and for uikit, and inflates its layout inside
 * a themed FragmentActivity. Every failure is gathered into one report rather than stopping at the
 * first. The second test reads the market files through MarketViewModel and MarketCacheHelper.
 */
package cn.renmetix.ones.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import cn.renmetix.ones.AppTest
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.MarketCacheHelper
import cn.renmetix.ones.pages.market.vm.MarketViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class ResourcesTest : AppTest() {

    /** Every binding class of the app and of uikit inflates its layout and finds each view it binds, of its type. */
    @Test
    fun everyLayoutInflatesAndBindsThroughItsBinding() {
        // An activity, so that fragment containers can hold their fragments.
        val context = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val inflater = LayoutInflater.from(context)
        val failures = ArrayList<String>()
        var count = 0
        for (dir in listOf("cn/renmetix/ones/databinding", "cn/renmetix/ones/uikit/databinding")) {
            // Class names come from the compiled output under target/classes, so the test depends
            // on the working directory and a finished compile. list() returns null, and !! fails,
            // when the folder is missing.
            val names = File("target/classes/$dir").list()!!.filter { it.endsWith("Binding.class") }
            for (name in names) {
                val type = Class.forName(dir.replace('/', '.') + "." + name.removeSuffix(".class"))
                count++
                try {
                    val parent = FrameLayout(context)
                    // View binding generates a three-argument inflate(inflater, parent,
                    // attachToParent). A layout whose root is merge has only inflate(inflater,
                    // parent), which attaches to parent.
                    val threeArgs = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    if (threeArgs != null) {
                        threeArgs.invoke(null, inflater, parent, false)
                    } else {
                        type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                    }
                } catch (e: Exception) {
                    // Reflection wraps the layout's error in InvocationTargetException, so the
                    // deepest cause is the one reported.
                    var cause: Throwable = e
                    while (cause.cause != null) cause = cause.cause!!
                    failures.add(type.simpleName + ": " + cause)
                }
            }
        }
        // Guards against a scan that finds few or no classes and so would pass with nothing
        // checked.
        assertTrue(count > 170)
        // The joined failures form the assertion message, so one run lists every broken binding.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    @Test
    fun theShippedMarketFilesParse() {
        val market = MarketViewModel()
        // The gold file must include these four codes, and the futures file these three exchanges.
        assertTrue(market.getGoldFile()!!.map { it.code }.containsAll(listOf("24832", "25344", "33024", "253441")))
        assertTrue(market.getFileFutures().map { it.code }.containsAll(listOf("SHFE", "DCE", "CZCE")))
        assertEquals("Au(T+D)", MarketCacheHelper.getOptionMarket()[0].instID)
    }
}
