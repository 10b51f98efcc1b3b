package cn.renmetix.ones.uikit.widget.banner.holder;

/**
 * Makes a new Holder for each banner page.
 */
public interface CBViewHolderCreator {

    /**
     * Called each time the pager makes a page, including when a page comes back after being
     * destroyed.
     */
    Holder<?> createHolder();
}
