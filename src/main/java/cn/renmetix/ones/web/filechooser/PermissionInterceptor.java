package cn.renmetix.ones.web.filechooser;

/**
 * Lets the host veto an action a page asks for: returning true stops it.
 */
public interface PermissionInterceptor {

    /**
     * url is the page's current address and may be null. action names the request, e.g.
     * FileChooser.ACTION_FILE_CHOOSER.
     */
    boolean intercept(String url, String[] permissions, String action);
}
