// Stand-in for Toaster (com.github.getActivity:Toaster), which no registry serves.
package com.hjq.toast;

import android.app.Application;

/**
 * The app-wide toast helper; the app only sets it up, at start.
 */
public class Toaster {

    private static Application application;

    private Toaster() {
    }

    /**
     * Keeps the application whose context the toasts are shown with.
     */
    public static void init(Application application) {
        // Only the application is kept; unlike Toaster, no toast style or strategy is set up.
        Toaster.application = application;
    }
}
