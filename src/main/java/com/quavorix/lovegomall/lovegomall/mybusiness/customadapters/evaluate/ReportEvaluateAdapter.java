/*
 * Shows one editable evaluation row per ReportEvalData item and writes every user change back into
 * that same item, so the list itself holds the form's state. Binding loads the picture and name,
 * sets the star rating, swaps in a fresh text watcher for the comment box and wires the anonymous
 * toggle. Each listener captures the bound position and updates mList at that index. setData
 * replaces the list and redraws every row, so callers read the edited values from the list they
 * passed in.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.evaluate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ReportEvalData;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.RatingBarView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;

public class ReportEvaluateAdapter extends RecyclerView.Adapter<ReportEvaluateAdapter.MyHodleView>{

    private Context mContext;
    /**
     * Starts empty so rows can be counted before setData is called. setData may later store null,
     * which counts as no rows.
     */
    private ArrayList<ReportEvalData> mList = new ArrayList<ReportEvalData>();

    public ReportEvaluateAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ReportEvaluateAdapter.MyHodleView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_evaluate,null);
        MyHodleView viewHolder = new MyHodleView(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ReportEvaluateAdapter.MyHodleView holder, final int position) {
        // A bind outside the current list leaves the holder showing whatever it had.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        final ReportEvalData evalData = mList.get(position);
        ImageManager.loadImg(evalData.getMainImg(), holder.imgv_goods_pic);
        holder.tv_goods_name.setText(evalData.getSkuName());
        // A score below 1 counts as unrated. The bar shows five stars and the item is set to 5, so
        // an untouched row is kept with a score of 5 rather than 0.
        if (evalData.getScore() < 1) {
            holder.rb_goods_evaluate.setStar(5);
            mList.get(position).setScore(5);
        } else {
            holder.rb_goods_evaluate.setStar(evalData.getScore());
        }
        holder.rb_goods_evaluate.setClickable(true);
        // The rating bar reports a float and the cast drops any fraction, so 3.5 is stored as 3.
        holder.rb_goods_evaluate.setOnRatingChangeListener(new RatingBarView.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                mList.get(position).setScore((int)RatingCount);
            }
        });
        // a recycled holder still carries the watcher of its previous position
        if (holder.contentWatcher != null) {
            holder.edit_report_evaluate_msg.removeTextChangedListener(holder.contentWatcher);
        }
        // The text is set while no watcher is attached, so filling the box does not write back
        // into the list.
        holder.edit_report_evaluate_msg.setText(evalData.getContent());
        holder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skips the write if the list has been replaced by null or by one too short for
                // this row's position.
                if (mList == null || mList.size() <= position) {
                    return;
                }
                mList.get(position).setContent(editable.toString());
            }
        };
        holder.edit_report_evaluate_msg.addTextChangedListener(holder.contentWatcher);

        // An isAnonymous of 0 shows the checked image and any other value shows the unchecked one.
        // The click handler flips between 0 and 1 and keeps the same image pairing.
        if (evalData.getIsAnonymous() == 0) {
            holder.imgv_is_anonymous_eval.setImageResource(R.mipmap.eval_check_img);
        } else {
            holder.imgv_is_anonymous_eval.setImageResource(R.mipmap.eval_no_check_img);
        }
        holder.rel_is_anonymous_eval.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // evalData is the same object as mList.get(position), so this reads the value the
                // previous click stored, and each click toggles it.
                if (evalData.getIsAnonymous() == 0) {
                    holder.imgv_is_anonymous_eval.setImageResource(R.mipmap.eval_no_check_img);
                    mList.get(position).setIsAnonymous(1);
                } else {
                    holder.imgv_is_anonymous_eval.setImageResource(R.mipmap.eval_check_img);
                    mList.get(position).setIsAnonymous(0);
                }
            }
        });
    }

    public void setData(ArrayList<ReportEvalData> datas) {
        this.mList = datas;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills the view fields. contentWatcher holds the watcher last added to the
     * comment box so that the next bind can remove it.
     */
    class MyHodleView extends RecyclerView.ViewHolder {

        @BindView(R.id.imgv_goods_pic)
        ImageView imgv_goods_pic;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.rb_goods_evaluate)
        RatingBarView rb_goods_evaluate;
        @BindView(R.id.edit_report_evaluate_msg)
        EditText edit_report_evaluate_msg;
        @BindView(R.id.rel_is_anonymous_eval)
        RelativeLayout rel_is_anonymous_eval;
        @BindView(R.id.imgv_is_anonymous_eval)
        ImageView imgv_is_anonymous_eval;
        TextWatcher contentWatcher;

        public MyHodleView(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
