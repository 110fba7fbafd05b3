/*
 * Runs a camera screen with a live preview, selectable frame overlays and filters, an optional
 * 5-second self-timer, flash and lens toggles, and a thumbnail of the latest saved picture.
 * initView wires both lists and every button to this activity, and clicks go through
 * onClickCallback and onItemClickCallback. A shutter press asks for camera permission, then
 * startShot takes the picture, onPictureTaken decodes it, combines it with the frame view when
 * needed, and saves it as a PNG. Several fields carry state between steps: mDelayTime is set by
 * setDelay and read by startShot, and mResBmp is written by the compose step and read by the later
 * save step.
 */
package flc.ast;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.stark.camera.kit.filter.FilterItem;
import com.stark.camera.kit.filter.customfilter.CartoonFilter;

import flc.ast.activity.FrameActivity;
import flc.ast.activity.PicRecordActivity;
import flc.ast.activity.SettingActivity;
import flc.ast.adapter.FilterAdapter;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.ActivityHomeBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mc.csxj.lj.R;

import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Built by getFrameData and handed to mHomeAdapter; onActivityResult edits it in place from
     * index 2 onward.
     */
    private List<FrameBean> mFrameBeanList;
    private FilterAdapter mCameraFilterAdapter;
    private HomeAdapter mHomeAdapter;
    /**
     * Milliseconds, either 0 or 5000 as set by setDelay. It is both the countdown length and the
     * shutter delay in startShot.
     */
    private int mDelayTime = 0;
    private boolean isDelay = false;
    /**
     * The picture to save. It is set either directly from the decoded photo or from a capture of
     * rlPicture, and the save runnable reads it.
     */
    private Bitmap mResBmp;

    /**
     * Shows a seconds countdown over the preview. With mDelayTime 5000, secondsLeft starts at 5,
     * and each tick shows the current value and then decrements it. onFinish hides the label
     * again.
     */
    private void delayNumber() {
        CountDownTimer countDownTimer = new CountDownTimer(mDelayTime, 1000) {
            public int secondsLeft = mDelayTime / 1000;

            @Override
            public void onFinish() {
                mDataBinding.tvCountDown.setVisibility(View.GONE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                mDataBinding.tvCountDown.setVisibility(View.VISIBLE);
                mDataBinding.tvCountDown.setText(String.valueOf(secondsLeft--));
            }
        };
        countDownTimer.start();
    }

    /**
     * Lists work/img without recursion and shows the last file in the returned order as the
     * thumbnail. An empty listing shows the placeholder drawable instead.
     */
    private void echoPic() {
        List<File> pics = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/work/img"), false);
        if (pics.size() == 0) {
            mDataBinding.ivPic.setImageResource(R.drawable.zanwu1);
        } else {
            File file = pics.get(pics.size() - 1);
            mDataBinding.ivPic.setImageBitmap(file == null ? null : BitmapFactory.decodeFile(
                file.getAbsolutePath()));
        }
    }

    /**
     * Recreates the list on every call. Entry 0 opens the frame picker when clicked rather than
     * being selected. Selecting entry 1 makes onBitmapReady keep the raw photo instead of
     * capturing the frame layout.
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
     * The two picture-size selectors are combined with and, so a size must satisfy both. It must
     * fit within the screen area and match the screen width exactly. On a 1080x2340 screen,
     * 1080x1920 passes both, while 1440x1080 fails the width test.
     */
    private void initCameraView() {
        mDataBinding.cameraView.setLifecycleOwner(this);
        int w = DensityUtil.getWith(mContext);
        int h = DensityUtil.getHeight(mContext);
        SizeSelector targetSize = SizeSelectors.maxArea(w * h);
        // only picture sizes whose width equals the screen width
        SizeSelector filterSize = SizeSelectors.withFilter(candidate -> candidate.getWidth() == w);
        SizeSelector size = SizeSelectors.and(targetSize, filterSize);
        mDataBinding.cameraView.setPictureSize(size);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                showDialog(getString(R.string.handling));
                Size size = result.getSize();
                int resultWidth = size.getWidth();
                int resultHeight = size.getHeight();
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                // Caps the decode bounds at screen size for large captures. A 3000x4000 photo
                // (12,000,000 px) exceeds 1080x2340 (2,527,200 px), so it is decoded within
                // 1080x2340.
                if (resultWidth * resultHeight > screenWidth * screenHeight) {
                    resultWidth = screenWidth;
                    resultHeight = screenHeight;
                }

                result.toBitmap(resultWidth, resultHeight, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        // For any frame other than position 1, the photo is shown in ivPreview,
                        // and rlPicture is rendered to a bitmap after 500 ms. The delay gives the
                        // layout time to draw the new image before view2Bitmap reads it. The
                        // preview is then hidden again.
                        if (mHomeAdapter.selectedPosition != 1) {
                            mDataBinding.ivPreview.setVisibility(View.VISIBLE);
                            mDataBinding.ivPreview.setImageBitmap(bitmap);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mResBmp = ImageUtils.view2Bitmap(mDataBinding.rlPicture);
                                    mDataBinding.ivPreview.setVisibility(View.GONE);
                                }
                            }, 500);
                        } else {
                            mResBmp = bitmap;
                        }

                        // Posted after the compose runnable with the same 500 ms delay, so it runs
                        // after mResBmp has been replaced. The result becomes the thumbnail, is
                        // written as a PNG to a new work path, and the processing dialog is
                        // closed.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDataBinding.ivPic.setImageBitmap(mResBmp);
                                String path = WorkPathUtil.generatePngFilePath();
                                ImageUtils.save(mResBmp, path, Bitmap.CompressFormat.PNG);
                                dismissDialog();
                            }
                        }, 500);
                    }
                });
            }
        });
    }

    /**
     * Needs filter_arr to hold at least one more name than there are Filters values. Name i labels
     * enum value i, and the last name labels CartoonFilter. The list order must stay aligned with
     * those indices.
     */
    private List<FilterItem> loadFilters() {
        String[] filterNames = getResources().getStringArray(R.array.filter_arr);
        List<FilterItem> filterItemList = new ArrayList<>();
        for (int i = 0; i < Filters.values().length; i++) {
            filterItemList.add(new FilterItem(filterNames[i], 0,
                Filters.values()[i].newInstance()));
        }
        filterItemList.add(new FilterItem(filterNames[filterNames.length - 1], 0, new CartoonFilter()));
        return filterItemList;
    }

    /**
     * Toggles between no delay and a 5000 ms self-timer, and swaps the icon to match.
     */
    private void setDelay() {
        if (isDelay){
            mDelayTime = 0;
            mDataBinding.ivDelay.setImageResource(R.drawable.djsg1);
            isDelay = false;
        }else{
            mDelayTime = 5000;
            mDataBinding.ivDelay.setImageResource(R.drawable.sdjs1);
            isDelay = true;
        }
    }

    /**
     * Any facing other than BACK switches to BACK.
     */
    private void setFacing() {
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
            mDataBinding.ivFacing.setImageResource(R.drawable.qianzhi1);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
            mDataBinding.ivFacing.setImageResource(R.drawable.houzhi1);
        }
    }

    /**
     * Uses TORCH, which keeps the light on continuously, as the "on" state. Any mode other than
     * OFF is turned off.
     */
    private void setFlash() {
        if (mDataBinding.cameraView.getFlash() == Flash.OFF) {
            mDataBinding.cameraView.setFlash(Flash.TORCH);
            mDataBinding.ivFlash.setImageResource(R.drawable.sgdk1);
        } else {
            mDataBinding.cameraView.setFlash(Flash.OFF);
            mDataBinding.ivFlash.setImageResource(R.drawable.sgdg1);
        }
    }

    /**
     * The countdown and the shutter both use mDelayTime, so the picture is taken as the countdown
     * ends. With 0 there is no countdown, and the shutter runs on a later pass of the main loop.
     */
    private void startShot() {
        if (mDelayTime > 0) {
            delayNumber();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the shot if a capture is already in progress, for example after repeated
                // shutter presses during a countdown.
                if (mDataBinding.cameraView.isTakingPicture()){
                    return;
                }

                mDataBinding.cameraView.takePicture();
            }
        }, mDelayTime);
    }

    @Override
    public int onCreate() {
        EventStatProxy.getInstance().statLaunch(this);
        // The base class inflates this layout id; the launch statistic is recorded first.
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
        echoPic();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        initCameraView();
        mDataBinding.rvFrame.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mHomeAdapter = new HomeAdapter();
        mDataBinding.rvFrame.setAdapter(mHomeAdapter);
        // Both adapters report clicks to this activity, and onItemClickCallback tells them apart
        // by adapter type.
        mHomeAdapter.setOnItemClickListener(this);
        mHomeAdapter.setList(getFrameData());

        mDataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mCameraFilterAdapter = new FilterAdapter();
        mDataBinding.rvFilter.setAdapter(mCameraFilterAdapter);
        mCameraFilterAdapter.setOnItemClickListener(this);
        mCameraFilterAdapter.setList(loadFilters());

        mDataBinding.ivSetting.setOnClickListener(this);
        mDataBinding.ivFacing.setOnClickListener(this);
        mDataBinding.ivFlash.setOnClickListener(this);
        mDataBinding.ivDelay.setOnClickListener(this);
        mDataBinding.ivTakePic.setOnClickListener(this);
        mDataBinding.ivPic.setOnClickListener(this);
        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivCancel.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns from FrameActivity and 102 from PicRecordActivity. Other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                if (mFrameBeanList.size() > 2) {
                    // keep the two built-in frames, replace the rest with the returned ones
                    List<FrameBean> frameList = mFrameBeanList.subList(2, mFrameBeanList.size());
                    frameList.clear();

                    String outPut = data.getStringExtra("frameData");
                    int pos = data.getIntExtra("pos", 0);
                    List<FrameBean> frameDataList = GsonUtils.fromJson(outPut, new TypeToken<List<FrameBean>>() {}.getType());
                    mFrameBeanList.addAll(frameDataList);
                    mHomeAdapter.setList(mFrameBeanList);

                    // pos indexes the returned list, so it is shifted past the two built-in
                    // frames. For example, pos 0 selects index 2.
                    mHomeAdapter.setSelectedPosition(pos + 2);
                    mDataBinding.ivFrame.setImageResource(mFrameBeanList.get(pos + 2).getFrame());
                    mDataBinding.rvFrame.scrollToPosition(pos + 2);
                }
            } else if (requestCode == 102) {
                // Pictures may have changed in the record screen, so the thumbnail is reloaded.
                echoPic();
            }
        }
    }

    @Override
    public void onBackPressed() {
        new DefExitAppDialog(this).show();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFilter:
                // Showing uses VISIBLE and hiding uses INVISIBLE under ivCancel, so the panel
                // keeps its layout space.
                mDataBinding.llFilter.setVisibility(View.VISIBLE);
                break;
            case R.id.ivFacing:
                setFacing();
                break;
            case R.id.ivFlash:
                setFlash();
                break;
            case R.id.ivDelay:
                setDelay();
                break;
            case R.id.ivSetting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ivPic:
                startActivityForResult(new Intent(mContext, PicRecordActivity.class), 102);
                break;
            case R.id.ivCancel:
                mDataBinding.llFilter.setVisibility(View.INVISIBLE);
                break;
            case R.id.ivTakePic:
                // startShot runs only from the granted callback, so no capture is attempted
                // without camera permission.
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                    .reqPermissionDesc(getString(R.string.camera_per))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            startShot();
                        }
                    })
                    .request();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof HomeAdapter) {
            // Position 0 never becomes the selection; it opens the frame picker, whose result
            // arrives as request 101. Other positions redraw the list only when the selection
            // changes, then set the overlay from that entry.
            if (position == 0) {
                startActivityForResult(new Intent(mContext, FrameActivity.class), 101);
            } else {
                if (mHomeAdapter.selectedPosition != position) {
                    mHomeAdapter.selectedPosition = position;
                    mHomeAdapter.notifyDataSetChanged();
                }
                FrameBean frameBean = mHomeAdapter.getItem(position);
                mDataBinding.ivFrame.setImageResource(frameBean.getFrame());
            }
        } else if (adapter instanceof FilterAdapter) {
            if (mCameraFilterAdapter.selectedPosition != position) {
                mCameraFilterAdapter.selectedPosition = position;
                mCameraFilterAdapter.notifyDataSetChanged();
            }
            // Applies the clicked item's filter to the live preview. The adapter's
            // selectedPosition only drives highlighting.
            mDataBinding.cameraView.setFilter(mCameraFilterAdapter.getItem(position).filter);
        }
    }
}
