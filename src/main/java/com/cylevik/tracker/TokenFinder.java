/*
 * Finds files whose names contain the app's package name followed by an underscore, for
 * TokenSearchTask to take a token from. findToken starts that search on a new thread.
 * findDownloadFiles checks three fixed storage directories in order, and findFilesContaining walks
 * a directory tree recursively.
 */
package com.cylevik.tracker;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TokenFinder {
    static void findToken(Context context, TokenCallback tc) {
        Log.d("START SEARCH","Looking for " + context.getPackageName());
        // Returns at once; the callback later runs on the new background thread, not on the
        // caller's thread.
        new Thread(new TokenSearchTask(context, tc)).start();

    }

    static File[] findDownloadFiles(String packageFragment) {
        NameFragmentFilter fileFilter = new NameFragmentFilter(packageFragment);


        // Tried in order: the public Downloads directory, then the download cache, then the
        // external storage root, and the first non-empty listing wins. A null from listFiles, for
        // example on an unreadable directory, counts as empty.
        File downloadDir =
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS);
        File[] children = downloadDir.listFiles(fileFilter);

        if (children == null || children.length <= 0) {
            downloadDir = Environment.getDownloadCacheDirectory();
            children = downloadDir.listFiles(fileFilter);
        } else {
            return children;
        }

        if (children == null || children.length <= 0) {
            downloadDir = Environment.getExternalStorageDirectory();
            children = downloadDir.listFiles(fileFilter);
        } else {
            return children;
        }

        if (children == null || children.length <= 0) {
            // Returns null rather than an empty array when nothing was found; TokenSearchTask
            // checks for both.
            return null;
        } else {
            return children;
        }
    }

    /**
     * Depth-first search: matches in this directory come first, then the matches from each
     * subdirectory in listing order. An unreadable directory gives an empty list. Every
     * subdirectory is followed, so a large tree can take a long time.
     */
    static ArrayList<File> findFilesContaining(File directory, String partialName) {

        ArrayList<File> matchingFiles = new ArrayList<File>();
        NameOrDirectoryFilter filter = new NameOrDirectoryFilter(partialName);

        File[] allFiles = directory.listFiles(filter);

        if (allFiles != null) {
            List<File> subdirectoryFiles = new ArrayList<File>();

            for (int i = 0; i < allFiles.length; i++) {
                if (allFiles[i].isDirectory()) {
                    subdirectoryFiles.addAll(findFilesContaining(allFiles[i], partialName));
                } else {
                    // The name check is repeated here because the filter also lets through every
                    // entry of a directory.
                    if (allFiles[i].getName().contains(partialName)) {
                        matchingFiles.add(allFiles[i]);
                    }
                }
            }
            matchingFiles.addAll(subdirectoryFiles);
            return matchingFiles;

        }

        return matchingFiles;

    }
}
