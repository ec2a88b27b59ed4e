/*
 * Renders spec rows like the other parameter adapters, but a tag's state does not come from the
 * value's own flags. Availability is looked up in mCheckedMap, keyed by spec id, and the checked
 * state in mSelectList; setCanChangeList supplies both. A tap only forwards the spec id and value
 * text to the delegate and changes nothing here. Tag views therefore change only when
 * setCanChangeList brings new sets and rebinds every row.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpec;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpecValue;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGCheckableTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2_ProductParamAdapter extends BaseQuickAdapter<LGProductSpec, BaseViewHolder> {
    /**
     * Same list as the base adapter's data; the click handler reads the spec id and value text of
     * the tapped row from it.
     */
    private List<LGProductSpec> productSpecList = new ArrayList<>(); // 所有规格列表
    /**
     * Compared by spec id and value text, not by object identity.
     */
    private List<LGProductSpecValue>  mSelectList = new ArrayList<>();// 已经选中的规格值
    /**
     * A spec id missing from this map makes every value of that spec unselectable.
     */
    private Map<String,ArrayList<String>> mCheckedMap = new HashMap<>(); // 可以选择的列表

    /**
     * @param productSpecList 所有规格列表
     */
    public V2_ProductParamAdapter(List<LGProductSpec> productSpecList) {
        super(R.layout.item_product_param, productSpecList);
        this.productSpecList = productSpecList;
    }

    /**
     * Stores both references as given, without copying, and rebinds every row.
     */
    public void setCanChangeList(Map<String,ArrayList<String>> mCheckedMap,List<LGProductSpecValue>  mSelectList){
        this.mCheckedMap = mCheckedMap;
        this.mSelectList = mSelectList;
        notifyDataSetChanged();
    }

    /**
     * Linear text match against the spec's allowed values. For example, with the map {s1: [red,
     * blue]}, checking s1 with blue returns true. A spec with no entry gets null from the map and
     * returns false.
     */
    public boolean isCheckAbleOneSpec(LGProductSpec lgProductSpec,String  specValue){
        ArrayList<String> strings = mCheckedMap.get(lgProductSpec.getSpecId());
        if(strings!=null){
            for (int i = 0; i < strings.size(); i++) {
                if(TextUtils.equals(specValue,strings.get(i))){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both the spec id and the value text have to match on the same entry. An "M" selected under
     * another spec does not count. A null selection list returns false.
     */
    public boolean checkedOneSpec(String specId,String value){
        for (int i = 0; mSelectList!=null&&i < mSelectList.size(); i++) {
            if(TextUtils.equals(mSelectList.get(i).getSpecId(),specId)&&TextUtils.equals(mSelectList.get(i).getGoodsSpecValue(),value)){
                return true;
            }
        }
        return false;
    }

    public interface ProductParamAdapterDelegate{
        /**
         * Gets the tapped row's spec id and the tapped value's text.
         */
        public void selectSpecIdValue(String specId,String value);
    }
    private ProductParamAdapterDelegate delegate;
    public void regisDelegate(ProductParamAdapterDelegate delegate){
        this.delegate = delegate;
    }
    @Override
    protected void convert(BaseViewHolder helper, LGProductSpec item) {
        List<LGProductSpecValue> strings = item.getSpecValueList();
        helper.setText(R.id.tv_title,item.getSpecName());//规格(类别)名称
        TagFlowLayout flowLayout = (TagFlowLayout) helper.getView(R.id.id_flowlayout);
        // A new TagAdapter is built on each bind, which is how setCanChangeList's
        // notifyDataSetChanged reaches the tags.
        TagAdapter adapter = new TagAdapter<LGProductSpecValue>(strings) {
            @Override
            public View getView(FlowLayout flowLayout, int i, LGProductSpecValue s) {
                View view = LayoutInflater.from(helper.itemView.getContext())
                        .inflate(R.layout.item_product_param_tag, flowLayout, false);
                LGCheckableTextView tagView = (LGCheckableTextView) view.findViewById(R.id.tv_tag);
                if(item!=null&&item.getSpecValueList()!=null){
                    if(i>=0&&i<item.getSpecValueList().size()){
                        tagView.setText(item.getSpecValueList().get(i).getGoodsSpecValue());
                        // Availability is decided first. A value not in the allowed set is
                        // disabled and left unchecked even when mSelectList contains it.
                        boolean canChangeStatus = isCheckAbleOneSpec(item, item.getSpecValueList().get(i).getGoodsSpecValue());
                        if(canChangeStatus){
                            tagView.setEnabled(true);
                            // 判断是否选中
                            boolean isCheck = checkedOneSpec(item.getSpecId(), item.getSpecValueList().get(i).getGoodsSpecValue());
                            if(isCheck){
                                tagView.setChecked(true);
                                tagView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_product_param_gradient_red_yellow_corner));
                                tagView.setTextColor(mContext.getResources().getColor(R.color.color_FF_FF_FF));
                            }else{
                                tagView.setChecked(false);
                                tagView.setBackground(mContext.getResources()
                                        .getDrawable(R.drawable.shape_product_param_tag_gray));
                                tagView.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
                            }

                        }else{ // 不可选
                            tagView.setEnabled(false);
                            tagView.setChecked(false);
                            tagView.setBackground(mContext.getResources()
                                    .getDrawable(R.drawable.shape_product_param_tag_gray));
                            tagView.setTextColor(mContext.getResources().getColor(R.color.color_CC_CC_CC));
                        }
                    }
                    return view;
                }
                return view;
            }
        };
        flowLayout.setAdapter(adapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
               // Taps on disabled tags are consumed without any callback.
               if(view!=null&&!view.isEnabled()){
                   return true;
               }
                // Only forwards the tapped value; its checked look changes once the host calls
                // setCanChangeList with new sets.
                if(productSpecList.size()>helper.getAdapterPosition()){
                    int  index = helper.getAdapterPosition();
                    List<LGProductSpecValue> specValueList = productSpecList.get(index).getSpecValueList();
                    if(specValueList!=null&&specValueList.size()>position){
                        if(delegate!=null){
                            delegate.selectSpecIdValue(productSpecList.get(index).getSpecId(),specValueList.get(position).getGoodsSpecValue());
                        }
                    }
                }
                // Always reports the tap as handled.
                return true;
            }
        });
    }
}
