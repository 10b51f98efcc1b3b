/*
 * Declares an empty marker interface with no members to implement.
 */
package cn.renmetix.ones.lib.view

interface IMarketPush
