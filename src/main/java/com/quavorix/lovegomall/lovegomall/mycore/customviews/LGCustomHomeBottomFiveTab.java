/*
 * A five-slot home-page bottom bar, inflated from a layout, whose labels, icons, badges and
 * background come from a list of navigation items. resetHomePageBottomTabData sets visibility and
 * labels, and must receive at least five items before the image, color and badge methods do
 * anything. A tap goes through onClick to responseMenuClick, which either opens the item's target
 * page itself or reports the index to the registered delegate. responseMenuItemClick, called
 * separately, repaints selected and normal images and label colors and is the only place
 * currentTabIndex changes.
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
import com.quavorix.lovegomall.lovegomall.mycore.utils.JumpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LGCustomHomeBottomFiveTab extends RelativeLayout implements View.OnClickListener{
    /**
     * Null until regisDelegate is called; while null, taps that do not open a page directly have
     * no effect.
     */
    private HomeBottomTabViewDelegate delegate;//底栏代理

    /**
     * Icons shown beside the text label when a slot's item is not a single-picture menu.
     */
    private ImageView imgv_home_one;
    private ImageView imgv_home_two;
    private ImageView imgv_home_three;
    private ImageView imgv_home_four;
    private ImageView imgv_home_five;

    /**
     * Standalone images that replace both the icon and the label when a slot's item is a
     * single-picture menu; they receive the same selected or normal image as the icon.
     */
    private ImageView imgv_home_one_tar;
    private ImageView imgv_home_two_tar;
    private ImageView imgv_home_three_tar;
    private ImageView imgv_home_four_tar;
    private ImageView imgv_home_five_tar;

    /**
     * Background behind the whole bar, loaded from the link passed to resetHomePageBottomTabData.
     */
    private ImageView imgv_home_bottom_bg;

    /**
     * Badge counters; all start GONE, and setShopCartNum shows at most one of them, on the cart
     * slot.
     */
    private TextView imgv_home_one_num;
    private TextView imgv_home_two_num;
    private TextView imgv_home_three_num;
    private TextView imgv_home_four_num;
    private TextView imgv_home_five_num;

    /**
     * Labels; the selected slot's label gets a two-tone gradient, the others a plain font color.
     */
    private LGLinearGradientTextView home_one_txt;
    private LGLinearGradientTextView home_two_txt;
    private LGLinearGradientTextView home_three_txt;
    private LGLinearGradientTextView home_four_txt;
    private LGLinearGradientTextView home_five_txt;

    /**
     * Starts at 0 and changes only after responseMenuItemClickByNet has repainted a valid index;
     * responseMenuClick never changes it.
     */
    private int currentTabIndex = 0; //当前选中tab
    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    /**
     * Null until resetHomePageBottomTabData receives a list of at least five items; while null,
     * the click, repaint and badge methods return early.
     */
    private List<NavigationItemBean> navigationItemList;

    public LGCustomHomeBottomFiveTab(Context context) {
        super(context, null);
        // Inflation has to happen before initLisenners, because every findViewById there looks up
        // children added by this layout.
        LayoutInflater.from(context).inflate(R.layout.view_home_bottom_five_tab, this);
        initLisenners();
    }

    public LGCustomHomeBottomFiveTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_bottom_five_tab, this);
        initLisenners();
    }

    /**
     * Replaces any delegate set earlier; only one receives callbacks.
     */
    public void regisDelegate(HomeBottomTabViewDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Binds the five slot containers to this view's onClick and caches every child view in fields,
     * hiding all badges.
     */
    private void initLisenners() {
        RelativeLayout rv_home_one = (RelativeLayout)this.findViewById(R.id.rv_home_one);
        rv_home_one.setOnClickListener(this);

        RelativeLayout rv_home_two = (RelativeLayout)this.findViewById(R.id.rv_home_two);
        rv_home_two.setOnClickListener(this);

        RelativeLayout rv_home_three = (RelativeLayout)this.findViewById(R.id.rv_home_three);
        rv_home_three.setOnClickListener(this);

        RelativeLayout rv_home_four = (RelativeLayout)this.findViewById(R.id.rv_home_four);
        rv_home_four.setOnClickListener(this);

        RelativeLayout rv_home_five = (RelativeLayout)this.findViewById(R.id.rv_home_five);
        rv_home_five.setOnClickListener(this);

        home_one_txt = (LGLinearGradientTextView)this.findViewById(R.id.home_one_txt);
        home_two_txt = (LGLinearGradientTextView)this.findViewById(R.id.home_two_txt);
        home_three_txt = (LGLinearGradientTextView)this.findViewById(R.id.home_three_txt);
        home_four_txt = (LGLinearGradientTextView)this.findViewById(R.id.home_four_txt);
        home_five_txt = (LGLinearGradientTextView)this.findViewById(R.id.home_five_txt);

        imgv_home_one_num = (TextView)this.findViewById(R.id.imgv_home_one_num);
        imgv_home_two_num = (TextView)this.findViewById(R.id.imgv_home_two_num);
        imgv_home_three_num = (TextView)this.findViewById(R.id.imgv_home_three_num);
        imgv_home_four_num = (TextView)this.findViewById(R.id.imgv_home_four_num);
        imgv_home_five_num = (TextView)this.findViewById(R.id.imgv_home_five_num);
        imgv_home_bottom_bg = (ImageView)this.findViewById(R.id.imgv_home_bottom_bg);

        imgv_home_one_num.setVisibility(View.GONE);
        imgv_home_two_num.setVisibility(View.GONE);
        imgv_home_three_num.setVisibility(View.GONE);
        imgv_home_four_num.setVisibility(View.GONE);
        imgv_home_five_num.setVisibility(View.GONE);

        imgv_home_one = (ImageView)this.findViewById(R.id.imgv_home_one);
        imgv_home_two = (ImageView)this.findViewById(R.id.imgv_home_two);
        imgv_home_three = (ImageView)this.findViewById(R.id.imgv_home_three);
        imgv_home_four = (ImageView)this.findViewById(R.id.imgv_home_four);
        imgv_home_five = (ImageView)this.findViewById(R.id.imgv_home_five);

        imgv_home_one_tar = (ImageView)this.findViewById(R.id.imgv_home_one_tar);
        imgv_home_two_tar = (ImageView)this.findViewById(R.id.imgv_home_two_tar);
        imgv_home_three_tar = (ImageView)this.findViewById(R.id.imgv_home_three_tar);
        imgv_home_four_tar = (ImageView)this.findViewById(R.id.imgv_home_four_tar);
        imgv_home_five_tar = (ImageView)this.findViewById(R.id.imgv_home_five_tar);


        // At construction both the item list and the delegate are still null, so this call reaches
        // the delegate null check and returns with no visible effect.
        responseMenuClick(currentTabIndex);//默认第0个被选中
    }

    //首页底栏数据赋值
    public void resetHomePageBottomTabData(List<NavigationItemBean> navigationItemList, String bottomLayerImageLink) {
        // A null list or one with fewer than five items is ignored, leaving the earlier list and
        // views as they were. Extra items past the fifth are stored but not shown here. Images and
        // colors are not set here; they come from responseMenuItemClick.
        if(navigationItemList==null || navigationItemList.size()<5) { return;}
        this.navigationItemList = navigationItemList;

        // For each of the five slots: a single-picture item hides the label and icon and shows
        // only the standalone image. Otherwise the label and icon show, and the label takes the
        // item's menu name.
        if(this.navigationItemList.get(0).isSinglePicMenu()) {
            home_one_txt.setVisibility(View.GONE);
            imgv_home_one.setVisibility(View.GONE);
            imgv_home_one_tar.setVisibility(View.VISIBLE);
        } else {
            home_one_txt.setVisibility(View.VISIBLE);
            imgv_home_one.setVisibility(View.VISIBLE);
            imgv_home_one_tar.setVisibility(View.GONE);
            home_one_txt.setText(this.navigationItemList.get(0).getMenuName());
        }

        if(this.navigationItemList.get(1).isSinglePicMenu()) {
            home_two_txt.setVisibility(View.GONE);
            imgv_home_two.setVisibility(View.GONE);
            imgv_home_two_tar.setVisibility(View.VISIBLE);
        } else {
            home_two_txt.setVisibility(View.VISIBLE);
            imgv_home_two.setVisibility(View.VISIBLE);
            imgv_home_two_tar.setVisibility(View.GONE);
            home_two_txt.setText(this.navigationItemList.get(1).getMenuName());
        }

        if(this.navigationItemList.get(2).isSinglePicMenu()) {
            home_three_txt.setVisibility(View.GONE);
            imgv_home_three.setVisibility(View.GONE);
            imgv_home_three_tar.setVisibility(View.VISIBLE);
        } else {
            home_three_txt.setVisibility(View.VISIBLE);
            imgv_home_three.setVisibility(View.VISIBLE);
            imgv_home_three_tar.setVisibility(View.GONE);
            home_three_txt.setText(this.navigationItemList.get(2).getMenuName());
        }

        if(this.navigationItemList.get(3).isSinglePicMenu()) {
            home_four_txt.setVisibility(View.GONE);
            imgv_home_four.setVisibility(View.GONE);
            imgv_home_four_tar.setVisibility(View.VISIBLE);
        } else {
            home_four_txt.setVisibility(View.VISIBLE);
            imgv_home_four.setVisibility(View.VISIBLE);
            imgv_home_four_tar.setVisibility(View.GONE);
            home_four_txt.setText(this.navigationItemList.get(3).getMenuName());
        }

        if(this.navigationItemList.get(4).isSinglePicMenu()) {
            home_five_txt.setVisibility(View.GONE);
            imgv_home_five.setVisibility(View.GONE);
            imgv_home_five_tar.setVisibility(View.VISIBLE);
        } else {
            home_five_txt.setVisibility(View.VISIBLE);
            imgv_home_five.setVisibility(View.VISIBLE);
            imgv_home_five_tar.setVisibility(View.GONE);
            home_five_txt.setText(this.navigationItemList.get(4).getMenuName());
        }

        // A null or empty link keeps whatever background image was loaded before.
        if(!TextUtils.isEmpty(bottomLayerImageLink)) {
            ImageManager.loadImg(bottomLayerImageLink, imgv_home_bottom_bg);
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO analytics agent before the slot is handled.
        VdsAgent.onClick(this, v);
        // Maps each slot container id to its 0-based index; clicks from any other view fall to
        // default and are ignored.
        switch (v.getId()) {
            case R.id.rv_home_one:
                responseMenuClick(0);
                break;
            case R.id.rv_home_two:
                responseMenuClick(1);
                break;
            case R.id.rv_home_three:
                responseMenuClick(2);
                break;
            case R.id.rv_home_four:
                responseMenuClick(3);
                break;
            case R.id.rv_home_five:
                responseMenuClick(4);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the highest 0-based slot index (4), not the number of slots (5).
     */
    public int getMaxMenuNum() {
        return 4;
    }

    /**
     * The parameter shadows the field of the same name; nothing here writes the stored
     * currentTabIndex.
     */
    public void responseMenuClick(int currentTabIndex) {
        // True when the tapped item has menu type 5; passed to the delegate as its second
        // argument.
        boolean isCurrentIndexCustomMenuIfVaild = false;
        // Custom-menu handling needs exactly five items: with six or more, every tap skips
        // straight to the delegate with the flag false.
        if(this.navigationItemList!=null && this.navigationItemList.size() == 5) {
            if(currentTabIndex>=0 && currentTabIndex<=4) {
                NavigationItemBean currentMenuBean = this.navigationItemList.get(currentTabIndex);
                if(currentMenuBean.getMenuType() == 5) {
                    isCurrentIndexCustomMenuIfVaild = true;
                }
                // A type-5 item whose skip type is anything but 10106 opens its target page and
                // returns, so the delegate is never told. A type-5 item with skip type 10106 still
                // reaches the delegate, with the flag true.
                if(currentMenuBean.getMenuType() == 5
                        && currentMenuBean.getSkipType()!=10106) {
                    // The first four entries come from the tapped item; the remaining ones are
                    // fixed values sent to JumpUtil with them.
                    Map map = new HashMap();
                    map.put("skipType",currentMenuBean.getSkipType());
                    map.put("skipTarget",currentMenuBean.getSkipTarget());
                    map.put("skipTargetName",currentMenuBean.getSkipTargetName());
                    map.put("businessType",currentMenuBean.getBusinessType());
                    map.put("source", 5);
                    map.put("floorindex", 1);
                    map.put("sort", 1);
                    map.put("floorid", "");
                    map.put("floorname", "首页底部栏自定义菜单");
                    JumpUtil.jumpToTargetPage(getContext(),map);
                    return;
                }
            }
        }
        // With no delegate registered, a tap that did not open a page ends here.
        if(delegate==null) { return;}
        // Example: tapping slot 2 whose item is type 5 with skip type 10106 calls
        // onCheckedChanged(2, true); a type-3 item in that slot gives onCheckedChanged(2, false).
        delegate.onCheckedChanged(currentTabIndex,isCurrentIndexCustomMenuIfVaild);
    }

    /**
     * Public entry for repainting the bar around a selected index. A list with fewer than five
     * items, or an index outside 0..4, is ignored; the private method repeats both checks.
     */
    public void responseMenuItemClick(int currentTabIndex) {
        if(this.navigationItemList==null || this.navigationItemList.size() < 5) {
            return;
        }
        if(currentTabIndex>=0 && currentTabIndex<=4) {
            responseMenuItemClickByNet(currentTabIndex);
        }
    }

    /**
     * Reads only indices 0 to 4 of the list and relies on the view fields bound in initLisenners.
     */
    private void responseMenuItemClickByNet(int currentTabIndex) {
        if(this.navigationItemList==null || this.navigationItemList.size() < 5
                || currentTabIndex<0 || currentTabIndex>4) {
            return;
        }
        // Each case loads the selected image of the chosen item into both its icon and its
        // standalone image, and the normal image of every other item into both of theirs. Both
        // image views of a slot are loaded whichever one is visible, so switching a slot to
        // single-picture later still shows the right state.
        switch (currentTabIndex) { //切换了tab
            case 0:
                ImageManager.loadImg(navigationItemList.get(0).getMenuSelectImage(), imgv_home_one);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(), imgv_home_two);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(), imgv_home_three);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(), imgv_home_four);
                ImageManager.loadImg(navigationItemList.get(4).getMenuNormalImage(), imgv_home_five);

                ImageManager.loadImg(navigationItemList.get(0).getMenuSelectImage(), imgv_home_one_tar);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(), imgv_home_two_tar);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(), imgv_home_three_tar);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(), imgv_home_four_tar);
                ImageManager.loadImg(navigationItemList.get(4).getMenuNormalImage(), imgv_home_five_tar);

                // The chosen label is colored with a gradient from its item's initial and gradual
                // tones, and each other label with its own item's font color.
                home_one_txt.setLinearColor(navigationItemList.get(0).getInitialTone(),
                        navigationItemList.get(0).getGradualTone());
                home_two_txt.setDefaultColor(navigationItemList.get(1).getFontColor());
                home_three_txt.setDefaultColor(navigationItemList.get(2).getFontColor());
                home_four_txt.setDefaultColor(navigationItemList.get(3).getFontColor());
                home_five_txt.setDefaultColor(navigationItemList.get(4).getFontColor());
                break;
            case 1:
                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(), imgv_home_one);
                ImageManager.loadImg(navigationItemList.get(1).getMenuSelectImage(), imgv_home_two);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(), imgv_home_three);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(), imgv_home_four);
                ImageManager.loadImg(navigationItemList.get(4).getMenuNormalImage(), imgv_home_five);

                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(), imgv_home_one_tar);
                ImageManager.loadImg(navigationItemList.get(1).getMenuSelectImage(), imgv_home_two_tar);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(), imgv_home_three_tar);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(), imgv_home_four_tar);
                ImageManager.loadImg(navigationItemList.get(4).getMenuNormalImage(), imgv_home_five_tar);

                home_one_txt.setDefaultColor(navigationItemList.get(0).getFontColor());
                home_two_txt.setLinearColor(navigationItemList.get(1).getInitialTone(),
                        navigationItemList.get(1).getGradualTone());
                home_three_txt.setDefaultColor(navigationItemList.get(2).getFontColor());
                home_four_txt.setDefaultColor(navigationItemList.get(3).getFontColor());
                home_five_txt.setDefaultColor(navigationItemList.get(4).getFontColor());
                break;
            case 2:
                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(), imgv_home_one);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(), imgv_home_two);
                ImageManager.loadImg(navigationItemList.get(2).getMenuSelectImage(), imgv_home_three);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(), imgv_home_four);
                ImageManager.loadImg(navigationItemList.get(4).getMenuNormalImage(), imgv_home_five);

                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(), imgv_home_one_tar);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(), imgv_home_two_tar);
                ImageManager.loadImg(navigationItemList.get(2).getMenuSelectImage(), imgv_home_three_tar);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(), imgv_home_four_tar);
                ImageManager.loadImg(navigationItemList.get(4).getMenuNormalImage(), imgv_home_five_tar);

                home_one_txt.setDefaultColor(navigationItemList.get(0).getFontColor());
                home_two_txt.setDefaultColor(navigationItemList.get(1).getFontColor());
                home_three_txt.setLinearColor(navigationItemList.get(2).getInitialTone(),
                        navigationItemList.get(2).getGradualTone());
                home_four_txt.setDefaultColor(navigationItemList.get(3).getFontColor());
                home_five_txt.setDefaultColor(navigationItemList.get(4).getFontColor());
                break;
            case 3:
                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(), imgv_home_one);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(), imgv_home_two);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(), imgv_home_three);
                ImageManager.loadImg(navigationItemList.get(3).getMenuSelectImage(), imgv_home_four);
                ImageManager.loadImg(navigationItemList.get(4).getMenuNormalImage(), imgv_home_five);

                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(), imgv_home_one_tar);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(), imgv_home_two_tar);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(), imgv_home_three_tar);
                ImageManager.loadImg(navigationItemList.get(3).getMenuSelectImage(), imgv_home_four_tar);
                ImageManager.loadImg(navigationItemList.get(4).getMenuNormalImage(), imgv_home_five_tar);

                home_one_txt.setDefaultColor(navigationItemList.get(0).getFontColor());
                home_two_txt.setDefaultColor(navigationItemList.get(1).getFontColor());
                home_three_txt.setDefaultColor(navigationItemList.get(2).getFontColor());
                home_four_txt.setLinearColor(navigationItemList.get(3).getInitialTone(),
                        navigationItemList.get(3).getGradualTone());
                home_five_txt.setDefaultColor(navigationItemList.get(4).getFontColor());
                break;
            case 4:
                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(), imgv_home_one);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(), imgv_home_two);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(), imgv_home_three);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(), imgv_home_four);
                ImageManager.loadImg(navigationItemList.get(4).getMenuSelectImage(), imgv_home_five);

                ImageManager.loadImg(navigationItemList.get(0).getMenuNormalImage(), imgv_home_one_tar);
                ImageManager.loadImg(navigationItemList.get(1).getMenuNormalImage(), imgv_home_two_tar);
                ImageManager.loadImg(navigationItemList.get(2).getMenuNormalImage(), imgv_home_three_tar);
                ImageManager.loadImg(navigationItemList.get(3).getMenuNormalImage(), imgv_home_four_tar);
                ImageManager.loadImg(navigationItemList.get(4).getMenuSelectImage(), imgv_home_five_tar);

                home_one_txt.setDefaultColor(navigationItemList.get(0).getFontColor());
                home_two_txt.setDefaultColor(navigationItemList.get(1).getFontColor());
                home_three_txt.setDefaultColor(navigationItemList.get(2).getFontColor());
                home_four_txt.setDefaultColor(navigationItemList.get(3).getFontColor());
                home_five_txt.setLinearColor(navigationItemList.get(4).getInitialTone(),
                        navigationItemList.get(4).getGradualTone());
                break;
            // Unreachable, since the range check at the top returns early for any index outside
            // 0..4.
            default:
                break;
        }
        // Written only after a valid repaint, so getCurrentTabIndex reports the last tab actually
        // drawn as selected.
        this.currentTabIndex = currentTabIndex;
    }

    /**
     * Shows the cart count on the badge of the first item with menu type 3 and hides the other
     * four badges.
     */
    public void setShopCartNum(int cartNum) {
        if(navigationItemList==null || navigationItemList.size() < 5) {
            return;
        }
        //获取购物车的排列索引
        int objIndex = -1;
        // Scans the whole list, which may hold more than five items. If no item matches, or the
        // first match is past index 4, objIndex matches no branch below and no badge changes at
        // all.
        for(int i=0;i<navigationItemList.size();i++) {
            if(navigationItemList.get(i).getMenuType() == 3) {
                objIndex = i;
                break;
            }
        }
        // In every branch, a count of zero or less hides the badge, 1 to 99 shows the number, and
        // 100 or more shows the fixed text 99+. For example, 7 shows "7" and 150 shows "99+".
        if(objIndex == 0) {
            if(cartNum>0) {
                if(cartNum>=100) {
                    imgv_home_one_num.setText("99+");
                } else {
                    imgv_home_one_num.setText(String.valueOf(cartNum));
                }
                imgv_home_one_num.setVisibility(View.VISIBLE);
            } else {
                imgv_home_one_num.setVisibility(View.GONE);
            }
            // Hiding the other four badges clears any count left on a slot that held the cart
            // before the list was reset.
            imgv_home_two_num.setVisibility(View.GONE);
            imgv_home_three_num.setVisibility(View.GONE);
            imgv_home_four_num.setVisibility(View.GONE);
            imgv_home_five_num.setVisibility(View.GONE);
        } else if(objIndex == 1) {
            if(cartNum>0) {
                if(cartNum>=100) {
                    imgv_home_two_num.setText("99+");
                } else {
                    imgv_home_two_num.setText(String.valueOf(cartNum));
                }
                imgv_home_two_num.setVisibility(View.VISIBLE);
            } else {
                imgv_home_two_num.setVisibility(View.GONE);
            }
            imgv_home_one_num.setVisibility(View.GONE);
            imgv_home_three_num.setVisibility(View.GONE);
            imgv_home_four_num.setVisibility(View.GONE);
            imgv_home_five_num.setVisibility(View.GONE);
        } else if(objIndex == 2) {
            if(cartNum>0) {
                if(cartNum>=100) {
                    imgv_home_three_num.setText("99+");
                } else {
                    imgv_home_three_num.setText(String.valueOf(cartNum));
                }
                imgv_home_three_num.setVisibility(View.VISIBLE);
            } else {
                imgv_home_three_num.setVisibility(View.GONE);
            }
            imgv_home_one_num.setVisibility(View.GONE);
            imgv_home_two_num.setVisibility(View.GONE);
            imgv_home_four_num.setVisibility(View.GONE);
            imgv_home_five_num.setVisibility(View.GONE);
        } else if(objIndex == 3) {
            if(cartNum>0) {
                if(cartNum>=100) {
                    imgv_home_four_num.setText("99+");
                } else {
                    imgv_home_four_num.setText(String.valueOf(cartNum));
                }
                imgv_home_four_num.setVisibility(View.VISIBLE);
            } else {
                imgv_home_four_num.setVisibility(View.GONE);
            }
            imgv_home_one_num.setVisibility(View.GONE);
            imgv_home_two_num.setVisibility(View.GONE);
            imgv_home_three_num.setVisibility(View.GONE);
            imgv_home_five_num.setVisibility(View.GONE);
        } else if(objIndex == 4) {
            if(cartNum>0) {
                if(cartNum>=100) {
                    imgv_home_five_num.setText("99+");
                } else {
                    imgv_home_five_num.setText(String.valueOf(cartNum));
                }
                imgv_home_five_num.setVisibility(View.VISIBLE);
            } else {
                imgv_home_five_num.setVisibility(View.GONE);
            }
            imgv_home_one_num.setVisibility(View.GONE);
            imgv_home_two_num.setVisibility(View.GONE);
            imgv_home_three_num.setVisibility(View.GONE);
            imgv_home_four_num.setVisibility(View.GONE);
        }
    }

    /**
     * 底栏代理
     */
    public interface HomeBottomTabViewDelegate{
        /**
         * Called with the tapped index and whether that item has menu type 5. A type-5 item only
         * reaches this callback when its skip type is 10106.
         */
        void onCheckedChanged( int selectedIndex,boolean isCurrentIndexCustomMenuIfVaild);//回调当前选中的tab索引
    }

}
