/*
 * Handles an expired login session by showing one confirm dialog; clicking it logs out the
 * matching account and opens that account's login screen. The type code picks both the text and
 * the action: 1 and 4 log out the user and gold accounts, 2 logs out only gold, and 3 only
 * futures. A dialog reference in the companion object blocks a second prompt while one is showing
 * and is cleared after the click.
 */
package cn.renmetix.ones.pages.mine.listener

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.FuturesAccountManager
import cn.renmetix.ones.lib.manage.GoldAccountManager
import cn.renmetix.ones.lib.manage.UserAccountManager
import cn.renmetix.ones.net.listener.OnLoginSessionListener
import cn.renmetix.ones.pages.mine.ui.login.UserLoginActivity
import cn.renmetix.ones.pages.trade.futures.ui.login.FuturesLoginActivity
import cn.renmetix.ones.pages.trade.td.ui.login.GoldLoginActivity
import cn.renmetix.ones.uikit.dialog.DialogUtil
import cn.renmetix.ones.uikit.listener.OnDialogClickListener

class LoginSessionListener : OnLoginSessionListener {

    override fun onLoginSessionException(context: Context?, type: Int) {
        // Repeated session failures return here while the first prompt is still visible.
        if (dialog!=null&&dialog!!.isShowing){
            return
        }
        // A dialog needs an Activity context, so anything else clears the reference and shows
        // nothing.
        if (context == null || context !is Activity) {
            dialog= null
            return
        }
        // A finishing or destroyed Activity cannot host the dialog.
        if (context.isDestroyed || context.isFinishing) {
            dialog=null
            return
        }
        // Types outside 1 to 4 still show the fallback text, but their click does nothing beyond
        // clearing the reference.
        val message = when (type) {
            1 -> {
                "账户登录超时，请重新登录"
            }

            2 -> {
                "交易账号登录过期,请重新登录"
            }

            3 -> {
                "期货交易账号登录过期,请重新登录"
            }
            4 -> {
                "模拟交易账号登录过期,请重新登录"
            }
            else -> {
                "未知"
            }
        }

        // Storing the result lets the check at the top see the visible dialog.
        dialog = DialogUtil.showDialog(
            context, context.getString(R.string.security_prompt), message, context.getString(R.string.title_ok),
            object : OnDialogClickListener {
                override fun onClick(clickedDialog: Dialog, view: View) {
                    when (type) {
                        1 -> {
                            //都退出且转跳用户登录页面
                            logoutAllAndOpenUserLogin(context)
                        }
                        2 -> {
                            //退出交易账号,且转跳交易登录页面
                            logoutGoldAndOpenLogin(context)
                        }
                        3 -> {
                            //退出期货,且转跳期货登录页面
                            logoutFuturesAndOpenLogin(context)
                        }
                        4 -> {
                            //模拟交易账号过期,都退出且转跳用户登录页面
                            redirectToUserLogin(context)
                        }
                    }
                    // Clearing this allows a later failure to show a new prompt.
                    LoginSessionListener.dialog = null
                }
            }, false
        )
    }
/**
 * Type 4 ends up with the same logout and redirect as type 1.
 */
fun redirectToUserLogin(context: Context){
    logoutAllAndOpenUserLogin(context)
}
    /**
     * 退出期货,且转跳期货登录页面
     */
    fun logoutFuturesAndOpenLogin(context: Context) {
        FuturesAccountManager.instance.logout()
        FuturesLoginActivity.start(context)
    }

    /**
     * 退出交易账号,且转跳交易登录页面
     */
    fun logoutGoldAndOpenLogin(context: Context) {
        GoldAccountManager.instance.logout()
        GoldLoginActivity.start(context)
    }

    /**
     * 都退出且转跳用户登录页面
     */
    fun logoutAllAndOpenUserLogin(context: Context) {
        // The futures account is not logged out here.
        UserAccountManager.logout()
        GoldAccountManager.instance.logout()
        UserLoginActivity.start(context)
    }

    companion object {
        /**
         * Shared by every instance of this listener.
         */
        var dialog: Dialog? = null
    }
}
