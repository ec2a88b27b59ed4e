/*
 * Shows a product's activity tags in a bottom popup that fills the screen width at a fixed height
 * of 1000 pixels. The constructor inflates the layout and wires the list and close controls before
 * initPop installs that view, so the order of those two calls matters. Callers push tags in
 * through resetProductActities. Showing the popup dims the host window to half opacity, and
 * dismissal, by the close controls or a touch outside, restores it to full.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product.ProductlabelAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductTag;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

//商品活动标签
public class ProductLabelPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Host activity; its window attributes are changed to dim and restore the background.
     */
    private Activity mContext;
    private ImageView imgv_delete;

    private View popView;
    private ProductlabelAdapter mProductlabelAdapter;
    private RecyclerView recy_label;
    private LinearLayout ll_label_delete;
    /**
     * Starts empty so the adapter has a list before any tags arrive; on reset the field is
     * replaced by the caller's list.
     */
    private List<LGProductTag> productActList = new ArrayList<>();

    public ProductLabelPopupWindow(AppCompatActivity context) {
        super(context);
        this.mContext = context;
        initView();
        initPop();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this.mContext);
        popView = inflater.inflate(R.layout.popupwindow_product_label, null);
        imgv_delete = (ImageView) popView.findViewById(R.id.imgv_label_delete);
        recy_label = (RecyclerView) popView.findViewById(R.id.recy_label_message);
        ll_label_delete = (LinearLayout) popView.findViewById(R.id.ll_label_delete);

        imgv_delete.setOnClickListener(this);
        ll_label_delete.setOnClickListener(this);

        //设置RecyclerView的高度固定
        recy_label.setHasFixedSize(true);
        recy_label.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        recy_label.addItemDecoration(itemDecoration);

        mProductlabelAdapter = new ProductlabelAdapter(productActList);
        recy_label.setAdapter(mProductlabelAdapter);

    }

    //复位商品标签数据
    public void resetProductActities(List<LGProductTag> articleList){
        // A null or empty list is ignored, so the previously shown tags stay on screen.
        if (articleList != null && articleList.size() > 0) {

            this.productActList = articleList;

            //数据源变了
            mProductlabelAdapter.setNewData(this.productActList);

        }
    }

    private void initPop() {
        this.setContentView(popView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(1000);
        this.setFocusable(true);
        //点击外部关闭popuWindow
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.pop_anim_bottom_style);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied in showAtLocation.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the host window's alpha, where 1 is opaque and lower values dim it; in this class only
     * the dismiss listener calls it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp;
        lp = this.mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.mContext.getWindow().setAttributes(lp);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the popup acts on it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The delete icon and its surrounding row both just close the popup.
            case R.id.imgv_label_delete:
            case R.id.ll_label_delete:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims only after the show call returns, so a show that throws leaves the window undimmed.
        super.showAtLocation(parent, gravity, x, y);
        TempUtils.setBackgroundAlpha(this.mContext,0.5f);
    }




}
