package cn.renmetix.ones.lib.bean;

import androidx.annotation.Keep;

/**
 * 黄金交易账户. Filled from the login and investor responses and kept by GoldAccountManager as
 * fastjson JSON, so the public field names are also the stored keys.
 */
@Keep
public class GoldAccountEntity {

    // 登录会话
    public String sessionId;
    /**
     * Renaming any field here changes its stored JSON key, so an account saved before the rename
     * no longer fills that field.
     */
    public String clientID;
    public String investorID;           // 投资者账号, also used as the user id

    // 公共请求头
    public String branch_id;
    public String session_id;
    public String uid;

    // 投资者信息
    public String investorName;
    public String cust_name;            // 客户姓名, kept equal to investorName
    public String mobile;
    public String telephone;
    public String address;
    public String identifiedCardType;
    public String identifiedCardNo;
    public String cert_num;             // 证件号码, kept equal to identifiedCardNo
    public String cert_status;          // 认证状态, a number as text
    public String openDate;
    /**
     * A primitive, so an account stored without this key reads back as false rather than null.
     */
    public boolean isActive;
    public String marginModelID;
    public String investorGroupID;

    // 交易所渠道
    public String area_code;
    public String area_name;

    // 绑定的银行卡
    public String td_account_no;
    public String td_bank_no;
    public String bank_name;
}
