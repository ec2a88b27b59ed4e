/*
 * Compound tab that inflates view_mine_tab_num into itself and shows an icon, a gradient label and
 * a count badge. Clicks on the row container are forwarded to one optional listener. The setters
 * return the view so the tab can be filled in a chain of calls. Each constructor inflates and
 * binds the children before returning, which every setter depends on because each one dereferences
 * a child bound in initView.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

public class LGMineTabNumView extends RelativeLayout implements View.OnClickListener{

    private LinearLayout rv_mine_tab_num;
    private ImageView imgv_mine_tab_num;
    private LGLinearGradientTextView mine_tab_num_txt;
    private TextView tv_mine_tab_num;

    /**
     * This constructor inflates the same layout as the others, so the setters work on views created in code.
     */
    public LGMineTabNumView(Context context) {
        super(context);

        View mView = LayoutInflater.from(context).inflate(R.layout.view_mine_tab_num, this);
        initView(mView);
    }

    public LGMineTabNumView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View mView = LayoutInflater.from(context).inflate(R.layout.view_mine_tab_num, this);
        initView(mView);
    }

    public LGMineTabNumView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View mView = LayoutInflater.from(context).inflate(R.layout.view_mine_tab_num, this);
        initView(mView);
    }

    /**
     * The inflated layout must hold all four ids with these widget types. Otherwise a cast fails,
     * or a null field breaks the click registration and the setters.
     */
    public void initView(View mView){
        rv_mine_tab_num = (LinearLayout) mView.findViewById(R.id.rv_mine_tab_num);
        imgv_mine_tab_num = (ImageView) mView.findViewById(R.id.imgv_mine_tab_num);
        mine_tab_num_txt = (LGLinearGradientTextView) mView.findViewById(R.id.mine_tab_num_txt);
        tv_mine_tab_num = (TextView) mView.findViewById(R.id.tv_mine_tab_num);

        rv_mine_tab_num.setOnClickListener(this);
        // Gives the label the same color at both gradient ends. LGLinearGradientTextView therefore
        // draws it in that one color, in gradient mode.
        mine_tab_num_txt.setLinearColor(getResources().getColor(R.color.color_34_34_34), getResources().getColor(R.color.color_34_34_34));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the row container is registered with this listener. Without a listener set, the
        // click is dropped after the VdsAgent call.
        if(v.getId() == R.id.rv_mine_tab_num){
            if(mLGMineTabNumViewListener != null){
                mLGMineTabNumViewListener.onClickMineTabNum();
            }
        }
    }


    public interface OnLGMineTabNumViewListener{
        public void onClickMineTabNum();
    }

    /**
     * A single listener slot: a new one replaces the previous, and null stops forwarding.
     */
    private OnLGMineTabNumViewListener mLGMineTabNumViewListener;
    public void setOnLGMineTabNumViewListener(OnLGMineTabNumViewListener mLGMineTabNumViewListener) {
        this.mLGMineTabNumViewListener = mLGMineTabNumViewListener;
    }

    public LGMineTabNumView setTabText(String textStr){
        mine_tab_num_txt.setText(textStr);
        return this;
    }

    public LGMineTabNumView setTabImageResouce(int mResourceId){
        // Delegates loading the drawable resource into the icon to ImageManager.
        ImageManager.loadResourceImg(mResourceId, this.imgv_mine_tab_num);
        return this;
    }

    /**
     * Counts of 0 or below hide the badge with GONE, so it takes no space. A count from 1 to 99
     * shows the digits, and anything higher is capped as text. For example, 7 shows "7" and 150
     * shows "99+".
     */
    public LGMineTabNumView setTabNum(int num){
        if(num > 0){
            if(num > 99){
                tv_mine_tab_num.setText("99+");
            }else{
                tv_mine_tab_num.setText("" + num);
            }

            tv_mine_tab_num.setVisibility(VISIBLE);
        }else{
            tv_mine_tab_num.setVisibility(GONE);
        }

        return this;
    }


}
