/*
 * Each item is a drawable resource id set straight onto the cell's image. The cell shares the
 * item_icon layout with the frame strip but has no selection highlight.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import mc.csxj.lj.R;

/**
 * Sticker drawables.
 */
public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_icon);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        ivImage.setImageResource(item);
    }
}
