package cn.renmetix.ones

import android.app.Application
import cn.renmetix.ones.lib.callback.ActivityLifecycleCallbackImp
import cn.renmetix.ones.lib.manage.AppProvider
import com.tencent.mmkv.MMKV
import standin.AppServer
import standin.QuoteServer
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Base of the tests of the parts below the app: starts what App.initComponents starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class AppTest {

    /**
     * Runs before every subclass test. The provider and the MMKV store must be set up before any
     * manager that reads them is touched.
     */
    @Before
    fun initComponents() {
        val app = RuntimeEnvironment.getApplication()
        AppProvider.inject(app, ActivityLifecycleCallbackImp())
        MMKV.initialize(app)
    }

    /**
     * Starts the stand-in server where the "ones.local" setting (see pom.xml) points the app.
     */
    fun startServers() {
        // ones.local is "host:port", and the !! fails at once if it is unset. The app server takes
        // that port and the quote server the next one: host:8080 gives 8080 and 8081.
        val (host, port) = System.getProperty("ones.local")!!.split(":")
        AppServer.start(host, port.toInt())
        QuoteServer.start(host, port.toInt() + 1)
    }

    /**
     * Runs the main looper, where the app's callbacks land, until done() holds.
     */
    fun waitFor(done: () -> Boolean) {
        // Gives up after ten seconds, so the assert below fails with "timed out" instead of the
        // test hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Lets work on other threads, such as server replies, move on between idles.
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
