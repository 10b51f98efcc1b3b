/*
 * Carries one mutable integer flag; the companion object declares no members.
 */
package cn.renmetix.ones.pages.mine.event

class LoginOutEvent(var flag: Int) {

    companion object{
    }
}
