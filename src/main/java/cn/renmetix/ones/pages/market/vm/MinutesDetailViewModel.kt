/*
 * Polls the minute-detail quotation over the shared socket and publishes the parsed rows to
 * minutesData. request_9205 fills m9205Service's request fields and stores the built bean.
 * onResume starts a repeating send of that bean, and onPause removes it. Replies come back through
 * a listener added in onCreate and removed in onDestroy.
 */
package cn.renmetix.ones.pages.market.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.market.MinutesDetailEntity
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.quotation.business.M9205Service
import cn.renmetix.ones.quotation.socket.RspListMarket
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import java.util.concurrent.ScheduledFuture

/**
 * 分时明细
 */
class MinutesDetailViewModel : BaseViewModel() {

    /**
     * Each successful parse replaces the whole list rather than appending to it.
     */
    val minutesData: MutableLiveData<List<MinutesDetailEntity>> = MutableLiveData()
    /**
     * Only read by the reply filter; m9205Service is built with its own literal 420, so changing
     * this does not change the service.
     */
    var marketType = 420
    val m9205Service = M9205Service(420)

    /**
     * Replaced on each scheduleTask and handed to ThreadPoolManager.removeTask on pause.
     */
    private var scheduledTask: ScheduledFuture<*>? = null

    private var currentProdCode = ""
    /**
     * Null until request_9205 runs, so ticks before that pass null to sendRequest.
     */
    private var request: RequestBean? = null

    //==============================================================================================
    // region region多路复用
    //==============================================================================================
    private val mOnCompleted = SocketManager.OnCompletedListener {
        // The listener sits on the SocketManager singleton, so it parses only messages whose
        // exchange code and screen id match this service and market type.
        if (it.msgId.exchCode == m9205Service.getExchCode() && it.msgId.screenId == marketType) {
            m9205Service.rspParse(it.payload, object : RspListMarket<MinutesDetailEntity>() {
                override fun rspSucceed(list: List<MinutesDetailEntity>) {
                    minutesData.value = list
                }
            })
        }
    }

    //==============================================================================================
    // endregion
    //==============================================================================================


    //==============================================================================================
    // region Override BaseViewModel
    //==============================================================================================
    override fun onCreate() {
        super.onCreate()
        // Paired with removeListener in onDestroy; without it the singleton would keep calling
        // this view model's listener.
        SocketManager.getInstance().addOnCompletedListener(mOnCompleted)
    }

    override fun onDestroy() {
        super.onDestroy()
        //remove监听器
        SocketManager.getInstance().removeListener(mOnCompleted)
    }

    override fun onPause() {
        super.onPause()
        removeTask()
    }

    override fun onResume() {
        super.onResume()
        // Polling runs only between onResume and onPause.
        runTask()
    }

    //==============================================================================================
    // endregion
    //==============================================================================================

    fun exception(msg: String) {
        LogUtil.d("报错:$msg")
    }

    private fun sendRequest6(requestBean: RequestBean?) {
        try {
            // Exceptions from the send are caught and printed, so they never leave the scheduled
            // runnable.
            SocketManager.getInstance().sendRequest(requestBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 按固定周期(3)定时发送请求
     */
    private fun scheduleTask() {
        // A still-live previous future goes to removeTask before its reference is overwritten, so
        // a second runTask does not lose the first task's handle.
        if (scheduledTask != null && !scheduledTask!!.isCancelled) {
            removeTask()
        }

        // The lambda reads the request property on every tick, so a later request_9205 switches
        // the product without rescheduling.
        scheduledTask =
            ThreadPoolManager.getInstance().scheduleAtFixedRate(
                { sendRequest6(request) },
                3
            )
    }

    fun removeTask() {
        ThreadPoolManager.getInstance().removeTask(scheduledTask)
    }

    fun runTask() {
        scheduleTask()
    }


    //==============================================================================================
    // region 封装报文 发送
    //==============================================================================================

    fun request_9205(prodCode: String) {
        try {
            currentProdCode = prodCode
            prepareRequest(prodCode)
        } catch (e: Exception) {
            // If preparing throws, request keeps its previous value and polling goes on with it.
            exception("HJ0009:报文发送失败！")
        }
    }

    private fun prepareRequest(code: String) {
        // Mutates the service's own request object in place: request_9205("X") sets m_cCode to X
        // and m_count to 20, and the bean is then rebuilt from those fields.
        m9205Service.mReq.apply {
            m_cCode = code
            m_count = 20
        }
        request = m9205Service.getRequestBean()
    }

    //==============================================================================================
    // endregion
    //==============================================================================================


}
