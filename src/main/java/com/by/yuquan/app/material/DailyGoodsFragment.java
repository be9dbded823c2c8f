package com.by.yuquan.app.material;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayoutWithNoPreLoad;
import com.by.yuquan.base.view.NoPreloadViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One goods category of the 素材 tab: a material list per sub-category of sonList (with a tab
 * row), or one list for the whole category when it has none.
 */
@SuppressLint("ValidFragment")
public class DailyGoodsFragment extends BaseFragment {
    private String id;
    private String cid;
    private ArrayList sonList;
    private NoPreloadViewPager viewPager;
    private final ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public DailyGoodsFragment(NoPreloadViewPager parentViewPager, String id, ArrayList sonList) {
        this.id = id;
        this.sonList = sonList;
    }

    public DailyGoodsFragment() {
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dailygoodsfragment_layout, container, false);
        viewPager = mView.findViewById(R.id.dailygoods_viewpager);
        SlidingTabLayoutWithNoPreLoad tabLayout = mView.findViewById(R.id.dailygoods_tablayout);
        // A view made again keeps the lists made before (the child fragment manager holds them).
        if (fragmentList.isEmpty()) {
            if (sonList == null || sonList.isEmpty()) {
                addList(cid, "");
            }
            for (Object son : sonList == null ? new ArrayList() : sonList) {
                addList(String.valueOf(((HashMap) son).get("id")), String.valueOf(((HashMap) son).get("title")));
            }
        }
        tabLayout.setVisibility(titles.size() > 1 ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, titles));
        tabLayout.setViewPager(viewPager);
        return mView;
    }

    private void addList(String cid, String title) {
        MyDailyGoodsContentFragment fragment = new MyDailyGoodsContentFragment(viewPager, id);
        fragment.setCid(cid);
        fragmentList.add(fragment);
        titles.add(title);
    }

    /** The 素材 tab's app bar state goes on to the list shown. */
    @Override
    public void parentSendEventMessage(Message message) {
        super.parentSendEventMessage(message);
        if (viewPager != null && viewPager.getCurrentItem() < fragmentList.size()) {
            fragmentList.get(viewPager.getCurrentItem()).parentSendEventMessage(message);
        }
    }
}
