/*
 * Gives a view-binding fragment a BaseViewModel taken from either the fragment's own store or its
 * activity's, and wires the view model's live data to dialogs, alerts, toasts and session prompts.
 * bindViewModel stores the instance, observeLiveData subscribes to it, and unbindViewModel removes
 * the observers and the lifecycle observer. Both observeLiveData and unbindViewModel therefore
 * need bindViewModel to have run. viewModel, mViewModel and requireViewModel all read the same
 * stored instance.
 */
package cn.renmetix.ones.uikit.base.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.manage.LoginSessionManager
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVbFragment<VB>() {
    /**
     * Held as BaseViewModel and cast to VM on each read, because getViewModelClass returns a class
     * with no type bound.
     */
    private var boundViewModel: BaseViewModel? = null

    /**
     * Must return a non-null subclass of BaseViewModel, because initViewModel casts the result to
     * Class<BaseViewModel>.
     */
    abstract fun getViewModelClass(): Class<*>?

    /**
     * in activity get shared viewModel
     */
    open fun isActivityScoped(): Boolean = false

    /**
     * The bound view model; like requireViewModel, it throws until bindViewModel has run.
     */
    val viewModel: VM
        get() = requireViewModel()

    /**
     * Same as viewModel.
     */
    val mViewModel: VM
        get() = requireViewModel()

    /**
     * Throws with a lateinit-style message while nothing is bound. The cast to VM is unchecked, so
     * a class that is not VM fails only where the result is used as VM.
     */
    @Suppress("UNCHECKED_CAST")
    fun requireViewModel(): VM {
        return (boundViewModel
            ?: throw UninitializedPropertyAccessException("lateinit property mViewModel has not been initialized")) as VM
    }

    /**
     * Replaces the bound instance without changing any live-data observers or the lifecycle
     * registration.
     */
    fun setViewModel(viewModel: BaseViewModel) {
        this.boundViewModel = viewModel
    }

    /**
     * With isActivityScoped true the activity is the store owner, so fragments of the same
     * activity that ask for the same class share one instance. requireActivity throws if the
     * fragment is not attached.
     */
    fun initViewModel() {
        val viewModelClass: Class<BaseViewModel> = getViewModelClass() as Class<BaseViewModel>
        val viewModelProvider: ViewModelStoreOwner = if (isActivityScoped())
            requireActivity()
        else
            this

        setViewModel(ViewModelProvider(viewModelProvider).get(viewModelClass))
        lifecycle.addObserver(requireViewModel())
    }

    fun dealFuturesSessionException() {
        LoginSessionManager.showFuturesSessionDialog(mActivity)
    }

    fun dealLoginSessionException() {
        LoginSessionManager.showUserSessionDialog(mActivity)
    }

    fun dealReqFailed(e: ServerErrorStatusException) {
        showAlert(e.message)
    }

    fun dealRspError(t: Throwable) {}

    fun dealSimSessionException() {
        LoginSessionManager.showSimSessionDialog(mActivity)
    }

    fun dealTradeSessionException() {
        LoginSessionManager.showTradeSessionDialog(mActivity)
    }

    override fun bindViewModel() {
        super.bindViewModel()
        initViewModel()
    }

    /**
     * The bound instance is kept after unbinding, so requireViewModel still returns it.
     */
    override fun unbindViewModel() {
        super.unbindViewModel()
        requireViewModel().loadState.removeObserver(alertObserver)
        requireViewModel().toastMessage.removeObserver(toastObserver)
        requireViewModel().sessionExceptionType.removeObserver(progressObserver)
        requireViewModel().requestFailure.removeObserver(
            sessionErrorObserver
        )
        requireViewModel().responseError.removeObserver(
            errorObserver
        )
        lifecycle.removeObserver(requireViewModel())
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // Values must be non-null, because !! throws on null.
        requireViewModel().progressDialogType.observe(
            this
        ) { s -> showProgressDialog(s!!) }
        // Any emitted value hides the progress dialog; handleProgressHide ignores r.
        requireViewModel().progressDialogVisibility.observe(this) { r ->
            handleProgressHide(
                this,
                r
            )
        }
        requireViewModel().loadState.observe(this, alertObserver)
        requireViewModel().toastMessage.observe(this, toastObserver)
        requireViewModel().sessionExceptionType.observe(this, progressObserver)
        requireViewModel().requestFailure.observe(
            this, sessionErrorObserver
        )
        requireViewModel().responseError.observe(
            this, errorObserver
        )
    }

    /**
     * loadState has no fixed type; this observer shows any value as alert text.
     */
    val alertObserver: Observer<Any?> =
        Observer<Any?> { s: Any? -> handleAlert(this, s?.toString()) }

    /**
     * The observers are kept in fields so that unbindViewModel removes the same instances that
     * observeLiveData added.
     */
    val toastObserver: Observer<String?> =
        Observer<String?> { s: String? -> handleToast(this, s) }

    /**
     * Receives sessionExceptionType codes; a null code throws at !!.
     */
    val progressObserver: Observer<Int?> =
        Observer<Int?> { s: Int? -> handleSessionType(this, s!!.toInt()) }

    val sessionErrorObserver: Observer<ServerErrorStatusException> =
        Observer<ServerErrorStatusException> { e: ServerErrorStatusException ->
            handleReqFailed(
                this,
                e
            )
        }
    val errorObserver: Observer<Throwable> =
        Observer<Throwable> { t: Throwable -> handleRspError(this, t) }

    /**
     * Codes 1 to 4 select the login, trade, futures and sim session dialogs in that order; other
     * values do nothing.
     */
    fun dealSessionException(type: Int) {
        if (type == 1) {
            dealLoginSessionException()
        } else if (type == 2) {
            dealTradeSessionException()
        } else if (type == 3) {
            dealFuturesSessionException()
        } else if (type == 4) {
            dealSimSessionException()
        }
    }

    companion object {
        private fun handleProgressHide(fragment: BaseVMFragment<*, *>, r: Int?) {
            fragment.hideProgressDialog()
        }

        private fun handleRspError(fragment: BaseVMFragment<*, *>, t: Throwable) {
            fragment.dealRspError(t)
        }

        private fun handleReqFailed(
            fragment: BaseVMFragment<*, *>,
            e: ServerErrorStatusException
        ) {
            fragment.dealReqFailed(e)
        }

        private fun handleSessionType(fragment: BaseVMFragment<*, *>, type: Int) {
            fragment.dealSessionException(type)
        }

        private fun handleToast(fragment: BaseVMFragment<*, *>, s: String?) {
            fragment.showToast(s)
        }

        private fun handleAlert(fragment: BaseVMFragment<*, *>, s: String?) {
            fragment.showAlert(s)
        }
    }
}
