// Stand-in for the image viewer library's image loader; Glide does the loading.
package com.king.image.imageviewer.loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {

    public void load(ImageView view, Object image) {
        Glide.with(view).load(image).into(view);
    }
}
