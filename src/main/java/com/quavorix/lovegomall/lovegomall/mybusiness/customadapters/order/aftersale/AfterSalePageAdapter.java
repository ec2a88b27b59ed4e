/*
 * Supplies a ViewPager with fragments from a list and tab titles from a parallel array of the same
 * order. The page count comes from the fragment list, so str_tags needs at least that many entries
 * or getPageTitle goes out of range. getItemId returns the position itself, so each page is
 * identified by its index.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class AfterSalePageAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mData;
    private String[] str_tags;

    public AfterSalePageAdapter(FragmentManager fm, ArrayList<Fragment> mData, String[] str_tags) {
        super(fm);
        this.mData = mData;
        this.str_tags = str_tags;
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

    @Override
    public long getItemId(int position) {
        // Identifying a page by its index means a different fragment placed at the same index is
        // treated as the same item.
        return position;
    }
}
