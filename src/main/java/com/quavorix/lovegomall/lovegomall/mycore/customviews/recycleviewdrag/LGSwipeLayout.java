package com.quavorix.lovegomall.lovegomall.mycore.customviews.recycleviewdrag;

/**
 * 可侧滑出菜单的列表项(SwipeMenuLayout 实现),DragItemHelpter 按手指位置找到它
 */
public interface LGSwipeLayout {

    /** 菜单是否已滑出 */
    boolean isMenuOpen();

    /** 立即收起菜单 */
    void quickClose();
}
