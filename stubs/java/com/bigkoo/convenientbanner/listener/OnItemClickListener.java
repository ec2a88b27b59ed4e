// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner.listener):
// a tap on the banner page at this data position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
