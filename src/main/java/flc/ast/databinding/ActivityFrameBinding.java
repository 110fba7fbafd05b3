/*
 * Finds the frame screen's back arrow, tab row, pager and two event containers under the given
 * root. It keeps them as final fields for the activity.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import mc.csxj.lj.R;

/**
 * Views of activity_frame.xml by id, as data binding would name them.
 */
public class ActivityFrameBinding {

    public final FrameLayout topEventLayout;
    public final ImageView ivBack;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final FrameLayout bottomEventLayout;

    /**
     * Any id absent from the inflated view leaves its field null.
     */
    public ActivityFrameBinding(View root) {
        topEventLayout = root.findViewById(R.id.topEventLayout);
        ivBack = root.findViewById(R.id.ivBack);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        bottomEventLayout = root.findViewById(R.id.bottomEventLayout);
    }
}
