/*
 * A VideoView whose measured size depends on the screen orientation. In landscape the height is
 * derived from the width at a 16:9 ratio. In portrait it takes whatever width and height the
 * parent's measure specs give. Both constructors go through init, which keeps the context that
 * onMeasure later reads the current orientation from.
 */
package com.quavorix.lovegomall.lovegomall.mycore.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Display;
import android.widget.VideoView;

public class HMCustomVideoView extends VideoView {
	private int width;
	private int height;
	private Context context;
	/**
	 * Casts the context to Activity, so the view must be created with an Activity context, or
	 * construction throws ClassCastException.
	 */
	private void init(Context context) {
		this.context=context;
		Display currentDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
		width = currentDisplay.getWidth();
		height = currentDisplay.getHeight();
	}

	public HMCustomVideoView(Context context) {
		super(context);
		init(context);
	}

	public HMCustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(context.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
			// landscape: keep a 16:9 ratio based on the width
			int widthSize=0;
			widthSize=getDefaultSize(widthSize,widthMeasureSpec);
			// Integer division truncates the height: a 1000 px width gives 9000 / 16 = 562 px, and
			// a 1920 px width gives exactly 1080 px.
			setMeasuredDimension(widthSize, widthSize*9/16);
		}else{
			int widthSize=0;
			// With a default of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST,
			// and 0 for UNSPECIFIED.
			widthSize=getDefaultSize(widthSize,widthMeasureSpec);
			int heightSize=0;
			heightSize=getDefaultSize(heightSize,heightMeasureSpec);
			setMeasuredDimension(widthSize,heightSize);
		}
	}
}
