package cn.renmetix.ones.lib.enums

/**
 * 页面加载状态
 */
enum class StatusCode {
    /**
     * Reordering these entries changes each one's ordinal value.
     */
    LOAD_ING,
    LOAD_SUCCESS,
    LOAD_ERROR,
    LOAD_TIMEOUT,
    LOAD_NO_DATA,
    LOAD_NO_NET
}
