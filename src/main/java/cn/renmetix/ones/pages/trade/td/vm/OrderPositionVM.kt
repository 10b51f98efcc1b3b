/*
 * Loads positions from AssetApi and keeps only the items whose instrumentID fails
 * TransformManager.isContainSpotProdeCode, which is the reverse of the test OrderInventoryVM uses.
 * Each kept item is changed in place: it gets a combined volume, a direction code and a closable
 * amount. The kept items are then posted together to positionList.
 */
package cn.renmetix.ones.pages.trade.td.vm

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.lib.utils.MathUtil
import cn.renmetix.ones.pages.trade.td.api.AssetApi
import cn.renmetix.ones.pages.trade.td.data.InventoryItemEntity
import cn.renmetix.ones.uikit.base.observer.CustomObserver
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import cn.renmetix.ones.uitls.TransformManager

class OrderPositionVM : BaseViewModel() {
    var positionList = MutableLiveData<List<InventoryItemEntity>?>()

    fun reqQueryPositionList() {
        compositeDisposable.add(
            AssetApi.reqPositionListV2(
                null,
                object : CustomObserver<List<InventoryItemEntity>>(this) {
                    override fun loadSucceeded(list: List<InventoryItemEntity>?) {
                        // An empty response is posted as received. A non-empty one is replaced by
                        // the filtered list, which can itself be empty when every item fails the
                        // filter.
                        var newList = list
                        if (!CollectionUtil.isEmpty(list)) {
                            val positions = mutableListOf<InventoryItemEntity>()
                            list?.forEach {
                                addNonSpotPosition(positions, it)
                            }
                            newList = positions
                        }
                        positionList.value = newList
                    }

                    private fun addNonSpotPosition(
                        newList: MutableList<InventoryItemEntity>,
                        it: InventoryItemEntity
                    ) {
                        //排除币币持仓，所有非币币即为衍生品持仓
                        if (!TransformManager.isContainSpotProdeCode(it.instrumentID)) {
                            // Today's and yesterday's volumes are added as integers: position "3"
                            // and ydPosition "2" give totalVolume "5".
                            val totalVolume = MathUtil.convert2Int(it.position) +
                                    MathUtil.convert2Int(it.ydPosition)
                            //多空持仓合并(昨日+今日)
                            it.totalVolume = totalVolume.toString()
                            // posiDirection "2" maps to direction "0", and longFrozen is
                            // subtracted. Any other value, null included, maps to "1", and
                            // shortFrozen is subtracted. With totalVolume 5 and longFrozen "1",
                            // canClose becomes "4".
                            if (TextUtils.equals("2", it.posiDirection)) {
                                it.direction = "0"
                                it.canClose = "" + (totalVolume - MathUtil.convert2Int(it.longFrozen))
                            } else {
                                it.direction = "1"
                                it.canClose = "" + (totalVolume - MathUtil.convert2Int(it.shortFrozen))
                            }
                            newList.add(it)
                        }
                    }


                })
        )
    }
}
