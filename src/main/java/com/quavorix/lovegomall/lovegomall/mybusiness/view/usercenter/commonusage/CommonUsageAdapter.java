/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with each page's title
 * taken from the same index of the tag array. The tag array must be at least as long as the list
 * and in the same order.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.commonusage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;

import java.util.ArrayList;

public class CommonUsageAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> mData;
    private String[] str_tags;

    public CommonUsageAdapter(FragmentManager fm,ArrayList<BaseFragment> data,String[] str_tags) {
        super(fm);
        this.mData = data;
        this.str_tags = str_tags;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id, so a page's identity is tied to its slot rather
        // than to the fragment object.
        return position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return str_tags[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

}
