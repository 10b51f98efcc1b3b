/*
 * Carries the order reference string returned by an order-entry request.
 */
package cn.renmetix.ones.pages.trade.td.data;

import androidx.annotation.Keep;

/**
 * Describe: 报单录入Response
 */
@Keep
public class DeclarationEntity {

    public String orderRef;

}
