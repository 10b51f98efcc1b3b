/*
 * Builds the main screen's tab navigation as a suspend function value. It creates a
 * CommonNavigator on the given MainActivity and hands it to the binding's magic indicator, ties a
 * new FragmentContainerHelper to that same indicator, and builds a MainTabAdapter from the
 * activity's tabs. The scope argument is not used, and all results are written into the activity's
 * fields.
 */
package cn.renmetix.ones

import cn.renmetix.ones.pages.home.adapter.MainTabAdapter
import kotlinx.coroutines.CoroutineScope
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Sets up the tab navigator, its fragment container helper and the tab adapter of [MainActivity],
 * then returns the navigator.
 */
internal class MainActivityInitViewTClosure1x1(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> CommonNavigator {

    override suspend fun invoke(scope: CoroutineScope): CommonNavigator {

        activity.commonNavigator = CommonNavigator(activity)
        // Adjust mode is switched on before the navigator is attached to the indicator.
        activity.commonNavigator!!.isAdjustMode = true

        activity.mBinding.magicIndicator.navigator = activity.commonNavigator

        activity.fragmentContainerHelper = FragmentContainerHelper()

        activity.fragmentContainerHelper.attachMagicIndicator(activity.mBinding.magicIndicator)

        activity.tabAdapter = MainTabAdapter(activity.tabs)

        // Returns the same instance that is stored in the activity field, so the caller and the
        // activity share one navigator.
        return activity.commonNavigator!!
    }
}
