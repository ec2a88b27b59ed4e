/*
 * Shows product reviews as rows: avatar, nickname, star score, date, and optional review text,
 * shop reply with its icon, purchased spec and a bottom text view. setData replaces the list and
 * triggers a full rebind. onBindViewHolder fills each row and decides which optional parts are
 * visible. Every optional part is set to visible or gone on each bind, so recycled rows never
 * carry over the previous review's state.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate.ProEvalOneBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.RatingBarView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.CircleImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.ArrayList;

public class ProductEvaluateAfapter extends RecyclerView.Adapter<ProductEvaluateAfapter.MyHolder> {

    private Context mContext;
    /**
     * This list is never reassigned, so it is never null; setData copies the caller's items into
     * it.
     */
    private ArrayList<ProEvalOneBean> mList = new ArrayList<>();

    public ProductEvaluateAfapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_evaluate, null);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Positions outside the list leave the holder untouched rather than throwing.
        if (position >= 0 && position < mList.size()) {
            ProEvalOneBean bean = mList.get(position);
            // A null or empty logo falls back to the default picture, so a recycled row does not
            // keep a previous reviewer's avatar.
            if (!TextUtils.isEmpty(bean.getUserLogo()))
                ImageManager.loadImg(bean.getUserLogo(), holder.civ_imgv_user_pic);
            else
                holder.civ_imgv_user_pic.setImageResource(R.mipmap.pic_default);
            holder.tv_user_nickname.setText(bean.getUserNick());
            // The score is passed straight to the rating bar, so its range is whatever setStar
            // accepts.
            holder.rb_progress.setStar(bean.getScore());
            holder.tv_eval_date.setText(bean.getCreateTime());
            if (!TextUtils.isEmpty(bean.getContent())) {
                holder.tv_eval_content.setVisibility(View.VISIBLE);
                holder.tv_eval_content.setText(bean.getContent());
            } else
                holder.tv_eval_content.setVisibility(View.GONE);

            // The reply is shown behind a fixed prefix, and the reply icon and the reply text
            // always appear and hide together.
            if (!TextUtils.isEmpty(bean.getReplyContent())) {
                holder.tv_eval_custom_feed.setText("乐富购回复：" + bean.getReplyContent());
                holder.imgv_eval_custom_feed_tip.setVisibility(View.VISIBLE);
                holder.tv_eval_custom_feed.setVisibility(View.VISIBLE);
            } else {
                holder.imgv_eval_custom_feed_tip.setVisibility(View.GONE);
                holder.tv_eval_custom_feed.setVisibility(View.GONE);
            }

            // A spec of "-" or "--" counts as no spec, the same as empty or null. For example,
            // "Red, L" is shown, while "--" hides the view.
            if (!TextUtils.isEmpty(bean.getSpec()) && !TextUtils.equals("-", bean.getSpec()) && !TextUtils.equals("--", bean.getSpec())) {
                holder.tv_eval_good_spec.setVisibility(View.VISIBLE);
                holder.tv_eval_good_spec.setText(bean.getSpec());
            } else
                holder.tv_eval_good_spec.setVisibility(View.GONE);

            // The bottom view hides only when content, reply and spec are all absent, with spec
            // judged by the same rule as above. For example, empty content, no reply and spec "-"
            // hide it, while any content keeps it shown.
            if (TextUtils.isEmpty(bean.getContent()) && TextUtils.isEmpty(bean.getReplyContent()) && (TextUtils.isEmpty(bean.getSpec()) || (!TextUtils.isEmpty(bean.getSpec()) && (TextUtils.equals("-", bean.getSpec()) || TextUtils.equals("--", bean.getSpec())))))
                holder.tv_botton_xian_write.setVisibility(View.GONE);
            else
                holder.tv_botton_xian_write.setVisibility(View.VISIBLE);

        }
    }

    /**
     * list must not be null, since addAll throws on null. Because the items are copied, later
     * changes to the caller's list do not reach the adapter until setData is called again.
     */
    public void setData(ArrayList<ProEvalOneBean> list) {
        this.mList.clear();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The nine view fields are filled by ButterKnife.bind in the constructor and are only usable
     * after that call.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_imgv_user_pic)
        CircleImageView civ_imgv_user_pic;
        @BindView(R.id.tv_user_nickname)
        TextView tv_user_nickname;
        @BindView(R.id.rb_progress)
        RatingBarView rb_progress;
        @BindView(R.id.tv_eval_date)
        TextView tv_eval_date;
        @BindView(R.id.tv_eval_content)
        TextView tv_eval_content;
        @BindView(R.id.imgv_eval_custom_feed_tip)
        ImageView imgv_eval_custom_feed_tip;
        @BindView(R.id.tv_eval_custom_feed)
        TextView tv_eval_custom_feed;
        @BindView(R.id.tv_eval_good_spec)
        TextView tv_eval_good_spec;
        @BindView(R.id.tv_botton_xian_write)
        TextView tv_botton_xian_write;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
