/*
 * Binds PicRecordBean items into item_pic_record cells. A null or empty path shows the platform
 * add icon and hides the checkbox. Any other path loads the file through Glide and shows a
 * checkbox only while editMode is true.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PicRecordBean;

import mc.csxj.lj.R;

/**
 * Saved photos; an item with no path is the add entry. In edit mode each photo shows whether it
 * is selected.
 */
public class PicRecordAdapter extends BaseQuickAdapter<PicRecordBean, BaseViewHolder> {

    /**
     * Changing this does not redraw anything; the owner must refresh the list for checkboxes to
     * appear or vanish.
     */
    public boolean editMode = false;

    public PicRecordAdapter() {
        super(R.layout.item_pic_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PicRecordBean item) {
        ImageView ivImage = holder.getView(R.id.ivImage);
        ImageView ivSel = holder.getView(R.id.ivSel);
        if (TextUtils.isEmpty(item.getFilePath())) {
            // Cancels any Glide load left over from a recycled photo cell, which could otherwise
            // finish later and replace the add icon.
            Glide.with(ivImage).clear(ivImage);
            ivImage.setImageResource(android.R.drawable.ic_input_add);
            ivSel.setVisibility(View.GONE);
        } else {
            Glide.with(ivImage).load(item.getFilePath()).into(ivImage);
            ivSel.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The checkbox image is set even while it is hidden, so it is already correct when
            // editMode turns on.
            ivSel.setImageResource(item.isSelected() ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.checkbox_off_background);
        }
    }
}
