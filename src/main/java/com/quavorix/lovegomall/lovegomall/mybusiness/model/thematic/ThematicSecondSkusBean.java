package com.quavorix.lovegomall.lovegomall.mybusiness.model.thematic;

/**
 * 水瓶专题的一个商品，字段同 ThematicSkuBean
 */
public class ThematicSecondSkusBean extends ThematicSkuBean {
}
