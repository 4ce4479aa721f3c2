/*
 * Empties the app's cache directory by deleting each entry in it, depth first.
 */
package com.zalvitor.taxidriver.orderapp.util;

import android.content.Context;

import java.io.File;

public class MemoryHelper {

    private MemoryHelper() {
    }

    // Empties the app's cache directory; the directory itself is kept
    public static void deleteCache(Context context) {
        File[] children = context.getCacheDir().listFiles();
        // listFiles gives null when the directory is missing or can't be read, and then there is
        // nothing to delete.
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
        }
    }

    private static boolean deleteDir(File file) {
        // Children go first because File.delete fails on a non-empty directory. For a plain file
        // listFiles is null, so the file is deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }
}
