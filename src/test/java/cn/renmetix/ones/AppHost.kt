package cn.renmetix.ones

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.PopupWindow
import android.widget.TextView
import android.window.SplashScreen
import android.window.SplashScreenView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.AppServer
import standin.QuoteServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Robolectric as the app's host: starts the stand-in servers where the "ones.local" setting points,
 * launches the manifest's launcher activity (App.onCreate runs first) and plays the system's part of
 * the splash screen, which Robolectric leaves out: it hands the splash view over, so the app's exit
 * animation and what follows it run.
 */
object AppHost {

    /** The system splash screen of one activity: it keeps the app's exit listener. */
    class SystemSplash : SplashScreen {
        var listener: SplashScreen.OnExitAnimationListener? = null
        override fun setOnExitAnimationListener(listener: SplashScreen.OnExitAnimationListener) {
            this.listener = listener
        }
        override fun clearOnExitAnimationListener() {
            listener = null
        }
        /**
         * Theme changes are ignored.
         */
        override fun setSplashScreenTheme(themeId: Int) {}
    }

    fun startServers() {
        val (host, port) = System.getProperty("ones.local")!!.split(":")
        AppServer.start(host, port.toInt())
        QuoteServer.start(host, port.toInt() + 1)
    }

    /** Runs the main looper, and the app's work on other threads, for that long. */
    fun idle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        do {
            // Runs the main-looper tasks due within 100ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep lets background threads run and post their results.
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Idles until done() holds, for up to millis; a timeout names what was awaited and, given a
     * view, what that view shows.
     */
    fun waitFor(what: String = "", shown: View? = null, millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        // done() is checked once more after the deadline, so success at the last moment still
        // passes.
        while (!done() && System.currentTimeMillis() < end) idle(100)
        if (!done()) throw AssertionError("timed out: $what " + (shown?.let { texts(it) } ?: ""))
    }

    /** The window added last (a popup shown over the screen). */
    fun popup(): View {
        // WindowManagerGlobal keeps its views in a private list, in the order the windows were
        // added, so the last one is the newest.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).last() as View
    }

    /** Launches SplashActivity as the launcher does and ends the system splash. */
    fun launch(): ActivityController<SplashActivity> {
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        val splash = SystemSplash()
        val shadow = shadowOf(controller.get())
        // Set before setup(), so the app's onCreate finds this splash and gives it its exit
        // listener.
        shadow.javaClass.getDeclaredField("splashScreen").apply { isAccessible = true }.set(shadow, splash)
        controller.setup()
        idle()
        // The app sets its listener only after the first idle. Without a listener, no exit
        // animation runs.
        splash.listener?.onSplashScreenExit(splashView(controller.get()))
        // The longer idle lets the exit animation and the screen after it finish.
        idle(1500)
        return controller
    }

    private fun splashView(context: Context): SplashScreenView {
        val builder = Class.forName("android.window.SplashScreenView\$Builder")
            .getConstructor(Context::class.java).newInstance(context)
        // Builder methods are reached by reflection. The icon is 96 px.
        builder.javaClass.getMethod("setIconSize", Int::class.java).invoke(builder, 96)
        builder.javaClass.getMethod("setCenterViewDrawable", Drawable::class.java)
            .invoke(builder, context.getDrawable(R.mipmap.logo))
        return builder.javaClass.getMethod("build").invoke(builder) as SplashScreenView
    }

    /** The activity the given one started last, built and resumed, or null. */
    fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T>? {
        // Takes the intent off the started list, so each one is returned once.
        val intent = shadowOf(from).nextStartedActivity ?: return null
        // A different class gives null, and its intent is used up all the same.
        if (intent.component?.className != type.name) return null
        val controller = Robolectric.buildActivity(type, intent).setup()
        idle(1500)
        return controller
    }

    /**
     * Only a dialog that is still showing; a dismissed one gives null.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Taps the view whose text is that text: the click lands on it or on the first parent that takes clicks. */
    fun click(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text && it.isShown }
            ?: throw AssertionError("no \"$text\" on the screen: " + texts(root))
        // Climbs to the first ancestor with a click listener, which is where a touch would land.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("\"$text\" takes no click")).performClick()
        idle()
    }

    /** Taps the item of a list or grid that shows the text, as a finger on it does. */
    fun clickItem(root: View, text: String) {
        var item = find(root) { it is TextView && it.text.toString() == text && it.isShown }
            ?: throw AssertionError("no \"$text\" on the screen: " + texts(root))
        // Climbs to the AdapterView's direct child, the view getPositionForView expects. The cast
        // throws if the text sits in no AdapterView.
        while (item.parent !is AdapterView<*>) item = item.parent as View
        val list = item.parent as AdapterView<*>
        val position = list.getPositionForView(item)
        list.performItemClick(item, position, list.getItemIdAtPosition(position))
        idle()
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        // Depth-first, parent before its children; the first match wins.
        if (test(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                find(root.getChildAt(i), test)?.let { return it }
            }
        }
        return null
    }

    /** The popup window shown last, still shown or closed since; null before any. */
    fun lastPopup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** The view as it stands, drawn into a bitmap. */
    private fun drawn(root: View): Bitmap =
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }

    /** Draws the view as it stands into target/NAME.png, for a person to look at. */
    fun screenshot(name: String, root: View): File {
        // Drawn at the view's laid-out size, at least 1x1, so a view with no size still draws.
        val bitmap = drawn(root)
        // Relative to the working directory; target/ must already exist or the write throws.
        val file = File("target/$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The colour a person sees at that point of the view, as its window draws it. */
    fun pixel(view: View, x: Int, y: Int): Int {
        // Draws the whole window, so views above this one count, then offsets by the view's place
        // in it.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return drawn(view.rootView).getPixel(at[0] + x, at[1] + y)
    }

    /** The texts the screen shows, in order. */
    fun texts(root: View): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            // Hidden views, and everything inside them, are skipped.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }
}
