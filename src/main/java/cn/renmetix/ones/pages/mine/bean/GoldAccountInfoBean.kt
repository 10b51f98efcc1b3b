/*
 * Holds account and card details as a plain mutable bean with no behavior; status fields default
 * to 0, and string fields start empty but also accept null.
 */
package cn.renmetix.ones.pages.mine.bean

import androidx.annotation.Keep

@Keep
class GoldAccountInfoBean {
    /**
     * 账号状态
     */
    var acctstatus: Int = 0

    /**
     * 认证状态
     */
    var certstatus: Int = 0

    /**
     * 开户状态
     */
    var openstatus: Int = 0
    /**
     * 托管帐号
     */
    var accountno: String? = ""

    /**
     * 用户名称
     */
    var name: String? = ""

    /**
     * 开户时间
     */
    var opentime: String? = ""

    /**
     * 银行code
     */
    var bankcode: String? = ""

    /**
     * 银行卡号
     */
    var bankcardno: String? = ""

    /**
     * 通道号
     */
    var exchchannel: String? = ""

    /**
     * 通道名称
     */
    var exchchannelname: String? = ""

    /**
     * 交割卡
     */
    var issettlecardno: String? = ""
}
