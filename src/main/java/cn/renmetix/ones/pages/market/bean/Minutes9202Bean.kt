package cn.renmetix.ones.pages.market.bean

import cn.renmetix.ones.chart.data.KLinesBean

/**
 * Today's minutes (9202); isCache is true when they were read from the disk cache.
 */
class Minutes9202Bean(val kLinesBean: KLinesBean, val isCache: Boolean)
