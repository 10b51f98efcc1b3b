package cn.renmetix.ones.lib.bean.futures

import cn.renmetix.ones.lib.bean.ProductType

/**
 * 期货品种列表本地缓存
 */
class ProductTypeCacheBean @JvmOverloads constructor(
    var lastUpdate: String? = null,
    var category: String? = null,
    var list: List<ProductType>? = null
)
