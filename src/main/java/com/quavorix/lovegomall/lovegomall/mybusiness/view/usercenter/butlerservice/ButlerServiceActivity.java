/*
 * Collects a service request form (name, price, description, a picked date, factory text and a
 * photo list) and hands it to ButlerServicePresenter to submit. Photos come from
 * SelectPhotoActivity. The tapped grid position is held in mIndexPhoto while the picker is open,
 * the returned path goes to the presenter for upload, and the success callback places it in
 * mPhotoList and refreshes the adapter. The submit button's colour and whether a tap submits both
 * follow one rule: a non-empty name or at least one photo. Touches outside the focused input hide
 * the soft keyboard.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.butlerservice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.butlerservice.ButlerServicePhotoAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.usercenter.butlerservice.ButlerServicePresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.SelectPhotoActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.ButlerCustomPopWindow;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 管家服务
 */
public class ButlerServiceActivity extends BaseActivity<ButlerServicePresenter> implements View.OnClickListener, IButlerServiceView {


    @BindView(R.id.line_qr_code)
    LinearLayout line_qr_code;

    @BindView(R.id.line_pop_main)
    LinearLayout line_pop_main;
    @BindView(R.id.edit_butler_name)
    EditText edit_butler_name;

    @BindView(R.id.edit_butler_price)
    EditText edit_butler_price;

    @BindView(R.id.edit_butler_desc)
    EditText edit_butler_desc;

    @BindView(R.id.tv_butler_date)
    TextView tv_butler_date;

    @BindView(R.id.edit_butler_factory)
    EditText edit_butler_factory;

    @BindView(R.id.recy_butler_service_photo)
    RecyclerView recy_butler_service_photo;

    @BindView(R.id.line_butler_customer)
    LinearLayout line_butler_customer;


    @BindView(R.id.tv_butler_submit)
    TextView tv_butler_submit;

    //图片选择Adapter
    private ButlerServicePhotoAdapter mPhotosAdapter;
    /**
     * Upload results in display order. The adapter refresh, the submit check and the submit call
     * all read this list, so each change to it is followed by setData and checkInputSubmitBg.
     */
    private ArrayList<String> mPhotoList = new ArrayList<>();


    private ButlerCustomPopWindow mButlerCustomPopWindow;

    /**
     * Request code passed to SelectPhotoActivity and matched in onActivityResult; results with any
     * other code are ignored.
     */
    private int START_PHOTO_CODE = 1001;

    /**
     * Grid position tapped before the photo picker opens. onActivityResult reads it back when the
     * picker returns, because only a path is read from the result.
     */
    private int mIndexPhoto = 0;

    @Override
    protected ButlerServicePresenter createPresenter() {
        return new ButlerServicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_butler_service;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.butler_service_title));

        mButlerCustomPopWindow = new ButlerCustomPopWindow(this);

        recy_butler_service_photo.setLayoutManager(new GridLayoutManager(this, 5));
        mPhotosAdapter = new ButlerServicePhotoAdapter(this);
        recy_butler_service_photo.setAdapter(mPhotosAdapter);

    }

    @Override
    protected void initLisenners() {
        line_qr_code.setOnClickListener(this);
        tv_butler_date.setOnClickListener(this);
        line_butler_customer.setOnClickListener(this);
        tv_butler_submit.setOnClickListener(this);

        //设置图片点击监听和删除点击监听
        mPhotosAdapter.setOnItemClickListener(new ButlerServicePhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mIndexPhoto = position;
                SelectPhotoActivity.launchForResult(ButlerServiceActivity.this, START_PHOTO_CODE, true, 1);
            }

            @Override
            public void onItemDeliect(View view, int position) {
                // Removing a photo shifts later photos down one slot, so the adapter gets the list
                // again. The submit check reruns in case this was the last photo and the name is
                // empty.
                mPhotoList.remove(position);
                mPhotosAdapter.setData(mPhotoList);
                checkInputSubmitBg();
            }
        });

        // Only the name field is watched because the name and the photos are the only inputs the
        // submit rule looks at; price, description and factory edits leave the button as it is.
        edit_butler_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputSubmitBg();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.line_qr_code://二维码扫描
                showConfirmToastMessage("二维码扫描");
                break;
            case R.id.tv_butler_date://生产日期
                openTimePicker();
                break;
            case R.id.line_butler_customer://管家客服
                // When the window is a PopupWindow it is shown through VdsAgent with the same
                // anchor, gravity and offsets; otherwise it is shown directly, at the bottom of
                // line_pop_main either way.
                if (!(mButlerCustomPopWindow instanceof PopupWindow)) {
                    mButlerCustomPopWindow.showAtLocation(line_pop_main, Gravity.BOTTOM, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) mButlerCustomPopWindow, line_pop_main, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_butler_submit://提交
                // Same rule as checkInputSubmitBg: with an empty name and no photos the tap does
                // nothing, so a grey button is inert; a name alone or a single photo alone is
                // enough.
                if (!TextUtils.isEmpty(edit_butler_name.getText().toString()) || (mPhotoList != null && mPhotoList.size() != 0)) {
                    toSubmitButler();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through without touching the list.
        if (requestCode == START_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            upLoadImage(mIndexPhoto,data.getStringExtra("data"));
        }
    }

    /**
     * 上传图片
     *
     * @param path
     */
    public void upLoadImage(int index, String path) {
        // The slot index goes to the presenter along with the path, and upLoadImageeSuccess
        // receives an index and a path.
        mPresenter.upLoadImage(index,path);
    }

    @Override
    public void upLoadImageeSuccess(int index, String path) {
        // The size is tested against the upload's own index, the same one used for the write.
        // A position inside the list replaces that photo,
        // otherwise the path is appended. Example: with 2 photos, tapping position 1 replaces the
        // second, tapping 2 adds a third.
        if (mPhotoList.size()>index){
            mPhotoList.set(index,path);
        }else {
            mPhotoList.add(path);
        }
        mPhotosAdapter.setData(mPhotoList);
        checkInputSubmitBg();
    }

    @Override
    public void upLoadImageError(String message) {
    }

    /**
     * 根据输入的内容判断提交按钮是否可点击
     */
    public void checkInputSubmitBg() {
        // Grey when the name is blank and the list is null or empty; red in every other case, for
        // example a blank name with one photo.
        if (TextUtils.isEmpty(edit_butler_name.getText().toString()) && (mPhotoList == null || mPhotoList.size() == 0)) {
            tv_butler_submit.setBackgroundResource(R.color.color_c4_c4_c4);
        } else {
            tv_butler_submit.setBackgroundResource(R.color.color_f2_64_64);
        }
    }




    /**
     * 时间选择器
     */
    private void openTimePicker() {
        GregorianCalendar startDate = new GregorianCalendar();

        Date date = new Date();
        startDate.setGregorianChange(date);

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked Date is kept only as text in tv_butler_date, and toSubmitButler reads
                // it back from that view.
                String dateStr = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                tv_butler_date.setText(dateStr);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_FF_4B_60))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.color_FF_4B_60))
                .setRangDate(startDate,null)//起始终止年月日设定
                .build();
        // The Object cast lets the instanceof test compile whatever TimePickerView's static type
        // is. A Dialog is shown through VdsAgent, anything else by its own show.
        if (!((Object) pvTime instanceof Dialog)) {
            pvTime.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) pvTime);
        }
    }

    /**
     * 提交管家
     */
    public void toSubmitButler() {
        // The phone number comes from shared preferences under the key "phone". Every form field
        // is sent as its current text, so untouched fields arrive as whatever the views hold, and
        // the photo list is passed as the same list object.
        mPresenter.toSubmitButler(SharedPreferenceHandler.getInstance().getString("phone")
                ,edit_butler_name.getText().toString(),
                mPhotoList,
                edit_butler_price.getText().toString(),
                tv_butler_date.getText().toString(),
                edit_butler_desc.getText().toString(),
                edit_butler_factory.getText().toString());
    }

    @Override
    public void toSubmitButlerSuccess(String message) {
        // Only the right button acts, closing this screen after a successful submit; the left
        // callback is empty.
        showCommonSingleBtDialog("提交成功", message, "确定", new CommonDialogInterface() {
            @Override
            public void doRightOperation() {
                finish();
            }

            @Override
            public void doLeftOperation() {

            }
        });
    }

    @Override
    public void toSubmitButlerError(String message) {
        // Failures only show the message, and the form stays filled in for another try.
        showNomalToastMessage(message);
    }




    /**
     * 判断是选择EditText外区域，收起键盘
     *
     * @param ev 触屏事件
     * @return super
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN, so a drag or lift never hides it;
        // CommonUtils decides from the focused view and the touch whether to hide.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // If the window's view hierarchy consumes the event the method returns true here;
        // otherwise it falls back to the Activity's default dispatch.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
