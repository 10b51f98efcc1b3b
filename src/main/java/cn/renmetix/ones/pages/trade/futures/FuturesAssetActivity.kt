/*
 * Hosts AssetFragment under a title bar titled "资产". The two start overloads either launch it with
 * no extras or put a MarketEntity into the intent as a Serializable under KEY_PROD_CODE.
 * initIntentBundle reads that entity back into prodCode, and initView places a new AssetFragment
 * in fragment_container.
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
import cn.renmetix.ones.pages.trade.futures.ui.AssetFragment
import cn.renmetix.ones.uikit.base.ui.BaseVbActivity

class FuturesAssetActivity :BaseVbActivity<ActivitySimOrderBinding>(){
    var prodCode: MarketEntity? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach2Parent: Boolean
    ) = ActivitySimOrderBinding.inflate(inflater, parent, attach2Parent)

    companion object{
        const val KEY_PROD_CODE = "prodCode"

        // Without extras, prodCode stays null.
        fun start(context: Context){
            val intent = Intent(context, FuturesAssetActivity::class.java)
            context.startActivity(intent)
        }

        fun start(context: Context, prodCode: MarketEntity){
            val intent = Intent(context, FuturesAssetActivity::class.java)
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
        mTitleBar?.setTitle("资产")
        // The fragment is built without arguments, whatever prodCode holds.
        switchFragment(R.id.fragment_container, AssetFragment.newInstance())
    }

    @Override
    override fun hasTitleBar(): Boolean {
        return true
    }

}
