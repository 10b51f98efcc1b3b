/*
 * Inflates a bar layout and keeps references to its parts: a navigation image, left and right menu
 * rows, a title row with its text, and a centre container. Setters change the title or replace it
 * with a centre view. The add methods build menu views in code and append them to the left or
 * right row. onMeasure gives the bar a 44dp height whenever the parent does not demand an exact
 * one.
 */
package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.renmetix.ones.uikit.databinding.TitleBarBinding;

/**
 * Page title bar: a back (navigation) button on the left, then left menus, a centred title (or a
 * custom centre view) and right menus.
 */
public class TitleBar extends RelativeLayout {

    private static final int TEXT_COLOR = 0xFF333333;

    private final ImageView navigationView;
    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;
    private final LinearLayout titleLayout;
    private final TextView titleView;
    private final LinearLayout centerLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TitleBarBinding binding = TitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        navigationView = binding.ivNavigation;
        leftLayout = binding.llLeft;
        rightLayout = binding.llRight;
        titleLayout = binding.llTitle;
        titleView = binding.tvTitle;
        centerLayout = binding.llCenter;
    }

    /**
     * Unless the layout fixes the height, the bar is 44dp tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Any mode other than EXACTLY is replaced, so even an AT_MOST limit below 44dp is
            // ignored; at density 1.5 the bar is 66px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(44), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        titleView.setText(resId);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /**
     * Puts a custom view in the centre in place of the title.
     */
    public void setCenterView(View view) {
        // Earlier centre views are removed first, so only the latest one shows; no method in this
        // class makes the title row visible again.
        centerLayout.removeAllViews();
        centerLayout.addView(view);
        titleLayout.setVisibility(GONE);
    }

    public void showNavigation() {
        navigationView.setVisibility(VISIBLE);
    }

    public void hideNavigation() {
        navigationView.setVisibility(GONE);
    }

    public void setNavigationIcon(@DrawableRes int resId) {
        navigationView.setImageResource(resId);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navigationView.setOnClickListener(listener);
    }

    /**
     * Adds a text menu after the back button; the icon, if any, is drawn left of the text.
     */
    public TextView addLeftTextMenu(String text, @Nullable Drawable icon, int textSizeSp) {
        TextView menu = new TextView(getContext());
        menu.setText(text);
        menu.setTextColor(TEXT_COLOR);
        menu.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        menu.setGravity(Gravity.CENTER_VERTICAL);
        menu.setPadding(dp(12), 0, dp(12), 0);
        if (icon != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first; without them the icon would have no size.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            menu.setCompoundDrawables(icon, null, null, null);
            menu.setCompoundDrawablePadding(dp(4));
        }
        // Full bar height with vertically centred text makes the whole height of the menu
        // tappable.
        leftLayout.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return menu;
    }

    /**
     * Adds a view at the right end with the given visibility.
     */
    public void addRightMenu(View view, int visibility) {
        view.setVisibility(visibility);
        // Unlike the menus built here, a view added this way wraps its own height rather than
        // filling the bar.
        rightLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View addRightImageMenu(@DrawableRes int resId, View.OnClickListener listener) {
        // Shortcut for an icon menu that is visible from the start.
        return addRightImageMenu(resId, listener, VISIBLE);
    }

    /**
     * Adds a clickable icon at the right end with the given visibility and returns it.
     */
    public View addRightImageMenu(@DrawableRes int resId, View.OnClickListener listener, int visibility) {
        ImageView menu = new ImageView(getContext());
        menu.setImageResource(resId);
        // CENTER draws the image at its own size, unscaled, in the middle of the full-height slot,
        // and the 10dp side padding widens the touch area.
        menu.setScaleType(ImageView.ScaleType.CENTER);
        menu.setPadding(dp(10), 0, dp(10), 0);
        menu.setOnClickListener(listener);
        menu.setVisibility(visibility);
        rightLayout.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return menu;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel, e.g. 12dp at density 2.625 is 31.5, which rounds to 32px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
