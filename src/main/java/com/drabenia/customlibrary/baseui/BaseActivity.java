/*
 * Runs every screen through one fixed start-up order in onCreate, calling the subclass hooks in
 * turn: layout id, view injection, extras, the optional enter animation, the permission request,
 * and last initViewsAndEvents. Because injection comes before initViewsAndEvents, the annotated
 * fields are already bound when the screen sets itself up. The loading dialog is made the first
 * time it is shown and then reused.
 */
package com.drabenia.customlibrary.baseui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: sets the layout, injects the xUtils views and events, hands on the
 * extras, asks for the screen's permissions, then lets the screen set itself up.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Sent with the permission request; the result callback gets the same code back, so it can
     * tell this request apart from others.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x100;

    /**
     * onCreate only picks out FADE; every other value gets the slide-in-left and slide-out-right
     * pair of animations.
     */
    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    /**
     * Null until the first showLoadingDialog call, then kept for the life of the activity.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come after setContentView, because the views it looks up by id exist only
        // once the layout is set.
        setContentView(getContentViewLayoutID());
        x.view().inject(this);
        // When the intent has no extras, getBundleExtras is never called, so a subclass must
        // handle its extra fields being left unset.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // A null type skips the override even when custom transitions are turned on.
        if (isCustomPendingTransition() && getCustomPendingTransitionType() != null) {
            boolean fade = getCustomPendingTransitionType() == TransitionMode.FADE;
            overridePendingTransition(fade ? android.R.anim.fade_in : android.R.anim.slide_in_left,
                    fade ? android.R.anim.fade_out : android.R.anim.slide_out_right);
        }
        // The permission request is asynchronous, so initViewsAndEvents runs before the user has
        // answered it.
        requestPermissions();
        initViewsAndEvents();
    }

    private void requestPermissions() {
        String[] permissions = getPERMISSIONS();
        // Before Android 6.0 (API 23) permissions are granted at install time, so no runtime
        // request is made; a null array means the screen needs none.
        if (permissions == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> missing = new ArrayList<>();
        // Only permissions not yet granted are collected; for example, asking for camera and
        // storage with camera already granted requests storage alone.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing the call is skipped, so no dialog appears.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    /** The runtime permissions this screen needs; none by default. */
    protected String[] getPERMISSIONS() {
        return null;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract boolean isCustomPendingTransition();

    protected abstract TransitionMode getCustomPendingTransitionType();

    protected abstract void initViewsAndEvents();

    protected void go(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never shown.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }
}
