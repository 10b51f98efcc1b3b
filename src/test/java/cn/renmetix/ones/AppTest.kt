package cn.renmetix.ones

import android.app.Application
import cn.renmetix.ones.lib.callback.ActivityLifecycleCallbackImp
import cn.renmetix.ones.lib.manage.AppProvider
import com.tencent.mmkv.MMKV
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Base of the tests of the parts below the app: starts what App.initComponents starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class AppTest {

    @Before
    fun initComponents() {
        val app = RuntimeEnvironment.getApplication()
        AppProvider.inject(app, ActivityLifecycleCallbackImp())
        MMKV.initialize(app)
    }
}
