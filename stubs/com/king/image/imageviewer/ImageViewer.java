// Stand-in for the image viewer library's shared settings, which the caller fills before it starts
// ImageViewerActivity.
package com.king.image.imageviewer;

import com.king.image.imageviewer.loader.GlideImageLoader;

import java.util.List;

public class ImageViewer {

    public static final ImageViewer INSTANCE = new ImageViewer();

    /** The images to show (paths). */
    public List<?> images;
    /** Loads an image into a view. */
    public GlideImageLoader imageLoader;
    /** The viewer's theme. */
    public int theme;
    /** Set by the caller; this stand-in does not read it. */
    public int position;
}
