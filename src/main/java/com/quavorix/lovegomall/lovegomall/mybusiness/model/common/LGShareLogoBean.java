/*
 * Serializable pair of a text label and an int label, set through the two-argument constructor or
 * through the setters.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.common;

import java.io.Serializable;

public class LGShareLogoBean implements Serializable {

    private String textLabel;
    private int resouceLabel;

    /**
     * Leaves textLabel null and resouceLabel zero until the setters run.
     */
    public LGShareLogoBean() {
    }

    public LGShareLogoBean(String textLabel, int resouceLabel) {
        this.textLabel = textLabel;
        this.resouceLabel = resouceLabel;
    }


    public String getTextLabel() {
        return textLabel;
    }

    public void setTextLabel(String textLabel) {
        this.textLabel = textLabel;
    }

    public int getResouceLabel() {
        return resouceLabel;
    }

    public void setResouceLabel(int resouceLabel) {
        this.resouceLabel = resouceLabel;
    }


}
