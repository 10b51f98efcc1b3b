/*
 * Sets up process-wide services when the application starts. onCreate first runs initComponents,
 * which publishes the instance, registers activity-lifecycle tracking and starts MMKV. The
 * remaining setup in agreeInit runs there only when HomeCacheHelper reports that the privacy
 * policy was agreed to; agreeInit is public, so other callers can run it too. agreeInit installs
 * an RxJava error handler, clears a stale futures cache in the background, and wires
 * login-session, night-mode and refresh-layout defaults in every process. Charting, logging,
 * toasts, crash reporting and LoadSir are set up only in the main process.
 */
package cn.renmetix.ones

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import cn.renmetix.ones.chart.charting.utils.Utils
import cn.renmetix.ones.lib.callback.ActivityLifecycleCallbackImp
import cn.renmetix.ones.lib.help.CrashHelper
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.lib.manage.NightModeManager
import cn.renmetix.ones.lib.utils.CommonUtil
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.TimeUtils
import cn.renmetix.ones.net.manage.LoginSessionManager
import cn.renmetix.ones.pages.home.helper.HomeCacheHelper
import cn.renmetix.ones.pages.mine.listener.LoginSessionListener
import cn.renmetix.ones.uikit.widget.loadcallback.ErrorCallback
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingCallback
import cn.renmetix.ones.uikit.widget.loadcallback.LoadingContentVisibleCallback
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback
import cn.renmetix.ones.uikit.widget.loadcallback.NoNetCallback
import cn.renmetix.ones.uitls.ChannelUtil

import com.hjq.toast.Toaster
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.tencent.mmkv.MMKV

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        initComponents()
        if(HomeCacheHelper.hasAgreePrivacyPolicy) {
            agreeInit()
        }
    }

    companion object {

        /**
         * Assigned only by initComponents, so it stays null until onCreate has run; the private
         * setter keeps other code from replacing it.
         */
        var instance: App? = null
            private set

        /**
         * Used by the default header creator registered in initRefreshLayouts for each layout that
         * needs a header. As a side effect it sets that layout's primary colors before returning a
         * new classic header.
         */
        fun createRefreshHeader(
                context: Context,
                layout: RefreshLayout
        ): RefreshHeader {
            //设置整体主题颜色
            layout.setPrimaryColorsId(R.color.baseui_bg_white_F5F5F5, R.color.baseui_text_gray_666666_2)
            return ClassicsHeader(context)
        }

        fun createRefreshFooter(
                context: Context,
                layout: RefreshLayout
        ): RefreshFooter {
            // Unlike the header builder, this leaves the layout's colors untouched and only sets
            // the footer's icon size to 20.
            return ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    fun agreeInit() {
        //设置RxJava全局错误捕捉
        initRxJavaErrorHandler()

        //初始化和期货相关信息
        initFuturesCache()

        //和用户登录会话相关信息
        initLoginSession()

        //设置应用状态-主要用于皮肤
        initNightMode()

        //初始化SmartRefreshLayout上拉加载和下拉刷新效果
        initRefreshLayouts()

        //仅在主进程中初始化以下组件
        val processName = CommonUtil.getProcessName(this)
        // If the process name cannot be read, both branches are skipped: no main-process
        // components and no WebView data suffix.
        if (processName != null) {
            // On Android, the default process is named after the package, so an equal name marks
            // the main process.
            val defaultProcess = packageName
            if (processName == defaultProcess) {
                //图表工具类初始化
                Utils.init(this)
                //日志开关
                LogUtil.init(false)
                //全局Toast
                Toaster.init(this)
                // 初始化崩溃统计
                CrashHelper.init(false, "YOUR_CRASH_REPORT_APP_ID")
                //多状态布局
                initLoadSir()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From Android P, WebView instances in different processes must use separate data
                // directories. Suffixing with the process name gives each one its own; below P,
                // secondary processes get nothing here.
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    fun initComponents() {
        instance = this
        //注册到全局获取Activity
        val callback = ActivityLifecycleCallbackImp()
        // The same callback object is handed to AppProvider, so lifecycle registration and
        // AppProvider share one tracker.
        registerActivityLifecycleCallbacks(callback)
        //AppProvider初始化
        AppProvider.inject(this, callback)
        //MMKV初始化
        MMKV.initialize(this)
    }

    /**
     * 初始化期货品种的本地缓存
     */
    fun initFuturesCache() {
        // The scope has no dispatcher, so the block runs on the default background pool. onCreate
        // does not wait for it, and nothing keeps the Job to cancel it later.
        CoroutineScope(Job()).launch {
            // 仅在存在期货渠道时处理品种列表缓存
            if (ChannelUtil.hasFutures()) {
                FuturesCacheManager.apply {
                    // 如果缓存时间对应日期和当前时间对应日期不相同，则清理之前缓存
                    if (futuresMarketListDate != TimeUtils.getToday()) {
                        clearFuturesMarketList()
                    }
                }
            }
        }
    }

    /**
     * 设置多状态布局
     */
    fun initLoadSir() {
        // The configuration is global: layouts registered with LoadSir afterwards can switch to
        // these states. They start on the success state, which shows the real content.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback()) // 加载动画页面
            .addCallback(LoadingContentVisibleCallback()) // 加载动画页面(带内容可见)
            .addCallback(NoNetCallback()) // 无网络页面
            .addCallback(ErrorCallback()) // 错误信息页面
            .addCallback(NoDataCallback()) // 无数据页面
            .setDefaultCallback(SuccessCallback::class.java) // 默认页面(成功)
            .commit()
    }

    fun initLoginSession() {
        LoginSessionManager.setOnLoginSessionExceptionListener(LoginSessionListener())
    }

    fun initNightMode() {
        NightModeManager.setNightModeStatue()
    }

    /**
     * 设置RxJava出现异常时全局错误捕捉处理
     */
    fun initRxJavaErrorHandler() {
        // Undeliverable errors are unwrapped to their cause first. IO and interrupt errors are
        // dropped. Null-pointer, illegal-argument and illegal-state errors go to the current
        // thread's uncaught-exception handler. Any other type falls through and is silently
        // ignored.
        val destination =
                Consumer<Throwable> { throwable ->
                    var e: Throwable = throwable
                    if (e is UndeliverableException) {
                        e = e.cause!!
                    }
                    if (e is IOException) {
                        // 忽略IO异常
                        return@Consumer
                    }
                    if (e is InterruptedException) {
                        // 忽略中断异常
                        return@Consumer
                    }
                    if (e is NullPointerException || e is IllegalArgumentException) {
                        Thread.currentThread().uncaughtExceptionHandler!!
                                .uncaughtException(Thread.currentThread(), e)
                        return@Consumer
                    }
                    if (e is IllegalStateException) {
                        Thread.currentThread().uncaughtExceptionHandler!!
                                .uncaughtException(Thread.currentThread(), e)
                        return@Consumer
                    }
                }
        // This replaces any earlier global handler and receives errors that RxJava could not
        // deliver to a subscriber.
        RxJavaPlugins.setErrorHandler(destination)
    }

    /**
     * SmartRefreshLayout预设全局Header
     */
    fun initRefreshLayouts() {
        // The creators are stored statically, so only SmartRefreshLayouts built after this call
        // pick them up. This is why the call is made during application setup.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                DefaultRefreshHeaderCreator { context, layout -> createRefreshHeader(context, layout) }
        )
        //SmartRefreshLayout预设全局Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                DefaultRefreshFooterCreator { context, layout -> createRefreshFooter(context, layout) }
        )
    }
}
