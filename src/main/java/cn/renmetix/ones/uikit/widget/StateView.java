package cn.renmetix.ones.uikit.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import cn.renmetix.ones.uikit.databinding.ViewStateBinding;

/**
 * Stands in for a list's content when it has nothing to show. State 0 is the content itself (this
 * view hides); any other state (2 no network, 4 empty, 5 empty with a link) shows an optional
 * image, a message and an optional link that calls the listener set with setOnClick.
 */
public class StateView extends LinearLayout {

    private static final int STATE_CONTENT = 0;

    private final ImageView imageView;
    private final TextView messageView;
    private final TextView moreInfoView;
    private int state = STATE_CONTENT;
    private OnStateClickListener listener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewStateBinding binding = ViewStateBinding.inflate(LayoutInflater.from(context), this, true);
        imageView = binding.stateImage;
        messageView = binding.stateMessage;
        moreInfoView = binding.moreInfo;
        // The link is underlined through its paint flags, not through styled text.
        moreInfoView.setPaintFlags(moreInfoView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        moreInfoView.setOnClickListener(v -> {
            if (listener != null) {
                // The state is read at tap time, so the listener gets whichever state is shown
                // then.
                listener.onClick(state);
            }
        });

        // Starts in the content state, so the view is hidden until another state is set.
        setState(STATE_CONTENT);
    }

    public void setState(int state) {
        // The short forms show no image and no link.
        setState(state, null, 0, null);
    }

    public void setState(int state, String message) {
        setState(state, message, 0, null);
    }

    public void setState(int state, String message, @DrawableRes int imageRes) {
        setState(state, message, imageRes, null);
    }

    /**
     * Shows the state: a zero image or an empty text leaves that part out; the link, shown only
     * with a text, reports this state to the listener when tapped.
     */
    public void setState(int state, String message, @DrawableRes int imageRes, String moreInfo) {
        this.state = state;
        if (state == STATE_CONTENT) {
            // The content state only hides the view. The image and texts keep whatever the last
            // shown state set.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // 0 means no image; the image view is then hidden.
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        moreInfoView.setText(moreInfo);
        // The link shows only with a non-empty text; null or empty hides it.
        moreInfoView.setVisibility(TextUtils.isEmpty(moreInfo) ? GONE : VISIBLE);
    }

    public void setOnClick(OnStateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the state shown when its link is tapped.
     */
    public interface OnStateClickListener {
        void onClick(int state);
    }
}
