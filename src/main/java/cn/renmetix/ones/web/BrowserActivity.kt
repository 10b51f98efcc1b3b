package cn.renmetix.ones.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import cn.renmetix.ones.databinding.ActivityWebBinding
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity

/**
 * Shows one web page under a titled bar, in the app's BrowserLayout (which adds the user's session
 * and night mode to the URL). Back steps through the page's history before closing. It offers the
 * page no bridge to the app, so it is safe before the user has agreed to anything.
 */
open class BrowserActivity : BaseVbActivity<ActivityWebBinding>() {

    protected var webTitle: String? = null
    protected var url: String? = null

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attach2Parent: Boolean): ActivityWebBinding {
        return ActivityWebBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun initIntentBundle(bundle: Bundle?) {
        // A missing bundle or key leaves the title and URL null.
        webTitle = bundle?.getString(KEY_TITLE)
        url = bundle?.getString(KEY_URL)
    }

    override fun initView() {
        setTitle(webTitle)
        // Tied to this activity, so it is removed when the activity is destroyed. Being always
        // enabled, it takes every back press.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (mBinding.browserLayout.canGoBack()) {
                    mBinding.browserLayout.goBack()
                } else {
                    finish()
                }
            }
        })
        // With no URL, nothing is loaded and the page stays blank.
        url?.let { mBinding.browserLayout.loadUrl(it) }
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_URL = "url"

        fun start(context: Context, title: String?, url: String?) {
            context.startActivity(intent(context, BrowserActivity::class.java, title, url))
        }

        /**
         * Shared with subclasses, so every page reads the same extras. The title and url may be
         * null.
         */
        internal fun intent(context: Context, cls: Class<*>, title: String?, url: String?): Intent {
            val intent = Intent(context, cls)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_URL, url)
            return intent
        }
    }
}
