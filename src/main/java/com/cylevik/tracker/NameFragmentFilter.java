/*
 * Filename filter that accepts entries whose name contains the fragment anywhere,
 * case-sensitively; TokenFinder.findDownloadFiles lists files with it.
 */
package com.cylevik.tracker;

import java.io.File;
import java.io.FilenameFilter;

class NameFragmentFilter implements FilenameFilter {
    private final String nameFragment;

    NameFragmentFilter(String nameFragment) {
        this.nameFragment = nameFragment;
    }

    @Override
    public boolean accept(File dir, String s) {
        if (s.contains(nameFragment)) {
            return true;
        }

        return false;
    }
}
