// Stand-in for LoadSir's LoadService (com.kingja.loadsir:loadsir), which no registry serves.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One registered target. The target's content is moved into a load layout (a FrameLayout that
 * takes the content's place and layout params in its parent), which shows one page at a time:
 * SuccessCallback is the content itself; any other page is laid over it, and the content stays
 * visible under it only if the page's getSuccessVisible() says so.
 */
public class LoadService<T> {

    private final FrameLayout loadLayout;
    private final View content;
    private final Context context;
    private final Convertor<T> convertor;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

    private Class<? extends Callback> currentCallback = SuccessCallback.class;
    private View currentView;

    LoadService(Convertor<T> convertor, Object target, Callback.OnReloadListener onReloadListener,
                List<Callback> prototypes, Class<? extends Callback> defaultCallback) {
        this.convertor = convertor;
        if (target instanceof Activity) {
            ViewGroup contentParent = ((Activity) target).findViewById(android.R.id.content);
            content = contentParent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir wraps an Activity or a View, not " + target);
        }
        context = content.getContext();

        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentView = content;

        callbacks.put(SuccessCallback.class, new SuccessCallback(content, context, onReloadListener));
        for (Callback prototype : prototypes) {
            callbacks.put(prototype.getClass(), prototype.copy().setCallback(null, context, onReloadListener));
        }
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    /**
     * Shows the page of that class; showing the page already shown does nothing. It may be called
     * from any thread: off the main thread the page is shown on the main one, as posted.
     */
    public void showCallback(Class<? extends Callback> callback) {
        Callback next = callbacks.get(callback);
        if (next == null) {
            throw new IllegalArgumentException(callback.getName() + " is not registered with LoadSir");
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showCallback(callback));
            return;
        }
        if (callback == currentCallback) {
            return;
        }
        callbacks.get(currentCallback).onDetach();
        if (currentView != content) {
            loadLayout.removeView(currentView);
        }

        currentCallback = callback;
        if (callback == SuccessCallback.class) {
            currentView = content;
            content.setVisibility(View.VISIBLE);
        } else {
            currentView = next.getRootView();
            content.setVisibility(next.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
            loadLayout.addView(currentView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        next.onAttach(context, currentView);
    }

    /**
     * Shows the page that the convertor given at registration maps the state to.
     */
    public void showWithConvertor(T t) {
        if (convertor == null) {
            throw new IllegalStateException("This target was registered without a Convertor");
        }
        showCallback(convertor.map(t));
    }

    /**
     * The FrameLayout that took the content's place.
     */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
