/*
 * Callback for clicks on asset list items, identified by their position.
 */
package cn.renmetix.ones.pages.trade.futures.listener

interface AssetItemClickListener {

    fun onItemClick(position: Int, clickType: Int)

    fun onItemShowClick(position: Int)
}
