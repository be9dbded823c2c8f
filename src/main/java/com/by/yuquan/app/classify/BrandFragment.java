/*
 * Inflates the brand layout, then asks GoodService for the brand list. On success the response's
 * data list holds one map per category. It feeds a pager whose pages are OtherFragments built from
 * each category's brands and whose titles are the category names, and a TabLayout is linked to
 * that pager. On failure the response's msg is shown as a centred toast.
 */
package com.by.yuquan.app.classify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 品牌: a tab per brand category, each page the category's brand shops (OtherFragment). */
public class BrandFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is kept so that showBrands, run later from the load callback, can find the pager
        // and the tabs.
        mView = inflater.inflate(R.layout.brand_fragment, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GoodService.getInstance(getContext()).getBrandList(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                showBrands((ArrayList) msg.get("data"));
            }

            @Override
            public void fail(HashMap msg) {
                ToastUtils.showCenter(getContext(), String.valueOf(msg.get("msg")));
            }
        }, this));
    }

    private void showBrands(ArrayList categories) {
        ViewPager pager = mView.findViewById(R.id.brand_viewpager);
        // Uses the child fragment manager because the pages are fragments nested in this one.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each category map should hold a brands list of maps; a missing key hands
                // OtherFragment null.
                return new OtherFragment((List<HashMap>) ((HashMap) categories.get(position)).get("brands"));
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // String.valueOf turns a missing name into the text "null" rather than throwing.
                return String.valueOf(((HashMap) categories.get(position)).get("name"));
            }
        });
        ((TabLayout) mView.findViewById(R.id.brand_tablayout)).setupWithViewPager(pager);
    }
}
