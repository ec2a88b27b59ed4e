/*
 * Wraps the first-level category list; without an annotation, Gson reads and writes it under the
 * field name virtualCategoryDTOS, as in the cached copy.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify;

import java.io.Serializable;
import java.util.List;

public class ProVisualClassFirstBean implements Serializable {
    private List<ProClassFirstBean> virtualCategoryDTOS;

    public List<ProClassFirstBean> getVirtualCategoryDTOS() {
        return virtualCategoryDTOS;
    }

    public void setVirtualCategoryDTOS(List<ProClassFirstBean> virtualCategoryDTOS) {
        this.virtualCategoryDTOS = virtualCategoryDTOS;
    }
}
