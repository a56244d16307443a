/*
 * Declares a screen that only supplies the activity_my_enroll layout to BaseActivity. It reads no
 * extras, sets up no views, and reports no custom transition.
 */
package com.zalbera.blindlibrary.mine;

import android.os.Bundle;

import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;

public class MyEnrollActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_enroll;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isCustomPendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getCustomPendingTransitionType() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

    }
}
