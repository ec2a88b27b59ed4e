/*
 * Builds the two lists the chart adapters show from raw bar beans. The y labels come from
 * ColumeXYDataHandler and are reversed so the highest label comes first. Each bar bean becomes an
 * x entry carrying its name, value, weight and max flag. The no-arg constructor, or null or empty
 * input, leaves both lists empty.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram;

import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.ColumeXYBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.ColumeXYDataHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//横纵坐标渐变柱状图数据实体
public class LGColumeDataBean {
    private List<LGColumeXCoorBean> xCoorXDataList = new ArrayList<>();        //横坐标数据集合，包括横坐标描述、横坐标渐变比
    private List<LGColumeYCoorBean> yCoorYDataList = new ArrayList<>();        //纵坐标数据集合，包括纵坐标描述

    public LGColumeDataBean() {
    }

    public LGColumeDataBean(ArrayList<ColumeXYBean> columeXYBeans){
        makeXYCoorData(columeXYBeans);
    }

    public List<LGColumeXCoorBean> getxCoorXDataList() {
        return xCoorXDataList;
    }


    public List<LGColumeYCoorBean> getyCoorYDataList() {
        return yCoorYDataList;
    }

    /**
     * 构造横纵坐标数据
     */
    private void makeXYCoorData(ArrayList<ColumeXYBean> columeXYBeans) {
        if (columeXYBeans == null || columeXYBeans.size() == 0){
            return;
        }
        // This call also clamps negative values and sets the weights and checked flags on the
        // input beans, which the loop below reads, so it must run first.
        yCoorYDataList = ColumeXYDataHandler.calculateXYData(columeXYBeans);
        /*****反向输出Y坐标********/
        Collections.reverse(yCoorYDataList);
        for (ColumeXYBean columeXYBean:columeXYBeans){
            LGColumeXCoorBean columeXCoorBean = new LGColumeXCoorBean();
            // The checked flag marks the single highest bar and is copied into both the checked
            // and biggest fields.
            columeXCoorBean.setxCoorChecked(columeXYBean.isChecked());
            columeXCoorBean.setBiggest(columeXYBean.isChecked());
            columeXCoorBean.setxCoorLabel(columeXYBean.getColumeName());
            columeXCoorBean.setxCoorPercent(columeXYBean.getColumeWeight());
            columeXCoorBean.setxCoorValue(columeXYBean.getColumeValue());
            xCoorXDataList.add(columeXCoorBean);
        }

    }
}
