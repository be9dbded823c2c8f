/*
 * Makes a ZXingScannerView the whole content and asks for the camera permission in onCreate if it
 * is not yet granted. The camera runs only between onResume and onPause, and the result handler is
 * set again on each resume. The first decoded code ends the screen with RESULT_OK and carries the
 * code's text.
 */
package com.by.yuquan.app.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.by.yuquan.app.base.BaseActivity;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a QR code with the camera; the code's text goes back to the caller as extra "result".
 */
public class ScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The permission result is not handled here; the camera starts in onResume, which runs
            // again once the permission dialog closes.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, before the camera starts, so decoded results reach handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the camera whenever the screen leaves the foreground.
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // The caller reads the text from extra result. Leaving by back instead keeps the default
        // RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
        finish();
    }
}
