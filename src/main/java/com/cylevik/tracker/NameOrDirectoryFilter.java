package com.cylevik.tracker;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filename filter that accepts a name containing the fragment, and accepts any entry at all when
 * the listed directory is a directory.
 */
class NameOrDirectoryFilter implements FilenameFilter {
    private final String nameFragment;

    NameOrDirectoryFilter(String nameFragment) {
        this.nameFragment = nameFragment;
    }

    @Override
    public boolean accept(File dir, String s) {
        // dir is the directory being listed, not the entry, so during a normal listing this test
        // is true for every entry; findFilesContaining rechecks the names itself.
        if (s.contains(nameFragment) || dir.isDirectory()) {
            return true;
        }

        return false;
    }
}
