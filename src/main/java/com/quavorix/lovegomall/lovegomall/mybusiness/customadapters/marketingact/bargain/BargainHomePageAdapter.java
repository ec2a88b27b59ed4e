/*
 * Serves a fixed list of fragments as ViewPager pages, taking each page's title from the tag array
 * at the same index, so the array needs at least as many entries as the list.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class BargainHomePageAdapter extends FragmentPagerAdapter {

    private String str_tags[];
    private ArrayList<Fragment> mData;

    public BargainHomePageAdapter(FragmentManager fm, ArrayList<Fragment> data, String[] strTag) {
        super(fm);
        this.mData = data;
        this.str_tags = strTag;
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return str_tags[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

    /**
     * FragmentPagerAdapter names its stored fragments by this id, so each slot keeps its fragment
     * across page switches.
     */
    @Override
    public long getItemId(int position) {
        // 获取当前条目Item的id，这里直接返回position
        return position;
    }
}
