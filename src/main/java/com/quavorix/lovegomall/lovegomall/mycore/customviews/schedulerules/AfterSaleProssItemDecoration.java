/*
 * Draws a horizontal step-progress track under a RecyclerView's items. For each laid-out child it
 * paints a status bitmap centred across the child, inside a band at the child's top that is as
 * tall as the tallest bitmap, plus a thin bar on each side joining it to its neighbours. The
 * constructor decodes the four bitmaps and takes their largest width and height once, and onDraw
 * reuses those sizes every frame. The step index passed in decides, child by child, whether bars
 * and bitmaps use the checked paint and images, the current-step image or the default ones.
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

public class AfterSaleProssItemDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;
    private Paint mCheckPaint, mDefaultPaint;
    //圆圈
    private Bitmap mBitmapDefault, mBitmapChecked, mBitmapIndex, mBitmapEnd;
    /**
     * The per-image widths centre each image on its own; mBitmapWidth and mBitmapHeight are the
     * maxima over all four images and set the gap around the centre and the band height shared by
     * every child.
     */
    private int mBitmapDefaultWidth, mBitmapCheckedWidth, mBitmapIndexWidth, mBitmapEndWidth, mBitmapWidth, mBitmapHeight;
    //分割线
    private int mDivideHeight;
    /**
     * Current step, compared with each child's index among the parent's laid-out children: lower
     * indexes count as done, higher as not reached; a value at or past the child count means no
     * child gets the current-step image.
     */
    private int mIndex = 0;
    /**
     * When true, only child 0 shows the checked image among the done steps; other done steps show
     * the default image, though their bars still use the checked paint.
     */
    private boolean mAloneFirst = false;

    /**
     * Chooses the end image over the in-progress image, but only when the current step is the last
     * laid-out child.
     */
    private boolean mIsLastEnd = false;

    public AfterSaleProssItemDecoration(Context context, int prossIndex, boolean imgAloneFirst, boolean isLastEnd
    ) {
        mContext = context;
        mIndex = prossIndex;
        mCheckPaint = new Paint();
        mCheckPaint.setColor(mContext.getResources().getColor(R.color.color_f2_64_64));
        mDefaultPaint = new Paint();
        mDefaultPaint.setColor(mContext.getResources().getColor(R.color.color_d8_d8_d8));
        mBitmapDefault = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.loginstic_circl_fail_img);
        mBitmapChecked = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.loginstic_circl_checked_img);
        mBitmapIndex = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.loginstic_circl_index_img);
        mBitmapEnd = BitmapFactory.decodeResource(mContext.getResources(),
                R.mipmap.circl_checked_end_img);

        mBitmapDefaultWidth = mBitmapDefault.getWidth();
        mBitmapCheckedWidth = mBitmapChecked.getWidth();
        mBitmapIndexWidth = mBitmapIndex.getWidth();
        mBitmapEndWidth = mBitmapEnd.getWidth();

        //取大值，保持图片显示完整
        mBitmapWidth = mBitmapDefault.getWidth() >= mBitmapChecked.getWidth() ? mBitmapDefault.getWidth() : mBitmapChecked.getWidth();
        mBitmapWidth = mBitmapWidth >= mBitmapIndex.getWidth() ? mBitmapWidth : mBitmapIndex.getWidth();
        mBitmapWidth = mBitmapWidth >= mBitmapEnd.getWidth() ? mBitmapWidth : mBitmapEnd.getWidth();
        //取大值，保持图片显示完整
        mBitmapHeight = mBitmapDefault.getHeight() >= mBitmapChecked.getHeight() ? mBitmapDefault.getHeight() : mBitmapChecked.getHeight();
        mBitmapHeight = mBitmapHeight >= mBitmapIndex.getHeight() ? mBitmapHeight : mBitmapIndex.getHeight();
        mBitmapHeight = mBitmapHeight >= mBitmapEnd.getHeight() ? mBitmapHeight : mBitmapEnd.getHeight();

        mDivideHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.px2);


        mAloneFirst = imgAloneFirst;
        mIsLastEnd = isLastEnd;

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //直接从parent中循环获取子View进行绘制
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            if (i > 0) {//第一个元素之前没有左侧分割线
                float left = childView.getLeft();
                // The left bar runs from the child's left edge to mBitmapWidth short of its
                // centre; e.g. left 0, right 200, mBitmapWidth 30 gives a bar from 0 to 70, and
                // the right bar mirrors it from 130 to 200.
                float right = childView.getRight() - (childView.getRight() - childView.getLeft()) / 2 - mBitmapWidth;

                // Centres the bar on the band's middle using integer division; mBitmapHeight 25
                // and mDivideHeight 2 give top = childTop + 11 and bottom = childTop + 13.
                float top = childView.getTop() + mBitmapHeight / 2 - mDivideHeight / 2;
                float bottom = top + mDivideHeight;
                // The bar entering the current step is already checked while its outgoing bar
                // below stays default, so the line colour changes exactly at the current step.
                if (i <= mIndex) {
                    c.drawRect(left, top, right, bottom, mCheckPaint);//左侧分割线
                } else {
                    //非选中状态
                    c.drawRect(left, top, right, bottom, mDefaultPaint);
                }
            }
            if (i < childCount - 1) {//最后一个元素之后没有右侧分割线
                float left = childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 + mBitmapWidth;
                float right = childView.getRight();
                float top = childView.getTop() + mBitmapHeight / 2 - mDivideHeight / 2;
                float bottom = top + mDivideHeight;
                if (i >= mIndex) {
                    c.drawRect(left, top, right, bottom, mDefaultPaint);//非选中状态
                } else {
                    c.drawRect(left, top, right, bottom, mCheckPaint);//选中状态
                }
            }
            if (i < mIndex) {

                if (mAloneFirst) {
                    if (i == 0) {
                        // Each bitmap is centred across the child and lowered by half its height
                        // difference to the tallest image, so smaller images sit in the middle of
                        // the band.
                        c.drawBitmap(//选中状态
                                mBitmapChecked,
                                childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapCheckedWidth / 2,
                                childView.getTop() + (mBitmapHeight - mBitmapChecked.getHeight()) / 2,
                                mCheckPaint);
                    } else {
                        c.drawBitmap(//未选中状态
                                mBitmapDefault,
                                childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapDefaultWidth / 2,
                                childView.getTop() + (mBitmapHeight - mBitmapDefault.getHeight()) / 2,
                                mDefaultPaint);
                    }

                } else {

                    c.drawBitmap(//选中状态
                            mBitmapChecked,
                            childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapCheckedWidth / 2,
                            childView.getTop() + (mBitmapHeight - mBitmapChecked.getHeight()) / 2,
                            mCheckPaint);
                }

            } else if (i == mIndex) {//当前处理状态
                // The current step shows the in-progress image unless it is the last laid-out
                // child, where mIsLastEnd may switch it to the end image.
                if (i < (childCount - 1)) {
                    c.drawBitmap(//非最后一个节点 进行中
                            mBitmapIndex,
                            childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapIndexWidth / 2,
                            childView.getTop() + (mBitmapHeight - mBitmapIndex.getHeight()) / 2,
                            mCheckPaint);
                } else {

                    if (mIsLastEnd) {
                        c.drawBitmap(//最后一个节点 结束
                                mBitmapEnd,
                                childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapEndWidth / 2,
                                childView.getTop() + (mBitmapHeight - mBitmapEnd.getHeight()) / 2,
                                mCheckPaint);
                    } else {
                        //最后一个节点 还在进行中
                        c.drawBitmap(
                                mBitmapIndex,
                                childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapIndexWidth / 2,
                                childView.getTop() + (mBitmapHeight - mBitmapIndex.getHeight()) / 2,
                                mCheckPaint);
                    }

                }


            } else {
                //未到达的进行中节点
                c.drawBitmap(//未选中状态
                        mBitmapDefault,
                        childView.getLeft() + (childView.getRight() - childView.getLeft()) / 2 - mBitmapDefaultWidth / 2,
                        childView.getTop() + (mBitmapHeight - mBitmapDefault.getHeight()) / 2,
                        mDefaultPaint);
            }


        }
    }

}
