/*
 * Holds risk figures as nullable strings, plus three nested-list fields, and all of them stay null
 * until assigned.
 */
package cn.renmetix.ones.pages.trade.futures.data.temp

import androidx.annotation.Keep

@Keep
class RiskStatusEntity{
    var debt_call:String?=null
    var debt_call_yda:String?=null
    var risk_deg_yda:String?=null
    var margin_exch:String?=null
    var risk_degree:String?=null
    var margin_mem:String?=null
    var risk_degree2:String?=null
    var risk_grade:String?=null
    var risk_days:String?=null
    var risk_curr_can_use:String?=null
    var f_in_out_bal:String?=null
    var surplus:String?=null
    /**
     * The outer list, each inner list and each item may all be null, so readers must check every
     * level.
     */
    var surplus_prod: List<List<String?>?>? = null
    var risk_label: List<List<String?>?>? = null
    var risk_secondary_label: List<List<String?>?>? = null

}
