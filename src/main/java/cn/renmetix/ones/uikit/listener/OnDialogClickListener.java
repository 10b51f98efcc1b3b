package cn.renmetix.ones.uikit.listener;

import android.app.Dialog;
import android.view.View;

/**
 * Click on one of a dialog's buttons. A Java interface, so Kotlin callers can pass a lambda.
 */
public interface OnDialogClickListener {

    /**
     * @param dialog the dialog the button belongs to, still showing when this runs
     * @param v      the button that was tapped
     */
    void onClick(Dialog dialog, View v);
}
