/*
 * Static helpers that change how a view looks or behaves: dimming a background through its alpha
 * together with the enabled flag, setting a hint at a fixed size, blocking the text-selection
 * action menu, and moving the cursor to the end. None of them keeps state, and each acts only on
 * the view passed in.
 */
package cn.renmetix.ones.uikit.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.renmetix.ones.uikit.R;

@SuppressLint("ResourceAsColor")
public class StyleControlUtil {

    /**
     * Both the enabled flag and the alpha change only when the layout has a background; with none,
     * the call does nothing. Alpha 75 of 255 leaves a disabled background at about 29 percent
     * opacity.
     */
    public static void changeLinearLayoutState(LinearLayout linearLayout, boolean enable){
        int alpha =  75;
        Drawable background = linearLayout.getBackground();
        if(background != null){
            if(enable) {
                linearLayout.setEnabled(true);
                alpha = 255;
            }else{
                linearLayout.setEnabled(false);
            }
            background.setAlpha(alpha);
        }
    }

    public static void initHint(TextView editText , String hintText , int size){
        if(editText == null){
            return;
        }
        if(hintText != null){
            SpannableString s = new SpannableString(hintText);
            int textSize = size;
            // AbsoluteSizeSpan with dip set to true reads size as dp, so size 14 shows the hint at
            // 14dp whatever the view's text size is.
            s.setSpan(new AbsoluteSizeSpan(textSize,true),0,s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setHint(new SpannableString(s));
        }else{
            editText.setHint(null);
        }
    }

    /**
     * Alpha 66 of 255 leaves a disabled background at about 26 percent opacity. A view without a
     * background only has its enabled flag and text color set.
     */
    public static <T extends TextView> void setButtonStatus(Context context,T textView, boolean isEnable) {
        Drawable background = textView.getBackground();
        if(background != null) {
            if (isEnable) {
                background.setAlpha(255);
                textView.setEnabled(true);

                textView.setTextColor(ContextCompat.getColor(context,R.color.baseui_text_btn_normal));
            } else {
                background.setAlpha(66);
                textView.setEnabled(false);

                textView.setTextColor(ContextCompat.getColor(context,R.color.baseui_text_btn_normal));
            }
        }else{
            textView.setEnabled(isEnable);
            if(isEnable){
                textView.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_btn_normal));
            }else{
                textView.setTextColor(ContextCompat.getColor(context, R.color.baseui_text_btn_normal));
            }
        }
    }

    public static void setCanNotCopy(EditText editText){
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the selection action mode, so no copy, cut or paste menu
                // appears for selected text.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }
        });
    }

    public static void setEditText(EditText editText){
        int len = editText.getText().length();
        // Puts the cursor after the last character; for example, text of length 5 gets selection
        // 5. Using the current length keeps the index within the range setSelection accepts.
        editText.setSelection(len);
    }

}
