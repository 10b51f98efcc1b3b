/*
 * Downloads an APK over HTTP on a background thread and writes it to fileName inside the destFile
 * directory. It reports start, percent progress and either the final path or a failure to an
 * optional DownloadListener on the main thread. doInBackground takes the URL as its first
 * argument. It skips the transfer when an existing file already matches the server's size, and
 * after a full transfer it stores the version and path in the cached version-update record. Any
 * non-200 status or exception yields null, which becomes error().
 */
package cn.renmetix.ones.uikit.update;

import android.os.AsyncTask;

import cn.renmetix.ones.lib.bean.VersionUpdateRecordEntity;
import cn.renmetix.ones.lib.manage.CacheManager;
import cn.renmetix.ones.lib.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * <p>功能描述：APP后台下载新版本APK</p>
 */

public class DownloadAnsyncTask extends AsyncTask<String, Integer, String> {
    public DownloadListener listener;
    public File destFile;
    public String fileName;
    public String version;

    /**
     * Nothing is checked here: destFile is the directory and fileName the file created inside it.
     */
    public DownloadAnsyncTask(DownloadListener listener, File destFile, String fileName, String version) {
        this.listener = listener;
        this.destFile = destFile;
        this.fileName = fileName;
        this.version = version;
    }

    @Override
    public String doInBackground(String... args) {
        int count = 0;
        final String path = args[0];
        // The absolute path of this file is returned on success, whether it was freshly downloaded
        // or reused.
        final File dest = new File(destFile, fileName);
        HttpURLConnection connection = null;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        LogUtil.d("download url is " + path);
        // 下载成功的文件路径
        String downloadSuccessPath = dest.getAbsolutePath();
        LogUtil.d("download apk cache at " + downloadSuccessPath);
        File parent = dest.getParentFile();
        // Creates the directory if absent so createNewFile below can succeed; the mkdirs result is
        // not checked.
        if (!parent.exists()) {
            parent.mkdirs();
        }
        try {
            URL url = new URL(path);
            // 打开连接
            connection = (HttpURLConnection) url.openConnection();
            // 设置链接的一些基本属性
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            // Any status other than 200, such as 206 or 404, returns null and ends in error().
            int repcode = connection.getResponseCode();
            LogUtil.d("download status code: " + repcode);
            // 判断请求是否成功
            if (repcode == HttpURLConnection.HTTP_OK) {
                // 获取文件大小
                int fileLength = connection.getContentLength();
                // A leftover file whose length equals the Content-Length counts as complete and is
                // returned without downloading and without updating the cached record. A
                // Content-Length of -1 (unknown) never matches, so the old file is deleted and
                // fetched again.
                if (dest.exists()) {
                    long destSize = dest.length();
                    if (fileLength == destSize) {
                        return downloadSuccessPath;
                    }
                    dest.delete();
                }
                dest.createNewFile();
                // 网络读取流
                inputStream = connection.getInputStream();
                // 获取文件写入流
                fileOutputStream = new FileOutputStream(dest, false);
                // 读取缓冲区
                byte[] data = new byte[1024 * 4];
                // 已读取的字节数
                int totalRead = 0;
                while ((count = inputStream.read(data)) > 0) {
                    // 写入数据
                    fileOutputStream.write(data, 0, count);
                    totalRead += count;
                    // Percent is totalRead / fileLength * 100 truncated to int; for example, 2048
                    // of 8192 bytes gives 25. The total is sent as the second value so the
                    // listener can show both sizes.
                    publishProgress((int) (((float) totalRead / fileLength) * 100), fileLength);
                }
                // 记录已下载的APK版本和路径
                VersionUpdateRecordEntity entity = CacheManager.getInstance().getVersionUpdateRecord();
                entity.setAlreadyDownloadAPKVersion(version);
                entity.setAlreadyDownloadAPKPath(downloadSuccessPath);
                CacheManager.getInstance().saveVersionUpdateRecord(entity);
                return downloadSuccessPath;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL, timeout or I/O error, returns null; a partly
            // written file stays on disk and is deleted on the next run because its size will not
            // match.
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every return, including the early reuse path, and closes only what was
            // opened.
            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public void onPostExecute(String values) {
        super.onPostExecute(values);
        // 返回是否下载成功的监听
        if (listener != null) {
            // Null comes from any failure path in doInBackground; any non-null value is the
            // absolute file path.
            if (values != null) {
                listener.success(values);
            } else {
                listener.error();
            }
        }
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        LogUtil.d("current progress is " + values[0]);
        // 返回下载进度的监听
        if (listener != null) {
            // values[0] is the percent and values[1] the Content-Length, in the order
            // publishProgress sends them.
            listener.update(values[0], values[1]);
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.start();
        }
    }


    /**
     * 下载监听接口
     *
     */
    public interface DownloadListener {
        /**
         * 开始下载
         */
        void start();

        /**
         * 更新下载进度
         *
         * @param progress 下载进度
         * @param maxSize  下载文件总大小
         */
        void update(int progress, int maxSize);

        /**
         * 下载成功
         *
         * @param path 下载成功的文件存放路径
         */
        void success(String path);

        /**
         * 下载失败
         */
        void error();
    }
}
