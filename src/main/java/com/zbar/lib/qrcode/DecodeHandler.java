package com.zbar.lib.qrcode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dtr.zbar.build.ZBarDecoder;
import com.quavorix.lovegomall.R;
import com.zbar.lib.ZbarManager;

/**
 * Runs on the looper of the thread that creates it, so decoding stays off the UI thread; the quit
 * message stops that looper.
 */
final class DecodeHandler extends Handler{
	ScanerCodeActivity activity = null;
	DecodeHandler(ScanerCodeActivity act){
		activity = act;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == R.id.decode) {
			decode((byte[])msg.obj,msg.arg1,msg.arg2);
		} else if (msg.what == R.id.quit) {
			Looper.myLooper().quit();
		}
	}
	
	/**
	 * Rotate the preview frame and decode it with both decoders, reporting
	 * the first result found back to the activity's handler.
	 * 
	 * @param data
	 *            The YUV preview frame.
	 * @param width
	 *            The width of the preview frame.
	 * @param height
	 *            The height of the preview frame.
	 */
	private void decode(byte[] data, int width, int height) {
		//翻转 长宽颠倒融合到一起
		byte[] rotatedData = new byte[data.length]; 
        // Rotates the frame 90 degrees clockwise: pixel (x, y) lands at row x, column height-1-y,
        // so a 640x480 frame becomes 480 wide and 640 high.
        for (int y = 0; y < height; y++) { 
            for (int x = 0; x < width; x++) 
            	rotatedData[x * height + height - y - 1] = data[x + y * width]; 
        }
        // Width and height are passed swapped because the rotated buffer has them exchanged.
        String result = new ZbarManager().decode(rotatedData, height, width,true,activity.getX(),activity.getY(), activity.getCropWidth(),activity.getCropHeight());
        String result1 = new ZBarDecoder().decodeRaw(rotatedData, height, width);
        if (result != null) {
        	if(activity.getHandler()!=null){
        		Message m = new Message();
            	m.obj = result;
            	// arg1 tells the receiver which decoder produced the text, 10001 here and 10002
            	// for the raw decoder.
            	m.arg1 = 10001;
    			m.what = R.id.decode_succeeded;
    			activity.getHandler().sendMessage(m);
			}
		}  else if (result1 != null) {
			if(activity.getHandler()!=null){
				Message m = new Message();
				m.obj = result1;
				m.arg1 = 10002;
				m.what = R.id.decode_succeeded;
				activity.getHandler().sendMessage(m);
			}
		} 
        else {
        	if (activity.getHandler() != null) {
				activity.getHandler().sendEmptyMessage(R.id.decode_failed);
			}
		}
	}
}
