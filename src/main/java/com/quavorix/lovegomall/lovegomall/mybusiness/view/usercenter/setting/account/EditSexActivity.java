/*
 * Lets the user pick one sex label from the sex string array in a list and returns the chosen
 * label to the calling screen. initData fills the adapter from the array and preselects the entry
 * matching the incoming "data" extra. Item taps move the adapter's selection, and onRightText
 * sends the selected label back with the result code.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.EditSexAdapter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;

public class EditSexActivity extends BaseActivity {

    @BindView(R.id.recy_sex)
    RecyclerView recySex;

    @BindArray(R.array.sex)
    String[] str_sex;

    private EditSexAdapter mEditSexAdapter;
    /**
     * Index of the array entry that equals the incoming label; it stays 0 when nothing matches.
     */
    private int mPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sex;
    }

    @Override
    protected void initView() {
        setTitle("修改性别");
        setRight(0, "确定", ContextCompat.getColor(this, R.color.color_FF_4B_60));

        mEditSexAdapter = new EditSexAdapter();
        recySex.setAdapter(mEditSexAdapter);
        recySex.setHasFixedSize(true);
        recySex.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initLisenners() {
        mEditSexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the adapter's selection index changes here; the full refresh redraws every
                // row's selected state.
                mEditSexAdapter.setSelect_position(position);
                mEditSexAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRightText(View v) {
        Intent intent = new Intent();
        // The returned value is the label text itself, read from the adapter's data at the
        // selected index, under the same "data" key the screen was opened with.
        intent.putExtra("data", mEditSexAdapter.getData().get(mEditSexAdapter.getSelect_position()));
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String sex = getIntent().getStringExtra("data");

        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < str_sex.length; i++) {
            items.add(str_sex[i]);

            // With duplicate labels the last match wins; a null extra matches nothing because
            // equals is called on the array entry.
            if (str_sex[i].equals(sex)) {
                mPosition = i;
            }
        }

        mEditSexAdapter.setNewData(items);
        // A match at index 0 looks the same as no match here, so the selection is pushed to the
        // adapter only for later indices.
        if (mPosition != 0) {
            mEditSexAdapter.setSelect_position(mPosition);
            mEditSexAdapter.notifyDataSetChanged();
        }
    }
}
