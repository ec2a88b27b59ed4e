/*
 * Holds an app-update result, whether it finished plus the saved file's name and path, set once in
 * the constructor with no accessors.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.index;

public class IndexAppUpdateBean {

    private boolean isCompleted;
    private String saveName;
    private String savePath;

    public IndexAppUpdateBean(boolean isCompleted, String saveName, String savePath) {
        this.isCompleted = isCompleted;
        this.saveName = saveName;
        this.savePath = savePath;
    }
}
