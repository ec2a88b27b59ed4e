/*
 * One page of order records. The JSON "records" array becomes a list of LGOrderStateBean, held
 * next to a start index, and the class extends ListPageBean. The list getter never returns null.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.order;

import com.google.gson.annotations.SerializedName;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ListPageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LGOrderStateFragmentBean extends ListPageBean implements Serializable {
	/**
	 * The JSON key "records" maps to this field, so its Java name can change freely.
	 */
	@SerializedName("records")
	private List<LGOrderStateBean> lgOrderStateFragmentBeanList;
	/**
	 * An int, so it reads 0 until set.
	 */
	private int startIndex;

	public List<LGOrderStateBean> getLGOrderStateBeanList() {
		// When the field is null, each call returns a new empty list, so items added to that
		// result are not kept; otherwise the stored list itself is returned.
		return lgOrderStateFragmentBeanList == null ? new ArrayList<LGOrderStateBean>() : lgOrderStateFragmentBeanList;
	}

	public void setLGOrderStateBeanList(List<LGOrderStateBean> lgOrderStateFragmentBeanList) {
		this.lgOrderStateFragmentBeanList = lgOrderStateFragmentBeanList;
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
}
