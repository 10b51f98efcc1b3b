/*
 * Non-cancelable dialog that shows APK download progress as a bar, a percent label and a
 * downloaded-over-total size line. The constructor inflates the layout and sizes the window to the
 * screen width minus a margin on each side. update takes a percent and a total byte count, the
 * same pair that DownloadAnsyncTask publishes.
 */
package cn.renmetix.ones.uikit.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.renmetix.ones.lib.utils.MathUtil;
import cn.renmetix.ones.uikit.R;

/**
 * <p>功能描述：下载新版本APK，强制更新弹出框UI</p>
 */

public class ForceUpdateDialog extends Dialog {
    public ProgressBar progressBar;
    public TextView percentText;
    public TextView progressText;

    public ForceUpdateDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_force_update, null);
        progressBar = view.findViewById(R.id.progressBar);
        percentText = view.findViewById(R.id.tvPercent);
        progressText = view.findViewById(R.id.tvProgress);
        setContentView(view);
        int dialogHorizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_width_margin);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen with a 40 px margin gives a 1000 px wide dialog.
        int dialogWidth = screenWidth - 2 * dialogHorizontalMargin;
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = dialogWidth;
        window.setAttributes(wl);
        // Neither an outside touch nor the back key dismisses it, so it stays until code dismisses
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Divides by 1024 until the value is below the next unit and appends that suffix; for example,
     * 1536 bytes becomes 1.5 with KB, and MathUtil limits it to two decimals.
     */
    public final String formatSize(float size) {
        String sizeStr;
        float formated = size;
        if (size < 1024) {
            sizeStr = "B";
        } else if (size < 1024 * 1024) {
            formated = size / 1024;
            sizeStr = "KB";
        } else if (size < 1024 * 1024 * 1024) {
            formated = (size / 1024 / 1024);
            sizeStr = "MB";
        } else {
            formated = (size / 1024 / 1024 / 1024);
            sizeStr = "GB";
        }
        return MathUtil.get2Decimal(formated) + sizeStr;
    }

    public void update(int progress, int fileLength) {
        progressBar.setProgress(progress);
        percentText.setText(progress + "%");
        // The downloaded size is derived from the percent, not from real bytes, so it moves in 1%
        // steps: 25% of 8192 bytes shows as 2048 bytes.
        float downloadSize = fileLength * ((float) progress / 100);
        progressText.setText(formatSize(downloadSize) + " / " + formatSize(fileLength));
    }
}
