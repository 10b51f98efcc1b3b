package cn.renmetix.ones.lib.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered on the application so the app can tell which activity is in front.
 */
class ActivityLifecycleCallbackImp : Application.ActivityLifecycleCallbacks {

    /**
     * The activity resumed last; it stays set while the app is in the background and is cleared
     * only when that activity is destroyed.
     */
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Set on resume rather than on create or start, so it follows the activity that came to
        // the front most recently.
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity so that an older activity destroyed after a newer one resumed does
        // not clear the newer reference.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
