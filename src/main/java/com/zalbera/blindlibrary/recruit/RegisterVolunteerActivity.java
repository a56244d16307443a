/*
 * Shows the volunteer registration screen by supplying its layout to BaseActivity; it reads no
 * extras, binds no views or events, and opts out of a custom transition, so its transition type is
 * null.
 */
package com.zalbera.blindlibrary.recruit;

import android.os.Bundle;

import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;

public class RegisterVolunteerActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_volunteer;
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
