/*
 * Gives pages visibility callbacks driven by the ViewPager on top of the fragment lifecycle.
 * onCreateView inflates and injects, and onViewCreated runs initViewsAndEvents. onUserFirstVisible
 * fires only once both onActivityCreated and the first visible hint have called initPrepare,
 * whichever comes second. After that, visible and hidden hints go to onUserVisible and
 * onUserInvisible; the very first hidden hint is ignored.
 */
package com.drabenia.customlibrary.baseui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import org.xutils.x;

/**
 * Base of the app's pages: inflates the layout, injects the xUtils views and events, sets the page up
 * once its view exists, and tells the page when a ViewPager first shows it, shows it again or hides it.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Cleared by the first visible hint, so any later visible hint counts as the page being shown
     * again.
     */
    private boolean isFirstVisible = true;
    /**
     * Cleared by the first hidden hint, which is dropped because the page had not been shown to
     * the user before it.
     */
    private boolean isFirstInvisible = true;
    /**
     * Set by the first of the two initPrepare calls; the second call finds it set and fires
     * onUserFirstVisible.
     */
    private boolean isPrepared;
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        // Injecting against the inflated root binds the fields from this page's own view, since a
        // fragment has no content view.
        x.view().inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before onActivityCreated, so the views are set up before onUserFirstVisible can
        // fire.
        initViewsAndEvents();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For a page that got its visible hint before its view existed, this is the second call,
        // and it fires onUserFirstVisible.
        initPrepare();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                // Trace: if the current page is made visible before onActivityCreated, this call
                // only sets isPrepared, and onActivityCreated then fires the callback.
                initPrepare();
            } else {
                onUserVisible();
            }
        } else if (isFirstInvisible) {
            isFirstInvisible = false;
        } else {
            onUserInvisible();
        }
    }

    /** The first sighting waits for both the view and the first visible hint. */
    private synchronized void initPrepare() {
        // The two calls can come in either order, because whichever arrives second fires the
        // callback; any later call also fires it, since isPrepared is never cleared.
        if (isPrepared) {
            onUserFirstVisible();
        } else {
            isPrepared = true;
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void onUserFirstVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected void go(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    protected void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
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
