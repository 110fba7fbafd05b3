/*
 * An editing screen for one photo. It decodes the file at sFilePath into mBitmap and shows a
 * reduced copy as the preview. A five-tab footer swaps the bottom panel between a frame list, a
 * beauty slider pair, a filter list, a colour-tune slider trio and a sticker list. The beauty,
 * filter and colour-tune steps each start again from the untouched mBitmap, so only the latest of
 * them shows in the preview. Confirm draws the whole image container, with frame and stickers,
 * into a PNG in the work path and closes the screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.stark.camera.kit.filter.FilterItem;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.utils.ColorTuneUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.FilterAdapter;
import flc.ast.adapter.HomeAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.ActivityEditPicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import mc.csxj.lj.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

public class EditPicActivity extends BaseAc<ActivityEditPicBinding> {

    /**
     * Static input path, read once in initView; it must be set before this activity starts. When
     * it is empty, mBitmap stays null.
     */
    public static String sFilePath;
    /**
     * Full-size decode of the source image. Every effect works on a mutable copy of it, and
     * choosing no filter or zero beauty restores it directly.
     */
    private Bitmap mBitmap;
    private HomeAdapter mHomeAdapter;
    private StickerAdapter mStickerAdapter;
    private FilterAdapter mFilterAdapter;
    /**
     * Same list object that the frame adapter holds. onActivityResult edits it in place after
     * index 1 and hands it back to the adapter.
     */
    private List<FrameBean> mFrameBeanList;

    /****************************** 美颜 **************************************/
    private int mSmoothValue = 0;
    /**
     * Progress last set on the beauty slider for each beauty tab, so switching tabs restores each
     * tab's own slider position.
     */
    private int mSkinValue = 0;
    /**
     * True while beauty tab 0 is selected; it decides which of the two stored values the slider
     * writes to.
     */
    private boolean mIsSmooth = true;

    /****************************** 调色 **************************************/
    private float mBrightness = 1;
    /**
     * Colour-tune values in each ColorTuneRange's own units. Brightness and saturation start at 1
     * and contrast at 0; initColorTuneTab converts them into the sliders' starting positions.
     */
    private float mSaturation = 1;
    private float mContrast = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_edit_pic;
    }

    @Override
    public void initData() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);

        // Decoding happens here on the calling thread, before the background task. The task below
        // only scales this bitmap for display.
        mBitmap = StringUtils.isEmpty(sFilePath) ? null : BitmapFactory.decodeFile(sFilePath);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Requests a bitmap no larger than half the screen's width and height, which keeps
                // the preview lighter than the full decode.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks until Glide finishes, which is only acceptable because this
                    // runs in doBackground.
                    Bitmap bitmap = Glide.with(mContext).asBitmap().load(mBitmap).submit(width, height).get();
                    emitter.onNext(bitmap);
                } catch (ExecutionException | InterruptedException e) {
                    // On failure nothing is emitted, so accept never runs and the preview stays
                    // empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.ivPhoto.setImageBitmap(bitmap);
                }
            }
        });

        mDataBinding.tvConfirm.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The panels must be built before updateView(0) below shows the first one and sets the
        // frame adapter.
        initFooterTab();
        initBeautyTab();
        initColorTuneTab();

        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mHomeAdapter = new HomeAdapter();
        // All three adapters report clicks to this activity, and onItemClickCallback tells them
        // apart by adapter type.
        mHomeAdapter.setOnItemClickListener(this);
        mHomeAdapter.setList(getFrameData());
        mStickerAdapter = new StickerAdapter();
        mStickerAdapter.setOnItemClickListener(this);
        mStickerAdapter.setList(getStickerData());
        mFilterAdapter = new FilterAdapter();
        mFilterAdapter.setOnItemClickListener(this);
        mFilterAdapter.setList(loadFilters());
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        updateView(0);
    }

    private void initFooterTab() {
        // The two icon arrays are indexed by tab position and must stay the same length. Tab i
        // shows selectedIcons[i] when selected and unselectedIcons[i] otherwise.
        int[] selectedIcons = {R.drawable.bk1, R.drawable.my1, R.drawable.lj1, R.drawable.sd1, R.drawable.tz1x};
        int[] unselectedIcons = {R.drawable.bk2, R.drawable.my2, R.drawable.lj2, R.drawable.ds2, R.drawable.tz2x};
        for (int i = 0; i < selectedIcons.length; i++) {
            TabLayout.Tab tab = mDataBinding.tabFooter.newTab();
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_edit_pic_tab, null);
            ImageView ivImage = view.findViewById(R.id.ivImage);
            // Only tab 0 starts with its selected icon, matching the default first selection and
            // the updateView(0) call in initView.
            ivImage.setImageResource(i == 0 ? selectedIcons[i] : unselectedIcons[i]);
            tab.setCustomView(view);
            mDataBinding.tabFooter.addTab(tab);
        }
        mDataBinding.tabFooter.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                View customView = tab.getCustomView();
                ImageView ivImage = customView.findViewById(R.id.ivImage);
                ivImage.setImageResource(selectedIcons[tabPosition]);
                // Footer positions map to panels in updateView. 0 is frames, 1 is beauty, 2 is
                // filters, 3 is colour tune, and 4 falls through to stickers.
                updateView(tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                ImageView ivImage = customView.findViewById(R.id.ivImage);
                ivImage.setImageResource(unselectedIcons[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 初始化美颜面板
     */
    private void initBeautyTab() {
        String[] beautyName = getResources().getStringArray(R.array.beauty);
        mDataBinding.tabBeauty.addTab(mDataBinding.tabBeauty.newTab().setText(beautyName[0]));
        mDataBinding.tabBeauty.addTab(mDataBinding.tabBeauty.newTab().setText(beautyName[1]));

        mDataBinding.sbBeauty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The effect runs only when the finger is lifted, not on every progress step,
                // because each run processes the full bitmap in the background.
                doBeautyTask();
            }
        });
        mDataBinding.tabBeauty.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mIsSmooth = tab.getPosition() == 0;
                // Tab 0 uses a 0–500 scale and tab 1 a 0–10 scale. setMax comes before setProgress
                // so the stored value is not clamped by the previous tab's maximum.
                mDataBinding.sbBeauty.setMax(mIsSmooth ? 500 : 10);
                mDataBinding.sbBeauty.setProgress(mIsSmooth ? mSmoothValue : mSkinValue);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Sets the maximum for the default first tab (smoothing); the tab listener only fires on
        // later selections.
        mDataBinding.sbBeauty.setMax(500);
    }

    /**
     * 初始化调色面板
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initColorTuneTab() {
        mDataBinding.tabColorTune.addTab(mDataBinding.tabColorTune.newTab().setText(getString(R.string.brightness)));
        mDataBinding.tabColorTune.addTab(mDataBinding.tabColorTune.newTab().setText(getString(R.string.saturation)));
        mDataBinding.tabColorTune.addTab(mDataBinding.tabColorTune.newTab().setText(getString(R.string.contrast)));
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress change, including the setProgress calls at the end of
                // initColorTuneTab, converts to a real value and re-renders the preview at once.
                mBrightness = calSeekBarRealValue(mDataBinding.sbBrightness, progress, ColorTuneRange.BRIGHTNESS);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSaturation = calSeekBarRealValue(mDataBinding.sbSaturation, progress, ColorTuneRange.SATURATION);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.sbContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mContrast = calSeekBarRealValue(mDataBinding.sbContrast, progress, ColorTuneRange.CONTRAST);
                updateImageViewBitmap();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mDataBinding.tabColorTune.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showColorTuneSb(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Shows only the brightness slider to match the first colour-tune tab, because the tab
        // listener is not called for the initial selection.
        showColorTuneSb(0);
        // Moves each slider to the position matching its stored value. This triggers
        // onProgressChanged, so the preview is re-rendered from mBitmap during setup.
        mDataBinding.sbBrightness.setProgress(calSeekBarProgress(mDataBinding.sbBrightness, mBrightness, ColorTuneRange.BRIGHTNESS));
        mDataBinding.sbSaturation.setProgress(calSeekBarProgress(mDataBinding.sbSaturation, mSaturation, ColorTuneRange.SATURATION));
        mDataBinding.sbContrast.setProgress(calSeekBarProgress(mDataBinding.sbContrast, mContrast, ColorTuneRange.CONTRAST));
    }

    private List<FilterItem> loadFilters() {
        String[] filterNames = getResources().getStringArray(R.array.filters);
        List<FilterItem> list = new ArrayList<>();
        // Every name except the last in the filters array becomes an item, so the list has one
        // fewer entry than the array. Each FilterItem gets 0 and null for its other two arguments.
        for (int i = 0; i < filterNames.length; i++) {
            if (i != filterNames.length - 1) {
                list.add(new FilterItem(filterNames[i], 0, null));
            }
        }
        return list;
    }

    /**
     * 设置滤镜
     *
     * @param type 类型
     */
    private void setFilter(int type) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // copy(..., true) gives a mutable bitmap that applyFilter can change in place,
                // leaving mBitmap itself unchanged.
                Bitmap bitmap = Bitmap.createBitmap(mBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.applyFilter(bitmap, type);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mDataBinding.ivPhoto.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * 美颜
     */
    public void doBeautyTask() {
        int progress = mDataBinding.sbBeauty.getProgress();
        if (mIsSmooth) {
            mSmoothValue = progress;
        } else {
            mSkinValue = progress;
        }
        // Both values at zero means no effect, so the original is shown without starting
        // background work or a dialog.
        if (mSmoothValue == 0 && mSkinValue == 0) {
            mDataBinding.ivPhoto.setImageBitmap(mBitmap);
            return;
        }
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = Bitmap.createBitmap(mBitmap.copy(Bitmap.Config.ARGB_8888, true));
                PhotoProcessing.handleSmoothAndWhiteSkin(bitmap, mSmoothValue, mSkinValue);
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mDataBinding.ivPhoto.setImageBitmap(bitmap);
                }
            }
        });
    }

    /**
     * 该方法会将 SeekBar 的实际值，计算出在 [min, max] 中的实际值
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private float calSeekBarRealValue(SeekBar sb, int progress, ColorTuneRange type) {
        int sbDelta = sb.getMax() - sb.getMin();
        return type.getMin() + (progress - sb.getMin()) * 1f / sbDelta * type.getRange();
    }

    /**
     * 辅助方法：根据 [min, max] 中的值，计算出 SeekBar 的实际值
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private int calSeekBarProgress(SeekBar sb, float value, ColorTuneRange type) {
        float percent = (value - type.getMin()) / type.getRange();
        return (int) (sb.getMin() + percent * (sb.getMax() - sb.getMin()));
    }

    /**
     * Hides all three colour-tune sliders, then shows only the one for tab 0, 1 or 2. Any other
     * index leaves all three hidden.
     */
    private void showColorTuneSb(int currentTabIndex) {
        mDataBinding.sbBrightness.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        switch (currentTabIndex) {
            case 0:
                mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
                break;
            case 1:
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the request code used when the first frame item opens FrameActivity.
        if (resultCode == RESULT_OK && requestCode == 201) {
            // The first two entries are fixed. Everything after them is replaced with the list
            // that FrameActivity returns as JSON under "frameData".
            if (mFrameBeanList.size() > 2) {
                mFrameBeanList.subList(2, mFrameBeanList.size()).clear();
                String listData = data.getStringExtra("frameData");
                int selectPos = data.getIntExtra("pos", 0);
                List<FrameBean> list = GsonUtils.fromJson(listData, new TypeToken<List<FrameBean>>() {
                }.getType());
                mFrameBeanList.addAll(list);
                mHomeAdapter.setList(mFrameBeanList);
                // "pos" indexes the returned list, so 2 is added to map it onto the merged list
                // behind the two fixed entries. For example, pos 3 selects, shows and scrolls to
                // index 5.
                mHomeAdapter.setSelectedPosition(selectPos + 2);
                mDataBinding.ivFrame.setImageResource(mFrameBeanList.get(selectPos + 2).getFrame());
                mDataBinding.rvList.scrollToPosition(selectPos + 2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that come too close together are dropped before any handling.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            // Every view other than back, including tvConfirm, goes through the base class's click
            // handling.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // The sticker view's help-tool flag is turned off before the container is drawn, so
            // the capture reflects that state. The view is not turned back on because the screen
            // finishes right after.
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            // Captures the whole image container, so the saved PNG includes the preview, the frame
            // overlay and the stickers as currently drawn.
            Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.imageContainer);
            String filePath = WorkPathUtil.generatePngFilePath();
            ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.PNG);
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof HomeAdapter) {
            // Frame item 0 does not apply a frame; it opens FrameActivity, whose result is merged
            // in onActivityResult.
            if (position == 0) {
                startActivityForResult(new Intent(mContext, FrameActivity.class), 201);
            } else {
                // The whole list is refreshed only when the selection actually changes, so
                // re-tapping the selected item just reapplies its frame.
                if(mHomeAdapter.selectedPosition!=position) {
                    mHomeAdapter.selectedPosition = position;
                    mHomeAdapter.notifyDataSetChanged();
                }
                FrameBean frameBean = mHomeAdapter.getItem(position);
                mDataBinding.ivFrame.setImageResource(frameBean.getFrame());
            }
        } else if (adapter instanceof StickerAdapter) {
            // Sticker items are drawable resource ids. Each tap decodes one and adds it as a new
            // sticker, so repeated taps add copies.
            int stickerResId = mStickerAdapter.getItem(position);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerResId);
            mDataBinding.stickerView.addSticker(bitmap);
        } else if (adapter instanceof FilterAdapter) {
            if(mFilterAdapter.selectedPosition!=position) {
                mFilterAdapter.selectedPosition = position;
                mFilterAdapter.notifyDataSetChanged();
            }
            // Filter item 0 restores the original bitmap; any other position is handed to
            // setFilter as the filter type.
            if (position == 0) {
                mDataBinding.ivPhoto.setImageBitmap(mBitmap);
            } else {
                setFilter(position);
            }
        }

    }

    /**
     * Builds the starting frame list and also stores it in mFrameBeanList, which onActivityResult
     * later rewrites. Entries 0 and 1 use 0 for their first and third arguments. Entries from
     * index 2 on are the part that a FrameActivity result replaces.
     */
    private List<FrameBean> getFrameData() {
        mFrameBeanList = new ArrayList<>();
        mFrameBeanList.add(new FrameBean(0, R.drawable.gdbk1, 0));
        mFrameBeanList.add(new FrameBean(0, R.drawable.wbk1, 0));
        mFrameBeanList.add(new FrameBean(R.drawable.eee1, R.drawable.ee1, R.drawable.e1));
        mFrameBeanList.add(new FrameBean(R.drawable.eee2, R.drawable.ee2, R.drawable.e2));
        mFrameBeanList.add(new FrameBean(R.drawable.eee3, R.drawable.ee3, R.drawable.e3));
        mFrameBeanList.add(new FrameBean(R.drawable.eee4, R.drawable.ee4, R.drawable.e4));
        mFrameBeanList.add(new FrameBean(R.drawable.eee5, R.drawable.ee5, R.drawable.e5));
        mFrameBeanList.add(new FrameBean(R.drawable.eee6, R.drawable.ee6, R.drawable.e6));
        mFrameBeanList.add(new FrameBean(R.drawable.eee7, R.drawable.ee7, R.drawable.e7));
        mFrameBeanList.add(new FrameBean(R.drawable.eee8, R.drawable.ee8, R.drawable.e8));
        return mFrameBeanList;
    }

    /**
     * The sticker adapter's items are plain drawable ids, decoded only when tapped.
     */
    private List<Integer> getStickerData() {
        List<Integer> data = new ArrayList<>();
        data.add(R.drawable.tz1);
        data.add(R.drawable.tz2);
        data.add(R.drawable.tz3);
        data.add(R.drawable.tz4);
        data.add(R.drawable.tz5);
        data.add(R.drawable.tz6);
        data.add(R.drawable.tz7);
        data.add(R.drawable.tz8);
        data.add(R.drawable.tz9);
        data.add(R.drawable.tz10);
        data.add(R.drawable.tz11);
        data.add(R.drawable.tz12);
        data.add(R.drawable.tz13);
        data.add(R.drawable.tz14);
        data.add(R.drawable.tz15);
        data.add(R.drawable.tz16);
        data.add(R.drawable.tz17);
        data.add(R.drawable.tz18);
        data.add(R.drawable.tz19);
        data.add(R.drawable.tz20);
        return data;
    }

    /**
     * Hides all three panel areas, then shows one. Positions 1 and 3 show the beauty and
     * colour-tune panels. Every other position shows the shared horizontal list, with position 0
     * using frames, 2 using filters, and any other value using stickers.
     */
    private void updateView(int position) {
        mDataBinding.rvList.setVisibility(View.GONE);
        mDataBinding.llBeauty.setVisibility(View.GONE);
        mDataBinding.llColorTune.setVisibility(View.GONE);
        switch (position) {
            case 1:
                mDataBinding.llBeauty.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDataBinding.llColorTune.setVisibility(View.VISIBLE);
                break;
            default:
                mDataBinding.rvList.setVisibility(View.VISIBLE);
                if (position == 0) {
                    mDataBinding.rvList.setAdapter(mHomeAdapter);
                } else if (position == 2) {
                    mDataBinding.rvList.setAdapter(mFilterAdapter);
                } else {
                    mDataBinding.rvList.setAdapter(mStickerAdapter);
                }
                break;
        }
    }

    /**
     * Applies all three stored colour values together to the original mBitmap on the calling
     * thread. A null result leaves the preview as it was.
     */
    private void updateImageViewBitmap() {
        Bitmap result = ColorTuneUtil.adjust(mBitmap, mBrightness, mSaturation, mContrast);
        if (result != null) {
            mDataBinding.ivPhoto.setImageBitmap(result);
        }
    }
}
