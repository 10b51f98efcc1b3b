package cn.renmetix.ones.lib.bean;

import java.io.Serializable;

/**
 * The APK already downloaded for an update, kept by CacheManager so the next update check can
 * install it without downloading again. Both values are empty until a download has finished.
 */
public class VersionUpdateRecordEntity implements Serializable {

    private String alreadyDownloadAPKVersion = "";
    private String alreadyDownloadAPKPath = "";

    public String getAlreadyDownloadAPKVersion() {
        return alreadyDownloadAPKVersion;
    }

    /**
     * A null argument is stored as it is, so the getters can return null after a set despite the
     * empty defaults.
     */
    public void setAlreadyDownloadAPKVersion(String alreadyDownloadAPKVersion) {
        this.alreadyDownloadAPKVersion = alreadyDownloadAPKVersion;
    }

    public String getAlreadyDownloadAPKPath() {
        return alreadyDownloadAPKPath;
    }

    public void setAlreadyDownloadAPKPath(String alreadyDownloadAPKPath) {
        this.alreadyDownloadAPKPath = alreadyDownloadAPKPath;
    }
}
