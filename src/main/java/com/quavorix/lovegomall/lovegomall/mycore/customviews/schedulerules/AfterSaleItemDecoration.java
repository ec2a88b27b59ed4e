/*
 * Draws a step timeline over the RecyclerView's children: one node bitmap per item plus connecting
 * bars, with steps up to mIndex drawn in the "checked" style and the rest in the default style.
 * The constructor loads both bitmaps and the dimension resources once, and onDraw computes all
 * geometry from them. In horizontal mode the nodes sit in a row at each child's top and the bars
 * run through their middles. In vertical mode a thin bar runs down each child's left side, with
 * the node mVerticalTop below the child's top.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.schedulerules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavorix.lovegomall.R;

public class AfterSaleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Last reached step. Horizontally it is compared with the child index, vertically with the
     * adapter position.
     */
    private int mIndex = 0;
    private Context mContext;
    private Paint mCheckPaint, mDefaultPaint;
    private Bitmap mBitmapChecked, mBitmapDefault;
    /**
     * The larger of the two bitmap widths, so either node fits the same slot; for example, widths
     * 30 and 24 give 30.
     */
    private int mBitmapWidth;
    private int mBitmapHeight;
    private int mDivideHeight;
    /**
     * Distance from a child's top to its node's vertical centre in vertical mode.
     */
    private int mVerticalTop;
    private int mOrientation = OrientationHelper.HORIZONTAL;//0横向1竖向
    private boolean mAloneFirst = false;//是否第一个子项单独使用选中图标

    public AfterSaleItemDecoration(Context context, int index, int orientation, boolean aloneFirst) {
        mContext = context;
        mIndex = index;
        mCheckPaint = new Paint();
        mCheckPaint.setColor(context.getResources().getColor(R.color.color_f2_64_64));
        mDefaultPaint = new Paint();
        mDefaultPaint.setColor(context.getResources().getColor(R.color.color_f2_64_64));

        mBitmapDefault = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.aftersale_logist_circle_img);
        mBitmapChecked = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.aftersale_logist_circle_img);

        int bitmapWidth1 = mBitmapDefault.getWidth() >= mBitmapChecked.getWidth() ? mBitmapDefault.getWidth() : mBitmapChecked.getWidth();
        int bitmapHeight1 = mBitmapDefault.getHeight() >= mBitmapChecked.getHeight() ? mBitmapDefault.getHeight() : mBitmapChecked.getHeight();

        mBitmapWidth = bitmapWidth1;
        mBitmapHeight = bitmapHeight1;
        mDivideHeight = context.getResources().getDimensionPixelOffset(R.dimen.px3);
        mVerticalTop = context.getResources().getDimensionPixelOffset(R.dimen.px65);

        mAloneFirst = aloneFirst;
        // Any other orientation value is ignored, and the horizontal default stays.
        if (orientation == OrientationHelper.HORIZONTAL || orientation == OrientationHelper.VERTICAL)
            mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Only attached children are counted. In the horizontal branch i is therefore a position
        // among visible views; the vertical branch reads each child's adapter position.
        int count = parent.getChildCount();// 获取RecyclerView控件中子view的数量
        if (mOrientation == OrientationHelper.HORIZONTAL) {// 横向
            for (int i = 0; i < count; i++) {// 遍历数据
                View view = parent.getChildAt(i);// 获取每条item的view
                if (i > 0) {//每个item前边的划线
                    float left = view.getLeft();
                    // The incoming bar runs from the child's left edge to the node centre. For
                    // example, with left 0, right 200 and bitmap width 30, right = 200 - 100 + 15
                    // = 115.
                    float right = (view.getRight() - ((view.getRight() - view.getLeft()) / 2)) + mBitmapWidth / 2;
                    // Centres the bar on the node row. With mBitmapHeight 30 and mDivideHeight 3,
                    // top = viewTop + 15 - 1 and bottom = viewTop + 17.
                    float top = view.getTop() + (mBitmapHeight / 2) - (mDivideHeight / 2);
                    float bottom = top + mDivideHeight;
                    if (i <= mIndex) {
                        canvas.drawRect(left, top, right, bottom, mCheckPaint);
                    } else {
                        canvas.drawRect(left, top, right, bottom, mDefaultPaint);
                    }
                }

                if (i < count - 1) {//每个item后边的划线
                    // The outgoing bar starts at the node centre (0 + 100 + 15 = 115 in the
                    // example above) and reaches the child's right edge, where it meets the next
                    // child's incoming bar.
                    float left = view.getLeft() + ((view.getRight() - view.getLeft()) / 2) + mBitmapWidth / 2;
                    float right = view.getRight();
                    float top = view.getTop() + (mBitmapHeight / 2) - (mDivideHeight / 2);
                    float bottom = top + mDivideHeight;
                    // The bar leaving step i is checked only when i < mIndex, so the bar after the
                    // last reached step uses the default paint.
                    if (i >= mIndex) {
                        canvas.drawRect(left, top, right, bottom, mDefaultPaint);
                    } else {
                        canvas.drawRect(left, top, right, bottom, mCheckPaint);
                    }
                }

                if (i <= mIndex) {//选中的图标
                    if (mAloneFirst) {//第一个子项单独使用选中图标
                        if (i == 0) {
                            // The node's left edge sits at the child's centre. The vertical offset
                            // centres a shorter bitmap inside the mBitmapHeight row.
                            canvas.drawBitmap(mBitmapChecked, view.getLeft() + ((view.getRight() - view.getLeft()) / 2), view.getTop() + (mBitmapHeight - mBitmapChecked.getHeight()) / 2, mCheckPaint);//第一个的bitmap
                        } else {
                            canvas.drawBitmap(mBitmapDefault, view.getLeft() + ((view.getRight() - view.getLeft()) / 2), view.getTop() + (mBitmapHeight - mBitmapDefault.getHeight()) / 2, mDefaultPaint);//除了第一个的bitmap
                        }
                    } else {//选中的bitmap
                        canvas.drawBitmap(mBitmapChecked, view.getLeft() + ((view.getRight() - view.getLeft()) / 2), view.getTop() + (mBitmapHeight - mBitmapChecked.getHeight()) / 2, mCheckPaint);
                    }
                } else {//没选中的图标
                    canvas.drawBitmap(mBitmapDefault, view.getLeft() + ((view.getRight() - view.getLeft()) / 2), view.getTop() + (mBitmapHeight - mBitmapDefault.getHeight()) / 2, mDefaultPaint);
                }
            }
        } else {
            for (int j = 0; j < count; j++) {// 遍历数据
                View view = parent.getChildAt(j);// 获取每条item的view
                // Uses the adapter position, so steps keep their colours as children scroll and
                // are recycled.
                int i = parent.getChildAdapterPosition(view);
                if (i > 0) {//每个item前边的划线,i-1至i的线
                    // The bar's x position is 2/5 of the node width minus half the bar thickness.
                    // With width 30 and thickness 3, left = viewLeft + 12 - 1 and right = viewLeft
                    // + 14.
                    float left = view.getLeft() + (mBitmapWidth * 2) / 5 - (mDivideHeight / 2);
                    float right = left + mDivideHeight;
                    float top = view.getTop() + 0;
                    // The incoming bar stops at the node's top edge; with mVerticalTop 65 and
                    // height 30, bottom = top + 50.
                    float bottom = top + mVerticalTop - (mBitmapHeight / 2);
                    if (i <= mIndex) {
                        canvas.drawRect(left, top, right, bottom, mCheckPaint);
                    } else {
                        canvas.drawRect(left, top, right, bottom, mDefaultPaint);
                    }
                }

                // The last item in the adapter (state.getItemCount() - 1) gets no outgoing bar,
                // even when more children are attached.
                if (i < state.getItemCount() - 1) {//每个item后边的划线，i+1至i的线
                    float left = view.getLeft() + (mBitmapWidth * 2) / 5 - (mDivideHeight / 2);
                    float right = left + mDivideHeight;
                    // The outgoing bar starts at the node's bottom edge (65 + 15 = 80 below the
                    // child's top) and runs to the child's bottom.
                    float top = view.getTop() + mVerticalTop + (mBitmapHeight / 2);
                    float bottom = view.getBottom();
                    if (i < mIndex) {
                        canvas.drawRect(left, top, right, bottom, mCheckPaint);
                    } else {
                        canvas.drawRect(left, top, right, bottom, mDefaultPaint);
                    }
                }

                if (i <= mIndex) {//选中的图标
                    if (mAloneFirst) {//第一个子项单独使用选中图标
                        if (i == 0) {
                            // Centred horizontally in the mBitmapWidth slot, with its vertical
                            // centre at mVerticalTop.
                            canvas.drawBitmap(mBitmapChecked, view.getLeft() + (mBitmapWidth - mBitmapChecked.getWidth()) / 2, view.getTop() + mVerticalTop - (mBitmapChecked.getHeight() / 2), mCheckPaint);//第一个的bitmap

                        } else {
                            canvas.drawBitmap(mBitmapDefault, view.getLeft() + (mBitmapWidth - mBitmapDefault.getWidth()) / 2, view.getTop() + mVerticalTop - (mBitmapDefault.getHeight() / 2), mDefaultPaint);//除了第一个的bitmap
                        }
                    } else {
                        canvas.drawBitmap(mBitmapChecked, view.getLeft() + (mBitmapWidth - mBitmapChecked.getWidth()) / 2, view.getTop() + mVerticalTop - (mBitmapChecked.getHeight() / 2), mCheckPaint);//选中的bitmap

                    }
                } else {//没选中的图标
                    canvas.drawBitmap(mBitmapDefault, view.getLeft() + (mBitmapWidth - mBitmapDefault.getWidth()) / 2, view.getTop() + mVerticalTop - (mBitmapDefault.getHeight() / 2), mDefaultPaint);

                }
            }
        }
    }
}
