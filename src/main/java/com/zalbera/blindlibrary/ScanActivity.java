/*
 * Runs the camera scanner from onStart to onStop and returns the first decoded text. onCreate
 * binds the view; each onStart starts scanning and each onStop stops the camera, so coming back to
 * the screen scans again. onDestroy releases the view and then unbinds. A successful scan sets
 * RESULT_OK and finishes.
 */
package com.zalbera.blindlibrary;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

/**
 * Scans a QR code with the camera and hands its text back as the "result" extra.
 */
public class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate {
    // Bound by the committed ScanActivity_ViewBinding.
    ZBarView scanView;

    /**
     * Kept so that the binding can be released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        unbinder = ButterKnife.bind(this);
        scanView.setDelegate(this);
        // The answer is not awaited here; onStart starts the camera right after this call.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        scanView.startCamera();
        scanView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Stopped here to match the start in onStart, so the camera is not held while the screen
        // is hidden.
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Released before unbinding, while scanView still refers to the view.
        scanView.onDestroy();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // A caller that started this screen for a result reads the text from the "result" extra.
        setResult(RESULT_OK, new Intent().putExtra("result", result));
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only shows a short message; the screen stays open.
        Toast.makeText(this, "打开相机出错", Toast.LENGTH_SHORT).show();
    }
}
