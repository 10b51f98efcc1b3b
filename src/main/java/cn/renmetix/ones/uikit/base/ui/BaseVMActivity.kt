/*
 * Binds an activity-scoped BaseViewModel to a view-binding activity and turns the view model's
 * live data into dialogs, alerts, toasts and session prompts. registerViewModel creates mViewModel
 * through ViewModelProvider and adds it as a lifecycle observer. initObservable then subscribes
 * the stored observers, so registerViewModel must run first. onDestroy removes the same observer
 * instances and the lifecycle observer. Session codes from sessionExceptionType reach
 * dealSessionException, which opens the matching LoginSessionManager dialog.
 */
package cn.renmetix.ones.uikit.base.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.net.manage.LoginSessionManager
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel

/**
 * baseViewModel
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVbActivity<VB>() {
    /**
     * lateinit: reading it before registerViewModel has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    abstract fun getViewModel(): Class<VM>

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

    override fun initObservable() {
        super.initObservable()
        // Any emitted value hides the progress dialog; the value itself is not read.
        mViewModel!!.progressDialogVisibility.observe(this) { b ->
            hideProgressDialog()
        }
        // Values must be non-null, because !! throws on null.
        mViewModel!!.progressDialogType.observe(
            this
        ) { s -> showProgressDialog(s!!) }
        mViewModel!!.loadState.observe(this, alertObserver)
        mViewModel!!.toastMessage.observe(this, toastObserver)
        mViewModel!!.sessionExceptionType.observe(this, progressObserver)
        mViewModel!!.requestFailure.observe(
            this, sessionErrorObserver
        )
        mViewModel!!.responseError.observe(
            this, errorObserver
        )
    }

    /**
     * loadState has no fixed type; this observer shows any value as alert text.
     */
    val alertObserver: Observer<Any?> =
        Observer<Any?> { s: Any? -> handleAlert(this, s?.toString()) }

    /**
     * The observers are kept in fields so that onDestroy can pass the same instances to
     * removeObserver.
     */
    val toastObserver: Observer<String?> =
        Observer<String?> { s: String? -> handleToast(this, s) }

    /**
     * Receives sessionExceptionType codes and passes them on to dealSessionException; a null code
     * throws at !!.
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
     * mViewModel must already be set; otherwise the lateinit read throws here.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel!!.loadState.removeObserver(alertObserver)
        mViewModel!!.toastMessage.removeObserver(toastObserver)
        mViewModel!!.sessionExceptionType.removeObserver(progressObserver)
        mViewModel!!.requestFailure.removeObserver(
            sessionErrorObserver
        )
        mViewModel!!.responseError.removeObserver(
            errorObserver
        )
        lifecycle.removeObserver(mViewModel!!)
    }

    override fun registerViewModel() {
        super.registerViewModel()
        // Keyed to this activity, so ViewModelProvider returns the same instance after a
        // configuration change.
        mViewModel = ViewModelProvider(this).get(
            getViewModel()
        )
        lifecycle.addObserver(mViewModel!!)
    }

    /**
     * Codes 1 to 4 select the login, trade, futures and sim session dialogs in that order; any
     * other value is ignored.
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
        private fun handleAlert(activity: BaseVMActivity<*, *>, s: String?) {
            activity.showAlert(s)
        }

        private fun handleReqFailed(
            activity: BaseVMActivity<*, *>,
            e: ServerErrorStatusException
        ) {
            activity.dealReqFailed(e)
        }

        private fun handleRspError(activity: BaseVMActivity<*, *>, t: Throwable) {
            activity.dealRspError(t)
        }

        private fun handleSessionType(activity: BaseVMActivity<*, *>, type: Int) {
            activity.dealSessionException(type)
        }

        private fun handleToast(activity: BaseVMActivity<*, *>, s: String?) {
            activity.showToast(s)
        }
    }
}
