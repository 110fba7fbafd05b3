package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mc.csxj.lj.R;

/**
 * Views of activity_pic_record.xml by id, as data binding would name them.
 */
public class ActivityPicRecordBinding {

    public final FrameLayout topEventLayout;
    public final ImageView normalBar;
    public final TextView cancelView;
    public final TextView manageView;
    public final RecyclerView recyclerView;
    public final LinearLayout manageBar;
    public final TextView delView;
    public final TextView saveView;
    public final TextView editView;
    public final FrameLayout bottomEventLayout;

    /**
     * Every lookup is by id under root; an id missing from the layout leaves its field null.
     */
    public ActivityPicRecordBinding(View root) {
        topEventLayout = root.findViewById(R.id.topEventLayout);
        normalBar = root.findViewById(R.id.normalBar);
        cancelView = root.findViewById(R.id.cancelView);
        manageView = root.findViewById(R.id.manageView);
        recyclerView = root.findViewById(R.id.recyclerView);
        manageBar = root.findViewById(R.id.manageBar);
        delView = root.findViewById(R.id.delView);
        saveView = root.findViewById(R.id.saveView);
        editView = root.findViewById(R.id.editView);
        bottomEventLayout = root.findViewById(R.id.bottomEventLayout);
    }
}
