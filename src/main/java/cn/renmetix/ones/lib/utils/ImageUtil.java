package cn.renmetix.ones.lib.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.File;

import cn.renmetix.ones.lib.manage.AppProvider;

/**
 * Bitmap conversions and the camera capture intent.
 */
public class ImageUtil {

    /**
     * Decodes Base64 image data (default Base64 alphabet); null when the bytes are not an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Malformed Base64 throws IllegalArgumentException instead of returning null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Intent for the camera app to save a photo into outputFile, shared through the app's
     * FileProvider (authority "packageName.fileprovider").
     */
    public static Intent getCaptureIntent(File outputFile) {
        Context context = AppProvider.provide();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", outputFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app save into the uri. The read grant lets it open the
        // uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn at its intrinsic size
     * (1x1 when it has none, as for a ColorDrawable). A null drawable gives null.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // This is the drawable's own bitmap. Recycling or changing it affects the drawable
            // too.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds stays on the drawable afterwards, which matters if the same instance is drawn
        // elsewhere.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
