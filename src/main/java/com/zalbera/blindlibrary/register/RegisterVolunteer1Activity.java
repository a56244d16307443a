/*
 * Screen that only supplies the activity_register_volunteer1 layout to BaseActivity; it reads no
 * extras, asks for no custom transition and sets up nothing after the layout is shown.
 */
package com.zalbera.blindlibrary.register;

import android.os.Bundle;

import com.drabenia.customlibrary.baseui.BaseActivity;
import com.zalbera.blindlibrary.R;

public class RegisterVolunteer1Activity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_volunteer1;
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
