package cn.renmetix.ones.pages.home.data;

import androidx.annotation.Keep;

/**
 * One home shortcut: its icon (a local drawable), its title and the link a tap opens through
 * ActionManager.
 */
@Keep
public class ShortcutEntity {

    /**
     * A drawable resource id; it stays 0 until set.
     */
    private int localSrc;
    private String title;
    /**
     * Passed to ActionManager.action, where null or empty does nothing.
     */
    private String link;

    public int getLocalSrc() {
        return localSrc;
    }

    public void setLocalSrc(int localSrc) {
        this.localSrc = localSrc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
