/*
 * Binds each FrameBean's icon into an item_icon cell. The cell whose adapter position equals
 * selectedPosition gets a light pink background, and every other cell is transparent.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FrameBean;

import mc.csxj.lj.R;

/**
 * The frame strip: each frame's icon, the selected one highlighted. Position 1, the no-frame
 * entry, is selected at first.
 */
public class HomeAdapter extends BaseQuickAdapter<FrameBean, BaseViewHolder> {

    public int selectedPosition = 1;

    public HomeAdapter() {
        super(R.layout.item_icon);
    }

    /**
     * Redraws every cell so that both the old and the new highlighted cells update. If
     * selectedPosition is assigned directly instead, the highlights stay stale until the cells
     * rebind.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FrameBean item) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        ivImage.setImageResource(item.getIcon());
        ivImage.setBackgroundColor(holder.getAdapterPosition() == selectedPosition ? Color.parseColor("#FFC9C3") : Color.TRANSPARENT);
    }
}
