/*
 * Holds the camera screen's views, each found once by id under the inflated root: the top toggles,
 * the picture area, overlays and countdown, the frame strip, the shutter row and the filter panel.
 * HomeActivityTest looks up these same ids on the activity, so renaming an id affects both.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.otaliastudios.cameraview.CameraView;

import mc.csxj.lj.R;

/**
 * Views of activity_home.xml by id, as data binding would name them.
 */
public class ActivityHomeBinding {

    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final ImageView ivSetting;
    public final ImageView ivFlash;
    public final ImageView ivFacing;
    public final ImageView ivDelay;
    public final RelativeLayout rlPicture;
    /**
     * HomeActivityTest calls Pictures.take on this view to hand a picture to its listeners.
     */
    public final CameraView cameraView;
    public final ImageView ivPreview;
    /**
     * The tests expect this view to show the selected frame's overlay, and to have no drawable for
     * strip entry 1.
     */
    public final ImageView ivFrame;
    /**
     * When the timer is on, this counts down from 5 and then hides, as HomeActivityTest checks.
     */
    public final TextView tvCountDown;
    public final RecyclerView rvFrame;
    /**
     * Thumbnail of the last saved photo. The tests expect drawable zanwu1 here when no photo
     * exists.
     */
    public final ImageView ivPic;
    public final ImageView ivTakePic;
    public final ImageView ivFilter;
    /**
     * The tests show ivFilter making this panel VISIBLE and ivCancel making it INVISIBLE.
     */
    public final LinearLayout llFilter;
    public final ImageView ivCancel;
    public final RecyclerView rvFilter;

    public ActivityHomeBinding(View root) {
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        ivSetting = root.findViewById(R.id.ivSetting);
        ivFlash = root.findViewById(R.id.ivFlash);
        ivFacing = root.findViewById(R.id.ivFacing);
        ivDelay = root.findViewById(R.id.ivDelay);
        rlPicture = root.findViewById(R.id.rlPicture);
        cameraView = root.findViewById(R.id.cameraView);
        ivPreview = root.findViewById(R.id.ivPreview);
        ivFrame = root.findViewById(R.id.ivFrame);
        tvCountDown = root.findViewById(R.id.tvCountDown);
        rvFrame = root.findViewById(R.id.rvFrame);
        ivPic = root.findViewById(R.id.ivPic);
        ivTakePic = root.findViewById(R.id.ivTakePic);
        ivFilter = root.findViewById(R.id.ivFilter);
        llFilter = root.findViewById(R.id.llFilter);
        ivCancel = root.findViewById(R.id.ivCancel);
        rvFilter = root.findViewById(R.id.rvFilter);
    }
}
