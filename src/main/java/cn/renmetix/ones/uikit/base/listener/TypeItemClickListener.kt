/*
 * Item callbacks: a click that carries an integer type, and a separate show click.
 */
package cn.renmetix.ones.uikit.base.listener

interface TypeItemClickListener {
    fun onItemClick(position: Int, clickType: Int)
    fun onItemShowClick(position: Int)
}
