/*
 * Popup list item with title, subtitle, switch flag and content; the one-argument constructor sets
 * only the title.
 */
package cn.renmetix.ones.lib.bean

class PopListItemBean {

    var title: String? = null
    var subTitle: String? = null
    var switch: Boolean = false
    var content: String? = null

    constructor(title: String?) {
        this.title = title
    }

    constructor() {}
}
