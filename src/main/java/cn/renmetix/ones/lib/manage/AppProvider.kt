/*
 * Holds the process-wide Application, and optionally an activity lifecycle callback, in lateinit
 * fields. An inject overload must run first: reading a field that was never set throws
 * UninitializedPropertyAccessException.
 */
package cn.renmetix.ones.lib.manage

import android.app.Application
import cn.renmetix.ones.lib.callback.ActivityLifecycleCallbackImp

object AppProvider {
    private lateinit var application: Application
    private lateinit var mActivityLifecycleCallbackImp: ActivityLifecycleCallbackImp

    /**
     * This overload leaves the callback unset, so a later provideActivityLifecycleCallback call
     * throws.
     */
    fun inject(app: Application) {
        AppProvider.application = app
    }

    @JvmStatic
    fun inject(app: Application, activityLifecycleCallbackImp: ActivityLifecycleCallbackImp) {
        AppProvider.application = app
        AppProvider.mActivityLifecycleCallbackImp = activityLifecycleCallbackImp
    }

    @JvmStatic
    fun provide(): Application {
        return AppProvider.application
    }

    @JvmStatic
    fun provideActivityLifecycleCallback(): ActivityLifecycleCallbackImp {
        return AppProvider.mActivityLifecycleCallbackImp
    }
}
