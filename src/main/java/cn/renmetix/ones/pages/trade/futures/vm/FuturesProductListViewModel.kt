/*
 * Requests the futures market list and checks which product codes exist, over the shared socket
 * rather than HTTP. Both requests come from M9209Service and M9210Service bound to one screen id
 * and are sent on a ThreadPoolManager thread. Replies arrive through a listener registered with
 * SocketManager in onCreate and removed in onDestroy, so replies outside that window are not
 * handled here. dispatchResponse drops replies for other screens, then writes market lists to
 * FuturesCacheManager and marketList, and existence results to missingProductCodes.
 */
package cn.renmetix.ones.pages.trade.futures.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.FuturesCacheManager
import cn.renmetix.ones.quotation.business.M9209Service
import cn.renmetix.ones.quotation.business.M9210Service
import cn.renmetix.ones.quotation.socket.RspListMarket
import cn.renmetix.ones.quotation.socket.SocketManager
import cn.renmetix.ones.quotation.socket.ThreadPoolManager
import cn.renmetix.ones.quotation.socket.bean.RequestBean
import cn.renmetix.ones.quotation.socket.bean.ResponseBean
import cn.renmetix.ones.uikit.base.viewmodel.BaseViewModel
import com.ylink.transfer.mobilemsg.common.msg.ArrayListMsg

class FuturesProductListViewModel : BaseViewModel() {
    //市场代码
    private val marketId = 364
    //产品查询
    private val productListService = M9209Service(marketId)
    //产品存在性判断
    private val existProductService = M9210Service(marketId)

    //不存在的产品代码
    @JvmField
    var missingProductCodes = MutableLiveData<List<String>>()
    //市场列表
    @JvmField
    var marketList = MutableLiveData<ArrayList<MarketEntity>>()

    /**
     * Kept in a field so the same instance can be removed in onDestroy; it forwards every socket
     * reply, for any screen, to dispatchResponse.
     */
    private val mOnCompletedListener: SocketManager.OnCompletedListener =
        object : SocketManager.OnCompletedListener {
            override fun completed(bean: ResponseBean) {
                dispatchResponse(this@FuturesProductListViewModel, bean)
            }
        }

    /**
     * 获取市场
     */
    fun getFuturesMarketList() {
        try {
            // The request bean is built on the caller's thread; only the send runs on the pool.
            val requestBean = productListService.requestBean
            ThreadPoolManager.getInstance().sumbit {
                sendMarketRequest(requestBean)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        SocketManager.getInstance().addOnCompletedListener(mOnCompletedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        SocketManager.getInstance().removeListener(mOnCompletedListener)
    }

    fun queryExistProducts(productCodes: ArrayListMsg) {
        try {
            // The codes are stored on the service's request, and dispatchResponse reads them back
            // from there, so a second call before the reply arrives changes the list that reply is
            // compared against.
            existProductService.req.alm_prod_code = productCodes
            val requestBean = existProductService.requestBean
            ThreadPoolManager.getInstance().sumbit {
                sendExistRequest(
                    requestBean
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private fun sendMarketRequest(bean: RequestBean) {
            try {
                SocketManager.getInstance().sendRequest(bean)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        private fun dispatchResponse(viewModel: FuturesProductListViewModel, bean: ResponseBean) {
            // Only replies tagged with this view model's screen id go further.
            if (bean.msgId.screenId != viewModel.marketId) return
            // check returns null when the reply is not a market-list reply, and then the market
            // parse is skipped.
            val productListRspService: M9209Service? = viewModel.productListService.check(bean)
            if (productListRspService != null) productListRspService.parse(object : RspListMarket<MarketEntity>() {
                override fun rspEmpty() {
                    super.rspEmpty()
                    // An empty reply clears the cache but leaves marketList unchanged.
                    FuturesCacheManager.instance.futuresMarketList = ArrayList()
                }

                public override fun rspSucceed(list: List<MarketEntity>) {
                    // The cache and the LiveData each receive their own copy of the list.
                    FuturesCacheManager.instance.futuresMarketList = ArrayList(list)
                    viewModel.marketList.value = ArrayList(list)
                }
            })
            // Tested independently of the market-list check, so both branches are considered for
            // every reply that passes the screen filter.
            if (bean.msgId.exchCode == viewModel.existProductService.exchCode) {
                viewModel.existProductService.rspParse(bean.payload,
                    object : RspListMarket<String>() {

                        public override fun rspSucceed(list: List<String>) {
                            val localProductCodes: Array<String> =
                                    viewModel.existProductService.req.alm_prod_code.toStringArray()
                            val notExistList: MutableList<String> = ArrayList()
                            // Each requested code is searched for in the returned codes;
                            // requesting [A, B, C] with a reply of [A, C] yields [B], keeping the
                            // requested order.
                            for (localProductCode: String in localProductCodes) {
                                var isExist = false
                                for (productCode: String in list) {
                                    if (TextUtils.equals(
                                                    localProductCode,
                                                    productCode
                                            )
                                    ) {
                                        isExist = true
                                        break
                                    }
                                }
                                if (!isExist) {
                                    notExistList.add(localProductCode)
                                }
                            }
                            // Published even when empty, so observers also hear when every code
                            // exists.
                            viewModel.missingProductCodes.value = notExistList
                        }
                    })
            }
        }

        private fun sendExistRequest(bean: RequestBean) {
            try {
                SocketManager.getInstance().sendRequest(bean)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
