package cn.renmetix.ones.pages.market.bean

import cn.renmetix.ones.chart.data.KLinesBean

/**
 * The minutes of several days (9214); the first beforeDataSize points belong to the days before
 * today.
 */
class Minutes9214Bean(val kLinesBean: KLinesBean, val beforeDataSize: Int)
