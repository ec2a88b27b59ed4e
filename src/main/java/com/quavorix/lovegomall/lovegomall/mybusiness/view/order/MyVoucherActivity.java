/*
 * Shows the vouchers of one order, taken from the "orderId" intent extra: a QR image and readable
 * redeem code on top, and a list of voucher items below. After initView prepares the list and
 * popup, initData asks MyVoucherPresenter for the vouchers. The presenter answers through
 * getMyVoucherSuccess or getMyVoucherError. Tapping an item asks for that voucher's detail,
 * throttled by lastClickBackTime, and the answer opens a centered popup over layout_main. The
 * order id stays in mOrderId because both requests need it.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.MYVoucherAdapater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.BRVouchDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.LGMyVoucherData;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.MyVoucherPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow.BRVoucherDettailPopWindow;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ZXingUtils;

import java.util.ArrayList;
import java.util.Date;

public class MyVoucherActivity extends BaseActivity<MyVoucherPresenter> implements IMyVoucherView {

    @BindView(R.id.layout_main)
    LinearLayout layout_main;
    @BindView(R.id.imgv_coupon_qr_code)
    ImageView imgv_coupon_qr_code;
    @BindView(R.id.tv_voucher_code)
    TextView tv_voucher_code;
    @BindView(R.id.recy_coupon)
    RecyclerView recy_coupon;


    /**
     * Holds the voucher items; replaced as a whole on each successful load.
     */
    private MYVoucherAdapater mAdapater;
    /**
     * Created once in initView and reused for every detail response, so each response just refills
     * its data before showing it.
     */
    private BRVoucherDettailPopWindow mDettailPopWindow;

    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Starts empty and is overwritten from the intent; detail requests reuse it, so they refer to
     * the same order as the list.
     */
    private String mOrderId="";

    @Override
    protected void initLisenners() {

    }

    @Override
    protected MyVoucherPresenter createPresenter() {
        return new MyVoucherPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_voucher;
    }

    @Override
    protected void initView() {
        setTitle("我的券包");
        mDettailPopWindow = new BRVoucherDettailPopWindow(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy_coupon.setLayoutManager(manager);

        recy_coupon.addItemDecoration(new MyItemDecoration(this, R.drawable.my_divider_voucher_bg));

        // LinearLayoutManager is already vertical by default, so setting it after attaching keeps
        // that layout.
        manager.setOrientation(LinearLayoutManager.VERTICAL);


        mAdapater = new MYVoucherAdapater(this);
        recy_coupon.setAdapter(mAdapater);

        mAdapater.setOnItemClickListener(new MYVoucherAdapater.OnItemClickListener() {
            @Override
            public void onItemClick(String voucherNum) {
                // ignore clicks within 2 seconds of the last handled one
                if((TimeUtils.date2Millis(new Date())-lastClickBackTime)>2000){
                    lastClickBackTime = TimeUtils.date2Millis(new Date());
                    voucherDetail(voucherNum);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // With no "orderId" extra (or an empty one) no request is sent and the screen stays
        // unfilled.
        mOrderId = getIntent().getStringExtra("orderId");
        if(!TextUtils.isEmpty(mOrderId)){

            getMyVoucher();
        }
    }

    /**
     * Only called once mOrderId is known to be non-empty.
     */
    public void getMyVoucher(){

        mPresenter.getMyVoucher(mOrderId);
    }

    @Override
    public void getMyVoucherSuccess(LGMyVoucherData data) {
        if(data!=null){
            // A positive voucher count draws the QR code at the image view's declared layout size;
            // otherwise a placeholder image and a "no usable vouchers" message are shown.
            if(data.getAllVocherNum()>0){
                Bitmap bitmap = ZXingUtils.createQRImage(data.getRedeemCode(),imgv_coupon_qr_code.getLayoutParams().width,imgv_coupon_qr_code.getLayoutParams().height);
                imgv_coupon_qr_code.setImageBitmap(bitmap);
                // The text line is only set when a code is present, and shows it upper-cased.
                if(!TextUtils.isEmpty(data.getRedeemCode())){
                    tv_voucher_code.setText("兑换码："+data.getRedeemCode().toUpperCase());
                }
            }else{
                tv_voucher_code.setText("当前订单无可使用消费券");
                imgv_coupon_qr_code.setImageResource(R.mipmap.voucher_no_user_img);
            }
            // The list is filled in both branches, so sku rows appear even when no voucher is
            // usable.
            mAdapater.setData(data.getRockOrderSkuDtos());
        }
    }

    @Override
    public void getMyVoucherError(String errorMsg) {
        // Errors only show a toast; the views keep whatever they showed before.
        ToastUtil.showToastMessage(this,errorMsg);
    }

    /**
     * Millisecond time of the last detail request; starting at 0 lets the first tap through. A tap
     * at t passes, one at t+1500 is dropped, and one at t+2500 passes again.
     */
    private long lastClickBackTime = 0;

    public void voucherDetail(String voucherNum){
        // An empty voucher number sends no request.
        if(!TextUtils.isEmpty(voucherNum)){
            mPresenter.voucherDetail(mOrderId,voucherNum);
        }
    }

    @Override
    public void voucherDetailSuccess(ArrayList<BRVouchDetailBean> data) {
        // The popup opens in both cases; an empty or missing detail list just shows it with null
        // data.
        if(data!=null&&data.size()>0){
            mDettailPopWindow.setData(data);
            // When the window is a PopupWindow, GrowingIO's VdsAgent makes the show call so the
            // SDK can record it; otherwise the window's own showAtLocation is used.
            if (!(mDettailPopWindow instanceof PopupWindow)) {
                mDettailPopWindow.showAtLocation(layout_main, Gravity.CENTER,0,0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) mDettailPopWindow, layout_main, Gravity.CENTER,0,0);
            }
        }else{
            mDettailPopWindow.setData(null);
            if (!(mDettailPopWindow instanceof PopupWindow)) {
                mDettailPopWindow.showAtLocation(layout_main, Gravity.CENTER,0,0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) mDettailPopWindow, layout_main, Gravity.CENTER,0,0);
            }
        }
    }

    @Override
    public void voucherDetailError(String errorMsg) {
        // A failed detail request shows a toast and opens no popup.
        ToastUtil.showToastMessage(this,errorMsg);
    }
}
