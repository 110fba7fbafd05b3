package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import mc.csxj.lj.R;

/**
 * Views of activity_setting.xml by id, as data binding would name them.
 */
public class ActivitySettingBinding {

    public final ImageView ivBack;

    public ActivitySettingBinding(View root) {
        ivBack = root.findViewById(R.id.ivBack);
    }
}
