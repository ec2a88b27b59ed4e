/*
 * Draws a step-progress track for a RecyclerView, either horizontal or vertical, with the colours
 * and the default and checked bitmaps given as resource ids. The constructor decodes both bitmaps
 * and fixes the shared band size, bar thickness and vertical offset once. onDraw then walks the
 * laid-out children and paints, for each one, the bars toward its neighbours and one status
 * bitmap. Steps up to and including the index get the checked image and bars, later steps the
 * default ones. Horizontal mode centres the bitmap at the child's top and counts steps by child
 * index; vertical mode puts it at the child's left, lowered by a fixed offset, and counts by
 * adapter position.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.schedulerules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavorix.lovegomall.R;

public class LogisticsItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;
    private Paint mCheckPaint, mDefaultPaint;
    private Bitmap mBitmapDefault, mBitmapChecked;
    private int mBitmapDefaultWidth, mBitmapCheckedWidth, mBitmapWidth, mBitmapHeight;
    private int mDivideHeight;
    private int mIndex = 0;
    private int mOrientation = 0;
    /**
     * When true, only step 0 shows the checked image; later steps up to the index show the default
     * image while their bars still use the checked paint.
     */
    private boolean mAloneFirst = false;
    /**
     * Distance from a child's top to the bitmap band in vertical mode; the bars and the bitmap are
     * measured from it.
     */
    private int mVerticalTop;

    public LogisticsItemDecoration(Context context, int index, int defaultColorId, int checkedColorId, int defaultBitmapId, int checkedBitmapId, int orientation, boolean aloneFirst) {
        mContext = context;
        mIndex = index;
        mCheckPaint = new Paint();
        mCheckPaint.setColor(mContext.getResources().getColor(checkedColorId));
        mDefaultPaint = new Paint();
        mDefaultPaint.setColor(mContext.getResources().getColor(defaultColorId));
        mBitmapDefault = BitmapFactory.decodeResource(mContext.getResources(),
                defaultBitmapId);
        mBitmapChecked = BitmapFactory.decodeResource(mContext.getResources(),
                checkedBitmapId);
        mBitmapDefaultWidth = mBitmapDefault.getWidth();
        mBitmapCheckedWidth = mBitmapChecked.getWidth();
        //取大值，保持图片显示完整
        mBitmapWidth = mBitmapDefault.getWidth() >= mBitmapChecked.getWidth() ? mBitmapDefault.getWidth() : mBitmapChecked.getWidth();
        //取大值，保持图片显示完整
        mBitmapHeight = mBitmapDefault.getHeight() >= mBitmapChecked.getHeight() ? mBitmapDefault.getHeight() : mBitmapChecked.getHeight();
        mDivideHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.px2);
        mVerticalTop = mContext.getResources().getDimensionPixelOffset(R.dimen.px50);
        mAloneFirst = aloneFirst;
        // Only 0 and 1 are accepted; any other value keeps horizontal mode.
        if(orientation == 0 || orientation == 1) {
            mOrientation = orientation;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //直接从parent中循环获取子View进行绘制
        int childCount = parent.getChildCount();
        if(mOrientation == 0 ) {
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);
                if (i > 0) {//第一个元素之前没有左侧分割线
                    float left = childView.getLeft();
                    // The left bar ends half of mBitmapWidth short of the centre, at the widest
                    // image's edge; e.g. left 0, right 200, mBitmapWidth 30 gives 0 to 85, and the
                    // right bar runs from 115 to 200.
                    float right = childView.getRight() - (childView.getRight() - childView.getLeft()) / 2 - mBitmapWidth / 2;
                    float top = childView.getTop() + mBitmapHeight / 2 - mDivideHeight / 2;
                    float bottom = top + mDivideHeight;
                    // The incoming bar is checked through the current step and the outgoing bar
                    // only before it, so the colour switches at the current step's bitmap.
                    if (i <= mIndex) {
                        c.drawRect(left, top, right, bottom, mCheckPaint);//左侧分割线
                    } else {
                        //非选中状态
                        c.drawRect(left, top, right, bottom, mDefaultPaint);
                    }
                }
                if (i < childCount - 1) {//最后一个元素之后没有右侧分割线
                    float left = childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 + mBitmapWidth / 2;
                    float right = childView.getRight();
                    float top = childView.getTop() + mBitmapHeight / 2 - mDivideHeight / 2;
                    float bottom = top + mDivideHeight;
                    if (i >= mIndex) {
                        c.drawRect(left, top, right, bottom, mDefaultPaint);//非选中状态
                    } else {
                        c.drawRect(left, top, right, bottom, mCheckPaint);//选中状态
                    }
                }

                // Through the current step the checked image is drawn, except that with
                // mAloneFirst every step after 0 falls back to the default image; with mIndex 2
                // and mAloneFirst false, children 0 to 2 are checked and 3 onward default.
                if (i <= mIndex) {
                    if (mAloneFirst && i == 0) {//第一个特殊处理，圆圈和分割线颜色保持一致
                        c.drawBitmap(//选中状态
                                mBitmapChecked,
                                childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapCheckedWidth / 2,
                                childView.getTop() + (mBitmapHeight - mBitmapChecked.getHeight()) / 2,
                                mCheckPaint);
                    } else {
                        if (mAloneFirst && i != 0) {//第一个特殊处理，圆圈和分割线颜色保持一致
                            c.drawBitmap(//未选中状态
                                    mBitmapDefault,
                                    childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapDefaultWidth / 2,
                                    childView.getTop() + (mBitmapHeight - mBitmapDefault.getHeight()) / 2,
                                    mDefaultPaint);
                        } else {
                            c.drawBitmap(//选中状态
                                    mBitmapChecked,
                                    childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapCheckedWidth / 2,
                                    childView.getTop() + (mBitmapHeight - mBitmapChecked.getHeight()) / 2,
                                    mCheckPaint);
                        }
                    }
                } else {
                    c.drawBitmap(//未选中状态
                            mBitmapDefault,
                            childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapDefaultWidth / 2,
                            childView.getTop() + (mBitmapHeight - mBitmapDefault.getHeight()) / 2,
                            mDefaultPaint);
                }
            }
        }else{
            for (int j = 0; j < childCount; j++) {
                View childView = parent.getChildAt(j);
                // Vertical mode compares adapter positions instead of child indexes and uses the
                // state's item count to find the last item, so a scrolled list still knows which
                // item is first, last and current.
                int i = parent.getChildAdapterPosition(childView);
                if (i > 0) {//第一个元素之前没有上方分割线
                    // The vertical bar is mDivideHeight wide and centred on the bitmap column,
                    // whose centre sits mBitmapWidth / 2 from the child's left edge.
                    float left = childView.getLeft() + mBitmapWidth / 2 - mDivideHeight / 2;
                    float right = left + mDivideHeight;
                    float top = childView.getTop();
                    // The top bar runs from the child's top down to the bitmap's centre; e.g.
                    // childTop 100, mVerticalTop 40, mBitmapHeight 20 gives 100 to 150, and the
                    // bottom bar then runs from 150 to the child's bottom.
                    float bottom = mVerticalTop + top + mBitmapHeight / 2;
                    if (i <= mIndex) {
                        c.drawRect(left, top, right, bottom, mCheckPaint);//上方分割线
                    } else {
                        //非选中状态
                        c.drawRect(left, top, right, bottom, mDefaultPaint);
                    }
                }
                if (i < state.getItemCount() - 1) {//最后一个元素之后没有下方分割线
                    float left = childView.getLeft() + mBitmapWidth / 2 - mDivideHeight / 2;
                    float right = left + mDivideHeight;
                    float top = childView.getTop() + mVerticalTop + mBitmapHeight / 2;
                    float bottom = childView.getBottom();
                    // A strict comparison leaves the current step's outgoing bar default, the same
                    // as in the horizontal branch.
                    if (i < mIndex) {
                        c.drawRect(left, top, right, bottom, mCheckPaint);//选中状态
                    } else {
                        c.drawRect(left, top, right, bottom, mDefaultPaint);//非选中状态
                    }
                }

                if (i <= mIndex) {
                    if (mAloneFirst && i == 0) {//第一个特殊处理，圆圈和分割线颜色保持一致
                        // Images are centred in a column as wide as the widest image at the
                        // child's left, and centred vertically within the band.
                        c.drawBitmap(//选中状态
                                mBitmapChecked,
                                childView.getLeft() + (mBitmapWidth - mBitmapChecked.getWidth()) / 2,
                                childView.getTop() + mVerticalTop + (mBitmapHeight - mBitmapChecked.getHeight()) / 2,
                                mCheckPaint);
                    } else {
                        if (mAloneFirst && i != 0) {//第一个特殊处理，圆圈和分割线颜色保持一致
                            c.drawBitmap(//未选中状态
                                    mBitmapDefault,
                                    childView.getLeft() + (mBitmapWidth - mBitmapDefault.getWidth()) / 2,
                                    childView.getTop() + mVerticalTop + (mBitmapHeight - mBitmapDefault.getHeight()) / 2,
                                    mDefaultPaint);
                        } else {
                            c.drawBitmap(//选中状态
                                    mBitmapChecked,
                                    childView.getLeft() + (mBitmapWidth - mBitmapChecked.getWidth()) / 2,
                                    childView.getTop() + mVerticalTop + (mBitmapHeight - mBitmapChecked.getHeight()) / 2,
                                    mCheckPaint);
                        }
                    }
                } else {
                    c.drawBitmap(//未选中状态
                            mBitmapDefault,
                            childView.getLeft() + (mBitmapWidth - mBitmapDefault.getWidth()) / 2,
                            childView.getTop() + mVerticalTop + (mBitmapHeight - mBitmapDefault.getHeight()) / 2,
                            mDefaultPaint);
                }
            }
        }
    }
}
