/*
 * Shows ThematicSecondSkusBean items as RecyclerView rows whose image area is sized from the
 * screen width, with name, price, estimated earnings, sold-out state, activity tags and corner
 * badge images. The constructor reads the screen width once from the Activity context and creates
 * a GoodsDetailDataManager. onCreateViewHolder inflates item_thematic_second, MyViewHodle binds
 * its fields through ButterKnife, and onBindViewHolder fills each row from mList. Clicks go with
 * the row position to an OnItemClickListener set by the caller. setData replaces the list and
 * redraws everything, while setInsertData replaces it and announces only the tail.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.thematic;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify.ProActivityTagAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic.ThematicSecondSkusBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题的活动适配器
 */
public class ThematicSecondAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Owned by the adapter: setData and setInsertData copy items into it instead of keeping the
     * caller's list.
     */
    private ArrayList<ThematicSecondSkusBean> mList = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Screen width in pixels, read once in the constructor and reused for every bind.
     */
    private int mWidthPixels;
    GoodsDetailDataManager goodsDetailDataManager;

    public ThematicSecondAdapter(Context context) {
        mContext = context;
        mWidthPixels = getSacnWidth();

        goodsDetailDataManager=new GoodsDetailDataManager();
    }

    /**
     * Casts the context to Activity, so building the adapter with any other Context throws
     * ClassCastException.
     */
    public int getSacnWidth() {
        WindowManager home = ((Activity) mContext).getWindowManager();
        DisplayMetrics screen = new DisplayMetrics();
        home.getDefaultDisplay().getMetrics(screen);

        return screen.widthPixels;
    }

    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        else return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type and layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_thematic_second, null);
        return new MyViewHodle(item);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position < 0 || position >= mList.size())
            return;
        ThematicSecondSkusBean skusBean = mList.get(position);

        // On a 1080-px-wide screen, integer division gives (1080 - 7) / 2 = 536, so the picture
        // becomes 536 by 536 and its container 536 high at full width, because the -300 and +300
        // cancel out. Sizing is skipped only when the width is under 2 pixels.
        if (mWidthPixels / 2 > 0) {
            ((MyViewHodle) holder).rel_produce_goods_img.getLayoutParams().height = (mWidthPixels - 7) / 2 - 300 + 300;
            ((MyViewHodle) holder).rel_produce_goods_img.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((MyViewHodle) holder).rel_produce_goods_img.setLayoutParams(((MyViewHodle) holder).rel_produce_goods_img.getLayoutParams());

            ((MyViewHodle) holder).imgv_pro_pic.getLayoutParams().height = (mWidthPixels - 7) / 2;
            ((MyViewHodle) holder).imgv_pro_pic.getLayoutParams().width = (mWidthPixels - 7) / 2;
            ((MyViewHodle) holder).imgv_pro_pic.setLayoutParams(((MyViewHodle) holder).imgv_pro_pic.getLayoutParams());
        }

        // The loader is called with whatever mainImg holds, so a recycled view always receives
        // this item's image source.
        String mainImg = mList.get(position).getMainImg();
        ImageManager.loadImg(mainImg, ((MyViewHodle) holder).imgv_pro_pic);

        (((MyViewHodle) holder).tv_product_name).setText(mList.get(position).getSkuName());

        // A quantity of 0 or below shows the sold-out overlay.
        if (mList.get(position).getQuantity() > 0) {
            (((MyViewHodle) holder).tv_goods_sold_out_v).setVisibility(View.GONE);
        } else {
            (((MyViewHodle) holder).tv_goods_sold_out_v).setVisibility(View.VISIBLE);
        }

        //活动标签
        if (skusBean.getIsNewRedPackage() == 1) {
            (((MyViewHodle) holder).imgv_activity_label).setVisibility(View.VISIBLE);
        } else {
            (((MyViewHodle) holder).imgv_activity_label).setVisibility(View.GONE);
        }


        (((MyViewHodle) holder).rv_product_discount).setVisibility(View.VISIBLE);
        //预计赚
        if (skusBean.getBrokerage() > 0) {
            (((MyViewHodle) holder).tv_product_price_old).setVisibility(View.VISIBLE);
            (((MyViewHodle) holder).tv_product_price_old).setText("预计赚 ¥ " + ConvertUtils.getPriceFloatFormat(skusBean.getBrokerage()));
        } else {
            (((MyViewHodle) holder).tv_product_price_old).setVisibility(View.GONE);
        }
        //秒杀的话 使用秒杀价格
        if (skusBean != null && skusBean.getActivityType() == 5) {
            (((MyViewHodle) holder).tv_product_price).setText(TempUtils
                    .getDifferentSizePriceStrLabel(skusBean.getSpecPrice(),
                            mContext.getResources().getDimensionPixelOffset(R.dimen.px32)));
        } else {
            (((MyViewHodle) holder).tv_product_price).setText(TempUtils
                    .getDifferentSizePriceStrLabel(skusBean.getSalePrice(),
                            mContext.getResources().getDimensionPixelOffset(R.dimen.px32)));
        }

        // Without tags, the tag area becomes INVISIBLE and keeps its space, overriding the VISIBLE
        // set just above.
        if (skusBean.getActivityTags() != null && skusBean.getActivityTags().size() > 0) {
            //商品的活动标签
            (((MyViewHodle) holder).rv_product_discount).setVisibility(View.VISIBLE);
            ((MyViewHodle) holder).bindActivityData(skusBean.getActivityTags());
        } else {
            (((MyViewHodle) holder).rv_product_discount).setVisibility(View.INVISIBLE);
        }

        //商品的角标
        List<String> rightCornerTagList=goodsDetailDataManager.getRightCornerTagList(skusBean.getActivityTags());
        // The container is cleared before corner images are added on each bind.
        ((MyViewHodle) holder).fl_greet_good.removeAllViews();
        // Each tag becomes a full-size ImageView, stretched with FIT_XY and stacked in the
        // FrameLayout with later tags on top. A null or empty list hides the container.
        if(rightCornerTagList!=null&&rightCornerTagList.size()>0){
            ((MyViewHodle) holder).fl_greet_good.setVisibility(View.VISIBLE);
            for(int i=0;i<rightCornerTagList.size();i++){
                ImageView greetImageView = new ImageView(mContext);
                greetImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageManager.loadHomePageImg(rightCornerTagList.get(i), greetImageView);
                ((MyViewHodle) holder).fl_greet_good.addView(greetImageView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        else {
            ((MyViewHodle) holder).fl_greet_good.setVisibility(View.GONE);
        }
    }

    /**
     * True only for the index equal to the list size, one past the last item.
     */
    public boolean isFooter(int position) {
        return position == mList.size();
    }

    /**
     * Copies datas into mList. A null argument makes addAll throw NullPointerException after the
     * list has already been cleared.
     */
    public void setData(ArrayList<ThematicSecondSkusBean> datas) {
        mList.clear();
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Expects datas to be the whole list, with old items first and new ones from startPosition
     * onward. For example, 30 items with startPosition 20 reports 10 items inserted at 20. Rows
     * before startPosition are not notified, so they keep their bound content.
     */
    public void setInsertData(ArrayList<ThematicSecondSkusBean> datas, int startPosition) {
        mList.clear();
        mList.addAll(datas);
        notifyItemRangeInserted(startPosition, datas.size() - startPosition);
    }

    class MyViewHodle extends RecyclerView.ViewHolder {

        @BindView(R.id.rel_produce_goods_img)
        RelativeLayout rel_produce_goods_img;

        @BindView(R.id.imgv_pro_pic)
        ImageView imgv_pro_pic;//商品图标

        @BindView(R.id.tv_product_name)
        TextView tv_product_name;

        @BindView(R.id.tv_product_price)
        TextView tv_product_price;

        @BindView(R.id.tv_product_price_old)
        TextView tv_product_price_old;

        @BindView(R.id.tv_goods_sold_out_v)
        TextView tv_goods_sold_out_v;

        @BindView(R.id.rv_product_discount)
        RelativeLayout rv_product_discount;

        @BindView(R.id.imgv_activity_label)
        ImageView imgv_activity_label;

        @BindView(R.id.rcy_activity_list)
        RecyclerView rcy_activity_list;

        @BindView(R.id.fl_greet_good)
        FrameLayout fl_greet_good;

        public MyViewHodle(View item) {
            super(item);
            ButterKnife.bind(this, item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Nothing happens until setOnItemClickListener has been called. The position
                    // is read with getPosition() at click time.
                    if (mListener != null) {
                        mListener.onItemClick(view, getPosition());
                    }
                }
            });
        }

        /**
         * Creates a new ProActivityTagAdapter and horizontal layout manager on each call. It hides
         * the tag list when no tags are given or none remain after getProTagList.
         */
        public void bindActivityData(List<LGActivityTag> activityTags) {
            if (activityTags == null || activityTags.size() <= 0) {
                rcy_activity_list.setVisibility(View.GONE);
                return;
            }

            // The filtered list, not the raw tags, decides whether the tag row shows.
            List<LGActivityTag> activityTagList = new GoodsDetailDataManager().getProTagList(activityTags);
            if (activityTagList != null && activityTagList.size() > 0) {
                rcy_activity_list.setVisibility(View.VISIBLE);
            } else {
                rcy_activity_list.setVisibility(View.GONE);
                return;
            }
            ProActivityTagAdapter proActivityTagAdapter = new ProActivityTagAdapter(mContext, activityTagList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rcy_activity_list.setLayoutManager(linearLayoutManager);
            rcy_activity_list.setAdapter(proActivityTagAdapter);
        }
    }

    /**
     * Implemented by the caller to receive the clicked row view and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
}
