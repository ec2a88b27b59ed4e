/*
 * Shows one row per filter group, each with a title and a wrap-around set of tag buttons, and
 * builds the filter query from the user's taps. onBindViewHolder restores each group's state from
 * static maps in CommonConstant, keyed by adapter position, and installs an HMTagAdapter whose
 * onSelected toggles tags. Each toggle calls refreshClassifyContent to update classifyItemMap, and
 * getFilterMap later joins those lists into comma-separated strings. Because classifyItemMap and
 * the per-position maps live in CommonConstant, selections survive a new adapter instance as long
 * as the data keeps the same row order.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.usercenter.common.accountfilter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountfilter.AccountFilterBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.usercenter.setting.common.accountfilter.AccountFilterItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.CheckLinearLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMFlowLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMTagAdapter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMTagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心积分筛选
 */
public class AccountClassifyAdapter extends RecyclerView.Adapter<AccountClassifyAdapter.ClassifyHolder>{

    /**
     * Filter groups, one per row; each supplies a title, a parameter key and its tag items.
     */
    private List<AccountFilterBean> proClassifyBeanList;
    private Context mContext;
    LayoutInflater mInflater;
    /**
     * Maps each group's parameter key to the tag values currently selected, e.g. "type" ->
     * ["1","3"]; getFilterMap reads it.
     */
    Map<String, List<String>> classifyItemMap;

    public AccountClassifyAdapter(Context mContext, List<AccountFilterBean> proClassifyBeanList) {
        this.mContext = mContext;
        this.proClassifyBeanList = proClassifyBeanList;
        this.mInflater = LayoutInflater.from(mContext);
        classifyItemMap = new HashMap<>();
        // Reuses the static map when one exists, or publishes the new one, so this adapter and
        // CommonConstant hold the same instance and every later change is visible to the next
        // adapter built.
        if(CommonConstant.saveInstanceClassifyItemMap!=null){
            classifyItemMap = CommonConstant.saveInstanceClassifyItemMap;
        }else{
            CommonConstant.saveInstanceClassifyItemMap = classifyItemMap;
        }
    }

    @Override
    public ClassifyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_point_classify, viewGroup, false);
        return new ClassifyHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClassifyHolder holder, final int position) {
        // Rows whose group has a null or empty item list are left unbound: no title, no tags and
        // no state entries.
        if(proClassifyBeanList.get(position).getFilterItmeList() != null && proClassifyBeanList.get(position).getFilterItmeList().size() > 0){
            // HMTagAdapter takes an array, so the item list is copied into one sized to the list.
            holder.mValsTag = proClassifyBeanList.get(position).getFilterItmeList().toArray(new AccountFilterItemBean[proClassifyBeanList.get(position).getFilterItmeList().size()]);
            holder.filterParam = proClassifyBeanList.get(position).getFilterParam();
            holder.tv_filter_item_title.setText(proClassifyBeanList.get(position).getFilterName());
            // Saved because the tag callbacks below shadow position with the tag index and need
            // the row index to key isNoParamsMap.
            holder.position = position;
            // The first time a row position is seen, its "no params" flag starts as true (tag 0
            // checked) and is stored; later binds restore the stored value.
            if(CommonConstant.isNoParamsMap == null || CommonConstant.isNoParamsMap.size() <= 0) {
                holder.isNoParams = true;
                CommonConstant.isNoParamsMap.put(position, holder.isNoParams);
            }else{
                if(CommonConstant.isNoParamsMap.containsKey(position)){
                    holder.isNoParams = CommonConstant.isNoParamsMap.get(position);
                }else{
                    holder.isNoParams = true;
                    CommonConstant.isNoParamsMap.put(position, holder.isNoParams);
                }
            }
            // Either registers the holder's list under this position or adopts the stored one.
            // Either way the map and the holder share one list object, so the add and remove calls
            // in onSelected change the stored selection without another put.
            if(CommonConstant.selectMap == null || CommonConstant.selectMap.size() <= 0) {
                CommonConstant.selectMap.put(position, holder.mSelectedList);
            }else{
                if(CommonConstant.selectMap.containsKey(position)){
                    holder.mSelectedList = CommonConstant.selectMap.get(position);
                }else{
                    CommonConstant.selectMap.put(position, holder.mSelectedList);
                }
            }
            // A fresh tag adapter is installed on every bind so that its callbacks capture this
            // holder's current group, key and state.
            holder.lf_filter_item_content.setAdapter(new HMTagAdapter<AccountFilterItemBean>(holder.mValsTag) {
                @Override
                public View getView(HMFlowLayout parent, int position, AccountFilterItemBean bean) {
                    View view = mInflater.inflate(R.layout.item_filter_point_tag,holder.lf_filter_item_content, false);
                    CheckLinearLayout checkLayout = view.findViewById(R.id.topLayout);
                    // Tag 0 mirrors the "no params" flag; any other tag is checked when the key
                    // filterParam+index is selected, e.g. key "type" with tag 2 gives "type2".
                    if(position == 0){
                        checkLayout.setChecked(holder.isNoParams);
                    }else{
                        if(holder.mSelectedList.contains(holder.filterParam+position)){
                            checkLayout.setChecked(true);
                        }else{
                            checkLayout.setChecked(false);
                        }
                    }
                    TextView tv = view.findViewById(R.id.proy);
                    tv.setText(bean==null ? "" : bean.getName());
                    return view;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    if(position == 0){
                        // Tapping tag 0 flips the flag. Turning it on clears this group's selected
                        // keys, and the group's values are reset only if tag 0's value is "-1".
                        holder.isNoParams = !holder.isNoParams;
                        if(holder.isNoParams){
                            holder.mSelectedList.clear();
                        }
                        refreshClassifyContent(holder.filterParam, holder.mValsTag[position].getValue(), true);
                    }else {
                        // The first specific tag picked while "no params" is on adds that tag and
                        // turns the flag off, so tag 0 shows unchecked after the redraw.
                        if(holder.isNoParams){
                            holder.mSelectedList.add(holder.filterParam+position);
                            refreshClassifyContent(holder.filterParam, holder.mValsTag[position].getValue(), true);
                            holder.isNoParams = false;
                        }else{
                            // Otherwise the tag toggles: a selected key is removed along with its
                            // value, and an unselected one is added along with its value.
                            if(holder.mSelectedList.contains(holder.filterParam+position)){
                                holder.mSelectedList.remove(holder.filterParam+position);
                                refreshClassifyContent(holder.filterParam, holder.mValsTag[position].getValue(), false);
                            }else{
                                holder.mSelectedList.add(holder.filterParam+position);
                                refreshClassifyContent(holder.filterParam, holder.mValsTag[position].getValue(), true);
                            }
                        }
                    }
                    // Stored under the row index kept in the holder, not the tag index passed to
                    // this callback.
                    CommonConstant.isNoParamsMap.put(holder.position, holder.isNoParams);
                    holder.lf_filter_item_content.getAdapter().notifyDataChanged();
                }
            });
        }
    }

    /**
     * Keeps classifyItemMap in step with a tag tap. Selecting a value appends it to the list for
     * filterKey, creating the list if needed, while selecting "-1" replaces the list with an empty
     * one. Deselecting removes the first matching value and does nothing when the key or value is
     * absent.
     */
    public void refreshClassifyContent(String filterKey, String value, boolean isSelect){
        if(classifyItemMap == null){
            classifyItemMap = new HashMap<>();
        }
        if(isSelect) {
            if(!"-1".equals(value)) {
                if(classifyItemMap.containsKey(filterKey)){
                    classifyItemMap.get(filterKey).add(value);
                }else{
                    List<String> valList = new ArrayList<>();
                    valList.add(value);
                    classifyItemMap.put(filterKey, valList);
                }
            }else{
                classifyItemMap.put(filterKey, new ArrayList<String>());
            }
        }else{
            if(classifyItemMap.containsKey(filterKey) && classifyItemMap.get(filterKey).contains(value)){
                classifyItemMap.get(filterKey).remove(value);
            }
        }
    }

    @Override
    public int getItemCount() {
        return proClassifyBeanList == null ? 0 : proClassifyBeanList.size();
    }

    /**
     * Holds one row's views and the tag state that onBindViewHolder and the tag callbacks share
     * for that row.
     */
    class ClassifyHolder extends RecyclerView.ViewHolder{
        TextView tv_filter_item_title;
        HMTagFlowLayout lf_filter_item_content;
        /**
         * True while tag 0, the "no params" option, is checked for this group.
         */
        private boolean isNoParams = false;
        private String filterParam;
        private int position;
        private AccountFilterItemBean[] mValsTag;

        /**
         * Selected tag keys in the form filterParam+tagIndex; after binding it is the same list
         * object stored in CommonConstant.selectMap.
         */
        List<String> mSelectedList;

        public ClassifyHolder(View itemView) {
            super(itemView);
            tv_filter_item_title = itemView.findViewById(R.id.tv_filter_item_title);
            lf_filter_item_content = itemView.findViewById(R.id.lf_filter_item_content);
            mSelectedList = new ArrayList<>();
        }
    }

    /**
     * Returns a new map from each parameter key to its selected values joined by commas, e.g.
     * {"type":["1","3"]} gives {"type":"1,3"}; a key whose list is empty maps to "".
     */
    public Map<String, String> getFilterMap(){
        Map<String, String> resultMap = new HashMap<>();
        if(classifyItemMap != null){
            for(String key : classifyItemMap.keySet()){
                resultMap.put(key, makeList2String(classifyItemMap.get(key)));
            }
        }
        return resultMap;
    }

    /**
     * Joins the values with commas: each value is appended with a trailing comma and the last
     * comma is then deleted, so ["a","b"] gives "a,b," and then "a,b". A null or empty list gives
     * "".
     */
    private String makeList2String(List<String> listVal){
        String result = "";
        if(listVal != null && listVal.size() > 0){
            StringBuilder sb = new StringBuilder();
            for(int i=0;i<listVal.size();i++){
                sb.append(listVal.get(i)).append(",");
            }
            sb.delete(sb.length()-1, sb.length());
            result = sb.toString();
        }
        return result;
    }
}
