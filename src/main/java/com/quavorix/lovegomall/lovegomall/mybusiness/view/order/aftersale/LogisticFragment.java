/*
 * Renders the logistics of one parcel from a LookLogisticsBean that newInstance places in the
 * fragment arguments. All the work happens in initView; initData and initListener do nothing. It
 * shows the company and waybill number, lists the parcel's SKUs horizontally, and looks the status
 * text up in a fixed table. The trace list is parsed from a JSON string with Gson, and an
 * empty-trace message appears whenever no trace entries result.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.order.aftersale;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.LogisticListAdater;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.order.aftersale.LogisticsSkusAdater;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LogisticItemBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.aftersale.LookLogisticsBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.order.aftersale.LogisticFragmentPresenter;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseFragment;

import java.util.ArrayList;

/**
 * 物流详情：一个包裹的物流公司、运单号、状态、商品及物流轨迹
 */
public class LogisticFragment extends BaseFragment<LogisticFragmentPresenter> implements ILogisticFragmentView {

    /**
     * Indexed by the trace's logisticsStatus: 0 gives 运输中, 3 gives 已签收, 6 gives 退回; any value
     * outside 0 to 6 shows an empty status.
     */
    private static final String[] STATES = {"运输中", "已揽件", "疑难件", "已签收", "退签", "派件中", "退回"};

    private LookLogisticsBean mLogisticsBean;

    /**
     * The bean travels in the arguments Bundle, so it must be Serializable, and the framework
     * restores it when it re-creates the fragment.
     */
    public static LogisticFragment newInstance(LookLogisticsBean bean) {
        LogisticFragment fragment = new LogisticFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("LookLogisticsBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LogisticFragmentPresenter createPresenter() {
        return new LogisticFragmentPresenter();
    }

    @Override
    protected int getResourceId() {
        return R.layout.fragment_logistic;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            mLogisticsBean = (LookLogisticsBean) getArguments().getSerializable("LookLogisticsBean");
        }
        TextView tvCompany = (TextView) view.findViewById(R.id.tv_logistic_company);
        TextView tvNo = (TextView) view.findViewById(R.id.tv_logistic_no);
        TextView tvState = (TextView) view.findViewById(R.id.tv_logistic_state);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_logistic_empty);
        RecyclerView rcySkus = (RecyclerView) view.findViewById(R.id.rcy_logistic_skus);
        RecyclerView rcyTraces = (RecyclerView) view.findViewById(R.id.rcy_logistic_traces);
        rcySkus.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcyTraces.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the trace list hands its scrolling to the parent
        // rather than scrolling on its own.
        rcyTraces.setNestedScrollingEnabled(false);
        LogisticsSkusAdater skusAdater = new LogisticsSkusAdater(getActivity());
        LogisticListAdater listAdater = new LogisticListAdater(getActivity());
        rcySkus.setAdapter(skusAdater);
        rcyTraces.setAdapter(listAdater);
        // The adapters are attached before this return, so both lists always have an adapter;
        // without a bean the texts and the empty view keep their layout defaults.
        if (mLogisticsBean == null) {
            return;
        }
        // A null or empty company or number leaves only the label, e.g. "物流公司：".
        tvCompany.setText("物流公司：" + (TextUtils.isEmpty(mLogisticsBean.getCompany()) ? "" : mLogisticsBean.getCompany()));
        tvNo.setText("运单号：" + (TextUtils.isEmpty(mLogisticsBean.getLogisticsNo()) ? "" : mLogisticsBean.getLogisticsNo()));
        if (mLogisticsBean.getLogisticsNoSkus() != null) {
            skusAdater.setData(mLogisticsBean.getLogisticsNoSkus());
        }
        ArrayList<LogisticItemBean> traces = new ArrayList<>();
        if (mLogisticsBean.getLogisticsTraces() != null) {
            int state = mLogisticsBean.getLogisticsTraces().getLogisticsStatus();
            // The status is only set when a trace object exists; with no trace object the state
            // view keeps its layout text.
            tvState.setText("物流状态：" + (state >= 0 && state < STATES.length ? STATES[state] : ""));
            String trace = mLogisticsBean.getLogisticsTraces().getTrace();
            if (!TextUtils.isEmpty(trace)) {
                try {
                    // A TypeToken keeps the generic element type for Gson. Malformed JSON throws a
                    // RuntimeException, which is caught, leaving the trace list empty.
                    ArrayList<LogisticItemBean> list = new Gson().fromJson(trace, new TypeToken<ArrayList<LogisticItemBean>>() {
                    }.getType());
                    if (list != null) {
                        traces.addAll(list);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        listAdater.setData(traces);
        // The empty message shows for a missing trace object, an empty trace string, malformed
        // JSON or "[]".
        tvEmpty.setVisibility(traces.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
