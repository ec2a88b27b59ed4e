/*
 * Binds a RecyclerView of filter categories. Each row shows a title, up to six selectable tags and
 * a line summing up what is chosen, and every tag toggle is recorded in several parallel maps. A
 * tap on a tag runs onSelected, which updates four maps: the selected-id map keyed by type plus
 * type name, two bean maps used for display, and the id map that getFilterMap flattens into
 * comma-joined values. For the "areaIds" row it also updates the area map, whose names form that
 * row's summary. Two of these maps are the same objects as static fields in CommonConstant, so
 * selections outlive one adapter instance. refreshTypeData writes back a whole row's selection
 * made elsewhere, and resetData starts the maps over.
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
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGSaleAreaItem;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.CommonConstant;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.CheckLinearLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMFlowLayout;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMTagAdapter;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.tagflowlayout.HMTagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 顶部标签筛选适配器
 */
public class ProclassifyPopFilterAdapter extends RecyclerView.Adapter<ProclassifyPopFilterAdapter.ClassifyHolder> {

    /**
     * Upper bound on tags drawn inline per row. Longer lists are cut to their first six in
     * onBindViewHolder, while the full array still goes to the header-click listener.
     */
    private int MAX_TAB = 6;

    private Context mContext;

    private List<ProClassifyBean> proClassifyBeanList;

    LayoutInflater mInflater;

    /**
     * Maps typeId to selected ids and is the only map getFilterMap reads. It stays null until
     * refreshIdContent, refreshTypeData or resetData creates it.
     */
    Map<String, List<String>> classifyIdItemMap;
    /**
     * Keyed by type plus type name (the holder's filterParam) and holds selected ids. It seeds
     * each holder's checked tags and is shared with CommonConstant.saveInstanceProClassifyItemMap.
     */
    Map<String, List<String>> classifyItemMap;

    /**
     * Selected beans keyed by typeId alone, unlike the divide map below. Shared with
     * CommonConstant.saveInstanceComIdValueMap.
     */
    Map<String, List<ComIdValueBean>> classifyComIdValueMap;


    /**
     * Selected beans keyed by filterParam. getCurrentSelectContent joins their names into a row's
     * summary text.
     */
    Map<String, List<ComIdValueBean>> classifyDivideComIdValueMap;

    /**
     * Keyed by area id. It is created on the first tag tap, replaced by refreshTypeData and set to
     * null by resetData.
     */
    Map<String, List<LGSaleAreaItem>> mSelectAreaMap;// 选择的区域的Item

    /**
     * Summary for the "areaIds" row, rebuilt by getSelectProvinceContent on each area change. That
     * row shows it instead of getCurrentSelectContent.
     */
    private String mAreaText;

    private OnProclassifyAdapterListener onProclassifyAdapterListener;

    /**
     * Maps each category type to its full item list, rebuilt by refreshAllData. getSelectColumList
     * looks ids up here.
     */
    Map<String, List<ComIdValueBean>> totalComIdValueMap;

    /**
     * Filled only from the "areaIds" category, so that area names can be looked up by id.
     */
    Map<String, ComIdValueBean> mSelectModelMap;// 区域ID对应的区域项

    /**
     * Keeps the caller's list itself, so refreshData later clears and refills that same list.
     * Saved static maps, when present, replace the fresh ones; otherwise the fresh ones are
     * published to the statics. Either way the adapter and CommonConstant refer to the same map
     * objects, so changes made here show there.
     */
    public ProclassifyPopFilterAdapter(Context context, List<ProClassifyBean> proClassifyBeanList) {
        this.mContext = context;
        this.proClassifyBeanList = proClassifyBeanList;
        mInflater = LayoutInflater.from(mContext);
        classifyItemMap = new HashMap<>();
        classifyComIdValueMap =new HashMap<>();
        classifyDivideComIdValueMap = new HashMap<>();
        if (CommonConstant.saveInstanceProClassifyItemMap != null) {
            classifyItemMap = CommonConstant.saveInstanceProClassifyItemMap;
        } else {
            CommonConstant.saveInstanceProClassifyItemMap = classifyItemMap;
        }

        if (CommonConstant.saveInstanceComIdValueMap != null) {
            classifyComIdValueMap = CommonConstant.saveInstanceComIdValueMap;
        } else {
            CommonConstant.saveInstanceComIdValueMap = classifyComIdValueMap;
        }
        refreshAllData();
    }

    /**
     * Rebuilds the lookup tables from the current category list. It must run after any change to
     * proClassifyBeanList, since getSelectColumList and getSelectProvinceContent read these
     * tables. A later category with the same type overwrites an earlier one.
     */
    private void refreshAllData() {
        // 遍历所有数据
        totalComIdValueMap = new HashMap<>();
        if(proClassifyBeanList != null && proClassifyBeanList.size() > 0){
            for(ProClassifyBean proClassifyBean : proClassifyBeanList){
                totalComIdValueMap.put(proClassifyBean.getType(),proClassifyBean.getItemList());
            }
        }

        mSelectModelMap = new HashMap<>();
        List<ComIdValueBean> areaValueList = totalComIdValueMap.get("areaIds");
        if(areaValueList != null && areaValueList.size() > 0){
            for(ComIdValueBean comIdValueBean : areaValueList){
                mSelectModelMap.put(comIdValueBean.getId(),comIdValueBean);
            }
        }
    }


    @Override
    public ClassifyHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_proclassify_menu_filter,parent,false);
        return new ClassifyHolder(view);
    }


    /**
     * Called by RecyclerView to display the data at the specified position.
     * This method should update the contents of the {@link ClassifyHolder#itemView} to reflect the item at
     * the given position.
     * <p>
     * Note that unlike {@link ListView}, RecyclerView will not call this method again if the
     * position of the item changes in the data set unless the item itself is invalidated or the new
     * position cannot be determined. For this reason, you should only use the <code>position</code>
     * parameter while acquiring the related data item inside this method and should not keep a
     * copy of it. If you need the position of an item later on (e.g. in a click listener), use
     * {@link ClassifyHolder#getAdapterPosition()} which will have the updated adapter position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final ClassifyHolder holder, int position) {

        // 显示tag

        if(proClassifyBeanList.get(position).getItemList() != null && proClassifyBeanList.get(position).getItemList().size() > 0) {
            // Rows whose item list is null or empty skip every step below. Tags with no name of
            // any kind are dropped first, so array indexes may differ from the bean's list.
            holder.mValsTag = removeNullName(proClassifyBeanList.get(position).getItemList());

            // Type plus type name forms the key for classifyItemMap and
            // classifyDivideComIdValueMap. For example, type "brand" and name "Brand" give
            // "brandBrand".
            holder.filterParam = proClassifyBeanList.get(position).getType() + proClassifyBeanList.get(position).getTypeName(); // Map编号

            holder.tv_filter_item_title.setText(proClassifyBeanList.get(position).getTypeName());
            holder.position = position;

            holder.typeId = proClassifyBeanList.get(position).getType();
            holder.typeName = proClassifyBeanList.get(position).getTypeName();

            // Example: with 9 named tags the row shows mValsTag[0..5], and mCutValsHot has length
            // 6. With 4 tags both fields point to the same array.
            if (holder.mValsTag.length <= MAX_TAB) {
                holder.mCutValsHot = holder.mValsTag;
            } else {
                holder.mCutValsHot = Arrays.copyOfRange(holder.mValsTag, 0, MAX_TAB);
            }
            // When a saved selection exists, the holder uses a copy of the list held in the map.
            if (classifyItemMap.containsKey(holder.filterParam)) {
                holder.mSelectedList = new ArrayList<>(classifyItemMap.get(holder.filterParam));
            } else {
                holder.mSelectedList = new ArrayList<>();
            }

            // The area row shows text built from mSelectAreaMap; other rows join the names stored
            // in classifyDivideComIdValueMap.
            if(holder.typeId.equals("areaIds")){
                holder.tv_filter_item_select.setText(mAreaText);
            }else {
                String showSelectContent = getCurrentSelectContent(holder.filterParam);
                if (!TextUtils.isEmpty(showSelectContent)) {
                    holder.tv_filter_item_select.setText(showSelectContent);
                } else {
                    holder.tv_filter_item_select.setText("");
                }
            }

            // A new tag adapter is made on each bind, and its callbacks capture this holder, so
            // they act on whatever category the holder was last bound to.
            holder.lf_filter_item_content.setAdapter(new HMTagAdapter<ComIdValueBean>(holder.mCutValsHot) {
                @Override
                public View getView(HMFlowLayout parent, int position, ComIdValueBean comIdValueBean) {
                    View view = mInflater.inflate(R.layout.item_filter_point_tag,
                            holder.lf_filter_item_content, false); // 这个false这个位置很重要
                    CheckLinearLayout tv = (CheckLinearLayout) view.findViewById(R.id.topLayout);
                    // The checked state comes from the ids in mSelectedList. It survives rebinding
                    // only through classifyItemMap.
                    if (holder.mSelectedList.contains(comIdValueBean.getId())) {
                        tv.setChecked(true);
                    } else {
                        tv.setChecked(false);
                    }

                    TextView textText = (TextView) view.findViewById(R.id.proy);
                    // The label prefers name, then Chinese name. With neither, the view keeps its
                    // layout's text, even though removeNullName may have kept the tag for its
                    // English name alone.
                    if (!TextUtils.isEmpty(comIdValueBean.getName())) {
                        textText.setText(comIdValueBean.getName() == null ? "" : comIdValueBean.getName());
                    } else {
                        if (!TextUtils.isEmpty(comIdValueBean.getChineseName())) {
                            textText.setText(comIdValueBean.getChineseName()); // tag内容
                        }
                    }
                    return view;
                }

                @Override
                public void onSelected(int position, View childView) {
                    super.onSelected(position, childView);

                    // Here position is the tag's index in the cut array, not the adapter row.
                    ComIdValueBean comIdValueBean = holder.mCutValsHot[position];

                    // Created on the first tap in any row, because getSelectProvinceContent needs
                    // a non-null map when adding.
                    if(mSelectAreaMap == null){
                        mSelectAreaMap = new HashMap<>(); // 创建对象
                    }

                    // A tap on a selected tag deselects it. All four maps get the same flag, but
                    // their keys differ: filterParam for the item and divide maps, typeId for the
                    // bean and id maps.
                    if (holder.mSelectedList.contains(comIdValueBean.getId())) {
                        holder.mSelectedList.remove(comIdValueBean.getId());
                        refreshClassifyContent(holder.filterParam, holder.mCutValsHot[position].getId(), false); // 过滤参数列表，得Map，不带名字
                        refreshColumValueContent(holder.typeId, holder.mCutValsHot[position], false); // 当前存在的所有内容的ComIdValueBean，用于显示
                        refreshDivideColumValueContent(holder.filterParam, holder.mCutValsHot[position], false);
                        refreshIdContent(holder.typeId, holder.mCutValsHot[position].getId(), false);// 只添加ID列表
                        if(holder.typeId.equals("areaIds")){
                            // Removal drops the area entry only when it holds exactly one item.
                            mAreaText = getSelectProvinceContent(mSelectAreaMap, comIdValueBean.getId(),false);
                        }
                    } else {
                        holder.mSelectedList.add(comIdValueBean.getId());
                        // Selecting id "-1" empties this category's list in the item, bean and
                        // divide maps instead of adding to them. refreshIdContent and
                        // mSelectedList still record "-1".
                        refreshClassifyContent(holder.filterParam, holder.mCutValsHot[position].getId(), true); // 过滤参数列表，得Map，不带名字
                        refreshColumValueContent(holder.typeId, holder.mCutValsHot[position], true); // 当前存在的所有内容的ComIdValueBean，用于显示
                        refreshDivideColumValueContent(holder.filterParam, holder.mCutValsHot[position], true);
                        refreshIdContent(holder.typeId, holder.mCutValsHot[position].getId(), true);// 只添加ID列表
                        if(holder.typeId.equals("areaIds")){
                            // Adding replaces any existing entry for this area id with a one-item
                            // list.
                            mAreaText = getSelectProvinceContent(mSelectAreaMap,comIdValueBean.getId(),true);
                        }
                    }

                    // 改变选中的地址显示
                    if(holder.typeId.equals("areaIds")){
                        holder.tv_filter_item_select.setText(mAreaText);
                    }else {
                        String showSelectContent = getCurrentSelectContent(holder.filterParam);
                        if (!TextUtils.isEmpty(showSelectContent)) {
                            holder.tv_filter_item_select.setText(showSelectContent);
                        } else {
                            holder.tv_filter_item_select.setText("");
                        }
                    }

                    // Redraws the tags so their checked state follows mSelectedList.
                    holder.lf_filter_item_content.getAdapter().notifyDataChanged();
                }
            });

            // 顶部布局点击
            holder.layoutTopView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onProclassifyAdapterListener != null) {
                        // Passes every named tag, not only the six shown, plus the id list stored
                        // for this row, which is null if none was stored. refreshTypeData takes
                        // the same typeId and typeName and so rebuilds the same key.
                        onProclassifyAdapterListener.onTopLayoutClick(holder.mValsTag, classifyItemMap.get(holder.filterParam), holder.typeId,holder.typeName);
                    }
                }
            });
        }
    }

    /**
     * 返回当前选中的内容集合
     * @param filterParam
     * @return
     */
    private String getCurrentSelectContent(String filterParam){
        StringBuilder sb = new StringBuilder();
        if(classifyDivideComIdValueMap != null && classifyDivideComIdValueMap.containsKey(filterParam)){
            List<ComIdValueBean> comIdValueBeanList = classifyDivideComIdValueMap.get(filterParam);
            if (comIdValueBeanList != null && comIdValueBeanList.size() > 0) {
                for(ComIdValueBean comIdValueBean : comIdValueBeanList){
                    sb.append(comIdValueBean.getName());
                    sb.append(",");
                }
                // Removes the comma after the last name. For example, names "S" and "M" give
                // "S,M,", which is cut to "S,M". A missing key or an empty list returns "".
                sb.delete(sb.length()-1, sb.length());
            }
        }
        return sb.toString();
    }

    /**
     * 去掉没有任何名称的项
     * @param classifyValue
     * @return
     */
    private ComIdValueBean[] removeNullName(List<ComIdValueBean> classifyValue){
        List<ComIdValueBean> comIdValueBeanList = new ArrayList<>();
        if(classifyValue != null && classifyValue.size() > 0){
            for(ComIdValueBean comIdValueBean : classifyValue){
                // Keeps a bean if any of its Chinese, English or plain names is non-empty. A null
                // or empty input yields a zero-length array.
                if(!TextUtils.isEmpty(comIdValueBean.getChineseName()) ||
                        !TextUtils.isEmpty(comIdValueBean.getEnglishName()) ||
                        !TextUtils.isEmpty(comIdValueBean.getName())){
                    comIdValueBeanList.add(comIdValueBean);
                }
            }
        }

        return comIdValueBeanList.toArray(new ComIdValueBean[comIdValueBeanList.size()]);
    }

    /**
     * 加入只过滤ID列表
     * @param filterParam
     * @param comIdValueBeanId
     * @param isAddState
     */
    public void refreshIdContent(String filterParam, String comIdValueBeanId, boolean isAddState){
        // The map is created lazily. Adding appends without checking for duplicates, and "-1" gets
        // no special case here. Removing takes out the first match and leaves an emptied list in
        // place, which getFilterMap turns into "".
        if(classifyIdItemMap == null){
            classifyIdItemMap = new HashMap<>();
        }
        if (isAddState) {
            if (classifyIdItemMap.containsKey(filterParam)) {
                List<String> values = classifyIdItemMap.get(filterParam);
                values.add(comIdValueBeanId);
            } else {
                List<String> values = new ArrayList<>();
                values.add(comIdValueBeanId);
                classifyIdItemMap.put(filterParam, values);
            }
        } else {
            if (classifyIdItemMap.containsKey(filterParam) && classifyIdItemMap.get(filterParam).contains(comIdValueBeanId)) {
                classifyIdItemMap.get(filterParam).remove(comIdValueBeanId);
            }
        }
    }

    /**
     * 分组
     * @param filterParam
     * @param comIdValueBean
     * @param isAddState
     */
    public void refreshDivideColumValueContent(String filterParam, ComIdValueBean comIdValueBean, boolean isAddState){
        // Follows the same add and remove rules as refreshColumValueContent, but keyed by
        // filterParam. Per the branch comment, the "-1" id means no limit, and it swaps in an
        // empty list instead of adding.
        if (classifyDivideComIdValueMap == null) {
            classifyDivideComIdValueMap = new HashMap<>();
        }

        if (isAddState) {
            if(!"-1".equals(comIdValueBean.getId())){
                if (classifyDivideComIdValueMap.containsKey(filterParam)) {
                    List<ComIdValueBean> values = classifyDivideComIdValueMap.get(filterParam);
                    values.add(comIdValueBean);
                } else {
                    List<ComIdValueBean> values = new ArrayList<>();
                    values.add(comIdValueBean);
                    classifyDivideComIdValueMap.put(filterParam, values);
                }
            }else{
                // 代表不限，清空所有已选的地址
                classifyDivideComIdValueMap.put(filterParam,new ArrayList<ComIdValueBean>());
            }
        } else {
            if (classifyDivideComIdValueMap.containsKey(filterParam) && classifyDivideComIdValueMap.get(filterParam).contains(comIdValueBean)) {
                classifyDivideComIdValueMap.get(filterParam).remove(comIdValueBean);
            }
        }
    }

    /**
     * 加入的是ComIdValueBean
     *
     * @param filterParam
     * @param comIdValueBean
     * @param isAddState
     */
    public void refreshColumValueContent(String filterParam, ComIdValueBean comIdValueBean, boolean isAddState) {
        // Keyed by the first argument, which onSelected passes as typeId. While this map is the
        // same object as the static field, changes here are seen through CommonConstant too.
        if (classifyComIdValueMap == null) {
            classifyComIdValueMap = new HashMap<>();
        }

        if (isAddState) {
            if(!"-1".equals(comIdValueBean.getId())){
                if (classifyComIdValueMap.containsKey(filterParam)) {
                    List<ComIdValueBean> values = classifyComIdValueMap.get(filterParam);
                    values.add(comIdValueBean);
                } else {
                    List<ComIdValueBean> values = new ArrayList<>();
                    values.add(comIdValueBean);
                    classifyComIdValueMap.put(filterParam, values);
                }
            }else{
                classifyComIdValueMap.put(filterParam,new ArrayList<ComIdValueBean>());
            }
        } else {
            if (classifyComIdValueMap.containsKey(filterParam) && classifyComIdValueMap.get(filterParam).contains(comIdValueBean)) {
                classifyComIdValueMap.get(filterParam).remove(comIdValueBean);
            }
        }
    }


    /**
     * 加入的是count参数内容
     *
     * @param filterParam
     * @param isAddState
     */
    public void refreshClassifyContent(String filterParam, String countAddParam, boolean isAddState) {
        // Keeps classifyItemMap in step with a tag toggle. For example, adding "12" then "15"
        // under key K gives [12,15], and removing "12" leaves [15]. Adding "-1" replaces the list
        // with [], and removing an absent id does nothing.
        if (classifyItemMap == null) {
            classifyItemMap = new HashMap<>();
        }

        if (isAddState) {
            if(!"-1".equals(countAddParam)){
                if (classifyItemMap.containsKey(filterParam)) {
                    List<String> values = classifyItemMap.get(filterParam);
                    values.add(countAddParam);
                } else {
                    List<String> values = new ArrayList<>();
                    values.add(countAddParam);
                    classifyItemMap.put(filterParam, values);
                }
            }else{
                classifyItemMap.put(filterParam,new ArrayList<String>());
            }
        } else {
            if (classifyItemMap.containsKey(filterParam) && classifyItemMap.get(filterParam).contains(countAddParam)) {
                classifyItemMap.get(filterParam).remove(countAddParam);
            }
        }
    }


    @Override
    public int getItemCount() {

        return proClassifyBeanList == null ? 0 : proClassifyBeanList.size();
    }

    /**
     * 得到筛选参数Map
     * @return
     */
    public Map<String, String> getFilterMap() {
        // Produces one entry per typeId ever touched. For example, "brand" holding ["3","7"]
        // becomes "3,7", and an emptied list becomes "". A new map is built on each call.
        Map<String, String> convertMap = new HashMap<>();
        if(classifyIdItemMap != null){
            Set<String> keySet = classifyIdItemMap.keySet();
            for(String key : keySet){
                convertMap.put(key, makeList2String(classifyIdItemMap.get(key)));
            }
        }
        return convertMap;
    }

    /**
     *集合转换成字符串
     * @param list
     * @return
     */
    private String makeList2String(List<String> list){
        String  str = "";
        // A null or empty list returns "". Otherwise the ids are joined with commas and the last
        // comma is cut.
        if(list != null && list.size() > 0){
            StringBuilder sb = new StringBuilder();
            for(int i=0;i<list.size();i++){
                sb.append(list.get(i));
                sb.append(",");
            }
            sb.delete(sb.length()-1,sb.length());
            str = sb.toString();
        }
        return str;
    }

    /**
     * 刷新数据
     * @param data
     */
    public void refreshData(List<ProClassifyBean> data){
        // The list given to the constructor is emptied and refilled in place, so the caller's list
        // changes too. data must not be null, since addAll rejects null. Lookup tables are rebuilt
        // before notifyDataSetChanged so that the rebind sees them, and the selection maps are
        // kept.
        if(proClassifyBeanList == null){
            proClassifyBeanList = new ArrayList<>();
        }else{
            proClassifyBeanList.clear();
        }
        proClassifyBeanList.addAll(data);
        refreshAllData();
        notifyDataSetChanged();


    }

    public void setOnProclassifyAdapter(OnProclassifyAdapterListener onProclassifyAdapterListener) {
        this.onProclassifyAdapterListener = onProclassifyAdapterListener;
    }

    /**
     * Receives a row's header click; only layoutTopView's listener calls it.
     */
    public interface OnProclassifyAdapterListener {
        void onTopLayoutClick(ComIdValueBean[] mValsTag, List<String> allSelectItem, String typeId,String typeName);
    }

    /**
     * Holds per-row state set in onBindViewHolder and read by the tag callbacks. A reused holder
     * has these fields overwritten on rebind unless the new row has no items.
     */
    class ClassifyHolder extends RecyclerView.ViewHolder {
        TextView tv_filter_item_title; // 标题
        HMTagFlowLayout lf_filter_item_content; // 标签内容
        TextView tv_filter_item_select;  // 显示选择分类的内容
        private String filterParam; // 参数,用于在Fragment过滤回显
        private ComIdValueBean[] mValsTag; // tag集合
        /**
         * The first MAX_TAB entries of mValsTag; this is the array actually shown and indexed by
         * onSelected.
         */
        private ComIdValueBean[] mCutValsHot;
        private boolean isNoParams = false;  // 不限已经选中的标签
        private int position;
        private String typeId;
        private String typeName;
        /**
         * Ids checked in this row, kept as a working copy made in onBindViewHolder.
         */
        List<String> mSelectedList; // 参数

        private RelativeLayout layoutTopView;

        public ClassifyHolder(View itemView) {
            super(itemView);
            tv_filter_item_title = (TextView) itemView.findViewById(R.id.tv_filter_item_title);
            lf_filter_item_content = (HMTagFlowLayout) itemView.findViewById(R.id.lf_filter_item_content);
            tv_filter_item_select = (TextView) itemView.findViewById(R.id.tv_filter_item_select);
            mSelectedList = new ArrayList<>();

            layoutTopView = (RelativeLayout)itemView.findViewById(R.id.layout_top_view);
        }
    }

 /************************************地址代码********************************************/

    /**
     * 地址拼串
     * @return
     */
    public String getSelectProvinceContent(Map<String, List<LGSaleAreaItem>> mSelectAreaMap, String id, boolean isAdd){
        // 数据
        if(isAdd){
            // The map parameter hides the field of the same name. Adding replaces any entry for id
            // with a one-item list holding only that area id. An empty id skips both branches, so
            // refreshTypeData can pass "" just to rebuild the text.
            if(!TextUtils.isEmpty(id)){
                if(mSelectAreaMap.containsKey(id)){
                    mSelectAreaMap.remove(id);
                }
                List<LGSaleAreaItem> lgSaleAreaItemList = new ArrayList<>();
                LGSaleAreaItem lgSaleAreaItem = new LGSaleAreaItem();
                lgSaleAreaItem.setAreaId(id);
                lgSaleAreaItemList.add(lgSaleAreaItem);
                mSelectAreaMap.put(id, lgSaleAreaItemList);
            }
        }else{
            // Deletes the entry only when it holds exactly one item, so entries with several
            // sub-items stay.
            if(!TextUtils.isEmpty(id) && mSelectAreaMap.containsKey(id)){
                List<LGSaleAreaItem> lgSaleAreaItemList = mSelectAreaMap.get(id);
                if(lgSaleAreaItemList != null && lgSaleAreaItemList.size() == 1){
                    mSelectAreaMap.remove(id);
                }
            }
        }
        // 字符串
        StringBuilder showBuilder = new StringBuilder();
        // Each key adds its display name from mSelectModelMap, then the item area names in
        // brackets when there is more than one item, then a comma. For example, area A named
        // "East" with one item and B named "West" with items "p" and "q" give "East,West(p,q)", in
        // HashMap order.
        if(mSelectAreaMap != null){
            Set<String> mSet = mSelectAreaMap.keySet();
            for(String key : mSet){
                if(mSelectModelMap.get(key) != null && !TextUtils.isEmpty(mSelectModelMap.get(key).getName())){
                    showBuilder.append(mSelectModelMap.get(key).getName());
                }
                List<LGSaleAreaItem> lgSaleAreaItemList = mSelectAreaMap.get(key);
                if(lgSaleAreaItemList != null && lgSaleAreaItemList.size() > 1){
                    showBuilder.append("(");
                    for(LGSaleAreaItem lgSaleAreaItem : lgSaleAreaItemList){
                        showBuilder.append(lgSaleAreaItem.getAreaName());
                        showBuilder.append(",");
                    }
                    showBuilder.delete(showBuilder.length() -1 , showBuilder.length());
                    showBuilder.append(")");
                }
                showBuilder.append(",");
            }

            // The final comma is cut only when more than one character was built.
            if(showBuilder.length() > 1){
                showBuilder.delete(showBuilder.length() - 1, showBuilder.length());
            }
        }
        return showBuilder.toString();
    }

    /**
     * 找出选择的ComIdValue列表
     * @param ids
     * @param typeId
     * @return
     */
    private List<ComIdValueBean> getSelectColumList(List<String> ids, String typeId){
        // typeId must have an entry in totalComIdValueMap, because the loop reads the list with no
        // null check. A null or empty id list returns null. Ids not found are skipped, and the
        // result follows the order of ids.
        List<ComIdValueBean> columList = totalComIdValueMap.get(typeId);
        Map<String, ComIdValueBean> map = new HashMap<>();
        for(ComIdValueBean columValue : columList){
            map.put(columValue.getId(), columValue);
        }
        List<ComIdValueBean> selectComIdList = null;
        if(ids != null && ids.size() > 0){
            selectComIdList = new ArrayList<>();
            for(String id : ids){   // 遍历所有已经选中的
                if(map.containsKey(id)){
                    selectComIdList.add(map.get(id));
                }
            }
        }

        return selectComIdList;
    }

    /**
     * Fresh maps are created, and the static saved maps are used again when they exist; the reset
     * button sets them to null first. The area selection and its text start empty too.
     */
    public void resetData(){
        classifyIdItemMap=new HashMap<>();;
        classifyItemMap=new HashMap<>();

        classifyComIdValueMap=new HashMap<>();

        classifyDivideComIdValueMap=new HashMap<>();
        mAreaText = "";
        mSelectAreaMap = null;
        // When a static saved map exists, it replaces the fresh map just created. The fresh map is
        // used only when the statics are null, and it is then published back to them.
        if (CommonConstant.saveInstanceProClassifyItemMap != null) {
            classifyItemMap = CommonConstant.saveInstanceProClassifyItemMap;
        } else {
            CommonConstant.saveInstanceProClassifyItemMap = classifyItemMap;
        }

        if (CommonConstant.saveInstanceComIdValueMap != null) {
            classifyComIdValueMap = CommonConstant.saveInstanceComIdValueMap;
        } else {
            CommonConstant.saveInstanceComIdValueMap = classifyComIdValueMap;
        }

        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     * @param ids
     * @param typeId
     */
    public void refreshTypeData(List<String> ids, String typeId,String typeName,Map<String, List<LGSaleAreaItem>> mSelectAreaMap){
        // Stores the ids list itself under type plus name, so later toggles in that row change the
        // caller's list as well. classifyIdItemMap gets a copy.
        classifyItemMap.put(typeId+typeName,ids);
        if (classifyIdItemMap == null) {
            classifyIdItemMap = new HashMap<>();
        }
        classifyIdItemMap.put(typeId, ids == null ? null : new ArrayList<String>(ids));
        // 寻找所有的ComIdValue
        List<ComIdValueBean> comIdValueBeanList = getSelectColumList(ids,typeId);
        if(comIdValueBeanList != null && comIdValueBeanList.size() > 0){
            classifyComIdValueMap.put(typeId,comIdValueBeanList);
            classifyDivideComIdValueMap.put(typeId+typeName,new ArrayList<ComIdValueBean>(comIdValueBeanList));
        }else {
            classifyComIdValueMap.put(typeId,new ArrayList<ComIdValueBean>());
            classifyDivideComIdValueMap.put(typeId+typeName,new ArrayList<ComIdValueBean>());
        }

        // A null area map keeps the current area selection and text. A non-null one becomes the
        // field, and its text is rebuilt with an empty id, which only reformats it.
        if(mSelectAreaMap != null){
            this.mSelectAreaMap = mSelectAreaMap;
            // 执行修改
            mAreaText = getSelectProvinceContent(mSelectAreaMap, "", false);
        }
        // Rebinding every row makes the holders reload mSelectedList and their summaries from the
        // updated maps.
        notifyDataSetChanged();

    }


}
