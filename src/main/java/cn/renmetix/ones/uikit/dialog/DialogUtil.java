/*
 * Static shortcuts that build a dialog with the DialogHelper builder, show it at once and return
 * the Dialog. Five overloads configure DialogHelper directly: three two-button forms, a single
 * bottom-button form and a left-aligned single-button form. The rest fill in default colors,
 * cancelability, dismiss listener, line-feed alignment or autoDismiss and delegate to them. Every
 * form disables cancel on touch outside except showLeftContentAndTitleDialog, which takes that
 * setting as an argument.
 */
package cn.renmetix.ones.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.helper.DialogHelper;
import cn.renmetix.ones.uikit.listener.OnDialogClickListener;
import cn.renmetix.ones.uikit.utils.ResUtil;

public class DialogUtil {

    /**
     * Full two-button form in which the caller supplies both button colors, cancelability and a
     * dismiss listener. autoDismiss keeps the builder default of true, so either tap closes the
     * dialog after its listener runs.
     */
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String leftBtnTxt, int leftBtnColor, OnDialogClickListener leftClickListener,
                                    String rightBtnTxt, int rightBtnColor, OnDialogClickListener rightClickListener,
                                    boolean cancelable, DialogInterface.OnDismissListener onDismissListener, boolean lineFeedLeft) {
        return DialogHelper
                .create(context)
                .cancelable(cancelable)
                .canceledOnTouchOutside(false)
                .lineFeedLeft(lineFeedLeft)
                .title(title)
                .content(content)
                .leftButton(leftBtnTxt, leftBtnColor)
                .leftBtnClickListener(leftClickListener)
                .rightButton(rightBtnTxt, rightBtnColor)
                .rightBtnClickListener(rightClickListener)
                .onDismissListener(onDismissListener)
                .show();
    }

    /**
     * Always cancelable, with no dismiss listener. The left text uses baseui_text_gray_999999 and
     * the right uses baseui_text_theme_color_deep, unlike the delegating overloads below, which
     * color the left button with baseui_text_black_333333.
     */
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String leftBtnTxt, OnDialogClickListener leftClickListener,
                                    String rightBtnTxt, OnDialogClickListener rightClickListener, boolean lineFeedLeft) {
        return DialogHelper
                .create(context)
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .lineFeedLeft(lineFeedLeft)
                .title(title)
                .content(content)
                .leftButton(leftBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_gray_999999))
                .leftBtnClickListener(leftClickListener)
                .rightButton(rightBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_theme_color_deep))
                .rightBtnClickListener(rightClickListener)
                .show();
    }

    /**
     * Same gray and theme colors as the form above, but the caller passes autoDismiss. With false,
     * a button tap only runs its listener, and the dialog stays open until it is dismissed
     * elsewhere or cancelled.
     */
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String leftBtnTxt, OnDialogClickListener leftClickListener,
                                    String rightBtnTxt, OnDialogClickListener rightClickListener,
                                    boolean lineFeedLeft, boolean autoDismiss) {
        return DialogHelper
                .create(context)
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .lineFeedLeft(lineFeedLeft)
                .autoDismiss(autoDismiss)
                .title(title)
                .content(content)
                .leftButton(leftBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_gray_999999))
                .leftBtnClickListener(leftClickListener)
                .rightButton(rightBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_theme_color_deep))
                .rightBtnClickListener(rightClickListener)
                .show();
    }

    /**
     * Fills in a black left color and a theme-colored right color, then forwards everything else
     * to the full two-button form.
     */
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String leftBtnTxt, OnDialogClickListener leftClickListener,
                                    String rightBtnTxt, OnDialogClickListener rightClickListener,
                                    boolean cancelable, DialogInterface.OnDismissListener onDismissListener, boolean lineFeedLeft) {
        return showDialog(context, title, content, leftBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_black_333333),
                leftClickListener, rightBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_theme_color_deep),
                rightClickListener, cancelable, onDismissListener, lineFeedLeft);
    }

    /**
     * lineFeedLeft is fixed to false here, so multi-line content keeps the default centered
     * gravity.
     */
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String leftBtnTxt, OnDialogClickListener leftClickListener,
                                    String rightBtnTxt, OnDialogClickListener rightClickListener, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        return showDialog(context, title, content, leftBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_black_333333),
                leftClickListener, rightBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_theme_color_deep),
                rightClickListener, cancelable, onDismissListener, false);
    }

    /**
     * The right listener is null, so tapping right only dismisses the dialog. The trailing null
     * cannot be a boolean, so this call resolves to the nine-argument overload that takes a
     * dismiss listener, not the one that takes autoDismiss.
     */
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String leftBtnTxt, OnDialogClickListener leftClickListener,
                                    String rightBtnTxt) {
        return showDialog(context, title, content, leftBtnTxt, leftClickListener, rightBtnTxt, null, true, null);
    }

    /**
     * Mirror of the previous overload: the left button has no listener and only closes the dialog.
     */
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String leftBtnTxt,
                                    String rightBtnTxt, OnDialogClickListener rightClickListener) {
        return showDialog(context, title, content, leftBtnTxt, null, rightBtnTxt, rightClickListener, true, null);
    }

    /**
     * As above, but lineFeedLeft is forwarded, which reaches the ten-argument black/theme form.
     */
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String leftBtnTxt,
                                    String rightBtnTxt, OnDialogClickListener rightClickListener, boolean lineFeedLeft) {
        return showDialog(context, title, content, leftBtnTxt, null, rightBtnTxt, rightClickListener, true, null, lineFeedLeft);
    }

    /**
     * Both listeners are supplied; the dialog is cancelable, has no dismiss listener and uses
     * lineFeedLeft false.
     */
    public static Dialog showDialog(Context context, String title, CharSequence content,
                                    String leftBtnTxt, OnDialogClickListener leftClickListener,
                                    String rightBtnTxt, OnDialogClickListener rightClickListener) {
        return showDialog(context, title, content, leftBtnTxt, leftClickListener, rightBtnTxt, rightClickListener, true, null);
    }

    /**
     * Base single-button form, in which autoDismiss decides whether a tap also closes the dialog.
     * A non-empty bottom text replaces the left/right pair in DialogHelper.createView. An empty
     * bottomBtnTxt makes createView hide both button rows, which leaves a dialog with no buttons.
     */
    public static Dialog showDialog(Context context, String title, String content,
                                    String bottomBtnTxt, int bottomBtnColor,
                                    OnDialogClickListener bottomClickListener,
                                    boolean cancelable, DialogInterface.OnDismissListener onDismissListener,
                                    boolean lineFeedLeft, boolean autoDismiss) {
        return DialogHelper
                .create(context)
                .cancelable(cancelable)
                .canceledOnTouchOutside(false)
                .lineFeedLeft(lineFeedLeft)
                .autoDismiss(autoDismiss)
                .title(title)
                .content(content)
                .bottomButton(bottomBtnTxt, bottomBtnColor)
                .bottomBtnClickListener(bottomClickListener)
                .onDismissListener(onDismissListener)
                .show();
    }

    /**
     * The theme color comes from ResUtil.getColor rather than from the passed context. A tap
     * always auto-dismisses, and no dismiss listener is set.
     */
    public static Dialog showDialog(Context context, String title, String content,
                                    String bottomBtnTxt, OnDialogClickListener bottomClickListener,
                                    boolean cancelable, boolean lineFeedLeft) {
        return showDialog(context, title, content,
                bottomBtnTxt, ResUtil.getColor(R.color.baseui_text_theme_color_deep), bottomClickListener,
                cancelable, null, lineFeedLeft, true);
    }

    /**
     * Same as the overload above, with lineFeedLeft false.
     */
    public static Dialog showDialog(Context context, String title, String content,
                                    String bottomBtnTxt, OnDialogClickListener bottomClickListener, boolean cancelable) {
        return showDialog(context, title, content,
                bottomBtnTxt, ResUtil.getColor(R.color.baseui_text_theme_color_deep), bottomClickListener,
                cancelable, null, false, true);
    }

    /**
     * Cancelable single-button dialog that takes its theme color from the given context and closes
     * on tap.
     */
    public static Dialog showDialog(Context context, String title, String content,
                                    String bottomBtnTxt, OnDialogClickListener bottomClickListener) {
        return showDialog(context, title, content,
                bottomBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_theme_color_deep), bottomClickListener,
                true, null, false, true);
    }

    /**
     * No listener is set, so tapping the button only dismisses the dialog.
     */
    public static Dialog showDialog(Context context, String title, String content,
                                    String bottomBtnTxt) {
        return showDialog(context, title, content,
                bottomBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_theme_color_deep), null,
                true, null, false, true);
    }

    /**
     * The caller can pass a dismiss listener; lineFeedLeft is false and autoDismiss is true.
     */
    public static Dialog showDialog(Context context, String title, String content,
                                    String bottomBtnTxt, OnDialogClickListener bottomClickListener,
                                    boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        return showDialog(context, title, content,
                bottomBtnTxt, ContextCompat.getColor(context, R.color.baseui_text_theme_color_deep), bottomClickListener,
                cancelable, onDismissListener, false, true);
    }

    /**
     * Title and content are both aligned left whatever the line breaks, and cancel on touch
     * outside is configurable here. lineFeedLeft and autoDismiss keep the builder defaults of
     * false and true, so the button closes the dialog after its listener runs.
     */
    public static Dialog showLeftContentAndTitleDialog(Context context, String title, String content,
                                                       String bottomBtnTxt, OnDialogClickListener onDialogClickListener,
                                                       boolean isCancelable, boolean isCanceledOnTouchOutside) {
        return DialogHelper
                .create(context)
                .cancelable(isCancelable)
                .canceledOnTouchOutside(isCanceledOnTouchOutside)
                .title(title)
                .titleGravity(Gravity.LEFT)
                .content(content)
                .contentGravity(Gravity.LEFT)
                .bottomButton(bottomBtnTxt, ResUtil.getColor(R.color.baseui_text_theme_color_deep))
                .bottomBtnClickListener(onDialogClickListener)
                .show();
    }

}
