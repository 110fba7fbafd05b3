/*
 * Draws each camera filter's name as a tile. The tile at selectedPosition is white with red text;
 * every other tile is translucent white with white text.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.camera.kit.filter.FilterItem;

import mc.csxj.lj.R;

/**
 * Filter names, the selected one highlighted; position 0 is selected at first.
 */
public class FilterAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    /**
     * Callers write this public field directly, and there is no setter that redraws the list.
     * After changing it, the caller must refresh the adapter itself or the old highlight stays.
     */
    public int selectedPosition = 0;

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterItem item) {
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(item.name);
        boolean selected = holder.getAdapterPosition() == selectedPosition;
        // #33FFFFFF is white with alpha 0x33, so about 20 percent opaque over whatever lies behind
        // it.
        tvName.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#33FFFFFF"));
        tvName.setTextColor(selected ? Color.parseColor("#E0554A") : Color.WHITE);
    }
}
