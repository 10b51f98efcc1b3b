package cn.renmetix.ones.pages.trade.futures.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.renmetix.ones.lib.event.FuturesEvent
import org.greenrobot.eventbus.EventBus

/**
 * Receives the in-app broadcast "cn.renmetix.ones.futures.FUTURES_RECEIVER" that
 * FuturesBroadcastManager.sendLocal sends, and hands it to the futures screens as a FuturesEvent
 * with the same flag, the broadcast data travelling as dateString: 1010 (login) is awaited by
 * FuturesLoginFragment and FuturesFingerOpenActivity, 1000 (open account, channel JSON) is sent by
 * OpenRiskRemindFragment.
 *
 * Declared in the manifest, so it answers whichever screen sent the broadcast.
 */
class FuturesReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing flag reads as 0 and missing data as null; the event is posted either way.
        val flag = intent.getIntExtra("broadcast_flag", 0)
        val data = intent.getStringExtra("broadcast_data")
        // onReceive runs on the main thread, so MAIN-mode subscribers get the event during this
        // post.
        EventBus.getDefault().post(FuturesEvent(flag, data))
    }
}
