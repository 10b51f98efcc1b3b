/*
 * Opens the simulated-order screen, titled 模拟下单, which holds one OrderFragment with an optional
 * preselected product code. Callers go through one of the two start helpers. The second one puts
 * the code in the intent extras under KEY_PROD_CODE. initIntentBundle copies it into productCode,
 * and initView uses productCode to choose an OrderFragment factory. initView sees the code only if
 * initIntentBundle has already run.
 */
package cn.renmetix.ones.pages.trade.td

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivitySimOrderBinding
import cn.renmetix.ones.pages.trade.td.ui.order.OrderFragment
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity

class OrderActivity : BaseVbActivity<ActivitySimOrderBinding>() {

    /**
     * Stays null when the activity was started without extras or when the bundle has no code under
     * KEY_PROD_CODE.
     */
    var productCode: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ): ActivitySimOrderBinding {
      return  ActivitySimOrderBinding.inflate(inflater, parent, attach2Parent)
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun initIntentBundle(intentBundle: Bundle?) {
        super.initIntentBundle(intentBundle)
        if (null != intentBundle) {
            productCode = intentBundle.getString(KEY_PROD_CODE)
        }
    }

    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("模拟下单")
        // 创建 Fragment 实例
        val orderFragment = if (TextUtils.isEmpty(productCode)){
            OrderFragment.newInstance()
        }else{
            OrderFragment.newInstance(productCode)
        }
        // 设置到 Activity
        switchFragment(R.id.fragment_container, orderFragment)
    }

    companion object{
        private const val KEY_PROD_CODE = "order_product_code"
        /**
         * 无默认选中商品
         * */
        fun start(context : Context) {
            val intent = Intent(context, OrderActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * 默认选中商品
         * */
        fun start(context : Context, prodCode: String?) {
            // A null prodCode is still stored and reads back as null, so it takes the same path as
            // start(context).
            val intent = Intent(context, OrderActivity::class.java)
            val bundle = Bundle()
            bundle.putString(KEY_PROD_CODE, prodCode)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
