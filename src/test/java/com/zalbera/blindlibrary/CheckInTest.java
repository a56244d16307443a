/*
 * Checks in to an event by scanning a QR code, covering the login prompt when logged out, a
 * successful scan and an unsupported code. showCamera renders a QR image and writes it to
 * QRCodeView's frame file before each tap, and checkIns reads the count from the backend the app
 * talks to. The count is compared against a value taken before the scan, so earlier tests on the
 * shared server don't matter.
 */
package com.zalbera.blindlibrary;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalbera.blindlibrary.register.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckInTest {

    /** What the camera sees: a QR code holding the text. */
    private static void showCamera(String text) throws Exception {
        // Each module of the 300×300 matrix maps to one pixel: set modules black, the rest white.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The scan is taken from this file, so it must be written before the check-in tap.
        File file = QRCodeView.getFrameFile();
        // Creates the folder if it is not there yet, since FileOutputStream would otherwise throw
        // FileNotFoundException.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static int checkIns(int eventId) {
        // AppTestRunner keeps the standin.server package out of the sandbox, so this reaches the
        // same server instance the app's requests hit.
        return StandInServer.start().backend().checkIns(5, eventId);
    }

    @Test
    public void scanningAnEventCodeChecksIn() throws Exception {
        AppHost host = new AppHost();
        MainActivity main = host.home();
        // The check-in button sits in the first tab's view.
        View checkIn = main.fragList.get(0).getView().findViewById(R.id.left_layout);

        // Logged out, check-in asks for login.
        host.tap(checkIn);
        assertTrue(host.runUntil(() -> host.top() instanceof LoginActivity, 5000));
        host.login("13800000005", "pass5");
        assertTrue(host.runUntil(() -> host.top() == main, 5000));

        // The user has let the app use the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Taken before scanning so the check below is an exact +1 whatever earlier tests left
        // behind.
        int before = checkIns(303);
        showCamera("{\"id\":303}");
        host.tap(checkIn);
        assertTrue(host.runUntil(() -> host.top() == main && "签到成功：无障碍电影讲述志愿活动".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(before + 1, checkIns(303));

        // A code that isn't an event's.
        showCamera("https://example.com/not-an-event");
        host.tap(checkIn);
        assertTrue(host.runUntil(() -> host.top() == main && "不支持的二维码".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A code the app rejects must leave the count unchanged.
        assertEquals(before + 1, checkIns(303));
    }
}
