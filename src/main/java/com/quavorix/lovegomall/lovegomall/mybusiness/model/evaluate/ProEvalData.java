/*
 * Serializable wrapper for one page of evaluation records, the type FragDetailEvaluateModel
 * receives; the list is null until set.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.evaluate;

import java.io.Serializable;
import java.util.ArrayList;

public class ProEvalData  implements Serializable {
    public ArrayList<ProEvalOneBean> records;

    public ArrayList<ProEvalOneBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<ProEvalOneBean> records) {
        this.records = records;
    }
}
