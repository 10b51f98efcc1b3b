// Stand-in for MagicIndicator's IPagerTitleView (hackware1993 MagicIndicator), which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a CommonNavigator (a View). It is told when it becomes or stops being the
 * selected one, and how far a scroll between it and its neighbour has gone.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The scroll is moving away from this title; leavePercent runs from 0 to 1.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The scroll is moving onto this title; enterPercent runs from 0 to 1.
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
