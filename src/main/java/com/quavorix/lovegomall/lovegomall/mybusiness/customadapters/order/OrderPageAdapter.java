/*
 * Feeds a pager with order state fragments from a prepared list. Each page title comes from a
 * parallel string array at the same index.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderStateFragment;

import java.util.ArrayList;

public class OrderPageAdapter extends FragmentPagerAdapter {

    private ArrayList<OrderStateFragment> mData;
    /**
     * Indexed by page position, so it needs at least as many entries as the fragment list.
     */
    private String[] str_tags;

    public OrderPageAdapter(FragmentManager fm, ArrayList<OrderStateFragment> aData,
                            String[] str_tags) {
        super(fm);
        this.mData = aData;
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
        // The id is just the position, so the pager keys its stored fragments by index. A
        // different fragment placed later at a position already used is not fetched through
        // getItem again.
        return position;
    }
}
