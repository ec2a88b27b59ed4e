/*
 * Binds SearchResultBean items into search-summary rows, each showing a sentence that relates the
 * quoted keyword to a category, a category icon and a result count. convert asks getResultType for
 * a number derived from the item's product type and virtual category. It then picks one of 22
 * numbered label and icon pairs, and any other number falls back to a virtual-goods label. The
 * keyword is fixed at construction, and its quoted part is coloured with the same span range in
 * every branch. Taps on the top layout are passed to BaseQuickAdapter's child-click mechanism
 * instead of being handled here.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.customadapters.search;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.search.SearchResultBean;

/**
 * BaseQuickAdapter holds the item list and creates holders from the given layout; this subclass
 * only fills each row in convert.
 */
public class SearchKeyResultAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's life; a null or empty keyword skips the whole label section in
     * convert.
     */
    private String searchKeyWord;
    /**
     * Used only to resolve the highlight colour resource.
     */
    private Context mContext;

    public SearchKeyResultAdapter(Context mContext, int layoutResId, String searchKeyWord) {
        // layoutResId is the row layout that BaseQuickAdapter inflates, so it must contain every
        // id set in convert.
        super(layoutResId);
        this.mContext = mContext;
        this.searchKeyWord = searchKeyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean item) {
        // Computed before the keyword check, so a non-numeric type or category string throws here
        // for every row, even when no label is built.
        int resultType = getResultType(item);

        // With no keyword, neither the label nor the icon is set, so those views keep whatever the
        // holder last showed.
        if (!TextUtils.isEmpty(searchKeyWord)) {
            if (resultType == 0) {
                // Index 0 holds the leading character and index 1 the opening quote. The keyword
                // runs from 2 to length + 1, and the closing quote sits at length + 2.
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的电商商品");
                // The end index length + 3 is exclusive. For a two-character keyword this colours
                // indices 1 to 4, covering both quotes and the keyword. The prefix and the
                // category text keep the view's default colour.
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色

                // Type 0 and the final fallback branch use this same icon.
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.online_retailer);
                // The builder is passed as a CharSequence, so the colour span carries into the
                // TextView.
                helper.setText(R.id.tv_search_result_content, ssb);
            } else if (resultType == 1) {
                // Types 1 to 21 repeat this pattern with a different category word and icon. Only
                // the text after the closing quote changes, so the span range stays correct in
                // each branch.
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的酒店");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色

                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.jiudian_img_1);
                helper.setText(R.id.tv_search_result_content, ssb);
            } else if (resultType == 2) {

                // For example, a one-character keyword with type 2 gets a span from 1 to 4,
                // covering the opening quote, the keyword and the closing quote.
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的旅游");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色

                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.lvyou_img_2);
                helper.setText(R.id.tv_search_result_content, ssb);
            } else if (resultType == 3) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的餐饮");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色

                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.canyin_img_3);
                helper.setText(R.id.tv_search_result_content, ssb);
            } else if (resultType == 4) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的房地产");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色

                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.fangdichan_img_4);
                helper.setText(R.id.tv_search_result_content, ssb);
            } else if (resultType == 5) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的租赁服务");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色

                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.zulin_img_5);
                helper.setText(R.id.tv_search_result_content, ssb);
            } else if (resultType == 6) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的金融服务");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色

                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.jinrong_img_6);
                helper.setText(R.id.tv_search_result_content, ssb);
            } else if (resultType == 7) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的健康服务");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色

                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.jiankang_img_7);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 8) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的教育服务");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色

                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.jiaoyu_img_8);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 9) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的娱乐服务");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                // Each branch sets the icon and then the text. Both calls only update views, so
                // their order does not affect the result.
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.yulefuwu_img_9);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 10) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的美容美发");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.meirongmeifa_img_10);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 11) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的医疗整形");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.yiliaozhengxing_img_11);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 12) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的家政服务");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.jiazhengfuwu_img_12);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 13) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的驾校");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.jiaxiao_img_13);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 14) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的机票");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.jipiao_img_14);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 15) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的出国留学");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.chuguoliuxue_img_15);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 16) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的宠物饲养");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.chongwusiyang_img_16);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 17) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的车辆购买");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.chelianggoumai_img_17);
                helper.setText(R.id.tv_search_result_content, ssb);


            } else if (resultType == 18) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的二手商品");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.ershoushangpin_img_18);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 19) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的汽车维修保养");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.qicheweixiu_img_19);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else if (resultType == 20) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的建材家居");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.jiancaijiaju_img_20);
                helper.setText(R.id.tv_search_result_content, ssb);


            } else if (resultType == 21) {
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的婚纱摄影");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.hunshasheying_img_21);
                helper.setText(R.id.tv_search_result_content, ssb);

            } else {
                // Reached for any result type outside 0 to 21, including negative categories and
                // categories above 21 returned by getResultType.
                SpannableStringBuilder ssb = new SpannableStringBuilder("与“" + searchKeyWord + "”相关的虚拟商品");
                ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_2d_2d_2d)),
                        1, searchKeyWord.length() + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置引号及关键词部分的文字颜色

                // Uses the same icon as type 0, so virtual goods and plain goods look alike apart
                // from the label word.
                helper.setImageResource(R.id.imgv_search_result_num, R.mipmap.online_retailer);
                helper.setText(R.id.tv_search_result_content, ssb);
            }


        }

        // Set outside the keyword check, so the count shows even when the label and icon are
        // skipped.
        helper.setText(R.id.tv_search_result_num, item.getSkuNum() + "个结果");
        // Registers the top layout as a child-click view; its taps reach whatever
        // OnItemChildClickListener the owner set on this adapter.
        helper.addOnClickListener(R.id.rl_top_layout);
    }


    /**
     * Maps an item to the branch index used by convert: 0 for plain goods, the category number for
     * virtual goods, and 1 in every other case.
     */
    private int getResultType(SearchResultBean data) {
        if (null != data) {
            // An empty product type counts as 0, so the item gets the goods label. A non-numeric
            // string makes parseInt throw NumberFormatException, which is not caught here.
            int productType = TextUtils.isEmpty(data.getProductType()) ? 0 : Integer.parseInt(data.getProductType());
            // An empty virtual category defaults to 1. The category is parsed even for plain
            // goods, so a malformed category throws for them too.
            int productCategory = TextUtils.isEmpty(data.getVirtualProductCategory()) ? 1 : Integer.parseInt(data.getVirtualProductCategory());

            // Worked cases: type "0" returns 0; type "1" with category "5" returns 5; type "1"
            // with an empty category returns 1.
            if (productType == 0) {//商品
                return 0;
            } else if (productType == 1) {
                //虚拟商品 酒店 旅游 餐饮 房地产 租赁 金融 健康 教育 娱乐
                //美容美发 医疗整形 家政服务 驾校 机票 出国留学 宠物饲养 车辆购买 二手商品 汽车维修保养
                //建材家居 婚纱摄影
                return productCategory;
            }
        }

        // Null items and product types other than 0 or 1 reach this line and get 1, which selects
        // the hotel label and icon in convert.
        return 1;
    }
}
