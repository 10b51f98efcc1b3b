/*
 * Lets the user pick a main-chart index and a sub-chart index from two radio groups, and reports
 * each choice to a listener as a numeric code: 1–2 for the main group and 3–6 for the sub group.
 * The setTop/BottomIndexChecked methods map codes back to buttons and clear an enabled flag while
 * they check, so the group listeners skip their callbacks. The last checked id per group is
 * tracked so that only that button is drawn bold. The product code decides whether the volume
 * button shows and how the two groups share width.
 */
package cn.renmetix.ones.pages.market.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.renmetix.ones.R;
import cn.renmetix.ones.lib.utils.LogUtil;
import cn.renmetix.ones.uitls.TransformManager;

public class IndexViewHolder {

    public RadioGroup mainIndexGroup;//主图指标
    public RadioGroup subIndexGroup;//副图指标
    public RadioButton volButton;
    public View rootView;
    public Context context;
    public String productCode;
    public OnMainIndexSelectedListener mainIndexListener;
    public OnSubIndexSelectedListener subIndexListener;
    //横屏竖屏
    public boolean portrait;

    public IndexViewHolder(Context context, String productCode, View parent) {
        this.context = context;
        this.productCode = productCode;
        this.rootView = parent;
        // Orientation is read once here; later configuration changes do not update it.
        this.portrait =  context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        initViews();
    }

    /**
     * Zero means no button in that group has been bolded yet; the enabled flags let the setters
     * suppress listener callbacks.
     */
    public int topCheckedId;
    public boolean topEnabled = true;
    public int bottomCheckedId;
    public boolean bottomEnabled = true;

    public final void initViews() {
        // With no root view the groups and volume button stay null.
        if (rootView == null) {
            LogUtil.e("weikong");
            return;
        }
        mainIndexGroup = rootView.findViewById(R.id.rgp_main_index);
        subIndexGroup = rootView.findViewById(R.id.rgp_sub_index);
        // For these products the volume button is hidden and the sub group's weight drops from 4
        // to 3, so the width ratio goes from 2:4 to 2:3.
        if (TransformManager.isInternationGoldOrForeignExchange(productCode)) {//如果是国际金 外汇等类型的产品
            volButton = rootView.findViewById(R.id.rbtn_vol);
            volButton.setVisibility(View.GONE);
            setLayoutWeight(mainIndexGroup, 2);
            setLayoutWeight(subIndexGroup, 3);
        } else {
            volButton = rootView.findViewById(R.id.rbtn_vol);
            volButton.setVisibility(View.VISIBLE);
            setLayoutWeight(mainIndexGroup, 2);
            setLayoutWeight(subIndexGroup, 4);
        }

        mainIndexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // False only while setTopIndexChecked runs, so its check() call neither notifies
                // the listener nor touches bolding here.
                if (!topEnabled)
                    return;

                // Any id other than rbtn_boll ends up as 1.
                int mainIndex = 1;

                if (checkedId == R.id.rbtn_ma) {
                    mainIndex = 1;
                } else if (checkedId == R.id.rbtn_boll) {
                    mainIndex = 2;
                }

                if (null != mainIndexListener) {
                    mainIndexListener.onMainIndexSelected(mainIndex);
                }

                // The new button is bolded and the previous one un-bolded, so at most one looks
                // selected; a topCheckedId of 0 skips the un-bold.
                RadioButton button = group.findViewById(checkedId);
                button.getPaint().setFakeBoldText(true);
                if (topCheckedId != 0){
                    RadioButton lastButton = group.findViewById(topCheckedId);
                    lastButton.getPaint().setFakeBoldText(false);
                }
                topCheckedId = checkedId;
            }
        });

        subIndexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (!bottomEnabled)
                    return;

                int subIndex;

                // For example, checking rbtn_kdj sends 5; an id not matched falls back to 3, the
                // same as volume.
                if (checkedId == R.id.rbtn_vol) {
                    subIndex = 3;
                } else if (checkedId == R.id.rbtn_macd) {
                    subIndex = 4;
                } else if (checkedId == R.id.rbtn_kdj) {
                    subIndex = 5;
                } else if (checkedId == R.id.rbtn_rsi) {
                    subIndex = 6;
                } else {
                    subIndex = 3;
                }

                if (null != subIndexListener) {
                    subIndexListener.onSubIndexSelected(subIndex);
                }

                RadioButton button = group.findViewById(checkedId);
                button.getPaint().setFakeBoldText(true);
                if (bottomCheckedId != 0){
                    RadioButton lastButton = group.findViewById(bottomCheckedId);
                    lastButton.getPaint().setFakeBoldText(false);
                }
                bottomCheckedId = checkedId;
            }
        });

    }

    public final void setLayoutWeight(View view, int weight) {
        // The cast requires the view to sit in a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) view.getLayoutParams();
        p.weight = weight;
        view.setLayoutParams(p);
    }

    public void setTopIndexChecked(int topIndex) {
        // Clearing the flag first makes the listener fired by check() return at once; bolding and
        // topCheckedId are set here instead.
        topEnabled = false;

        // Codes other than 1 or 2 keep this default of MA.
        int topId = R.id.rbtn_ma;
        switch (topIndex) {
            case 1:
                topId = R.id.rbtn_ma;
                break;
            case 2:
                topId = R.id.rbtn_boll;
                break;
        }

        mainIndexGroup.check(topId);
        RadioButton button = mainIndexGroup.findViewById(topId);
        button.getPaint().setFakeBoldText(true);
        topCheckedId = topId;
        topEnabled = true;
    }

    public void setBottomIndexChecked(int bottomIndex) {
        bottomEnabled = false;

        // Codes outside 3–6 select the volume button.
        int bottomId = R.id.rbtn_vol;
        switch (bottomIndex) {
            case 3:
                bottomId = R.id.rbtn_vol;
                break;
            case 4:
                bottomId = R.id.rbtn_macd;
                break;
            case 5:
                bottomId = R.id.rbtn_kdj;
                break;
            case 6:
                bottomId = R.id.rbtn_rsi;
                break;
        }

        subIndexGroup.check(bottomId);
        RadioButton button = subIndexGroup.findViewById(bottomId);
        button.getPaint().setFakeBoldText(true);
        bottomCheckedId = bottomId;
        // Restored only after the check, so user taps are reported again from here on.
        bottomEnabled = true;
    }

    public interface OnMainIndexSelectedListener {
        public void onMainIndexSelected(int mainIndex);
    }

    public interface OnSubIndexSelectedListener {
        public void onSubIndexSelected(int subIndex);
    }

    public void setOnMainIndexSelectedListener(OnMainIndexSelectedListener mainIndexLitener) {
        this.mainIndexListener = mainIndexLitener;
    }

    public void setOnSubIndexSelectedListener(OnSubIndexSelectedListener subIndexLitener) {
        this.subIndexListener = subIndexLitener;
    }

    /**
     * Reapplies the same visibility and weight rule as initViews to the already-found views, so
     * initViews must have found them first.
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
        if (TransformManager.isInternationGoldOrForeignExchange(productCode)) {//如果是国际金 外汇等类型的产品
            volButton.setVisibility(View.GONE);
            setLayoutWeight(mainIndexGroup, 2);
            setLayoutWeight(subIndexGroup, 3);
        } else {
            setLayoutWeight(mainIndexGroup, 2);
            setLayoutWeight(subIndexGroup, 4);
            volButton.setVisibility(View.VISIBLE);
        }
    }
}
