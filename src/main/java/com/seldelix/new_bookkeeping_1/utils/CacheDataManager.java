package com.seldelix.new_bookkeeping_1.utils;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

/**
 * Measures and clears the app's cache folders: the internal cache and, when there is one, the
 * external cache. The folders themselves are kept.
 */
public class CacheDataManager {
    private static final double KB = 1024d;
    private static final double MB = KB * 1024d;
    private static final double GB = MB * 1024d;

    private CacheDataManager() {
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += getFolderSize(external);
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteContents(external);
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile() || Files.isSymbolicLink(file.toPath())) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir, leaving dir itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A link is removed as itself; what it points to, outside the cache, is left alone.
            if (child.isDirectory() && !Files.isSymbolicLink(child.toPath())) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Under 1 MB as kilobytes ("2.0K"), under 1 GB as megabytes ("1.5M"), otherwise gigabytes.
     */
    private static String formatSize(long bytes) {
        if (bytes < MB) {
            return String.format(Locale.US, "%.1fK", bytes / KB);
        }
        if (bytes < GB) {
            return String.format(Locale.US, "%.1fM", bytes / MB);
        }
        return String.format(Locale.US, "%.1fG", bytes / GB);
    }
}
