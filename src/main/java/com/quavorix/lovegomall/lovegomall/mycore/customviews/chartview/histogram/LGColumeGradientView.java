/*
 * A composite chart view. It inflates a layout holding a horizontal list of bars
 * (LGColumeVerticalAdapter), a vertical list of y labels (LGColumeHorizontalAdapter), and a
 * container whose layout height sets the plot area. setColumeData builds an LGColumeDataBean,
 * sizes both adapters from that height and hands them the new lists. A bar click first updates the
 * bar adapter's single selection and then reaches the delegate, if one is set.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.ColumeXYBean;

import java.util.ArrayList;

/***
 * 类的用途：横纵坐标渐变柱状图背景
 */

public class LGColumeGradientView extends RelativeLayout{
    private RecyclerView rcy_colume_x_coor, rcy_colume_y_coor;
    private LinearLayout lv_colume_messure_height;

    private LGColumeVerticalAdapter  verticalAdapter;
    private LGColumeHorizontalAdapter horizontalAdapter;

    /**
     * Starts empty, so the adapters are built with empty lists; setColumeData replaces the bean
     * and passes the new lists on.
     */
    private LGColumeDataBean columeDataBean = new LGColumeDataBean();
    private boolean isInterger = false; //提供强转整型标志位，因为传过来的数据是浮点，但是有时候需要传递整型数据


    public LGColumeGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View layout = LayoutInflater.from(context).inflate(R.layout.view_colume_gradient_view, this);
        lv_colume_messure_height = (LinearLayout)layout.findViewById(R.id.lv_colume_messure_height);//用这个控件去标定纵坐标数据测量的总高度，后面就开始进行计算
        rcy_colume_x_coor = (RecyclerView)layout.findViewById(R.id.rcy_colume_x_coor);
        rcy_colume_y_coor = (RecyclerView)layout.findViewById(R.id.rcy_colume_y_coor);

        //1、初始化纵坐标信息
        rcy_colume_y_coor.setLayoutManager(new LinearLayoutManager(context));
        //2、初始化横坐标信息
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_colume_x_coor.setLayoutManager(linearLayoutManager);

        verticalAdapter = new LGColumeVerticalAdapter(context,columeDataBean.getxCoorXDataList());
        horizontalAdapter = new LGColumeHorizontalAdapter(columeDataBean.getyCoorYDataList());
        // Uses the container's declared layout height. Only a positive fixed value makes the label
        // adapter size its rows, since the match and wrap constants are negative.
        horizontalAdapter.setMessaueHeight(lv_colume_messure_height.getLayoutParams().height);
        verticalAdapter.regisDelegate(new LGColumeVerticalAdapter.LGColumeVerticalAdapterDelegate() {
            @Override
            public void onItemClick(int position) {
                verticalAdapter.setSingleItemClick(position);
                if (delegate != null){
                    delegate.onItemClick(position);
                }
            }
        });
        rcy_colume_x_coor.setAdapter(verticalAdapter);
        rcy_colume_y_coor.setAdapter(horizontalAdapter);
        rcy_colume_y_coor.addItemDecoration(new ColumeSpaceItemDecoration());
    }


    /**
     * 利用标定值和最值标定数据完成横纵坐标
     */
    public void setColumeData(ArrayList<ColumeXYBean> columeXYBeans) {
        // Null input still yields an empty data bean, but the adapters then keep their previous
        // lists.
        columeDataBean = new LGColumeDataBean(columeXYBeans);
        if (columeXYBeans != null){
            verticalAdapter.setInterger(isInterger);
            int yCoorCount = columeDataBean.getyCoorYDataList().size();
            // Bars get the container height minus one label row: a height of 500 with 10 labels
            // gives 500 - 50 = 450.
            verticalAdapter.setMessaueHeight(lv_colume_messure_height.getLayoutParams().height - (yCoorCount == 0 ? 0 : lv_colume_messure_height.getLayoutParams().height/yCoorCount));
            int marginBottom = 0;
            // Longer label lists get a larger bottom margin: 7 or 8 labels get 10 px, 9 or more
            // get 20 px, and fewer get 0. The top margin is always 30 px.
            if (columeDataBean.getyCoorYDataList().size() == 7 || columeDataBean.getyCoorYDataList().size() == 8){
                marginBottom = 10;
            }else if (columeDataBean.getyCoorYDataList().size() >= 9){
                marginBottom = 20;
            }
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) rcy_colume_y_coor.getLayoutParams();
            layoutParams.setMargins(0,30,0,marginBottom);
            rcy_colume_y_coor.setLayoutParams(layoutParams);
            verticalAdapter.setColumeXCoorBeanList(columeDataBean.getxCoorXDataList());
            horizontalAdapter.setColumeYCoorBeanList(columeDataBean.getyCoorYDataList());
        }
    }

    //提供强转整型设置方法，因为传过来的数据是浮点，但是需要整型数据
    public void setInterger(boolean interger) {
        // The flag is stored for the next setColumeData and also applied to the bar adapter right
        // away.
        isInterger = interger;
        if (verticalAdapter != null)
            verticalAdapter.setInterger(isInterger);
    }


    public interface LGColumeGradientViewDelegate{
        void onItemClick(int position);
    }
    private LGColumeGradientViewDelegate delegate;
}
