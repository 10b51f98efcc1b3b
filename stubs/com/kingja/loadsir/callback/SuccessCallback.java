// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir:loadsir), which no registry serves.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * The page that is the registered target's own content; showing it hides every other page.
 */
public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        setCallback(view, context, onReloadListener);
    }

    /**
     * Never inflated: the page's view is the content given to the constructor.
     */
    @Override
    protected int onCreateView() {
        return 0;
    }
}
