/*
 * Binds each product spec to a row that shows the spec name and a flow of tags, one per spec
 * value, styled from each value's checked and enabled flags. A tap on an enabled tag checks that
 * value and unchecks the others in the same spec. It then builds the selected value string from
 * all specs and asks the data manager for a matching SKU. When one is found, the delegate is told
 * through both selectSpecList overloads; otherwise every value's previous flags are put back. The
 * spec and SKU lists are shared between resetNewData and the tap handler, so a reset changes what
 * later taps read.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.bedrock.product;

import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.order.BRSubmitGoodsBean;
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

public class VirtualProductParamAdapter extends BaseQuickAdapter<LGProductSpec,BaseViewHolder>{

    /**
     * Holds the same list handed to the base adapter, so the tap handler reads the specs that are
     * on screen; the empty initial list is always replaced in the constructor.
     */
    private List<LGProductSpec> productSpecList = new ArrayList<>();
    private GoodsDetailDataManager dataManager;
    /**
     * SKU candidates passed to the data manager on each tap; replaced only through resetNewData.
     */
    private List<LGProSkuBean> proSkuBeanList;

    public VirtualProductParamAdapter( List<LGProductSpec> productSpecList, List<LGProSkuBean> proSkuBeanList) {
        super(R.layout.item_virtual_product_param,productSpecList);
        this.productSpecList = productSpecList;
        dataManager = new GoodsDetailDataManager();
        this.proSkuBeanList = proSkuBeanList;
    }

    private VirtualProductParamAdapterDelegate delegate;

    public void regisDelegate(VirtualProductParamAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    public void unRegisDelegate() {
        this.delegate = null;
    }

    /**
     * The SKU list is swapped before notifyDataSetChanged, so taps on the refreshed rows look up
     * SKUs in the new list.
     */
    public void resetNewData(List<LGProductSpec> productSpecList, List<LGProSkuBean> proSkuBeanList) {
        this.productSpecList = productSpecList;
        setNewData(this.productSpecList);
        this.proSkuBeanList = proSkuBeanList;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LGProductSpec item) {

        // The tag adapter is built over this list, but getView reads the values back through item
        // so that it sees the same objects.
        final List<LGProductSpecValue> specValueList = item.getSpecValueList();
        helper.setText(R.id.tv_spect_title,item.getSpecName());

        TagFlowLayout flowLayout= (TagFlowLayout) helper.getView(R.id.id_flowlayout);

        flowLayout.setAdapter(new TagAdapter(specValueList) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View flowView = LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.item_virtual_product_param_tag,parent, false);
                LGCheckableTextView tvTag = (LGCheckableTextView) flowView.findViewById(R.id.tv_tag);

                // With a null value list the inflated tag is returned unstyled; a position outside
                // the list keeps the layout's default text and flags, which then decide the
                // colours below.
                if (item != null && item.getSpecValueList() != null){
                    if (position >= 0 && position < item.getSpecValueList().size()){
                        tvTag.setText(item.getSpecValueList().get(position).getGoodsSpecValue());
                        tvTag.setChecked(item.getSpecValueList().get(position).isChecked());
                        tvTag.setEnabled(item.getSpecValueList().get(position).isEnabled());
                    }
                    // Disabled is tested first, so a value that is both checked and disabled still
                    // shows grey text on the grey shape.
                    if (!tvTag.isEnabled()){//不可点击,文字置灰
                        tvTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_virtual_product_param_tag_gray));
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.color_CC_CC_CC));
                    } else if (tvTag.isChecked()){//选中状态,红色
                        tvTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_virtual_product_param_tag_red));
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.color_F2_30_30));
                    } else if (!tvTag.isChecked()){//没有被选中
                        tvTag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_virtual_product_param_tag_gray));
                        tvTag.setTextColor(mContext.getResources().getColor(R.color.color_21_21_21));
                    }

                    return flowView;
                }
                return flowView;
            }
        });

        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A null view falls through to the selection logic; only a disabled tag stops
                // here, and it still consumes the tap.
                if (view == null || view.isEnabled()){}
                else {
                    return true;
                }
                // The copy is shallow, so setting checked flags below changes the same spec value
                // objects the adapter already holds; copies of the values keep their flags to be
                // put back when no SKU matches.
                List<LGProductSpec> temList = new ArrayList<>(productSpecList);
                List<LGProductSpecValue> oldValues = dataManager.getSpecValueStates(temList);

                LGProductSpecValue selectedSpecValue = null;
                // Row index of this spec in the list; if the holder has no position (-1), no flags
                // change, selectedSpecValue stays null and the lookup still runs with the current
                // selection.
                int currSpecPos = helper.getAdapterPosition();
                if (currSpecPos >= 0 && temList.size() > currSpecPos){
                    List<LGProductSpecValue> specValueList = temList.get(currSpecPos).getSpecValueList();

                    // A tag position past the end of the value list leaves every flag in this spec
                    // unchanged.
                    if (specValueList != null && specValueList.size() > position){
                        for (int i=0;i<specValueList.size();i++){

                            if (i == position){
                                specValueList.get(i).setChecked(true);
                                selectedSpecValue = specValueList.get(i);
                            } else {
                                specValueList.get(i).setChecked(false);
                            }

                        }
                    }
                }
                // Built from the checked values of every spec, so it also includes this spec's
                // value that was just checked.
                String targetSpecValues = dataManager.getSelectProSpecValues(temList);
                LGProSkuBean proSkuBean = dataManager.getProductSkuByTargetSpec(targetSpecValues, proSkuBeanList, selectedSpecValue, temList, currSpecPos);
                // The new selection is only reported when the lookup returns a SKU; otherwise the
                // delegate hears nothing and the flags go back to what they were before the tap.
                if (proSkuBean != null){
                    // A new list of the same spec objects, so the flags set above stay in place
                    // for later taps.
                    productSpecList = temList;
                    if (delegate != null){
                        // The delegate always gets the string overload with empty values first,
                        // then the row and tag positions; this adapter does not rebind its rows
                        // here.
                        delegate.selectSpecList("", null);
                        delegate.selectSpecList(helper.getAdapterPosition(), position);
                    }
                } else {
                    // Restores the flags saved before the tap, so a combination with no SKU leaves
                    // the visible selection as it was.
                    dataManager.setSpecValueStates(temList, oldValues);
                }

                return true;
            }
        });

    }

    /**
     * Only the two selectSpecList methods are called from this adapter; gotoOrderCommit is left
     * for other callers.
     */
    public interface VirtualProductParamAdapterDelegate{
        void selectSpecList(String targetSpecValues, LGProSkuBean proSkuBean);
        void selectSpecList(int specId, int proSpecValId);
        void gotoOrderCommit(List<BRSubmitGoodsBean> submitGoodsBeanList);
    }
}
