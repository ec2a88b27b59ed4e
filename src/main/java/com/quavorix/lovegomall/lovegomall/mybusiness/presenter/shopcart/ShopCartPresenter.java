/*
 * Presents the shopping cart. It passes cart actions to one model built with this presenter and
 * relays each success or error to the attached view; the actions are query, delete, collect,
 * quantity change, clearing invalid items, selection, gifts, adverts and recommendations. Most
 * action methods show a loading message first, and their success and error callbacks hide it. The
 * query, advert and recommendation requests show none. The class also walks the nested cart
 * structure (warehouses, which hold activity groups, which hold products) to build checkout
 * parameters, test whether every product is selected, and build selection request lists, skipping
 * null levels along the way.
 */
package com.quavorix.lovegomall.lovegomall.mybusiness.presenter.shopcart;

import com.google.gson.Gson;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.advertise.AdvertiseBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckResPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.order.OrderCheckSkuPara;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.ActiveGiftSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.product.LGProductBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.AddGiftSkuBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGProWareHourse;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartActInfo;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGShopCartProCheckBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.LGStorageActBean;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.shopcart.ShopCartModel;
import com.quavorix.lovegomall.lovegomall.mybusiness.view.shopcart.IShopCartView;
import com.quavorix.lovegomall.lovegomall.mycore.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:购物车逻辑控制器的Presenter。。。
 * 
 */
public class ShopCartPresenter extends BasePresenter<IShopCartView> {
  // 购物车的数据源实体类的Model
  private ShopCartModel shopCartModel = new ShopCartModel(this);

  public ShopCartPresenter(){}

  //******************************************************************************************
  //************************************ 购物车请求数据API接口  ******************************************
  //******************************************************************************************
  /**
   * describe:查询购物车商品列表
   *
   */
  public void queryMyShopCart(){
    // Shows no loading indicator itself, although both query callbacks below call hide on the
    // view.
    shopCartModel.queryMyShopCart();
  }

  /**
   * describe:查询购物车商品列表成功的接口回调实现
   *
   * @param shopCartBean
   */
  public void queryMyShopCartSuccess(LGShopCartBean shopCartBean){
    getView().hideDataLoadingProcess();
    // Success and error both hide the indicator first, so the view ends in a non-loading state
    // whatever the outcome.
    getView().queryMyShopCartSuccess(shopCartBean);
  }

  /**
   * describe:查询购物车商品列表成功的接口回调失败
   *
   * @param errMsg
   */
  public void queryMyShopCartError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().queryMyShopCartError(errMsg);
  }

  /**
   * describe:从购物车删除一件商品
   *
   * @param skuId
   */
  public void deleteGoodFromShopCart(String skuId){
    getView().showDataLoadingProcess("商品删除中...");
    // The success callback receives a whole LGShopCartBean rather than a bare status, so the view
    // can redraw the cart from it.
    shopCartModel.deleteGoodFromShopCart(skuId);
  }

  /**
   * describe:从购物车删除一件商品成功的接口实现
   *
   * @param shopCartBean
   */
  public void deleteGoodFromShopCartSuccess(LGShopCartBean shopCartBean){
    getView().hideDataLoadingProcess();
    getView().deleteGoodFromShopCartSuccess(shopCartBean);
  }

  /**
   * describe:从购物车删除一件商品失败的接口实现
   *
   * @param errMsg
   */
  public void deleteGoodFromShopCartError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().deleteGoodFromShopCartError(errMsg);
  }

  /**
   * describe:从购物车收藏一件商品
   *
   * @param skuId
   */
  public void collectGoodFromShopCart(String skuId){
    getView().showDataLoadingProcess("商品收藏中...");
    shopCartModel.collectGoodFromShopCart(skuId);
  }

  /**
   * describe:从购物车收藏一件商品成功的接口实现
   *
   */
  public void collectGoodFromShopCartSuccess(){
    getView().hideDataLoadingProcess();
    // Collect success carries no data; the view learns only that the call went through.
    getView().collectGoodFromShopCartSuccess();
  }

  /**
   * describe:从购物车收藏一件商品失败的接口实现
   *
   * @param errMsg
   */
  public void collectGoodFromShopCartError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().collectGoodFromShopCartError(errMsg);
  }

  /**
   *  对失效商品进行收藏
   * @param skuId
   */
  public void collectOverDueGoodFromShopCart(String skuId){
    getView().showDataLoadingProcess("商品收藏中...");
    // Uses the same loading text as the ordinary collect, but invalid items go through a separate
    // model call and separate view callbacks.
    shopCartModel.collectOverDueGoodFromShopCart(skuId);
  }

  /**
   * 对失效商品进行收藏───接口实现
   */
  public void collectOverDueGoodFromShopCartSuccess(){
    getView().hideDataLoadingProcess();
    getView().collectOverDueGoodFromShopCartSuccess();
  }

  /**
   * 对失效商品进行收藏───接口实现
   * @param errMsg
   */
  public void collectOverDueGoodFromShopCartError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().collectOverDueGoodFromShopCartError(errMsg);
  }

  /**
   * describe:在购物车中改变商品的数量,传人相应的信息
   *
   * @param skuId
   * @param oldNum
   * @param newNum
   * @param shopCartBeanSkuUuid
   */
  public void goodNumChangeFromShopCart(String skuId, int oldNum, int newNum, String shopCartBeanSkuUuid){
    getView().showDataLoadingProcess("数据提交中...");
    // The old count, new count and line uuid are passed on unchanged; nothing here checks that
    // newNum differs from oldNum or is positive.
    shopCartModel.goodNumChangeFromShopCart(skuId, oldNum, newNum, shopCartBeanSkuUuid);
  }

  /**
   * describe:在购物车中改变商品的数量成功...
   *
   * @param shopCartBean
   */
  public void goodNumChangeFromShopCartSuccess(LGShopCartBean shopCartBean){
    getView().hideDataLoadingProcess();
    getView().goodNumChangeFromShopCartSuccess(shopCartBean);
  }

  /**
   * describe:在购物车中改变商品的数量失败,传人相应的信息
   *
   * @param errMsg
   */
  public void goodNumChangeFromShopCartError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().goodNumChangeFromShopCartError(errMsg);
  }
  
  /**
   * describe:在购物车中清空所有不可用商品
   *
   */
  public void clearAllInvalidProduct(){
    getView().showDataLoadingProcess("失效商品清除中...");
    // Unlike delete and quantity change, the success callback for clearing carries no cart data.
    shopCartModel.clearAllInvalidProduct();
  }

  /**
   * * describe:在购物车中清空所有不可用商品，成功
   *
   */
  public void clearAllInvalidProductSuccess(){
    getView().hideDataLoadingProcess();
    getView().clearAllInvalidProductSuccess();
  }

  /**
   * * describe:在购物车中清空所有不可用商品失败
   *
   * @param errMsg
   */
  public void clearAllInvalidProductError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().clearAllInvalidProductError(errMsg);
  }

  /**
   * describe:购物车选中商品
   *
   * @param goodsCheckedList
   */
  public void userGoodsChecked(List<LGShopCartProCheckBean> goodsCheckedList){
    getView().showDataLoadingProcess("商品数据请求中...");
    // Takes the same list type that both calShopCartCheckParas overloads return.
    shopCartModel.userGoodsChecked(goodsCheckedList);
  }

  /**
   * describe:购物车选中商品的接口回调成功...
   *
   */
  public void userGoodsCheckedSuccess(LGShopCartBean bean){
    getView().hideDataLoadingProcess();
    getView().userGoodsCheckedSuccess(bean);
  }

  /**
   * describe:购物车选中商品的接口回调失败...
   *
   */
  public void userGoodsCheckedError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().userGoodsCheckedError(errMsg);
  }

  /**
   * <p>结算商品数据解析</p>
   */
  public OrderCheckResPara calculateShopCartCheckParas(LGShopCartBean shopCartBean){
    OrderCheckResPara orderCheckResPara = new OrderCheckResPara();
    // Order type 1 and the shopping-cart flag set below are fixed on every result. This holds even
    // when the cart is null or nothing is selected, in which case the SKU list comes back empty.
    orderCheckResPara.setOrderType(1);
    List<OrderCheckSkuPara> orderCheckSkuParaList     = new ArrayList<>();
    OrderCheckSkuPara       orderCheckSkuPara         = null;

    if(null != shopCartBean && null != shopCartBean.getWareHourseList()){
      for(LGProWareHourse lgProWareHourse : shopCartBean.getWareHourseList()){
        List<LGStorageActBean> lgStorageActBeanList = lgProWareHourse.getActivityInfoList();
        if(null == lgStorageActBeanList) continue;
        for(LGStorageActBean lgStorageActBean : lgStorageActBeanList){
          List<LGShopCartProBean> shopCartProBeanList = lgStorageActBean.getShopCartProBeanList();
          // A null product list under one activity group skips only that group; the other groups
          // in the same warehouse are still read.
          if(null == shopCartProBeanList) continue;
          for(LGShopCartProBean shopCartProBean : shopCartProBeanList){
            // 当商品被选中的时候,进行数据装配和处理
            if(shopCartProBean.getSelected() == 1){
              // Example: a warehouse with wrId 7 holds products selected 1 and 0. This yields one
              // entry with inventoryId "7", carrying that product's count, activity beans and gift
              // list; the unselected product is dropped.
              orderCheckSkuPara = new OrderCheckSkuPara();
              orderCheckSkuPara.setSkuId(shopCartProBean.getSkuId());
              // The inventory id comes from the enclosing warehouse, not from the product, turned
              // into a string.
              orderCheckSkuPara.setInventoryId(String.valueOf(lgProWareHourse.getWrId()));
              orderCheckSkuPara.setSkuNum(shopCartProBean.getCount());
              orderCheckSkuPara.setSkuActivityBean(shopCartProBean.getSkuActivityBean());
              orderCheckSkuPara.setPostalActivityBean(shopCartProBean.getPostalActivityBean());
              orderCheckSkuPara.setGiftSkuList(shopCartProBean.getGiftProList());
              // Entries keep traversal order: warehouse first, then activity group, then product.
              orderCheckSkuParaList.add(orderCheckSkuPara);
            }
          }
        }
      }
    }

    orderCheckResPara.setIsShoppingCar(1);
    orderCheckResPara.setSkuList(orderCheckSkuParaList);

    return orderCheckResPara;
  }

  /**
   * 判断当前购物车数据中是否有未被选中的商品
   * @param shopCartBean
   * @return
   */
  public boolean checkAllProductStatus(LGShopCartBean shopCartBean) {
    // Starts true, so a null cart, a null warehouse list or a cart with no products counts as all
    // selected.
    boolean isAllProductChecked = true;
    if(null != shopCartBean && null != shopCartBean.getWareHourseList()){
      for(LGProWareHourse lgProWareHourse : shopCartBean.getWareHourseList()){
        List<LGStorageActBean> lgStorageActBeanList = lgProWareHourse.getActivityInfoList();
        if(null == lgStorageActBeanList) continue;
        for(LGStorageActBean lgStorageActBean : lgStorageActBeanList){
          List<LGShopCartProBean> shopCartProBeanList = lgStorageActBean.getShopCartProBeanList();
          if(null == shopCartProBeanList) continue;
          for(LGShopCartProBean shopCartProBean : shopCartProBeanList){
            // Only a value of exactly 0 counts as unselected; every other value is treated as
            // selected.
            if(shopCartProBean.getSelected() == 0) {
              isAllProductChecked = false;
              // break leaves only the innermost product loop. The outer loops keep running, but
              // the flag can never turn back to true. Example: products selected 1, 0, 1 give
              // false.
              break;
            }
          }
        }
      }
    }

    return isAllProductChecked;
  }

  /**
   * 购物车数据解析后生成全选或全不选的请求参数
   * @param shopCartBean
   * @return
   */
  public List<LGShopCartProCheckBean> calShopCartCheckParas(LGShopCartBean shopCartBean, boolean isChecked) {
    // Emits one entry for every product whatever its current state, so the result selects or
    // deselects the whole cart at once. A null cart yields an empty list.
    List<LGShopCartProCheckBean> shopCartProCheckBeenList = new ArrayList<>();
    LGShopCartProCheckBean       tempBean ;
    if(null != shopCartBean && null != shopCartBean.getWareHourseList()){
      for(LGProWareHourse lgProWareHourse : shopCartBean.getWareHourseList()){
        List<LGStorageActBean> lgStorageActBeanList = lgProWareHourse.getActivityInfoList();
        if(null == lgStorageActBeanList) continue;
        for(LGStorageActBean lgStorageActBean : lgStorageActBeanList){
          List<LGShopCartProBean> shopCartProBeanList = lgStorageActBean.getShopCartProBeanList();
          if(null == shopCartProBeanList) continue;
          for(LGShopCartProBean shopCartProBean : shopCartProBeanList){
            // 购物车选中商品的批量请求参数
            tempBean = new LGShopCartProCheckBean();
            // Example: isChecked false over three products gives three entries, each with its
            // skuId and selected 0.
            tempBean.setSkuId(shopCartProBean.getSkuId());
            tempBean.setSelected(isChecked ? 1 : 0);     // 1 选中,0 未被选中
            shopCartProCheckBeenList.add(tempBean);
          }
        }
      }
    }

    return shopCartProCheckBeenList;
  }

  /**
   * 获取所有商品当前的选中状态
   * @param shopCartBean
   * @return
   */
  public List<LGShopCartProCheckBean> calShopCartCheckParas(LGShopCartBean shopCartBean) {
    // Walks the cart the same way as the two-argument overload, but copies each product's current
    // selected value instead of forcing one. The result is a snapshot of the whole cart's
    // selection.
    List<LGShopCartProCheckBean> shopCartProCheckBeenList = new ArrayList<>();
    LGShopCartProCheckBean       tempBean ;
    if(null != shopCartBean && null != shopCartBean.getWareHourseList()){
      for(LGProWareHourse lgProWareHourse : shopCartBean.getWareHourseList()){
        List<LGStorageActBean> lgStorageActBeanList = lgProWareHourse.getActivityInfoList();
        if(null == lgStorageActBeanList) continue;
        for(LGStorageActBean lgStorageActBean : lgStorageActBeanList){
          List<LGShopCartProBean> shopCartProBeanList = lgStorageActBean.getShopCartProBeanList();
          if(null == shopCartProBeanList) continue;
          for(LGShopCartProBean shopCartProBean : shopCartProBeanList){
            // 购物车选中商品的批量请求参数
            tempBean = new LGShopCartProCheckBean();
            tempBean.setSkuId(shopCartProBean.getSkuId());
            tempBean.setSelected(shopCartProBean.getSelected());     // 1 选中,0 未被选中
            shopCartProCheckBeenList.add(tempBean);
          }
        }
      }
    }

    return shopCartProCheckBeenList;
  }

  /**
   * 请求购物车广告
   */
  public void requestAdvertise(){
    // Shows no loading indicator, and the advert callbacks below do not touch it either.
    shopCartModel.requestAdvertise();
  }

  /**
   * 请求购物车广告成功接口
   * @param advertiseBean
   */
  public void requestAdvertiseSucess(AdvertiseBean advertiseBean){
    getView().requestAdvertiseSucess(advertiseBean);
  }

  /**
   * 请求购物车广告失败接口
   * @param errMsg
   */
  public void requestAdvertiseFailed(String errMsg){

  }

  /**
   * describe:请求满赠商品数据
   */
  public void getGiftProductData(String skuId,String wrId,LGShopCartActInfo shopCartActInfo){
    getView().showDataLoadingProcess("正在请求满赠商品...");
    shopCartModel.getGiftProductData(skuId,wrId, shopCartActInfo);
  }

  /**
   * describe:请求满赠商品数据接口成功,传入相应的信息
   *
   * @param rcId
   */
  public void getGiftProductDataSuccess(String rcId
                                       ,ActiveGiftProBean activeGiftProBean
                                       ,LGShopCartActInfo shopCartActInfo){
    getView().hideDataLoadingProcess();
    // rcId and the activity info are forwarded with the gift data, so the view can tie the gift
    // list to the cart activity it belongs to.
    getView().getGiftProductDataSuccess(rcId,activeGiftProBean, shopCartActInfo);
  }

  /**
   * describe:请求满赠商品数据接口失败,传入相应的信息
   *
   * @param errMsg
   */
  public void getGiftProductDataError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().getGiftProductDataError(errMsg);
  }

  /**
   * describe:请求加入满赠商品数据
   * @param activeGiftProBean  满赠数据的集合类
   */
  public void addGiftSkus(String activityId, String wareId, ArrayList<ActiveGiftSkuBean> activeGiftProBean){
    // Loading is shown before the list is built. activeGiftProBean must not be null, since size()
    // is called on it directly.
    getView().showDataLoadingProcess("正在请求满赠商品...");
    ArrayList<AddGiftSkuBean> addGiftSkuList = new ArrayList<>();
    for(int index = 0; index <activeGiftProBean.size(); index++){
      // Each chosen gift becomes one AddGiftSkuBean holding its skuId, selectNum and skuName, plus
      // the shared activityId and wareId repeated on every entry.
      addGiftSkuList.add(new AddGiftSkuBean(activeGiftProBean.get(index).getSkuId()
          ,activityId
          ,activeGiftProBean.get(index).getSelectNum()
          ,activeGiftProBean.get(index).getSkuName()
          ,wareId));
    }
    // Gson turns the list into a JSON array string, so two gifts give an array of two objects. An
    // empty input gives an empty array, which is still passed to the model.
    String     giftSkuData = new Gson().toJson(addGiftSkuList);
    shopCartModel.addGiftSkus(giftSkuData);
  }

  /**
   * describe:请求加入购物车满赠商品接口成功,传入相应的信息
   *
   * @param rcId
   */
  public void addGiftSkusSuccess(String rcId){
    getView().hideDataLoadingProcess();
    getView().addGiftSkusSuccess(rcId);
  }

  /**
   * describe:请求加入购物车满赠商品接口失败,传入相应的信息
   *
   * @param errMsg
   */
  public void addGiftSkusError(String errMsg){
    getView().hideDataLoadingProcess();
    getView().addGiftSkusError(errMsg);
  }

  /**********************************************************************
   * 购物逛推荐商品列表接口
   *********************************************************************/
  public void getRecommendationPro(){
    // Like adverts, recommendation requests show no loading indicator, and their callbacks hide
    // none.
    shopCartModel.getRecommendationPro();
  }

  /**
   * describe:加载推荐商品列表的接口
   *
   * @param rcId
   */
  public void getRecommendationProSuccess(List<LGProductBean> rcId){
    getView().getRecommendationProSuccess(rcId);
  }

  /**
   * describe:加载推荐商品列表失败的接口
   *
   * @param errMsg
   */
  public void getRecommendationProError(String errMsg){
    getView().getRecommendationProError(errMsg);
  }
}
