/*
 * Chooses per-package behaviour and branding from the app's package name, which is read once when
 * the object is first initialised. The has* checks compare that name to fixed package strings and
 * cache the Boolean result in a nullable field on their first call. getTradeClientService uses
 * those checks to pick which HTTP client builds a requested service. The link, banner, logo, name
 * and mechanism getters run a fresh when lookup on each read, so none of them needs another call
 * first.
 */
package cn.renmetix.ones.uitls

import cn.renmetix.ones.R
import cn.renmetix.ones.lib.manage.AppProvider
import cn.renmetix.ones.lib.utils.AppUtil
import cn.renmetix.ones.net.client.HttpCuiLvClient
import cn.renmetix.ones.net.client.HttpJinShiDaClient
import cn.renmetix.ones.net.client.HttpYanLianClient

object ChannelUtil {

    /**
     * The object itself, for callers written against a Java-style singleton.
     */
    @JvmField
    val instance = this

    /**
     * Read once, during object initialisation, so every flag and lookup below compares against the
     * same package name for the life of the process.
     */
    private val packageName = AppUtil.getPackageName(AppProvider.provide())

    /**
     * Null means the value is not computed yet; hasFutures fills it on its first call.
     */
    private var futuresFlag: Boolean? = null

    @JvmStatic
    fun <T> getTradeClientService(cls: Class<T>): T {
        // The three checks match disjoint package names, so at most one is true. A package
        // matching none of them, for example cn.renmetix.qihuo, reaches the else branch and gets
        // the same client as the hasCuiLv branch.
        return when {
            hasJinQu() -> HttpJinShiDaClient.getService(cls)
            hasYanLian() -> HttpYanLianClient.getService(cls)
            hasCuiLv() -> HttpCuiLvClient.getService(cls)
            else -> HttpCuiLvClient.getService(cls)
        }
    }

    private var jinQuFlag: Boolean? = null

    @JvmStatic
    fun hasJinQu(): Boolean {
        // The comparison runs only on the first call. The !! below cannot throw, because the field
        // has just been set or was set earlier.
        if (jinQuFlag == null) {
            jinQuFlag = packageName == "cn.renmetix.jinqu"
        }
        return jinQuFlag!!
    }

    private var cuiLvFlag: Boolean? = null

    @JvmStatic
    fun hasCuiLv(): Boolean {
        // True only for cn.renmetix.ones, yet other unmatched packages still receive
        // HttpCuiLvClient through the else branch of getTradeClientService.
        if (cuiLvFlag == null) {
            cuiLvFlag = packageName == "cn.renmetix.ones"
        }
        return cuiLvFlag!!
    }

    private var yanLianFlag: Boolean? = null

    @JvmStatic
    fun hasYanLian(): Boolean {
        if (yanLianFlag == null) {
            // Two packages share this flag, so cn.renmetix.jinyafu also selects HttpYanLianClient
            // in getTradeClientService.
            yanLianFlag = packageName == "cn.renmetix.yanlian" || packageName == "cn.renmetix.jinyafu"
        }
        return yanLianFlag!!
    }

    @JvmStatic
    fun hasFutures(): Boolean {
        if (futuresFlag == null) {
            // cn.renmetix.qihuo matches none of the three client checks, so getTradeClientService
            // gives it HttpCuiLvClient.
            futuresFlag = packageName == "cn.renmetix.qihuo"
        }
        return futuresFlag!!
    }

    /**
     * Each lookup below maps known packages to a value, and any unknown package gets the same
     * value as "cn.renmetix.ones".
     */
    val userAgreementLink: String get() {
        return when (packageName) {
            "cn.renmetix.ones" -> {
                "https://portal.example/app/ones/agreement/user"
            }
            "cn.renmetix.jinyafu" -> {
                "https://portal.example/app/ones/partner-a/agreement/user"
            }
            "cn.renmetix.traditional", "cn.renmetix.qihuo", "cn.renmetix.yanlian" -> {
                "https://portal.example/app/ones/agreement/user"
            }
            "cn.renmetix.jinqu" -> {
                "https://portal.example/app/ones/partner-b/agreement/user"
            }
            else -> {
                "https://portal.example/app/ones/agreement/user"
            }
        }
    }

    /**
     * Unlike userAgreementLink, "cn.renmetix.traditional" is not listed here; it reaches the
     * else branch, which gives the same link.
     */
    val privacyAgreementLink: String get() {
        return when (packageName) {
            "cn.renmetix.ones" -> {
                "https://portal.example/app/ones/agreement/privacy"
            }
            "cn.renmetix.jinyafu" -> {
                "https://portal.example/app/ones/partner-a/agreement/privacy"
            }
            "cn.renmetix.qihuo", "cn.renmetix.yanlian" -> {
                "https://portal.example/app/ones/agreement/privacy"
            }
            "cn.renmetix.jinqu" -> {
                "https://portal.example/app/ones/partner-b/agreement/privacy"
            }
            else -> {
                "https://portal.example/app/ones/agreement/privacy"
            }
        }
    }

    /**
     * Returns a mipmap resource id. Only cn.renmetix.ones and cn.renmetix.jinqu get their own
     * banners; every other package, known or unknown, gets ic_banner1.
     */
    fun getBanner(): Int {
        return when (packageName) {
            "cn.renmetix.ones" -> {
                R.mipmap.ic_banner_cuilv
            }
            "cn.renmetix.jinyafu" -> {
                R.mipmap.ic_banner1
            }
            "cn.renmetix.jinqu" -> {
                R.mipmap.ic_banner_jinqu
            }
            "cn.renmetix.traditional", "cn.renmetix.qihuo", "cn.renmetix.yanlian" -> {
                R.mipmap.ic_banner1
            }
            else -> {
                R.mipmap.ic_banner1
            }
        }
    }

    /**
     * Returns a resource id. The traditional, qihuo and yanlian packages share one logo, and
     * unknown packages fall back to the same logo as cn.renmetix.ones.
     */
    val logo: Int get() {
        return when (packageName) {
            "cn.renmetix.ones" -> {
                R.mipmap.logo
            }
            "cn.renmetix.jinyafu" -> {
                R.mipmap.logo_taojintong
            }
            "cn.renmetix.traditional", "cn.renmetix.qihuo", "cn.renmetix.yanlian" -> {
                R.mipmap.logo_traditional
            }
            "cn.renmetix.jinqu" -> {
                R.mipmap.logo_jinshida
            }
            else -> {
                R.mipmap.logo
            }
        }
    }

    /**
     * Unknown packages get the same display name as the traditional, qihuo and yanlian group, not
     * the name used for cn.renmetix.ones.
     */
    val name: String get() {
        return when (packageName) {
            "cn.renmetix.ones" -> {
                "伙伴丙"
            }
            "cn.renmetix.jinyafu" -> {
                "伙伴甲"
            }
            "cn.renmetix.traditional", "cn.renmetix.qihuo", "cn.renmetix.yanlian" -> {
                "示例应用"
            }
            "cn.renmetix.jinqu" -> {
                "伙伴乙"
            }
            else -> {
                "示例应用"
            }
        }
    }

    /**
     * Every package returns CLJY except cn.renmetix.jinqu, which returns JQJT.
     */
    val mechanism: String get() {
        return when (packageName) {
            "cn.renmetix.ones" -> {
                "CLJY"
            }
            "cn.renmetix.jinyafu" -> {
                "CLJY"
            }
            "cn.renmetix.traditional", "cn.renmetix.qihuo", "cn.renmetix.yanlian" -> {
                "CLJY"
            }
            "cn.renmetix.jinqu" -> {
                "JQJT"
            }
            else -> {
                "CLJY"
            }
        }
    }

    /**
     * Follows the userAgreementLink grouping: jinyafu and jinqu each get their own partner link,
     * and every other package gets the shared one.
     */
    val closeAccountAgreementLink: String get() {
        return when (packageName) {
            "cn.renmetix.ones" -> {
                "https://portal.example/app/ones/close/agreement"
            }
            "cn.renmetix.jinyafu" -> {
                "https://portal.example/app/ones/partner-a/close/agreement"
            }
            "cn.renmetix.traditional", "cn.renmetix.qihuo", "cn.renmetix.yanlian" -> {
                "https://portal.example/app/ones/close/agreement"
            }
            "cn.renmetix.jinqu" -> {
                "https://portal.example/app/ones/partner-b/close/agreement"
            }
            else -> {
                "https://portal.example/app/ones/close/agreement"
            }
        }
    }

    val closeAccountExplainLink: String get() {
        return when (packageName) {
            "cn.renmetix.ones" -> {
                "https://portal.example/app/ones/close/explain"
            }
            "cn.renmetix.jinyafu" -> {
                "https://portal.example/app/ones/partner-a/close/explain"
            }
            "cn.renmetix.traditional", "cn.renmetix.qihuo", "cn.renmetix.yanlian" -> {
                "https://portal.example/app/ones/close/explain"
            }
            "cn.renmetix.jinqu" -> {
                "https://portal.example/app/ones/partner-b/close/explain"
            }
            else -> {
                "https://portal.example/app/ones/close/explain"
            }
        }
    }

    /**
     * Uses the same grouping again: only cn.renmetix.jinyafu and cn.renmetix.jinqu differ from the
     * shared value.
     */
    val aboutLink: String get() {
        return when (packageName) {
            "cn.renmetix.ones" -> {
                "https://portal.example/app/ones/about"
            }
            "cn.renmetix.jinyafu" -> {
                "https://portal.example/app/ones/partner-a/about"
            }
            "cn.renmetix.traditional", "cn.renmetix.qihuo", "cn.renmetix.yanlian" -> {
                "https://portal.example/app/ones/about"
            }
            "cn.renmetix.jinqu" -> {
                "https://portal.example/app/ones/partner-b/about"
            }
            else -> {
                "https://portal.example/app/ones/about"
            }
        }
    }
}
