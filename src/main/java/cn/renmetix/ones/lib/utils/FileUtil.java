package cn.renmetix.ones.lib.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import cn.renmetix.ones.lib.manage.AppProvider;

/**
 * Reading bundled text files and the app's image cache folder.
 */
public class FileUtil {

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String readTextInputStream(InputStream inputStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        // try-with-resources closes the reader, and with it the stream, even when reading throws.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, count);
            }
        }
        return builder.toString();
    }

    /**
     * The "image" folder in the app's internal cache, created if missing. The cache folder is
     * covered by the FileProvider paths, so files here can be handed to the camera app.
     */
    public static String getImageCachePath() {
        File dir = new File(AppProvider.provide().getCacheDir(), "image");
        // The result of mkdirs is ignored. The path is returned even if the folder could not be
        // made.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
