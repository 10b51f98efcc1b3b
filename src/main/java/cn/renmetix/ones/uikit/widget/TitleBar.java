package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Page title bar: a back (navigation) button on the left, then left menus, a centred title (or a
 * custom centre view) and right menus.
 */
public class TitleBar extends RelativeLayout {

    private static final int TEXT_COLOR = 0xFF333333;

    private final ImageView navigationView;
    private final LinearLayout leftLayout;
    private final LinearLayout rightLayout;
    private final TextView titleView;
    private final LinearLayout centerLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        navigationView = new ImageView(context);
        navigationView.setId(View.generateViewId());
        navigationView.setScaleType(ImageView.ScaleType.CENTER);
        navigationView.setImageDrawable(new BackArrowDrawable(dp(10), dp(18), dp(2)));
        LayoutParams navParams = new LayoutParams(dp(44), ViewGroup.LayoutParams.MATCH_PARENT);
        navParams.addRule(ALIGN_PARENT_LEFT);
        navParams.addRule(CENTER_VERTICAL);
        addView(navigationView, navParams);

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // With the back button gone the left menus move to the left edge.
        leftParams.alignWithParent = true;
        leftParams.addRule(RIGHT_OF, navigationView.getId());
        addView(leftLayout, leftParams);

        rightLayout = new LinearLayout(context);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setPadding(0, 0, dp(6), 0);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rightParams);

        titleView = new TextView(context);
        titleView.setTextColor(TEXT_COLOR);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxWidth(dp(220));
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        centerLayout = new LinearLayout(context);
        centerLayout.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerLayout, centerParams);
    }

    /**
     * Unless the layout fixes the height, the bar is 44dp tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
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
        centerLayout.removeAllViews();
        centerLayout.addView(view);
        titleView.setVisibility(GONE);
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
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            menu.setCompoundDrawables(icon, null, null, null);
            menu.setCompoundDrawablePadding(dp(4));
        }
        leftLayout.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return menu;
    }

    /**
     * Adds a view at the right end with the given visibility.
     */
    public void addRightMenu(View view, int visibility) {
        view.setVisibility(visibility);
        rightLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View addRightImageMenu(@DrawableRes int resId, View.OnClickListener listener) {
        return addRightImageMenu(resId, listener, VISIBLE);
    }

    /**
     * Adds a clickable icon at the right end with the given visibility and returns it.
     */
    public View addRightImageMenu(@DrawableRes int resId, View.OnClickListener listener, int visibility) {
        ImageView menu = new ImageView(getContext());
        menu.setImageResource(resId);
        menu.setScaleType(ImageView.ScaleType.CENTER);
        menu.setPadding(dp(10), 0, dp(10), 0);
        menu.setOnClickListener(listener);
        menu.setVisibility(visibility);
        rightLayout.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return menu;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The default back icon: a left-pointing chevron.
     */
    private static class BackArrowDrawable extends Drawable {
        private final int width;
        private final int height;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        BackArrowDrawable(int width, int height, int stroke) {
            this.width = width;
            this.height = height;
            paint.setColor(TEXT_COLOR);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            float inset = paint.getStrokeWidth() / 2;
            float left = getBounds().left + inset;
            float top = getBounds().top + inset;
            float right = getBounds().right - inset;
            float bottom = getBounds().bottom - inset;
            path.reset();
            path.moveTo(right, top);
            path.lineTo(left, (top + bottom) / 2);
            path.lineTo(right, bottom);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
