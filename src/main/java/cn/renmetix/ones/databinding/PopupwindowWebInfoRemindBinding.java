/*
 * Binds the web info reminder popup layout (R.layout.popupwindow_web_info_remind) to a small
 * immutable set of views: a close icon, a reminder icon and an info text, all inside a
 * LinearLayout root. inflate produces the tree and delegates to bind, which resolves each child by
 * ID and throws if any is missing.
 */
package cn.renmetix.ones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.renmetix.ones.R;

/**
 * The root LinearLayout is stored both as rootView and as contentLayout.
 */
public final class PopupwindowWebInfoRemindBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView remindIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LinearLayout contentLayout;

    public PopupwindowWebInfoRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
                                           @NonNull ImageView remindIcon, @NonNull LinearLayout contentLayout,
                                           @NonNull TextView infoText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.remindIcon = remindIcon;
        this.infoText = infoText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowWebInfoRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowWebInfoRemindBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.popupwindow_web_info_remind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up iv_close, iv_remind and tv_info in that order, with the root cast between the
     * second and third lookups; the first missing ID ends the lookup and is reported.
     */
    @NonNull
    public static PopupwindowWebInfoRemindBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used for an early exit: success returns inside it, so code after it runs
        // only when a view is missing.
        missingId: {
            id = R.id.iv_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_remind;
            ImageView remindIcon = ViewBindings.findChildViewById(rootView, id);
            if (remindIcon == null) {
                break missingId;
            }

            // Unchecked cast of the root itself; a root of another type throws ClassCastException
            // here instead of reaching the missing-ID message.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tv_info;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            // contentLayout is passed twice, filling both the rootView and contentLayout
            // parameters.
            return new PopupwindowWebInfoRemindBinding(contentLayout, closeButton,
                    remindIcon, contentLayout, infoText);
        }
        // id still holds the ID whose lookup returned null; e.g. a missing tv_info gives "Missing
        // required view with ID: " followed by its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
