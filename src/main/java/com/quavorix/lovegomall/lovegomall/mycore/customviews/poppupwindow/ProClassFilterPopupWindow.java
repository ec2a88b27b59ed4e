/*
 * Shows a full-screen filter panel that slides in and pairs two price inputs with a list of
 * classification filters drawn by ProclassifyPopFilterAdapter. Callers fill the list through
 * refreshData and the refresh*TypeData methods, and set a ProClassFilterDelegate to receive
 * results. Taps on a group's top area are passed to the delegate's brandIndexWindowPop. Every
 * close through dismiss() parses the two prices, puts them in order and sends them to
 * refreshProClassFilterData together with a copy of the adapter's selections. Opening through
 * showAtLocation dims the activity to half alpha, and the dismiss listener restores full alpha.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProclassifyPopFilterAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ComIdValueBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassifyBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGSaleAreaItem;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProClassFilterPopupWindow extends PopupWindow implements View.OnClickListener, ProclassifyPopFilterAdapter.OnProclassifyAdapterListener {

    private View popView;
    private AppCompatActivity mContext;
    /**
     * Holds the last list given to refreshData, with empty groups removed. It stays null until
     * then, and while it is null the reset button skips the adapter reset.
     */
    List<ProClassifyBean> changedProClassifyBean;
    private RecyclerView rcy_filter_other;
    private ProclassifyPopFilterAdapter proclassifyPopFilterAdapter;
    private TextView filter_init_choice;
    private TextView filter_confirm_choice;
    /**
     * Receives filter results and header taps. When it is null, dismiss() skips all price parsing
     * and reports nothing.
     */
    private ProClassFilterDelegate proClassFilterDelegate;
    private EditText et_filter_price_low;
    private EditText et_filter_price_high;

    public interface ProClassFilterDelegate{
        /**
         * Called when a filter group's top area is tapped, with the same arguments the adapter
         * passed to onTopLayoutClick.
         */
        void brandIndexWindowPop(ComIdValueBean[] comIdValueBeans, List<String> allItemComBeanList, String filterText, String pageId);

        /**
         * Receives the price bounds after dismiss() has normalised them, where -1 can still mark
         * an empty side, plus a fresh copy of the adapter's selections.
         */
        void refreshProClassFilterData(float filter_price_low, float filter_price_high, Map<String, String> filterParamsMap);
    }

    public void setOnProClassFilterDelegate(ProClassFilterDelegate proClassFilterDelegate){
        this.proClassFilterDelegate = proClassFilterDelegate;
    }
    public ProClassFilterPopupWindow(AppCompatActivity activity) {
        this.mContext = activity;
        // initView must run before initPop because initPop installs popView as the content, and
        // only initView inflates popView and finds rcy_filter_other, which is used below.
        initView();
        initPop();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcy_filter_other.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter starts with an empty list; real content arrives later through refreshData.
        proclassifyPopFilterAdapter = new ProclassifyPopFilterAdapter(mContext, new ArrayList<ProClassifyBean>());
        proclassifyPopFilterAdapter.setOnProclassifyAdapter(this);
        rcy_filter_other.setAdapter(proclassifyPopFilterAdapter);
    }

    private void initView() {
        popView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_rightcontent_one, null);
        filter_init_choice = (TextView) popView.findViewById(R.id.filter_init_choice);
        filter_confirm_choice = (TextView) popView.findViewById(R.id.filter_confirm_choice);
        rcy_filter_other = (RecyclerView) popView.findViewById(R.id.rcy_filter_other);
        et_filter_price_low = (EditText) popView.findViewById(R.id.et_filter_price_low);
        et_filter_price_high = (EditText) popView.findViewById(R.id.et_filter_price_high);
        ButterKnife.bind(this, popView);
        initListener();
    }

    private void initListener() {
        filter_init_choice.setOnClickListener(this);
        filter_confirm_choice.setOnClickListener(this);
        //透明区域
        LinearLayout ll_filter_left = (LinearLayout)popView.findViewById(R.id.lv_filter_left);
        ll_filter_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

    }

    /**
     * 设置popupwindow的样式
     */
    private void initPop() {
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A non-null background lets the focusable window close on outside touches and back
        // presses, and those closes also run the overridden dismiss().
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.pop_anim_right_style);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                TempUtils.setBackgroundAlpha(mContext, 1.0f);//设置屏幕透明度
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.filter_confirm_choice:
                // Confirm only closes the window; the filter is reported inside dismiss().
                dismiss();
                break;
            case R.id.filter_init_choice:
                // Reset clears the shared selection state in CommonConstant, empties both price
                // fields and resets the adapter. It leaves the window open, and nothing is
                // reported until the window closes.
                CommonConstant.saveInstanceProClassifyItemMap = null;
                CommonConstant.saveInstanceComIdValueMap = null;
                CommonConstant.selectMap = new HashMap<>();
                CommonConstant.isNoParamsMap = new HashMap<>();
                et_filter_price_low.setText("");
                et_filter_price_high.setText("");
                resetTypeData();
                break;
        }
    }

    /**
     * 是否处理屏幕比例  透明效果
     * @param parent
     * @param gravity
     * @param x
     * @param y
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        TempUtils.setBackgroundAlpha(mContext, 0.5f);//设置屏幕透明度
    }

    public void refreshData(List<ProClassifyBean> proClassifyBean) {
        // A null list is ignored, and the adapter keeps what it already shows.
        if (proClassifyBean == null){
            return ;
        }
        changedProClassifyBean = removeEmptyBeans(proClassifyBean);
        proclassifyPopFilterAdapter.refreshData(changedProClassifyBean);
    }

    private List<ProClassifyBean> removeEmptyBeans(List<ProClassifyBean> proClassifyBean){
        List<ProClassifyBean> changedList = new ArrayList<>();
        for (ProClassifyBean classifyBean : proClassifyBean){
            // Keeps only groups whose item list is non-null and non-empty. For example, groups
            // with 2 items, 0 items and a null list give a one-element list.
            if (classifyBean.getItemList() != null && classifyBean.getItemList().size() > 0){
                changedList.add(classifyBean);
            }
        }
        return changedList;
    }
    @Override
    public void onTopLayoutClick(ComIdValueBean[] comIdValueBeans, List<String> allItemComBeanList, String filterText, String pageId) {
        if (proClassFilterDelegate != null){
            proClassFilterDelegate.brandIndexWindowPop(comIdValueBeans, allItemComBeanList, filterText, pageId);
        }
    }

    public void refreshTypeData(List<String > prClassifyTypes, String prClassifyTypeName,
                                String pageId){
        // Makes the same adapter call as refreshAreaTypeData, but passes no sale-area map.
        proclassifyPopFilterAdapter.refreshTypeData(prClassifyTypes, prClassifyTypeName,pageId, null);
    }

    public void refreshAreaTypeData(List<String> allItemComBeanList, String filterText, String pageId, Map<String, List<LGSaleAreaItem>> comIdProSaleAreaBeanList) {
        proclassifyPopFilterAdapter.refreshTypeData(allItemComBeanList, filterText, pageId, comIdProSaleAreaBeanList);
    }

    private void resetTypeData(){
        // Skipped until refreshData has delivered a list at least once.
        if (changedProClassifyBean != null){
            proclassifyPopFilterAdapter.resetData();
        }
    }

    @Override
    public void dismiss() {
        // The window is closed first, so it is also closed on the error path below.
        super.dismiss();
        if (proClassFilterDelegate != null){
            String filter_price_low = et_filter_price_low.getText().toString();
            String filter_price_high = et_filter_price_high.getText().toString();
            // -1 stands for a field left empty.
            float filterPriceLow = -1f;
            float filterPriceHigh = -1f;
            try {
                if (!TextUtils.isEmpty(filter_price_low)) {
                    filterPriceLow = Float.parseFloat(filter_price_low);
                }
                if (!TextUtils.isEmpty(filter_price_high)) {
                    filterPriceHigh = Float.parseFloat(filter_price_high);
                }
            } catch (Exception e) {
                ToastUtil.showAlertToast(mContext,"填写价格区间有误");
                return;
            }

            //有区间比较
            if (filterPriceLow >= 0 && filterPriceHigh > filterPriceLow) {
                proClassFilterDelegate.refreshProClassFilterData(filterPriceLow, filterPriceHigh, getFilterMap());
            } else if (filterPriceLow >= 0 && filterPriceLow >= filterPriceHigh){
                if (filterPriceHigh!=-1f){
                    // Reversed bounds are swapped both on screen and in the report: low 80 and
                    // high 20 become fields 20 and 80 and report (20, 80). The fields are written
                    // as truncated ints, so 80.5 shows as 80 while the report keeps 80.5.
                    et_filter_price_low.setText(String.valueOf((int)filterPriceHigh));
                    et_filter_price_high.setText(String.valueOf((int)filterPriceLow));
                    proClassFilterDelegate.refreshProClassFilterData(filterPriceHigh, filterPriceLow, getFilterMap());
                }else {
                    // Only low set: low 30 with an empty high reports (30, -1).
                    proClassFilterDelegate.refreshProClassFilterData(filterPriceLow, filterPriceHigh, getFilterMap());
                }
            } else if (filterPriceLow < 0 && filterPriceHigh > 0){
                // Only high set: an empty low and high 100 report (0, 100).
                proClassFilterDelegate.refreshProClassFilterData(0, filterPriceHigh, getFilterMap());
            } else if (filterPriceLow < 0 && filterPriceHigh < 0){
                // Both fields empty reach this branch and report (-1, -1).
                proClassFilterDelegate.refreshProClassFilterData(filterPriceLow, filterPriceHigh, getFilterMap());
            }
            else {
                // The remaining case is low below zero with high exactly 0, for example an empty
                // low and high 0, which reports (0, 0).
                proClassFilterDelegate.refreshProClassFilterData(0, 0, getFilterMap());
            }
        }
    }

    private Map<String, String> getFilterMap() {
        Map<String, String> filter = new HashMap<>();
        // Copies the adapter's current selections into a new map for each report.
        filter.putAll(proclassifyPopFilterAdapter.getFilterMap());
        return filter;
    }
}
