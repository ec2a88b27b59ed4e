/*
 * Pages a ViewPager through a fixed list of pre-built views, with each view serving as its own
 * page key.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class LoginViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> data;

    public LoginViewPagerAdapter(ArrayList<View> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data ==null ? 0:data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison matches a
        // page to its view.
        return view == object;

    }

    /**
     * 销毁加载的每一个视图
     */
    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // Removes the view at this index from the container; the list still holds it, so it can be
        // added again later.
        container.removeView(data.get(position));
    }

    /**
     *把加布局的数据显示到页面上
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // ViewGroup.addView throws if the view already has a parent, so each page must be
        // destroyed before it is instantiated again.
        container.addView(data.get(position));
        return data.get(position);
    }
}
