// Stand-in for MagicIndicator's IPagerNavigator (hackware1993 MagicIndicator), which no registry serves.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: a View that is told when it is put in or taken out of the
 * indicator, and is given the pager's events.
 */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
