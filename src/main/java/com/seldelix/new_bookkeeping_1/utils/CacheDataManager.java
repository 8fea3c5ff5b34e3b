package com.seldelix.new_bookkeeping_1.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Measures and clears the app's cache folders: the internal cache and, when there is one, the
 * external cache. The folders themselves are kept.
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir returns null when there is no external storage, and getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Under 1 MB as kilobytes ("2.0K"), else as megabytes ("1.5M")
        if (size < 1024 * 1024) {
            // The cut-off is exact: 1048575 bytes shows as "1024.0K", and 1048576 already shows as
            // "1.0M".
            return String.format(Locale.US, "%.1fK", size / 1024d);
        }
        return String.format(Locale.US, "%.1fM", size / (1024d * 1024d));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // listFiles returns null for a plain file or an unreadable folder, so either adds nothing.
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return 0;
        }
        long size = 0;
        for (File child : children) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /**
     * Deletes everything inside dir, leaving dir itself.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children go first because File.delete fails on a non-empty folder. A failed delete
            // is ignored.
            deleteContents(child);
            child.delete();
        }
    }
}
