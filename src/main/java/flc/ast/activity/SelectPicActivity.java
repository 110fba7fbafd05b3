/*
 * Lists every image file found, including those in subfolders, under the public DCIM and Pictures
 * directories in a three-column grid. It passes the tapped file's path to EditPicActivity through
 * that class's static sFilePath field, then closes. initData fills the adapter that initView
 * creates, so initView must run first; the base class calls them in that order.
 */
package flc.ast.activity;

import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.PicRecordAdapter;
import flc.ast.bean.PicRecordBean;
import flc.ast.databinding.ActivitySelectPicBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mc.csxj.lj.R;

/**
 * Shows the photos in the device's public DCIM and Pictures folders; the one tapped opens in
 * EditPicActivity, whose save brings it into the app's record.
 */
public class SelectPicActivity extends BaseAc<ActivitySelectPicBinding> {

    private PicRecordAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        // Three photos per row.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new PicRecordAdapter();
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // The activity itself is the listener, and its onItemClickCallback receives each tap.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<PicRecordBean> list = new ArrayList<>();
        // DCIM is scanned before Pictures, so photos from DCIM come first in the grid. The true
        // flag makes the listing recurse into subfolders, and ImageUtils.isImage keeps only image
        // files.
        for (String type : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            File dir = Environment.getExternalStoragePublicDirectory(type);
            for (File file : FileUtils.listFilesInDirWithFilter(dir, ImageUtils::isImage, true)) {
                // Every entry here has a path, so none of them is drawn as the adapter's add
                // entry.
                list.add(new PicRecordBean(file.getPath()));
            }
        }
        mAdapter.setList(list);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The editor reads the path from this static field when it starts. Because finish()
        // follows, pressing back in the editor does not return to this list.
        EditPicActivity.sFilePath = mAdapter.getItem(position).getFilePath();
        startActivity(EditPicActivity.class);
        finish();
    }
}
