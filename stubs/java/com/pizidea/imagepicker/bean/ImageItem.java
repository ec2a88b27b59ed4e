// Stand-in for the pizidea image picker's ImageItem (com.pizidea.imagepicker), which Maven Central
// does not serve: one picked image.
package com.pizidea.imagepicker.bean;

public class ImageItem {

    public String path;
    public String name;
    public long time;

    public ImageItem(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }
}
