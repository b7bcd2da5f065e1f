/*
 * Runnable started by TokenFinder.findToken. It picks the most recently modified file whose name
 * contains "<package>_" and passes the text after the underscore to the callback. Every path ends
 * in a callback call, with null when no file or token is found or when anything throws.
 */
package com.cylevik.tracker;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TokenSearchTask implements Runnable {
    private final Context context;
    private final TokenCallback callback;

    TokenSearchTask(Context context, TokenCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String packageFragment = context.getPackageName() + "_";
            File[] downloadFiles = TokenFinder.findDownloadFiles(packageFragment);
            List<File> files = downloadFiles != null ? Arrays.asList(downloadFiles) : null;

            // The whole external storage tree is scanned only when the three fixed directories
            // gave nothing.
            if (files == null || files.size() == 0) {
                files = TokenFinder.findFilesContaining(Environment.getExternalStorageDirectory(),
                        packageFragment);
            }

            File newest = null;

            // On equal lastModified times the file listed earlier is kept.
            for (File f : files) {
                Log.d("file", f.getPath());
                if (newest == null) {
                    newest = f;
                } else if (f.lastModified() > newest.lastModified()) {
                    newest = f;
                }
            }

            if (newest != null) {
                // For "com.example.app_abc123.apk", the package letters and dots match, then group
                // 2, the last group, takes "abc123" and stops at the dot. A digit in the package
                // part, as in "com.app2_x", prevents any match. Because \w includes underscore,
                // "com.app_a_b" yields "a_b".
                String packageNameRegex = "^([A-Za-z]\\.?)+_(\\w+)";
                Pattern p = Pattern.compile(packageNameRegex);
                Matcher m = p.matcher(newest.getName());
                if (m.find()) {
                    String token = m.group(m.groupCount());
                    Log.d("token search", "Token is: " + token);
                    callback.onToken(token);

                    return;
                }
                callback.onToken(null);
            } else {
                callback.onToken(null);
            }
            // Reached only when null was delivered.
            Log.d("END SEARCH", "ENDING");
        } catch (Exception e) {
            // Exceptions without a message are not printed, but the callback still receives null.
            if (e.getMessage() != null) {
                e.printStackTrace();
            }
            callback.onToken(null);

        }

    }
}
