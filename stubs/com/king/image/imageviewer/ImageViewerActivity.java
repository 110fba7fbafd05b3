// Stand-in for the image viewer library's screen: shows the first image of c.INSTANCE full screen,
// under the theme it names; a tap closes it.
package com.king.image.imageviewer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class ImageViewerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        c viewer = c.INSTANCE;
        if (viewer.c != 0) {
            setTheme(viewer.c);
        }
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setTransitionName("shared_element");
        imageView.setOnClickListener(v -> finishAfterTransition());
        setContentView(imageView);
        if (viewer.a != null && !viewer.a.isEmpty() && viewer.b != null) {
            viewer.b.load(imageView, viewer.a.get(0));
        }
    }
}
