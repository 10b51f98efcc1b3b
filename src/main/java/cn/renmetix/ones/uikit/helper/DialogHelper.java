/*
 * Fluent builder that collects dialog text, alignment, button and listener settings in public
 * fields and turns them into a shown Dialog. Setters only store values and return the same
 * instance. show() creates the Dialog, calls createView to inflate dialog_normal and wire the
 * title, content and buttons from the stored fields, then sizes the window and shows it. Click
 * handlers read the listener and autoDismiss fields when tapped, so changing those after show()
 * affects later taps, while text already set stays as it was. Once the dialog is dismissed, the
 * helper drops its Context reference.
 */
package cn.renmetix.ones.uikit.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renmetix.ones.uikit.R;
import cn.renmetix.ones.uikit.listener.OnDialogClickListener;
import cn.renmetix.ones.uikit.utils.SizeUtils;

public class DialogHelper {
    /**
     * Set only inside createView, so these stay null until show() runs; getTvLeft and getTvRight
     * return them.
     */
    public TextView tvLeft;
    public TextView tvRight;

    public String title;
    public CharSequence content;
    public View customViewContent;
    /**
     * The constructor sets this to -1 to mean no layout ID. createView inflates it only when the
     * value is greater than zero, and a valid ID takes precedence over customViewContent.
     */
    public int customViewLayoutId;

    public String bottomButtonText;
    public int bottomButtonColor;
    public String leftButtonText;
    public int leftButtonColor;
    public String rightButtonText;
    public int rightButtonColor;

    /**
     * These defaults apply when a setter is never called: the dialog can be cancelled by back and
     * by an outside tap, and title and content are centered.
     */
    public boolean canceledOnTouchOutside = true;
    public boolean cancelable = true;
    public boolean lineFeedLeft = false;//多行换行，内容左对齐
    public int contentGravity = Gravity.CENTER;
    public int titleGravity = Gravity.CENTER;

    public boolean autoDismiss = true;//点击后自动dismiss

    /**
     * Any of these listeners may stay null, in which case the click handler only applies
     * autoDismiss.
     */
    public OnDialogClickListener bottomClickListener;
    public OnDialogClickListener leftClickListener;
    public OnDialogClickListener rightClickListener;

    public DialogInterface.OnDismissListener dismissListener;


    public Context context;

    public DialogHelper(Context context) {
        customViewLayoutId = -1;
        this.context = context;
    }

    public DialogHelper customView(int customViewLayoutId) {
        this.customViewLayoutId = customViewLayoutId;
        return this;
    }

    /**
     * The view is added to layoutContent as it is, so it must not already have a parent, since
     * ViewGroup.addView throws in that case.
     */
    public DialogHelper customView(View customViewContent) {
        this.customViewContent = customViewContent;
        return this;
    }

    public static DialogHelper create(Context context) {
        return new DialogHelper(context);
    }

    /**
     * 点击后是否自动dismiss
     */
    public DialogHelper autoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * 设置触摸到 dialog 之外是否允许关闭
     */
    public DialogHelper canceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * 是否可以关闭dialog
     */
    public DialogHelper cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 标题，可为空
     */
    public DialogHelper title(String title) {
        this.title = title;
        return this;
    }

    /**
     * 标题对齐方式
     */
    public DialogHelper titleGravity(int gravity) {
        this.titleGravity = gravity;
        return this;
    }

    /**
     * 内容
     */
    public DialogHelper content(CharSequence content) {
        this.content = content;
        return this;
    }

    /**
     * 内容对齐方式
     */
    public DialogHelper contentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    /**
     * 多行左对齐
     */
    public DialogHelper lineFeedLeft(boolean lineFeedLeft) {
        this.lineFeedLeft = lineFeedLeft;
        return this;
    }

    /**
     * 底部按钮，有则会覆盖左右按钮，按钮内容和颜色
     */
    public DialogHelper bottomButton(String text, int color) {
        bottomButtonText = text;
        bottomButtonColor = color;
        return this;
    }

    /**
     * 左边按钮内容和颜色
     */
    public DialogHelper leftButton(String text, int color) {
        leftButtonText = text;
        leftButtonColor = color;
        return this;
    }

    /**
     * 右边按钮内容和颜色
     */
    public DialogHelper rightButton(String text, int color) {
        rightButtonText = text;
        rightButtonColor = color;
        return this;
    }

    /**
     * 底部按钮点击监听
     */
    public DialogHelper bottomBtnClickListener(OnDialogClickListener onDialogClickListener) {
        bottomClickListener = onDialogClickListener;
        return this;
    }

    /**
     * 左边按钮点击监听
     */
    public DialogHelper leftBtnClickListener(OnDialogClickListener onDialogClickListener) {
        leftClickListener = onDialogClickListener;
        return this;
    }

    /**
     * 右边按钮点击监听
     */
    public DialogHelper rightBtnClickListener(OnDialogClickListener onDialogClickListener) {
        rightClickListener = onDialogClickListener;
        return this;
    }

    public DialogHelper onDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
        return this;
    }

    /**
     * The dialog is passed in so the click handlers can capture it, hand it to the listeners and
     * dismiss it; show() calls this before setContentView.
     */
    public final View createView(Dialog dialog, Context context) {
        View dialogView = View.inflate(context, R.layout.dialog_normal, null);
        TextView tVTitle = dialogView.findViewById(R.id.tvTitle);
        LinearLayout layoutContent = dialogView.findViewById(R.id.layoutContent);
        TextView tvContent = dialogView.findViewById(R.id.tvContent);
        View layoutTwoTv = dialogView.findViewById(R.id.layoutTwoTv);

        tvLeft = dialogView.findViewById(R.id.tvLeft);
        tvRight = dialogView.findViewById(R.id.tvRight);
        TextView tvSingle = dialogView.findViewById(R.id.tvSingle);

        // 标题隐藏后，可能显示內容会紧贴顶部隔不开的问题，设置了topMargin
        if (TextUtils.isEmpty(title)) {
            tVTitle.setVisibility(View.GONE);
            // The content container's layout params are cast to MarginLayoutParams, so
            // layoutContent must sit in a parent whose params support margins.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
            layoutParams.topMargin = SizeUtils.dp2px(15.0F);
            layoutContent.setLayoutParams(layoutParams);
        } else {
            tVTitle.setVisibility(View.VISIBLE);
            tVTitle.setGravity(titleGravity);
            tVTitle.setText(title);
        }
        // 优先使用自定义view来设置内容
        if (customViewLayoutId > 0) {
            // Custom content replaces the whole content area, so tvContent, content,
            // contentGravity and lineFeedLeft are all ignored in this branch.
            layoutContent.removeAllViews();
            layoutContent.addView(View.inflate(context, customViewLayoutId, null));
        } else if (customViewContent != null) {
            layoutContent.removeAllViews();
            layoutContent.addView(customViewContent);
        } else {
            // Left alignment applies only when lineFeedLeft is set and the text contains a
            // newline. For example, "a\nb" with lineFeedLeft true goes left, while "ab", or any
            // text with lineFeedLeft false, uses contentGravity.
            if (!TextUtils.isEmpty(content) && lineFeedLeft && content.toString().contains("\n")) {
                tvContent.setGravity(Gravity.LEFT);
            } else {
                tvContent.setGravity(contentGravity);
            }
            tvContent.setText(content);
        }

        // A non-empty bottom button wins over the left/right settings, which are then never shown.
        if (!TextUtils.isEmpty(bottomButtonText)) {
            layoutTwoTv.setVisibility(View.GONE);
            tvSingle.setVisibility(View.VISIBLE);
            tvSingle.setText(bottomButtonText);
            tvSingle.setTextColor(bottomButtonColor);
            tvSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs first, and the dialog is dismissed afterwards only if
                    // autoDismiss is true.
                    if (bottomClickListener != null) {
                        bottomClickListener.onClick(dialog, v);
                    }
                    if (autoDismiss) {
                        dialog.dismiss();
                    }
                }
            });
        } else {
            // Both side buttons appear as soon as either text is non-empty. An empty one is still
            // visible with blank text, and with autoDismiss true a tap on it still closes the
            // dialog.
            if (!TextUtils.isEmpty(leftButtonText) || !TextUtils.isEmpty(rightButtonText)) {
                layoutTwoTv.setVisibility(View.VISIBLE);
                tvSingle.setVisibility(View.GONE);
                tvLeft.setText(leftButtonText);
                tvLeft.setTextColor(leftButtonColor);
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (leftClickListener != null) {
                            leftClickListener.onClick(dialog, v);
                        }
                        if (autoDismiss) {
                            dialog.dismiss();
                        }
                    }
                });

                tvRight.setText(rightButtonText);
                tvRight.setTextColor(rightButtonColor);
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rightClickListener != null) {
                            rightClickListener.onClick(dialog, v);
                        }
                        if (autoDismiss) {
                            dialog.dismiss();
                        }
                    }
                });
            } else {
                // 底部按钮以及左右按钮的内容都为空，也不显示
                layoutTwoTv.setVisibility(View.GONE);
                tvSingle.setVisibility(View.GONE);
            }

        }

        return dialogView;
    }


    public Dialog show() {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        // The Dialog has to exist before createView runs because the click handlers capture it.
        View view = createView(dialog,context);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The window width is the screen width less dialog_width_margin on each side, and the
        // height wraps the content. For example, a 1080 px screen with a 48 px margin gives 1080 -
        // 96 = 984 px.
        int dialogWidthMargin =
                context.getResources().getDimensionPixelSize(R.dimen.dialog_width_margin);
        int width = context.getResources().getDisplayMetrics().widthPixels - dialogWidthMargin * 2;

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = width;
            window.setAttributes(layoutParams);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The caller's dismiss listener runs first, and only then is context cleared, so
                // the helper no longer holds the Context once the dialog is gone.
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
                DialogHelper.this.context = null;
            }
        });

        if (context != null) dialog.show();
        return dialog;
    }

    /**
     * Returns null until show() has built the view.
     */
    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }
}
