/*
 * Shows each product spec as a row with its name as the title and one tag view per spec value,
 * styled from that value's checked and enabled flags. Tapping a tag flips the flags on the shared
 * spec objects: at most one checked value per row. It then asks GoodsDetailDataManager for the
 * selected values and reports to the delegate. If the selection is partial or empty, it sends the
 * joined selection string and the spec list. Once every spec has a value, it sends the row and tag
 * position. The partial and empty paths call the delegate directly, so regisDelegate has to run
 * before the first tap.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.product;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpec;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpecValue;
import com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product.GoodsDetailDataManager;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.LGCheckableTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductParamAdapter extends BaseQuickAdapter<LGProductSpec, BaseViewHolder>{
    /**
     * Holds the same list that is handed to the base adapter, so the flags the click handler
     * changes are on the items being bound; the constructor replaces the empty default.
     */
    private List<LGProductSpec>  productSpecList = new ArrayList<>();

    /**
     * Turns the current checked flags into the joined selection string and the list of selected
     * values.
     */
    private GoodsDetailDataManager dataManager;
    public ProductParamAdapter(List<LGProductSpec> data,GoodsDetailDataManager dataManager) {
        super(R.layout.item_product_param, data);
        this.productSpecList = data;
        this.dataManager = dataManager;
    }
    /**
     * Host callbacks; this adapter itself calls only the selectSpecList overloads that take two
     * int positions or a string and a spec list.
     */
    public interface ProductParamAdapterDelegate{
        // 添加到购物车
        public void addGoodToShopCart();
        // 直接下单
        public void gotoOrderCommit();
        // 选择数量
        public void selectNum(int selectNum);

        public void selectNumToMin(int min);

        /**
         * Used when every spec row has a checked value; gets the tapped row's adapter position and
         * the tag index within that row.
         */
        public void selectSpecList(int adapterPostion,int flowPosition);
        /**
         * Used while the selection is partial or empty; gets the selection string from the data
         * manager and the full spec list.
         */
        public void selectSpecList(String specIdCustomList,List<LGProductSpec> specList);

        public void selectSpecList(String specIdCustomList,LGProSkuBean skuBean);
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
        TagAdapter adapter = new TagAdapter<LGProductSpecValue>(strings) {
            @Override
            public View getView(FlowLayout flowLayout, int i, LGProductSpecValue s) {
                // Inflated with attachToRoot false, so the flow layout supplies the layout params
                // and adds the view itself.
                View view = LayoutInflater.from(helper.itemView.getContext())
                        .inflate(R.layout.item_product_param_tag, flowLayout, false);
                LGCheckableTextView tagView = (LGCheckableTextView) view.findViewById(R.id.tv_tag);
                // If the index is outside the value list, the tag keeps its layout defaults for
                // text and state but is still styled below.
                if(item!=null&&item.getSpecValueList()!=null){
                    if(i>=0&&i<item.getSpecValueList().size()){
                        tagView.setText(item.getSpecValueList().get(i).getGoodsSpecValue());
                        tagView.setChecked(item.getSpecValueList().get(i).isChecked());
                        tagView.setEnabled(item.getSpecValueList().get(i).isEnabled());
                    }
                    // Disabled takes precedence over checked, so a value that is both checked and
                    // disabled still gets the gray background and light text.
                    if(!tagView.isEnabled()){ // 不可选
                        tagView.setBackground(mContext.getResources()
                                .getDrawable(R.drawable.shape_product_param_tag_gray));
                        tagView.setTextColor(mContext.getResources().getColor(R.color.color_CC_CC_CC));
                    }else{
                        if(tagView.isChecked()){ // 已经选择
                            tagView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_product_param_gradient_red_yellow_corner));
                            tagView.setTextColor(mContext.getResources().getColor(R.color.color_FF_FF_FF));
                        }else if(!tagView.isChecked()){ // 没有选择
                            tagView.setBackground(mContext.getResources()
                                    .getDrawable(R.drawable.shape_product_param_tag_gray));
                            tagView.setTextColor(mContext.getResources().getColor(R.color.color_34_34_34));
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
               // A tap on a disabled tag is consumed with no flag change and no callback.
               if(view!=null&&!view.isEnabled()){
                   return true;
               }
                // getAdapterPosition returns -1 when the holder has no position. In that case
                // nothing is toggled, but the callbacks below still run with the current flags.
                if(helper.getAdapterPosition()>=0&&productSpecList.size()>helper.getAdapterPosition()){
                    int  index = helper.getAdapterPosition();
                    List<LGProductSpecValue> specValueList = productSpecList.get(index).getSpecValueList();
                    if(specValueList!=null&&specValueList.size()>position){
                        // Single choice per row, for example with values [red, blue] and red
                        // checked. Tapping index 1 sets red to false and blue to true. Tapping
                        // index 1 again leaves both false, so the row is empty.
                        for (int i = 0; i < specValueList.size(); i++) {
                            if(i==position){ // 切换选中状态
                                if(specValueList.get(i).isChecked()){
                                    specValueList.get(i).setChecked(false);
                                }else{
                                    specValueList.get(i).setChecked(true);
                                }
                            }else{
                                specValueList.get(i).setChecked(false);
                            }
                        }
                    }

                }
                String targetSpecValue = dataManager.getSelectProSpecValues(productSpecList);
                ArrayList<String> selectSpecValues = dataManager.getSelectProSpecValuesList(productSpecList);
                // The selected count is compared with the spec count, for example with 3 specs.
                // Two selected values take the partial path; three take the full path.
                if(productSpecList!=null&&productSpecList.size()>0){
                    if(selectSpecValues!=null&&selectSpecValues.size()>0){ // 选择至少1个规格
                        if(selectSpecValues.size()<productSpecList.size()){ // 没有全选择
                            delegate.selectSpecList(targetSpecValue,productSpecList);
                        }else{
                            if(delegate!=null){
                                // 更新sku
                                delegate.selectSpecList(helper.getAdapterPosition(),position);
                            }
                        }
                    }else{ // 所有规格值恢复为可选
                        // With nothing selected, every value of every spec is enabled again before
                        // reporting, which drops any earlier availability limits; each spec's
                        // value list must be non-null here.
                        for (LGProductSpec spec : productSpecList) {
                            for (LGProductSpecValue specvalue:spec.getSpecValueList()) {
                                specvalue.setEnabled(true);
                            }
                        }
                        delegate.selectSpecList(targetSpecValue,productSpecList);
                    }
                }else{
                    // Reached only when the spec list is empty.
                    if(delegate!=null){
                        // 更新sku
                        delegate.selectSpecList(helper.getAdapterPosition(),position);
                    }
                }
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });
    }
}
