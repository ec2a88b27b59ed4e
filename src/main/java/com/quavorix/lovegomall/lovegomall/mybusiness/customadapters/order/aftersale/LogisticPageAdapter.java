/*
 * Pager adapter that serves pre-built logistics fragments with matching tab titles. Page count,
 * page fragment and title all come from two caller-supplied lists indexed by page position.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale.LogisticFragment;

import java.util.ArrayList;

/**
 * 物流信息
 */

public class LogisticPageAdapter extends FragmentPagerAdapter {

  private ArrayList<LogisticFragment> mData = new ArrayList<>();
  private ArrayList<String> mTags = new ArrayList<>();

  /**
   * Both lists are kept by reference. tags must be at least as long as data, or getPageTitle
   * throws for the pages beyond its end.
   */
  public LogisticPageAdapter(FragmentManager fm, ArrayList<LogisticFragment> data, ArrayList<String> tags) {
    super(fm);
    mData = data;
    mTags = tags;
  }

  @Override
  public int getCount() {
    return mData.size();
  }

  @Override
  public Fragment getItem(int position) {
    return mData.get(position);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return mTags.get(position);
  }

  @Override
  public long getItemId(int position) {
    // FragmentPagerAdapter uses this id to find a fragment it has already added, so an id equal to
    // the position makes each page reuse the fragment first added at that index.
    return position;
  }
}
