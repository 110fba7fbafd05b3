/*
 * Shows a tabbed pager with one ListFragment page per entry of the tabText string array, and hands
 * a picked item back to the activity that started it. Each tab gets a custom label view. The label
 * of the first tab is styled as selected when it is configured, and later changes are restyled by
 * the tab-selected listener. When onClickItem, the ListFragment.ItemClickCallback method, receives
 * a list and a position, the activity returns them as its result and finishes.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import flc.ast.BaseAc;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.ActivityFrameBinding;
import flc.ast.fragment.ListFragment;

import java.util.List;

import mc.csxj.lj.R;

import stark.common.basic.utils.FastClickUtil;

public class FrameActivity extends BaseAc<ActivityFrameBinding> implements ListFragment.ItemClickCallback {
    private void setTabWithVp2() {
        getStartEvent1(mDataBinding.topEventLayout);
        getStartEvent5(mDataBinding.bottomEventLayout);
        String[] tabTexts = getResources().getStringArray(R.array.tabText);
        // Setting the offscreen limit to the tab count keeps every page's fragment alive once
        // created, instead of rebuilding it while swiping.
        mDataBinding.viewPager.setOffscreenPageLimit(tabTexts.length);
        // Page count and tab count both come from tabTexts, so page positions 0 to length-1 line
        // up with the tab labels and with the position passed to ListFragment.newInstance.
        mDataBinding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return ListFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return tabTexts.length;
            }
        });
        new TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Inflated with no parent, because the view is attached through tab.setCustomView
                // rather than added to a container.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_frame_tab, null);
                TextView tvTab = view.findViewById(R.id.tvTab);
                tvTab.setText(tabTexts[position]);
                tab.setCustomView(view);
                // the first tab starts out selected
                if (position == 0) {
                    tvTab.setBackgroundColor(Color.WHITE);
                    tvTab.setTextColor(Color.parseColor("#FFC9C3"));
                }
            }
        }).attach();
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is not null here, because onConfigureTab gives a custom view to
                // every tab the mediator creates.
                View customView = tab.getCustomView();
                TextView tvTab = customView.findViewById(R.id.tvTab);
                tvTab.setBackgroundColor(Color.WHITE);
                tvTab.setTextColor(Color.parseColor("#FFC9C3"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tvTab = customView.findViewById(R.id.tvTab);
                // Unselected style: translucent white background with white text, the reverse of
                // the selected style.
                tvTab.setBackgroundColor(Color.parseColor("#33FFFFFF"));
                tvTab.setTextColor(Color.WHITE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        setTabWithVp2();
    }

    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtil reports as fast are dropped.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_frame;
    }

    @Override
    public void onClickItem(List<FrameBean> list, int pos) {
        // The caller reads the list as JSON under "frameData" and the index under "pos". Changing
        // either key breaks the receiving side.
        Intent intent = new Intent();
        intent.putExtra("frameData", GsonUtils.toJson(list));
        intent.putExtra("pos", pos);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
