/*
 * Loads the delegation list and cancels orders through AssetApi. reqDelegationList sorts the
 * returned list newest first by insert date and time before publishing it. Network errors and
 * server failures both publish null on rspDelegateListError. reqRevoke sends the order number,
 * product code and, when FuturesProdCodeManager knows the code, its exchange id, then echoes the
 * caller's index on success.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.net.exception.ServerErrorStatusException
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.data.FuturesDelegationEntity
import cn.renmetix.ones.pages.trade.futures.manage.FuturesProdCodeManager
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.alibaba.fastjson.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections

/**
 * 处理委托单
 */
class OrderDelegateVM : BaseViewModel() {
    private val defaultPage = 1

    /**
     * Starts at defaultPage and is reset there by onLoadDefault; nothing in this class advances
     * it.
     */
    @JvmField
    val pageIndex: MutableLiveData<Int> = MutableLiveData(defaultPage)

    var rspDelegationListSucceeded = MutableLiveData<List<FuturesDelegationEntity>?>()
    var rspRevokeSucceeded = MutableLiveData<Int?>()
    var rspDelegateListError = MutableLiveData<Void?>()

    fun onLoadDefault() {
        pageIndex.value = defaultPage
        reqDelegationList()
    }

    fun onLoadMore() {
        //暂不处理
    }

    /*** 列表 */
    fun reqDelegationList() {
        val jsonObject = JSONObject()
        jsonObject.put("instrumentID", "")
        val reqParam = jsonObject.toString()
        compositeDisposable.add(
                AssetApi.instance.reqDelegationList(
                        reqParam,
                        object : CustomObserver<BaseListEntity<FuturesDelegationEntity>?>(this) {
                            override fun loadSucceeded(entity: BaseListEntity<FuturesDelegationEntity>?) {

                                val list = entity?.list
                                if (list != null) {
                                    // Sorts in place, so entity.list itself is reordered before it
                                    // is published.
                                    Collections.sort(
                                            list
                                    ) { first: FuturesDelegationEntity, second: FuturesDelegationEntity ->
                                        val format: DateFormat =
                                                SimpleDateFormat("yyyyMMddHH:mm:ss")
                                        // Date and time are joined with no separator to match the
                                        // pattern yyyyMMddHH:mm:ss.
                                        val firstDate = first.insertDate + first.insertTime
                                        val secondDate = second.insertDate + second.insertTime
                                        try {
                                            val firstTime = format.parse(firstDate).time
                                            val secondTime = format.parse(secondDate).time
                                            // A later time returns -1, so newer orders come first.
                                            if (firstTime > secondTime) {
                                                return@sort -1
                                            } else if (firstTime < secondTime) {
                                                return@sort 1
                                            }
                                        } catch (e: java.lang.Exception) {
                                        }
                                        // Equal times, or values that fail to parse, compare as
                                        // equal, so the sort leaves such items in their existing
                                        // order.
                                        0
                                    }
                                }

                                // Publishes the sorted list, or null when the entity or its list
                                // is null.
                                rspDelegationListSucceeded.value = entity?.list
                            }

                            override fun loadError(e: Throwable) {
                                super.loadError(e)
                                // Fires after the base handling and carries null purely as a
                                // signal.
                                rspDelegateListError.value = null
                            }

                            override fun loadFailed(e: ServerErrorStatusException) {
                                super.loadFailed(e)
                                rspDelegateListError.value = null
                            }

                        })
        )
    }

    /*** 撤单 */
    fun reqRevoke(orderNo: String?, productCode: String?, index: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("orderSysID", orderNo)
        jsonObject.put("instrumentID", productCode)
        val info = FuturesProdCodeManager.instance.getProdCodeInfo(productCode)
        // exchangeID is left out of the request when the product code has no cached info.
        if (info != null) {
            jsonObject.put("exchangeID", info.exchangeID)
        }

        val reqParam = jsonObject.toString()
        compositeDisposable.add(
                AssetApi.instance.reqRevoke(
                        reqParam,
                        object : CustomObserver<BaseRspBean?>(this) {
                            override fun loadSucceeded(bean: BaseRspBean?) {
                                // Posts the caller-supplied index rather than anything from the
                                // server, so it identifies the right row only if the list has not
                                // changed since.
                                rspRevokeSucceeded.value = index
                            }
                        })
        )
    }
}
