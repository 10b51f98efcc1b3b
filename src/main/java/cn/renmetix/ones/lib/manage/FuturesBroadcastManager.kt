/*
 * Sends futures events as a broadcast restricted to the app's own package. The broadcast carries
 * an integer flag and a JSON string under fixed extra keys, for a receiver registered for this
 * action.
 */
package cn.renmetix.ones.lib.manage

import android.content.Context
import android.content.Intent
import cn.renmetix.ones.lib.utils.AppUtil

object FuturesBroadcastManager {

    /**
     * 发送本地广播
     */
    fun sendLocal(context: Context, flag: Int, json: String) {
        val intent = Intent()
        intent.setPackage(AppUtil.getPackageName(context))
        intent.setAction("cn.renmetix.ones.futures.FUTURES_RECEIVER")
        intent.putExtra("broadcast_flag", flag)
        intent.putExtra("broadcast_data", json)
        context.sendBroadcast(intent)
    }
}
