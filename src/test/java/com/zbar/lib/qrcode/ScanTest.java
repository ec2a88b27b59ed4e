package com.zbar.lib.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quavorix.lovegomall.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/** The scanner: preview frames (the camera is a device: Robolectric's camera hands them over) decoded on the decode thread. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** A grey preview frame (width x height, YUV with its grey plane first) with a QR code of {@code text} in the middle. */
    private static byte[] frameWithCode(String text, int width, int height) throws Exception {
        // The buffer is sized as NV21: width*height grey bytes, then half as many for colour, e.g.
        // 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 200);
        // The frame must be at least 200 pixels each way, or left or top goes negative and rows
        // spill out of the grey plane.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int left = (width - 200) / 2;
        int top = (height - 200) / 2;
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Only the grey plane is written: dark modules become 0 and light ones 255, so the
                // code stands out from the 200 background.
                frame[(top + y) * width + left + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    private static ActivityController<ScanerCodeActivity> open() {
        return Robolectric.buildActivity(ScanerCodeActivity.class).setup();
    }

    @Test
    public void aFrameWithACodeGivesItsTextBack() throws Exception {
        ActivityController<ScanerCodeActivity> controller = open();
        ScanerCodeActivity activity = controller.get();
        assertNotNull("camera opened", activity.camera);
        Camera.Size size = activity.camera.getParameters().getPreviewSize();

        ShadowCamera camera = shadowOf(activity.camera);
        camera.invokePreviewCallback(frameWithCode("https://m.mall.example/p/5001", size.width, size.height));

        // Decoding runs on the decode thread, so the result only shows up after the main looper
        // has run what it posts back.
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://m.mall.example/p/5001", shadowOf(activity).getResultIntent().getStringExtra("result"));
        // the code lay in the middle, inside the scan frame that ZbarManager reads
        assertTrue(activity.getCropWidth() > 200 && activity.getX() < (size.height - 200) / 2);
    }

    @Test
    public void aFrameWithoutACodeAsksForTheNextFrame() throws Exception {
        ActivityController<ScanerCodeActivity> controller = open();
        ScanerCodeActivity activity = controller.get();
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        // A flat 128 has no edges, so no code can be found in it.
        Arrays.fill(blank, (byte) 128);

        shadowOf(activity.camera).invokePreviewCallback(blank);
        // the decode thread fails; the activity asks for another frame, which then carries a code
        Thread.sleep(300);
        TestSupport.idleUntil(() -> true);
        assertTrue(!activity.isFinishing());
        shadowOf(activity.camera).invokePreviewCallback(frameWithCode("LG-COUPON-2018", size.width, size.height));
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals("LG-COUPON-2018", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aCodeOutsideTheScanFrameIsFoundInTheWholeFrame() throws Exception {
        ScanerCodeActivity activity = open().get();
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        ShadowCamera camera = shadowOf(activity.camera);
        // the frame is turned a quarter (its rows are the camera's columns): the code goes above the scan frame
        int side = 120;
        BitMatrix code = new QRCodeWriter().encode("LG-SHOP-77", BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 200);
        // This centres the code across the turned frame, whose width is the camera's height.
        int left = (size.height - side) / 2;
        for (int row = 0; row < side; row++) {
            for (int col = 0; col < side; col++) {
                // turned-frame pixel (left + col, 5 + row) is camera pixel (5 + row, height - 1 - left - col)
                frame[(size.height - 1 - left - col) * size.width + 5 + row] = (byte) (code.get(col, row) ? 0 : 255);
            }
        }
        camera.invokePreviewCallback(frame);
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals("LG-SHOP-77", shadowOf(activity).getResultIntent().getStringExtra("result"));
        // The turned code covers rows 5 to 124, so the scan frame must start below row 125.
        assertTrue("the code lay outside the scan frame: " + activity.getY(), activity.getCropHeight() > 0 && activity.getY() > 5 + side);
    }
}
