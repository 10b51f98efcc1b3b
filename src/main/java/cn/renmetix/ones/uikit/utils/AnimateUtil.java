package cn.renmetix.ones.uikit.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Rotation animations for the drop-down arrows beside pickers.
 */
public class AnimateUtil {

    private static final long ARROW_DURATION = 200L;

    /**
     * Turns an arrow: direction 0 rotates it to 180 degrees as its list opens, any other value
     * turns it back to 0 as the list closes. Each turn starts from the current angle, so a call
     * made during the other turn reverses it smoothly.
     */
    public static void rotateAnim(View view, int direction) {
        float toDegrees = direction == 0 ? 180f : 0f;
        ObjectAnimator.ofFloat(view, View.ROTATION, toDegrees).setDuration(ARROW_DURATION).start();
    }

    /**
     * Rotates the view about its centre from one angle to another, in degrees; the view keeps
     * the end angle.
     */
    public static void rotationCenter(View view, long duration, int fromDegrees, int toDegrees) {
        view.setPivotX(view.getWidth() / 2f);
        view.setPivotY(view.getHeight() / 2f);
        ObjectAnimator.ofFloat(view, View.ROTATION, fromDegrees, toDegrees).setDuration(duration).start();
    }
}
