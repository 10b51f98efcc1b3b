/*
 * Fetches pay-direction records for three deferred instruments and folds them into one bean per
 * trading day for display. reqDeferredDirection uses fromId as a cursor. A null fromId means a
 * first load, published on rspDeferredDirectionV2Succeeded; any other value means an extra page,
 * published on rspDeferredDirectionMoreV2Succeeded. After each non-empty response, lastId holds
 * the id of the last record, ready to be passed back as fromId.
 */
package cn.renmetix.ones.pages.trade.td.vm

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.sim.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionEntity
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionListBean
import cn.renmetix.ones.pages.trade.td.data.DeferredDirectionListBean.DeferredDirectionBean
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseLoadViewModel

import com.alibaba.fastjson.JSONObject

class DeferredDirectionViewModel : BaseLoadViewModel() {
    var lastId = MutableLiveData<Int>()
    var deferredDirectionList = MutableLiveData<DeferredDirectionListBean?>()
    var rspDeferredDirectionV2Succeeded = MutableLiveData<List<DeferredDirectionBean>?>()
    var rspDeferredDirectionMoreV2Succeeded = MutableLiveData<List<DeferredDirectionBean>?>()

    /**
     * Groups consecutive records that share a tradingDay into one bean, so each day's instruments
     * must sit next to each other in the input. If the same day is split by another day, it yields
     * two beans. Null input returns null, and empty input returns an empty list.
     */
    private fun toDirectionBeans(list: List<DeferredDirectionEntity>?): List<DeferredDirectionBean>? {
        if (list == null) return null
        val beans = mutableListOf<DeferredDirectionBean>()
        var tempTradingDay = ""
        var bean: DeferredDirectionBean
        for (i in list.indices) {
            val entity = list[i]
            val tradingDay = entity.tradingDay
            val instrumentId = entity.instrumentId
            // Direction compares bid and ask lots: 5 against 3 gives 多付空, 3 against 5 gives 空付多,
            // and equal lots give 无.
            val direction = if (entity.midbidLot > entity.midaskLot) {
                // 买单量 > 卖单量
                "多付空"
            } else if (entity.midbidLot < entity.midaskLot) {
                "空付多"
            } else {
                // 买单量 = 卖单量
                "无"
            }
            if (tradingDay == tempTradingDay) {
                // 日期未变，完善当前bean其余属性
                if (beans.size > 0) {
                    bean = beans[beans.size - 1]
                    bean.exch_date = tradingDay
                    // Only the exact ids Ag(T+D) and Au(T+D) have their own fields. Any other id,
                    // including mAu(T+D), fills pay_direction_mau.
                    when (instrumentId) {
                        "Ag(T+D)" -> bean.pay_direction_ag = direction
                        "Au(T+D)" -> bean.pay_direction_au = direction
                        else -> bean.pay_direction_mau = direction
                    }
                }
            } else {
                // 日期已变，新建bean，填好当前日期，品种，方向，其余属性在待赋值
                tempTradingDay = tradingDay ?: ""
                // A null tradingDay resets the tracked day to an empty string, and null never
                // equals that, so each record with a null day starts its own bean.
                bean = DeferredDirectionListBean.DeferredDirectionBean()
                bean.exch_date = tradingDay
                when (instrumentId) {
                    "Ag(T+D)" -> bean.pay_direction_ag = direction
                    "Au(T+D)" -> bean.pay_direction_au = direction
                    else -> bean.pay_direction_mau = direction
                }
                beans.add(bean)
            }
        }
        return beans
    }

    fun reqDeferredDirection(
        startDate: String?,
        endDate: String?,
        fromId: Int?
    ) {
        val para = JSONObject()
        para["instrumentIds"] =
            listOf(
                "Ag(T+D)",
                "Au(T+D)",
                "mAu(T+D)"
            )
        para["lastId"] = fromId
        para["startDay"] = "20100101"
        para["endDay"] = null
        // Up to 60 records per request. When all three instruments appear on every day, that makes
        // about 20 beans.
        para["limit"] = 60

        val body = para.toString()
        compositeDisposable.add(
            AssetApi.instance.reqDeferredDirection(
                body,
                object : CustomObserver<List<DeferredDirectionEntity>?>(this) {
                    override fun loadSucceeded(entity: List<DeferredDirectionEntity>?) {
                        if (entity != null && !CollectionUtil.isEmpty(entity)) {
                            lastId.setValue(entity[entity.size - 1].id)
                        }
                        // More pages are assumed whenever the response had any records, so paging
                        // stops only after an empty response, not after a short one.
                        setHasMore(!CollectionUtil.isEmpty(entity))
                        val beanList = toDirectionBeans(entity)
                        beanList?.let {
                            // fromId, not the response, decides which LiveData receives the beans.
                            if (fromId == null) {
                                rspDeferredDirectionV2Succeeded.setValue(beanList)
                            } else {
                                rspDeferredDirectionMoreV2Succeeded.setValue(beanList)
                            }
                        }
                    }
                })
        )
    }
}
