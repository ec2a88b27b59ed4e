/*
 * Prepares product-detail data for the spec picker: it turns each SKU's spec values into a
 * "specId:valueId+…" string, finds the SKU that matches a set of chosen values, and splits
 * activity tag image fields into lists. getProductSpecValueWithSpecId must run first. It writes
 * the string that the matching methods and getCombinedSkuSpecList read back from each SKU, and it
 * rebuilds the shared proDetailAllSpecsMap that getRelatedSpecByCode queries. The five-argument
 * getProductSkuByTargetSpec changes checked flags on the caller's spec list. getSpecValueStates
 * and setSpecValueStates let a caller snapshot those flags and restore them.
 * reAutoCalVoucherSelectNum fills voucher counts greedily, largest face value first.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.product;

import android.text.TextUtils;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.bedrock.product.LGVirtualCardVoucher;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGActivityTag;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpec;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductSpecValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情数据处理类
 */

public class GoodsDetailDataManager {
    /**
     * 商品详情所有规格参数交叉匹配后的Map. key:规格值ID, value: 与该规格值出现在同一SKU中的所有规格值list
     */
    private Map<String, List<LGProductSpecValue>> proDetailAllSpecsMap = new HashMap<>();

    /**
     * 获取默认SKU
     *
     * @param skuList
     * @param defaultSKU
     */
    public LGProSkuBean getProductSpecValueWithSpecId(List<LGProSkuBean> skuList,
                                                      String defaultSKU) {
        // Built locally and assigned to the field only after the loop, so the shared map never
        // holds a half-built result.
        Map<String, List<LGProductSpecValue>> allSpecsMap = new HashMap<>();
        // On empty input the method returns before the field is reassigned, so the map from the
        // previous call stays in place.
        if (skuList == null || skuList.size() == 0) {
            return null;
        }
        LGProSkuBean defaultSkuBean = null;
        for (LGProSkuBean skuBean : skuList) {
            // An exact match on defaultSKU always wins, even over an earlier main SKU. The isMain
            // "1" rule only fills an empty slot, so the first main SKU is kept unless a defaultSKU
            // match comes later.
            if ((!TextUtils.isEmpty(defaultSKU) && defaultSKU.equals(skuBean.getSkuId()))
                    || (defaultSkuBean == null && !TextUtils.isEmpty(
                    skuBean.getIsMain()) && skuBean.getIsMain().equals("1"))) {
                defaultSkuBean = skuBean;
            }
            // A SKU with no spec values can still become the default above, but it gets no
            // specValues string and adds nothing to the map.
            if (skuBean.getSpecValueList() == null || skuBean.getSpecValueList().size() == 0) {
                continue;
            }
            String selectedSkuSpec = "";
            List<LGProductSpecValue> proSpecValueList = skuBean.getSpecValueList();
            int index = proSpecValueList.size();
            // Only SKUs with two or more values feed the co-occurrence map; a single-value SKU
            // gets its string from the branch further down.
            if (index >= 2) {
                for (int i = 0; i < index; i++) {
                    LGProductSpecValue product = proSpecValueList.get(i);
                    List<LGProductSpecValue> specValueList = new ArrayList<>();
                    if (allSpecsMap.containsKey(
                            product.getSpecValueId())) {// 如果已经存在此规格值Id，则取出已有的SpecValueList
                        // The list taken out here is the same object held in the map, so the
                        // additions below go straight into the map entry.
                        specValueList = allSpecsMap.get(product.getSpecValueId());
                    } else {
                        allSpecsMap.put(String.valueOf(product.getSpecValueId()),
                                specValueList);// 不存在此规格值Id，则先添加
                    }
                    // The list is shared by every SKU that contains this value, and contains()
                    // keeps each value once. With SKUs red+M and red+L, red maps to [red, M, L].
                    for (int j = 0; j < index; j++) { // 将proSpecValueList中的规格值（包括product自身）添加到其下SpecValueList中，注意不要重复添加
                        if (i != j) {
                            LGProductSpecValue otherProduct = proSpecValueList.get(j);
                            if (!specValueList.contains(otherProduct)) {
                                specValueList.add(otherProduct);
                            }
                        } else {
                            LGProductSpecValue otherProduct = proSpecValueList.get(j);
                            if (!specValueList.contains(otherProduct)) {
                                specValueList.add(otherProduct);
                            }
                        }
                    }
                    // Segments follow list order, with no "+" after the last. Example: color c1
                    // value r and size s1 value m give "c1:r+s1:m".
                    if (i == index - 1) {
                        selectedSkuSpec = selectedSkuSpec
                                + product.getSpecId()
                                + ":"
                                + product.getSpecValueId();
                    } else {
                        selectedSkuSpec = selectedSkuSpec
                                + product.getSpecId()
                                + ":"
                                + product.getSpecValueId()
                                + "+";
                    }
                }
            } else if (index == 1) {
                // A one-value SKU gets just "specId:valueId", for example "c1:r". Matching then
                // needs exact equality, because isSpecValuesTheSame only compares segments when
                // both strings contain "+".
                selectedSkuSpec = proSpecValueList.get(
                        0).getSpecId()
                        + ":" + proSpecValueList.get(
                        0).getSpecValueId();
            }
            // Later matching reads this string, and getCombinedSkuSpecList shows it as a value.
            skuBean.setSpecValues(selectedSkuSpec);
        }
        proDetailAllSpecsMap = allSpecsMap;
        if (defaultSkuBean == null) {
            // With no defaultSKU match and no main SKU, the first SKU is the default, whether or
            // not it has spec values.
            defaultSkuBean = skuList.get(0);
        }
        return defaultSkuBean;
    }

    /**
     * 指定商品规格选择
     */
    public List<LGProductSpec> getCombinedSkuSpecList(List<LGProSkuBean> skuList) {
        List<LGProductSpec> specList = new ArrayList<>();
        if (skuList == null || skuList.size() == 0) {// 无商品规格数据的情况
            return specList;
        }
        // Builds one synthetic spec group. Each SKU becomes a single selectable value of that
        // group, labelled with its combined spec string.
        LGProductSpec parentProductSpec = new LGProductSpec(
                true, "商品规格");
        parentProductSpec.setSpecName("商品规格");
        parentProductSpec.setSpecId("组合1");
        List<LGProductSpecValue> specValues = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {// 规格值
            List<LGProductSpecValue> proSpecValues = new ArrayList<>();
            LGProductSpecValue goodsSpecValue = new LGProductSpecValue(
                    false, "规格值");
            String specValue = skuList.get(i).getSpecValues();
            // The loop stops at the first SKU without a specValues string, so later SKUs are
            // neither listed nor given a synthetic value list.
            if (TextUtils.isEmpty(specValue)) {
                break;
            }
            goodsSpecValue.setGoodsSpecValue(specValue);
            goodsSpecValue.setSpecId("组合1");
            // The value id is the SKU's position in skuList, so value "0" stands for the first
            // SKU.
            goodsSpecValue.setSpecValueId(String.valueOf(i));
            proSpecValues.add(goodsSpecValue);
            // Replaces the SKU's own spec values with the synthetic one.
            // setSelectedSpecByDefaultSku can then find the default SKU's entry in this group by
            // group id and index.
            skuList.get(i).setSpecValueList(proSpecValues);
            specValues.add(goodsSpecValue);
        }
        // Also reached when the very first SKU has no spec string.
        if (specValues.size() == 0) {// 无商品规格数据
            return specList;
        }
        parentProductSpec.setSpecValueList(specValues);
        specList.add(parentProductSpec);
        return specList;
    }

    /**
     * Returns the values of group specId that share at least one SKU with specValueId, read from
     * the map that getProductSpecValueWithSpecId built. It is empty before that call or when the
     * value never appeared in a SKU with two or more values.
     */
    public List<LGProductSpecValue> getRelatedSpecByCode(String specValueId, String specId) {
        List<LGProductSpecValue> relateSpec = new ArrayList<>();
        if (proDetailAllSpecsMap == null || proDetailAllSpecsMap.size() == 0) {
            return relateSpec;
        }
        List<LGProductSpecValue> allSpecs = new ArrayList<>();
        // An unknown value id leaves allSpecs empty, so the result is empty too.
        if (proDetailAllSpecsMap.containsKey(String.valueOf(specValueId))) {
            allSpecs = proDetailAllSpecsMap.get(String.valueOf(specValueId));
        }
        List<LGProductSpecValue> selectSpecs = new ArrayList<>();
        for (LGProductSpecValue spec : allSpecs) {
            if (spec.getSpecId().equals(specId)) {
                selectSpecs.add(spec);
            }
        }
        return selectSpecs;
    }

    /***
     * 获取已选择的商品规格串
     * @param pSpecList
     * @return
     */
    public String getSelectProSpec(List<LGProductSpecValue> pSpecList) {
        // Joins display names, not ids. For example, values "Red" and "M" give "Red+M".
        String skuSpec = "";
        if (pSpecList == null || pSpecList.size() == 0) {
            return skuSpec;
        }
        for (int i = 0; i < pSpecList.size(); i++) {
            if (i == pSpecList.size() - 1) {
                skuSpec = skuSpec + pSpecList.get(i).getGoodsSpecValue();
            } else {
                skuSpec = skuSpec + pSpecList.get(i).getGoodsSpecValue() + "+";
            }
        }
        return skuSpec;
    }

    /**
     * Builds the same "specId:valueId" form that SKUs carry, from the checked values of each
     * group, so the result can go straight to getProductSkuByTargetSpec.
     */
    public String getSelectProSpecValues(List<LGProductSpec> pSpecList) {
        if (pSpecList == null || pSpecList.size() == 0) {
            return "";
        }
        String selectedProSpecStr = "";
        for (int i = 0; i < pSpecList.size(); i++) {
            LGProductSpec spec = pSpecList.get(i);
            List<LGProductSpecValue> specVallist = spec.getSpecValueList();
            // A group with a null value list adds nothing.
            for (int j = 0; specVallist != null && j < specVallist.size(); j++) {
                LGProductSpecValue val = specVallist.get(j);
                if (val.isChecked()) {
                    // The "+" is decided by the group's position, not the value's. A checked value
                    // in a non-final group always gets a trailing "+", even if later groups have
                    // nothing checked; the split in isSpecValuesTheSame drops trailing empty
                    // segments.
                    if (i == pSpecList.size() - 1) {
                        selectedProSpecStr = selectedProSpecStr + pSpecList.get(
                                i).getSpecId()
                                + ":" + val.getSpecValueId();
                    } else {
                        selectedProSpecStr = selectedProSpecStr + pSpecList.get(
                                i).getSpecId()
                                + ":" + val.getSpecValueId() + "+";
                    }
                }
            }
        }
        return selectedProSpecStr;
    }

    /**
     * Display names of all checked values, group by group, with no separators.
     */
    public ArrayList<String> getSelectProSpecValuesList(List<LGProductSpec> pSpecList) {
        ArrayList<String> specNameList = new ArrayList<>();
        if (pSpecList == null || pSpecList.size() == 0) {
            return specNameList;
        }
        for (int i = 0; i < pSpecList.size(); i++) {
            LGProductSpec spec = pSpecList.get(i);
            List<LGProductSpecValue> specVallist = spec.getSpecValueList();
            for (int j = 0; specVallist != null && j < specVallist.size(); j++) {
                LGProductSpecValue val = specVallist.get(j);
                if (val.isChecked()) {
                    specNameList.add(val.getGoodsSpecValue());
                }
            }
        }
        return specNameList;
    }

    /**
     * Same traversal and "+" rule as getSelectProSpecValues, but emits only the value ids.
     */
    public String getSelectProSpecOnlyValues(List<LGProductSpec> pSpecList) {
        String selectedProSpecStr = "";
        if (pSpecList == null || pSpecList.size() == 0) {
            return "";
        }
        for (int i = 0; i < pSpecList.size(); i++) {
            LGProductSpec spec = pSpecList.get(i);
            List<LGProductSpecValue> specVallist = spec.getSpecValueList();
            for (int j = 0; specVallist != null && j < specVallist.size(); j++) {
                LGProductSpecValue val = specVallist.get(j);
                if (val.isChecked()) {
                    if (i == pSpecList.size() - 1) {
                        selectedProSpecStr = selectedProSpecStr + val.getSpecValueId();
                    } else {
                        selectedProSpecStr = selectedProSpecStr + val.getSpecValueId() + "+";
                    }
                }
            }
        }
        return selectedProSpecStr;
    }

    /***
     * 与规格值匹配的productSku
     * @param specString 规格组
     * @param skuList
     * @return
     */
    public LGProSkuBean getProductSkuByTargetSpec(String specString,
                                                  List<LGProSkuBean> skuList) {
        LGProSkuBean selectedSku = null;
        if (TextUtils.isEmpty(specString) || skuList == null || skuList.size() == 0) {
            return selectedSku;
        }
        // Returns the first SKU that matches under isSpecValuesTheSame. Matching is a subset test,
        // so a partial selection can match a SKU that has more segments.
        for (LGProSkuBean sku : skuList) {
            if (!TextUtils.isEmpty(sku.getSpecValues())
                    && isSpecValuesTheSame(specString, sku.getSpecValues())) {
                selectedSku = sku;
                break;
            }
        }
        return selectedSku;
    }

    /***
     * 与规格值匹配的productSku
     * @param specString 当前选择的规格
     * @param skuList
     * @param selectVal 被选中的规格值
     * @param allSpecs 所有规格
     * @param selectSectionIndex 被选中的规格的index
     * @return
     */
    public LGProSkuBean getProductSkuByTargetSpec(String specString,
                                                  List<LGProSkuBean> skuList,
                                                  LGProductSpecValue selectVal,
                                                  List<LGProductSpec> allSpecs,
                                                  int selectSectionIndex) {
        LGProSkuBean selectedSku = null;
        if (TextUtils.isEmpty(specString) || skuList == null || skuList.size() == 0) {
            return selectedSku;
        }
        // First tries the caller's exact selection, the same way as the two-argument overload.
        for (LGProSkuBean sku : skuList) {
            if (!TextUtils.isEmpty(sku.getSpecValues())
                    && isSpecValuesTheSame(specString, sku.getSpecValues())) {
                selectedSku = sku;
                break;
            }
        }
        // Once this branch runs, allSpecs is modified whether or not the second lookup finds a
        // SKU. A new candidate string is built from the tapped value plus one replacement value in
        // each other group.
        if (selectedSku == null && selectVal != null && allSpecs != null) {//判断是否有相匹配的规格值，无则将其它规格中第一个未选中的规格值选中
            String newSpec = "";
            for (int i = 0; i < allSpecs.size(); i++) {
                if (i != selectSectionIndex) {
                    List<LGProductSpecValue> specValues = allSpecs.get(i).getSpecValueList();
                    if (specValues != null) {
                        for (LGProductSpecValue val : specValues) {
                            // The walk unchecks checked values until it reaches the first
                            // unchecked one, checks it and stops. With [A checked, B, C], A is
                            // unchecked and B checked. With [A, B checked], A is checked and B
                            // stays checked. If every value in a group is checked, all of them end
                            // up unchecked and the group adds nothing to newSpec.
                            if (!val.isChecked()) {
                                if (i == allSpecs.size() - 1) {
                                    newSpec = newSpec + val.getSpecId() + ":" + val.getSpecValueId();
                                } else {
                                    newSpec = newSpec + val.getSpecId() + ":" + val.getSpecValueId() + "+";
                                }
                                val.setChecked(true);
                                val.setEnabled(true);
                                break;
                            } else {
                                val.setChecked(false);
                            }
                        }
                    }

                } else {
                    // In the tapped group every value is enabled, and only those whose display
                    // name equals the tapped one stay checked.
                    List<LGProductSpecValue> specValues = allSpecs.get(i).getSpecValueList();
                    if (specValues != null) {
                        for (LGProductSpecValue val : specValues) {
                            if (!TextUtils.isEmpty(val.getGoodsSpecValue())
                                    && val.getGoodsSpecValue().equals(selectVal.getGoodsSpecValue())) {
                                val.setChecked(true);
                                val.setEnabled(true);
                            } else {
                                val.setChecked(false);
                                val.setEnabled(true);
                            }
                        }
                    }
                    // The tapped group takes its segment from selectVal itself. Example: with size
                    // M checked, tapping color Blue (group 0) gives "cBlue+" followed by the first
                    // unchecked size.
                    if (i == allSpecs.size() - 1) {
                        newSpec = newSpec + selectVal.getSpecId()
                                + ":" + selectVal.getSpecValueId();
                    } else {
                        newSpec = newSpec + selectVal.getSpecId()
                                + ":" + selectVal.getSpecValueId() + "+";
                    }
                }
            }
            // The second lookup can still return null, for example when the replacement
            // combination does not exist either.
            for (LGProSkuBean sku : skuList) {
                if (!TextUtils.isEmpty(sku.getSpecValues()) && isSpecValuesTheSame(newSpec, sku.getSpecValues())) {
                    selectedSku = sku;
                    break;
                }
            }
        }
        return selectedSku;
    }


    /***
     * 规格组进行判断是否相同
     * @param selectedSpec  已选择的规格
     * @param checkSpec 需要比较的规格
     * @return
     */
    private boolean isSpecValuesTheSame(String selectedSpec, String checkSpec) {
        // Returns true when every "+"-separated segment of selectedSpec appears in checkSpec.
        // Order does not matter, and checkSpec may have extra segments.
        if (TextUtils.isEmpty(selectedSpec) || TextUtils.isEmpty(checkSpec)) {
            return false;
        }
        if (selectedSpec.equals(checkSpec)) {
            return true;
        } else if (selectedSpec.contains("+") && checkSpec.contains("+")) {
            String[] selectedStr = selectedSpec.split("\\+");
            String[] checkStr = checkSpec.split("\\+");
            // Example: "a:1+b:2" matches "b:2+a:1" and "a:1+b:2+c:3", but not "a:1+c:3".
            for (int i = 0; i < selectedStr.length; i++) {
                boolean match = false;
                for (int j = 0; j < checkStr.length; j++) {
                    if (selectedStr[i].equals(checkStr[j])) {
                        //此规格存在
                        match = true;
                        break;
                    }
                }
                if (!match) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Copies of every spec value, in list order, keeping their checked and enabled flags; a tap
     * that matches no SKU puts them back with setSpecValueStates.
     */
    public List<LGProductSpecValue> getSpecValueStates(List<LGProductSpec> pSpecList) {
        // pSpecList must not be null. Values are flattened group by group, which is the order
        // setSpecValueStates expects.
        List<LGProductSpecValue> states = new ArrayList<>();
        for (LGProductSpec spec : pSpecList) {
            for (int j = 0; spec.getSpecValueList() != null && j < spec.getSpecValueList().size(); j++) {
                states.add(new LGProductSpecValue(spec.getSpecValueList().get(j)));
            }
        }
        return states;
    }

    public void setSpecValueStates(List<LGProductSpec> pSpecList, List<LGProductSpecValue> states) {
        // k walks the flat snapshot across all groups, so states must come from getSpecValueStates
        // on this same list, with no values added, removed or reordered in between; otherwise
        // flags land on the wrong values or k runs past the end.
        int k = 0;
        for (LGProductSpec spec : pSpecList) {
            for (int j = 0; spec.getSpecValueList() != null && j < spec.getSpecValueList().size(); j++, k++) {
                spec.getSpecValueList().get(j).setChecked(states.get(k).isChecked());
                spec.getSpecValueList().get(j).setEnabled(states.get(k).isEnabled());
            }
        }
    }

    /**
     * 设置已选择的规格
     */
    public void setSelectedSpecByDefaultSku(List<LGProductSpec> specList, LGProSkuBean defaultSku) {
        if (defaultSku == null || specList == null) {
            return;
        }
        // The default SKU's own values drive the selection. A SKU without values leaves every flag
        // unchanged.
        List<LGProductSpecValue> vals = defaultSku.getSpecValueList();
        if (vals != null && vals.size() > 0 && specList != null && specList.size() > 0) {
            for (LGProductSpecValue value : vals) {
                for (LGProductSpec spec : specList) {
                    // Groups are matched by spec id, and within a matched group only the value
                    // with the same value id stays checked. Values with an empty id are unchecked,
                    // and every value's spec id is set to its group's.
                    if (!TextUtils.isEmpty(spec.getSpecId()) && !TextUtils.isEmpty(value.getSpecId())
                            && spec.getSpecId().equals(value.getSpecId())) {
                        List<LGProductSpecValue> specValues = spec.getSpecValueList();
                        if (specValues != null && specValues.size() > 0) {
                            for (LGProductSpecValue v : specValues) {
                                if (!TextUtils.isEmpty(v.getSpecValueId()) && !TextUtils.isEmpty(value.getSpecValueId()) &&
                                        value.getSpecValueId().equals(v.getSpecValueId())) {
                                    v.setChecked(true);
                                    v.setSpecId(spec.getSpecId());
                                } else {
                                    v.setChecked(false);
                                    v.setSpecId(spec.getSpecId());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 按面额从大到小自动计算各卡券的购卡数量
     *
     * @param remaining   剩余金额
     * @param vouchers
     */
    public void reAutoCalVoucherSelectNum(float remaining, List<LGVirtualCardVoucher> vouchers) {
        // A non-positive amount leaves every voucher unchanged.
        if (remaining <= 0 || vouchers == null || vouchers.size() == 0) {
            return;
        }
        // Sorts the caller's own list in place, largest face value first, so its order stays
        // changed after the call.
        Collections.sort(vouchers, new Comparator<LGVirtualCardVoucher>() {
            @Override
            public int compare(LGVirtualCardVoucher o1, LGVirtualCardVoucher o2) {
                if (o1.getVirCardPrice() > o2.getVirCardPrice()) {
                    return -1;
                } else if (o1.getVirCardPrice() == o2.getVirCardPrice()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // Greedy fill. With 350 remaining and prices 100, 50 and 20, the counts are 3 and 1, and
        // the loop then stops at 0.
        for (int index = 0; index < vouchers.size(); index++) {
            LGVirtualCardVoucher selectedVoucher = vouchers.get(index);
            int vcCount = (int) Math.floor(remaining / selectedVoucher.getVirCardPrice());
            selectedVoucher.setSelectedNum(vcCount);
            remaining = remaining - vcCount * selectedVoucher.getVirCardPrice();
            // After the early break, cheaper vouchers keep whatever selected count they already
            // had.
            if (remaining <= 0) {
                break;
            }
        }
    }

    /**
     * 获取右上角的标签集合
     *
     * @param tagList
     * @return
     */
    public List<String> getRightCornerTagList(List<LGActivityTag> tagList) {
        // Each non-null tag with a top-right image field contributes its comma-separated parts, in
        // tag order. For example, "a.png,b.png" yields two entries.
        List<String> rightCornerTagList = new ArrayList<>();
        if (tagList != null && tagList.size() > 0) {
            for (LGActivityTag activityTag : tagList) {
                if (activityTag != null && !TextUtils.isEmpty(activityTag.getTopRightImag())) {
                    String tagStr = activityTag.getTopRightImag();
                    if (tagStr.contains(",")) {
                        String[] tags = tagStr.split(",");
                        for (String s : tags) {
                            rightCornerTagList.add(s);
                        }
                    } else {
                        rightCornerTagList.add(tagStr);
                    }
                }
            }
        }

        return rightCornerTagList;
    }

    /**
     * 获取商品标题前的标签集合
     *
     * @param tagList
     * @return
     */
    public List<String> getProTitleTagString(List<LGActivityTag> tagList) {
        // Same splitting as getRightCornerTagList, applied to the before-title field.
        List<String> tagStringList = new ArrayList<>();
        if (tagList != null && tagList.size() > 0) {
            for (LGActivityTag activityTag : tagList) {
                if (activityTag != null && !TextUtils.isEmpty(activityTag.getBeforeTitleImag())) {
                    String tagStr = activityTag.getBeforeTitleImag();
                    if (tagStr.contains(",")) {
                        String[] tagStrLis = tagStr.split(",");
                        for (int index = 0; index < tagStrLis.length; index++) {
                            tagStringList.add(tagStrLis[index]);
                        }
                    } else {
                        tagStringList.add(tagStr);
                    }
                }
            }
        }
        return tagStringList;
    }

    /**
     * 获取商品价格右侧的标签集合
     *
     * @param tagList
     * @return
     */
    public List<LGActivityTag> getProPriceTag(List<LGActivityTag> tagList) {
        List<LGActivityTag> priceTagList = new ArrayList<>();
        if (tagList != null && tagList.size() > 0) {
            for (LGActivityTag activityTag : tagList) {
                if (activityTag != null && !TextUtils.isEmpty(activityTag.getPriceRightImag())) {
                    String tagStr = activityTag.getPriceRightImag();
                    if (tagStr.contains(",")) {
                        String[] tagStrings = tagStr.split(",");
                        for (int index = 0; index < tagStrings.length; index++) {
                            // Each part is wrapped in a new tag that carries only its image field.
                            LGActivityTag priceActivityTag = new LGActivityTag();
                            priceActivityTag.setActivityTagImag(tagStrings[index]);
                            priceTagList.add(priceActivityTag);
                        }
                    } else {
                        LGActivityTag priceActivityTag = new LGActivityTag();
                        priceActivityTag.setActivityTagImag(tagStr);
                        priceTagList.add(priceActivityTag);
                    }
                }
            }
        }

        return priceTagList;
    }

    /**
     * For each tag, its before-title parts come first and then its price-right parts. The output
     * therefore interleaves both kinds tag by tag rather than grouping them.
     */
    public List<LGActivityTag> getProTagList(List<LGActivityTag> tagList) {
        List<LGActivityTag> priceTagList = new ArrayList<>();
        if (tagList != null && tagList.size() > 0) {
            for (LGActivityTag activityTag : tagList) {
                if (activityTag != null && !TextUtils.isEmpty(activityTag.getBeforeTitleImag())) {
                    String tagStr = activityTag.getBeforeTitleImag();
                    if (tagStr.contains(",")) {
                        String[] tagStrLis = tagStr.split(",");
                        for (int index = 0; index < tagStrLis.length; index++) {
                            LGActivityTag priceActivityTag = new LGActivityTag();
                            priceActivityTag.setActivityTagImag(tagStrLis[index]);
                            priceTagList.add(priceActivityTag);
                        }
                    } else {
                        LGActivityTag priceActivityTag = new LGActivityTag();
                        priceActivityTag.setActivityTagImag(tagStr);
                        priceTagList.add(priceActivityTag);
                    }
                }

                // Checked independently of the before-title field, so one tag can contribute
                // entries from both fields.
                if (activityTag != null && !TextUtils.isEmpty(activityTag.getPriceRightImag())) {
                    String tagStr = activityTag.getPriceRightImag();
                    if (tagStr.contains(",")) {
                        String[] tagStrings = tagStr.split(",");
                        for (int index = 0; index < tagStrings.length; index++) {
                            LGActivityTag priceActivityTag = new LGActivityTag();
                            priceActivityTag.setActivityTagImag(tagStrings[index]);
                            priceTagList.add(priceActivityTag);
                        }
                    } else {
                        LGActivityTag priceActivityTag = new LGActivityTag();
                        priceActivityTag.setActivityTagImag(tagStr);
                        priceTagList.add(priceActivityTag);
                    }
                }
            }
        }

        return priceTagList;
    }

}
