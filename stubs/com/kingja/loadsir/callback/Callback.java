// Stand-in for LoadSir's Callback (com.kingja.loadsir:loadsir), which no registry serves.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One page of a load layout (loading, error, no data, ...). The layout named by onCreateView is
 * inflated the first time the page is asked for its view and kept after that. A tap on the page
 * asks onReloadEvent first and calls the reload listener unless that returned true.
 * <p>
 * The instances given to LoadSir.Builder are prototypes: each registered target works on its own
 * copy, so one page view never has two parents.
 */
public abstract class Callback implements Cloneable {

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    /**
     * Gives the page its context and reload listener; a non-null view is used as the page itself
     * instead of inflating onCreateView.
     */
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * The page's view, inflated on the first call. The tap handler is set before onViewCreate, so
     * a subclass may take it off the root and put it on a retry view instead.
     */
    public View getRootView() {
        if (rootView == null) {
            final View view = LayoutInflater.from(context).inflate(onCreateView(), null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, view)) {
                        return;
                    }
                    if (onReloadListener != null) {
                        onReloadListener.onReload(view);
                    }
                }
            });
            rootView = view;
            onViewCreate(context, view);
        }
        return rootView;
    }

    /**
     * The layout resource of the page.
     */
    protected abstract int onCreateView();

    /**
     * Called once, right after the page's view is inflated.
     */
    protected void onViewCreate(Context context, View view) {
    }

    /**
     * Called each time the page is shown.
     */
    public void onAttach(Context context, View view) {
    }

    /**
     * Called each time another page replaces this one.
     */
    public void onDetach() {
    }

    /**
     * Returning true takes a tap on the page, and the reload listener is then not called.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Whether the original content stays visible under this page.
     */
    public boolean getSuccessVisible() {
        return false;
    }

    /**
     * A copy of this page with no view, context or listener yet, for one more registered target.
     */
    public Callback copy() {
        try {
            // A shallow clone shares subclass fields with the prototype, whereas LoadSir's
            // Callback copies itself through serialization, which gives a deep copy.
            Callback copy = (Callback) clone();
            copy.rootView = null;
            copy.context = null;
            copy.onReloadListener = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Told when a page asks for the content to be loaded again.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
