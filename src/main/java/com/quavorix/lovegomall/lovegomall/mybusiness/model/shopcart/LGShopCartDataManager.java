/*
 * Keeps one process-wide cart bean so that screens can share the latest cart response. It uses the
 * initialization-on-demand holder idiom.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart;

public class LGShopCartDataManager {

    /**
     * Starts as an empty bean, so the getter returns non-null until a caller passes null to the
     * setter.
     */
    private LGShopCartBean myShopCartBean = new LGShopCartBean();

    private int thematicCacheHeight = 0;

    /**
     * The holder class is loaded on the first call, and JVM class initialization creates the
     * instance exactly once, even under concurrent calls.
     */
    public static final LGShopCartDataManager getInstance()
    {
        return LGShopCartDataHolder.mInstance;
    }

    private static class LGShopCartDataHolder
    {
        private static final LGShopCartDataManager mInstance = new LGShopCartDataManager();
    }

    /**
     * Stores the reference without copying, so later changes to the passed bean are visible
     * through the getter.
     */
    public void setMyShopCartBean(LGShopCartBean shopCartBean)
    {
        myShopCartBean = shopCartBean;
    }

    public LGShopCartBean getMyShopCartBean() {
        return myShopCartBean;
    }

    public void setThematicCacheHeight(int height){
        thematicCacheHeight = height;
    }
}
