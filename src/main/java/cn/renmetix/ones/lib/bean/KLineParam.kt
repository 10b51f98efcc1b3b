package cn.renmetix.ones.lib.bean

/*
* K线参数
* */
class KLineParam {

    /**
     * Public fields through JvmField, so Java callers read them directly.
     */
    @JvmField
    var type: Int = 0
    /**
     * 周期数: how many base periods make one bar
     */
    @JvmField
    var periodNum: Int = 0
    @JvmField
    var period: Int = 0

    var day = 0
    var size = 0
    @JvmField
    var start = 0
    @JvmField
    var beginPosition = 0
}
