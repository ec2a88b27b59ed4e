/*
 * Holds the bank name label and bank logo image of one bank row, looks them up once by id, and
 * hands them out through getters to the content binding in BankIndexAdapter.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountwithdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavorix.lovegomall.R;

public class BankIndexHolder extends RecyclerView.ViewHolder{
    private TextView tv_bank;
    private ImageView imgv_bank_pic;

    public BankIndexHolder(View itemView) {
        super(itemView);
        tv_bank = (TextView)itemView.findViewById(R.id.tv_bank);
        imgv_bank_pic = (ImageView)itemView.findViewById(R.id.imgv_bank_pic);
    }

    public TextView getTv_bank() {
        return tv_bank;
    }

    public ImageView getImgv_bank_pic() {
        return imgv_bank_pic;
    }
}
