/*
 * Looks up the editor screen's views once from the inflated root and keeps them in final fields,
 * so the activity can reach them by name. findViewById returns null for an id that is absent from
 * the layout, so a missing view only shows up when its field is first used.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.stark.imgedit.view.StickerView;

import mc.csxj.lj.R;

/**
 * Views of activity_edit_pic.xml by id, as data binding would name them.
 */
public class ActivityEditPicBinding {

    public final FrameLayout event1Container;
    public final FrameLayout event5Container;
    public final ImageView ivBack;
    public final TextView tvConfirm;
    public final FrameLayout imageContainer;
    public final ImageView ivPhoto;
    public final ImageView ivFrame;
    /**
     * StickerView comes from the image-editing library, not the platform widget set.
     */
    public final StickerView stickerView;
    public final RecyclerView rvList;
    public final LinearLayout llBeauty;
    public final TabLayout tabBeauty;
    public final SeekBar sbBeauty;
    public final LinearLayout llColorTune;
    public final TabLayout tabColorTune;
    /**
     * Brightness, saturation and contrast each have their own seek bar, while the beauty panel has
     * the single sbBeauty bar.
     */
    public final SeekBar sbBrightness;
    public final SeekBar sbSaturation;
    public final SeekBar sbContrast;
    public final TabLayout tabFooter;

    /**
     * root must be the inflated activity_edit_pic view. Each assignment casts findViewById's
     * generic result, so a view of a different type under one of these ids throws
     * ClassCastException here.
     */
    public ActivityEditPicBinding(View root) {
        event1Container = root.findViewById(R.id.event1Container);
        event5Container = root.findViewById(R.id.event5Container);
        ivBack = root.findViewById(R.id.ivBack);
        tvConfirm = root.findViewById(R.id.tvConfirm);
        imageContainer = root.findViewById(R.id.imageContainer);
        ivPhoto = root.findViewById(R.id.ivPhoto);
        ivFrame = root.findViewById(R.id.ivFrame);
        stickerView = root.findViewById(R.id.stickerView);
        rvList = root.findViewById(R.id.rvList);
        llBeauty = root.findViewById(R.id.llBeauty);
        tabBeauty = root.findViewById(R.id.tabBeauty);
        sbBeauty = root.findViewById(R.id.sbBeauty);
        llColorTune = root.findViewById(R.id.llColorTune);
        tabColorTune = root.findViewById(R.id.tabColorTune);
        sbBrightness = root.findViewById(R.id.sbBrightness);
        sbSaturation = root.findViewById(R.id.sbSaturation);
        sbContrast = root.findViewById(R.id.sbContrast);
        tabFooter = root.findViewById(R.id.tabFooter);
    }
}
