/*
 * Data holder for one bar: its label, raw value, fill percent used to scale bar height, checked
 * flag and biggest flag. LGColumeVerticalAdapter reads all five fields, and its setSingleItemClick
 * writes the checked flag.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram;

public class LGColumeXCoorBean {
    private String xCoorLabel;
    private float xCoorValue;
    /**
     * Fraction of the adapter's messaueHeight; e.g. 0.5 gives a bar half that height.
     */
    private float xCoorPercent;
    private boolean xCoorChecked;
    /**
     * Together with the checked flag, this decides whether the adapter shows the value text at
     * full opacity.
     */
    private boolean isBiggest;

    public String getxCoorLabel() {
        return xCoorLabel;
    }

    public void setxCoorLabel(String xCoorLabel) {
        this.xCoorLabel = xCoorLabel;
    }

    public float getxCoorValue() {
        return xCoorValue;
    }

    public void setxCoorValue(float xCoorValue) {
        this.xCoorValue = xCoorValue;
    }

    public float getxCoorPercent() {
        return xCoorPercent;
    }

    public void setxCoorPercent(float xCoorPercent) {
        this.xCoorPercent = xCoorPercent;
    }

    public boolean isxCoorChecked() {
        return xCoorChecked;
    }

    public void setxCoorChecked(boolean xCoorChecked) {
        this.xCoorChecked = xCoorChecked;
    }

    public boolean isBiggest() {
        return isBiggest;
    }

    public void setBiggest(boolean biggest) {
        isBiggest = biggest;
    }
}
