// Stand-in for the image viewer library's screen: shows the first image of ImageViewer.INSTANCE
// full screen, under the theme it names; a tap closes it.
package com.king.image.imageviewer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class ImageViewerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ImageViewer viewer = ImageViewer.INSTANCE;
        if (viewer.theme != 0) {
            setTheme(viewer.theme);
        }
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setTransitionName("shared_element");
        imageView.setOnClickListener(v -> finishAfterTransition());
        setContentView(imageView);
        if (viewer.images != null && !viewer.images.isEmpty() && viewer.imageLoader != null) {
            viewer.imageLoader.load(imageView, viewer.images.get(0));
        }
    }
}
