/*
 * Stand-in for BGA QRCode's QRCodeView (not served by any registry here). The camera is a device this
 * machine doesn't have: its frame is the picture file camera_frame.png in the device's Pictures folder.
 * While spotting, the view reads that frame every half second and decodes the QR code in it with ZXing.
 */
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

public abstract class QRCodeView extends RelativeLayout {
    private static final long FRAME_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate mDelegate;
    private boolean cameraOpen;
    private boolean spotting;

    private final Runnable readFrame = new Runnable() {
        @Override
        public void run() {
            if (!spotting || !cameraOpen) {
                return;
            }
            String result = decodeFrame(getFrameFile());
            if (result != null) {
                spotting = false;
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            } else {
                handler.postDelayed(this, FRAME_INTERVAL);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** The picture that stands in for the camera's frame. */
    public static File getFrameFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "camera_frame.png");
    }

    public void startCamera() {
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    public void startSpot() {
        spotting = true;
        handler.removeCallbacks(readFrame);
        handler.post(readFrame);
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        spotting = false;
        handler.removeCallbacks(readFrame);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** The text of the QR code in the picture, or null when there is none. */
    static String decodeFrame(File frame) {
        if (!frame.isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(frame.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(image).getText();
        } catch (Exception e) {
            return null;
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
