/*
 * Binds a list of LGColumeXCoorBean items to vertical bar rows in a RecyclerView. Each bar's
 * height is its percent times a measured height, and bars are red or yellow by even or odd
 * position. Selection lives in each bean's checked flag. setSingleItemClick marks exactly one bean
 * as checked and refreshes the old and new rows, and onBindViewHolder shows the value text at full
 * opacity only for checked or biggest beans. Bar clicks are not applied here but passed to the
 * registered delegate as a position.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class LGColumeVerticalAdapter extends RecyclerView.Adapter<LGColumeVerticalAdapter.MyViewHolder> {
    private Context mContext;
    private LGColumeVerticalAdapterDelegate delegate;
    /**
     * Height in pixels available to a full bar; while it is 0 or less, onBindViewHolder leaves
     * each bar's layout height as inflated.
     */
    private int messaueHeight = 0;
    private List<LGColumeXCoorBean> columeXCoorBeanList;

    /**
     * Only stored, with no row refresh, so it applies to rows bound after this call.
     */
    public void setMessaueHeight(int messaueHeight) {
        this.messaueHeight = messaueHeight;
    }

    /**
     * A null list is replaced with an empty one so getItemCount can call size without a null
     * check.
     */
    public LGColumeVerticalAdapter(Context context, List<LGColumeXCoorBean> columeXCoorBeans) {
        this.mContext = context;
        this.columeXCoorBeanList = columeXCoorBeans;
        if (columeXCoorBeans == null) {
            this.columeXCoorBeanList = new ArrayList<>();
        }
    }

    /**
     * Index from the previous setSingleItemClick call, or -1 before the first, so that row can be
     * refreshed when the selection moves.
     */
    private int preIndex = -1;
    /**
     * Picks which ConvertUtils formatter renders the value text; like setMessaueHeight, it does
     * not refresh rows by itself.
     */
    private boolean isInterger = false;

    public void setInterger(boolean interger) {
        isInterger = interger;
    }

    /**
     * Replaces the backing list and rebinds every row; preIndex is kept, so the next
     * setSingleItemClick still refreshes the old index.
     */
    public void setColumeXCoorBeanList(List<LGColumeXCoorBean> columeXCoorBeanList) {
        this.columeXCoorBeanList = columeXCoorBeanList;
        notifyDataSetChanged();
    }

    public void regisDelegate(LGColumeVerticalAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Out-of-range or null-list input returns with nothing changed. Example: with preIndex 2 and
     * index 5, rows 2 and 5 are refreshed; on the first call preIndex starts equal to index, so
     * only that row is refreshed.
     */
    public void setSingleItemClick(int index) {
        if (columeXCoorBeanList == null) {
            return;
        }
        if (index < 0 || index >= columeXCoorBeanList.size()) {
            return;
        }
        // Locks on the list object itself while the checked flags are rewritten.
        synchronized (columeXCoorBeanList) {
            for (int i = 0; i < columeXCoorBeanList.size(); i++) {
                if (i == index) {
                    columeXCoorBeanList.get(i).setxCoorChecked(true);
                } else {
                    columeXCoorBeanList.get(i).setxCoorChecked(false);
                }
            }
        }
        if (preIndex == -1) {
            preIndex = index;
        }
        notifyItemChanged(preIndex);
        if (preIndex != index) {
            notifyItemChanged(index);
        }
        preIndex = index;
    }

    /**
     * Shared helper that runs the height animation on bars bound in the highlighted state.
     */
    AnimatorUtil animatorUtil = new AnimatorUtil();

    @Override
    public int getItemCount() {
        return columeXCoorBeanList.size();
    }

    @Override
    public LGColumeVerticalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_colume_gradient_vertical, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Holds the last clicked position just before it is handed to the delegate.
     */
    private int selectHightIndex = 0;

    @Override
    public void onBindViewHolder(LGColumeVerticalAdapter.MyViewHolder holder, final int position) {
        if (position < 0 || position >= columeXCoorBeanList.size()) {
            return;
        }
        LGColumeXCoorBean columeXCoorBean = columeXCoorBeanList.get(position);
        holder.tv_colume_x_label.setText(columeXCoorBean.getxCoorLabel());
        // Bar height = messaueHeight × percent, truncated to int; e.g. 400 × 0.35 gives 140 px.
        if (messaueHeight > 0) {
            int createHight = (int) (messaueHeight * columeXCoorBean.getxCoorPercent());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.view_colume_chart.getLayoutParams();
            params.height = createHight;
            holder.view_colume_chart.setLayoutParams(params);
        }
        String xCoorValueStr;
        if (isInterger) {
            xCoorValueStr = ConvertUtils.getNumTransToWanInterger(columeXCoorBean.getxCoorValue());
        } else {
            xCoorValueStr = ConvertUtils.getNumTransToWanInt(columeXCoorBean.getxCoorValue());
        }
        // Even positions use the red drawable and odd ones the yellow; apart from that the two
        // branches behave the same.
        if (position % 2 == 0) {
            holder.view_colume_chart.setBackground(mContext.getResources().getDrawable(R.drawable.shape_colume_red));
            // Beans that are neither checked nor biggest get a hidden value and half opacity; the
            // text is still set so the row is ready if it is shown.
            if (!columeXCoorBean.isxCoorChecked() && !columeXCoorBean.isBiggest()) {
                holder.tv_colume_value.setVisibility(View.GONE);
                holder.tv_colume_value.setText(xCoorValueStr);
                holder.view_colume_chart.setAlpha(0.5f);
            } else {
                holder.tv_colume_value.setVisibility(View.VISIBLE);
                holder.tv_colume_value.setText(xCoorValueStr);
                holder.view_colume_chart.setAlpha(1.0f);
                // The condition reduces to "not biggest, or checked", so a biggest bar that is not
                // checked is highlighted but not animated. The cast requires mContext to be an
                // Activity.
                if (!columeXCoorBean.isBiggest() || (columeXCoorBean.isBiggest() && columeXCoorBean.isxCoorChecked())) {
                    animatorUtil.animHeightToView((Activity) mContext, holder.view_colume_chart, 1000);
                }
            }
        } else {
            holder.view_colume_chart.setBackground(mContext.getResources().getDrawable(R.drawable.shape_colume_yellow));
            if (!columeXCoorBean.isxCoorChecked() && !columeXCoorBean.isBiggest()) {
                holder.tv_colume_value.setText(xCoorValueStr);
                holder.tv_colume_value.setVisibility(View.GONE);
                holder.view_colume_chart.setAlpha(0.5f);
            } else {
                holder.tv_colume_value.setVisibility(View.VISIBLE);
                holder.tv_colume_value.setText(xCoorValueStr);
                holder.view_colume_chart.setAlpha(1.0f);
                if (!columeXCoorBean.isBiggest() || (columeXCoorBean.isBiggest() && columeXCoorBean.isxCoorChecked())) {
                    animatorUtil.animHeightToView((Activity) mContext, holder.view_colume_chart, 1000);
                }
            }
        }
        // position is captured at bind time; a click does nothing unless a delegate is registered.
        holder.view_colume_chart.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO VdsAgent instrumentation before it is
                // handled.
                VdsAgent.onClick(this, v);
                if (delegate != null) {
                    selectHightIndex = position;
                    delegate.onItemClick(selectHightIndex);
                }

            }
        });
    }

    /**
     * Caches the bar container, value label and x label from item_colume_gradient_vertical.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout view_colume_chart;
        TextView tv_colume_value;
        TextView tv_colume_x_label;

        public MyViewHolder(View view) {
            super(view);
            view_colume_chart = view.findViewById(R.id.view_colume_chart);
            tv_colume_value = view.findViewById(R.id.tv_colume_value);
            tv_colume_x_label = view.findViewById(R.id.tv_colume_x_label);
        }
    }


    /**
     * Receives the adapter position of a clicked bar.
     */
    public interface LGColumeVerticalAdapterDelegate {
        void onItemClick(int index);
    }
}
