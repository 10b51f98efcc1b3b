/*
 * Event holding a required integer flag and an optional, read-only date string.
 */
package cn.renmetix.ones.lib.event

class FuturesEvent @JvmOverloads constructor(val flag: Int, val dateString: String?  = null)
