// Stand-in for the image viewer library's shared settings, which the caller fills before it starts
// ImageViewerActivity.
package com.king.image.imageviewer;

import com.king.image.imageviewer.loader.a;

import java.util.List;

public class c {

    public static final c INSTANCE = new c();

    /** The images to show (paths). */
    public List<?> a;
    /** Loads an image into a view. */
    public a b;
    /** The viewer's theme. */
    public int c;
    /** Set by the caller; this stand-in does not read it. */
    public int d;
}
