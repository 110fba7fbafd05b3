/*
 * Shows a two-column grid of frame items picked by an integer argument and hands each tap to the
 * hosting activity. newInstance stores the number in the fragment's arguments, onAttach takes the
 * host as the ItemClickCallback, initView creates the grid and its adapter, and initData reads the
 * number and fills the adapter with one of five fixed sets. initView must run before initData,
 * because initData writes into mFrameAdapter and only initView creates it. A tap sends the
 * adapter's whole list and the tapped position back to the host.
 */
package flc.ast.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.FrameAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.FragmentListBinding;

import java.util.ArrayList;
import java.util.List;

import mc.csxj.lj.R;

import stark.common.basic.base.BaseNoModelFragment;

public class ListFragment extends BaseNoModelFragment<FragmentListBinding> {

    /**
     * Copy of the num argument, set in initData and used only to choose which set of beans to
     * build.
     */
    private int mPos;
    private FrameAdapter mFrameAdapter;
    /**
     * The host activity, set in onAttach; it stays null until attach, which is why the click
     * handler checks it.
     */
    private ItemClickCallback mCallback;

    /**
     * Implemented by the host activity; data is the adapter's full list and pos the tapped index,
     * so data.get(pos) is the tapped bean.
     */
    public interface ItemClickCallback {
        void onClickItem(List<FrameBean> data, int pos);
    }

    /**
     * num, kept in the arguments so a recreated fragment keeps it, selects the frame set in
     * initData. Values 0 to 4 each give eight items, and any other value leaves the grid empty.
     */
    public static ListFragment newInstance(int num) {
        ListFragment fragment = new ListFragment();
        Bundle args = new Bundle();
        args.putInt("num", num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Checking here makes a host without the interface fail as soon as the fragment attaches,
        // rather than at the first tap.
        if (context instanceof ItemClickCallback) {
            mCallback = (ItemClickCallback) context;
        } else {
            throw new ClassCastException(context + " must implement ItemClickCallback");
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {
        // Two columns, so any of the eight-item sets fills four rows.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mFrameAdapter = new FrameAdapter();
        mDataBinding.recyclerView.setAdapter(mFrameAdapter);
        // Registers the fragment itself as the listener; forwarding taps to the host happens in
        // onItemClickCallback.
        mFrameAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<FrameBean> beans = new ArrayList<>();
        // getArguments() is non-null only when the fragment was given arguments, as newInstance
        // does; with none, this line throws NullPointerException.
        mPos = getArguments().getInt("num");
        // Each case adds eight beans in order 1 to 8, passing three drawable ids per bean; for
        // example num 2 first adds bbb1, bb1 and b1 in that order.
        switch (mPos) {
            case 0:
                beans.add(new FrameBean(R.drawable.eee1, R.drawable.ee1, R.drawable.e1));
                beans.add(new FrameBean(R.drawable.eee2, R.drawable.ee2, R.drawable.e2));
                beans.add(new FrameBean(R.drawable.eee3, R.drawable.ee3, R.drawable.e3));
                beans.add(new FrameBean(R.drawable.eee4, R.drawable.ee4, R.drawable.e4));
                beans.add(new FrameBean(R.drawable.eee5, R.drawable.ee5, R.drawable.e5));
                beans.add(new FrameBean(R.drawable.eee6, R.drawable.ee6, R.drawable.e6));
                beans.add(new FrameBean(R.drawable.eee7, R.drawable.ee7, R.drawable.e7));
                beans.add(new FrameBean(R.drawable.eee8, R.drawable.ee8, R.drawable.e8));
                break;
            case 1:
                beans.add(new FrameBean(R.drawable.aaa1, R.drawable.aa1, R.drawable.a1));
                beans.add(new FrameBean(R.drawable.aaa2, R.drawable.aa2, R.drawable.a2));
                beans.add(new FrameBean(R.drawable.aaa3, R.drawable.aa3, R.drawable.a3));
                beans.add(new FrameBean(R.drawable.aaa4, R.drawable.aa4, R.drawable.a4));
                beans.add(new FrameBean(R.drawable.aaa5, R.drawable.aa5, R.drawable.a5));
                beans.add(new FrameBean(R.drawable.aaa6, R.drawable.aa6, R.drawable.a6));
                beans.add(new FrameBean(R.drawable.aaa7, R.drawable.aa7, R.drawable.a7));
                beans.add(new FrameBean(R.drawable.aaa8, R.drawable.aa8, R.drawable.a8));
                break;
            case 2:
                beans.add(new FrameBean(R.drawable.bbb1, R.drawable.bb1, R.drawable.b1));
                beans.add(new FrameBean(R.drawable.bbb2, R.drawable.bb2, R.drawable.b2));
                beans.add(new FrameBean(R.drawable.bbb3, R.drawable.bb3, R.drawable.b3));
                beans.add(new FrameBean(R.drawable.bbb4, R.drawable.bb4, R.drawable.b4));
                beans.add(new FrameBean(R.drawable.bbb5, R.drawable.bb5, R.drawable.b5));
                beans.add(new FrameBean(R.drawable.bbb6, R.drawable.bb6, R.drawable.b6));
                beans.add(new FrameBean(R.drawable.bbb7, R.drawable.bb7, R.drawable.b7));
                beans.add(new FrameBean(R.drawable.bbb8, R.drawable.bb8, R.drawable.b8));
                break;
            case 3:
                beans.add(new FrameBean(R.drawable.ccc1, R.drawable.cc1, R.drawable.c1));
                beans.add(new FrameBean(R.drawable.ccc2, R.drawable.cc2, R.drawable.c2));
                beans.add(new FrameBean(R.drawable.ccc3, R.drawable.cc3, R.drawable.c3));
                beans.add(new FrameBean(R.drawable.ccc4, R.drawable.cc4, R.drawable.c4));
                beans.add(new FrameBean(R.drawable.ccc5, R.drawable.cc5, R.drawable.c5));
                beans.add(new FrameBean(R.drawable.ccc6, R.drawable.cc6, R.drawable.c6));
                beans.add(new FrameBean(R.drawable.ccc7, R.drawable.cc7, R.drawable.c7));
                beans.add(new FrameBean(R.drawable.ccc8, R.drawable.cc8, R.drawable.c8));
                break;
            case 4:
                beans.add(new FrameBean(R.drawable.ddd1, R.drawable.dd1, R.drawable.d1));
                beans.add(new FrameBean(R.drawable.ddd2, R.drawable.dd2, R.drawable.d2));
                beans.add(new FrameBean(R.drawable.ddd3, R.drawable.dd3, R.drawable.d3));
                beans.add(new FrameBean(R.drawable.ddd4, R.drawable.dd4, R.drawable.d4));
                beans.add(new FrameBean(R.drawable.ddd5, R.drawable.dd5, R.drawable.d5));
                beans.add(new FrameBean(R.drawable.ddd6, R.drawable.dd6, R.drawable.d6));
                beans.add(new FrameBean(R.drawable.ddd7, R.drawable.dd7, R.drawable.d7));
                beans.add(new FrameBean(R.drawable.ddd8, R.drawable.dd8, R.drawable.d8));
                break;
        }
        // setList replaces whatever the adapter held, so running initData again rebuilds the grid
        // instead of appending a second set.
        mFrameAdapter.setList(beans);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Guards against a tap arriving while no host is stored, in which case the tap is ignored.
        if (mCallback != null) {
            mCallback.onClickItem(mFrameAdapter.getData(), position);
        }
    }
}
