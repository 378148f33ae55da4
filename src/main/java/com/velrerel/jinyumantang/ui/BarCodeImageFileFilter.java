/*
 * Decides which scanned media paths count as images for the bar-code image picker;
 * BarCodeImageLoadTask creates it and skips every file it rejects.
 */
package com.velrerel.jinyumantang.ui;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts files whose absolute path ends with jpg, jpeg or png.
 */
class BarCodeImageFileFilter implements FileFilter{
    final BarCodeImageLoadTask task;

    BarCodeImageFileFilter(BarCodeImageLoadTask task) {
        this.task = task;
    }

    @Override
    public boolean accept(File file) {
        // Only the path text is tested; the file is not opened.
        String path = file.getAbsolutePath();
        // The match is case-sensitive, so "photo.JPG" is rejected.
        return path.endsWith("jpg") || path.endsWith("jpeg") || path.endsWith("png");
    }
}
