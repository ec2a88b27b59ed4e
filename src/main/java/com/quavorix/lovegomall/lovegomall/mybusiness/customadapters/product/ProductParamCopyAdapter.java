/*
 * Builds the same row-and-tag layout as ProductParamAdapter, with one added step around each tap.
 * The handler first snapshots every value's flags through getSpecValueStates. It then toggles the
 * tapped row and computes the selection with the data manager. A completed selection is checked
 * against proSkuBeanList through getProductSkuByTargetSpec, and the outcome decides between
 * reporting and restoring the snapshot. setProductSpecList keeps the handler's list and the bound
 * data the same object.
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

/**
 * Works like ProductParamAdapter, but the full-selection case only goes through when a SKU
 * matches. Without a match the field keeps pointing at the earlier list and the values get their
 * earlier flags back.
 */
public class ProductParamCopyAdapter extends BaseQuickAdapter<LGProductSpec, BaseViewHolder>{
    /**
     * Replaced by setProductSpecList and, after a matching SKU, by tempList. That copy holds the
     * same spec objects in the same order, so adapter positions still index the right rows.
     */
    private List<LGProductSpec>  productSpecList = new ArrayList<>();

    private GoodsDetailDataManager dataManager;
    /**
     * Updating both the field and the base adapter data keeps the click handler's indexes in line
     * with the rows shown.
     */
    public void setProductSpecList(List<LGProductSpec> productSpecList) {
        this.productSpecList = productSpecList;
        setNewData(productSpecList);
    }

    /**
     * The SKU list is kept only from the constructor; setProductSpecList does not replace it.
     */
    public ProductParamCopyAdapter(List<LGProductSpec> data, GoodsDetailDataManager dataManager, List<LGProSkuBean> proSkuBeanList) {
        super(R.layout.item_product_param, data);
        this.productSpecList = data;
        this.dataManager = dataManager;
        this.proSkuBeanList = proSkuBeanList;
    }
    public interface ProductParamAdapterDelegate{
        // 添加到购物车
        public void addGoodToShopCart();
        // 直接下单
        public void gotoOrderCommit();
        // 选择数量
        public void selectNum(int selectNum);

        public void selectNumToMin(int min);

        public void selectSpecList(int adapterPostion, int flowPosition);
        public void selectSpecList(String specIdCustomList, List<LGProductSpec> specList);

        public void selectSpecList(String specIdCustomList, LGProSkuBean skuBean);
    }
    /**
     * Passed unchanged to getProductSkuByTargetSpec each time a tap completes the selection.
     */
    private List<LGProSkuBean> proSkuBeanList;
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
                View view = LayoutInflater.from(helper.itemView.getContext())
                        .inflate(R.layout.item_product_param_tag, flowLayout, false);
                LGCheckableTextView tagView = (LGCheckableTextView) view.findViewById(R.id.tv_tag);
                if(item!=null&&item.getSpecValueList()!=null){
                    if(i>=0&&i<item.getSpecValueList().size()){
                        tagView.setText(item.getSpecValueList().get(i).getGoodsSpecValue());
                        tagView.setChecked(item.getSpecValueList().get(i).isChecked());
                        tagView.setEnabled(item.getSpecValueList().get(i).isEnabled());
                    }
                    // A disabled value gets the gray look even when its checked flag is set.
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
               if(view!=null&&!view.isEnabled()){
                   return true;
               }
               // This is a shallow copy: it holds the same spec objects, so the checked flags
               // toggled below change the shared specs anyway. Copies of the values keep their
               // flags to be put back when a full selection matches no SKU.
               List<LGProductSpec> tempList = new ArrayList<>(productSpecList);
               // The snapshot has to come before the toggle loop. tempList shares its spec objects
               // with productSpecList, so once the flags change the earlier state cannot be read
               // back.
               List<LGProductSpecValue> oldValues = dataManager.getSpecValueStates(tempList);
                // Stays null if the row index or tag position is out of range; the SKU lookup then
                // receives null as the tapped value.
                LGProductSpecValue lgProductSpecValue = null;

               // -1 when the holder has no adapter position, in which case the toggle below is
               // skipped.
               int  index = helper.getAdapterPosition();
                if(index>=0&&tempList.size()>index){

                    List<LGProductSpecValue> specValueList = tempList.get(index).getSpecValueList();
                    if(specValueList!=null&&specValueList.size()>position){
                        // One checked value per row: the tapped value flips and all its siblings
                        // are cleared. With [S, M] and S checked, tapping M leaves only M checked;
                        // tapping M again clears the row.
                        for (int i = 0; i < specValueList.size(); i++) {
                            if(i==position){ // 切换选中状态
                                if(specValueList.get(i).isChecked()){
                                    specValueList.get(i).setChecked(false);
                                }else{
                                    specValueList.get(i).setChecked(true);
                                }
                                // Taken after the flip, so the lookup sees the tapped value's new
                                // checked state.
                                lgProductSpecValue = specValueList.get(i);
                            }else{
                                specValueList.get(i).setChecked(false);
                            }
                        }
                    }

                }

                String targetSpecValue = dataManager.getSelectProSpecValues(tempList);
                ArrayList<String> selectSpecValues = dataManager.getSelectProSpecValuesList(tempList);
                // productSpecList and tempList have the same size here, since tempList was copied
                // from it on this tap.
                if(productSpecList!=null&&productSpecList.size()>0){
                    if(selectSpecValues!=null&&selectSpecValues.size()>0){ // 选择至少1个规格
                        // A partial selection is reported at once, with no SKU check.
                        if(selectSpecValues.size()<productSpecList.size()){ // 没有全选择
                            delegate.selectSpecList(targetSpecValue,tempList);
                        }else{

                            // The row and tag are reported only if this lookup finds a SKU for the
                            // full selection. When it returns null, nothing is sent to the
                            // delegate and the flags go back to what they were before the tap.
                            LGProSkuBean proSkuBean = dataManager.getProductSkuByTargetSpec(targetSpecValue, proSkuBeanList, lgProductSpecValue, tempList, index);
                            if(proSkuBean!=null){
                                productSpecList = tempList;
                                if(delegate!=null){
                                    // 更新sku
                                    delegate.selectSpecList(helper.getAdapterPosition(),position);
                                }
                            }else{
                                // Writes the snapshot back onto the shared values; the delegate is
                                // not called and this adapter triggers no rebind here.
                                dataManager.setSpecValueStates(tempList, oldValues);
                            }

                        }
                    }else{ // 所有规格值恢复为可选
                        // Clearing the last selection enables every value again before the empty
                        // selection is reported.
                        for (LGProductSpec spec : tempList) {
                            for (LGProductSpecValue specvalue:spec.getSpecValueList()) {
                                specvalue.setEnabled(true);
                            }
                        }
                        delegate.selectSpecList(targetSpecValue,tempList);
                    }
                }else{

                    // Empty spec list: the lookup still runs, and when it returns null the tap
                    // changes nothing and reports nothing.
                    LGProSkuBean proSkuBean = dataManager.getProductSkuByTargetSpec(targetSpecValue, proSkuBeanList, lgProductSpecValue, tempList, index);
                    if(proSkuBean!=null){
                        productSpecList = tempList;
                        if(delegate!=null){
                            // 更新sku
                            delegate.selectSpecList(helper.getAdapterPosition(),position);
                        }
                    }
                }
                // The tap is always reported as handled, whichever branch ran.
                return true;
            }
        });
    }
}
