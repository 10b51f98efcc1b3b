/*
 * A plain AppCompat activity that only inflates the activity_sim_trade layout when it is created.
 */
package cn.renmetix.ones.pages.trade.sim

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.renmetix.ones.R

class SimTradeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sim_trade)
    }
}
