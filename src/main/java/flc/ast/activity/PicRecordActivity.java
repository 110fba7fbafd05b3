/*
 * Lists the image files in work/img under the app's internal files path in a three-column grid,
 * behind a placeholder entry at position 0 that opens SelectPicActivity once the storage
 * permission is granted. Tapping manageView enters a manage mode. There, item taps toggle
 * selection, and mSelCount counts the selected items, updated by those taps and by setAllSelected.
 * Selected files can be deleted, copied to public storage, or, when exactly one is selected,
 * opened in EditPicActivity. Outside manage mode a tap previews the image. onResume rebuilds the
 * whole list every time the screen comes back, so files added or changed elsewhere show up.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.loader.GlideImageLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.PicRecordAdapter;
import flc.ast.bean.PicRecordBean;
import flc.ast.databinding.ActivityPicRecordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mc.csxj.lj.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PicRecordActivity extends BaseAc<ActivityPicRecordBinding> {

    private PicRecordAdapter mPicRecordAdapter;
    /**
     * Reused list that onResume clears and refills before it is passed to the adapter.
     */
    private List<PicRecordBean> mPicRecordBeanList;
    /**
     * Selected image count, never counting the placeholder entry. execute and the edit button both
     * depend on it being accurate.
     */
    private int mSelCount = 0;

    /**
     * With del true, each selected file is deleted and its item removed. With del false, each
     * selected file is copied to public storage in its own background task.
     */
    private void execute(boolean del) {
        if (mSelCount == 0) {
            ToastUtils.showShort(getString(R.string.select_count_small_mincount, 1));
            return;
        }
        showDialog(getString(R.string.handling));
        List<PicRecordBean> data = mPicRecordAdapter.getData();
        // Indexed loop so removeAt can run during iteration. For example, with items 2 and 3
        // selected, removing index 2 shifts the old item 3 into slot 2. The i-- makes the next
        // pass check slot 2 again, so that item is not skipped.
        for (int i = 0; i < data.size(); i++) {
            PicRecordBean bean = data.get(i);
            if (bean.isSelected()) {
                if (del) {
                    File file = FileUtils.getFileByPath(bean.getFilePath());
                    FileUtils.delete(file);
                    mPicRecordAdapter.removeAt(i);
                    i--;
                } else {
                    RxUtil.create(new RxUtil.Callback<Uri>() {
                        @Override
                        public void doBackground(ObservableEmitter<Uri> emitter) {
                            Uri uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, bean.getFilePath());
                            emitter.onNext(uri);
                        }

                        @Override
                        public void accept(Uri uri) {
                            
                        }
                    });
                }
            }
        }

        // After 500 ms, clicking cancelView leaves manage mode and clears all selection flags,
        // which also resets mSelCount to 0. This matters after deletes, because the loop itself
        // never decrements mSelCount.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.cancelView.performClick();
                ToastUtils.showShort(getString(del ? R.string.delete_s : R.string.save_sys_gallery_tip));
            }
        }, 500);
        dismissDialog();
    }

    private void setAllSelected(boolean isSel) {
        for (PicRecordBean picRecordBean : mPicRecordAdapter.getData()) {
            // Beans with an empty file path are skipped, so they are never marked selected.
            if (TextUtils.isEmpty(picRecordBean.getFilePath())) continue;
            picRecordBean.setSelected(isSel);
        }
        // Example: with four images plus the placeholder (size 5), selecting all sets mSelCount to
        // 4.
        mPicRecordAdapter.notifyDataSetChanged();
        // the first item is the add entry and never counts as selected
        mSelCount = isSel ? mPicRecordAdapter.getData().size() - 1 : 0;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.topEventLayout);
        getStartEvent5(mDataBinding.bottomEventLayout);
        mPicRecordBeanList = new ArrayList<>();
        // onClick handles only normalBar here and passes every other view to super.onClick.
        mDataBinding.normalBar.setOnClickListener(this);
        mDataBinding.manageView.setOnClickListener(this);
        mDataBinding.delView.setOnClickListener(this);
        mDataBinding.editView.setOnClickListener(this);
        mDataBinding.saveView.setOnClickListener(this);
        mDataBinding.cancelView.setOnClickListener(this);

        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicRecordAdapter = new PicRecordAdapter();
        mDataBinding.recyclerView.setAdapter(mPicRecordAdapter);
        mPicRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK without any data, whether the user leaves by the back key or by
        // normalBar.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.normalBar) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.cancelView:
                // Leaving manage mode restores the normal bar and the "manage" label, turns off
                // editMode, and clears every selection.
                mDataBinding.cancelView.setVisibility(View.GONE);
                mDataBinding.normalBar.setVisibility(View.VISIBLE);
                mDataBinding.manageBar.setVisibility(View.GONE);
                mDataBinding.manageView.setText(getString(R.string.manage));
                mPicRecordAdapter.editMode = false;
                mPicRecordAdapter.notifyDataSetChanged();
                setAllSelected(false);
                break;
            case R.id.delView:
                execute(true);
                break;
            case R.id.editView:
                // Editing needs exactly one selected image, so zero or several are both rejected.
                if (mSelCount == 0 || mSelCount > 1) {
                    ToastUtils.showShort(getString(R.string.select_count_small_mincount, 1));
                    return;
                }
                for (PicRecordBean picRecordBean : mPicRecordAdapter.getData()) {
                    if (picRecordBean.isSelected()) {
                        mDataBinding.cancelView.setVisibility(View.GONE);
                        mDataBinding.normalBar.setVisibility(View.VISIBLE);
                        mDataBinding.manageBar.setVisibility(View.GONE);
                        mDataBinding.manageView.setText(getString(R.string.manage));
                        mPicRecordAdapter.editMode = false;
                        mPicRecordAdapter.notifyDataSetChanged();
                        // Every flag is cleared here, before the loop moves on. With one selected
                        // bean, no later bean matches, so only one editor is started.
                        setAllSelected(false);

                        // The path is handed to EditPicActivity through its static field, not
                        // through an Intent extra.
                        EditPicActivity.sFilePath = picRecordBean.getFilePath();
                        startActivity(EditPicActivity.class);
                    }
                }
                break;
            case R.id.manageView:
                // A size of 1 means only the placeholder is present, so there is nothing to
                // manage.
                if (mPicRecordAdapter.getData().size() == 1) {
                    ToastUtils.showShort(getString(R.string.no_data));
                    return;
                }
                // The button's current label acts as the mode state: "manage" enters manage mode
                // and relabels to "select all", "select all" selects everything, and "deselect
                // all" clears everything.
                String manageStr = mDataBinding.manageView.getText().toString();
                if (manageStr.equals(getString(R.string.manage))) {
                    mDataBinding.manageView.setText(getString(R.string.select_all));
                    mDataBinding.normalBar.setVisibility(View.GONE);
                    mDataBinding.cancelView.setVisibility(View.VISIBLE);
                    mDataBinding.manageBar.setVisibility(View.VISIBLE);
                    mPicRecordAdapter.editMode = true;
                    mPicRecordAdapter.notifyDataSetChanged();
                } else if (manageStr.equals(getString(R.string.select_all))) {
                    setAllSelected(true);
                    mDataBinding.manageView.setText(getString(R.string.deselect_all));
                } else if (manageStr.equals(getString(R.string.deselect_all))) {
                    setAllSelected(false);
                    mDataBinding.manageView.setText(getString(R.string.select_all));
                }
                break;
            case R.id.saveView:
                // Copying to the gallery runs only after the storage permission is granted. A
                // refusal does nothing.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.storage_permission_desc))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                execute(false);
                            }
                        }).request();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ImageViewer viewer = ImageViewer.INSTANCE;
        // Position 0 is the placeholder. Manage mode is left first, through cancelView, so
        // selection state is cleared before SelectPicActivity opens.
        if (position == 0) {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.storage_permission_desc1))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            mDataBinding.cancelView.performClick();
                            startActivity(SelectPicActivity.class);
                        }
                    }).request();
        } else {
            PicRecordBean item = mPicRecordAdapter.getItem(position);

            if (mPicRecordAdapter.editMode) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    mSelCount--;
                } else {
                    item.setSelected(true);
                    mSelCount++;
                }
                mPicRecordAdapter.notifyItemChanged(position);

                // The label follows the selection. Example: with three images (size 4), selecting
                // the third brings mSelCount to 3, which equals 4 - 1, so the label switches to
                // "deselect all".
                mDataBinding.manageView.setText(getString(mSelCount == mPicRecordAdapter.getData().size() - 1 ?
                        R.string.deselect_all : R.string.select_all));
            } else {
                String url = item.getFilePath();
                // These fields of ImageViewer.INSTANCE are all set before ImageViewerActivity is
                // started.
                viewer.theme = R.style.ImageViewerTheme;
                viewer.position = 3;
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(url);
                // The viewer receives a single-image list holding only the tapped file.
                viewer.images = arrayList;
                viewer.imageLoader = new GlideImageLoader();

                Intent intent = new Intent(this, ImageViewerActivity.class);
                // A shared-element transition from the tapped view is used when a view is
                // available. Otherwise the custom in and out animations are used.
                ActivityOptionsCompat options = view != null ?
                        ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "shared_element") :
                        ActivityOptionsCompat.makeCustomAnimation(this, R.anim.iv_anim_in, R.anim.iv_anim_out);
                startActivity(intent, options.toBundle());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps repeated resumes from adding the placeholder and the files again.
        if (mPicRecordBeanList != null && mPicRecordBeanList.size() != 0) {
            mPicRecordBeanList.clear();
        }

        // placeholder item for the add entry at position 0
        mPicRecordBeanList.add(new PicRecordBean());

        // Each file in work/img under the app's files path becomes one item after the add entry.
        List<File> files = FileUtils.listFilesInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/work/img"), false);
        // The non-recursive listing picks up only files directly inside work/img.
        for (File file : files) {
            mPicRecordBeanList.add(new PicRecordBean(file.getPath()));
        }
        mPicRecordAdapter.setList(mPicRecordBeanList);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_record;
    }
}
