/*
 * Runs a fly-to animation across an activity window. A copy of a view is placed in a transparent
 * layer added to the window's decor view, moved along a curve from one view to another, and then
 * the layer is removed and the destination pulses in size. setJumpAnim calls the public helpers in
 * a fixed order: create the layer, add the flying view, animate it, and on end notify the
 * listener, hide the view, remove the layer and pulse the target. A separate helper finds the
 * Activity behind a view's context.
 */
package cn.renmetix.ones.uikit.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewsUtils {


    /**
     * Called once when the flight ends, before the overlay is removed.
     */
    public interface AnimFinishListener {
        void onFinish();
    }


    /**
     * Returns without animating if the activity or any view is null. Positions are window
     * coordinates read once at call time, so later layout changes do not move the path.
     */
    public static void setJumpAnim(Activity activity, final View targetView, final TextView start, EditText end, final AnimFinishListener listener) {
        if(activity == null || targetView == null || start == null || end == null){
            return;
        }

        // Reused on every frame to receive the current path point, so no array is allocated per
        // frame.
        final float[] mCurrentPosition = new float[2];
        int[] startLoc = new int[2];
        start.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        end.getLocationInWindow(endLoc);
        final ViewGroup rootView = createOverlayLayer(activity);
        // A TextView is copied so the original stays in its layout. Any other view that sits in a
        // layout flies as an image of itself; a view without a parent is re-parented as-is.
        View flyingView = targetView instanceof TextView ? copyTextView(activity, (TextView) targetView)
                : targetView.getParent() != null ? copyAsImage(activity, targetView) : targetView;
        // The flying view sits at the overlay's top-left corner, and only its translation moves
        // it.
        final View newView = addWrappedView(rootView, flyingView, startLoc);
        newView.getLocationInWindow(new int[2]);
        // The start shifts left by width/2.5 and up by a full height of the start view; for
        // example, a view at (200, 800) sized 100 by 40 starts at (160, 760).
        float startX = startLoc[0] - start.getWidth() / 2.5f;
        float startY = startLoc[1] - start.getHeight();
        // The end shifts right by width/3.5 at the field's top edge; for example, an end view at
        // (50, 300) that is 70 wide gives (70, 300).
        float toX = endLoc[0] + end.getWidth() / 3.5f;
        float toY = endLoc[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point at the horizontal midpoint and the start height bends the arc; with
        // start (160, 760) and end (70, 300), it is (115, 760).
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        final PathMeasure mPathMeasure = new PathMeasure(path, false);
        // Animates the distance along the path from 0 to its full length in 400 ms; linear
        // interpolation keeps the speed constant along the curve.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        mValueAnimator.setDuration(400);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Turns the distance into an x,y point that becomes the view's translation from
                // its top-left spot.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                newView.setTranslationX(mCurrentPosition[0]);
                newView.setTranslationY(mCurrentPosition[1]);
            }
        });
        mValueAnimator.start();
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(listener != null) {
                    listener.onFinish();
                }
                // The overlay is removed only after the listener runs, so the listener still sees
                // the flying view attached.
                newView.setVisibility(View.GONE);
                dismissOverlay(activity,rootView);
                startScaleAnimation(end);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public static void startScaleAnimation(View view){
        if(view == null){
            return;
        }
        // Grows to 1.2 times about the centre in 100 ms, then the reverse repeat shrinks it back,
        // for 200 ms in total; fillAfter false leaves the view at normal size.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE); // 设置重复模式为 REVERSE
        scaleAnimation.setRepeatCount(1); // 重复一次
        view.startAnimation(scaleAnimation);
    }

    public static void dismissOverlay(Activity activity, ViewGroup overlay) {
        removeOverlayLayer(activity,overlay);
    }

    /**
     * addView throws IllegalStateException if the view already has a parent, which is why
     * setJumpAnim passes a copy for any view in a layout.
     */
    public static View addWrappedView(ViewGroup rootView, View targetView, int[] startLoc) {
        int startX = startLoc[0];
        int startY = startLoc[1];
        // Set the layout parameters for the target view
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        targetView.setLayoutParams(layoutParams);

        // Add the target view to the root ViewGroup
        rootView.addView(targetView);
        return targetView;
    }

    /**
     * Copies only the text, the color list and the pixel size. getTextSize returns pixels, so
     * setting the size in COMPLEX_UNIT_PX avoids scaling it a second time.
     */
    public static TextView copyTextView(Context context, TextView source) {
        // Create a new TextView
        TextView copy = new TextView(context);
        // Copy the text from the source TextView to the new TextView
        copy.setText(source.getText());
        // Copy the text color from the source TextView to the new TextView
        copy.setTextColor(source.getTextColors());
        // Copy the text size from the source TextView to the new TextView
        copy.setTextSize(TypedValue.COMPLEX_UNIT_PX, source.getTextSize());
        return copy;
    }

    public static ImageView copyAsImage(Context context, View source) {
        // Width and height are raised to at least 1, because createBitmap rejects zero, which an
        // unmeasured view reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(source.getWidth(), 1), Math.max(source.getHeight(), 1), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(bitmap));
        ImageView copy = new ImageView(context);
        copy.setImageBitmap(bitmap);
        return copy;
    }

    /**
     * Each call adds a new full-size transparent layer to the decor view, and the caller must pass
     * it to removeOverlayLayer to take it off. Every layer gets the same id, Integer.MAX_VALUE.
     */
    public static ViewGroup createOverlayLayer(Activity activity) {
        // Get the window's decor view
        ViewGroup rootViewContainer = (ViewGroup) activity.getWindow().getDecorView();

        // Create a new LinearLayout to hold the overlay content
        LinearLayout overlayContainer = new LinearLayout(activity);
        overlayContainer.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        ));
        overlayContainer.setId(Integer.MAX_VALUE); // Set the ID to Integer.MAX_VALUE
        overlayContainer.setBackgroundResource(android.R.color.transparent); // Set the background to transparent

        // Add the overlay container to the root view
        rootViewContainer.addView(overlayContainer);

        return overlayContainer;
    }

    public static void removeOverlayLayer(Activity activity,ViewGroup activityRootView) {
        // Does nothing if the activity or the layer is null.
        if(activity != null && activityRootView != null) {
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            viewGroup.removeView(activityRootView);
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity appears; for
     * example, a view inflated through a theme wrapper around an activity still resolves to that
     * activity. Returns null for a null view or a chain that ends in a context that is not an
     * Activity.
     */
    public static Activity getActivityFromView(View view) {
        if (view != null) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }
}
