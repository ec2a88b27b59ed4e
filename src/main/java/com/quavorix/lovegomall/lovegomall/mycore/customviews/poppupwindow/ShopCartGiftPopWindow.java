/*
 * Lets the shopper pick free gift items for a cart promotion rule and submit those picks.
 * setUpdateData resets all state and fills the gift grid from the product rule whose id matches
 * the cart's current rule, or failing that its next rule. Grid taps add picks through
 * addCheckGiftList, taps on the picked list remove them, and upDataCheckCount recomputes the
 * running total after each change. The mode field decides whether picking is allowed, mTotalCount
 * caps the total quantity, and submit hands the rule id and picks to the registered listener.
 * Opening the popup dims the host window and dismissing it restores the window.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart.CartGiftListAfapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.shopcart.CheckGiftAfapter;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftRuleBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartActInfo;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.MyItemDecoration;
import com.quavorix.lovegomall.lovegomall.mycore.utils.TempUtils;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ToastUtil;

import java.util.ArrayList;

public class ShopCartGiftPopWindow extends PopupWindow implements View.OnClickListener {
    private Activity mContext ;
    private TextView tv_shopcart_gift_title;
    private ImageView imgv_shopcart_delect;
    private RecyclerView recy_gift_list ;
    private LinearLayout line_gift_checked ;
    private RecyclerView recy_gift_checked ;
    private TextView tv_gift_count;
    private TextView tv_gift_submit;

    /**
     * The grid adapter shows mGiftList and the picked adapter shows mCheckGiftList. Each adapter
     * is refreshed by passing its list back through setData after every change.
     */
    private CartGiftListAfapter mGiftAdapter ;
    private CheckGiftAfapter mCheckAdapter ;
    private String  mainSkuId = "" ;
    private ArrayList<ActiveGiftSkuBean> mGiftList = new ArrayList<>() ;
    private String  mRuleId = "" ;
    /**
     * Holds the same bean objects as mGiftList, so the selectNum written on a pick also lands on
     * the grid item.
     */
    private ArrayList<ActiveGiftSkuBean> mCheckGiftList = new ArrayList<>() ;
    // 0: no matching rule, 1: current rule reached, 2: only the next rule matches
    private int     isCurrentNoNext  = 0 ;
    /**
     * Sum of selectNum across all picks, recomputed by upDataCheckCount. mTotalCount is the most
     * this sum may reach.
     */
    private int     mCheckedCount    = 0 ;
    private int     mTotalCount      = 0 ;

    private OnGiftClickListenet mListener ;

    public ShopCartGiftPopWindow ( AppCompatActivity context ) {
        super( context) ;
        this.mContext = context ;

        initView() ;

    }

    private void initView() {
        View mView = LayoutInflater.from( mContext ).inflate(R.layout.popupwindow_shopcart_gift, null ) ;
        tv_shopcart_gift_title = mView.findViewById( R.id.tv_shopcart_gift_title ) ;
        imgv_shopcart_delect   = mView.findViewById( R.id.imgv_shopcart_delect ) ;
        recy_gift_list         = mView.findViewById( R.id.recy_gift_list ) ;
        line_gift_checked      = mView.findViewById( R.id.line_gift_checked ) ;
        recy_gift_checked      = mView.findViewById( R.id.recy_gift_checked ) ;
        tv_gift_count          = mView.findViewById( R.id.tv_gift_count ) ;
        tv_gift_submit         = mView.findViewById( R.id.tv_gift_submit ) ;



        // Gifts are laid out three per row, and picks are listed one per row in the checked area.
        recy_gift_list.setLayoutManager( new GridLayoutManager( mContext , 3 ) );
        recy_gift_list.addItemDecoration( new MyItemDecoration( mContext, R.drawable.my_gift_divider_bg ) ) ;
        mGiftAdapter = new CartGiftListAfapter( mContext ) ;
        recy_gift_list.setAdapter( mGiftAdapter );

        recy_gift_checked.setLayoutManager( new LinearLayoutManager( mContext ) );
        mCheckAdapter = new CheckGiftAfapter( mContext ) ;
        recy_gift_checked.setAdapter( mCheckAdapter );

        setContentView(mView) ;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        setAnimationStyle( R.style.pop_anim_bottom_style ) ;

        this.setOnDismissListener( new OnDismissListener() {
            @Override
            public void onDismiss() { backgroundAlpha(1f); }
        });

        setListener() ;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch ( v.getId() ) {
            case R.id.imgv_shopcart_delect :
                dismiss();
                break;

            case R.id.tv_gift_submit :
                if ( null != mListener) {
                    // Submitting with no picks shows a toast and keeps the popup open. Without a
                    // listener, the button only closes the popup.
                    if ( null == mCheckGiftList || mCheckGiftList.size() <= 0  ) {
                        ToastUtil.showToastMessage( mContext , "请选择满赠商品");
                    } else {
                        mListener.onSubmitClick( v , mRuleId ,  mCheckGiftList);
                        dismiss();
                    }
                } else {
                    dismiss();
                }

                break ;

        }
    }

    /**
     * Rebuilds all gift state from the product's rules and the cart's rule info. A null product or
     * null rule list leaves both lists cleared and the limit at 0.
     */
    public void setUpdateData ( String mainSkuId  , ActiveGiftProBean mBean , LGShopCartActInfo giftInfo ) {

        // The mode, gift list, selections, rule id and limit are reset before the new data is read.
        isCurrentNoNext  = 0 ;
        mGiftList.clear() ;
        mCheckGiftList.clear() ;
        mRuleId          = "" ;
        mTotalCount      = 0 ;
        mGiftAdapter.setData( mGiftList ) ;
        mCheckAdapter.setData( mCheckGiftList ) ;
        this.mainSkuId   = mainSkuId ;

        if ( null != mBean && null != mBean.getActivityRuleDtos() ) {

            // While current rule info exists, every pass copies its actDisNum into the limit, so
            // the limit is set even when no rule id matches. For example, with rule ids A and B
            // and a current rule of B, B's gifts fill the grid and the mode becomes 1.
            for (int j = 0; null != giftInfo.getCurrentRuleInfo() && j < mBean.getActivityRuleDtos().size(); j++) {
                mTotalCount = (int) giftInfo.getCurrentRuleInfo().getActDisNum();
                //判断当前是否有该规则，存在
                if (mBean.getActivityRuleDtos().get(j).getId().equals( giftInfo.getCurrentRuleInfo().getRuleId() ) ) {
//                    显示当前规则的信息
                    mRuleId = giftInfo.getCurrentRuleInfo().getRuleId();
                    isCurrentNoNext = 1;
                    mGiftList.addAll( mBean.getActivityRuleDtos().get(j).getActivityGiftSkus() );
                }
            }


            //判断是否有下一条规则
            if (isCurrentNoNext == 0) {
                //判断规则是否已经存在
                for ( int j = 0; null != giftInfo.getNextRuleInfo() && j < mBean.getActivityRuleDtos().size(); j++) {

                    if (mBean.getActivityRuleDtos().get(j).getId().equals(giftInfo.getNextRuleInfo().getRuleId())) {
//                显示下一条规则的信息
                        isCurrentNoNext = 2;
                        mGiftList.addAll( mBean.getActivityRuleDtos().get(j).getActivityGiftSkus() );
                    }
                }
            }


            //更新 gift 列表
            mGiftAdapter.setData( mGiftList ) ;

            //更新选择数量
            upDataCheckCount();


        }


    }

    public void setListener() {

        imgv_shopcart_delect.setOnClickListener( this ) ;
        tv_gift_submit.setOnClickListener( this ) ;


        mGiftAdapter.setOnItemClickListener(new CartGiftListAfapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Checks run in order: next-rule mode refuses the tap, then the total cap refuses
                // it, then item availability is checked. With a limit of 3 and picks already
                // summing to 3, a fourth tap is refused before the item is looked at.
                if (isCurrentNoNext == 2) {
                    ToastUtil.showToastMessage( mContext , "暂未达到满赠条件");
                    return;
                }


                if ( mCheckedCount >= mTotalCount ) {
                    ToastUtil.showToastMessage( mContext , "已达到最大选择数量");
                    return ;
                }

                // Only items with status 1 and inventory above zero are added. Taps on other items
                // do nothing and show no message.
                if ( mGiftList.get(position).getStatus() == 1 && mGiftList.get(position).getInventoryNum() > 0 ) {

                    addCheckGiftList( mGiftList.get(position) ) ;
                }

            }
        });

        mCheckAdapter.setOnItemClickListener(new CheckGiftAfapter.OnItemClickListener() {
            @Override
            public void onDelectItemClick(View view, int position) {

                // Removes the whole pick whatever its selectNum, so an item picked twice frees two
                // from the total.
                mCheckGiftList.remove(position);

                mCheckAdapter.setData( mCheckGiftList );

                upDataCheckCount();
            }
        });




    }

    /**
     * Merges a tap into the picks by skuId. The first pick of a SKU starts at selectNum 1, and
     * each later tap raises it only while it stays within the item's activityNum. For example,
     * with activityNum 2 the count goes to 1, then 2, and a third tap shows the out-of-stock
     * toast.
     */
    public void addCheckGiftList( ActiveGiftSkuBean bean ) {

        if (mCheckGiftList.size() < 1) {
            bean.setSelectNum( 1  );
            mCheckGiftList.add( bean ) ;
        } else {

            boolean isNoSameGoods = false ;
            for ( int i = 0 ; i < mCheckGiftList.size() ; i ++ ) {

                if ( mCheckGiftList.get(i).getSkuId().equals( bean.getSkuId()  )) {

                    ActiveGiftSkuBean mCheckBean = mCheckGiftList.get(i);

                    if (bean.getActivityNum() >= mCheckBean.getSelectNum() + 1) {

                        mCheckBean.setSelectNum( mCheckBean.getSelectNum() + 1 );
                        mCheckGiftList.set(i, mCheckBean);

                    } else {
                        ToastUtil.showToastMessage(mContext, "库存不足");
                    }

                    isNoSameGoods = true ;

                }

            }

            // A SKU not yet picked is appended with selectNum reset to 1. This also clears any
            // count left on the shared bean by an earlier pick that was removed.
            if ( false == isNoSameGoods ) {

                bean.setSelectNum(  1   );
                mCheckGiftList.add( bean ) ;

            }

        }

        // The count is recomputed before the adapter refresh so the label and the checked area
        // match the new list.
        upDataCheckCount();

        mCheckAdapter.setData( mCheckGiftList );
    }

    //更新已选择数量
    public void upDataCheckCount () {
//        已选择
        mCheckedCount = 0 ;
//        总选择
        if ( null != mCheckGiftList ) {
            // Sums selectNum over all picks. For example, picks of 2 and 1 with a limit of 3 show
            // "已选择：3/3". The checked area stays visible only while at least one pick exists.
            for ( int i = 0 ; i < mCheckGiftList.size() ; i ++ ) {
                mCheckedCount += mCheckGiftList.get(i).getSelectNum();
            }
        }

//        显示数量
        tv_gift_count.setText( "已选择：" + mCheckedCount + "/" + mTotalCount  );

        if ( null != mCheckGiftList && mCheckGiftList.size() > 0 ) {
            line_gift_checked.setVisibility( View.VISIBLE  );
        } else {
            line_gift_checked.setVisibility( View.GONE );
        }

    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        // Dims through TempUtils at 0.5, while the dismiss listener restores 1 through this
        // class's own backgroundAlpha.
        TempUtils.setBackgroundAlpha( mContext , 0.5f );
    }

    public void backgroundAlpha(float bgAlpha){
        WindowManager. LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);

    }


    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnGiftClickListenet ( OnGiftClickListenet mListener ) {

        this.mListener = mListener ;

    }

    public interface OnGiftClickListenet {

        /**
         * Receives the submit button view, the matched current rule id and the live pick list
         * itself rather than a copy, which setUpdateData clears on its next call.
         */
        void onSubmitClick( View view , String mRuleId , ArrayList<ActiveGiftSkuBean> mCheckGiftList ) ;

    }



}
