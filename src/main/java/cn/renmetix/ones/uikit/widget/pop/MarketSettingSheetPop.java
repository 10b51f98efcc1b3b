/*
 * Bottom-sheet dialog with five switches for market settings. onBeforeInit sets the title and
 * loads each switch's state from MarketFlashSettingManager or MarketCacheHelper. onAfterInit
 * attaches the change listeners, and each one writes the new value straight back to the same
 * store. The split, booth and trade-state handlers also post an EventBus event for subscribers.
 * States are loaded apart from the listener wiring; if they were loaded after the listeners were
 * set, each setChecked would save the value again and post an event.
 */
package cn.renmetix.ones.uikit.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import cn.renmetix.ones.lib.event.ChangeMarketTabCountEvent;
import cn.renmetix.ones.lib.event.MarketListEvent;
import cn.renmetix.ones.lib.manage.MarketCacheHelper;
import cn.renmetix.ones.lib.manage.MarketFlashSettingManager;
import cn.renmetix.ones.uikit.base.pop.BaseBottomSheetDialog;
import cn.renmetix.ones.uikit.databinding.SheetPopMarketSettingBinding;

import org.greenrobot.eventbus.EventBus;

public class MarketSettingSheetPop extends BaseBottomSheetDialog<SheetPopMarketSettingBinding> {
    public MarketSettingSheetPop(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onAfterInit() {
        super.onAfterInit();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        // Each lambda forwards to a static handler, and the handlers ignore the CompoundButton
        // argument.
        binding.switch1.setOnCheckedChangeListener((compoundButton, isChecked) -> MarketSettingSheetPop.onHomeFlashChanged(compoundButton, isChecked));
        binding.switch2.setOnCheckedChangeListener((compoundButton, isChecked) -> MarketSettingSheetPop.onMarketFlashChanged(compoundButton, isChecked));
        binding.switch3.setOnCheckedChangeListener((compoundButton, isChecked) -> MarketSettingSheetPop.onSHGoldSplitChanged(compoundButton, isChecked));
        binding.switch4.setOnCheckedChangeListener((compoundButton, isChecked) -> MarketSettingSheetPop.onBoothUpDownChanged(compoundButton, isChecked));
        binding.switch5.setOnCheckedChangeListener((compoundButton, isChecked) -> MarketSettingSheetPop.onShowTradeStateChanged(compoundButton, isChecked));
    }

    /**
     * Hides the third setting row; binding must already be set.
     */
    public void hasFutures() {
        binding.clItem3.setVisibility(View.GONE);
    }

    @Override
    public SheetPopMarketSettingBinding getViewBinding(LayoutInflater inflater) {
        return SheetPopMarketSettingBinding.inflate(inflater);
    }

    public static void onHomeFlashChanged(CompoundButton compoundButton, boolean isChecked) {
        MarketFlashSettingManager.instance.setHomeFlashOpen(isChecked);
    }

    public static void onMarketFlashChanged(CompoundButton compoundButton, boolean isChecked) {
        MarketFlashSettingManager.instance.setMarketFlashOpen(isChecked);
    }

    public static void onSHGoldSplitChanged(CompoundButton compoundButton, boolean isChecked) {
        MarketCacheHelper.setSHGoldSplit(isChecked);
        // The tab-count event is posted after the new split value is saved.
        EventBus.getDefault().post(new ChangeMarketTabCountEvent());
    }

    public static void onBoothUpDownChanged(CompoundButton compoundButton, boolean isChecked) {
        MarketCacheHelper.setBoothUpDownMode(isChecked);
        // The code passed to MarketListEvent differs per switch: 1000 here and 1010 for the
        // trade-state switch.
        EventBus.getDefault().post(new MarketListEvent(1000));
    }

    public static void onShowTradeStateChanged(CompoundButton compoundButton, boolean isChecked) {
        MarketCacheHelper.setShowTradeState(isChecked);
        EventBus.getDefault().post(new MarketListEvent(1010));
    }

    @Override
    public void onBeforeInit() {
        super.onBeforeInit();
        binding.tvTitle.setText("设置");
        binding.switch1.setChecked(MarketFlashSettingManager.instance.isHomeFlashOpen());
        binding.switch2.setChecked(MarketFlashSettingManager.instance.isMarketFlashOpen());
        binding.switch3.setChecked(MarketCacheHelper.getSHGoldSplit());
        binding.switch4.setChecked(MarketCacheHelper.getBoothUpDownMode());
        binding.switch5.setChecked(MarketCacheHelper.getShowTradeState());
    }
}
