/*
 * Shows a list of futures market entries in a RecyclerView. The list arrives through the fragment
 * arguments set by newInstance, is read back in initArguments, and is bound to the adapter in
 * initView. The products list is changed in place on deletion and in setNewData, and each change
 * is followed by notifyDataSetChanged and updateLoadState. Taps are forwarded to the host activity
 * when it implements Callback. The adapter and loadService are lateinit and assigned in initView,
 * so initListener, updateLoadState and setNewData throw if they run before it.
 */
package cn.renmetix.ones.pages.trade.futures.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.renmetix.ones.databinding.FragmentFuturesProductListBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.manage.CacheManager
import cn.renmetix.ones.lib.utils.CollectionUtil
import cn.renmetix.ones.pages.trade.futures.adapter.FuturesProductListAdapter
import cn.renmetix.ones.uikit.base.listener.ItemClickListener
import cn.renmetix.ones.uikit.base.ui.BaseVbFragment
import cn.renmetix.ones.uikit.widget.DividerItemDecoration
import cn.renmetix.ones.uikit.widget.loadcallback.NoDataCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

class FuturesProductListFragment : BaseVbFragment<FragmentFuturesProductListBinding>() {

    var marketType: String? = null

    private lateinit var productListAdapter: FuturesProductListAdapter
    private lateinit var loadService: LoadService<*>
    private var callback: Callback? = null
    /**
     * setNewData clears and refills this instance instead of replacing it.
     */
    var products: ArrayList<MarketEntity> =
        ArrayList<MarketEntity>()

    interface Callback {
        fun onProductSelected(marketEntity: MarketEntity)
    }

    companion object {
        fun newInstance(
            marketType: String,
            marketEntities: ArrayList<MarketEntity>
        ): FuturesProductListFragment {
            val args = Bundle()
            args.putString("marketType", marketType)
            args.putSerializable("productList", marketEntities)
            val fragment = FuturesProductListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFuturesProductListBinding {
        return FragmentFuturesProductListBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        productListAdapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(position: Int, view: View?, type: String?) {
                // Position indexes products directly, so adapter rows must stay in the same order
                // as this list.
                callback?.onProductSelected(products[position])
            }

        })
        productListAdapter.setOnDelClickListener(marketType,
            object : FuturesProductListAdapter.OnDelClickListener {
                override fun onClick(item: MarketEntity?, position: Int) {
                    // The cached history entry is removed before the row, so the cache and the
                    // list drop the same item.
                    CacheManager.getInstance().delFuturesMarketsHistory(item)
                    products.removeAt(position)
                    productListAdapter.notifyDataSetChanged()
                    // For example, deleting the last remaining item leaves products empty, and the
                    // no-data placeholder replaces the list.
                    updateLoadState(products)
                    showToast("删除成功")
                }

            })
    }

    /**
     * An empty list shows NoDataCallback in place of the RecyclerView, and any other list shows
     * the content.
     */
    fun updateLoadState(marketEntities: List<MarketEntity>?) {
        if (CollectionUtil.isEmpty(marketEntities)) {
            loadService.showCallback(NoDataCallback::class.java)
        } else {
            loadService.showCallback(SuccessCallback::class.java)
        }
    }

    // Reads the market type and product list passed in by newInstance
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        // With no bundle, marketType stays null and products stays empty, so the no-data view is
        // shown.
        if (bundle != null) {
            marketType = bundle.getString("marketType")
            products =
                bundle.getSerializable("productList") as ArrayList<MarketEntity>
        }

    }

    override fun initView() {
        super.initView()
        // Without this, callback stays null and item taps do nothing.
        if (mActivity is Callback) {
            callback = mActivity as Callback
        }
        productListAdapter = FuturesProductListAdapter(
            getHostContext(),
            products
        ).apply {
            // TextUtils.equals accepts a null marketType, which gives showTop = true.
            showTop = !TextUtils.equals(marketType, "FUTURES_TOP")
        }
        val decoration = DividerItemDecoration(getHostContext(), 0)
        mBinding.productList.addItemDecoration(decoration)
        mBinding.productList.adapter = (productListAdapter)
        // Registering wraps the RecyclerView so the placeholders can replace it, and it must come
        // before updateLoadState.
        loadService = LoadSir.getDefault().register(mBinding.productList)
        updateLoadState(products)
    }

    fun setNewData(marketEntities: ArrayList<MarketEntity>) {
        products.clear()
        products.addAll(marketEntities)
        productListAdapter.notifyDataSetChanged()
        updateLoadState(marketEntities)
    }
}
