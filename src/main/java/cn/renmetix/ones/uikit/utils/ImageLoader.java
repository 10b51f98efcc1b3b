/*
 * Wraps Glide requests in static one-call helpers that load a URL, raw resource id, File or Uri
 * into an ImageView or a caller's target. Each overload sets a different mix of placeholder, error
 * image, size override, crop, rounding, GIF decoding and cache policy. Every request starts from
 * Glide.with(context) and ends in into(), which starts the load asynchronously, so the helpers
 * return nothing. Overloads without an explicit placeholder read the shared, mutable
 * defaultPlaceholderRes when the request is built. Most helpers catch and print any exception
 * thrown while building the request, but the circle-crop loaders, the raw-id rounded loader and
 * the rounded-drawable factory do not.
 */
package cn.renmetix.ones.uikit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.renmetix.ones.lib.utils.ImageUtil;
import cn.renmetix.ones.uikit.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

public class ImageLoader {

    /**
     * Placeholder and error resource for the overloads that take none. It is read when each
     * request is built, so reassigning it affects only later loads.
     */
    public static int defaultPlaceholderRes = R.mipmap.ic_logo;

    /**
     * Decodes a Bitmap and circle-crops it. There is no try block, so an exception from building
     * the request reaches the caller.
     */
    public static void loadCircleImage(Context context, int rawId, ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(rawId)
                .dontAnimate()
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * Same round result as the raw-id overload, applied through circleCrop() rather than a
     * RequestOptions object. A failed fetch is reported through Glide's callbacks, not thrown
     * here.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .dontAnimate()
                .circleCrop()
                .into(imageView);
    }

    /**
     * Forces GIF decoding, so data that is not a GIF fails the load. DiskCacheStrategy.RESOURCE
     * stores only the decoded result on disk, not the downloaded source.
     */
    public static void loadImageDynamicGif(Context context, String url, ImageView imageView) {
        try {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw-resource variant of the GIF loader. DiskCacheStrategy.NONE keeps this resource out of
     * the disk cache entirely.
     */
    public static void loadImageDynamicGif(Context context, int rawId, ImageView imageView) {
        try {
            Glide.with(context)
                    .asGif()
                    .load(rawId)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One resource serves both while loading and on failure. dontAnimate drops any transition from
     * the placeholder to the result.
     */
    public static void loadImage(Context context, String url, int placeholderResId, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above, but failure shows errorResId instead of the placeholder.
     */
    public static void loadImage(Context context, String url, int placeholderResId, int errorResId, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .error(errorResId)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * override decodes at width by height pixels instead of the view's measured size; for example,
     * 200 by 200 yields a small bitmap even for a full-screen view.
     */
    public static void loadImage(Context context, String url, int placeholderResId, ImageView imageView, int width, int height) {
        try {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .override(width, height)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw-id version of the sized loader above.
     */
    public static void loadImage(Context context, int rawId, int placeholderResId, ImageView imageView, int width, int height) {
        try {
            Glide.with(context)
                    .load(rawId)
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .override(width, height)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers a Bitmap to the caller's CustomViewTarget, which decides how the result,
     * placeholder and error drawables are shown.
     */
    public static void loadImage(Context context, String url, int id, CustomViewTarget target) {
        try {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .dontAnimate()
                    .placeholder(id)
                    .error(id)
                    .into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses defaultPlaceholderRes as both placeholder and error image.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, defaultPlaceholderRes, imageView);
    }

    /**
     * The Bitmap goes to the caller's target, and placeholder and error come from
     * defaultPlaceholderRes.
     */
    public static void loadImage(Context context, final String url, SimpleTarget<Bitmap> target) {
        try {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .dontAnimate()
                    .placeholder(defaultPlaceholderRes)
                    .error(defaultPlaceholderRes)
                    .into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImage(Context context, int rawId, ImageView imageView) {
        loadImage(context, rawId, defaultPlaceholderRes, imageView);
    }

    /**
     * Unlike the URL overloads, this one centre-crops to fill the view. AUTOMATIC lets Glide
     * choose what to write to the disk cache.
     */
    public static void loadImage(Context context, int rawId, int placeholderResId, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(rawId)
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NONE keeps the file out of the disk cache, so a file rewritten at the same path is read
     * again unless the memory cache still holds it.
     */
    public static void loadImage(Context context, File file, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Glide defaults only: no placeholder, no error image, no cache overrides.
     */
    public static void loadImage(Context context, Uri uri, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(uri)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener sees the result before the view does; in Glide, returning true from its
     * callback stops the drawable or error from being set on the view.
     */
    public static void loadImage(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        try {
            Glide.with(context)
                    .load(url)
                    .placeholder(defaultPlaceholderRes)
                    .error(defaultPlaceholderRes)
                    .listener(listener)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes every stage through a BitmapImageViewTarget, so the placeholder, the result and the
     * error image each appear as a rounded drawable with the same radius.
     */
    public static void loadRoundedImage(Context context, String url, final float radius, final int placeholderResId, final ImageView imageView) {
        try {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .dontAnimate()
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .into((new BitmapImageViewTarget(imageView) {
                        @Override
                        public void setResource(Bitmap bitmap) {
                            // Replaces the default setImageBitmap, so the loaded bitmap reaches
                            // the view only in rounded form.
                            imageView.setImageDrawable(createRoundedBitmapDrawable(context, bitmap, radius));
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // The super call sets the error drawable first; the line after the
                            // note below swaps it at once for a rounded version.
                            super.onLoadFailed(errorDrawable);
                            // If no error drawable resolves, errorDrawable may be null; what
                            // drawable2Bitmap does with null depends on ImageUtil.
                            imageView.setImageDrawable(createRoundedBitmapDrawable(context, ImageUtil.drawable2Bitmap(errorDrawable), radius));
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholderDrawable) {
                            super.onLoadStarted(placeholderDrawable);
                            // The placeholder is turned into a bitmap at each load start so it can
                            // be rounded like the result.
                            imageView.setImageDrawable(createRoundedBitmapDrawable(context, ImageUtil.drawable2Bitmap(placeholderDrawable), radius));
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundedImage(Context context, int rawId, float radius, ImageView imageView) {
        // RoundedCorners takes a pixel radius, so radius goes through SizeUtils.dp2px first; the
        // rounding is drawn into the bitmap itself, not applied by a drawable.
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(SizeUtils.dp2px(radius)));
        Glide.with(context)
                .asBitmap()
                .load(rawId)
                .dontAnimate()
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Shared by all three target callbacks of the URL rounded loader. It has no exception
     * handling, so a failure here surfaces inside the Glide callback that called it.
     */
    public static Drawable createRoundedBitmapDrawable(Context context, Bitmap bitmap, float radius) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        drawable.setCircular(true);
        drawable.setCornerRadius(SizeUtils.dp2px(radius));
        return drawable;
    }

    public static void clearDiskCache(Context context) {
        try {
            // Glide requires this call on a background thread; on the main thread it throws, and
            // that exception is only printed here.
            Glide.get(context).clearDiskCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearMemoryCache(Context context) {
        try {
            // Glide requires this call on the main thread; from another thread the exception is
            // caught and printed.
            Glide.get(context).clearMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses a copy of the current drawable as the placeholder, so a refreshed avatar does not flash back to
     * the default image. The memory cache is skipped so a changed image at the same URL is decoded
     * again.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        try {
            // With nothing shown yet, there is nothing to copy, so the default placeholder is
            // used.
            if (imageView.getDrawable() == null) {
                Glide.with(context)
                        .load(url)
                        .placeholder(defaultPlaceholderRes)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .into(imageView);
            } else {
                // into() clears the view's previous Glide request, which can release that
                // request's bitmap. The placeholder is therefore a separate bitmap copy rather
                // than the drawable currently on the view.
                Glide.with(context)
                        .load(url)
                        .placeholder(copyDrawable(context, imageView.getDrawable()))
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Drawable copyDrawable(Context context, Drawable drawable) {
        // A drawable without an intrinsic size, such as a ColorDrawable reporting -1, becomes a 1
        // by 1 bitmap, because createBitmap rejects sizes below 1.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect oldBounds = drawable.copyBounds();
        // Bounds are set to the bitmap for drawing and then restored, because the ImageView still
        // displays this same drawable at its own bounds.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(oldBounds);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public static void loadImageAnim(Context context, String url, int placeholderResId, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageCache(Context context, String url, ImageView imageView) {
        try {
            // skipMemoryCache makes Glide decode again instead of reusing an in-memory copy, while
            // the disk cache still applies.
            Glide.with(context)
                    .load(url)
                    .skipMemoryCache(true)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageCrop(Context context, String url, ImageView imageView) {
        try {
            // centerCrop scales the image to fill the view and trims whatever overflows.
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageDiskCache(Context context, String url, ImageView imageView) {
        try {
            // ALL writes both the downloaded source and the decoded result to disk.
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageLoading(Context context, String url, ImageView imageView, int placeholderResId, int errorResId) {
        try {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholderResId)
                    .error(errorResId)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageLoadingSize(Context context, String url, int width, int height, ImageView imageView, int placeholderResId, int errorResId) {
        try {
            Glide.with(context)
                    .load(url)
                    .override(width, height)
                    .placeholder(placeholderResId)
                    .error(errorResId)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageNoDefault(Context context, String url, ImageView imageView, RequestListener<Drawable> listener) {
        try {
            // With no placeholder or error image, the view shows nothing while loading or after a
            // failure unless the listener handles it.
            Glide.with(context)
                    .load(url)
                    .listener(listener)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same request as loadAvatar builds for a view that has no drawable, but with the caller's
     * placeholder.
     */
    public static void loadImageNoMemoryCache(Context context, String url, int placeholderResId, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeholderResId)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImagePriority(Context context, String url, ImageView imageView) {
        try {
            // NORMAL is also Glide's default priority, so this request ranks like an unprioritised
            // one.
            Glide.with(context)
                    .load(url)
                    .priority(Priority.NORMAL)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageSize(Context context, String url, int width, int height, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(url)
                    .override(width, height)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageStaticGif(Context context, String url, ImageView imageView) {
        try {
            // asBitmap decodes only the first frame, so an animated GIF shows as a still image.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageThumbnail(Context context, String url, ImageView imageView) {
        try {
            // The thumbnail is decoded at one tenth of the target size; for example, a 1000 by 800
            // target first shows about 100 by 80 scaled up.
            Glide.with(context)
                    .load(url)
                    .thumbnail(0.1f) // 先加载缩略图
                    .into(imageView); // 再加载原图
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller's SimpleTarget receives the Drawable and must display it itself.
     */
    public static void loadImageViewContent(Context context, String url, SimpleTarget<Drawable> target) {
        try {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A solid ColorDrawable of the given ARGB color shows while loading; on failure,
     * defaultPlaceholderRes replaces it.
     */
    public static void loadImageWithDefaultColor(Context context, String url, int color, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(url)
                    .dontAnimate()
                    .placeholder(new ColorDrawable(color))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(defaultPlaceholderRes) // 设置默认图片
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
