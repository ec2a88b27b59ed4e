/*
 * Feeds a view pager with fragments and tab titles from two parallel collections: each position
 * indexes both, and the fragment list alone sets the page count, so the title array must be at
 * least as long.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MessagePageAdapter extends FragmentPagerAdapter {

    private String [] str_tags;
    private ArrayList<Fragment> mData;

    public MessagePageAdapter(FragmentManager fm, ArrayList<Fragment> mData, String [] str_tags) {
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
        // The position serves as the item id, so reordering mData keeps showing the fragment
        // cached for that position.
        return position;
    }
}
