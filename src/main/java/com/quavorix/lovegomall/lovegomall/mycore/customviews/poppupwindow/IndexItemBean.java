/*
 * Entry for an alphabetic index list. The display name doubles as the text converted to pinyin and
 * as the index field, and entries flagged as top skip both pinyin conversion and the floating
 * section header. It also carries a checked flag and a list of sale areas, which
 * getSelectedAreaStr appends to the name in full-width brackets.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.poppupwindow;

import cn.ittiger.indexlist.entity.BaseEntity;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGSaleAreaItem;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Des 定义数据模型，一般至少需要一个name属性，也可以跟据具体的需求添加额外的属性
 */
public class IndexItemBean extends BaseIndexPinyinBean implements BaseEntity {
	private String indexId;//id
	private String indexName;//显示的数据
	private List<LGSaleAreaItem> saleAreaItemList;
	private boolean isChecked;//是否选中
	private boolean isTop;//是否是最上面的 不需要被转拼音的

	public String getIndexId() {
		return indexId;
	}

	public void setIndexId(String indexId) {
		this.indexId = indexId;
	}

	public String getIndexName() {
		return indexName;
	}

	/**
	 * Returns this so the setter call can be chained.
	 */
	public IndexItemBean setIndexName(String indexName) {
		this.indexName = indexName;
		return this;
	}

	public List<LGSaleAreaItem> getSaleAreaItemList() {
		return saleAreaItemList;
	}

	public void setSaleAreaItemList(List<LGSaleAreaItem> saleAreaItemList) {
		this.saleAreaItemList = saleAreaItemList;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	@Override
	public String getTarget() {
		return indexName;
	}

	@Override
	public boolean isNeedToPinyin() {
		return !isTop;
	}

	@Override
	public boolean isShowSuspension() {
		return !isTop;
	}

	@Override
	public String getIndexField() {
		return indexName;
	}

	public String getSelectedAreaStr(){
		// Starts from the name. With a null or empty area list the result is just the name, and a
		// null name becomes the text null through string concatenation.
		String areaStr = "" + getIndexName();
		if(saleAreaItemList!= null && saleAreaItemList.size()>0){
			for (int i=0; i<saleAreaItemList.size(); i++){
				// The last-element check comes first, so a single item gets both the opening
				// bracket and the closing one here.
				if(i== saleAreaItemList.size() -1){
					areaStr = areaStr + (i==0 ? "（" : "") + saleAreaItemList.get(i).getAreaName() + "）";
				} else if(i==0){
					if (saleAreaItemList.size()>1){
						areaStr = areaStr + "（" + saleAreaItemList.get(i).getAreaName() + "；";
					} else {
						areaStr = areaStr + "（" +  saleAreaItemList.get(i).getAreaName();
					}
				}else {
					// Middle items end with a full-width semicolon. For name A and areas x, y, z,
					// the first item gives A（x；, the middle y；, and the last z）, so the result is
					// A（x；y；z）; with areas x and y it is A（x；y）.
					areaStr = areaStr  + saleAreaItemList.get(i).getAreaName() + "；";
				}
			}
		}
		return areaStr;
	}
}
