/*
 * Decides which files an image list keeps: a file passes when its absolute path ends in one of
 * five extensions.
 */
package com.velrerel.jinyumantang.ui;

import java.io.File;
import java.io.FileFilter;

class ImageFileFilter implements FileFilter {
    final ImageListLoadTask task;

    ImageFileFilter(ImageListLoadTask task) {
        this.task = task;
    }

    @Override  // java.io.FileFilter
    public boolean accept(File file) {
        String absolutePath = file.getAbsolutePath();

        // The check is case-sensitive and looks for no dot, so "photo.JPG" is rejected while any
        // path ending in the letters "png" is accepted.
        return absolutePath.endsWith("jpg") || absolutePath.endsWith("jpeg") || absolutePath.endsWith("png")
                || absolutePath.endsWith("mp4") || absolutePath.endsWith("gif");
    }
}
