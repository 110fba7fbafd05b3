package flc.ast.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mc.csxj.lj.R;

/**
 * Views of fragment_list.xml by id, as data binding would name them.
 */
public class FragmentListBinding {

    public final RecyclerView recyclerView;

    public FragmentListBinding(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
