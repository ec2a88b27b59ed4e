/*
 * Turns a list of bar values into y-axis labels and per-bar weights. calculateXYData clamps
 * negatives to zero and finds the max and min. It then calls standardXYDataByExcelDegree, which
 * fills the label list lowest first and returns the axis top. Each bar's weight is its value over
 * that top, and only the max bar is marked checked. The input beans are changed in place.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview;

import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram.LGColumeYCoorBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ConvertUtils;

import java.util.ArrayList;

public class ColumeXYDataHandler {
    /**
     * 计算横纵坐标所需要的真实值以及纵坐标实际描述
     *
     * @param columeXYBeans 横纵坐标所有元素
     * @return 纵坐标标识
     */
    public static ArrayList<LGColumeYCoorBean> calculateXYData(ArrayList<ColumeXYBean> columeXYBeans) {
        ArrayList<LGColumeYCoorBean> columeYCoorBeans = new ArrayList<>();
        if (columeXYBeans == null || columeXYBeans.size() == 0) {
            return columeYCoorBeans;
        }
        // These are starting values for the running max and min; after clamping, every value is at
        // least 0, so the first bean always replaces the max.
        float maxValue = (float) -9999999.0; //最大值
        int maxIndex = 0;   //最大值索引
        float minValue = (float) 999999999.0;  //最小值
        for (int i = 0; i < columeXYBeans.size(); i++) {
            // The clamp is written onto the bean itself, so the caller's list also reads 0
            // afterwards.
            if (columeXYBeans.get(i).getColumeValue() < 0) {
                columeXYBeans.get(i).setColumeValue(0);
            }
            // Strict comparison keeps the first index when several bars share the max, so exactly
            // one bar ends up checked.
            if (columeXYBeans.get(i).getColumeValue() > maxValue) {
                maxValue = columeXYBeans.get(i).getColumeValue();
                maxIndex = i;
            }
            if (columeXYBeans.get(i).getColumeValue() < minValue) {
                minValue = columeXYBeans.get(i).getColumeValue();
            }
        }
        // 10 asks for about ten grid steps, and the returned value becomes the divisor for every
        // weight below.
        float heightEachPart = standardXYDataByExcelDegree(maxValue, minValue, 10, columeYCoorBeans);
        // For equal values the helper returns the step count 10 rather than a value on the axis,
        // so weights are set to 1.0 instead of divided. All-zero input takes the else branch and
        // gets weight 0 / 10 = 0.
        if (maxValue == minValue && maxValue != 0) {//如果最大值等于最小值且不等于0，那么就认为所有数据值都相等
            for (int i = 0; i < columeXYBeans.size(); i++) {
                ColumeXYBean columeXYBean = columeXYBeans.get(i);
                columeXYBean.setColumeWeight((float) 1.0);

                if (i == maxIndex) {
                    columeXYBean.setChecked(true);
                } else {
                    columeXYBean.setChecked(false);
                }
            }
        } else {
            for (int i = 0; i < columeXYBeans.size(); i++) {
                ColumeXYBean columeXYBean = columeXYBeans.get(i);
                // Example: values 0 and 37 give labels 0, 5, …, 40 and axis top 40, so the weights
                // are 0 and 37 / 40 = 0.925.
                columeXYBean.setColumeWeight(columeXYBean.getColumeValue() / heightEachPart);
                if (i == maxIndex) {
                    columeXYBean.setChecked(true);
                } else {
                    columeXYBean.setChecked(false);
                }
            }
        }
        return columeYCoorBeans;
    }

    /**
     * 按照Excel坐标轴刻度规则计算纵坐标标识
     *
     * @param maxValue         数据最大值
     * @param minValue         数据最小值
     * @param yAccuracy        纵坐标期望等分数
     * @param columeYCoorBeans 用于存放纵坐标标识
     * @return 用于计算比重的纵坐标最大值
     */
    public static float standardXYDataByExcelDegree(float maxValue, float minValue, float yAccuracy, ArrayList<LGColumeYCoorBean> columeYCoorBeans) {
        // Snaps the range to a round step of 0.1, 0.2, 0.25, 0.5 or 1 times a power of ten. It
        // widens the range to about yAccuracy steps, adds labels from the bottom up until one
        // reaches maxValue, and returns the value that bar weights are divided by.
        float standardMaxVal = maxValue; //最大值
        float standardMinVal = minValue;  //最小值
        float interval;  //数轴比例尺
        // Equal values: all-zero gives labels 0 through 10, and otherwise 0 is followed by ten
        // steps of min / 10. Either way the step count yAccuracy is returned, not an axis value.
        if (maxValue == minValue) {//如果最大值和最小值相等，那么就将纵坐标划分十等分
            if (minValue == 0) {
                for (int i = 0; i <= yAccuracy; i++) {
                    LGColumeYCoorBean columeYCoorBean = new LGColumeYCoorBean();
                    columeYCoorBean.setyCoorLabel(String.valueOf(i));
                    columeYCoorBeans.add(columeYCoorBean);
                }
            } else {
                columeYCoorBeans.add(new LGColumeYCoorBean("0"));
                for (int i = 1; i <= 10; i++) {
                    LGColumeYCoorBean columeYCoorBean = new LGColumeYCoorBean();
                    columeYCoorBean.setyCoorLabel(String.valueOf(ConvertUtils.parseNumberOfNomal(minValue / 10 * i)));
                    columeYCoorBeans.add(columeYCoorBean);
                }
            }
            return yAccuracy;
        }
        // Reached only when max is below min; no labels are added.
        if (maxValue <= minValue) {
            return maxValue;
        }
        float minCoordinate;
        float maxCoordinate;
        double coorDist;
        // The raw step size: max 37 and min 0 give 3.7.
        float coordinate = (maxValue - minValue) / yAccuracy;
        float magnitude; //步长的数量级
        // For a step of at least 1, this is the smallest power of ten not below the step, so 3.7
        // gives 10. Steps under 1 also end up with 10, because the cast truncates toward zero.
        if (Math.pow(10, (int) (Math.log(coordinate) / Math.log(10))) == coordinate) {
            magnitude = (float) Math.pow(10, (int) (Math.log(coordinate) / Math.log(10)));
        } else {
            magnitude = (float) Math.pow(10, ((int) (Math.log(coordinate) / Math.log(10)) + 1));
        }
        //将步长规整为数量级的 0.1、0.2、0.25、0.5 或 1 倍
        float ratio = coordinate / magnitude;
        if (ratio >= 0 && ratio <= 0.1) {
            interval = 0.1f;
        } else if (ratio >= 0.100001 && ratio <= 0.2) {
            interval = 0.2f;
        } else if (ratio >= 0.200001 && ratio <= 0.25) {
            interval = 0.25f;
        } else if (ratio >= 0.250001 && ratio <= 0.5) {
            interval = 0.5f;
        } else {
            interval = 1.0f;
        }
        interval = interval * magnitude;
        // Snaps min down to a multiple of interval; for negatives the ceil of the absolute value
        // moves it further below zero.
        float val = standardMinVal / interval;
        if ((int) val == val) {
            minCoordinate = standardMinVal;
        } else {
            if (standardMinVal < 0) {
                minCoordinate = (float) Math.ceil(Math.abs(val)) * (-1) * interval;
            } else {
                minCoordinate = ((int) Math.abs(val)) * interval;
            }
        }
        // Snaps max up to the next multiple: 37 / 5 = 7.4 gives 8 × 5 = 40.
        val = standardMaxVal / interval;
        if ((int) val == val) {
            maxCoordinate = standardMaxVal;
        } else {
            maxCoordinate = ((int) (val + 1)) * interval;
        }
        val = (maxCoordinate - minCoordinate) / interval;
        //输入纵坐标比要求的大， 则根据比值扩大数轴范围
        if (val < yAccuracy) {
            if ((yAccuracy - val) % 2 == 00) {
                maxCoordinate = maxCoordinate + (int) ((yAccuracy - val) / 2) * interval;
            } else {
                maxCoordinate = maxCoordinate + (int) ((yAccuracy - val) / 2 + 1) * interval;
            }
            minCoordinate = minCoordinate - interval * (int) ((yAccuracy - val) / 2);
        } else {
            // If the range already needs at least yAccuracy steps, that larger count is used for
            // the spacing instead.
            yAccuracy = val;
        }
        // In the -5..45 example this is 50 / 10 = 5.
        coorDist = (maxCoordinate - minCoordinate) / yAccuracy;
        boolean hasNegative = false;//是否含有小于0的数据
        double itemVal = 0;
        // Labels start one step above minCoordinate and stop at the first one reaching maxValue;
        // labels are truncated to int when the step is at least 1.
        for (int i = 1; itemVal < maxValue; i++) {
            itemVal = minCoordinate + i * coorDist;
            // Labels below zero are skipped and raise hasNegative. In the example the first label
            // is -5 + 5 = 0, so nothing is skipped and the labels run 0, 5, …, 40.
            if (itemVal < 0) {
                hasNegative = true;
            } else {
                LGColumeYCoorBean columeYCoorBean = new LGColumeYCoorBean();
                columeYCoorBean.setyCoorLabel(coorDist >= 1 ? String.valueOf((int) itemVal) : String.valueOf((float) itemVal));
                columeYCoorBeans.add(columeYCoorBean);
            }
        }
        if (columeYCoorBeans.size() > 0 && !hasNegative) {
            // The axis top is the last label, which is why a label must parse as a number here.
            standardMaxVal = Float.parseFloat(columeYCoorBeans.get(columeYCoorBeans.size() - 1).getyCoorLabel());
        } else if (columeYCoorBeans.size() > 0 && hasNegative) {
            // If any label fell below zero, the list is replaced by six labels: 0, max / 5, …,
            // max. Values above 1 are shown as ints, and the returned top stays the raw max.
            columeYCoorBeans.clear();
            for (int i = 0; i < 6; i++) {
                float value = i * standardMaxVal / 5;
                LGColumeYCoorBean columeYCoorBean = new LGColumeYCoorBean();
                if (value > 1) {
                    columeYCoorBean.setyCoorLabel(String.valueOf((int) value));
                } else {
                    columeYCoorBean.setyCoorLabel(String.valueOf(value));
                }
                columeYCoorBeans.add(columeYCoorBean);
            }
        } else {
            // If no label was added, the snapped range top is returned instead.
            standardMaxVal = maxCoordinate;
        }
        return standardMaxVal;
    }
}
