// Stand-in for the zbar native decoder's JNI class ZbarManager (com.zbar.lib), a native library
// Maven Central does not serve. The decoding is handed on to the served zxing core.
package com.zbar.lib;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class ZbarManager {

    /**
     * Decodes a code in a grey (or YUV, grey plane first) frame of width x height; with isCrop only
     * in the cwidth x cheight rectangle at (x, y), clipped to the frame. Returns its text or null.
     */
    public String decode(byte[] data, int width, int height, boolean isCrop, int x, int y, int cwidth, int cheight) {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        int left = 0, top = 0, w = width, h = height;
        if (isCrop) {
            left = Math.max(0, Math.min(x, width - 1));
            top = Math.max(0, Math.min(y, height - 1));
            w = Math.min(cwidth, width - left);
            h = Math.min(cheight, height - top);
            if (w <= 0 || h <= 0) {
                return null;
            }
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
