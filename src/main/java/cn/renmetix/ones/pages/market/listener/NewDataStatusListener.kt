/*
 * Marker interface with no members, so implementing it adds no methods to a class.
 */
package cn.renmetix.ones.pages.market.listener

interface NewDataStatusListener
