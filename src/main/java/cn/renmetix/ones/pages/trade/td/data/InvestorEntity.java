package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

/**
 * Describe: 投资者账号 实体
 */
@Keep
public class InvestorEntity {

    /**
     * isActive defaults to true and stays true when the response leaves it out.
     */
    public String investorID;           // 投资者账号
    public String brokerID;             // 经纪公司代码
    public String investorName;         // 投资者名称
    public String openDate;             // 开户日期
    public String investorGroupID;      // 投资者分组代码
    public String address;              // 联系地址
    public String mobile;               // 手机
    public String telephone;            // 联系电话
    public boolean isActive = true;      // 是否活跃
    public String marginModelID;        // 保证金组代码
    public String commModelID;          // 手续费率模板代码
    public String identifiedCardNo;     // 证件号码
    public String identifiedCardType;   // 证件类型

}
