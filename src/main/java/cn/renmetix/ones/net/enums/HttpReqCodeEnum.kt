/*
 * Catalogue of request kinds, each pairing an exchange code string with a description, a type
 * number and a collect flag. Codes starting with F all carry type 4, U001 carries 1 and 409101
 * carries 0, and every entry has the collect flag set to false.
 */
package cn.renmetix.ones.net.enums

/**
 * All four properties are var, and each enum constant is a single process-wide object, so
 * assigning one of them changes it for every caller until the process ends. mDesc repeats the
 * Chinese text of each constant's KDoc, and mExchCode values are plain strings that nothing here
 * checks for uniqueness.
 */
enum class HttpReqCodeEnum(
    var mExchCode: String,
    var mDesc: String,
    var mType: Int,
    var mIsNeedCollect: Boolean
) {

    /**
     * 获取手机短信验证码
     */
    GET_SMS_LOGIN_VERIFY_CODE("U001", "获取手机短信验证码", 1, false),



    /**
     * 请求递延方向数据
     */
    DEFERRED_DIRECTION("409101", "请求递延方向数据", 0, false),



    /**
     * 用户登陆
     */
    FUTURES_LOGIN("FUserLogin", "用户登陆", 4, false),



    /**
     * 银期签约查询
     */
    FUTURES_SIGN_INFO("FQryAcctReg", "银期签约查询", 4, false),

    /**
     * 出入金限额查询
     */
    FUTURES_FUND_LIMIT("FQryFundLimit", "出入金限额查询", 4, false),

    /**
     * 入金（银行转期货）
     */
    FUTURES_FUNDS_TRANSFER_IN("FFundIn", "入金（银行转期货）", 4, false),

    /**
     * 出金（期货转银行）
     */
    FUTURES_FUNDS_TRANSFER_OUT("FFundOut", "出金（期货转银行）", 4, false),

    /**
     * 银行转账流水查询
     */
    FUTURES_TRANSFER_IN_SERIES("FQryBankSerial", "银行转账流水查询", 4, false),

    /**
     * 结算确认信息查询
     */
    FUTURES_QUERY_SETTLE_CONFIRM_INFO("FQrySettleC", "结算确认信息查询", 4, false),

    /**
     * 结算信息查询
     */
    FUTURES_GET_SETTLE_INFO("FQrySettle", "结算信息查询", 4, false),

    /**
     * 结算信息确认
     */
    FUTURES_CONFIRM_SETTLE_INFO("FSettleConfirm", "结算信息确认", 4, false),

    /**
     * 报单
     */
    FUTURES_DECLARATION("FOrderInsert", "报单", 4, false),

    /**
     * 修改登录密码
     */
    FUTURES_MODIFY_LOGIN_PASSWORD("FPwdUpdate", "修改登录密码", 4, false),

    /**
     * 保证金率查询
     */
    FUTURES_MARGIN_RATE("FQryMarginRate", "保证金率查询", 4, false),

    /**
     * 手续费率查询
     */
    FUTURES_COMM_RATE("FQryCommRate", "手续费率查询", 4, false),

    /**
     * 合约查询
     */
    FUTURES_INSTRUMENT("FQryInstrument", "合约查询", 4, false),

    /**
     * 资金查询
     */
    FUTURES_TRADE_ASSET("FQryFund", "资金查询", 4, false),

    /**
     * 持仓查询
     */
    FUTURES_POSITION_LIST("FQryPosi", "持仓查询", 4, false),

    /**
     * 撤单
     */
    FUTURES_REVOKE("FOrderAction", "撤单", 4, false),

    /**
     * 委托单
     */
    FUTURES_DELEGATION_LIST("FQryOrder", "委托单", 4, false),

    /**
     * 成交单
     */
    FUTURES_TRANSACTION_LIST("FQryTrade", "成交单", 4, false),

    /**
     * 修改资金密码
     */
    FUTURES_MODIFY_FUNDS_PASSWORD("FAcctPwdUpdate", "修改资金密码", 4, false);
}
