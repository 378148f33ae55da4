/*
 * Image filter used by LoadImagesTask. It judges a file only by the end of its absolute path
 * string.
 */
package com.velrerel.jinyumantang.ui;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts files whose absolute path ends in jpg, jpeg or png.
 */
class LoadImagesFileFilter implements
    FileFilter {

    /**
     * Stored at construction; accept never reads it.
     */
    final LoadImagesTask task;

    LoadImagesFileFilter(LoadImagesTask task) {
        this.task = task;
    }

    @Override
    public boolean accept(File file) {
        String tmp = file.getAbsolutePath();
        // The check is case-sensitive and has no dot, so "photo.JPG" fails and "xjpg" passes.
        return tmp.endsWith("jpg") || tmp.endsWith("jpeg")
                || tmp.endsWith("png");
    }
}
