/*
 * Draws a horizontally scrollable line chart on a canvas. Each value becomes a point whose height
 * is its weight times the plot height, and the points are joined into a line path and an optional
 * gradient-filled area, along with x labels, y labels and dashed grid lines. setData copies the
 * data, gets y labels from ColumeXYDataHandler and rebuilds the paths. onSizeChanged also rebuilds
 * them, because point positions depend on the view's width and height. Drags shift points, paths
 * and x labels by mOffset, clamped at both ends, and a release near a point selects it and
 * notifies the listener.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.linechart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.quavorix.lovegomall.R;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.ColumeXYBean;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.ColumeXYDataHandler;
import com.quavorix.lovegomall.lovegomall.mycore.customviews.chartview.histogram.LGColumeYCoorBean;

import java.util.ArrayList;

public class LGLineChartView extends View {
    // 数据
    private ArrayList<ColumeXYBean> mData = new ArrayList<>();
    private ArrayList<LGColumeYCoorBean> columeYCoorBeanList = new ArrayList<>();
    /**
     * Points in the translated canvas frame, where y = 0 is the x axis and up is negative y;
     * rebuilt by parseData.
     */
    private ArrayList<PointF> mDataPointFs = new ArrayList<>();
    // 画笔
    Paint mPathPaint, mPathFillPaint, mPointPaint, mPaintCoord, mXPaint, mSelectedPaint, mDashPaint;
    // 线条颜色
    private int mLineColor;
    // Padding
    private float mPadding;
    // 宽高
    private float mHeight;
    // X轴间距
    private float mXItemWidth;
    // 点和选中点的半径
    private float mPointRadius;
    // 数据Path
    private Path mPath = new Path();
    /**
     * Closed area under the line, drawn with the vertical gradient when isFill is set.
     */
    private Path mFillPath = new Path();
    // 临时Path
    private Path mTempPath = new Path();

    // 是否填充
    private boolean isFill;
    // 是否展示坐标系
    private boolean isDrawXY;
    // 屏幕可展示的数据个数，滚动判断
    private int mScreenCount;
    // X labe
    private float mXTextSize;
    private int mXTextColor;

    private int mMax;

    private float mWidth;
    /**
     * Horizontal scroll shift in pixels: 0 at the left end and negative when scrolled toward later
     * points.
     */
    private float mOffset;
    /**
     * Touch x that the next drag step is measured from.
     */
    private float downX = 0;
    // 选中点
    private int mSelectedPoint = -1;
    // 字体Rect
    private Rect mRect = new Rect();

    OnLineViewListener mOnLineViewListener;

    Context mContext;

    public LGLineChartView(Context context) {
        this(context, null);
    }

    public LGLineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LGLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 关闭硬件加速，使用软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setFocusable(true);
        setClickable(true);
        mContext = context;
        // mContext is assigned before this point because dip2px, which supplies the default sizes
        // below, reads it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineView, defStyleAttr, 0);
        mPadding = ta.getDimension(R.styleable.LineView_kpLineView_padding, dip2px(30));
        mPointRadius = ta.getDimension(R.styleable.LineView_kpLineView_point_radius, dip2px(3));
        mLineColor = ta.getColor(R.styleable.LineView_kpLineView_lineColor, Color.parseColor("#f56e4f"));
        isFill = ta.getBoolean(R.styleable.LineView_kpLineView_isFill, true);
        isDrawXY = ta.getBoolean(R.styleable.LineView_kpLineView_isDrawXY, true);
        mScreenCount = ta.getInteger(R.styleable.LineView_kpLineView_screenCount, 7);
        // The attribute counts visible points; subtracting one makes mXItemWidth = width /
        // (mScreenCount + 1) split the width into that many slots. The default 7 becomes 6, giving
        // width / 7.
        mScreenCount -= 1;
        mXTextSize = ta.getDimension(R.styleable.LineView_kpLineView_xTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, mContext.getResources().getDisplayMetrics()));
        mXTextColor = ta.getColor(R.styleable.LineView_kpLineView_xTextColor, Color.parseColor("#A2A2A2"));
        mMax = ta.getInteger(R.styleable.LineView_kpLineView_max, 100);

        ta.recycle();

        mPaintCoord = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintCoord.setColor(Color.GRAY);

        mXPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mXPaint.setColor(mXTextColor);
        mXPaint.setTextAlign(Align.CENTER);
        mXPaint.setTextSize(mXTextSize);

        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setStyle(Style.STROKE);
        mPointPaint.setStrokeWidth(dip2px(1));
        mPointPaint.setColor(mLineColor);

        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setStyle(Style.STROKE);
        mPathPaint.setStrokeWidth(dip2px(1));
        mPathPaint.setColor(mLineColor);

        mPathFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathFillPaint.setStyle(Style.FILL);
        mPathFillPaint.setColor(mLineColor);

        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setStyle(Style.FILL);
        mSelectedPaint.setColor(Color.GREEN);


        mDashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDashPaint.setColor(mXTextColor);
        mDashPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 5 px on and 5 px off, starting 1 px into the pattern.
        PathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        mDashPaint.setPathEffect(effects);
    }

    /**
     * 处理数据
     */
    private void parseData() {
        // Point i sits at the centre of slot i, x = (i+1)·w − w/2, which is also w/2 for i = 0; y
        // is −(mHeight − mPadding)·weight. Example: w = 100, mHeight 330, mPadding 30, weight 0.5
        // puts point 1 at (150, −150).
        mDataPointFs.clear();
        for (int i = 0; i < mData.size(); i++) {
            float higth = (mHeight - mPadding) * mData.get(i).getColumeWeight();
            if (i == 0) {
                mDataPointFs.add(new PointF((i + 1) * mXItemWidth / 2, -higth));
            } else {
                mDataPointFs.add(new PointF((i + 1) * mXItemWidth - mXItemWidth / 2, -higth));
            }
        }
        mPath.reset();
        for (int i = 0; i < mDataPointFs.size(); i++) {
            if (i == 0) {
                mPath.moveTo(mDataPointFs.get(i).x, mDataPointFs.get(i).y);
            } else {
                mPath.lineTo(mDataPointFs.get(i).x, mDataPointFs.get(i).y);
            }
        }
        mFillPath.reset();
        // With no points the fill path is left empty and nothing more is built.
        if (null == mDataPointFs || mDataPointFs.size() <= 0) return;
        // Starts at the first point, appends the line, drops to the axis under the last point,
        // runs back under the first point and closes.
        mFillPath.moveTo(mDataPointFs.get(0).x, mDataPointFs.get(0).y);
        mFillPath.addPath(mPath);
        mFillPath.lineTo(mDataPointFs.get(mDataPointFs.size() - 1).x, 0);
        mFillPath.lineTo(mDataPointFs.get(0).x, 0);
        mFillPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // The default width is the screen width in pixels.
            width = getScreenWidth();
        }

        // Any height spec other than EXACTLY falls back to 300 dp.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = dip2px(300);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // The width is split into mScreenCount + 1 slots, one per visible point.
        mXItemWidth = mWidth / (mScreenCount + 1);
        // mRect is measured from a sample holding Latin and CJK glyphs; its height sets the label
        // band under the axis in onDraw and checkClickPoint.
        mXPaint.getTextBounds("text测试", 0, "text测试".length(), mRect);
        //渐变
        Shader mShader = new LinearGradient(0, -mHeight, 0, 0, mLineColor, 0, Shader.TileMode.CLAMP);
        // In the translated frame the gradient runs from mLineColor at y = −mHeight to fully
        // transparent at the axis.
        mPathFillPaint.setShader(mShader);
        // Points depend on mXItemWidth and mHeight, so they are rebuilt for the new size.
        parseData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Moves the origin to the x axis, mPadding in from the left and half the padding plus the
        // label height above the bottom; everything below uses negative y for up.
        canvas.translate(mPadding, mHeight - mPadding / 2 - mRect.height());
        if (isDrawXY) {
            //画坐标系
            canvas.drawLine(0, 0, mWidth - mPadding, 0, mPaintCoord);
            canvas.drawLine(0, 0, 0, -(mHeight - mPadding), mPaintCoord);
            // These two short strokes form an arrowhead at the top of the y axis.
            canvas.drawLine(-mPadding / 6, -(mHeight - mPadding) + mPadding / 6, 0, -(mHeight - mPadding), mPaintCoord);
            canvas.drawLine(mPadding / 6, -(mHeight - mPadding) + mPadding / 6, 0, -(mHeight - mPadding), mPaintCoord);
            mXPaint.setColor(mXTextColor);
            // X labels use the same slot-centre formula as parseData plus mOffset, so they scroll
            // with the points.
            for (int i = 0; i < mData.size(); i++) {
                if (i == 0) {
                    canvas.drawText(mData.get(i).getColumeName(), mXItemWidth * (i + 1) / 2 + mOffset, mRect.height(), mXPaint);
                } else {
                    canvas.drawText(mData.get(i).getColumeName(), mXItemWidth * (i + 1) - mXItemWidth / 2 + mOffset, mRect.height(), mXPaint);
                }
            }
            for (int i = 0; i < columeYCoorBeanList.size(); i++) {
                // Label i sits at −i·(mHeight − textH/2 − mPadding)/n and grid line i at
                // −i·(mHeight − mPadding)/n. With n = 5, mHeight 330 and mPadding 30, grid lines
                // fall every 60 px from the axis upward, and none is drawn at the top.
                canvas.drawText(columeYCoorBeanList.get(i).getyCoorLabel(), -mPadding / 4 - mRect.height(), -i * (mHeight - mRect.height() / 2 - mPadding) / columeYCoorBeanList.size(), mXPaint);
                Path path = new Path();
                path.moveTo(0, -i * (mHeight - mPadding) / columeYCoorBeanList.size());
                path.lineTo(mWidth - mPadding / 2, -i * (mHeight - mPadding) / columeYCoorBeanList.size());
                canvas.drawPath(path, mDashPaint);
            }
        }

        // Offsets into mTempPath so mPath itself keeps unshifted coordinates for the next frame.
        mPath.offset(mOffset, 0, mTempPath);
        canvas.drawPath(mTempPath, mPathPaint);
        if (isFill) {
            mFillPath.offset(mOffset, 0, mTempPath);
            canvas.drawPath(mTempPath, mPathFillPaint);
        }

        // Each point is drawn as a line-coloured ring with a white centre of radius minus half the
        // stroke, which hides the line inside it. The selected point also gets dark value text, a
        // solid dot and a translucent halo of twice the radius. Values are cast to int, so they
        // are truncated.
        for (int i = 0; i < mDataPointFs.size(); i++) {
            canvas.drawCircle(mDataPointFs.get(i).x + mOffset, mDataPointFs.get(i).y, mPointRadius, mPointPaint);
            mSelectedPaint.setColor(Color.WHITE);
            canvas.drawCircle(mDataPointFs.get(i).x + mOffset, mDataPointFs.get(i).y, mPointRadius - mPointPaint.getStrokeWidth() / 2, mSelectedPaint);
            if (mSelectedPoint == i) {
                mXPaint.setColor(Color.parseColor("#343434"));
                canvas.drawText(String.valueOf((int) mData.get(i).getColumeValue()), mDataPointFs.get(i).x + mOffset, mDataPointFs.get(i).y - dip2px(10), mXPaint);
                mSelectedPaint.setColor(mLineColor);
                canvas.drawCircle(mDataPointFs.get(i).x + mOffset, mDataPointFs.get(i).y, mPointRadius, mSelectedPaint);
                mSelectedPaint.setColor(Color.parseColor("#80f56e4f"));
                canvas.drawCircle(mDataPointFs.get(i).x + mOffset, mDataPointFs.get(i).y, mPointRadius * 2, mSelectedPaint);
            } else {
                mXPaint.setColor(mXTextColor);
                canvas.drawText(String.valueOf((int) mData.get(i).getColumeValue()), mDataPointFs.get(i).x + mOffset, mDataPointFs.get(i).y - dip2px(10), mXPaint);
            }
        }
    }

    private int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Rounds half up: 3 dp at density 2.75 gives 8.25 + 0.5, which truncates to 8.
        return (int) (dpValue * scale + 0.5f);
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        return width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no points the gesture is not consumed.
        if (null == mDataPointFs || mDataPointFs.size() <= 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // Steps under 5 px are ignored without moving downX, so slow movement builds up
                // until it passes 5 px.
                if (Math.abs(x - downX) < 5) break;

                mOffset += x - downX;
                // A left drag stops once the last point is within mWidth − 2·mPadding, snapping to
                // −(n − mScreenCount − 1)·w, or to 0 when all points fit. With n = 10,
                // mScreenCount 6 and w = 100, that is −300.
                if (x < downX && (mDataPointFs.get(mDataPointFs.size() - 1).x + mOffset <= mWidth - mPadding * 2)) {
                    if (mData.size() <= mScreenCount) {
                        mOffset = 0;
                    } else {
                        mOffset = -(mData.size() - mScreenCount - 1) * mXItemWidth;
                    }
                }
                // A right drag snaps back to 0 once the first point would reach the axis or pass
                // it.
                if (x > downX && (mDataPointFs.get(0).x + mOffset) >= 0) {
                    mOffset = 0;
                }
                downX = x;
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                // The hit test runs on every release, including the end of a drag.
                checkClickPoint(event.getX(), event.getY());
                postInvalidate();
                if (mOnLineViewListener != null) {
                    // Exact float comparison matches here because clamping assigns these same
                    // expressions.
                    if (mOffset == 0) {
                        mOnLineViewListener.onScrollMaxLeft();
                    } else if (mOffset == -(mData.size() - mScreenCount - 1) * mXItemWidth) {
                        mOnLineViewListener.onScrollMaxRight();
                    }
                }
                break;
        }
        // For a view made clickable in the constructor, super consumes the event.
        return super.onTouchEvent(event);
    }

    /**
     * 判断点击位置是否落在某个数据点附近，是则选中该点
     *
     * @param x 点击的x坐标
     * @param y 点击的y坐标
     */
    private void checkClickPoint(float x, float y) {
        // Converts view coordinates into the translated frame used by onDraw. A point is hit when
        // the touch is within 6 radii of it on both axes, and the lowest matching index wins.
        x = x - mPadding;
        y = y - (mHeight - mPadding / 2 - mRect.height());
        for (int i = 0; i < mDataPointFs.size(); i++) {
            if (Math.abs(x - (mDataPointFs.get(i).x + mOffset)) < mPointRadius * 6 && Math.abs(y - mDataPointFs.get(i).y) < mPointRadius * 6) {
                if (mOnLineViewListener != null) {
                    mOnLineViewListener.onPointClickListener(i);
                }
                mSelectedPoint = i;
                break;
            }
        }
    }

    /**
     * One listener serves point clicks and both scroll-edge events.
     */
    public void setOnPointClickListener(OnLineViewListener listener) {
        this.mOnLineViewListener = listener;
    }

    public interface OnLineViewListener {
        void onPointClickListener(int index);

        void onScrollMaxRight();

        void onScrollMaxLeft();
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(ArrayList<ColumeXYBean> data) {
        // Copies the items into mData, resets scrolling to the left end and keeps the current
        // selection index.
        mData.clear();
        mData.addAll(data);
        mOffset = 0;
        // Y labels are derived from the same data by ColumeXYDataHandler.
        ArrayList<LGColumeYCoorBean> columeYCoorBeanList = ColumeXYDataHandler.calculateXYData(data);
        this.columeYCoorBeanList.clear();
        this.columeYCoorBeanList.addAll(columeYCoorBeanList);
        // Before layout, mHeight and mXItemWidth are 0, so the points sit at the origin until
        // onSizeChanged reruns parseData.
        parseData();
        postInvalidate();
    }

    /**
     * 设置可展示的数据个数 默认7个
     *
     * @param count
     */
    public void setScreenCount(int count) {
        // Stores count as given, without the −1 the constructor applies; mXItemWidth changes only
        // on the next size change.
        this.mScreenCount = count;
    }

    /**
     * Only stored; it affects the next draw and the next parseData, with no redraw triggered here.
     */
    public void setPadding(float padding) {
        this.mPadding = padding;
    }

    public void setMax(int max) {
        this.mMax = max;
    }

    public void setFill(boolean isFill) {
        this.isFill = isFill;
    }

    public void setDrawXY(boolean isDrawXY) {
        this.isDrawXY = isDrawXY;
    }

    /**
     * Only stored; mXPaint got its text size in the constructor and is not resized here.
     */
    public void setXTextSize(float textSize) {
        this.mXTextSize = textSize;
    }

    /**
     * onDraw reapplies mXTextColor to mXPaint on each frame, so label colour follows on the next
     * redraw.
     */
    public void setXTextColor(int textColor) {
        this.mXTextColor = textColor;
    }


    /**
     * Highlighted on the next draw, with no redraw triggered here; −1 or an out-of-range index
     * matches no point.
     */
    public void setSelectedPoint(int index) {
        mSelectedPoint = index;
    }
}
