/*
 * Subclass of vlayout's OnePlusNLayoutHelper that adds no behaviour; its constructor only calls
 * the parent's no-argument constructor.
 */
package com.quavorix.lovegomall.lovegomall.mycore.helper;

import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper;

/**
 * 首页营销区模板3的布局：左侧一张大图占满整层高度，右侧上方一张、下方两张并排
 * （vlayout 的“一拖N”布局）。调用方按显示顺序排好四项后交给它。
 */
public class FloorTempleteHelper extends OnePlusNLayoutHelper {

    public FloorTempleteHelper() {
        super();
    }
}
