package cn.renmetix.ones.web

import android.content.Context
import android.content.Intent
import cn.renmetix.ones.pages.trade.td.ui.transfer.FundsTransferActivity
import cn.renmetix.ones.web.help.JsCorrespond

/**
 * The app's web page: a BrowserActivity whose page can drive the app through the JS bridge. Every
 * message the page sends goes to JsCorrespond, which acts on its type and answers it.
 */
class WebActivity : BrowserActivity() {

    /**
     * Kept so activity results can be forwarded and the bridge released on destroy. It is null
     * until initView.
     */
    private var jsCorrespond: JsCorrespond? = null

    override fun initView() {
        val webView = mBinding.browserLayout.webView
        val correspond = JsCorrespond(this, webView)
        correspond.setOnJsCallback(object : JsCorrespond.OnJsCallback {
            // A page going back to a given address loads it; otherwise it is the back key.
            override fun onBack(type: Int, value: String?) {
                if (value.isNullOrEmpty()) {
                    // Goes through the dispatcher, so the page's history is stepped back before
                    // the activity closes.
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    mBinding.browserLayout.loadUrl(value)
                }
            }

            override fun onTitle(type: Int, value: String?) {
                setTitle(value)
            }

            override fun gotoTransfer() {
                FundsTransferActivity.start(mContext)
            }
        })
        // Under the JS bridge library, messages sent without a handler name arrive here.
        webView.setDefaultHandler { data, function -> correspond.receiveJsMsg(data, function) }
        jsCorrespond = correspond
        // The handler is in place before the page loads.
        super.initView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of activities started for the page go back to JsCorrespond, which answers the
        // page.
        jsCorrespond?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Released before the base activity is torn down.
        jsCorrespond?.release()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun startWebActivity(context: Context, title: String?, url: String?) {
            context.startActivity(intent(context, WebActivity::class.java, title, url))
        }
    }
}
