/*
 * Small bubble popup shown under an anchor view. It offers up to three actions for a market entry:
 * a topping action, a remind action, and adding or removing the entry from the option list.
 * Builder holds the context and whether the remind and option buttons appear; create runs the
 * constructor, which inflates the layout and calls initViews. showDown stores the entity and
 * whether it is a futures item, labels the option button from the matching cache and places the
 * window; the click handlers later read those stored fields. Add, delete and remind are handed to
 * the IOption callback set through setiOption.
 */
package cn.renmetix.ones.uikit.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.renmetix.ones.lib.bean.MarketEntity;
import cn.renmetix.ones.lib.manage.FuturesCacheManager;
import cn.renmetix.ones.lib.manage.MarketCacheHelper;
import cn.renmetix.ones.lib.utils.ToastUtil;
import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.widget.bubble.BubbleLayout;

import java.util.List;

public class OptionalPPW extends PopupWindow {

    public View contentView;
    public Builder builder;

    public BubbleLayout bubbleLayout;
    public TextView toppingView;
    public TextView remindView;

    public TextView optionView;
    public View toppingDivider;

    public View divider;

    /**
     * May be null; the click handlers then only show their toast and dismiss.
     */
    public IOption optionCallback;

    /**
     * Set by showDown and read by onOptionClick to choose between FuturesCacheManager and
     * MarketCacheHelper.
     */
    public boolean isFutures;
    public MarketEntity entity;


    public OptionalPPW(Builder builder) {
        super(builder.context);
        this.builder = builder;
        LayoutInflater inflater = (LayoutInflater) Builder.getContext(builder).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.ppw_optional, null);
        initViews(contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDown(View anchor, MarketEntity entity) {
        // Treats the entity as non-futures and passes no topping listener, so the topping row is
        // hidden.
        showDown(anchor, entity, false, null);
    }

    public void showDown(View anchor, MarketEntity entity, boolean isFutures, View.OnClickListener listener) {
        this.entity = entity;
        this.isFutures = isFutures;

        boolean collect;
        if (isFutures) {
            collect = FuturesCacheManager.instance.isOptionMarket(entity.instID);
        } else {
            collect = MarketCacheHelper.isOptionMarket(entity.instID);
        }
        if (collect) {
            optionView.setText(R.string.delete_option);
        } else {
            optionView.setText(R.string.add_option);
        }

        if (listener != null) {
            toppingView.setVisibility(View.VISIBLE);
            toppingDivider.setVisibility(View.VISIBLE);
            toppingView.setOnClickListener(listener);
        } else {
            toppingView.setVisibility(View.GONE);
            toppingDivider.setVisibility(View.GONE);
        }
        // Measured without limits because the window is wrap-content and not laid out yet; this
        // yields its natural width for centring.
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int contentWidth = contentView.getMeasuredWidth();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Centres the popup on the anchor: an anchor 200px wide with content 120px wide gives 40.
        // Content wider than the anchor gives a negative offset.
        int xOffset = (anchor.getWidth() - contentWidth) / 2;
        // The negative value moves the window up by the arrow height from its drop-down position.
        int yOffset = -Builder.getContext(builder).getResources().getDimensionPixelSize(R.dimen.popupwindow_arrow_height);

        showAsDropDown(anchor, xOffset, yOffset);
    }

    /**
     * Reads contentView's width, so it needs a width by the time it runs; initViews defers it with
     * post.
     */
    private void updateArrow() {
        int ppWidth = contentView.getWidth();
        // 6 and 10 are scaled by screen density: at density 3 the arrow is 18px tall and 30px
        // wide.
        float arrowHeight = 6 * Builder.getContext(builder).getResources().getDisplayMetrics().density;
        bubbleLayout.setArrowHeight(arrowHeight);
        float arrowWidth = 10 * Builder.getContext(builder).getResources().getDisplayMetrics().density;
        bubbleLayout.setArrowWidth(arrowWidth);
        // Centres the arrow: a popup 300px wide with a 30px arrow puts it at 135.
        bubbleLayout.setArrowPosition((ppWidth - arrowWidth) / 2);
    }

    private void onOptionClick(View view) {
        List<?> optionMarket;
        boolean isOption;
        // Membership is read again at click time instead of reusing the label chosen in showDown.
        if (isFutures) {
            FuturesCacheManager instance = FuturesCacheManager.instance;
            isOption = instance.isOptionMarket(entity.instID);
            optionMarket = instance.getOptionMarket();
        } else {
            isOption = MarketCacheHelper.isOptionMarket(entity.instID);
            optionMarket = MarketCacheHelper.getOptionMarket();
        }

        if (isOption) {// 删除自选
            // Refuses to delete when the list holds exactly one entry, so at least one stays; a
            // null list skips this check.
            if (optionMarket != null && optionMarket.size() == 1) {
                ToastUtil.showToast(R.string.at_least_save_one_option_market);
            } else {
                if (optionCallback != null) {
                    optionCallback.deleteOption(entity.instID);
                }
                ToastUtil.showToast(R.string.has_delete);
            }
        } else {// 加自选
            if (optionCallback != null) {
                optionCallback.addOption(entity);
            }
            ToastUtil.showToast(R.string.add_option_success);
        }

        dismiss();

    }

    private void onRemindClick(View view) {
        if (optionCallback != null) {
            optionCallback.onRemind();
        }
        dismiss();
    }

    public final void initViews(View root) {
        bubbleLayout = root.findViewById(R.id.bubbleLayout);
        toppingView = root.findViewById(R.id.tv_topping);
        remindView = root.findViewById(R.id.tv_remind);
        optionView = root.findViewById(R.id.tv_option);
        toppingDivider = root.findViewById(R.id.divider_view_topping);
        divider = root.findViewById(R.id.divider_view);

        // The shared divider is hidden if either the remind or the option button is disabled.
        if (!Builder.isRemindEnabled(builder)) {
            remindView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        if (!Builder.isDeleteEnabled(builder)) {
            optionView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // Deferred with post, because the width updateArrow needs is still zero during
        // construction.
        root.post(this::updateArrow);
        optionView.setOnClickListener(this::onOptionClick);
        remindView.setOnClickListener(this::onRemindClick);
    }


    // 回调事件监听
    public interface IOption {
        void addOption(MarketEntity entity);

        void deleteOption(String instID);

        void onRemind();
    }

    public void setiOption(IOption iOption) {
        this.optionCallback = iOption;
    }


    /**
     * Options must be set before create, because initViews reads them once, in the constructor.
     */
    public static class Builder {
        public Context context;

        public boolean remindEnabled = true;
        public boolean deleteEnabled = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Static accessors that OptionalPPW uses to read the builder's fields.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static boolean isRemindEnabled(Builder builder) {
            return builder.remindEnabled;
        }

        public static boolean isDeleteEnabled(Builder builder) {
            return builder.deleteEnabled;
        }

        public Builder deleteBtn(boolean enabled) {
            deleteEnabled = enabled;
            return this;
        }

        public Builder remindBtn(boolean enabled) {
            remindEnabled = enabled;
            return this;
        }

        public OptionalPPW create() {
            return new OptionalPPW(this);
        }
    }

}
