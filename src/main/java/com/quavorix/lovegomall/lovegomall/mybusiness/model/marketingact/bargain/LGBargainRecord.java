/*
 * Holds one page of help-cut records: the paging data from ListPageBean plus the "records" array.
 * It uses the same item type as the helpCutRecords list in LGBargainDetailBean.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.marketingact.bargain;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.util.List;

public class LGBargainRecord extends ListPageBean {

    @SerializedName("records")
    private List<LGBargainRecordItem> bargainRecordItems;

    public List<LGBargainRecordItem> getBargainRecordItems() {
        return bargainRecordItems;
    }

    public void setBargainRecordItems(List<LGBargainRecordItem> bargainRecordItems) {
        this.bargainRecordItems = bargainRecordItems;
    }
}
