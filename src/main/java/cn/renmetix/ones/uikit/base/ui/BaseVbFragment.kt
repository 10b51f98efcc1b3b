package cn.renmetix.ones.uikit.base.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import cn.renmetix.ones.lib.utils.ToastUtil
import cn.renmetix.ones.uikit.R
import cn.renmetix.ones.uikit.base.utils.StatusBarUtil
import cn.renmetix.ones.uikit.databinding.LayoutTitleBaseBinding
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.widget.LoadingDialog
import cn.renmetix.ones.uikit.widget.TitleBar

import org.greenrobot.eventbus.EventBus

/**
 * 基础Fragment, the fragment twin of BaseVbActivity. The hooks run in this order:
 * - onCreate: the argument hooks, then bindViewModel;
 * - onViewCreated: bindRefreshLayout, the view hooks, the listener hooks, observeLiveData,
 *   initObservable, initData, the data hooks unless loading is lazy, then EventBus registration;
 * - the first onResume: initResume, and the data hooks when loading is lazy;
 * - onDestroyView: EventBus unregistration; onDestroy: unbindViewModel.
 *
 * Several hooks go by more than one name. Every name is called at the same moment (for the
 * boolean ones, each name's default asks the next), so a subclass overrides whichever it likes.
 */
abstract class BaseVbFragment<VB : ViewBinding> : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    @get:JvmName("mBinding")
    lateinit var mBinding: VB

    /**
     * The host activity, from onAttach until onDetach.
     */
    var mActivity: FragmentActivity? = null

    /**
     * Set in onAttach and kept after the fragment detaches.
     */
    @get:JvmName("mContext")
    lateinit var mContext: Context

    /**
     * Set only when needsTitleBar() is true: the bar above the binding, whose back arrow presses
     * back.
     */
    var titleBar: TitleBar? = null

    /**
     * Starts an activity for a result, which then reaches onActivityResult(ActivityResult).
     */
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Built on the first showProgressDialog(0) with the activity of that moment, and reused for
     * the fragment's life.
     */
    var mLoadingDialog: LoadingDialog? = null

    /**
     * The child fragment last put into a container by showFragment or replaceFragment.
     */
    var mCurrentFragment: Fragment? = null

    /**
     * Never reset, so initResume runs once per instance even when the view is recreated.
     * dataLoaded is reset in onDestroyView.
     */
    private var initResumeDone = false
    private var dataLoaded = false

    /**
     * Function forms of mBinding and mContext, for subclasses that call them as functions.
     */
    fun getMBinding(): VB = mBinding

    fun getMContext(): Context = mContext

    /**
     * The context of the host this fragment is attached to, usable after detaching.
     */
    fun getHostContext(): Context = mContext

    fun getFragmentContext(): Context = mContext

    /**
     * The host activity; throws when the fragment is not attached.
     */
    val requiredActivity: FragmentActivity
        get() = requireActivity()

    /**
     * Inflates the page layout. Inflate it without attaching; with a title bar, container is the
     * layout the binding's root is added to.
     */
    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Reads the fragment's arguments, null when it has none. readArguments, onReadArguments and
     * initBundle are the same hook.
     */
    open fun initArguments(bundle: Bundle?) {}

    open fun readArguments(bundle: Bundle?) {}

    open fun onReadArguments(bundle: Bundle?) {}

    open fun initBundle(bundle: Bundle?) {}

    /**
     * Creates the view model; overridden by BaseVMFragment.
     */
    open fun bindViewModel() {}

    /**
     * Releases the view model in onDestroy; overridden by BaseVMFragment.
     */
    open fun unbindViewModel() {}

    /**
     * Runs first once the view exists; BaseLoadFragment binds its refresh layout here.
     */
    open fun bindRefreshLayout() {}

    /**
     * Sets up the views. onInitView, init, initRecyclerView, initAdapter and showAccountInfo are
     * view hooks too, called right after it in that order, all before the listener hooks.
     */
    open fun initView() {}

    open fun onInitView() {}

    open fun init() {}

    open fun initRecyclerView() {}

    open fun initAdapter() {}

    open fun showAccountInfo() {}

    /**
     * Sets listeners on the views; initListener2 is the same hook.
     */
    open fun initListener() {}

    open fun initListener2() {}

    /**
     * Observes the view model's LiveData; initObservable, called right after, is the same hook.
     */
    open fun observeLiveData() {}

    open fun initObservable() {}

    open fun initData() {}

    /**
     * Loads the page data once per view: when the view is created, or on the first onResume when
     * loading is lazy. onLazyLoad and onLazyInit are the same hook.
     */
    open fun loadData() {}

    open fun onLazyLoad() {}

    open fun onLazyInit() {}

    /**
     * Runs on the first onResume of this fragment instance only.
     */
    open fun initResume() {}

    /**
     * Whether loadData waits for the first onResume, so a page that is not shown yet (a hidden
     * tab, a pager page off screen) loads nothing. Off by default. isLazyLoadEnabled, useLazyLoad
     * and enableLazyLoad are the same hook; isPreloadEnabled is its opposite.
     */
    open fun isLazyLoad(): Boolean = isLazyLoadEnabled()

    open fun isLazyLoadEnabled(): Boolean = useLazyLoad()

    open fun useLazyLoad(): Boolean = enableLazyLoad()

    open fun enableLazyLoad(): Boolean = !isPreloadEnabled()

    /**
     * The default chain ends here: preload on makes every lazy name false. Overriding a name
     * earlier in the chain stops the later ones being asked.
     */
    open fun isPreloadEnabled(): Boolean = true

    /**
     * Whether this fragment is registered with EventBus while its view exists. Off by default;
     * useEventBus and eventBusEnabled are the same hook. Must not change during the fragment's
     * life.
     */
    open fun isEventBusEnabled(): Boolean = useEventBus()

    open fun useEventBus(): Boolean = eventBusEnabled

    open val eventBusEnabled: Boolean
        get() = false

    /**
     * Whether a title bar sits above the binding; by default only when the page is not full
     * screen.
     */
    open fun needsTitleBar(): Boolean = !isFullScreen()

    /**
     * Whether the binding fills the whole fragment, with no title bar. True by default.
     */
    open fun isFullScreen(): Boolean = true

    /**
     * Whether the shared status bar style is applied to the host on every onResume, for pages
     * that may be shown after one that changed it. Off by default.
     */
    open fun isStatusBarEnabled(): Boolean = false

    /**
     * Whether pull-to-refresh is on; BaseLoadFragment reads it for its refresh layout.
     */
    open fun isRefreshEnabled(): Boolean = true

    /**
     * Ends any loading shown besides the loading dialog; BaseLoadFragment finishes its refresh
     * and load-more animations here. Called by hideProgressDialog.
     */
    open fun finishLoading() {}

    /**
     * The result of an activity started through activityResultLauncher.
     */
    open fun onActivityResult(result: ActivityResult) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        mActivity = requireActivity()
    }

    /**
     * The result launcher is registered here because registerForActivityResult must run before
     * the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null for a fragment given none.
        val bundle = arguments
        initArguments(bundle)
        readArguments(bundle)
        onReadArguments(bundle)
        initBundle(bundle)
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onActivityResult(result) }
        // Runs after the argument hooks, so the view model can use what they read.
        bindViewModel()
    }

    /**
     * With a title bar, the binding's root is added below the bar in the title layout, which
     * becomes the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!needsTitleBar()) {
            mBinding = getViewBinding(inflater, container)
            return mBinding.root
        }
        // Inflated unattached, because the fragment manager attaches the view that onCreateView
        // returns.
        val titleBaseBinding = LayoutTitleBaseBinding.inflate(inflater, container, false)
        titleBar = titleBaseBinding.titleBar
        titleBaseBinding.titleBar.setNavigationOnClickListener {
            // Goes through the dispatcher, so back callbacks of the page or its host run as for
            // the back key.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The title layout is passed as parent so the root gets that layout's params. The root is
        // added to it on the next line.
        mBinding = getViewBinding(inflater, titleBaseBinding.root)
        titleBaseBinding.root.addView(mBinding.root)
        return titleBaseBinding.root
    }

    /**
     * EventBus registration comes last, because sticky events are delivered during register and
     * their handlers use the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRefreshLayout()
        initView()
        onInitView()
        init()
        initRecyclerView()
        initAdapter()
        showAccountInfo()
        initListener()
        initListener2()
        observeLiveData()
        initObservable()
        initData()
        // Without lazy loading the data loads here; with it, on the first onResume.
        if (!isLazyLoad()) loadDataOnce()
        // EventBus throws on a second register, hence the check.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        if (!initResumeDone) {
            initResumeDone = true
            initResume()
        }
        // This also reloads after a recreated view, whose onDestroyView reset dataLoaded. A hidden
        // page capped at STARTED by showFragment gets no onResume, so a lazy one loads when it is
        // shown.
        if (!dataLoaded) loadDataOnce()
        if (isStatusBarEnabled()) mActivity?.let { StatusBarUtil.initStatusBar(it) }
    }

    /**
     * A subclass may have unregistered itself already (e.g. on logout), hence the check.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        // A recreated view loads its data again.
        dataLoaded = false
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindViewModel()
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    private fun loadDataOnce() {
        // Set before the hooks run, so a hook that throws is not retried on the next resume.
        dataLoaded = true
        loadData()
        onLazyLoad()
        onLazyInit()
    }

    /**
     * Shows an alert titled 提示 with one 确定 button; nothing happens once the host is finishing.
     */
    fun showAlert(msg: String?) {
        val activity = mActivity ?: return
        // Showing a dialog on a finishing or destroyed activity can fail to add its window.
        if (activity.isFinishing || activity.isDestroyed) return
        DialogUtil.showDialog(activity, "提示", msg, "确定")
    }

    fun showToast(msg: String?) {
        ToastUtil.showToast(msg)
    }

    fun showToast(res: Int) {
        ToastUtil.showToast(res)
    }

    /**
     * Type 0 shows the shared loading dialog, built once and reused; other types show nothing
     * here.
     */
    fun showProgressDialog(type: Int) {
        if (type != 0) return
        val activity = mActivity ?: return
        hideSoftInput()
        // cancelable: back dismisses the dialog, and hideProgressDialog then finds it not showing.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.Builder(activity)
                .setMessage("")
                .cancelable(true)
                .create()
        }
        // isShowing keeps repeated calls from showing it twice.
        if (!mLoadingDialog!!.isShowing && !activity.isDestroyed && !activity.isFinishing)
            mLoadingDialog!!.show()
    }

    /**
     * Hides the loading dialog, then calls finishLoading.
     */
    fun hideProgressDialog() {
        val activity = mActivity
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing && activity != null &&
            !activity.isDestroyed && !activity.isFinishing
        ) mLoadingDialog!!.dismiss()
        // finishLoading runs even when no dialog is shown or the host is gone.
        finishLoading()
    }

    fun hideSoftInput() {
        // The window token comes from the focused view, so there is nothing to hide without one.
        val focused = mActivity?.currentFocus ?: return
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(focused.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Shows a child fragment in the container and hides the current one, keeping both added, so
     * a fragment shown again keeps its view and state. Only the shown fragment is resumed.
     */
    fun showFragment(containerViewId: Int, fragment: Fragment?) {
        // Asking for the current fragment again does nothing.
        if (null == fragment || fragment === mCurrentFragment) return
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.alpha_in,
            R.anim.alpha_out,
            R.anim.alpha_in,
            R.anim.alpha_out
        )
        mCurrentFragment?.let { transaction.hide(it) }
        // Added on first use only; later calls just show it.
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerViewId, fragment)
        // Capping the hidden fragment at STARTED pauses it, so its onResume waits until it is
        // shown again.
        mCurrentFragment?.let { transaction.setMaxLifecycle(it, Lifecycle.State.STARTED) }
        // Lifts the cap a fragment may have been given when it was hidden.
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        mCurrentFragment = fragment
        // The commit runs later on the main thread and doesn't throw after the state is saved, but
        // a change made then can be lost on restore. mCurrentFragment is a plain field and isn't
        // restored either.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Replaces the container's child fragment, removing the previous one.
     */
    fun replaceFragment(containerViewId: Int, fragment: Fragment?) {
        if (null == fragment || fragment === mCurrentFragment) return
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.alpha_in,
            R.anim.alpha_out,
            R.anim.alpha_in,
            R.anim.alpha_out
        )
        // replace removes every fragment in the container, including those added by showFragment.
        transaction.replace(containerViewId, fragment)
        transaction.commitAllowingStateLoss()
        // Set after commit. The commit is asynchronous, so fragment is not yet added at this
        // point.
        mCurrentFragment = fragment
    }
}
