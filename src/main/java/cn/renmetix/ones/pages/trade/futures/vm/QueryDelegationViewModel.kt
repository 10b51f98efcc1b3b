/*
 * Loads a page of futures orders with an empty instrumentID filter, flags each order as the first
 * or last of its trading-day group, and publishes the page through delegationResult. reqRevoke
 * cancels one order and posts that order's list index to revokeIndex. delegationList holds
 * whatever list the caller passes to setDataList. markViewBoundaries reads it to join a later page
 * onto the rows already shown, so it should hold the shown list before any page other than 1 is
 * requested.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.BaseListEntity
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.net.bean.BaseRspBean
import cn.renmetix.ones.pages.trade.futures.api.AssetApi
import cn.renmetix.ones.pages.trade.futures.data.FuturesDelegationEntity
import cn.renmetix.ones.pages.trade.futures.manage.FuturesProdCodeManager
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel
import com.google.gson.JsonObject

class QueryDelegationViewModel : BaseLoadViewModel() {
    val delegationResult = MutableLiveData<BaseListEntity<FuturesDelegationEntity>>()
    val revokeIndex = MutableLiveData<Int>()

    private var delegationList: List<FuturesDelegationEntity>? = null

    fun reqDelegationList(page: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("instrumentID", "")
        val json = jsonObject.toString()
        compositeDisposable.add(
            AssetApi.instance.reqDelegationList(json, object :
                CustomObserver<BaseListEntity<FuturesDelegationEntity>>(this) {
                override fun loadSucceeded(data: BaseListEntity<FuturesDelegationEntity>?) {
                    if (data != null) {
                        setNoData(CollectionUtil.isEmpty(data.list))
                        // Stamps the requested page onto the result, so observers can tell a first
                        // load from an appended page.
                        data.page = page
                        delegationResult.value = markViewBoundaries(data, page)
                    }
                }
            })
        )
    }

    // Flags the first and last entries of each trading-day group, also across page boundaries
    private fun markViewBoundaries(
        delegationResult: BaseListEntity<FuturesDelegationEntity>,
        page: Int
    ): BaseListEntity<FuturesDelegationEntity> {
        val delegationList = delegationResult.list
        // An empty page is returned unchanged, and the held list's last entry is not touched.
        if (CollectionUtil.isEmpty(delegationList)) return delegationResult
        delegationList?.forEachIndexed { index, data ->
            if (index == 0) {
                // Example: the held list ends on day A and the new page is A, A, B. The first
                // entry continues the earlier group and is not a start, and the third entry starts
                // a new group.
                if (!CollectionUtil.isEmpty(this.delegationList) && page != 1) {
                    val prevData = this.delegationList!![this.delegationList!!.size - 1]
                    data.isFirstView = data.tradingDay != prevData.tradingDay
                } else data.isFirstView = true
            } else {
                val prevData = delegationList[index - 1]
                data.isFirstView = data.tradingDay != prevData.tradingDay
            }

            // The page's final entry is always flagged as a group end, so A, A, B gives isLastView
            // false, true, true.
            if (index + 1 <= delegationList.size - 1) {
                val nextData = delegationList[index + 1]
                data.isLastView = data.tradingDay != nextData.tradingDay
            } else data.isLastView = true
        }
        // Re-checks the held list's last entry against the new page's first entry, so a day group
        // that spans the page break is not closed too early.
        if (!CollectionUtil.isEmpty(this.delegationList) && !CollectionUtil.isEmpty(delegationList)) {
            val data = this.delegationList!![this.delegationList!!.size - 1]
            data.isLastView = data.tradingDay != delegationList!![0].tradingDay
        }
        return delegationResult
    }

    fun setDataList(dataList: List<FuturesDelegationEntity>) {
        delegationList = dataList
    }

    fun reqRevoke(orderNo: String?, prodCode: String?, index: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderSysID", orderNo)
        jsonObject.addProperty("instrumentID", prodCode)

        // exchangeID is added only when the product manager returns info for this code; otherwise
        // the request carries just the order and instrument IDs.
        val prodCodeInfo = FuturesProdCodeManager.instance.getProdCodeInfo(prodCode)
        if (prodCodeInfo != null) jsonObject.addProperty("exchangeID", prodCodeInfo.exchangeID)
        val json = jsonObject.toString()
        compositeDisposable.add(
            AssetApi.instance.reqRevoke(json, object : CustomObserver<BaseRspBean>(this) {
                override fun loadSucceeded(data: BaseRspBean?) {
                    // Only the caller's index is posted; the response body is not read.
                    revokeIndex.value = index
                }
            })
        )
    }
}
