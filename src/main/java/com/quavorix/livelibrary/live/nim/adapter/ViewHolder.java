/*
 * Holds the title label, count label and image view references.
 */
package com.quavorix.livelibrary.live.nim.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    public TextView title;

    public TextView count;

    public ImageView image;

}
