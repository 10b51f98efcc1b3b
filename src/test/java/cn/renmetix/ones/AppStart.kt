package cn.renmetix.ones

import android.app.Activity
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the stand-in servers, starts the app from its launcher with
 * Robolectric as the host, agrees to the privacy prompt on first launch, then shows each bottom tab
 * of MainActivity: prints what the screen holds and writes its screenshot to target/start-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class AppStart {

    private fun show(name: String, activity: Activity, root: View = activity.window.decorView) {
        println("== $name (${activity.javaClass.simpleName})")
        AppHost.texts(root).forEach { println("   $it") }
        println("   screenshot: ${AppHost.screenshot("start-$name", root).absolutePath}")
    }

    @Test
    fun start() {
        AppHost.startServers()
        val splash = AppHost.launch()
        // The privacy dialog only appears while no consent is stored. When dialog() returns null,
        // this step is skipped and the run goes straight on.
        AppHost.dialog()?.let { dialog ->
            show("privacy", splash.get(), dialog.window!!.decorView)
            AppHost.click(dialog.window!!.decorView, "同意")
        }
        val main = AppHost.next(splash.get(), MainActivity::class.java)!!.get()
        // Gives the home page time to load before its texts are printed and its screenshot is
        // taken.
        AppHost.idle(3000)
        show("home", main)
        for ((name, label) in listOf("market" to main.getString(R.string.homepage_market), "trade" to main.getString(R.string.homepage_trade),
                "futures" to "期货", "sim" to "模拟", "mine" to main.getString(R.string.homepage_account))) {
            // A tab whose label this build doesn't show is skipped instead of failing the run, so
            // the futures and sim entries are optional.
            if (AppHost.find(main.window.decorView) { it is android.widget.TextView && it.text == label } == null) continue
            AppHost.click(main.window.decorView, label)
            AppHost.idle(2000)
            show(name, main)
        }
    }
}
