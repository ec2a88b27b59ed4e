/*
 * A compound view that inflates a page-count layout into itself and shows one of three states: a
 * scroll-to-top image, a page counter block, or nothing. The three visibility methods switch
 * between these states, and the two number setters fill the counter's text views. A tap on the
 * image is passed to the listener set through setOnScrollToListener.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;

public class PageTotalCountView extends RelativeLayout{

    private Context mContext;
    private ImageView imgv_skip_top;
    private TextView tv_current_page;
    private TextView tv_position;
    private RelativeLayout line_page_count;
    private OnScrollToTopListener mListener;

    public PageTotalCountView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public PageTotalCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public PageTotalCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public void initView(){
        // Passing this as the root attaches the inflated children directly to this view, so the
        // lookups below find them. Every constructor calls this method, so the fields are set
        // before any other method can use them.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_page_total_count,this);
        imgv_skip_top = (ImageView) view.findViewById(R.id.imgv_skip_top);
        line_page_count = (RelativeLayout) view.findViewById(R.id.line_page_count);
        tv_position = (TextView) view.findViewById(R.id.tv_position);
        tv_current_page = (TextView) view.findViewById(R.id.tv_current_page);

        imgv_skip_top.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap that comes before a listener has been registered is ignored.
                if (mListener != null){
                    mListener.scrollToTop();
                }
            }
        });
    }

    /**
     * Each of the three state methods sets both views, so no earlier state stays partly visible.
     */
    public void setALlGone(){
        imgv_skip_top.setVisibility(GONE);
        line_page_count.setVisibility(GONE);
    }

    public void setShowPageCount(){
        imgv_skip_top.setVisibility(GONE);
        line_page_count.setVisibility(VISIBLE);
    }

    public void setShowSkipTop() {
        imgv_skip_top.setVisibility(VISIBLE);
        line_page_count.setVisibility(GONE);
    }

    /**
     * 设置显示的总页数
     * @param totalCount
     */
    public void setTotalCount(int totalCount){
        // The total goes into tv_current_page. Any non-positive value shows as "0": -3 shows "0",
        // and 12 shows "12".
        if (totalCount>0){
            tv_current_page.setText(""+totalCount);
        } else {
            tv_current_page.setText("0");
        }
    }

    /**
     * 设置当前的页数
     * @param position
     */
    public void setCurrPosition(int position){
        // The position goes into tv_position with the same rule, so 0 and -1 both show "0".
        if (position>0){
            tv_position.setText(""+position);
        }else{
            tv_position.setText("0");
        }
    }

    /**
     * 滚动到当前顶部
     */
    public interface OnScrollToTopListener{
        void scrollToTop();
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    public void setOnScrollToListener(OnScrollToTopListener listener){
        this.mListener = listener;
    }
}
