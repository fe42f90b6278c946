package com.pritero.ceshi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps server replies (JSON text) as one file per key in the app's cache directory, which
 * CeshiApplication sets at start. A file's age is its last-modified time.
 */
public class FileCache {

    private static File directory;

    static void setDirectory(File dir) {
        directory = dir;
    }

    private static File fileFor(String key) {
        if (directory == null || key == null) {
            return null;
        }
        return new File(directory, key.replace('/', '_'));
    }

    /** The cached text for key, or "" when there is none. */
    public static String readCacheFile(String key) {
        File file = fileFor(key);
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    public static void writeCacheFile(String key, String content) {
        File file = fileFor(key);
        if (file == null || content == null) {
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /** True when the file for key exists and was written less than maxAgeMillis ago. */
    public static boolean isCacheFresh(String key, int maxAgeMillis) {
        File file = fileFor(key);
        if (file == null || !file.isFile()) {
            return false;
        }
        long age = System.currentTimeMillis() - file.lastModified();
        return age >= 0 && age < maxAgeMillis;
    }

    public static void deleteCacheFile(String key) {
        File file = fileFor(key);
        if (file != null) {
            file.delete();
        }
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
