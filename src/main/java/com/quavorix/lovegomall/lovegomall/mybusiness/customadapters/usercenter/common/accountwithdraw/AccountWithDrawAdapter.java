/*
 * Gives a ViewPager a fixed set of fragments with one tab title each, both indexed by page
 * position. getCount follows the fragment list, so the title array must be at least as long, or
 * getPageTitle throws ArrayIndexOutOfBoundsException. getItemId returns the position, which
 * FragmentPagerAdapter uses to tag and reuse fragments it has already added.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;

import java.util.ArrayList;

public class AccountWithDrawAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> mData;
    private String[] str_tags;

    public AccountWithDrawAdapter(FragmentManager fm, ArrayList<BaseFragment> data, String[] strTags) {
        super(fm);
        this.mData = data;
        this.str_tags = strTags;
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
        return position;
    }
}
