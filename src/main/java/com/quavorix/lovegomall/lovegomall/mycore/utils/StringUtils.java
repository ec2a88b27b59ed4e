/*
 * Stateless static helpers for testing and tidying strings. Each regex check compiles its pattern
 * on every call and needs the whole input to match, not just part of it.
 */
package com.quavorix.lovegomall.lovegomall.mycore.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description :String工具类
 */
public class StringUtils {

	/**
	 * 判断字符串是否为空
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		if (str == null || "".equals(str)) {
			return true;
		} else {
			// Only space, tab, CR and LF count as blank; any other character, including other
			// Unicode spaces, makes the string non-empty.
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) != ' ' && str.charAt(i) != '\t'
						&& str.charAt(i) != '\r' && str.charAt(i) != '\n') {
					return false;
				}
			}
		}
		return true;
	}


	/**
	 * 说明:校验手机号码
	 */
	public static boolean matcherPhoneNumber(String phoneNumber) {
		// Requires exactly 11 ASCII digits, with no leading + or separators.
		Pattern p = Pattern.compile("^[0-9]{11}$");
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}


	/**
	 * 说明:校验昵称
	 */
	public static boolean matcherNickNumber(String phoneNumber) {
		Pattern p = Pattern.compile("^[\u4e00-\u9fa5A-Za-z0-9]+$");
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}

	/**
	 * 说明:校验名称
	 */
	public static boolean matcherAddressNameNumber(String phoneNumber) {
		Pattern p = Pattern.compile("^[\u4e00-\u9fa5A-Za-z]+$");
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}

	public static String getFileNameByUrl(String url){
		if (TextUtils.isEmpty(url)){
			return url;
		}

		if (url.contains("http://")||url.contains("https://")){
			// Everything after the last slash is kept, query string included: ".../img/a.png?v=2"
			// gives "a.png?v=2". Strings without a scheme come back unchanged.
			return url.substring(url.lastIndexOf("/") + 1);
		}else{
			return url;
		}

	}


	/**
	 * 说明:校验价格
	 */
	public static boolean matcherNumber(String resonnumber) {
		// Accepts only positive integers without a leading zero: "0", "05" and "1.5" fail.
		Pattern p = Pattern.compile("^[1-9]\\d*$");
		Matcher m = p.matcher(resonnumber);
		return m.matches();
	}

	/**
	 * 清理字符串，去除“--”
	 * @param str
	 * @return
	 */
	public static String clearInvalidSpec(String str){
		if (TextUtils.isEmpty(str)){
			return "";
		}

		String newStrSpec = "";
		// Only the full-width comma "，" splits entries. For example, "A，--，B" gives "A，B", but
		// "A，B，--" gives "A，B，", because a separator is added after each entry that is not last.
		if(str.contains("--") && str.contains("，")){
			String [] str_split = str.split("，");
			for (int i = 0;i<str_split.length;i++){
				if(i == str_split.length-1){
					if(str_split[i].equals("--")){
						newStrSpec += "";
					}else{
						newStrSpec+=str_split[i];
					}
				}else{
					if(str_split[i].equals("--")){
						newStrSpec += "";
					}else{
						newStrSpec+=str_split[i]+"，";
					}
				}
			}
		}else if(str.contains("--")){
			// Without a full-width comma, every "--" is removed, even in the middle: "A--B" gives
			// "AB".
			newStrSpec = str.replace("--", "");
		}else{
			newStrSpec = str;
		}
		return  newStrSpec;
	}

	public static boolean isFloatNumValid(String numberStr){
		boolean result = false;

		if (!TextUtils.isEmpty(numberStr)){
			try{
				// Text that fails to parse is logged and yields false; "NaN" parses but is not
				// greater than 0, so it yields false too.
				float rate = Float.parseFloat(numberStr);

				if (rate > 0){
					result = true;
				}

			}catch (Exception e){
				e.printStackTrace();
			}
		}

		return result;
	}
}
