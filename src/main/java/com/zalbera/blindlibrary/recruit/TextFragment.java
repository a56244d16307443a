/*
 * Displays text passed in the arguments bundle under "content" in one TextView, parsed as HTML
 * unless "isHtml" is false.
 */
package com.zalbera.blindlibrary.recruit;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.drabenia.customlibrary.baseui.BaseFragment;
import com.zalbera.blindlibrary.R;

import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ViewInject;

public class TextFragment extends BaseFragment {

    @ViewInject(R.id.fragment_text_textview)
    TextView textView;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_text;
    }

    @Override
    protected void onUserFirstVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        Bundle args = getArguments();

        String content = args.getString("content");
        // isHtml defaults to true, so a caller passing plain text must set it to false, or any
        // tags in the text are interpreted.
        boolean isHtml = args.getBoolean("isHtml", true);

        LogUtil.e("content: " + content);

        if(isHtml) {
            textView.setText(Html.fromHtml(content));
        }else{
            textView.setText(content);
        }
    }
}
