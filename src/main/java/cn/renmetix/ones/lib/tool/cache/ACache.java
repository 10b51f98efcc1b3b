package cn.renmetix.ones.lib.tool.cache;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * File cache: each key is one file in the cache folder, named by the key's hash code. Strings are
 * stored as UTF-8 text, other values with Java serialization. Read and write failures are printed
 * and leave the value missing.
 */
public class ACache {

    /**
     * Keyed by absolute path, so two File objects for one folder share one instance and its lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * The "ACache" folder in the app's cache dir.
     */
    public static ACache get(Context context) {
        return get(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * One instance per folder; the folder is created when missing.
     */
    public static synchronized ACache get(File cacheDir) {
        String path = cacheDir.getAbsolutePath();
        ACache cache = INSTANCES.get(path);
        if (cache == null) {
            if (!cacheDir.exists()) {
                // The result of mkdirs is ignored. If the folder cannot be made, later writes fail
                // and are printed.
                cacheDir.mkdirs();
            }
            cache = new ACache(cacheDir);
            INSTANCES.put(path, cache);
        }
        return cache;
    }

    public void put(String key, String value) {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            // When serialization fails nothing is written, and the earlier value stays.
            return;
        }
        write(key, bytes.toByteArray());
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            // Returns whatever class was stored. Callers check the type themselves.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Synchronized per instance. With one instance per folder, reads and writes to that folder do
     * not interleave within this process.
     */
    private synchronized void write(String key, byte[] data) {
        // FileOutputStream truncates, so each write replaces the old value whole.
        try (FileOutputStream out = new FileOutputStream(newFile(key))) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The array is sized from the file length at open time.
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            while (offset < data.length) {
                int n = in.read(data, offset, data.length - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File newFile(String key) {
        // Keys with equal hash codes share one file, e.g. "Aa" and "BB" both hash to 2112.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }
}
