/*
 * Draws a four-slot bottom navigation bar from an inflated layout, styling each slot either from
 * bundled app resources or from a server-supplied list of NavigationItemBean entries. A tap on a
 * slot container only reports the slot index to the registered HomeBottomTabViewDelegate. Icons
 * and text colors change only when a caller invokes responseMenuItemClick, which also records the
 * current index. resetHomePageBottomTabData stores the server list, and a stored list of at least
 * four entries makes responseMenuItemClick and setShopCartNum take their server-driven branch
 * instead of the local one. Call resetHomePageBottomTabData before responseMenuItemClick if the
 * server images and colors are to be shown.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mybusiness.model.home.NavigationItemBean;
import com.quavorix.lovegomall.lovegomall.mycore.utils.ImageManager;

import java.util.List;

/**
 * @Descrption: 首页底部菜单自定义视图
 */
public class LGCustomHomeBottomTab extends RelativeLayout implements View.OnClickListener {

    // 首页底部菜单代理
    private HomeBottomTabViewDelegate delegate;

    // 首页底部菜单当前选中item索引
    private int currentTabIndex = 0;

    // 首页导航栏底部菜单数据
    private List<NavigationItemBean> navigationItemList;

    /**
     * Both constructors inflate the same layout into this view and then look up the child views,
     * so every view field is assigned before any public method can be called; this form passes a
     * null attribute set to RelativeLayout.
     */
    public LGCustomHomeBottomTab(Context context) {
        super(context,null);
        LayoutInflater.from(context).inflate(R.layout.view_home_bottom_tab, this);
        initLisenners();
    }
    /**
     * Used when the view is declared in XML; attrs go to RelativeLayout so the layout attributes
     * given there take effect.
     */
    public LGCustomHomeBottomTab(Context context,AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_bottom_tab, this);
        initLisenners();
    }

    /**
     * 添加代理
     */
    public void regisDelegate(HomeBottomTabViewDelegate delegate){
        // Only one delegate is held, so a later call replaces the earlier one; passing null stops
        // click callbacks, because responseMenuClick returns early when the delegate is null.
        this.delegate = delegate;
    }

    /**
     * 初始化监听
     */
    private void initLisenners() {
        // The four slot containers share this object as their click listener, and onClick tells
        // them apart by view id. The responseMenuClick call at the end of this method runs inside
        // the constructor, before regisDelegate can have been called, so it returns at once, and
        // no slot styling is applied during construction.
        RelativeLayout rv_home_one = (RelativeLayout) findViewById(R.id.rv_home_one);
        RelativeLayout rv_home_two = (RelativeLayout) findViewById(R.id.rv_home_two);
        RelativeLayout rv_home_three = (RelativeLayout) findViewById(R.id.rv_home_three);
        RelativeLayout rv_home_four = (RelativeLayout) findViewById(R.id.rv_home_four);
        rv_home_one.setOnClickListener(this);
        rv_home_two.setOnClickListener(this);
        rv_home_three.setOnClickListener(this);
        rv_home_four.setOnClickListener(this);
        home_one_txt = (LGLinearGradientTextView) findViewById(R.id.home_one_txt);
        home_two_txt = (LGLinearGradientTextView) findViewById(R.id.home_two_txt);
        home_three_txt = (LGLinearGradientTextView) findViewById(R.id.home_three_txt);
        home_four_txt = (LGLinearGradientTextView) findViewById(R.id.home_four_txt);
        imgv_home_one_num = (TextView) findViewById(R.id.imgv_home_one_num);
        imgv_home_two_num = (TextView) findViewById(R.id.imgv_home_two_num);
        imgv_home_three_num = (TextView) findViewById(R.id.imgv_home_three_num);
        imgv_home_four_num = (TextView) findViewById(R.id.imgv_home_four_num);
        imgv_home_bottom_bg = (ImageView) findViewById(R.id.imgv_home_bottom_bg);
        // All four badges start hidden; only setShopCartNum makes one visible.
        imgv_home_one_num.setVisibility(View.GONE);
        imgv_home_two_num.setVisibility(View.GONE);
        imgv_home_three_num.setVisibility(View.GONE);
        imgv_home_four_num.setVisibility(View.GONE);
        imgv_home_one = (ImageView) findViewById(R.id.imgv_home_one);
        imgv_home_two = (ImageView) findViewById(R.id.imgv_home_two);
        imgv_home_three = (ImageView) findViewById(R.id.imgv_home_three);
        imgv_home_four = (ImageView) findViewById(R.id.imgv_home_four);
        imgv_home_one_tar = (ImageView) findViewById(R.id.imgv_home_one_tar);
        imgv_home_two_tar = (ImageView) findViewById(R.id.imgv_home_two_tar);
        imgv_home_three_tar = (ImageView) findViewById(R.id.imgv_home_three_tar);
        imgv_home_four_tar = (ImageView) findViewById(R.id.imgv_home_four_tar);

        // 默认选中首页
        responseMenuClick(currentTabIndex);
    }


    /**
     * Text views for slots 0 to 3. The selected slot gets a two-color gradient through
     * setLinearColor, and the others get a single color through setDefaultColor.
     */
    private LGLinearGradientTextView home_one_txt;
    private LGLinearGradientTextView home_two_txt;
    private LGLinearGradientTextView home_three_txt;
    private LGLinearGradientTextView home_four_txt;
    /**
     * Cart badge views, one per slot. Each call to setShopCartNum leaves at most one of them
     * visible.
     */
    private TextView imgv_home_one_num;
    private TextView imgv_home_two_num;
    private TextView imgv_home_three_num;
    private TextView imgv_home_four_num;
    /**
     * Bar background; it is replaced only when resetHomePageBottomTabData receives a non-empty
     * URL.
     */
    private ImageView imgv_home_bottom_bg;

    /**
     * Icons shown beside the slot text when a slot is not in single-picture mode; both the server
     * and the local styling branches set their images.
     */
    private ImageView imgv_home_one;
    private ImageView imgv_home_two;
    private ImageView imgv_home_three;
    private ImageView imgv_home_four;

    /**
     * Single-picture icons, shown instead of the text and icon when the item's isSinglePicMenu is
     * true. Only the server branch loads images into them, and only resetHomePageBottomTabData,
     * which also stores the list, makes them visible.
     */
    private ImageView imgv_home_one_tar;
    private ImageView imgv_home_two_tar;
    private ImageView imgv_home_three_tar;
    private ImageView imgv_home_four_tar;

    /**
     * 重置首页底部菜单界面数据
     */
    public void resetHomePageBottomTabData(List<NavigationItemBean> navigationItems,String backgroundUrl){
        // Fewer than four items counts as no server configuration. The method returns before
        // storing anything, so the previous list (possibly null) stays and the local branch keeps
        // being used. Only the first four entries are read here, although setShopCartNum searches
        // every entry.
        if(navigationItems==null || navigationItems.size()<4)
            return ;
        // The caller's list reference is stored, not a copy, so later changes the caller makes to
        // that list are seen by responseMenuItemClick and setShopCartNum.
        navigationItemList = navigationItems;

        // 设置menuName
        if(navigationItemList.get(0).isSinglePicMenu()){
            // In a single-picture slot, the text and normal icon are hidden and the single-picture
            // image shows alone; the else branch reverses the three visibilities and sets the menu
            // name. Slots 1 to 3 below repeat this pattern. No images are loaded here, so icons
            // appear only after the next responseMenuItemClick.
            home_one_txt.setVisibility(View.GONE);
            imgv_home_one.setVisibility(View.GONE);
            imgv_home_one_tar.setVisibility(View.VISIBLE);
        }else{
            home_one_txt.setVisibility(View.VISIBLE);
            imgv_home_one.setVisibility(View.VISIBLE);
            imgv_home_one_tar.setVisibility(View.GONE);
            home_one_txt.setText(navigationItemList.get(0).getMenuName());
        }

        if(navigationItemList.get(1).isSinglePicMenu()){
            home_two_txt.setVisibility(View.GONE);
            imgv_home_two.setVisibility(View.GONE);
            imgv_home_two_tar.setVisibility(View.VISIBLE);
        }else{
            home_two_txt.setVisibility(View.VISIBLE);
            imgv_home_two.setVisibility(View.VISIBLE);
            imgv_home_two_tar.setVisibility(View.GONE);
            home_two_txt.setText(navigationItemList.get(1).getMenuName());
        }

        if(navigationItemList.get(2).isSinglePicMenu()){
            home_three_txt.setVisibility(View.GONE);
            imgv_home_three.setVisibility(View.GONE);
            imgv_home_three_tar.setVisibility(View.VISIBLE);
        }else{
            home_three_txt.setVisibility(View.VISIBLE);
            imgv_home_three.setVisibility(View.VISIBLE);
            imgv_home_three_tar.setVisibility(View.GONE);
            home_three_txt.setText(navigationItemList.get(2).getMenuName());
        }

        if(navigationItemList.get(3).isSinglePicMenu()){
            home_four_txt.setVisibility(View.GONE);
            imgv_home_four.setVisibility(View.GONE);
            imgv_home_four_tar.setVisibility(View.VISIBLE);
        }else{
            home_four_txt.setVisibility(View.VISIBLE);
            imgv_home_four.setVisibility(View.VISIBLE);
            imgv_home_four_tar.setVisibility(View.GONE);
            home_four_txt.setText(navigationItemList.get(3).getMenuName());
        }

        // 设置backgroundPicUrl
        if(!TextUtils.isEmpty(backgroundUrl)){
            // A null or empty URL skips loading and leaves the previous background in place.
            ImageManager.loadImg(backgroundUrl,imgv_home_bottom_bg);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO analytics agent before it is handled.
        VdsAgent.onClick(this,view);
        // Maps each slot container id to its index, 0 to 3; any other id does nothing. The click
        // is only forwarded, so the highlighted slot and currentTabIndex stay unchanged until
        // responseMenuItemClick is called.
        switch (view.getId()) {
            case R.id.rv_home_one: {
                // 首页菜单
                responseMenuClick(0);
                break;
            }
            case R.id.rv_home_two: {
                // 分类菜单
                responseMenuClick(1);
                break;
            }
            case R.id.rv_home_three: {
                // 购物车菜单
                responseMenuClick(2);
                break;
            }
            case R.id.rv_home_four: {
                // 我的菜单
                responseMenuClick(3);
                break;
            }
        }
    }

    /**
     * 响应菜单点击方法
     */
    public void responseMenuClick(int currentTabIndex) {
        // With no registered delegate, the index is dropped without any effect.
        if(delegate==null)
            return;
        // The index is passed on as given; this method neither checks its range nor updates
        // currentTabIndex.
        delegate.onCheckedChanged(currentTabIndex);
    }

    /**
     * 响应菜单item点击事件
     */
    public void responseMenuItemClick(int currentTabIndex){
        // The server branch runs only when a stored list has at least four items and the index is
        // 0 to 3; otherwise the local branch runs. For example, index 5 with a stored list goes to
        // the local branch, which matches no case but still sets currentTabIndex to 5.
        if(null!=navigationItemList && navigationItemList.size()>=4 && currentTabIndex>=0 && currentTabIndex<=3){
            responseMenuItemClickByNet(currentTabIndex);
        }else{
            responseMenuItemClickByLocal(currentTabIndex);
        }
    }

    /**
     * 响应菜单item点击事件-服务端配置菜单
     */
    private void responseMenuItemClickByNet(int currentTabIndex) {
        // Repeats the caller's guard so the list is never indexed past its fourth entry or with a
        // negative index.
        if(navigationItemList==null || navigationItemList.size()<4 ||currentTabIndex<0 || currentTabIndex>3)
            return ;
        // Each case loads the selected image for the chosen slot and the normal image for the
        // other three, into both the icon view and the single-picture view. Whichever visibility
        // resetHomePageBottomTabData chose for a slot, that slot therefore shows the right state.
        // The chosen slot's text gets a gradient from initialTone to gradualTone.
        switch (currentTabIndex){
            case 0:{
               // 首页
                // 设置菜单icon
                ImageManager.loadImg(navigationItemList.get(0).getMenuSelectImage(),imgv_home_one);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(),imgv_home_two);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(),imgv_home_three);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(),imgv_home_four);

                // 设置单图菜单icon
                ImageManager.loadImg(navigationItemList.get(0).getMenuSelectImage(),imgv_home_one_tar);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(),imgv_home_two_tar);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(),imgv_home_three_tar);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(),imgv_home_four_tar);

                // 设置菜单文字颜色
                home_one_txt.setLinearColor(navigationItemList.get(0).getInitialTone(),navigationItemList.get(0).getGradualTone());
                // Unselected slots use each item's own fontColor, so different slots can have
                // different unselected colors.
                home_two_txt.setDefaultColor(navigationItemList.get(1).getFontColor());
                home_three_txt.setDefaultColor(navigationItemList.get(2).getFontColor());
                home_four_txt.setDefaultColor(navigationItemList.get(3).getFontColor());

                break;
            }
            case 1:{
                // 分类
                // 设置菜单icon
                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(),imgv_home_one);
                ImageManager.loadImg(navigationItemList.get(1).getMenuSelectImage(),imgv_home_two);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(),imgv_home_three);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(),imgv_home_four);

                // 设置单图菜单icon
                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(),imgv_home_one_tar);
                ImageManager.loadImg(navigationItemList.get(1).getMenuSelectImage(),imgv_home_two_tar);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(),imgv_home_three_tar);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(),imgv_home_four_tar);

                // 设置菜单文字颜色
                home_one_txt.setDefaultColor(navigationItemList.get(0).getFontColor());
                home_two_txt.setLinearColor(navigationItemList.get(1).getInitialTone(),navigationItemList.get(1).getGradualTone());
                home_three_txt.setDefaultColor(navigationItemList.get(2).getFontColor());
                home_four_txt.setDefaultColor(navigationItemList.get(3).getFontColor());
                break;
            }
            case 2:{
                // 购物车
                // 设置菜单icon
                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(),imgv_home_one);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(),imgv_home_two);
                ImageManager.loadImg(navigationItemList.get(2).getMenuSelectImage(),imgv_home_three);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(),imgv_home_four);

                // 设置单图菜单icon
                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(),imgv_home_one_tar);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(),imgv_home_two_tar);
                ImageManager.loadImg(navigationItemList.get(2).getMenuSelectImage(),imgv_home_three_tar);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(),imgv_home_four_tar);

                // 设置菜单文字颜色
                home_one_txt.setDefaultColor(navigationItemList.get(0).getFontColor());
                home_two_txt.setDefaultColor(navigationItemList.get(1).getFontColor());
                home_three_txt.setLinearColor(navigationItemList.get(2).getInitialTone(),navigationItemList.get(2).getGradualTone());
                home_four_txt.setDefaultColor(navigationItemList.get(3).getFontColor());
                break;
            }
            case 3:{
                // 我的
                // 设置菜单icon
                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(),imgv_home_one);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(),imgv_home_two);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(),imgv_home_three);
                ImageManager.loadImg(navigationItemList.get(3).getMenuSelectImage(),imgv_home_four);

                // 设置单图菜单icon
                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(),imgv_home_one_tar);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(),imgv_home_two_tar);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(),imgv_home_three_tar);
                ImageManager.loadImg(navigationItemList.get(3).getMenuSelectImage(),imgv_home_four_tar);

                // 设置菜单文字颜色
                home_one_txt.setDefaultColor(navigationItemList.get(0).getFontColor());
                home_two_txt.setDefaultColor(navigationItemList.get(1).getFontColor());
                home_three_txt.setDefaultColor(navigationItemList.get(2).getFontColor());
                home_four_txt.setLinearColor(navigationItemList.get(3).getInitialTone(),navigationItemList.get(3).getGradualTone());
                break;
            }
            default:break;
        }
        // Stored only after the images and colors are applied; the guard above returns without
        // storing anything for an invalid index or list.
        this.currentTabIndex = currentTabIndex;
    }

    /**
     * 响应菜单item点击事件-本地
     */
    private void responseMenuItemClickByLocal(int currentTabIndex) {
        // Uses bundled mipmap icons and fixed colors. The selected slot gets its _sel icon and a
        // gradient between two fixed colors, and the other slots get the plain icon and one shared
        // fixed color. The single-picture views are not touched here.
        switch (currentTabIndex){
            // 首页
            case 0:{
                // 设置菜单icon
                imgv_home_one.setImageResource(R.mipmap.index_bottom_home_sel);
                imgv_home_two.setImageResource(R.mipmap.index_bottom_classify);
                imgv_home_three.setImageResource(R.mipmap.index_bottom_cart);
                imgv_home_four.setImageResource(R.mipmap.index_bottom_mine);

                // 设置文字颜色
                home_one_txt.setLinearColor(getResources().getColor(R.color.color_FF_FF_00_3F),getResources().getColor(R.color.color_60_FE_8B_41));
                home_two_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                home_three_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                home_four_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                break;
            }
            // 分类
            case 1:{
                // 设置菜单icon
                imgv_home_one.setImageResource(R.mipmap.index_bottom_home);
                imgv_home_two.setImageResource(R.mipmap.index_bottom_classify_sel);
                imgv_home_three.setImageResource(R.mipmap.index_bottom_cart);
                imgv_home_four.setImageResource(R.mipmap.index_bottom_mine);

                // 设置文本颜色
                home_one_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                home_two_txt.setLinearColor(getResources().getColor(R.color.color_FF_FF_00_3F),getResources().getColor(R.color.color_60_FE_8B_41));
                home_three_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                home_four_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                break;
            }
            // 购物车
            case 2:{
                // 设置菜单icon
                imgv_home_one.setImageResource(R.mipmap.index_bottom_home);
                imgv_home_two.setImageResource(R.mipmap.index_bottom_classify);
                imgv_home_three.setImageResource(R.mipmap.index_bottom_cart_sel);
                imgv_home_four.setImageResource(R.mipmap.index_bottom_mine);

                // 设置文本颜色
                home_one_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                home_two_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                home_three_txt.setLinearColor(getResources().getColor(R.color.color_FF_FF_00_3F),getResources().getColor(R.color.color_60_FE_8B_41));
                home_four_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                break;
            }
            // 我的
            case 3:{
                // 设置菜单icon
                imgv_home_one.setImageResource(R.mipmap.index_bottom_home);
                imgv_home_two.setImageResource(R.mipmap.index_bottom_classify);
                imgv_home_three.setImageResource(R.mipmap.index_bottom_cart);
                imgv_home_four.setImageResource(R.mipmap.index_bottom_mine_sel);

                // 设置文本颜色
                home_one_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                home_two_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                home_three_txt.setDefaultColor(getResources().getColor(R.color.color_66_66_66));
                home_four_txt.setLinearColor(getResources().getColor(R.color.color_FF_FF_00_3F),getResources().getColor(R.color.color_60_FE_8B_41));
                break;
            }
            default:break;
        }
        // Set even when no case matched, so getCurrentTabIndex can return a value outside 0 to 3.
        this.currentTabIndex = currentTabIndex;
    }

    /**
     * 返回当前底部选中item索引
     */
    public int getCurrentTabIndex(){
        // Returns the last index passed to responseMenuItemClick, or 0 if it has never been
        // called; clicks alone do not change it.
        return currentTabIndex;
    }

    /**
     * 设置购物车角标数量
     */
    public void setShopCartNum(int num){
        // With no usable server list, the local layout applies, and the cart badge always belongs
        // to the third slot, index 2.
        if(navigationItemList==null || navigationItemList.size()<4){
            // 标签为本地菜单
            if(num>0){
                // Counts of 100 or more are capped on display, so 100 shows "99+" and 99 shows
                // "99". A count of zero or below hides the badge.
                if(num>=100) {
                    imgv_home_three_num.setText("99+");
                }else {
                    imgv_home_three_num.setText(String.valueOf(num));
                }
                imgv_home_three_num.setVisibility(VISIBLE);
            }else{
                imgv_home_three_num.setVisibility(GONE);
            }
            // The other three badges are hidden so that only the cart slot can show a count.
            imgv_home_one_num.setVisibility(GONE);
            imgv_home_two_num.setVisibility(GONE);
            imgv_home_four_num.setVisibility(GONE);
        }else{
            // 底部菜单为自定义
            // 购物车小标注索引
            int cartIndex = -1;

            // 获取购物车所对应菜单项
            for(int i=0;i<navigationItemList.size();i++){
                // Menu type 3 marks the cart item, and the first match wins. The search covers the
                // whole list, so a match past index 3, or no match at all, leaves cartIndex
                // outside 0 to 3. In that case none of the branches below runs, and every badge
                // keeps its current state.
                if(navigationItemList.get(i).getMenuType()==3){
                    cartIndex = i;
                    break;
                }
            }

            // Each branch shows the badge on the matching slot, using the same 99+ cap and
            // hide-on-zero rule as the local case, and hides the other three badges.
            if(cartIndex==0){
                if(num>0){
                    if(num>=100) {
                        imgv_home_one_num.setText("99+");
                    }else {
                        imgv_home_one_num.setText(String.valueOf(num));
                    }
                    imgv_home_one_num.setVisibility(VISIBLE);
                }else{
                    imgv_home_one_num.setVisibility(GONE);
                }
                imgv_home_two_num.setVisibility(GONE);
                imgv_home_three_num.setVisibility(GONE);
                imgv_home_four_num.setVisibility(GONE);
            }else if(cartIndex==1){
                if(num>0){
                    if(num>=100) {
                        imgv_home_two_num.setText("99+");
                    }else {
                        imgv_home_two_num.setText(String.valueOf(num));
                    }
                    imgv_home_two_num.setVisibility(VISIBLE);
                }else{
                    imgv_home_two_num.setVisibility(GONE);
                }
                imgv_home_one_num.setVisibility(GONE);
                imgv_home_three_num.setVisibility(GONE);
                imgv_home_four_num.setVisibility(GONE);
            }else if(cartIndex==2){
                if(num>0){
                    if(num>=100) {
                        imgv_home_three_num.setText("99+");
                    }else {
                        imgv_home_three_num.setText(String.valueOf(num));
                    }
                    imgv_home_three_num.setVisibility(VISIBLE);
                }else{
                    imgv_home_three_num.setVisibility(GONE);
                }
                imgv_home_one_num.setVisibility(GONE);
                imgv_home_two_num.setVisibility(GONE);
                imgv_home_four_num.setVisibility(GONE);
            }else if(cartIndex==3){
                if(num>0){
                    if(num>=100) {
                        imgv_home_four_num.setText("99+");
                    }else {
                        imgv_home_four_num.setText(String.valueOf(num));
                    }
                    imgv_home_four_num.setVisibility(VISIBLE);
                }else{
                    imgv_home_four_num.setVisibility(GONE);
                }
                imgv_home_one_num.setVisibility(GONE);
                imgv_home_two_num.setVisibility(GONE);
                imgv_home_three_num.setVisibility(GONE);
            }
        }

    }

    /**
     * 获取菜单个数
     */
    public int getMaxMenuNum(){
        // Fixed at four because the layout, the click mapping and every styling branch handle
        // exactly four slots.
        return 4;
    }

    /**
     * 首页底部菜单代理
     */
    public interface HomeBottomTabViewDelegate{
        /**
         * Receives the tapped slot index, 0 to 3, from onClick, or whatever index a caller passes
         * to responseMenuClick directly.
         */
        void onCheckedChanged(int checkedIndex);
    }

}
