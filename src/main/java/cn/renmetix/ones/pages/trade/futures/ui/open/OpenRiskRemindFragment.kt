/*
 * Risk disclosure step of the opening flow. It loads the chosen channel's risk protocol page,
 * keeps the agree button disabled behind a countdown, and on agree sends the channel as JSON in a
 * local broadcast. The channel comes from futuresOpenChannelOb on the ViewModel shared with the
 * activity; when it is null, neither the page load nor the broadcast happens. The timer is
 * disposed in onDestroy.
 */
package cn.renmetix.ones.pages.trade.futures.ui.open

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.FragmentOpenRiskRemindBinding
import cn.renmetix.ones.lib.manage.FuturesBroadcastManager
import cn.renmetix.ones.pages.trade.futures.vm.FuturesOpenAccountViewModel
import cn.renmetix.ones.uikit.base.ui.BaseVMFragment

import com.alibaba.fastjson.JSON

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class OpenRiskRemindFragment: BaseVMFragment<FragmentOpenRiskRemindBinding, FuturesOpenAccountViewModel>() {
    override fun getViewModelClass(): Class<FuturesOpenAccountViewModel> = FuturesOpenAccountViewModel::class.java
    override fun isActivityScoped(): Boolean = true

    /**
     * 总共点击同意时间（单位：秒）
     */
    private val totalSeconds = 11L
    /**
     * 剩余秒数
     */
    private var remainingSeconds = 0L

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOpenRiskRemindBinding {
        return FragmentOpenRiskRemindBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvNotAgree.setOnClickListener{
            // Disagreeing only steps back in the navigation graph; nothing is sent.
            findNavController().navigateUp()
        }

        mBinding.tvAgree.setOnClickListener{
            sendChannelBroadcast()
        }

        timerSubscriber = object : DisposableObserver<Long>(){
            override fun onNext(value: Long) {
                // On the final emission the countdown text is replaced by the plain agree label
                // and the button becomes clickable.
                if (value == totalSeconds){
                    mBinding.tvAgree.setText(R.string.agree_agreement)
                    mBinding.tvAgree.isEnabled = true
                    return
                }
                // Example: value 1 gives 10 and value 10 gives 1, so the label counts down from 10
                // to 1.
                remainingSeconds = totalSeconds - value
                mBinding.tvAgree.text = String.format(getString(R.string.agree_agreement_format)
                    , remainingSeconds)
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {
            }
        }
        // Emits 1 through 11, one per second, with no initial delay, so 1 arrives at once and 11
        // arrives after ten seconds. Ticks are produced on the io scheduler and the UI is updated
        // on the main thread.
        Observable.intervalRange(
            1, totalSeconds, 0,1, TimeUnit.SECONDS
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(timerSubscriber as DisposableObserver<Long>)
    }

    private var timerSubscriber: DisposableObserver<Long>? = null

    /**
     * 发送渠道广播
     */
    private fun sendChannelBroadcast(){
        requireViewModel().futuresOpenChannelOb.value?.let {
            // Serialized with fastjson before sending, so the receiver gets a JSON string rather
            // than the object.
            val content = JSON.toJSONString(it)
            FuturesBroadcastManager.sendLocal(getHostContext(), 1000, content)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timerSubscriber?.dispose()
    }

    override fun onResume() {
        super.onResume()
        requireViewModel().rspChangeTitle.value = "开户风险提示书"
    }

    override fun initData() {
        super.initData()
        // Stays disabled until the timer's final value enables it.
        mBinding.tvAgree.isEnabled = false
        requireViewModel().futuresOpenChannelOb.value?.let {
            mBinding.browserLayout.loadUrl(it.open_risk_protocol)
        }
    }

    companion object {
        fun newInstance(): OpenRiskRemindFragment {
            return OpenRiskRemindFragment()
        }
    }
}
