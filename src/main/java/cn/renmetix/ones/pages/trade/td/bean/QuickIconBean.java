/*
 * Holds a title, an int icon value and an int code for a quick-access entry; the two-argument
 * constructor leaves code at 0.
 */
package cn.renmetix.ones.pages.trade.td.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class QuickIconBean implements Serializable {

    public String title;
    public int icon;
    public int code;

    public QuickIconBean() {
    }

    public QuickIconBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public QuickIconBean(String title, int icon, int code) {
        this.title = title;
        this.icon = icon;
        this.code = code;
    }
}
