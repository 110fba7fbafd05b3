package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import mc.csxj.lj.R;

/**
 * Views of activity_select_pic.xml by id, as data binding would name them.
 */
public class ActivitySelectPicBinding {

    public final ImageView ivBack;
    public final RecyclerView recyclerView;

    public ActivitySelectPicBinding(View root) {
        ivBack = root.findViewById(R.id.ivBack);
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
