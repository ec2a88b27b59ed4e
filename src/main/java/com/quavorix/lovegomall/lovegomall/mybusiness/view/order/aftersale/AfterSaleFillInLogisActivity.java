/*
 * Collects return-shipping details for one after-sale request and hands them back to the caller as
 * JSON. The screen has two modes. In mode 0, the user fills return-logistics rows (courier,
 * tracking number, photo) and door-to-door rows that need a pickup address. In mode 1, the user
 * sees the service's goods and writes only a remark. On start, a draft saved in shared preferences
 * is reused if its service id and mode match; otherwise, in mode 0, the presenter is asked for the
 * rows. Picker screens return through onActivityResult and update the row at a stored index, and
 * checkInputSaveBg repaints the submit button after each edit. onSaveMessage checks the same
 * rules, then saves and returns the bean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.AfterSaleDetailGoodsAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.ApplyAfterSaleFillInAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleFillInBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGApplyAfterSaleLogistBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LGOrderSkuDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.bean.DeliveryCompanyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.AfterSaleFillInLogisPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.account.SelectPhotoActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.usercenter.setting.shopaddress.ManageAddressActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGScrollRecyclerView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.decoration.DividerItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.daoservice.GreenDBHelper;
import com.quavorix.lovegomall.lovegomall.mycore.utils.CommonUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 填写退货信息
 */
public class AfterSaleFillInLogisActivity extends BaseActivity<AfterSaleFillInLogisPresenter> implements View.OnClickListener, IAfterSaleFillInLogisView {
    @BindView(R.id.line_fillin_goods_logist)
    LinearLayout line_fillin_goods_logist;
    @BindView(R.id.line_door_to_door)
    LinearLayout line_door_to_door;
    @BindView(R.id.line_fillin_top_tips)
    LinearLayout line_fillin_top_tips;
    @BindView(R.id.recy_fillin_goods_reject)
    LGScrollRecyclerView recy_fillin_goods_reject;
    @BindView(R.id.recy_fillin_goods_logist)
    LGScrollRecyclerView recy_fillin_goods_logist;
    @BindView(R.id.recy_door_door)
    LGScrollRecyclerView recy_door_door;
    @BindView(R.id.edit_fillin_goods_logist_remark)
    EditText edit_fillin_goods_logist_remark;
    @BindView(R.id.imgv_fillin_top_tips_delect)
    ImageView imgv_fillin_top_tips_delect;
    @BindView(R.id.tv_fillin_goods_logist_remark_count)
    TextView tv_fillin_goods_logist_remark_count;

    @BindView(R.id.imgv_address_adds)
    ImageView imgv_address_adds;

    @BindView(R.id.tv_order_address_default)
    TextView tv_order_address_default;

    @BindView(R.id.tv_order_submit_phone)
    TextView tv_order_submit_phone;

    @BindView(R.id.tv_order_submit_address)
    TextView tv_order_submit_address;

    @BindView(R.id.tv_order_submit_username)
    TextView tv_order_submit_username;

    @BindView(R.id.rv_order_address_goto)
    RelativeLayout rv_order_address_goto;

    @BindView(R.id.rv_order_add_address)
    RelativeLayout rv_order_add_address;

    @BindView(R.id.tv_save_submit_deliever)
    TextView tv_save_submit_deliever;

    @BindView(R.id.rv_order_show_address)
    RelativeLayout rv_order_show_address;
    //拒收模式，0：不拒收，不发货填写物流信息，1：拒收，发货，只填写备注信息
    private int mIfBackLeave = 0;
    //售后的商品
    private AfterSaleDetailGoodsAdapter mRejectGoodAdater;
    //退货的商品
    private ApplyAfterSaleFillInAdapter mApplyGoodAdapter;
    //门到门签收的商品
    private ApplyAfterSaleFillInAdapter mDoorAdapter;
    //当前申请售后的详情
    private LGApplyAfterSaleDetailBean mApplyAfterSaleDetailBean;
    /**
     * Goods shown in mode 1, copied from the service SKUs of the detail bean passed in the intent.
     */
    private ArrayList<LGOrderSkuDetailBean> mRejecList = new ArrayList<>();
    //需要退货的数据
    private ArrayList<LGApplyAfterSaleLogistBean> mLogistList = new ArrayList<>();
    //图片开始的位置
    private int START_PHOTO_CODE = 0;
    //上传照片的position
    private int mPhotoIndex = -1;
    //选择物流公司的请求码
    private int START_DELIVERY_CODE = 1;
    /**
     * Row in mLogistList whose courier is being picked; it stays -1 until a row's company field is
     * tapped, and onActivityResult writes the chosen courier to this index.
     */
    private int mDelieverIndex = -1;
    //门到门的数据
    private ArrayList<LGApplyAfterSaleLogistBean> mDoorList = new ArrayList<>();
    //退货信息
    private LGApplyAfterSaleFillInBean mApplyAfterSaleFillInBean;
    /**
     * Request code for the address manager; onActivityResult accepts any result code for it and
     * treats missing data as no change.
     */
    private int START_ADDRESS_CODE = 2;

    @Override
    protected AfterSaleFillInLogisPresenter createPresenter() {
        return new AfterSaleFillInLogisPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aftersale_fillin_loginst;
    }

    @Override
    protected void initView() {
        // Builds the adapters and recyclers only; which sections are visible and what data they
        // hold is decided later in initData.
        setTitle("退货物流信息");
        imgv_address_adds.setVisibility(View.INVISIBLE);
        // Asks for storage and camera up front; the photo callback below checks the storage grant
        // again before opening the picker.
        setSDCardStoragePerm();
        mApplyAfterSaleFillInBean = new LGApplyAfterSaleFillInBean();
        recy_fillin_goods_reject.setHasFixedSize(true);
        recy_fillin_goods_reject.setLayoutManager(new LinearLayoutManager(this));
        mRejectGoodAdater = new AfterSaleDetailGoodsAdapter(this,4);
        recy_fillin_goods_reject.setAdapter(mRejectGoodAdater);
        recy_fillin_goods_logist.setHasFixedSize(true);
        //退货的物流布局
        mApplyGoodAdapter = new ApplyAfterSaleFillInAdapter(this, mIfBackLeave);
        recy_fillin_goods_logist.setLayoutManager(new LinearLayoutManager(this));
        recy_fillin_goods_logist.addItemDecoration(new DividerItemDecoration(this, 0, getResources().getDimensionPixelOffset(R.dimen.px7), ContextCompat.getColor(this, R.color.color_F6_F5_F6), false));
        recy_fillin_goods_logist.setAdapter(mApplyGoodAdapter);
        // Row actions from the logistics adapter land here: a photo tap opens the picker, a
        // company tap opens the courier list, and a text edit stores the number straight into
        // mLogistList.
        mApplyGoodAdapter.setOnItemClickListener(new ApplyAfterSaleFillInAdapter.OnItemClickListener() {
            @Override
            public void onClickOpenPhoto(View v, int position) {
                //没有存储权限时先申请
                if (ContextCompat.checkSelfPermission(AfterSaleFillInLogisActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 101 is the one onRequestPermissionsResult reacts to; the picker
                    // is not opened here, so the user taps the photo again after granting.
                    ActivityCompat.requestPermissions(AfterSaleFillInLogisActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                } else {
                    //点击照片
                    START_PHOTO_CODE = position;
                    mPhotoIndex = position;
                    // The row position doubles as the request code, and mPhotoIndex keeps it so
                    // the uploaded URL can be written back to the same row.
                    SelectPhotoActivity.launchForResult(AfterSaleFillInLogisActivity.this, START_PHOTO_CODE, true, 1);
                }


            }

            @Override
            public void onClickOpenCompany(View v, int position) {
                //点击物流公司的列表
                mDelieverIndex = position;
                startActivityForResult((new Intent(AfterSaleFillInLogisActivity.this, DeliveryCompanyListActivity.class)), START_DELIVERY_CODE);
            }

            @Override
            public void onClickTextChange(int position, String content) {
                //编辑售后单号
                LGApplyAfterSaleLogistBean bean = mLogistList.get(position);
                // The bean is changed in place; re-running checkInputSaveBg turns the submit
                // button on once every row is complete.
                bean.setLogistNo(content);
                mLogistList.set(position,bean);
                checkInputSaveBg();
            }
        });
        recy_door_door.setHasFixedSize(true);
        recy_door_door.setLayoutManager(new LinearLayoutManager(this));
        // The door-to-door list gets a thinner divider than the logistics list and always uses
        // mode 1 in its adapter.
        recy_door_door.addItemDecoration(new DividerItemDecoration(this, 0, getResources().getDimensionPixelOffset(R.dimen.px1), ContextCompat.getColor(this, R.color.color_F6_F5_F6), false));
        //门到门的上传
        mDoorAdapter = new ApplyAfterSaleFillInAdapter(this, 1);
        recy_door_door.setAdapter(mDoorAdapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The detail bean is required in both modes: its service id keys the draft and the fetch,
        // and in mode 1 its SKUs fill the goods list.
        mApplyAfterSaleDetailBean = (LGApplyAfterSaleDetailBean) getIntent().getSerializableExtra("apply_aftersale_detail_key");
        // Without the extra the screen falls back to mode 1, which shows goods and a remark only.
        mIfBackLeave = getIntent().getIntExtra("fillin_if_back_leave_key", 1);
        mLogistList.clear();
        mRejecList.clear();
        if (mIfBackLeave == 0) {
            //不拒收：显示物流公司和门到门
            recy_fillin_goods_reject.setVisibility(View.GONE);
            line_fillin_goods_logist.setVisibility(View.VISIBLE);
            line_door_to_door.setVisibility(View.VISIBLE);
        } else {
            //拒收：显示拒收的商品和填写备注信息
            recy_fillin_goods_reject.setVisibility(View.VISIBLE);
            // mRejecList was cleared just above, so reopening the screen does not duplicate goods.
            mRejecList.addAll(mApplyAfterSaleDetailBean.getServiceSkus());
            mRejectGoodAdater.setData(mRejecList,0,0);
            line_fillin_goods_logist.setVisibility(View.GONE);
            line_door_to_door.setVisibility(View.GONE);
        }
        // A draft written by onSaveMessage is read back here; a null string means nothing was
        // saved yet.
        String mFillIIn_Json = SharedPreferenceHandler.getInstance().getString("fillin_data_shared_key");
        Log.e("vivi", "--mFillIIn_Json---" + mFillIIn_Json);
        // Decides whether initData returns before fetching. It starts true, becomes false once the
        // draft matches, and turns true again if the draft holds any rows. Example: a matching
        // draft with two return rows and no door rows sets it false, then true, so the method
        // returns and no request is made. A matching draft with both lists empty leaves it false,
        // so mode 0 still fetches from the server.
        boolean ibNeedLoad = true;
        if (mFillIIn_Json != null) {
            // Gson may give null for an empty or literal-null string, which the next check
            // replaces with an empty bean.
            mApplyAfterSaleFillInBean = new Gson().fromJson(mFillIIn_Json, new TypeToken<LGApplyAfterSaleFillInBean>() {
            }.getType());
            if (mApplyAfterSaleFillInBean == null) {
                mApplyAfterSaleFillInBean = new LGApplyAfterSaleFillInBean();
            } else {
                //只有该售后id和保存的id一样才会获取下数据
                if (mApplyAfterSaleFillInBean != null && TextUtils.equals(mApplyAfterSaleFillInBean.getServiceId(), mApplyAfterSaleDetailBean.getServiceId())&&mApplyAfterSaleFillInBean.ismIfBackLeave()==mIfBackLeave) {
                    ibNeedLoad = false;
                    // Setting the text fires the remark watcher, which copies the text back into
                    // the bean and recomputes the button colour.
                    edit_fillin_goods_logist_remark.setText(mApplyAfterSaleFillInBean.getRemark());
                    if (mApplyAfterSaleFillInBean.getReturnDepotList() != null && mApplyAfterSaleFillInBean.getReturnDepotList().size() > 0) {
                        //有退货物流
                        line_fillin_goods_logist.setVisibility(View.VISIBLE);
                        mLogistList.addAll(mApplyAfterSaleFillInBean.getReturnDepotList());
                        recy_fillin_goods_logist.setHasFixedSize(true);
                        mApplyGoodAdapter.setData(mLogistList, mIfBackLeave);
                        ibNeedLoad = true;
                    } else {
                        //没有退货物流
                        line_fillin_goods_logist.setVisibility(View.GONE);
                    }
                    if (mApplyAfterSaleFillInBean.getDoorDepotList() != null && mApplyAfterSaleFillInBean.getDoorDepotList().size() > 0) {
                        //有门到门
                        line_door_to_door.setVisibility(View.VISIBLE);
                        mDoorList.addAll(mApplyAfterSaleFillInBean.getDoorDepotList());
                        recy_door_door.setHasFixedSize(true);
                        mDoorAdapter.setData(mDoorList, 1);
                        ibNeedLoad = true;
                    } else {
                        //没有门到门
                        line_door_to_door.setVisibility(View.GONE);
                    }
                    if (mApplyAfterSaleFillInBean.getAddressInfo() != null) {
                        //有地址
                        getLocalDefalutAddressSuccess(mApplyAfterSaleFillInBean.getAddressInfo());
                    }
                    if (ibNeedLoad){
                        return;
                    }
                } else {
                    // A draft saved for another service or mode is discarded, so its rows never
                    // mix with this request.
                    mApplyAfterSaleFillInBean = new LGApplyAfterSaleFillInBean();
                }
            }
        } else {
            mApplyAfterSaleFillInBean = new LGApplyAfterSaleFillInBean();
        }
        //获取填写退货的数据
        if (mIfBackLeave == 0) {
            // Only mode 0 fetches rows from the server; mode 1 keeps the empty bean and needs only
            // the remark.
            getFillInData("" + mApplyAfterSaleDetailBean.getServiceId());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result only shows a toast; whatever the user chose, no picker is opened from here.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "同意了权限", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "拒绝了权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void initLisenners() {
        imgv_fillin_top_tips_delect.setOnClickListener(this);
        tv_save_submit_deliever.setOnClickListener(this);
        rv_order_add_address.setOnClickListener(this);
        rv_order_show_address.setOnClickListener(this);
        // Every keystroke mirrors the remark into the bean so the button check and the save see
        // the current text.
        edit_fillin_goods_logist_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against a 200-character figure.
                tv_fillin_goods_logist_remark_count.setText(s.length() + "/200");
                if (mApplyAfterSaleFillInBean==null){
                    // The bean may not exist yet when the watcher first fires, so one is created
                    // rather than risking a null dereference.
                    mApplyAfterSaleFillInBean= new LGApplyAfterSaleFillInBean();
                }
                mApplyAfterSaleFillInBean.setRemark(""+s);
                checkInputSaveBg();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 根据信息是否填写完整设置提交按钮的背景
     */
    private void checkInputSaveBg() {
        // Mirrors the rules of onSaveMessage but only sets the button colour: grey at the first
        // gap, gradient when complete. Mode 0 checks each return row in order for courier, number
        // and photo, and an empty list passes. If there are door rows, it also needs an address
        // with a non-null id. Both modes need a remark. Example: one row with courier and number
        // but no photo turns grey on the photo check.
        if (mIfBackLeave == 0) {
            //检测物流信息是否完善，退货物流
            for (int i = 0; mLogistList != null && i < mLogistList.size(); i++) {
                LGApplyAfterSaleLogistBean logistBean = mLogistList.get(i);
                if (logistBean.getDeliveryCompanyBean() == null) {
                    tv_save_submit_deliever.setBackgroundResource(R.color.color_c4_c4_c4);
                    return;
                }
                if (TextUtils.isEmpty(logistBean.getLogistNo())) {
                    tv_save_submit_deliever.setBackgroundResource(R.color.color_c4_c4_c4);
                    return;
                }
                if (TextUtils.isEmpty(logistBean.getLogistPhotoImg())) {
                    tv_save_submit_deliever.setBackgroundResource(R.color.color_c4_c4_c4);
                    return;
                }
            }
            //上门取件地址
            if (mDoorList != null && mDoorList.size() > 0) {
                if (mApplyAfterSaleFillInBean.getAddressInfo() == null) {
                    tv_save_submit_deliever.setBackgroundResource(R.color.color_c4_c4_c4);
                    return;
                } else {
                    if (mApplyAfterSaleFillInBean.getAddressInfo() != null && mApplyAfterSaleFillInBean.getAddressInfo().getId() == null) {
                        tv_save_submit_deliever.setBackgroundResource(R.color.color_c4_c4_c4);
                        return;
                    }
                }
            }
        }
        //备注信息
        if (TextUtils.isEmpty(mApplyAfterSaleFillInBean.getRemark())) {
            tv_save_submit_deliever.setBackgroundResource(R.color.color_c4_c4_c4);
            return;
        }
        tv_save_submit_deliever.setBackgroundResource(R.drawable.shape_gradient_yellow_red);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO SDK before the view id is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.imgv_fillin_top_tips_delect:
                line_fillin_top_tips.setVisibility(View.GONE);
                break;
            case R.id.rv_order_add_address:
                //新建或者选择地址
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(AfterSaleFillInLogisActivity.this, 9007)) {
                    // Both address panels open the same manager; the chosen address comes back
                    // through onActivityResult under START_ADDRESS_CODE.
                    startActivityForResult((new Intent(AfterSaleFillInLogisActivity.this, ManageAddressActivity.class)).putExtra("needFeedBack", true), START_ADDRESS_CODE);
                }
                break;
            case R.id.rv_order_show_address:
                //选择地址
                if (BaseApplication.getInstance().isUserLoginAndGotoLogin(AfterSaleFillInLogisActivity.this, 9007)) {
                    startActivityForResult((new Intent(AfterSaleFillInLogisActivity.this, ManageAddressActivity.class)).putExtra("needFeedBack", true), START_ADDRESS_CODE);
                }
                break;
            case R.id.tv_save_submit_deliever:
                //保存并返回
                onSaveMessage();

                break;
        }
    }

    ///////////////////////////////////////获取填写退货对象///////////////////////////////////////////
    public void getFillInData(String serviceId) {
        // The presenter answers through getFillInDataSuccess or getFillInDataError.
        mPresenter.getFillInData(serviceId);
    }

    @Override
    public void getFillInDataSuccess(LGApplyAfterSaleFillInBean fillInBean) {
        // The server bean replaces the current one, so a null reply is swapped for an empty bean
        // to keep later getters safe.
        mApplyAfterSaleFillInBean = fillInBean;
        if (mApplyAfterSaleFillInBean == null) {
            mApplyAfterSaleFillInBean = new LGApplyAfterSaleFillInBean();
        }
        if (mApplyAfterSaleFillInBean != null) {
            if (mApplyAfterSaleFillInBean.getReturnDepotList() != null && mApplyAfterSaleFillInBean.getReturnDepotList().size() > 0) {
                //有退货物流
                line_fillin_goods_logist.setVisibility(View.VISIBLE);
                // Rows are appended to the existing list; in mode 0 this runs only after initData
                // found no draft rows.
                if (mIfBackLeave == 0) {
                    //不拒收，显示退货物流信息
                    mLogistList.addAll(mApplyAfterSaleFillInBean.getReturnDepotList());
                    recy_fillin_goods_logist.setHasFixedSize(true);
                    mApplyGoodAdapter.setData(mLogistList, mIfBackLeave);
                } else {
                    //拒收了，不显示但是要干掉数据
                    mApplyAfterSaleFillInBean.setReturnDepotList(null);
                    mLogistList.clear();
                    ArrayList<LGApplyAfterSaleLogistBean> mTempList = new ArrayList<>();
                    mLogistList.addAll(mTempList);
                    recy_fillin_goods_logist.setHasFixedSize(true);
                    mApplyGoodAdapter.setData(mLogistList, mIfBackLeave);
                }
            } else {
                //没有退货物流
                line_fillin_goods_logist.setVisibility(View.GONE);
            }
            if (mApplyAfterSaleFillInBean.getDoorDepotList() != null && mApplyAfterSaleFillInBean.getDoorDepotList().size() > 0) {
                //有门到门
                line_door_to_door.setVisibility(View.VISIBLE);
                // Door rows follow the same rule: shown in mode 0, wiped from bean and list in
                // mode 1.
                if (mIfBackLeave == 0) {
                    //不拒收，显示门到门
                    mDoorList.addAll(mApplyAfterSaleFillInBean.getDoorDepotList());
                    recy_fillin_goods_logist.setHasFixedSize(true);
                    mDoorAdapter.setData(mDoorList, 1);
                } else {
                    //拒收了，不显示但是要干掉数据
                    mApplyAfterSaleFillInBean.setDoorDepotList(null);
                    mDoorList.clear();
                    ArrayList<LGApplyAfterSaleLogistBean> mTempList = new ArrayList<>();
                    mDoorList.addAll(mTempList);
                    recy_door_door.setHasFixedSize(true);
                    mDoorAdapter.setData(mDoorList, 1);
                }
            } else {
                //没有门到门
                line_door_to_door.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getFillInDataError(String message) {
        // The error is shown as a toast; lists and sections stay as they were.
        showNomalToastMessage(message);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取相册上传的图片
        if (requestCode == START_PHOTO_CODE && resultCode == RESULT_OK) {
            String imgUrl = data.getStringExtra("data");
            upLoadImage(mPhotoIndex, imgUrl);
        } else if (requestCode == START_DELIVERY_CODE && resultCode == 1001) {
            //获取配送公司
            DeliveryCompanyBean deliveryCompanyBean = (DeliveryCompanyBean) data.getSerializableExtra("bankList");
            // The courier is written to the row saved in mDelieverIndex, and the adapter is
            // redrawn so the row shows it.
            if (deliveryCompanyBean != null) {
                LGApplyAfterSaleLogistBean bean = mLogistList.get(mDelieverIndex);
                bean.setDeliveryCompanyBean(deliveryCompanyBean);
                mLogistList.set(mDelieverIndex, bean);
                mApplyGoodAdapter.setData(mLogistList, mIfBackLeave);
                checkInputSaveBg();
            }
        } else if (requestCode == START_ADDRESS_CODE) {
            //获取地址，返回时可能没有数据
            ShopAddressBean addressBean = data == null ? null : (ShopAddressBean) data.getSerializableExtra("ShopAddressBean");
            // The address is shown and kept in the bean, where both checks look for it when door
            // rows exist.
            if (addressBean != null) {
                getLocalDefalutAddressSuccess(addressBean);
                mApplyAfterSaleFillInBean.setAddressInfo(addressBean);
            }
        }
    }


    /**
     * Switches between the add-address and show-address panels; a null address or one with an
     * empty id counts as no address.
     */
    public void getLocalDefalutAddressSuccess(ShopAddressBean shopAddressBean) {
        if (shopAddressBean == null || TextUtils.isEmpty(shopAddressBean.getId())) {
            //显示新建地址
            rv_order_show_address.setVisibility(View.GONE);
            rv_order_add_address.setVisibility(View.VISIBLE);
        } else {
            rv_order_show_address.setVisibility(View.VISIBLE);
            rv_order_add_address.setVisibility(View.GONE);
            tv_order_submit_username.setText("收货人：" + shopAddressBean.getUserName());
            tv_order_submit_phone.setText(shopAddressBean.getUserPhone());
            tv_order_submit_address.setText("收货地址：" + shopAddressBean.getFullAddress());
            // The default tag shows only when the address flag equals the string "2".
            if (!TextUtils.isEmpty(shopAddressBean.getUaIsDefault()) && shopAddressBean.getUaIsDefault().equals("2")) {
                tv_order_address_default.setVisibility(View.VISIBLE);
            } else {
                tv_order_address_default.setVisibility(View.GONE);
            }
        }
    }

    public void upLoadImage(int index, String path) {
        // The presenter returns the row index with the result, so the URL lands on the row that
        // asked for it.
        mPresenter.upLoadImage(index, path);
    }

    /**
     * Fills the photo field, the last of the three per-row checks, then redraws and recomputes the
     * button.
     */
    @Override
    public void upLoadImageeSuccess(int index, String url) {
        //上传图片成功
        LGApplyAfterSaleLogistBean bean = mLogistList.get(index);
        bean.setLogistPhotoImg(url);
        mLogistList.set(index, bean);
        mApplyGoodAdapter.setData(mLogistList, mIfBackLeave);
        checkInputSaveBg();
    }

    @Override
    public void upLoadImageError(String message) {

    }

    /**
     * 获取读写和相机权限
     */
    private void setSDCardStoragePerm() {
        // RxPermissions emits one Boolean for the whole group, true only when storage and camera
        // are all granted.
        RxPermissions.getInstance(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // The GreenDBHelper step runs only after a full grant; a refusal is
                            // not reported.
                            GreenDBHelper.getInstance().getReadWritePemissions();
                        }
                    }
                });
    }

    /**
     * Checks the same rules as checkInputSaveBg in the same order, showing a toast for the first
     * gap and keeping the screen open.
     */
    private void onSaveMessage() {
        if (mIfBackLeave == 0) {
            //检测物流信息是否完善，退货物流
            for (int i = 0; mLogistList != null && i < mLogistList.size(); i++) {
                LGApplyAfterSaleLogistBean logistBean = mLogistList.get(i);
                if (logistBean.getDeliveryCompanyBean() == null) {
                    showNomalToastMessage("请选择物流公司");
                    return;
                }
                if (TextUtils.isEmpty(logistBean.getLogistNo())) {
                    showNomalToastMessage("请填写售后单号");
                    return;
                }
                if (TextUtils.isEmpty(logistBean.getLogistPhotoImg())) {
                    showNomalToastMessage("请上传运单号");
                    return;
                }
            }
            //上门取件地址
            if (mDoorList != null && mDoorList.size() > 0) {
                if (mApplyAfterSaleFillInBean.getAddressInfo() == null) {
                    showNomalToastMessage("请上传上门取件地址");
                    return;
                } else {
                    if (mApplyAfterSaleFillInBean.getAddressInfo() != null && mApplyAfterSaleFillInBean.getAddressInfo().getId() == null) {
                        showNomalToastMessage("请上传上门取件地址");
                        return;
                    }
                }
            }
        }
        //备注信息
        if (TextUtils.isEmpty(mApplyAfterSaleFillInBean.getRemark())) {
            showNomalToastMessage("请填写备注信息");
            return;
        }
        // The remark is read again from the text field, so the saved value matches what is on
        // screen.
        mApplyAfterSaleFillInBean.setRemark("" + edit_fillin_goods_logist_remark.getText().toString());
        // Mode and service id are stamped on the bean because initData restores a draft only when
        // both match.
        mApplyAfterSaleFillInBean.setmIfBackLeave(mIfBackLeave);
        mApplyAfterSaleFillInBean.setServiceId(mApplyAfterSaleDetailBean.getServiceId());
        String mSaveJson = new Gson().toJson(mApplyAfterSaleFillInBean);
        //保存为本地缓存数据
        SharedPreferenceHandler.getInstance().setString("fillin_data_shared_key", mSaveJson);
        Log.e("vivi", "--mFillIIn_Json2---" + mSaveJson);
        //参数设置完毕
        Intent intent = new Intent();
        // The caller receives the same JSON under "data" together with RESULT_OK.
        intent.putExtra("data", mSaveJson);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 监听输入框事件，点击空白处关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is checked; CommonUtils decides whether the touch is outside the focused
        // input, and if so the soft keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The window's view tree gets the event first; only when nothing there consumes it does
        // the base Activity dispatch run.
        return getWindow().superDispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }
}
