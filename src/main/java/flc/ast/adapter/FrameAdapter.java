/*
 * Binds each FrameBean to an item_frame cell by setting its big-picture drawable resource. No cell
 * is selected or highlighted here.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FrameBean;

import mc.csxj.lj.R;

/**
 * FrameActivity's grid: each frame's big picture.
 */
public class FrameAdapter extends BaseQuickAdapter<FrameBean, BaseViewHolder> {

    public FrameAdapter() {
        super(R.layout.item_frame);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FrameBean item) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        ivImage.setImageResource(item.getBigPic());
    }
}
