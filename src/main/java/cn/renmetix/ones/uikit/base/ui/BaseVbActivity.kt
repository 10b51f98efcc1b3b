/*
 * Provides an abstract activity base that builds its content from a subclass-supplied view
 * binding, optionally wrapped in a shared title bar layout, and runs a fixed chain of overridable
 * hooks in onCreate. onCreate fills the context fields, creates the gesture detector, passes on
 * intent extras, registers with EventBus when asked, sets up the status bar and inflates the
 * content. It then registers both result launchers, and only after that do initView, initListener,
 * initObservable and initData run, in that order. While swipe back is enabled, touch events reach
 * the gesture detector first. Helpers cover loading dialogs, toasts, alerts, soft input and
 * fragment switching, and the two fragment switch methods share mCurrentFragment.
 */
package cn.renmetix.ones.uikit.base.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.lib.view.IView
import cn.renmetix.ones.uikit.R
import cn.renmetix.ones.uikit.base.listener.BackGestureListener
import cn.renmetix.ones.uikit.base.utils.StatusBarUtil
import cn.renmetix.ones.uikit.databinding.LayoutTitleBaseBinding
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.utils.DialogUtils
import cn.renmetix.ones.uikit.widget.LoadingDialog
import cn.renmetix.ones.uikit.widget.TitleBar

import com.gyf.immersionbar.ImmersionBar

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus

/**
 * 基础Activity。包含标题栏等实现
 */
abstract class BaseVbActivity<T : ViewBinding> : AppCompatActivity(), IView {
    /**
     * Set by initStatusBar and handed to StatusBarUtil.destroy in onDestroy; it stays null if a
     * subclass overrides initStatusBar without assigning it.
     */
    @JvmField
    protected var immersionBar: ImmersionBar? = null
    /**
     * mActivity, mContext and mApp are all assigned at the start of onCreate; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    @get:JvmName("mActivity")
    lateinit var mActivity: Activity
    lateinit var mContext: Context
    lateinit var mApp: Context
    /**
     * Created in onCreate by initGestureDetector; dispatchTouchEvent dereferences it with !!
     * whenever canSwipeBack returns true, so it must exist before the first touch.
     */
    var mGestureDetector: GestureDetector? = null
    /**
     * Only set when hasTitleBar is true during generateContentView; otherwise it stays null and
     * the title calls, which use safe calls, do nothing.
     */
    @JvmField
    protected var mTitleBar: TitleBar? = null

    /**
     * Assigned in generateContentView, so hooks from beforeInitView onward can read it, while
     * earlier hooks such as beforeInit and initIntentBundle cannot.
     */
    @get:JvmName("mBinding")
    lateinit var mBinding: T
    /**
     * Built on the first showProgress and reused afterwards, so the message from that first call
     * stays on every later show.
     */
    var mLoadingDialog: LoadingDialog? = null

    /**
     * Holds the fragment last shown by either switch method, so a repeat request for the same
     * instance is ignored.
     */
    var mCurrentFragment: Fragment? = null

    /**
     * Only read through canSwipeBack and hasTitleBar; setHasTitleBar changes the layout only if it
     * runs before generateContentView in onCreate, for example in beforeInit.
     */
    private var swipeBackEnabled = true
    private var titleBarEnabled = true

    /**
     * Both launchers are registered in onCreate, before the activity is started, as
     * registerForActivityResult requires; until then they are null, and launchPermissionsForResult
     * dereferences its launcher with !!.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    var permissionsResultLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Guards initResume so that it runs on the first onResume only.
     */
    private var resumed = false

    /**
     * Function forms of mActivity and mBinding, for subclasses that call them as functions.
     */
    fun getMActivity(): Activity = mActivity

    fun getMBinding(): T = mBinding

    /**
     * Routes the resource form through the String overload, which sets the text of the custom
     * title bar instead of the framework title.
     */
    override fun setTitle(@StringRes resId: Int) {
        setTitle(getString(resId))
    }

    /**
     * Hides the keyboard first, then shows the dialog only when it is not already showing and the
     * activity is neither finishing nor destroyed, so repeated calls never stack dialogs.
     */
    @JvmOverloads
    fun showProgress(message: String? = "") {
        hideSoftInput()
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.Builder(mActivity)
                .setMessage(message)
                .cancelable(true)
                .create()
        }
        if (null != mActivity && !mLoadingDialog!!.isShowing
            && !isDestroyed && !isFinishing
        ) mLoadingDialog!!.show()
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(msg)
    }

    fun showToast(res: Int) {
        ToastUtil.showToast(res)
    }

    /**
     * Keeps fragments added and toggles their visibility: an added fragment is shown, a new one is
     * added to containerViewId, and the previous one is hidden in both cases. A null fragment or
     * the current one returns before any transaction is begun.
     */
    @JvmOverloads
    fun switchFragment(
        containerViewId: Int,
        fragment: Fragment?,
        isShowAnim: Boolean = true,
    ) {
        if (null == fragment || fragment === mCurrentFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        if (isShowAnim) transaction.setCustomAnimations(
            R.anim.alpha_in,
            R.anim.alpha_out,
            R.anim.alpha_in,
            R.anim.alpha_out
        )
        if (fragment.isAdded) {
            if (mCurrentFragment != null)
                transaction.hide(mCurrentFragment!!).show(fragment)
            else
                transaction.show(fragment)
        } else {
            if (mCurrentFragment != null)
                transaction.hide(mCurrentFragment!!).add(containerViewId, fragment)
            else
                transaction.add(containerViewId, fragment)
        }
        // Capping the hidden fragment at STARTED and the new one at RESUMED means only the visible
        // fragment is resumed; switching from A to B pauses A and resumes B.
        if (null != mCurrentFragment)
            transaction.setMaxLifecycle(mCurrentFragment!!, Lifecycle.State.STARTED)
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        mCurrentFragment = fragment
        // commitAllowingStateLoss lets the switch run even after onSaveInstanceState without
        // throwing, but the change can be lost if state is later restored.
        transaction.commitAllowingStateLoss()
    }

    open fun beforeInit() {

    }

    fun setTitle(title: String?) {
        mTitleBar?.setTitle(title)
    }


    @CallSuper
    open fun beforeInitView() {

    }

    open fun canSwipeBack(): Boolean {
        return swipeBackEnabled
    }

    /**
     * Null hides every progress dialog; any number is passed on as a type, so 0 shows the built-in
     * loading dialog and other values go to showOtherProgressDialog.
     */
    fun controlProgressDialog(i: Int?) {
        when (i) {
            null -> {
                hideProgressDialog()
            }

            else -> {
                showProgressDialog(i)
            }
        }
    }

    /**
     * With swipe back on, the detector sees each event first, and an event it consumes is not
     * dispatched to the views.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (canSwipeBack()) {
            mGestureDetector!!.onTouchEvent(ev) || super.dispatchTouchEvent(ev)
        } else super.dispatchTouchEvent(ev)
    }

    override fun finishPage() {
        finish()
    }

    /**
     * Without a title bar, the binding is the whole content. With one, the binding is inflated
     * into the title layout root and attached there, and that root becomes the content view.
     */
    fun generateContentView() {
        val inflater = layoutInflater
        if (!hasTitleBar()) {
            mBinding = getViewBinding(inflater, null, false)
            setContentView(mBinding.root)
        } else {
            val titleBaseBinding = LayoutTitleBaseBinding.inflate(inflater)
            mTitleBar = titleBaseBinding.titleBar
            if (hasBackIcon()) {
                setBackIcon()
            } else {
                mTitleBar?.hideNavigation()
            }
            mBinding = getViewBinding(inflater, titleBaseBinding.root, true)
            setContentView(titleBaseBinding.root)
        }
    }

    fun getStatusColor() = R.color.baseui_bg_white_FFFFFF_4

    /**
     * Receives parent and attach2Parent exactly as generateContentView chooses them: null and
     * false without a title bar, or the title layout root and true with one. Implementations
     * should pass both on to the binding's inflate call.
     */
    abstract fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): T

    fun handleLaunchActivityResult(result: ActivityResult?) {

    }

    fun handlePermissionsResult(result: Map<String, Boolean>?) {

    }

    open fun hasBackIcon(): Boolean {
        return true
    }

    open fun hasEventBus(): Boolean {
        return false
    }

    open fun hasTitleBar() = titleBarEnabled

    override fun hideDialog() {

    }

    open fun hideOtherProgressDialog() {

    }

    /**
     * Dismisses only a dialog that exists and is showing, and skips the dismissal while the
     * activity is finishing or destroyed.
     */
    fun hideProgress() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing &&
            !isDestroyed && !isFinishing
        ) mLoadingDialog!!.dismiss()
    }

    override fun hideProgressDialog() {
        hideProgress()
        hideOtherProgressDialog()
    }

    /**
     * Returns early when nothing has focus, because the window token is taken from the focused
     * view.
     */
    override fun hideSoftInput() {
        currentFocus ?: return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            currentFocus!!.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    open fun initData() {

    }

    open fun initIntentBundle(bundle: Bundle?) {

    }

    open fun initListener() {

    }

    @CallSuper
    open fun initObservable() {

    }

    open fun initResume() {

    }

    open fun initStatusBar() {
        immersionBar = StatusBarUtil.initStatusBar(mActivity, getStatusColor())
    }

    open fun initView() {

    }

    /**
     * The null check keeps an existing detector, so a second call does nothing; the detector gets
     * the application context, while the listener gets the activity itself.
     */
    fun initGestureDetector() {
        if (null == mGestureDetector) {
            mGestureDetector = GestureDetector(applicationContext, BackGestureListener(this))
        }
    }

    fun createLaunchResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            handleLaunchActivityResult(result)
        }
    }

    /**
     * Does nothing while activityResultLauncher is null.
     */
    fun launchActivityForResult(intent: Intent) {
        activityResultLauncher?.launch(intent)
    }

    fun launchPermissionsForResult(permissions: Array<String>) {
        permissionsResultLauncher!!.launch(permissions)
    }

    fun createPermissionsResultLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> handlePermissionsResult(result) }
    }

    /**
     * Extras, EventBus and the status bar are handled before generateContentView, so those hooks
     * run without a binding. onStoreInstance receives the saved state once the content exists, and
     * both launchers are registered before initView, so views can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil.d("tracer-${javaClass.simpleName}:onCreate")

        mContext = this
        mActivity = this
        mApp = application
        registerViewModel()
        initGestureDetector()
        // Extras nested in a Bundle under "bundle" are handed over as that bundle.
        if (intent.extras != null)
            initIntentBundle(intent.getBundleExtra("bundle") ?: intent.extras)
        // The isRegistered check keeps the activity from being registered twice, since EventBus
        // throws on a duplicate subscriber.
        if (hasEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        beforeInit()
        initStatusBar()
        generateContentView()
        // 保证onCreate是在super.onCreate(arg0); 之后执行的
        beforeInitView()
        onStoreInstance(savedInstanceState)
        activityResultLauncher = createLaunchResultLauncher()
        permissionsResultLauncher = createPermissionsResultLauncher()
        initView()
        initListener()
        initObservable()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("tracer-${javaClass.simpleName}:onDestroy")
        StatusBarUtil.destroy(immersionBar)
        // Unregisters whenever hasEventBus is true, matching the registration made in onCreate.
        if (hasEventBus()) EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d("tracer-${javaClass.simpleName}:onPause")
    }

    // initResume 只在第一次 onResume 时调用
    @CallSuper
    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
            initResume()
        }
        LogUtil.d("tracer-${javaClass.simpleName}:onResume")
    }

    open fun onStoreInstance(savedInstanceState: Bundle?) {

    }

    open fun registerViewModel() {

    }

    /**
     * The navigation click goes through the back dispatcher, so any enabled back callbacks run
     * before the default back handling.
     */
    fun setBackIcon() {
        mTitleBar?.showNavigation()
        mTitleBar?.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    fun setHasTitleBar(hasTitleBar: Boolean) {
        this.titleBarEnabled = hasTitleBar
    }

    fun setSwipeBack(b: Boolean) {
        swipeBackEnabled = b
    }

    /**
     * Builds the dialog first, then shows it only while the activity is neither finishing nor
     * destroyed.
     */
    override fun showAlert(msg: String?) {
        if (null != mActivity) {
            val dialog = DialogUtil.showDialog(mActivity, "提示", msg, "确定")
            if (null != mActivity && !isDestroyed && !isFinishing) dialog.show()
        }
    }

    override fun showDialog(msg: String?) {
        DialogUtils.showMessage(mActivity, msg).show()
    }

    open fun showOtherProgressDialog(type: Int) {

    }

    /**
     * Type 0 selects the built-in loading dialog with an empty message; every other type is left
     * to showOtherProgressDialog.
     */
    override fun showProgressDialog(type: Int) {
        if (type == 0)
            showProgress()
        else
            showOtherProgressDialog(type)
    }

    /**
     * Requests focus before asking for the keyboard, because the input method only opens for the
     * focused view.
     */
    override fun showSoftInput(view: View?) {
        view ?: return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Bundle entries are copied in as top-level extras, so the target's initIntentBundle receives
     * intent.extras unless those extras hold a nested bundle under the key bundle.
     */
    override fun startPage(clazz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (null != bundle) intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Replace removes whatever fragment is in the container instead of hiding it, and no max
     * lifecycle is set here; mCurrentFragment is updated after the commit.
     */
    fun switchFragmentOfReplace(containerViewId: Int, fragment: Fragment?) {
        if (null == fragment || fragment === mCurrentFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.alpha_in,
            R.anim.alpha_out,
            R.anim.alpha_in,
            R.anim.alpha_out
        )
        transaction.replace(containerViewId, fragment)
        transaction.commitAllowingStateLoss()
        mCurrentFragment = fragment
    }
}
