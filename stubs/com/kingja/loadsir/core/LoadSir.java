// Stand-in for LoadSir's LoadSir (com.kingja.loadsir:loadsir), which no registry serves.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pages the app registers once (beginBuilder()...commit()) and wraps targets in load
 * layouts that show them.
 */
public class LoadSir {

    private static volatile LoadSir defaultLoadSir;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        this.callbacks = new ArrayList<>(builder.callbacks);
        this.defaultCallback = builder.defaultCallback;
    }

    /**
     * The LoadSir that the last commit() made; one with no pages before any commit.
     */
    public static LoadSir getDefault() {
        if (defaultLoadSir == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) {
                    defaultLoadSir = new LoadSir(new Builder());
                }
            }
        }
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target (an Activity's content or a View) in a load layout.
     */
    public LoadService register(Object target) {
        return register(target, null, null);
    }

    /**
     * As register(target), with a listener that a tap on a page can call.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return register(target, onReloadListener, null);
    }

    /**
     * As register(target, listener), with a convertor for LoadService.showWithConvertor. The
     * convertor is taken raw so that a Kotlin lambda whose parameter has no type converts to it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener,
                                Convertor convertor) {
        return new LoadService(convertor, target, onReloadListener, callbacks, defaultCallback);
    }

    /**
     * Collects the pages and the page shown first; commit() makes them the default LoadSir.
     */
    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() {
            defaultLoadSir = new LoadSir(this);
        }
    }
}
