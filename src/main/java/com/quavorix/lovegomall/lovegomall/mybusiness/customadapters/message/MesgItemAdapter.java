/*
 * Renders the rows of one message inside a nested list. Each MsgItemRowBean's type code picks a
 * view type: 1 is time, 2 title, 3 banner, 4 description, 5 product, and anything else is treated
 * as title. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * it by casting the holder back to that class. Rows from position 1 on are drawn as a card:
 * position 1 takes a top or single-row background, the last row a bottom one, and rows between
 * plain white, while dividers show only from position 2. Banner heights scale to a screen width
 * measured once in the constructor. A tap on any row goes through onSkipItem to JumpUtil with that
 * row's skip target.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.message;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.meaasge.MsgItemRowBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.ImageRoundOvalView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Typed as the raw Adapter so onCreateViewHolder can return five unrelated holder classes; every
 * cast in onBindViewHolder relies on getItemViewType giving the same type for a position at create
 * time and at bind time.
 */
public class MesgItemAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list, which may be null; getItemCount then reports 0, so
     * RecyclerView does not reach the position-based methods.
     */
    private ArrayList<MsgItemRowBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * View-type ids; each one equals the row type code that maps to it in getItemViewType.
     */
    private final int TIME_TYPE = 1;//时间
    private final int TEXT_TYPE = 2;//标题
    private final int BANNER_TYPE = 3;//banner图
    private final int DESC_TYPE = 4;//描述
    private final int SKU_TYPE = 5;//商品

    /**
     * mContext must be an Activity, since getSacnWidth casts it; the list is stored by reference,
     * not copied.
     */
    public MesgItemAdapter(Context mContext, ArrayList<MsgItemRowBean> list) {
        this.mContext = mContext;
        this.mList = list;
        // This runs after the field initializers, so the later declaration of mWidthPixels with =
        // 0 does not overwrite this value.
        mWidthPixels = getSacnWidth();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Unknown codes fall back to TEXT_TYPE; for example, a row with type 7 is shown with the
        // title layout and its getMsgTitle text.
        if (mList.get(position).getType() == 1) {
            return TIME_TYPE;
        } else if (mList.get(position).getType() == 3) {
            return BANNER_TYPE;
        } else if (mList.get(position).getType() == 2) {
            return TEXT_TYPE;
        } else if (mList.get(position).getType() == 4) {
            return DESC_TYPE;
        } else if (mList.get(position).getType() == 5) {
            return SKU_TYPE;
        }
        return TEXT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null root, so no parent is consulted for the root's layout
        // params; RecyclerView supplies its layout manager's defaults when the view is added.
        if (viewType == TIME_TYPE) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_view_time, null);
            TimeHodle hodle = new TimeHodle(convertView);
            return hodle;
        } else if (viewType == BANNER_TYPE) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_view_banner, null);
            BannerHodle hodle = new BannerHodle(convertView);
            return hodle;
        } else if (viewType == TEXT_TYPE) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_view_title, null);
            TextHodle hodle = new TextHodle(convertView);
            return hodle;
        }else if (viewType == DESC_TYPE) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_view_desc, null);
            DescHodle hodle = new DescHodle(convertView);
            return hodle;
        }else if (viewType == SKU_TYPE) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_view_sku, null);
            SkuHodle hodle = new SkuHodle(convertView);
            return hodle;
        }
        // Any viewType other than 1 to 5 gets a title holder, matching the TEXT_TYPE fallback in
        // getItemViewType, so the cast in onBindViewHolder holds.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_view_title, null);
        TextHodle hodle = new TextHodle(convertView);
        return hodle;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Positions at or beyond the list size bind nothing.
        if (position >= mList.size()) {
            return;
        }
        final MsgItemRowBean itemBean = mList.get(position);
        // Computed once here; the later branches call getItemViewType again and get the same value
        // for this position.
        int type = getItemViewType(position);
        if (type == TIME_TYPE) {
            // Passes the row's send time, together with the current time in epoch milliseconds, to
            // TimeUtils to get the displayed date text.
            String data = TimeUtils.getTransTime2(itemBean.getMsgSendTime(), new Date().getTime());
            ((TimeHodle) holder).tv_msg_date.setText(data);
        } else if (getItemViewType(position) == BANNER_TYPE) {
            // Dividers are hidden for positions 0 and 1 and shown from position 2 on, so the first
            // card row has no line above it.
            if (position > 1) {
                ((BannerHodle) holder).tv_divide_xian.setVisibility(View.VISIBLE);
            } else {
                ((BannerHodle) holder).tv_divide_xian.setVisibility(View.GONE);
            }
            ImageManager.loadImg(itemBean.getMsgPic(), ((BannerHodle) holder).imgv_banner_img);
            // With 4 rows, position 1 gets the top shape and radius argument 0, position 2 plain
            // white, and position 3 the bottom shape and argument 1. With 2 rows, position 1 is
            // also last and gets the center shape and argument 2. A banner at position 0 falls
            // into the else branch and is treated as a middle or last row.
            if (position == 1) {
                if (position == getItemCount() - 1) {
                    //只有当前一条
                    ((BannerHodle) holder).imgv_banner_img.setBackgroundResource(R.drawable.shape_solid_write_center);
                    ((BannerHodle) holder).imgv_banner_img.setRoundRadius(mContext.getResources().getDimensionPixelOffset(R.dimen.px10), 2);
                } else {
                    //当前为第一条
                    ((BannerHodle) holder).imgv_banner_img.setBackgroundResource(R.drawable.shape_solid_write_top);
                    ((BannerHodle) holder).imgv_banner_img.setRoundRadius(mContext.getResources().getDimensionPixelOffset(R.dimen.px10), 0);
                }
            } else {
                //最后一条
                if (position == getItemCount() - 1) {
                    ((BannerHodle) holder).imgv_banner_img.setBackgroundResource(R.drawable.shape_solid_write_botton);
                    ((BannerHodle) holder).imgv_banner_img.setRoundRadius(mContext.getResources().getDimensionPixelOffset(R.dimen.px10), 1);
                } else {
                    //中间
                    ((BannerHodle) holder).imgv_banner_img.setBackgroundResource(R.color.color_ff_ff_ff);
                }
            }
            // 设置宽高自适应
            Log.d("devlog","----mWidthPixels--"+mWidthPixels);
            // The banner keeps the image's aspect ratio across the available width: height =
            // mWidthPixels * imageHeight / imageWidth.
            ViewGroup.LayoutParams layoutParam = ((BannerHodle) holder).imgv_banner_img.getLayoutParams();
            int imgeHeiht;
            int imgeWidth;
            // Missing or empty size strings default to 750 by 420; for example, with mWidthPixels
            // 1020 that gives 1020 * 420 / 750 = 571 after integer division.
            if(TextUtils.isEmpty(itemBean.getImageHeight()) || TextUtils.isEmpty(itemBean.getImageWidth())){
                imgeHeiht = 420;
                imgeWidth = 750;
            }else {
                // Sizes are parsed as floats and truncated, so "420.9" becomes 420; a non-numeric
                // string throws NumberFormatException.
                imgeHeiht = (int) Float.parseFloat(itemBean.getImageHeight());
                imgeWidth = (int) Float.parseFloat(itemBean.getImageWidth());
            }
            Log.d("devlog","----mWidthPixels--"+mWidthPixels);
            Log.d("devlog","----imgeWidth--"+imgeWidth);
            Log.d("devlog","----imgeHeiht--"+imgeHeiht);
            // Multiplying before dividing keeps precision in int arithmetic; a width that
            // truncates to 0 makes this division throw ArithmeticException.
            layoutParam.height = mWidthPixels*imgeHeiht/imgeWidth;
            // The height assumes the banner's rendered width equals mWidthPixels, which is the
            // screen width minus 60 pixels.
            layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((BannerHodle) holder).imgv_banner_img.setLayoutParams(layoutParam);
        } else if ((getItemViewType(position)) == TEXT_TYPE) {
            // Same divider rule as for banners: visible from position 2 on.
            if (position > 1) {
                ((TextHodle) holder).tv_divide_xian.setVisibility(View.VISIBLE);
            } else {
                ((TextHodle) holder).tv_divide_xian.setVisibility(View.GONE);
            }
            ((TextHodle) holder).tv_msg_title.setText(itemBean.getMsgTitle());
            // Same background choice as for banners, applied to the title view only, with no
            // corner radius call.
            if (position == 1) {
                if (position == getItemCount() - 1) {
                    //只有当前一条
                    ((TextHodle) holder).tv_msg_title.setBackgroundResource(R.drawable.shape_solid_write_center);
                } else {
                    //当前为第一条
                    ((TextHodle) holder).tv_msg_title.setBackgroundResource(R.drawable.shape_solid_write_top);
                }
            } else {
                //最后一条
                if (position == getItemCount() - 1) {
                    ((TextHodle) holder).tv_msg_title.setBackgroundResource(R.drawable.shape_solid_write_botton);
                } else {
                    //中间
                    ((TextHodle) holder).tv_msg_title.setBackgroundResource(R.color.color_ff_ff_ff);
                }
            }

        } else if ((getItemViewType(position)) == DESC_TYPE) {
            if (position > 1) {
                ((DescHodle) holder).tv_divide_xian.setVisibility(View.VISIBLE);
            } else {
                ((DescHodle) holder).tv_divide_xian.setVisibility(View.GONE);
            }
            ((DescHodle) holder).tv_msg_desc.setText(itemBean.getMsgContent());
            // The background follows the same only, first, last and middle rule, on the
            // description text view.
            if (position == 1) {
                if (position == getItemCount() - 1) {
                    //只有当前一条
                    ((DescHodle) holder).tv_msg_desc.setBackgroundResource(R.drawable.shape_solid_write_center);
                } else {
                    //当前为第一条
                    ((DescHodle) holder).tv_msg_desc.setBackgroundResource(R.drawable.shape_solid_write_top);
                }
            } else {
                //最后一条
                if (position == getItemCount() - 1) {
                    ((DescHodle) holder).tv_msg_desc.setBackgroundResource(R.drawable.shape_solid_write_botton);
                } else {
                    //中间
                    ((DescHodle) holder).tv_msg_desc.setBackgroundResource(R.color.color_ff_ff_ff);
                }
            }
        }else if ((type) == SKU_TYPE) {
            if (position > 1) {
                ((SkuHodle) holder).tv_divide_xian.setVisibility(View.VISIBLE);
            } else {
                ((SkuHodle) holder).tv_divide_xian.setVisibility(View.GONE);
            }
            // Image and title come from the same getMsgPic and getMsgTitle fields that banner and
            // title rows use.
            ImageManager.loadImg(itemBean.getMsgPic(), ((SkuHodle) holder).imgv_sku_msg_img);
            ((SkuHodle) holder).tv_sku_msg_title.setText(itemBean.getMsgTitle());
            // The background goes on the row's container layout rather than on a single child, so
            // image and title share one card shape.
            if (position == 1) {
                if (position == getItemCount() - 1) {
                    //只有当前一条
                    ((SkuHodle) holder).line_sku_msg.setBackgroundResource(R.drawable.shape_solid_write_center);
                } else {
                    //当前为第一条
                    ((SkuHodle) holder).line_sku_msg.setBackgroundResource(R.drawable.shape_solid_write_top);
                }
            } else {
                //最后一条
                if (position == getItemCount() - 1) {
                    ((SkuHodle) holder).line_sku_msg.setBackgroundResource(R.drawable.shape_solid_write_botton);
                } else {
                    //中间
                    ((SkuHodle) holder).line_sku_msg.setBackgroundResource(R.color.color_ff_ff_ff);
                }
            }
        } else {
            // Handles any other type exactly like TEXT_TYPE; the holder is a TextHodle because of
            // onCreateViewHolder's fallback.
            if (position > 1) {
                ((TextHodle) holder).tv_divide_xian.setVisibility(View.VISIBLE);
            } else {
                ((TextHodle) holder).tv_divide_xian.setVisibility(View.GONE);
            }
            ((TextHodle) holder).tv_msg_title.setText(itemBean.getMsgTitle());
            if (position == 1) {
                if (position == getItemCount() - 1) {
                    //只有当前一条
                    ((TextHodle) holder).tv_msg_title.setBackgroundResource(R.drawable.shape_solid_write_center);
                } else {
                    //当前为第一条
                    ((TextHodle) holder).tv_msg_title.setBackgroundResource(R.drawable.shape_solid_write_top);
                }
            } else {
                //最后一条
                if (position == getItemCount() - 1) {
                    ((TextHodle) holder).tv_msg_title.setBackgroundResource(R.drawable.shape_solid_write_botton);
                } else {
                    //中间
                    ((TextHodle) holder).tv_msg_title.setBackgroundResource(R.color.color_ff_ff_ff);
                }
            }
        }
    }

    /**
     * Each holder class binds its views with ButterKnife and sets a click listener on the whole
     * row.
     */
    class TimeHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_date)
        TextView tv_msg_date;

        public TimeHodle(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO SDK before navigating.
                    VdsAgent.onClick(this, v);
                    // getPosition reads the holder's current layout position at tap time, not the
                    // position it was bound with.
                    onSkipItem(getPosition());
                }
            });
        }
    }

    /**
     * Banner rows; the image view's height is set on each bind from the image's aspect ratio.
     */
    class BannerHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.imgv_banner_img)
        ImageRoundOvalView imgv_banner_img;
        @BindView(R.id.tv_divide_xian)
        TextView tv_divide_xian;

        public BannerHodle(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onSkipItem(getPosition());
                }
            });
        }
    }

    /**
     * Title rows; rows of the fallback type also use this holder.
     */
    class TextHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_title)
        TextView tv_msg_title;
        @BindView(R.id.tv_divide_xian)
        TextView tv_divide_xian;

        public TextHodle(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onSkipItem(getPosition());
                }
            });
        }
    }

    /**
     * Description rows, showing getMsgContent.
     */
    class DescHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_desc)
        TextView tv_msg_desc;
        @BindView(R.id.tv_divide_xian)
        TextView tv_divide_xian;

        public DescHodle(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onSkipItem(getPosition());
                }
            });
        }
    }

    /**
     * Product rows; line_sku_msg is the container that receives the card background.
     */
    class SkuHodle extends RecyclerView.ViewHolder {
        @BindView(R.id.line_sku_msg)
        LinearLayout line_sku_msg;
        @BindView(R.id.imgv_sku_msg_img)
        ImageView imgv_sku_msg_img;
        @BindView(R.id.tv_sku_msg_title)
        TextView tv_sku_msg_title;
        @BindView(R.id.tv_divide_xian)
        TextView tv_divide_xian;

        public SkuHodle(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onSkipItem(getPosition());
                }
            });
        }
    }

    /**
     * Set in the constructor from getSacnWidth and read on every banner bind to size the image.
     */
    private int mWidthPixels = 0;

    /**
     * 获取屏幕宽度减去 60 像素
     */
    public int getSacnWidth() {
        // 屏幕宽度（像素）
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        // The cast above needs mContext to be an Activity, or it throws ClassCastException; the
        // width comes from the default display's metrics, and the 60 is raw pixels, not dp, so a
        // 1080-pixel-wide screen gives 1020.
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        return metric.widthPixels - 60;
    }

    /**
     * Public, so code holding the adapter can trigger the same navigation as a tap; each holder's
     * click listener calls it.
     */
    public void onSkipItem(int position) {
        // The click position can be past the list or -1 while the list changes; positions at or
        // past the size, and negative ones, are ignored.
        if (mList == null || position < 0 || mList.size() <= position) {
            return;
        }
        // Rows without a skip target do nothing; otherwise the target's skip type, target, target
        // name and business type are handed to JumpUtil with mContext.
        if (mList.get(position).getMsgSkipTarget() != null) {
            JumpUtil.jumpToTargetPage(mContext, mList.get(position).getMsgSkipTarget().getSkipType(), mList.get(position).getMsgSkipTarget().getSkipTarget(), mList.get(position).getMsgSkipTarget().getSkipTargetName(), mList.get(position).getMsgSkipTarget().getBusinessType());
        }
    }
}
