/*
 * Keeps a sorted integer list for each product code, stored in MMKV as one JSON string under
 * "key_common_hand_set". getList reads and parses that string. When nothing is stored yet, it
 * seeds five default entries and saves them. getCommonHandEntity searches the parsed list, and
 * setList updates or appends one entry before writing the whole list back. Every call reads
 * storage again, so nothing is cached in memory between calls.
 */
package cn.renmetix.ones.pages.trade.td.manage

import android.text.TextUtils
import cn.renmetix.ones.pages.trade.td.bean.CommonHandsEntity
import cn.renmetix.ones.pages.trade.td.bean.CommonHandsListBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object CommonHandsHelper {

    private val mmkv = MMKV.defaultMMKV()

    /**
     * 获取常用手
     */
    @JvmStatic
    fun getCommonHandEntity(prodCode: String?): CommonHandsEntity {

        val commonHandsListBean = getList()

        val data = commonHandsListBean!!.data

        data.forEach {

            // TextUtils.equals treats two nulls as equal, so a null prodCode can match an entry
            // whose code is null.
            if (TextUtils.equals(it.prodCode, prodCode)) {
                return it
            }
        }


        // An unknown product gets [2, 10, 20], and this fallback is not saved.
        return CommonHandsEntity(prodCode, mutableListOf(2, 10, 20))
    }

    /**
     * The defaults are saved at once, tagged version 100, so later reads parse them instead of
     * seeding again.
     */
    private fun initDefaultList() : CommonHandsListBean {
        var commonHandsListBean = CommonHandsListBean()
        val list = createDefaultEntities()


        commonHandsListBean.data = list
        commonHandsListBean.version = 100
        val json = Gson().toJson(commonHandsListBean)
        saveJson(json)
        return commonHandsListBean
    }

    private fun createDefaultEntities() : MutableList<CommonHandsEntity> {
        var list: MutableList<CommonHandsEntity> = ArrayList()
        list.add(CommonHandsEntity("Ag(T+D)", mutableListOf(5, 10, 100)))
        list.add(CommonHandsEntity("Au(T+D)", mutableListOf(2, 5, 10)))
        list.add(CommonHandsEntity("mAu(T+D)", mutableListOf(2, 10, 20)))
        list.add(CommonHandsEntity("Au(T+N1)", mutableListOf(2, 10, 20)))
        list.add(CommonHandsEntity("Au(T+N2)", mutableListOf(2, 10, 20)))
        return list
    }


    @JvmStatic
    fun setList(prodCode: String?, vararg s: Int) {
        val list = s.toMutableList()
        list.sort()
        var flag = false
        getList().run {
            data!!.forEach {
                if (TextUtils.equals(it.prodCode, prodCode)) {
                    it.integers = list
                    it.isChanged = true
                    flag = true
                }
            }
            // Only when no entry matched is a new entry appended, already marked as changed.
            if (!flag) {
                data!!.add(CommonHandsEntity(prodCode, list, true))
            }

            // The whole list is serialised again and replaces the stored JSON.
            val json = Gson().toJson(this)
            saveJson(json)
        }

    }

    private fun saveJson(s: String) {
        mmkv.encode("key_common_hand_set", s)
    }

    fun getList(): CommonHandsListBean {
        val savedJson = getSavedJson()
        val commonHandsListBean = if (TextUtils.isEmpty(savedJson)) {
            // 没数据,设置默认数据
            initDefaultList()
        } else {
            Gson().fromJson(savedJson, CommonHandsListBean::class.java)
        }
        return commonHandsListBean
    }

    private fun getSavedJson(): String {
        // A missing key decodes to "", which makes getList seed the defaults.
        return mmkv.decodeString("key_common_hand_set", "")?:""
    }
}
