/*
 * Renders a list of filter categories, one row each, with a title, a text of the selected value
 * names and a tag flow of that category's values, capped at MAX_TAB tags. Selection state lives on
 * each view holder as a list of value ids tied to the holder's typeId, so onBindViewHolder decides
 * whether a recycled holder keeps or drops it. A tag click toggles an id in that list, rebuilds
 * the summary text through getSelectData, redraws the tags and notifies the listener. Clicking a
 * row's header passes the full value array and the selection list to the listener.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.proclassify;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ComIdValueBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.proclassify.ProClassifyBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.CheckLinearLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMFlowLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMTagAdapter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMTagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Desc  筛选适配器
 */
public class ProclassifyMenuFilterAdapater extends RecyclerView.Adapter<ProclassifyMenuFilterAdapater.MyViewHolder> {
    LayoutInflater mInflater;
    /**
     * Stored as passed in, not copied, so later changes to the caller's list show up on the next
     * bind.
     */
    private List<ProClassifyBean> productSingleEntities;
    //    指定最大数量
    private int MAX_TAB;
    private boolean isReset;
    private String currentTypeId;
    private List<String> selectedItems;
    private OnProclassifyAdapterListener onProclassifyAdapterListener;

    /**
     * MAX_TAB is used as given, so a zero shows no tags in any row.
     */
    public ProclassifyMenuFilterAdapater(Context context, List<ProClassifyBean> productSingleEntities, int maxTab) {
        this.mInflater = LayoutInflater.from(context);
        this.productSingleEntities = productSingleEntities;
        this.MAX_TAB = maxTab;
    }

    @Override
    public int getItemCount() {
        // A null category list gives zero rows rather than failing.
        return productSingleEntities == null ? 0 : productSingleEntities.size();
    }

    @Override
    public ProclassifyMenuFilterAdapater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_proclassify_menu_filter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProclassifyMenuFilterAdapater.MyViewHolder holder, int position) {
        if (productSingleEntities != null) {
            holder.tv_filter_item_title.setText(productSingleEntities.get(position).getTypeName());
            // A row with no items keeps only its title. The value text, tags and selection a
            // recycled holder left are cleared.
            if (productSingleEntities.get(position).getItemList() == null || productSingleEntities.get(position).getItemList().size() <= 0) {
                holder.mValsHot = new ComIdValueBean[0];
                holder.typeId = productSingleEntities.get(position).getType();
                holder.typeName = productSingleEntities.get(position).getTypeName();
                holder.selectedItems = new ArrayList<>();
                holder.isSelected = false;
                holder.tv_filter_item_select.setText("");
                holder.lf_filter_item_content.setVisibility(View.GONE);
                return;
            }
            holder.lf_filter_item_content.setVisibility(View.VISIBLE);
            //剔除Name为空的数据
            holder.mValsHot = removeNullName(productSingleEntities.get(position).getItemList());
            // A holder last bound to another type starts with a new empty list, so a selection
            // never carries over between categories.
            if (!TextUtils.equals(holder.typeId, productSingleEntities.get(position).getType())) {
                holder.selectedItems = new ArrayList<>();
                holder.isSelected = false;
            }
            holder.typeId = productSingleEntities.get(position).getType();
            holder.typeName = productSingleEntities.get(position).getTypeName();
            if (isReset) {
                holder.selectedItems.clear();
            }
            // A holder with nothing selected starts each bind empty, so selections a recycled
            // holder carried from another row are dropped. Once isSelected is true, the list
            // survives rebinding to the same type.
            if (!holder.isSelected) {
                holder.selectedItems.clear();
            }
            // Compares by content, so the shared list is attached when both fields hold the same
            // type id. When matched, the holder's list becomes the
            // adapter-level selectedItems, and later tag clicks change that shared list in place.
            if (TextUtils.equals(currentTypeId, holder.typeId)) {
                holder.selectedItems = selectedItems;
            }
            // The summary is built from the full value array, so selected ids beyond the tag cap
            // still appear in the text.
            holder.tv_filter_item_select.setText(computeText(holder.selectedItems, holder.mValsHot));
            // For example, with MAX_TAB 6 and 10 named values, the first 6 become tags while
            // mValsHot keeps all 10.
            if (holder.mValsHot.length <= MAX_TAB) {
                holder.mCutValsHot = holder.mValsHot;
            } else {
                holder.mCutValsHot = Arrays.copyOfRange(holder.mValsHot, 0, MAX_TAB);
            }
            // A new tag adapter is made on every bind, and each of its views reads
            // holder.selectedItems to set its checked state.
            holder.lf_filter_item_content.setAdapter(new HMTagAdapter<ComIdValueBean>(holder.mCutValsHot) {
                @Override
                public View getView(HMFlowLayout parent, int position, ComIdValueBean s) {
                    View view = mInflater.inflate(R.layout.item_filter_tag_tv, holder.lf_filter_item_content, false);
                    TextView tv_tag = (TextView) view.findViewById(R.id.proy);
                    CheckLinearLayout linearLayout = (CheckLinearLayout) view.findViewById(R.id.topLayout);
                    if (holder.selectedItems.contains(s.getId())) {
                        linearLayout.setChecked(true);
                    } else {
                        linearLayout.setChecked(false);
                    }
                    // The label prefers name, then Chinese name. If both are empty the text view
                    // keeps its layout default.
                    if (!TextUtils.isEmpty(s.getName())) {
                        tv_tag.setText(s.getName() == null ? "" : s.getName());
                    } else if (!TextUtils.isEmpty(s.getChineseName())) {
                        tv_tag.setText(s.getChineseName());
                    }
                    return view;
                }
            });
            holder.lf_filter_item_content.setOnTagClickListener(new HMTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, HMFlowLayout parent) {
                    // Positions index the capped array, but that array is a prefix of mValsHot, so
                    // the same index names the same value.
                    if (holder.mValsHot != null && position >= 0 && position < holder.mValsHot.length) {
                        isReset = false;
                        if (holder.selectedItems.contains(holder.mValsHot[position].getId())) {
                            holder.selectedItems.remove(holder.mValsHot[position].getId());
                            // Removing the last id clears isSelected, so the next bind empties the
                            // list again.
                            if (holder.selectedItems.size() == 0) {
                                holder.isSelected = false;
                            }
                        } else {
                            if (!holder.isSelected) {
                                holder.isSelected = true;
                            }
                            holder.selectedItems.add(holder.mValsHot[position].getId());
                        }
                        // getSelectData also fires the brand or label callback, which happens
                        // before onTagItemSelected below.
                        holder.tv_filter_item_select.setText(getSelectData(holder.typeId, holder.mValsHot, holder.selectedItems));
                        // Redraws the tags so each one re-reads its checked state from the changed
                        // list.
                        holder.lf_filter_item_content.getAdapter().notifyDataChanged();
                        if (null != onProclassifyAdapterListener) {
                            onProclassifyAdapterListener.onTagItemSelected(holder.mValsHot[position]);
                        }
                        // Returning true marks the click as handled. Out-of-range positions return
                        // false.
                        return true;
                    }
                    return false;
                }
            });
            holder.layoutTopView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (null != onProclassifyAdapterListener) {
                        // Passes the uncapped value array and the holder's own list, so the
                        // receiver sees the same object the tags use.
                        onProclassifyAdapterListener.onTopLayoutClick(holder.mValsHot, holder.selectedItems, holder.typeId, holder.typeName);
                    }
                }
            });
        }
    }

    /**
     * An entry is kept when any one of its Chinese, English or plain names is non-empty. A null or
     * empty list gives an empty array.
     */
    private ComIdValueBean[] removeNullName(List<ComIdValueBean> list) {
        List<ComIdValueBean> allListResut = new ArrayList<>();
        if (null != list) {
            if (list.size() > 0) {
                for (ComIdValueBean valHot : list) {
                    if (!TextUtils.isEmpty(valHot.getChineseName()) || !TextUtils.isEmpty(valHot.getEnglishName()) || !TextUtils.isEmpty(valHot.getName())) {
                        allListResut.add(valHot);
                    }
                }
            }
        }
        return allListResut.toArray(new ComIdValueBean[allListResut.size()]);
    }

    /**
     * 拼接被选中项的名称
     */
    private String computeText(List<String> selectedItems, ComIdValueBean[] strArray) {
        StringBuilder sbResult = new StringBuilder();
        for (ComIdValueBean valHot : strArray) {
            if (selectedItems.contains(valHot.getId())) {
                if (!TextUtils.isEmpty(valHot.getName())) {
                    sbResult.append(valHot.getName() + " ");
                } else if (!TextUtils.isEmpty(valHot.getChineseName())) {
                    sbResult.append(valHot.getChineseName() + " ");
                }
            }
        }
        return sbResult.toString();
    }

    /**
     * Builds the same space-separated name text as computeText and, for type ids "2" and "1" only,
     * also a comma-joined id string for the listener.
     */
    private String getSelectData(String typeId, ComIdValueBean[] strArray, List<String> selectedItems) {
        StringBuilder sbResult = new StringBuilder();
        StringBuilder stringBuilderBrand = new StringBuilder();
        StringBuilder stringBuilderLabel = new StringBuilder();
        for (ComIdValueBean valHot : strArray) {
            if (selectedItems.contains(valHot.getId())) {
                if ("2".equals(typeId)) {
                    // Brand and label ids go into separate builders, though only one of them fills
                    // on each call because typeId is fixed.
                    stringBuilderBrand.append(valHot.getId());
                    stringBuilderBrand.append(",");
                } else if ("1".equals(typeId)) {
                    stringBuilderLabel.append(valHot.getId());
                    stringBuilderLabel.append(",");
                }
                if (!TextUtils.isEmpty(valHot.getName())) {
                    sbResult.append(valHot.getName() + " ");
                } else if (!TextUtils.isEmpty(valHot.getChineseName())) {
                    sbResult.append(valHot.getChineseName() + " ");
                }
            }
        }
        // Drops the trailing comma: ids 12 and 7 give "12,7," and then "12,7".
        if (stringBuilderBrand.length() > 1) {
            stringBuilderBrand.delete(stringBuilderBrand.length() - 1, stringBuilderBrand.length());
        }
        if (stringBuilderLabel.length() > 1) {
            stringBuilderLabel.delete(stringBuilderLabel.length() - 1, stringBuilderLabel.length());
        }
        // The callback fires even when nothing is selected, so it receives an empty string once
        // the last tag is cleared.
        if (null != onProclassifyAdapterListener) {
            if ("2".equals(typeId)) {
                onProclassifyAdapterListener.onItemSelectNewIdsBrands(stringBuilderBrand.toString());
            } else if ("1".equals(typeId)) {
                onProclassifyAdapterListener.onItemSelectNewIdsLabels(stringBuilderLabel.toString());
            }
        }
        // Other type ids get only the name text and trigger no id callback.
        return sbResult.toString();
    }

    /**
     * Holds a row's views along with its state: the filtered values, the capped tag values, the
     * selection list and the type it was last bound to. Each new holder starts with its own empty
     * list.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_filter_item_title;
        TextView tv_filter_item_select;
        HMTagFlowLayout lf_filter_item_content;
        private ComIdValueBean[] mValsHot;
        private ComIdValueBean[] mCutValsHot;
        private boolean isSelected = false;
        private List<String> selectedItems;
        private String typeId;
        private String typeName;
        private RelativeLayout layoutTopView;

        public MyViewHolder(View view) {
            super(view);
            tv_filter_item_title = (TextView) view.findViewById(R.id.tv_filter_item_title);
            tv_filter_item_select = (TextView) view.findViewById(R.id.tv_filter_item_select);
            lf_filter_item_content = (HMTagFlowLayout) view.findViewById(R.id.lf_filter_item_content);
            layoutTopView = (RelativeLayout) view.findViewById(R.id.layout_top_view);
            selectedItems = new ArrayList<>();
        }
    }

    /**
     * Holds one listener at a time, and a later call replaces it. With no listener set, clicks
     * still update the row but report nothing.
     */
    public void setOnProclassifyAdapter(OnProclassifyAdapterListener onProclassifyAdapterListener) {
        this.onProclassifyAdapterListener = onProclassifyAdapterListener;
    }

    /**
     * Receives joined id strings for types "2" and "1", each clicked value, and header clicks
     * carrying a row's full state.
     */
    public interface OnProclassifyAdapterListener {
        void onItemSelectNewIdsBrands(String ids);

        void onItemSelectNewIdsLabels(String ids);

        void onTopLayoutClick(ComIdValueBean[] mValsHot, List<String> selectedItems, String typeId, String typeName);

        void onTagItemSelected(ComIdValueBean valHot);
    }
}
