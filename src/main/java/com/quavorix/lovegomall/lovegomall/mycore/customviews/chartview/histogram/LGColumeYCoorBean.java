/*
 * Holds the text of one y-axis label, which LGLineChartView draws beside a dashed grid line.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram;

public class LGColumeYCoorBean {
    private String yCoorLabel;

    public LGColumeYCoorBean() {
    }

    public LGColumeYCoorBean(String yCoorLabel) {
        this.yCoorLabel = yCoorLabel;
    }

    public String getyCoorLabel() {
        return yCoorLabel;
    }

    public void setyCoorLabel(String yCoorLabel) {
        this.yCoorLabel = yCoorLabel;
    }
}
