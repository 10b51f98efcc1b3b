/*
 * Carries a product code, exposed to Java as a plain field.
 */
package cn.renmetix.ones.pages.trade.td.event

// 切换品种
class ChangeProdCodeEvent(mProdCode: String) {

    @JvmField
    var prodCode = mProdCode
}
