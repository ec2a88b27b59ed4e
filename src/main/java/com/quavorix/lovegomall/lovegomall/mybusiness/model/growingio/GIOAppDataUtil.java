/*
 * Builds the JSON payloads for analytics events. Each public method starts from getUserInfo, which
 * fills a fresh JSONObject with the stored user id, the platform, the current time and the network
 * type. The method then adds its own event keys and returns the object. Int and float arguments
 * are turned into strings with String.valueOf, and org.json's put drops any key whose value is
 * null, so a null argument leaves its key out. Exceptions from put are printed and swallowed, so a
 * failure returns a partly filled object instead of throwing.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.model.growingio;

import com.quavorix.livelibrary.live.util.network.NetworkUtils;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mycore.cacheservice.SharedPreferenceHandler;
import com.quavorix.lovegomall.lovegomall.mycore.utils.DateUtil;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class GIOAppDataUtil {

    // 首页顶部导航
    public static JSONObject getHomeNavClickJson(int navID) {
        // The nav id is written as text, so navID 3 is sent as "3".
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("NavID", String.valueOf(navID));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    // 添加至购物车
    public static JSONObject getShopCartAddJson(String sku_code, String spu_code,
                                                String sku_name, int sku_count) {
        // skucount goes in as text, so 2 becomes "2"; a null code or name leaves that key out of
        // the payload.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("skucode", sku_code);
            jsonObject.put("spucode", spu_code);
            jsonObject.put("skuname", sku_name);
            jsonObject.put("skucount", String.valueOf(sku_count));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    // 楼层点击
    public static JSONObject getFloorJson(String special_id, String special_type, String special_name,
                                          String source, int floor_index, int sort) {
        // Only floor_index and sort are ints and become strings, for example floor_index 0 as "0";
        // the other four values are copied as passed.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("specialid", special_id);
            jsonObject.put("specialtype", special_type);
            jsonObject.put("specialname", special_name);
            jsonObject.put("source", source);
            jsonObject.put("floorindex", String.valueOf(floor_index));
            jsonObject.put("sort", String.valueOf(sort));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    // 首页Banner点击
    public static JSONObject getBannerJson(String banner_id, String sort,
                                           String banner_name, String skip_type, String skip_target) {
        // All five values are caller strings stored unchanged, including sort, which several other
        // builders here take as an int.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("bannerid", banner_id);
            jsonObject.put("sort", sort);
            jsonObject.put("bannername", banner_name);
            jsonObject.put("skiptype", skip_type);
            jsonObject.put("skiptarget", skip_target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 首页楼层点击
    public static JSONObject getHomeFloorJson(String floor_type, String sort,
                                              String floor_id, String content_sort, String skip_type,
                                              String skip_target, String floor_name, String content_name) {
        // Writes eight caller strings, floor and content names beside their ids and positions,
        // with the skip type and target copied as passed.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("floortype", floor_type);
            jsonObject.put("floorname", floor_name);
            jsonObject.put("sort", sort);
            jsonObject.put("floorid", floor_id);
            jsonObject.put("contentsort", content_sort);
            jsonObject.put("contentname", content_name);
            jsonObject.put("skiptarget", skip_target);
            jsonObject.put("skiptype", skip_type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 用户商详浏览
    public static JSONObject getProductDetailJson(String sku_code, String spu_code,
                                                  String sku_name, String source, String sort) {
        // Uses the same sku keys as the cart payload plus source and sort, but here sort already
        // arrives as a string.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("skucode", sku_code);
            jsonObject.put("spucode", spu_code);
            jsonObject.put("skuname", sku_name);
            jsonObject.put("source", source);
            jsonObject.put("sort", sort);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    // 用户商品列表筛选
    public static JSONObject getProductListFilterJson(String source, int sort, String sort_name) {
        // sort is numeric and becomes text, so 0 is sent as "0", while sort_name carries its label
        // unchanged.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("source", source);
            jsonObject.put("sort", String.valueOf(sort));
            jsonObject.put("sortname", sort_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 商品分类
    public static JSONObject getProductClassJson(String class_index, String class_id,
                                                 String class_name, int sort,
                                                 String ad_click, String ad_name, String ad_url) {
        // Seven class and ad keys; only sort is converted, and the rest are strings as passed.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("classindex", class_index);
            jsonObject.put("classid", class_id);
            jsonObject.put("classname", class_name);
            jsonObject.put("sort", String.valueOf(sort));
            jsonObject.put("adclick", ad_click);
            jsonObject.put("adname", ad_name);
            jsonObject.put("adurl", ad_url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 商品分类点击
    public static JSONObject getProductClassClickJson(String class_index, String class_id, String class_name,
                                                      int sort, String ad_click, String ad_name, String ad_url,
                                                      String skip_type, String skip_target) {
        // Repeats the class payload and adds skipType and skipTarget in camel case, unlike the
        // all-lowercase keys used elsewhere in this class, so anything reading them must match
        // those two names exactly.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("classindex", class_index);
            jsonObject.put("classid", class_id);
            jsonObject.put("classname", class_name);
            jsonObject.put("sort", String.valueOf(sort));
            jsonObject.put("adclick", ad_click);
            jsonObject.put("adname", ad_name);
            jsonObject.put("adurl", ad_url);
            jsonObject.put("skipType", skip_type);
            jsonObject.put("skipTarget", skip_target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 搜索
    public static JSONObject getSearchJson(String search_type, String key_word, String search_result) {
        // All three values are strings, so a numeric search result must be turned into text by the
        // caller.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("searchtype", search_type);
            jsonObject.put("keyword", key_word);
            jsonObject.put("searchresult", search_result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 商品详情分享
    public static JSONObject getProductDetailShareJson(String sku_code, String sku_name, String spu_code,
                                                       String share_type) {
        // Carries the same sku identity keys as the collect and customer service payloads, plus
        // the share type.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("skucode", sku_code);
            jsonObject.put("skuname", sku_name);
            jsonObject.put("spucode", spu_code);
            jsonObject.put("sharetype", share_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 商品详情收藏
    public static JSONObject getProductDetailCollectJson(String sku_code, String sku_name,
                                                         String spu_code, String source) {
        // Its key set is identical to getCustomServiceJson below, so those two payloads differ
        // only in the values passed.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("skucode", sku_code);
            jsonObject.put("skuname", sku_name);
            jsonObject.put("spucode", spu_code);
            jsonObject.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // 客服
    public static JSONObject getCustomServiceJson(String sku_code, String sku_name,
                                                  String spu_code, String source) {
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("skucode", sku_code);
            jsonObject.put("skuname", sku_name);
            jsonObject.put("spucode", spu_code);
            jsonObject.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject getButlerServiceJson(String source) {
        // Holds only the common user fields plus source.
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //  订单
    public static JSONObject getOrderServiceJson(String orderno, float orderpayamount, float ordertotalamount,
                                                 int is_paid, List<LGProductBean> products) {
        // Amounts are floats turned into text, so 12.5f becomes "12.5", while a value of ten
        // million or more comes out in exponent form, for example 1.0E7f as "1.0E7".
        JSONObject jsonObject = getUserInfo();
        try {
            jsonObject.put("orderno", orderno);
            jsonObject.put("orderpayamount", String.valueOf(orderpayamount));
            jsonObject.put("ordertotalamount", String.valueOf(ordertotalamount));

            // Only exactly 1 counts as paid; 0, 2 or -1 all give "0".
            if (is_paid == 1) {
                jsonObject.put("ispaid", "1");
            } else {
                jsonObject.put("ispaid", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Starts every payload on a new object per call, so callers may add keys without touching one
     * another's data.
     */
    private static JSONObject getUserInfo() {
        String str = SharedPreferenceHandler.getInstance().getString("lovegoId");
        JSONObject j = new JSONObject();
        try {
            j.put("user", str);
            j.put("platform", "Android");
            // Second resolution means two events raised within the same second carry the same time
            // string.
            j.put("time", DateUtil.DateToString(new Date(), "yyyy-MM-dd HH:mm:ss"));

            // 网络类型
            int netWorkState = NetworkUtils.getNetworkType();

            // 判断网络类型: 2 为 WiFi, 1 为移动网络
            if (netWorkState == NetworkUtils.TYPE_WIFI) {
                j.put("networktype", "WiFi");

            } else if (netWorkState == NetworkUtils.TYPE_MOBILE) {
                j.put("networktype", "Mobile");
            } else {
                // Any network type other than the WiFi and mobile constants falls here and is
                // reported as "UnKnow", spelled exactly so.
                j.put("networktype", "UnKnow");
            }

        } catch (Exception e) {
            // A failure part way through keeps the keys already put, skips the rest, and still
            // returns the object.
            e.printStackTrace();
        }

        return j;
    }


    /**
     * 首页按钮
     *
     * @param buttonName 按钮名称
     */
    public static JSONObject getHomeButtonJson(String buttonName) {
        // The key is camel case "buttonName", unlike most keys in this class.
        JSONObject j = getUserInfo();
        try {
            //  按钮Name
            j.put("buttonName", buttonName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return j;
    }

    /**
     * 立即购买
     *
     * @param skuname  sku的名字
     * @param skucode  商品ID
     * @param skucount 购买数量
     */
    public static JSONObject getImmediatePurchaseJson(String skuname, String skucode, int skucount) {
        // Uses the same skuname, skucode and skucount keys as the cart payload, with the count
        // sent as text, so 3 becomes "3".
        JSONObject j = getUserInfo();
        try {
            //  sku名字
            j.put("skuname", skuname);
            //  sku 商品Id
            j.put("skucode", skucode);
            //  购买数量
            j.put("skucount", String.valueOf(skucount));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return j;
    }
}
