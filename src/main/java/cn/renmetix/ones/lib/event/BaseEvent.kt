package cn.renmetix.ones.lib.event

/**
 * EventBus payload: flag says what happened, dateString carries optional text with it.
 */
open class BaseEvent @JvmOverloads constructor(val flag: Int, val dateString: String? = null)
