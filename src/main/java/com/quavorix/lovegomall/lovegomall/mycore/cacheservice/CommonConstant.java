/*
 * Process-wide static holders shared across screens: integer-keyed string lists and flags,
 * string-keyed saved lists, a tip flag, and a start and end time pair. The three saveInstance maps
 * start null and must be assigned before any read.
 */
package com.quavorix.lovegomall.lovegomall.mycore.cacheservice;

import com.quavorix.lovegomall.lovegomall.mybusiness.model.common.ComIdValueBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonConstant {

    // 筛选条件<按xxx>
    public static Map<Integer,List<String>> selectMap=new HashMap<>();

    public static Map<Integer, Boolean> isNoParamsMap=new HashMap<>();

    public static Map<String,List<ComIdValueBean>> saveInstanceComIdValueMap;

    public static Map<String,List<String>> saveInstanceClassifyItemMap;

    public static Map<String,List<String>> saveInstanceProClassifyItemMap;

    public static boolean isShowTip;

    public static String startTime;

    public static String endTime;
}
