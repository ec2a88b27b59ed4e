/*
 * Static, stateless helpers for screen text. One masks a string using a pattern of 'x' and '*';
 * others build SpannableStrings that recolor a substring or change the size of a price's currency
 * sign, its decimal part or a single end character. The price methods take their text from
 * ConvertUtils formatters and locate the decimal part by the length of the text before the first
 * '.', so text with no '.' leaves nothing to resize there. Smaller helpers toggle password
 * visibility, set a window's alpha and read a text asset into one string.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.support.v4.app.FragmentActivity;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Describe:临时定制工具类
 */
public class TempUtils {


    /**
     * 根据掩码字符串特殊处理content的值
     * @param content
     * @param specialStr
     * @return
     */
    public static String getproguardString(String content,String specialStr){
        StringBuilder builder = new StringBuilder();

        // A blank mask, whitespace-only included, falls back to "xxx****xxxx": keep 3 leading
        // characters, show 4 stars, keep 4 trailing; e.g. "12345678901" gives "123****8901".
        if (StringUtils.isEmpty(specialStr)){
            specialStr = "xxx****xxxx";
        }
        // 'x' marks kept positions and '*' masked ones; a mask starting with 'x' keeps the head of
        // content, and any other mask starts with its stars.
        if (specialStr.startsWith("x")){
            int firstIndexSpecial = specialStr.indexOf("*");
            int lastIndexSpecial = specialStr.lastIndexOf("*");
            int lenght = specialStr.length();
            // Taken when the mask has characters after its last star, so a tail of content is kept
            // too.
            if (lastIndexSpecial!=specialStr.length()-1){
                // For an email, the two characters before '@' (when the part before '@' is long
                // enough) and everything after it are kept, not the mask's tail length.
                if (content.contains("@")){
                    int lastIndexAt = content.indexOf("@");
                    int keepHead = Math.min(firstIndexSpecial, lastIndexAt - 1);
                    int tailStart = lastIndexAt - 2 >= keepHead ? lastIndexAt - 2 : lastIndexAt;
                    builder.append(content.substring(0,keepHead));
                    builder.append(specialStr.substring(firstIndexSpecial,lastIndexSpecial+1));
                    builder.append(content.substring(tailStart,content.length()));
                }else{
                    builder.append(content.substring(0,firstIndexSpecial));
                    builder.append(specialStr.substring(firstIndexSpecial,lastIndexSpecial+1));
                    // The tail keeps as many characters as the mask has after its last star (4 in
                    // the default); content needs at least that many and at least
                    // firstIndexSpecial characters, or substring throws.
                    builder.append(content.substring(content.length()-(lenght-lastIndexSpecial-1),content.length()));
                }
            }else{
                // A mask ending in stars drops the rest of content: "xx**" on "abcdef" gives
                // "ab**".
                builder.append(content.substring(0,firstIndexSpecial));
                builder.append(specialStr.substring(firstIndexSpecial,lastIndexSpecial+1));
            }
        }else{
            int firstIndexSpecial = specialStr.indexOf("*");
            int lastIndexSpecial = specialStr.lastIndexOf("*");

            // For a mask starting with '*', the stars replace the front of content and content
            // resumes just after index lastIndexSpecial of the mask.
            builder.append(specialStr.substring(firstIndexSpecial,lastIndexSpecial+1));
            // E.g. mask "**xx" on "abcd" gives lastIndexSpecial 1 and the result "**cd"; content
            // needs at least lastIndexSpecial + 1 characters.
            builder.append(content.substring(lastIndexSpecial+1,content.length()));
        }

        return builder.toString();
    }



    /**
     * 获取需要变色的文字
     *
     * @param go_ori_price
     * @param label_ori_price1
     * @param parseInt
     */
    public static SpannableString getColorSpannableString(String go_ori_price, String label_ori_price1,int parseInt,boolean underLine) {
        SpannableString s = new SpannableString(go_ori_price);

        if (StringUtils.isEmpty(go_ori_price)){
            return s;
        }

        // Only the first occurrence of the label is styled, and the label must occur in the text,
        // since a missing one gives start -1, which setSpan rejects. E.g. "Total 99" with label
        // "99" styles indexes 6 to 8.
        int start = go_ori_price.indexOf(label_ori_price1);
        int end = start + label_ori_price1.length();

        // The int argument is used as the ForegroundColorSpan color, an ARGB value.
        s.setSpan(new ForegroundColorSpan(parseInt), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (underLine){
            s.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * 价格小数部分缩小显示
     */
    public static SpannableString getDifferentSizePriceStrNone(float price_f, int size) {
        String priceFloatFormat = ConvertUtils.getPriceFloatFormat(price_f);

        // Zero is shown as "0" whatever the formatter returns, so it has no decimal part to
        // shrink.
        if (price_f == 0) {
            priceFloatFormat = "0";
        }
        SpannableString s = new SpannableString(priceFloatFormat);

        if (StringUtils.isEmpty(priceFloatFormat)) {
            return s;
        }

        // The length of the part before the first '.' equals that point's index; with no point it
        // equals the whole length and the span below covers nothing. E.g. "12.50" gives 2, so
        // ".50" is resized.
        int indexNumberPoint = priceFloatFormat.split("[.]")[0].length();

        // AbsoluteSizeSpan(int) takes pixels; the point and decimals are drawn 4 px smaller than
        // size, while the integer part keeps the view's text size.
        s.setSpan(new AbsoluteSizeSpan(size - 4), indexNumberPoint, priceFloatFormat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    /**
     * 带“¥”前缀的千分位价格，前缀和小数部分缩小显示
     */
    public static SpannableString getDifferentSizePriceStrLabel(float price_f, int size) {
        String priceThousands = ConvertUtils.parsePointNumberByThousands(price_f);
        // The prefix is the ¥ sign plus a space, so the number starts at index 2.
        String priceLabel = "\u00a5 " + (price_f == 0 ? "0" : priceThousands);

        SpannableString s = new SpannableString(priceLabel);

        if (StringUtils.isEmpty(priceLabel)) {
            return s;
        }

        // Measured on the prefixed label: if the formatter returns "1,234.50", the label "¥
        // 1,234.50" gives 7, so ".50" is resized.
        int indexNumberPoint = priceLabel.split("[.]")[0].length();

        // Only the sign at index 0 shrinks, by 8 px; the space keeps the view's size.
        s.setSpan(new AbsoluteSizeSpan(size - 8), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(size - 4), indexNumberPoint, priceLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    /**
     * 千分位价格，小数部分缩小显示
     */
    public static SpannableString getDifferentSizePriceThrousStrLabel(float price_f, int size) {
        // Same resizing as getDifferentSizePriceStrNone, but the text comes from the thousands
        // formatter.
        String priceFloatFormat = ConvertUtils.parseSpecialNumberByThousands(price_f, 1);

        if (price_f == 0) {
            priceFloatFormat = "0";
        }
        SpannableString s = new SpannableString(priceFloatFormat);

        if (StringUtils.isEmpty(priceFloatFormat)) {
            return s;
        }

        int indexNumberPoint = priceFloatFormat.split("[.]")[0].length();

        s.setSpan(new AbsoluteSizeSpan(size - 4), indexNumberPoint, priceFloatFormat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    /**
     * 设置最后一个字符的大小
     */
    public static SpannableString getDifferentSizePriceLastStr(String content, int size) {
        SpannableString s = new SpannableString(content);

        if (StringUtils.isEmpty(content)) {
            return s;
        }

        // Only the last character is resized, e.g. the "%" of "12%"; blank or whitespace-only text
        // gets no span.
        s.setSpan(new AbsoluteSizeSpan(size), content.length() - 1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    /**
     * 设置第一个字符的大小
     */
    public static SpannableString getDifferentSizeNumLastStr(String content, int size) {
        SpannableString s = new SpannableString(content);

        if (StringUtils.isEmpty(content)) {
            return s;
        }

        // Resizes only the first character, range 0 to 1; blank or whitespace-only text gets no
        // span.
        s.setSpan(new AbsoluteSizeSpan(size), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }


    /**
     * 输入框显示和隐藏密码
     * @param isChecked
     */
    public static void showOrHideEt(boolean isChecked,EditText et) {
        // HideReturnsTransformationMethod shows the characters as typed, and
        // PasswordTransformationMethod shows them as dots.
        if (isChecked) {
            //如果选中，显示密码
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //否则隐藏密码
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        CharSequence charSequence = et.getText();
        // Moves the cursor after the last character so input continues at the end after the
        // switch; EditText text is normally Editable, which is Spannable.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * 设置屏幕背景半透明
     * @param bgAlpha
     */
    public static void setBackgroundAlpha(FragmentActivity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Sets the alpha of the whole window, from 0 for transparent to 1 for opaque; the edited
        // params take effect only when passed back through setAttributes.
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * 设置屏幕背景半透明
     * @param bgAlpha
     */
    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        // Same body as the FragmentActivity overload; Java picks that one for FragmentActivity
        // arguments as the more specific type.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }


    /**
     * 获取json内容
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line breaks and none are added back, so a multi-line asset comes
                // back as one line.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static SpannableString setDiffDianPriceThrousSize(float price_f, int size) {
        String priceFloatFormat = ConvertUtils.parseSpecialNumberByThousands(price_f, 1);

        if (price_f == 0) {
            priceFloatFormat = "0";
        }
        SpannableString s = new SpannableString(priceFloatFormat);

        if (StringUtils.isEmpty(priceFloatFormat)) {
            return s;
        }

        int indexNumberPoint = priceFloatFormat.split("[.]")[0].length();

        // Like getDifferentSizePriceThrousStrLabel, except the point and decimals take size itself
        // instead of size - 4.
        s.setSpan(new AbsoluteSizeSpan(size), indexNumberPoint, priceFloatFormat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        return s;
    }

    public static SpannableString setDiffPriceRemoveZeroThrousSize(float priceFloatRemoveEndZero, int size) {
        String _priceRemoveZero = ConvertUtils.parseFloatRemoveEndZero(priceFloatRemoveEndZero);

        SpannableString s = new SpannableString(_priceRemoveZero);

        if (StringUtils.isEmpty(_priceRemoveZero)) {
            return s;
        }

        // Trailing zeros are removed first, so e.g. "12.5" resizes ".5" from index 2, while a
        // whole value like "12" gets no span; zero has no special case here.
        if (_priceRemoveZero.contains(".")){
            int indexNumberPoint = _priceRemoveZero.split("[.]")[0].length();

            s.setSpan(new AbsoluteSizeSpan(size), indexNumberPoint, _priceRemoveZero.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return s;
    }

}
