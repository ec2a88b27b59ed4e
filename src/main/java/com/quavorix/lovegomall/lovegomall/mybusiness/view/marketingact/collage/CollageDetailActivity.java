/*
 * Shows the detail page of a group-buy product offer and lets the user start or join the group,
 * pay, invite others or open the order, depending on the offer's progress code. Loading starts in
 * initData, onRestart and pull-to-refresh, which all ask the presenter for the detail by SKU id,
 * activity info id and user cut activity id. The presenter answers through getCollageDetailSucess
 * or getCollageDetailFailed. A successful answer is stored in collageDetailBean, which
 * refreshDetailInfo and initParticipateUI then draw onto the bound views. Every click handler
 * reads that stored bean, so no action works until one load has succeeded. A single countdown
 * timer is replaced on each redraw and cancelled in onDestroy.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.view.marketingact.collage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.bargain.BargainAdInfoAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.marketingact.collage.CollageDetailBeingAdapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.CollageDetailBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.collage.LGCollageProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderSubmitRes;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProductActBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.shopaddress.ShopAddressBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.marketingact.collage.CollageDetailPresenter;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.common.LGShareActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderDetailActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderPayActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.order.OrderSubmitActivity;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.product.GoodsDetailActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseActivity;
import com.quavorix.lovegomall.lovegomall.mycore.base.BaseApplication;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.countdown.CollageItemTimeView;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.imageview.CircleImageView;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is built through createPresenter and used through mPresenter. Its results come
 * back through the ICollageDetailView callbacks on this class, which end the pull-to-refresh
 * spinner in both outcomes.
 */
public class CollageDetailActivity extends BaseActivity<CollageDetailPresenter> implements ICollageDetailView {

    /**
     * Fallback user cut activity id, used by onRestart and pull-to-refresh when the launching bean
     * carries an empty id. It is static and public, so code outside this class can write it.
     * initData clears it each time this screen loads its data, so a value left over from an
     * earlier screen does not carry over.
     */
    public static String mUserCutId = "";

    /**
     * SmartRefreshLayout
     */
    @BindView(R.id.sr_collage_detail_refresh)
    SmartRefreshLayout sr_collage_detail_refresh;

    /**
     * RecyclerView
     */
    @BindView(R.id.rcy_collage_record_list)
    RecyclerView rcy_collage_record_list;

    /**
     * 页面信息
     */
    @BindView(R.id.imgv_collage_detail_pro)
    ImageView imgv_collage_detail_pro;
    @BindView(R.id.tv_collage_pro_name)
    TextView tv_collage_pro_name;
    @BindView(R.id.tv_collage_pnum)
    TextView tv_collage_pnum;
    @BindView(R.id.tv_collage_market_price)
    TextView tv_collage_market_price;
    @BindView(R.id.tv_collage_old_price)
    TextView tv_collage_old_price;
    @BindView(R.id.tv_collage_detail_act_start)
    TextView tv_collage_detail_act_start;
    /**
     * Secondary action button. Every progress code except 1 and 10 shows it, with a different
     * label and click action for each code.
     */
    @BindView(R.id.tv_collage_detail_act_start_other_status)
    TextView tv_collage_detail_act_start_other_status;
    @BindView(R.id.tv_current_collage_people)
    TextView tv_current_collage_people;
    @BindView(R.id.imgv_collage_right_text)
    TextView imgv_collage_right_text;
    @BindView(R.id.tv_collage_detail_launch_person)
    TextView tv_collage_detail_launch_person;
    @BindView(R.id.imgv_collage_right_arrow)
    ImageView imgv_collage_right_arrow;
    @BindView(R.id.line_record_list)
    LinearLayout line_record_list;
    @BindView(R.id.lv_collage_detail_des)
    LinearLayout lv_collage_detail_des;
    @BindView(R.id.lv_collage_rule_des)
    LinearLayout lv_collage_rule_des;
    @BindView(R.id.rcy_collage_ads)
    RecyclerView rcy_collage_ads;

    /**
     * Panel shown in place of ll_collage_processing for progress codes 6 and 7, with a title and
     * content chosen per code.
     */
    @BindView(R.id.ll_collage_processed)
    LinearLayout ll_collage_processed;
    /**
     * Panel shown for progress codes 2 to 5, with the remaining head count and the countdown.
     */
    @BindView(R.id.ll_collage_processing)
    LinearLayout ll_collage_processing;
    @BindView(R.id.tv_collage_process_title)
    TextView tv_collage_process_title;
    @BindView(R.id.tv_collage_process_content)
    TextView tv_collage_process_content;
    @BindView(R.id.tv_collage_left_num)
    TextView tv_collage_left_num;

    /**
     * 参与详情
     */
    @BindView(R.id.ll_participate)
    LinearLayout ll_participate;
    /**
     * Head images of the first three help records. The last one is used only when there are more
     * than three records.
     */
    @BindView(R.id.civ_user_head_one)
    CircleImageView civ_user_head_one;
    @BindView(R.id.civ_user_head_two)
    CircleImageView civ_user_head_two;
    @BindView(R.id.civ_user_head_third)
    CircleImageView civ_user_head_third;
    @BindView(R.id.civ_user_head_last)
    CircleImageView civ_user_head_last;
    @BindView(R.id.tv_more_line)
    TextView tv_more_line;

    /**
     * Opens the full record list, but only when the record list has more than three entries. That
     * matches when the arrow and hint text are visible.
     */
    @BindView(R.id.rel_record_to_all_more)
    RelativeLayout rel_record_to_all_more;

    @BindView(R.id.ll_left_time)
    LinearLayout ll_left_time;
    /**
     * Receives whole seconds from MyCountDown.onTick and 0 from onFinish.
     */
    @BindView(R.id.tv_collage_counter_time)
    CollageItemTimeView tv_collage_counter_time;

    /**
     * 参团记录列表adapter
     */
    private CollageDetailBeingAdapter collageDetailBeingAdapter;

    /**
     * Launch argument read from the "LGCollageProBean" intent extra. When it is null, no load is
     * ever requested and the page stays empty.
     */
    private LGCollageProBean mCollageInputBean;

    /**
     * Last detail returned by the presenter. It stays null until the first successful load, and a
     * failed or null reply keeps the previous value.
     */
    private CollageDetailBean collageDetailBean;

    private BargainAdInfoAdapter adInfoAdapter;

    /**
     * At most one live timer. It is cancelled before replacement in initParticipateUI and again in
     * onDestroy.
     */
    private MyCountDown mCountDown;

    @Override
    protected CollageDetailPresenter createPresenter() {
        return new CollageDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_detail;
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.collage_detail_title));
        // Combines strike-through with anti-aliasing, so the original price shows crossed out next
        // to the offer price.
        tv_collage_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//删除线

        // Both RecyclerViews get their adapters here, before any data arrives. Later loads only
        // push data into the existing adapters.
        collageDetailBeingAdapter = new CollageDetailBeingAdapter(CollageDetailActivity.this, 0);
        rcy_collage_record_list.setLayoutManager(new LinearLayoutManager(this));
        rcy_collage_record_list.setAdapter(collageDetailBeingAdapter);

        adInfoAdapter = new BargainAdInfoAdapter(CollageDetailActivity.this);
        rcy_collage_ads.setLayoutManager(new LinearLayoutManager(this));
        rcy_collage_ads.setAdapter(adInfoAdapter);
    }

    /**
     * Called with the launch intent. It passes the bean's own user cut activity id even when that
     * id is empty. Unlike onRestart, it does not fall back to mUserCutId, which it has just
     * cleared.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mCollageInputBean = (LGCollageProBean) getIntent().getSerializableExtra("LGCollageProBean");
        mUserCutId = "";
        if (mCollageInputBean != null) {
            getCollageDetailById(mCollageInputBean.getSkuId(), mCollageInputBean.getId(), mCollageInputBean.getUserCutActivityId());
        }
    }

    /**
     * onRestart
     */
    @Override
    protected void onRestart() {
        // Reloads each time the user comes back from another screen, such as order submit or
        // payment, so the progress code and buttons reflect any change made there.
        super.onRestart();
        if (mCollageInputBean != null) {
            // An empty id on the launching bean means the page was opened without a group
            // instance, so the id held in mUserCutId is used instead.
            if (TextUtils.isEmpty(mCollageInputBean.getUserCutActivityId())) {
                getCollageDetailById(mCollageInputBean.getSkuId(), mCollageInputBean.getId(), mUserCutId);
            } else {
                getCollageDetailById(mCollageInputBean.getSkuId(), mCollageInputBean.getId(), mCollageInputBean.getUserCutActivityId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the activity is torn down, so no tick or finish callback
        // touches views of a destroyed screen.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initLisenners() {
        // Opens the product detail screen with a product bean built from the loaded detail. It
        // does nothing before the first successful load.
        imgv_collage_detail_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //活动商品跳转到商品详情页
                if (collageDetailBean != null) {
                    Intent intent = new Intent(CollageDetailActivity.this, GoodsDetailActivity.class);
                    // The offer's start price is passed as the product price, the same value shown
                    // crossed out on this page.
                    LGProductBean tempProductBean = new LGProductBean();
                    tempProductBean.setProCName(collageDetailBean.getSkuName());
                    tempProductBean.setProPrice(collageDetailBean.getStartPrice());
                    tempProductBean.setProPicUrl(collageDetailBean.getMainImg());
                    tempProductBean.setProId(collageDetailBean.getSkuId());
                    intent.putExtra("ProductBean", tempProductBean);
                    // Fixed source and sort values sent to the product detail screen. Their
                    // meaning is defined by that screen.
                    intent.putExtra("source", "12");
                    intent.putExtra("sort", "0");
                    CollageDetailActivity.this.startActivity(intent);
                }
            }
        });

        // Uses the same id choice as onRestart. The spinner is ended in both presenter callbacks,
        // not here.
        sr_collage_detail_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 获取数据
                if (mCollageInputBean != null) {
                    if (TextUtils.isEmpty(mCollageInputBean.getUserCutActivityId())) {
                        getCollageDetailById(mCollageInputBean.getSkuId(), mCollageInputBean.getId(), mUserCutId);
                    } else {
                        getCollageDetailById(mCollageInputBean.getSkuId(), mCollageInputBean.getId(), mCollageInputBean.getUserCutActivityId());
                    }
                }
            }
        });

        rel_record_to_all_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer check guards against a null or empty list. The inner check only opens
                // the list screen when it has more than the three entries shown inline.
                if (collageDetailBean != null && collageDetailBean.getUserCutList() != null && collageDetailBean.getUserCutList().size() > 0) {
                    if (collageDetailBean.getUserCutList().size() > 3) {
                        Intent intent = new Intent(CollageDetailActivity.this, CollageRecordListActivity.class);
                        intent.putExtra("CollageDetailBean", collageDetailBean);
                        CollageDetailActivity.this.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Redraws the whole page from collageDetailBean. It is called only from
     * getCollageDetailSucess, after the bean has been replaced. The progress code picks which
     * action button is shown, its label, background and click action. It also decides whether the
     * rule text or the ad list appears. initParticipateUI fills the participant section, and the
     * record adapter gets the whole bean.
     */
    private void refreshDetailInfo() {
        if (collageDetailBean != null) {
            ImageManager.loadImg(collageDetailBean.getMainImg(), imgv_collage_detail_pro);
            tv_collage_pro_name.setText(collageDetailBean.getSkuName());
            // Shows the group size followed by a limit suffix, for example 3 followed by the
            // collage_limit text.
            tv_collage_pnum.setText(collageDetailBean.getCollageNumber() + getResources().getString(R.string.collage_limit));
            // The offer price comes from getEndPrice and the original price from getStartPrice.
            // Both are formatted by parseFloatRemoveEndZero before the currency sign is added.
            tv_collage_market_price.setText("¥" + ConvertUtils.parseFloatRemoveEndZero(collageDetailBean.getEndPrice()));
            SpannableString spannableString = new SpannableString(tv_collage_market_price.getText());
            // Sets only the first character, the currency sign, to an absolute size of 30 px. The
            // span is applied to a copy of the text already set, and the copy is then set back.
            spannableString.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_collage_market_price.setText(spannableString);
            tv_collage_old_price.setText("¥" + ConvertUtils.parseFloatRemoveEndZero(collageDetailBean.getStartPrice()));
            // Resets the red background on every redraw, because the default branch below switches
            // it to gray. Without this line, a later reload with another code would keep the gray
            // background.
            tv_collage_detail_act_start_other_status.setBackgroundResource(R.drawable.collage_red_round_special);

            // Codes 10 and 1 use the primary button with the same label. Code 10 gets a gray
            // background and a click that does nothing, while code 1 gets a red background and
            // starts an order.
            switch (collageDetailBean.getProgress()) {
                case 10:
                    tv_collage_detail_act_start.setText(getResources().getString(R.string.request_collage));
                    tv_collage_detail_act_start.setBackgroundResource(R.mipmap.collage_detail_grayfire_bg);
                    tv_collage_detail_act_start.setVisibility(View.VISIBLE);
                    tv_collage_detail_act_start_other_status.setVisibility(View.GONE);
                    lv_collage_detail_des.setVisibility(View.GONE);
                    tv_collage_detail_act_start.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    break;
                case 1:
                    tv_collage_detail_act_start.setText(getResources().getString(R.string.request_collage));
                    tv_collage_detail_act_start.setBackgroundResource(R.mipmap.collage_detail_redfire_bg);
                    tv_collage_detail_act_start.setVisibility(View.VISIBLE);
                    tv_collage_detail_act_start_other_status.setVisibility(View.GONE);
                    lv_collage_detail_des.setVisibility(View.GONE);
                    tv_collage_detail_act_start.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //立即发起
                            requestCollage();
                        }
                    });
                    break;
                // Codes 2 and 3 are handled the same way: the secondary button pays for the
                // existing order through payNow, and the description block is shown.
                case 2:
                    tv_collage_detail_act_start.setVisibility(View.GONE);
                    tv_collage_detail_act_start_other_status.setVisibility(View.VISIBLE);
                    lv_collage_detail_des.setVisibility(View.VISIBLE);
                    tv_collage_detail_act_start_other_status.setText(getResources().getString(R.string.order_pay_now));
                    tv_collage_detail_act_start_other_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //立即付款
                            payNow();
                        }
                    });
                    break;
                case 3:
                    tv_collage_detail_act_start.setVisibility(View.GONE);
                    tv_collage_detail_act_start_other_status.setVisibility(View.VISIBLE);
                    lv_collage_detail_des.setVisibility(View.VISIBLE);
                    tv_collage_detail_act_start_other_status.setText(getResources().getString(R.string.order_pay_now));
                    tv_collage_detail_act_start_other_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //立即付款
                            payNow();
                        }
                    });
                    break;
                // Shares the join label's click path with code 1. Both call requestCollage, which
                // builds a new order from the loaded detail.
                case 4:
                    tv_collage_detail_act_start.setVisibility(View.GONE);
                    tv_collage_detail_act_start_other_status.setVisibility(View.VISIBLE);
                    lv_collage_detail_des.setVisibility(View.VISIBLE);
                    tv_collage_detail_act_start_other_status.setText(getResources().getString(R.string.participate_collage));
                    tv_collage_detail_act_start_other_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //参加拼团
                            requestCollage();
                        }
                    });
                    break;
                // The only code that offers sharing. inviteFriend checks the code again before it
                // builds the link.
                case 5:
                    tv_collage_detail_act_start.setVisibility(View.GONE);
                    tv_collage_detail_act_start_other_status.setVisibility(View.VISIBLE);
                    lv_collage_detail_des.setVisibility(View.VISIBLE);
                    tv_collage_detail_act_start_other_status.setText(getResources().getString(R.string.mine_business_invite_friend));
                    tv_collage_detail_act_start_other_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inviteFriend();
                        }
                    });
                    break;
                // Codes 6 and 7 both open the order detail screen with the order number from the
                // detail.
                case 6:
                    tv_collage_detail_act_start.setVisibility(View.GONE);
                    tv_collage_detail_act_start_other_status.setVisibility(View.VISIBLE);
                    lv_collage_detail_des.setVisibility(View.VISIBLE);
                    tv_collage_detail_act_start_other_status.setText(getResources().getString(R.string.watch_order_detail));
                    tv_collage_detail_act_start_other_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查看订单详情
                            OrderDetailActivity.actionActivity(CollageDetailActivity.this, collageDetailBean.getOrderNo());
                        }
                    });
                    break;
                case 7:
                    tv_collage_detail_act_start.setVisibility(View.GONE);
                    tv_collage_detail_act_start_other_status.setVisibility(View.VISIBLE);
                    lv_collage_detail_des.setVisibility(View.VISIBLE);
                    tv_collage_detail_act_start_other_status.setText(getResources().getString(R.string.watch_order_detail));
                    tv_collage_detail_act_start_other_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //查看订单详情
                            OrderDetailActivity.actionActivity(CollageDetailActivity.this, collageDetailBean.getOrderNo());
                        }
                    });
                    break;
                // Any other code, including 0 or an unknown value, shows the gray failure message
                // with a click that does nothing and hides the description block.
                default:
                    tv_collage_detail_act_start.setVisibility(View.GONE);
                    tv_collage_detail_act_start_other_status.setVisibility(View.VISIBLE);
                    tv_collage_detail_act_start_other_status.setBackgroundResource(R.drawable.collage_gray_round_special);
                    lv_collage_detail_des.setVisibility(View.GONE);
                    tv_collage_detail_act_start_other_status.setText(getResources().getString(R.string.collage_fail_msg));
                    tv_collage_detail_act_start_other_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    break;
            }

            // Runs after the switch so the participant section and countdown match the same
            // progress code. It is the only place where the timer is started.
            initParticipateUI(collageDetailBean);

            //参团记录
            if (collageDetailBean.getUserCutList() != null && collageDetailBean.getUserCutList().size() > 0) {
                line_record_list.setVisibility(View.VISIBLE);
                // The count shown is the size of the record list, for example tip1 + 4 + tip2 for
                // four entries.
                tv_current_collage_people.setText(getResources().getString(R.string.current_collage_tip1) + collageDetailBean.getUserCutList().size() + getResources().getString(R.string.current_collage_tip2));
                collageDetailBeingAdapter.setCollageData(collageDetailBean);
                // The arrow and hint become INVISIBLE rather than GONE at three entries or fewer,
                // so the row keeps its layout while the more-records click does nothing.
                if (collageDetailBean.getUserCutList().size() > 3) {
                    imgv_collage_right_arrow.setVisibility(View.VISIBLE);
                    imgv_collage_right_text.setVisibility(View.VISIBLE);
                } else {
                    imgv_collage_right_arrow.setVisibility(View.INVISIBLE);
                    imgv_collage_right_text.setVisibility(View.INVISIBLE);
                }
            } else {
                line_record_list.setVisibility(View.GONE);
            }

            // For these five codes the rules are always shown and ads never are. For every other
            // code, ads replace the rules only when the ad list is non-empty.
            if (collageDetailBean.getProgress() == 1 || collageDetailBean.getProgress() == 2 || collageDetailBean.getProgress() == 3 || collageDetailBean.getProgress() == 4 || collageDetailBean.getProgress() == 10) {
                lv_collage_rule_des.setVisibility(View.VISIBLE);
                rcy_collage_ads.setVisibility(View.GONE);
            } else {
                if (collageDetailBean.getAdInfoList() != null && collageDetailBean.getAdInfoList().size() > 0) {
                    lv_collage_rule_des.setVisibility(View.GONE);
                    rcy_collage_ads.setVisibility(View.VISIBLE);

                    adInfoAdapter.setAdvertiseBeanList(collageDetailBean.getAdInfoList());
                } else {
                    lv_collage_rule_des.setVisibility(View.VISIBLE);
                    rcy_collage_ads.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 立即发起
     */
    private void requestCollage() {
        // Does nothing when no detail has been loaded, since calculateSkuCheckParas then returns
        // null.
        OrderCheckResPara tempSkuCheckParas = calculateSkuCheckParas();
        if (tempSkuCheckParas != null) {
            // Order type 5 is also used by payNow, so both order paths that start from this page
            // carry the same type.
            tempSkuCheckParas.setOrderType(5);
            Intent intent = new Intent(CollageDetailActivity.this, OrderSubmitActivity.class);
            intent.putExtra("OrderCheckResPara", tempSkuCheckParas);
            startActivity(intent);
        }
    }

    /**
     * 计算checkParas
     *
     * @return
     */
    public OrderCheckResPara calculateSkuCheckParas() {
        // Returns null when no detail is loaded. Otherwise it returns a request with exactly one
        // SKU entry describing the loaded offer.
        OrderCheckResPara tempSkuCheckParas = null;

        if (collageDetailBean != null) {
            tempSkuCheckParas = new OrderCheckResPara();
            List<OrderCheckSkuPara> tempLists = new ArrayList<>();

            OrderCheckSkuPara tempCheckSkuPara1 = new OrderCheckSkuPara();
            tempCheckSkuPara1.setSkuId(collageDetailBean.getSkuId());
            // Quantity is fixed at one unit for every order started from this page.
            tempCheckSkuPara1.setSkuNum(1);
            // Passes the user cut activity id from the loaded detail, not the one from the launch
            // bean. Joining therefore targets the group instance the server returned.
            tempCheckSkuPara1.setUserCutId(collageDetailBean.getUserCutActivityId());

            LGProductActBean tempSkuActivityBean = new LGProductActBean();
            tempSkuActivityBean.setCollageNumber(collageDetailBean.getCollageNumber());
            tempSkuActivityBean.setActId(collageDetailBean.getActivityId());
            tempSkuActivityBean.setId(collageDetailBean.getActivityInfoId());
            // Fixed activity type attached to the SKU, together with the group size, the activity
            // ids and the start and finish times taken from the loaded detail.
            tempSkuActivityBean.setActivityType(7);
            tempSkuActivityBean.setBeginTime(collageDetailBean.getStartTime());
            tempSkuActivityBean.setEndTime(collageDetailBean.getFinishTime());
            tempCheckSkuPara1.setSkuActivityBean(tempSkuActivityBean);
            tempLists.add(tempCheckSkuPara1);

            tempSkuCheckParas.setSkuList(tempLists);
        }

        return tempSkuCheckParas;
    }

    /**
     * 立即付款
     */
    private void payNow() {
        // Builds the payment request from the order already recorded in the detail. The single
        // order number goes into both the single-number field and a one-element list.
        OrderSubmitRes tempOrderSubmitRes = new OrderSubmitRes();
        tempOrderSubmitRes.setOrderNO(collageDetailBean.getOrderNo());
        //s设置[]
        ArrayList<String> tempOrderNos = new ArrayList<>();
        tempOrderNos.add(collageDetailBean.getOrderNo());
        tempOrderSubmitRes.setOrderNos(tempOrderNos);
        // The expiration time and amount come straight from the detail. The same amount is also
        // sent separately as the order total.
        tempOrderSubmitRes.setOrderExpirationTime(collageDetailBean.getOrderOverdueTime());
        tempOrderSubmitRes.setOrderAmount(collageDetailBean.getOrderPayAmount());
        tempOrderSubmitRes.setOrderType(5);

        Intent intent = new Intent(CollageDetailActivity.this, OrderPayActivity.class);
        // Together with the OrderSubmitRes, this flag opens the payment screen for an existing
        // order.
        intent.putExtra("ComeFromOrder", true);
        intent.putExtra("OrderSubmitRes", tempOrderSubmitRes);

        //address
        ShopAddressBean tempAddressBean = new ShopAddressBean();
        tempAddressBean.setUserName(collageDetailBean.getReceiverName());
        tempAddressBean.setUserPhone(collageDetailBean.getReceiverMobile());
        tempAddressBean.setFullAddress(collageDetailBean.getReceiveAddress());
        intent.putExtra("ShopAddressBean", tempAddressBean);

        //list
        intent.putExtra("LGProductBeanList", (Serializable) getAllProductList());

        //total price
        intent.putExtra("OrderTotalAmount", collageDetailBean.getOrderPayAmount());

        // The picture extra is added only when a main image exists, so the payment screen sees the
        // extra missing rather than null.
        if (collageDetailBean.getMainImg() != null) {
            intent.putExtra("ProSkuPic", collageDetailBean.getMainImg());
        }

        startActivity(intent);
    }

    /**
     * 获取所有proList
     *
     * @return
     */
    public List<LGProductBean> getAllProductList() {
        // Always returns a one-element list holding the loaded SKU with quantity 1. It matches the
        // single-SKU request that calculateSkuCheckParas builds.
        List<LGProductBean> tempResltBeanList = new ArrayList<>();
        LGProductBean tempProBean = new LGProductBean();
        tempProBean.setProCName(collageDetailBean.getSkuName());
        tempProBean.setMainSkuId(collageDetailBean.getSkuId());
        // Sets the SPU code to an empty string, because the detail does not provide one.
        tempProBean.setProSpuCode("");
        tempProBean.setSelectNum(1);
        tempResltBeanList.add(tempProBean);

        return tempResltBeanList;
    }

    /**
     * 邀请好友
     */
    private void inviteFriend() {
        // Only code 5 leads here from the button, and this check repeats that condition before the
        // link is built.
        if (collageDetailBean.getProgress() == 5) {
            String hostUrlCollage = BaseApplication.getInstance().getMobileHttpExchangeConfig();
            String shareSuffixCollage = getResources().getString(R.string.market_collage_activity_share);
            String baseUrl = hostUrlCollage + shareSuffixCollage;
            // The link is the host from the app config, then the share path resource, then three
            // query parameters. For example, skuId=A, activityInfoId=B and userCutActivityId=C
            // give base?skuId=A&activityInfoId=B&userCutActivityId=C.
            String shareUrl = baseUrl + "?skuId=" + collageDetailBean.getSkuId() + "&activityInfoId=" + collageDetailBean.getActivityInfoId() + "&userCutActivityId=" + collageDetailBean.getUserCutActivityId();
            LGShareActivity.actionActivity2(CollageDetailActivity.this, "乐拼团-" + collageDetailBean.getSkuName(), "我正在参加示例商城官方拼团活动，快来和我一起拼拼拼吧", shareUrl, collageDetailBean.getMainImg(), null, 0.0f, 0, 0);
        }
    }

    /**
     * Init 参与详情
     */
    private void initParticipateUI(CollageDetailBean tempDetailBean) {
        // Draws the initiator line, the help-record head images and the in-progress or result
        // panel. The panel and countdown are chosen by the progress code.
        tv_collage_detail_launch_person.setText(tempDetailBean.getNickName() + getResources().getString(R.string.collage_nickname_tip));
        if (tempDetailBean.getHelpCutRecords() != null && tempDetailBean.getHelpCutRecords().size() > 0) {
            ll_participate.setVisibility(View.VISIBLE);
            // With one to three records, exactly that many leading heads are shown, and both the
            // last head and the more-line are hidden.
            if (tempDetailBean.getHelpCutRecords().size() <= 3) {
                tv_more_line.setVisibility(View.GONE);
                civ_user_head_last.setVisibility(View.GONE);

                if (tempDetailBean.getHelpCutRecords().size() == 1) {
                    ImageManager.loadImg(tempDetailBean.getHelpCutRecords().get(0).getHeadImg(), civ_user_head_one);
                    civ_user_head_one.setVisibility(View.VISIBLE);
                    civ_user_head_two.setVisibility(View.GONE);
                    civ_user_head_third.setVisibility(View.GONE);
                } else if (tempDetailBean.getHelpCutRecords().size() == 2) {
                    ImageManager.loadImg(tempDetailBean.getHelpCutRecords().get(0).getHeadImg(), civ_user_head_one);
                    ImageManager.loadImg(tempDetailBean.getHelpCutRecords().get(1).getHeadImg(), civ_user_head_two);
                    civ_user_head_one.setVisibility(View.VISIBLE);
                    civ_user_head_two.setVisibility(View.VISIBLE);
                    civ_user_head_third.setVisibility(View.GONE);
                } else if (tempDetailBean.getHelpCutRecords().size() == 3) {
                    ImageManager.loadImg(tempDetailBean.getHelpCutRecords().get(0).getHeadImg(), civ_user_head_one);
                    ImageManager.loadImg(tempDetailBean.getHelpCutRecords().get(1).getHeadImg(), civ_user_head_two);
                    ImageManager.loadImg(tempDetailBean.getHelpCutRecords().get(2).getHeadImg(), civ_user_head_third);
                    civ_user_head_one.setVisibility(View.VISIBLE);
                    civ_user_head_two.setVisibility(View.VISIBLE);
                    civ_user_head_third.setVisibility(View.VISIBLE);
                }
            } else {
                // With more than three records, the first three heads plus a fourth slot and the
                // connecting line are shown.
                tv_more_line.setVisibility(View.VISIBLE);
                civ_user_head_last.setVisibility(View.VISIBLE);
                civ_user_head_one.setVisibility(View.VISIBLE);
                civ_user_head_two.setVisibility(View.VISIBLE);
                civ_user_head_third.setVisibility(View.VISIBLE);

                ImageManager.loadImg(tempDetailBean.getHelpCutRecords().get(0).getHeadImg(), civ_user_head_one);
                ImageManager.loadImg(tempDetailBean.getHelpCutRecords().get(1).getHeadImg(), civ_user_head_two);
                ImageManager.loadImg(tempDetailBean.getHelpCutRecords().get(2).getHeadImg(), civ_user_head_third);

                // The fourth slot shows the final record's head only when the group is full. For
                // example, with a group size of 5 and 5 records it shows record 5. With 4 records
                // it shows a placeholder image.
                if (tempDetailBean.getHelpCutRecords().size() == tempDetailBean.getCollageNumber()) {
                    ImageManager.loadImg(tempDetailBean.getHelpCutRecords().get(tempDetailBean.getHelpCutRecords().size() - 1).getHeadImg(), civ_user_head_last);
                } else {
                    civ_user_head_last.setImageResource(R.mipmap.collage_join_unknow);
                }
            }
        } else {
            ll_participate.setVisibility(View.GONE);
        }

        //进行中UI
        switch (tempDetailBean.getProgress()) {
            // Codes 2 to 5 show the in-progress panel with the number of people still needed and a
            // countdown until the finish time.
            case 2:
            case 3:
            case 4:
            case 5:
                //拼团中
                ll_collage_processing.setVisibility(View.VISIBLE);
                ll_collage_processed.setVisibility(View.GONE);

                if (tempDetailBean.getHelpCutRecords() != null && tempDetailBean.getHelpCutRecords().size() > 0) {
                    // People still needed is the group size minus the number of help records, for
                    // example 5 - 2 = 3. With no records, the full group size is shown.
                    int tempNum = tempDetailBean.getCollageNumber() - tempDetailBean.getHelpCutRecords().size();
                    tv_collage_left_num.setVisibility(View.VISIBLE);
                    tv_collage_left_num.setText(getResources().getString(R.string.collage_left_num_tip1) + tempNum + getResources().getString(R.string.collage_left_num_tip2));
                } else {
                    tv_collage_left_num.setVisibility(View.VISIBLE);
                    tv_collage_left_num.setText(getResources().getString(R.string.collage_left_num_tip1) + tempDetailBean.getCollageNumber() + getResources().getString(R.string.collage_left_num_tip2));
                }

                SpannableStringBuilder styleLeftPay = new SpannableStringBuilder(tv_collage_left_num.getText());
                // Colors only the characters at index 2 and 3 of the shown text. This covers the
                // count only when the leading text is two characters long and the count has at
                // most two digits.
                styleLeftPay.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f2_64_64)), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_collage_left_num.setText(styleLeftPay);

                //倒计时
                long initSecond = tempDetailBean.getFinishTime() - tempDetailBean.getCurrentTime();
                // The finish time minus the current time is passed to the timer as its millisecond
                // duration. A value of zero or less hides the countdown row and starts no timer.
                if (initSecond > 0) {
                    ll_left_time.setVisibility(View.VISIBLE);
                    // Any earlier timer is cancelled before a new one is started.
                    if (mCountDown != null) {
                        mCountDown.cancel();
                    }
                    // Ticks every 1000 ms. For example, a difference of 60000 makes the view count
                    // down from about 59 seconds to 0.
                    mCountDown = new MyCountDown(tv_collage_counter_time, initSecond, 1000, 0);
                    mCountDown.start();
                } else {
                    ll_left_time.setVisibility(View.GONE);
                }

                break;
            // Codes 6 and 7 swap in the result panel with the success or failure title and
            // content. Any other code leaves both panels as they were.
            case 6:
                //拼团结果
                ll_collage_processing.setVisibility(View.GONE);
                ll_collage_processed.setVisibility(View.VISIBLE);
                tv_collage_process_title.setText(getResources().getString(R.string.collage_process_sucess_title));
                tv_collage_process_content.setText(getResources().getString(R.string.collage_process_sucess_content));
                break;
            case 7:
                //拼团结果
                ll_collage_processing.setVisibility(View.GONE);
                ll_collage_processed.setVisibility(View.VISIBLE);
                tv_collage_process_title.setText(getResources().getString(R.string.collage_process_failed_title));
                tv_collage_process_content.setText(getResources().getString(R.string.collage_process_failed_content));
                break;

            default:
                break;
        }
    }

    /**
     * 获取拼团详情
     *
     * @param skuId
     * @param activityInfoId
     * @param userCutActivityId
     */
    public void getCollageDetailById(String skuId, String activityInfoId, String userCutActivityId) {
        // The single entry point for loading. The reply comes back asynchronously through
        // getCollageDetailSucess or getCollageDetailFailed.
        mPresenter.getCollageDetailById(skuId, activityInfoId, userCutActivityId);
    }

    /**
     * 获取拼团详情成功
     *
     * @param tempDetailBean
     */
    @Override
    public void getCollageDetailSucess(CollageDetailBean tempDetailBean) {
        // A null reply keeps the previously shown data, but the refresh spinner is still ended
        // below.
        if (tempDetailBean != null) {
            collageDetailBean = tempDetailBean;
            refreshDetailInfo();
        }

        //刷新结束
        sr_collage_detail_refresh.finishRefresh();
    }

    /**
     * 获取拼团详情失败
     *
     * @param s
     * @param code
     */
    @Override
    public void getCollageDetailFailed(String s, String code) {
        // Shows the presenter's message and keeps the page as it was. The error code is not used.
        showWarningToastMessage(s);

        //刷新结束
        sr_collage_detail_refresh.finishRefresh();
    }

    /**
     * 倒计时
     */
    public class MyCountDown extends CountDownTimer {
        private CollageItemTimeView mTimeView;
        private int mPosition;

        /**
         * The duration and interval go to CountDownTimer unchanged. The view and position are kept
         * for the callbacks.
         */
        public MyCountDown(CollageItemTimeView tv_valid_period, long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            mTimeView = tv_valid_period;
            mPosition = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Converts the remaining milliseconds to whole seconds by integer division, so 59999
            // ms shows as 59.
            mTimeView.setDate(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // On finish the view is set to zero and the whole countdown row is hidden.
            if (mTimeView != null) {
                mTimeView.setDate(0);
            }
            ll_left_time.setVisibility(View.GONE);
        }
    }
}
