/*
 * Hosts OrderFragment under a title bar titled "下单". A caller may launch it with a MarketEntity,
 * which is put into the intent as a Serializable under KEY_PROD_CODE. initIntentBundle reads it
 * back into prodCode. initView then passes that entity to the fragment if one was found. So the
 * product reaches the order form only if initIntentBundle has filled prodCode before initView
 * runs.
 */
package cn.renmetix.ones.pages.trade.futures

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renmetix.ones.R
import cn.renmetix.ones.databinding.ActivitySimOrderBinding
import cn.renmetix.ones.lib.bean.MarketEntity
import cn.renmetix.ones.lib.utils.LogUtil
import cn.renmetix.ones.pages.trade.futures.ui.OrderFragment
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity

class FuturesOrderActivity :BaseVbActivity<ActivitySimOrderBinding>(){
    var prodCode: MarketEntity? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ) = ActivitySimOrderBinding.inflate(inflater, parent, attach2Parent)

    companion object{
        const val KEY_PROD_CODE = "prodCode"

        fun start(context: Context){
            val intent = Intent(context, FuturesOrderActivity::class.java)
            context.startActivity(intent)
        }

        fun start(context: Context,prodCode: MarketEntity){
            val intent = Intent(context, FuturesOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(KEY_PROD_CODE, prodCode)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }


    override fun initIntentBundle(bundle: Bundle?) {
        super.initIntentBundle(bundle)
        val extras = bundle
        extras?.let { bundle->
            prodCode = bundle.getSerializable(KEY_PROD_CODE) as? MarketEntity
            LogUtil.d("jdoe:initIntentBundle:${prodCode?.instID}")
        }
    }
    override fun initView() {
        super.initView()
        mTitleBar?.setTitle("下单")
        // Inside with, this is the nullable entity. A null value picks the no-argument factory,
        // and any other value is passed on to the order form.
        with(prodCode){
            switchFragment(R.id.fragment_container, if (this==null) OrderFragment.newInstance() else OrderFragment.newInstance(this))
        }

    }

    @Override
    override fun hasTitleBar(): Boolean {
        return true
    }

}
